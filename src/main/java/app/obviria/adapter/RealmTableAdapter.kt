package app.obviria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.obviria.LayoutIds
import app.obviria.ResourceIds
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * Shows one row per object of a Realm table: the values of its chosen key and name fields (or its
 * id when neither is chosen), with an arrow when the rows open the object explorer (an id field).
 */
class RealmTableAdapter(
    private val results: RealmResults<RealmObject>,
    private var nameFieldName: String?,
    private var keyFieldName: String?,
    private val idFieldName: String?
) : BaseAdapter() {

    fun setKeyFieldName(keyFieldName: String) {
        this.keyFieldName = keyFieldName
    }

    fun setNameFieldName(nameFieldName: String) {
        this.nameFieldName = nameFieldName
    }

    override fun getCount(): Int = results.size

    override fun getItem(position: Int): Any? = results[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = convertView ?: LayoutInflater.from(parent.context).inflate(LayoutIds.item_class, parent, false)
        val realmObject = results[position]
        val shown = listOf(keyFieldName, nameFieldName).filter { !it.isNullOrEmpty() }.ifEmpty { listOf(idFieldName) }
        rowView.findViewById<TextView>(ResourceIds.class_name_text_view).text =
            shown.joinToString(" - ") { fieldValue(realmObject, it) }
        rowView.findViewById<ImageView>(ResourceIds.right_arrow).visibility =
            if (idFieldName.isNullOrEmpty()) View.GONE else View.VISIBLE
        return rowView
    }

    /** The value of the field through its getter (get/is, any case), or "" when there is none. */
    private fun fieldValue(realmObject: RealmObject?, fieldName: String?): String {
        if (realmObject == null || fieldName.isNullOrEmpty()) return ""
        val getterNames = setOf("get" + fieldName.lowercase(), "is" + fieldName.lowercase())
        val getter = realmObject.javaClass.methods.firstOrNull { it.parameterCount == 0 && it.name.lowercase() in getterNames }
            ?: return ""
        return getter.invoke(realmObject)?.toString() ?: "null"
    }
}
