// Stand-in for KFormMaster's form builder and DSL (com.thejuki.kformmaster.helper), which are not served here.
// Written from this app's callers (DebugActivity and its switch builder): a form shown in a RecyclerView, one
// row per element, built with `recyclerView.form(listener) { header { … }; label { … }; textView { … } }`.
package com.thejuki.kformmaster.helper

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.thejuki.kformmaster.listener.OnFormElementValueChangedListener
import com.thejuki.kformmaster.model.BaseFormElement
import com.thejuki.kformmaster.model.FormHeader
import com.thejuki.kformmaster.model.FormLabelElement
import com.thejuki.kformmaster.model.FormSwitchElement
import com.thejuki.kformmaster.model.FormTextViewElement

class FormBuildHelper(private val listener: OnFormElementValueChangedListener?) {

    private val elements = mutableListOf<BaseFormElement<*>>()

    internal val adapter = FormAdapter(elements)

    /**
     * Elements left at the default id -1 get their position in the form, so the listener can tell them apart.
     */
    fun <T : BaseFormElement<*>> addFormElement(formElement: T): T {
        if (formElement.id == -1) formElement.id = elements.size
        elements.add(formElement)
        val position = elements.size - 1
        formElement.onChange = { valueChanged ->
            adapter.notifyItemChanged(position)
            if (valueChanged) listener?.onValueChanged(formElement)
        }
        adapter.notifyItemInserted(position)
        return formElement
    }
}

fun RecyclerView.form(listener: OnFormElementValueChangedListener? = null, init: FormBuildHelper.() -> Unit): FormBuildHelper {
    val builder = FormBuildHelper(listener)
    builder.init()
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = builder.adapter
    return builder
}

fun FormBuildHelper.header(init: FormHeader.() -> Unit): FormHeader = addFormElement(FormHeader().apply(init))

fun FormBuildHelper.label(init: FormLabelElement.() -> Unit): FormLabelElement = addFormElement(FormLabelElement().apply(init))

fun FormBuildHelper.textView(init: FormTextViewElement.() -> Unit): FormTextViewElement =
    addFormElement(FormTextViewElement().apply(init))

internal class FormAdapter(private val elements: List<BaseFormElement<*>>) : RecyclerView.Adapter<FormAdapter.Row>() {

    class Row(val root: LinearLayout, val title: TextView, val value: TextView, val switch: Switch) :
        RecyclerView.ViewHolder(root)

    override fun getItemCount() = elements.size

    override fun getItemViewType(position: Int) = when (elements[position]) {
        is FormHeader -> 0
        is FormSwitchElement<*> -> 2
        else -> 1
    }

    // Rows are built in code in this stub: a padded LinearLayout with a title and then a value
    // TextView, a Switch, or for a header only a bold title on light grey. KFormMaster inflates
    // its own layout resources for each kind of element instead.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val context = parent.context
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        val title = TextView(context).apply { setTextColor(Color.BLACK) }
        val value = TextView(context).apply { setTextColor(Color.DKGRAY) }
        val switch = Switch(context)
        root.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        when (viewType) {
            0 -> {
                root.setBackgroundColor(Color.LTGRAY)
                title.setTypeface(title.typeface, Typeface.BOLD)
            }
            1 -> root.addView(value)
            2 -> root.addView(switch)
        }
        return Row(root, title, value, switch)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val element = elements[position]
        holder.title.text = element.title
        holder.value.text = element.value?.toString() ?: ""
        holder.root.setOnClickListener(element.onClick?.let { onClick -> View.OnClickListener { onClick() } })
        if (element is FormSwitchElement<*>) bindSwitch(holder.switch, element)
    }

    private fun <T> bindSwitch(switch: Switch, element: FormSwitchElement<T>) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = element.value != null && element.value == element.onValue
        switch.setOnCheckedChangeListener { _, checked ->
            element.value = if (checked) element.onValue else element.offValue
        }
    }
}
