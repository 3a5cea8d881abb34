package com.bridabex.subtemp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton

/** One segment of a segmented control (a RadioGroup of these): a centred text, no radio dot. */
class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioButton(context, attrs) {
    init {
        buttonDrawable = null
        gravity = Gravity.CENTER
    }
}
