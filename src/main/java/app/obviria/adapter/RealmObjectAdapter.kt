/*
 * Shows the fields of one Realm object as list rows, each with a field name and its value. The
 * constructor uses reflection to keep only the declared fields that have a matching get or is
 * method, sorted by name. getView calls that method on the object to build the row text. Rows for
 * fields whose type has a Realm primary key, or whose getter returns a list, show an arrow and
 * pass clicks to the listener set through setListener.
 */
package app.obviria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.obviria.LayoutIds
import app.obviria.ResourceIds
import com.bridabex.subtemp.main.obviria.Util
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method

class RealmObjectAdapter : BaseAdapter {
    private var realm: Realm? = null
    private var realmObject: RealmObject? = null
    private var objectClass: Class<RealmObject>? = null
    private var fields : List<Field>? = null
    private var primaryKeyValue: Serializable? = null
    private var listener: RealmObjectListener? = null

    constructor(realm: Realm, realmObject: RealmObject?, objectClass: Class<RealmObject>, primaryKeyValue: Serializable?) {
        this.realm = realm
        this.realmObject = realmObject
        this.objectClass = objectClass
        this.primaryKeyValue = primaryKeyValue
        // Only fields declared on the class itself are taken, not those of its superclasses;
        // sorting by name fixes the row order.
        this.fields = objectClass.declaredFields.asList()
        this.fields = this.fields?.sortedWith(FieldNameComparator())
        val getters : ArrayList<Field> = ArrayList()

        if (fields != null) {
            for (field: Field in fields as List<Field>) {
                val inspectedName : String = field.name.lowercase()
                var getterIsRemoved : Boolean = true
                try {
                    // Names are compared in lowercase, so field "active" matches a method named
                    // isActive and field "count" matches getCount.
                    val res : Sequence<String>? = objectClass.declaredMethods?.asSequence()?.map { method -> method.name.lowercase() }
                    // first throws when no method matches, which skips the next line and leaves
                    // the field out.
                    res?.first { it == "get$inspectedName" || it == "is$inspectedName" }
                    getterIsRemoved = false
                } catch (e : Exception) {
                    // no getter found; the field is left out
                }

                if (!getterIsRemoved) {
                    getters.add(field)
                }
            }
        }

        // From here on, the row count and positions refer to this filtered list.
        this.fields = getters
    }

    /**
     * With a null listener, clicks on arrow rows do nothing.
     */
    fun setListener(listener: RealmObjectListener?) {
        this.listener = listener
    }

    override fun getCount(): Int {
        return fields?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
        return fields?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Returns the primary key field name only for classes whose direct superclass is RealmObject.
     * It opens a DynamicRealm with the same configuration and scans the schema's field names. The
     * finally block closes that Realm even when a match returns early.
     */
    private fun findPrimaryKeyField(realm: Realm?, clazz: Class<*>) : String? {
        if (clazz.superclass == RealmObject::class.java) {
            val dynamicRealm : DynamicRealm = DynamicRealm.getInstance(realm?.configuration)
            try {
                val realmSchema : RealmSchema = dynamicRealm.schema
                val realmClass : RealmObjectSchema? = realmSchema.get(clazz.simpleName)
                realmClass?.fieldNames?.let {
                    for (str in it) {
                        if (realmClass.isPrimaryKey(str)) {
                            return str
                        }
                    }
                }
            } finally {
                dynamicRealm.close()
            }
        }

        return null;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val rowView: View?
        val viewHolder: RealmObjectViewHolder

        // reuse views
        if (convertView == null) {
            // Uses the same item_class layout as ClassesAdapter; the holder looks up both the text
            // view and the arrow.
            rowView = LayoutInflater.from(parent.context).inflate(LayoutIds.item_class, parent, false)

            // configure view holder
            viewHolder = RealmObjectViewHolder(rowView)
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            viewHolder = convertView.tag as RealmObjectViewHolder
        }

        // fill data
        var getter : Method? = null
        // The list is always set by the constructor, and position stays below getCount.
        val field : Field = fields!!.get(position)
        val inspectedName : String = field.name.lowercase()

        try {
            // This is the same case-insensitive lookup as in the constructor; if it finds nothing,
            // first throws and control goes to the catch.
            getter = objectClass?.declaredMethods?.asSequence()
                ?.first {
                    it.name.lowercase() == "get$inspectedName" || it.name.lowercase() == "is$inspectedName"
                }

            var text : String = "$inspectedName:  "
            var obj : Any? = null
            if (getter != null) {
                obj = getter.invoke(realmObject)

                val clazz : Class<*> = getter.returnType

                // Any return type that is neither a list, as judged by Util.isList, nor a direct
                // RealmObject subclass counts as built in.
                val isBuiltIn : Boolean = !(Util.isList(clazz)
                        ||
                        clazz.superclass == RealmObject::class.java)

                text += if (isBuiltIn) {
                            getter.isAccessible = true
                            // Invoked again after making it accessible, giving text such as
                            // "count:  3" (or "null").
                            getter.invoke(realmObject)?.toString()
                        } else {
                            // Linked objects and lists show only "null" or the type name, e.g.
                            // "owner:  Person", never their contents.
                            if (obj == null) {
                                "null"
                            } else {
                                clazz.simpleName
                            }
                        }
            }
            viewHolder.text?.text = text

            val type : Class<out Any> = field.type
            // The primary key lookup uses the field's declared type, not the getter's return type.
            val primaryKeyField: String? = findPrimaryKeyField(realm, type)

            if (primaryKeyField != null && obj != null) {
                viewHolder.arrow?.visibility = View.VISIBLE

                // The getter is copied into a val so the click lambda holds a fixed reference that
                // it can null-check.
                val finalGetter : Method? = getter
                rowView.setOnClickListener { view ->
                    run{
                        if (finalGetter != null) {
                            listener?.onObjectClicked(type, finalGetter, primaryKeyField)
                        }
                    }
                }
            } else {
                if (getter == null || !Util.isList(getter.returnType)) {
                    viewHolder.arrow?.visibility = View.GONE

                    // A recycled row may still hold a click listener from another position, so it
                    // is cleared here.
                    rowView.setOnClickListener(null)
                } else {
                    viewHolder.arrow?.visibility = View.VISIBLE

                    rowView.setOnClickListener { view ->
                        run {
                            // Without a primary key value for the shown object, the click ends
                            // here and the listener is not called.
                            val primaryKey : Serializable = primaryKeyValue ?: return@setOnClickListener
                            // The field name is passed in its original case, not the lowercase one
                            // used for matching.
                            listener?.onRealmListClicked(objectClass as Class<*>, primaryKey, field.name)
                        }
                    }
                }
            }
        } catch (err : Exception) {
            println(err.stackTrace)
        }

        return rowView
    }

    /**
     * View holder for RealmObjectAdapter
     */
    class RealmObjectViewHolder(view: View?) {
        val text: TextView? = view?.findViewById(ResourceIds.class_name_text_view)
        val arrow: ImageView? = view?.findViewById(ResourceIds.right_arrow)
    }

    class FieldNameComparator : Comparator<Field> {
        override fun compare(o1: Field, o2: Field): Int {
            // Fields are ordered by name only, as plain strings.
            return compareValues(o1.name, o2.name)
        }
    }

    /**
     * onObjectClicked serves rows for linked objects that have a primary key; onRealmListClicked
     * serves rows for list fields and receives the owning class and this object's primary key.
     */
    interface RealmObjectListener {
        fun onObjectClicked(type: Class<*>, method: Method, primaryKeyField: String)
        fun onRealmListClicked(objectClass: Class<*>, primaryKeyValue: Serializable, fieldName: String)
    }
}
