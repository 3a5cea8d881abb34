package com.bridabex.subtemp.widget

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * A field for a decimal number written with the device locale's separator; a '.' is also
 * accepted. The field set up by init() takes digits, a minus and the separator only.
 */
class LocalDecimalEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    private val separator = DecimalFormatSymbols.getInstance().decimalSeparator

    init {
        init()
    }

    fun init() {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        keyListener = DigitsKeyListener.getInstance("0123456789-.$separator")
    }

    /** The number in the field; null when it holds none. */
    val valueAsFloat: Float?
        get() = text?.toString()?.trim()?.replace(separator, '.')?.toFloatOrNull()

    fun setFloatValue(value: Float) {
        setText(NumberFormat.getNumberInstance().apply { isGroupingUsed = false; maximumFractionDigits = 6 }.format(value))
    }
}
