/*
 * Feeds a list of Realm model classes to a list view, one row per class showing its simple name.
 * The constructor adds the classes to the adapter's own list, so later changes to the caller's
 * list are not seen. Rows reuse recycled views through a holder kept in the view tag.
 */
package app.obviria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.obviria.LayoutIds
import app.obviria.ResourceIds
import io.realm.RealmModel

class ClassesAdapter : BaseAdapter {

    private val classes: ArrayList<Class<out RealmModel>> = ArrayList()

    constructor()

    constructor(classes: List<Class<out RealmModel>>) : this() {
        this.classes.addAll(classes)
    }

    override fun getCount(): Int {
        return classes.size
    }

    override fun getItem(position: Int): Any {
        return classes[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so rows are told apart by position only.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View?
        val viewHolder: ClassViewHolder

        // reuse views
        if (convertView == null) {
            rowView = LayoutInflater.from(parent.context).inflate(LayoutIds.item_class, parent, false)

            // configure view holder
            viewHolder = ClassViewHolder(rowView)
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            // A recycled view always carries the ClassViewHolder set in its tag when it was
            // inflated above.
            viewHolder = convertView.tag as ClassViewHolder
        }

        // fill data
        viewHolder.text?.text = classes[position].simpleName

        return rowView
    }

    /**
     * View holder for ClassesAdapter
     */
    private class ClassViewHolder(view: View?) {
        val text: TextView? = view?.findViewById(ResourceIds.class_name_text_view)
    }
}
