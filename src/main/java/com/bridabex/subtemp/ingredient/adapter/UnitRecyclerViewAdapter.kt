/*
 * Shows an item's units as editable rows followed by an add row, picking the row kind from the
 * ItemUnitRowType subclass. Edits, deletions and additions are not applied here. They go to
 * onEdit, onDelete and onAdd, and the owner sends the new list back through update, which redraws
 * every row.
 */
package com.bridabex.subtemp.ingredient.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subtemp.R
import com.bridabex.subtemp.ingredient.ItemUnitRowType

/**
 * The units of an item (containers of an ingredient, units of an equipment type): each unit's name can be edited
 * (saved when the field is left or done) and the unit deleted; the last row adds a unit with a typed name.
 * [showNumbers] puts each unit's number before its name.
 */
class UnitRecyclerViewAdapter<T>(
    private var rows: List<ItemUnitRowType<T>>,
    private val onDelete: (T) -> Unit,
    private val onEdit: (T, String) -> Unit,
    private val onAdd: (String) -> Unit,
    private val showNumbers: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built in code in onCreateViewHolder; the holder keeps the number, the name field and the
     * delete button so binding needs no lookups.
     */
    private class UnitHolder(val view: LinearLayout, val number: TextView, val name: EditText, val delete: Button) :
        RecyclerView.ViewHolder(view)

    private class AddHolder(val button: TextView) : RecyclerView.ViewHolder(button)

    fun update(rows: List<ItemUnitRowType<T>>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    /** Every row, the add row too, is editable or not. */
    fun updateIsEditableRows(isEditable: Boolean) {
        // Rows are data classes, so the flag is changed by copying each row and then redrawing
        // through update.
        update(rows.map {
            when (it) {
                is ItemUnitRowType.ItemUnitViewModel -> it.copy(isUnitEnabled = isEditable)
                is ItemUnitRowType.AddUnit -> it.copy(isUnitEnabled = isEditable)
            }
        })
    }

    override fun getItemCount() = rows.size

    /**
     * View type 1 is the add row and 0 is a unit; onCreateViewHolder and onBindViewHolder rely on
     * the same split when they build and cast the holder.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is ItemUnitRowType.AddUnit) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewType == 1) return AddHolder(TextView(context).apply { layoutParams = params; setPadding(24, 24, 24, 24) })
        val row = LinearLayout(context).apply { layoutParams = params; gravity = Gravity.CENTER_VERTICAL }
        val number = TextView(context)
        // A single line with the Done action gives the keyboard a Done key, which the editor
        // listener below treats as save.
        val name = EditText(context).apply { isSingleLine = true; imeOptions = EditorInfo.IME_ACTION_DONE }
        val delete = Button(context).apply { setText(R.string.tl2_delete) }
        row.addView(number)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(delete)
        return UnitHolder(row, number, name, delete)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is ItemUnitRowType.AddUnit -> (holder as AddHolder).button.apply {
                text = row.addUnitText
                isEnabled = row.isUnitEnabled
                setOnClickListener { askName(this, row.addUnitText) }
            }
            is ItemUnitRowType.ItemUnitViewModel -> (holder as UnitHolder).apply {
                // With showNumbers, a unit numbered 3 reads "3. " before its name; without it, the
                // number view is removed from the layout.
                number.visibility = if (showNumbers) View.VISIBLE else View.GONE
                number.text = "${row.number}. "
                // The recycled field's listeners still hold the previous row; they are cleared
                // while the field is refilled and replaced at the end with ones bound to this row.
                name.onFocusChangeListener = null
                name.setOnEditorActionListener(null)
                name.setText(row.value)
                name.hint = row.hint
                name.isEnabled = row.isUnitEnabled
                delete.isEnabled = row.isUnitEnabled
                delete.setOnClickListener { onDelete(row.item) }
                // The edit is reported only if the trimmed text differs: a value "Tub" typed as "
                // Tub " sends nothing, while "Tub 2" sends onEdit(item, "Tub 2").
                val save = {
                    val typed = name.text.toString().trim()
                    if (typed != row.value) onEdit(row.item, typed)
                }
                name.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) save() }
                // Returning false leaves the Done action unconsumed, so the field's own Done
                // handling still runs after saving.
                name.setOnEditorActionListener { _, _, _ -> save(); false }
            }
        }
    }

    /**
     * The typed name goes to onAdd trimmed and possibly empty; Cancel adds nothing.
     */
    private fun askName(anchor: View, title: String) {
        val field = EditText(anchor.context).apply { id = android.R.id.edit; isSingleLine = true }
        AlertDialog.Builder(anchor.context)
            .setTitle(title)
            .setView(field)
            .setPositiveButton(R.string.ok) { _, _ -> onAdd(field.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
