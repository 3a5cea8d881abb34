package com.bridabex.subtemp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * A switch that reports its state as 1 (on) or 0 (off) to one listener, also when the state is
 * set from code.
 */
class MySwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs) {

    fun interface OnStateChangedListener {
        fun onStateChanged(state: Int)
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        setOnCheckedChangeListener(listener?.let { l -> OnCheckedChangeListener { _, checked -> l.onStateChanged(if (checked) ON else OFF) } })
    }

    companion object {
        const val OFF = 0
        const val ON = 1
    }
}
