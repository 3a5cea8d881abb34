package com.bridabex.subtemp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** A settings row: its title (android:text) and a switch that reports changes to the callback. */
class SIRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface SIRowEvent {
        fun onCheckedChanged(isChecked: Boolean)
    }

    private val title = TextView(context)
    private val switch = Switch(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            title.text = getText(0)
            recycle()
        }
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
    }

    fun setSwitch(checked: Boolean) {
        switch.isChecked = checked
    }

    /** Fixes the switch where it is: the user can no longer toggle it. */
    fun fixate() {
        switch.isClickable = false
    }

    fun setRowEventCallback(callback: SIRowEvent?) {
        switch.setOnCheckedChangeListener(callback?.let { c -> { _, checked -> c.onCheckedChanged(checked) } })
    }
}
