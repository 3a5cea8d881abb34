/*
 * Setters store the title, message and two callbacks in fields, and onCreateDialog reads them when
 * the dialog is built, so they must be set before the fragment is shown. The chosen date goes to
 * the date callback and a cancel to the cancel callback; either may be left unset.
 */
package com.bridabex.subtemp.widget

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import java.util.Calendar

/** A date dialog, opened on today, with a title and message; reports the date or the cancel. */
@Suppress("DEPRECATION")
class CustomDatePicker : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    /**
     * Receives the picker, year, month (zero-based, as Calendar counts it) and day of month.
     */
    private var onDateSet: ((DatePicker, Int, Int, Int) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setOnDataSetListener(listener: (DatePicker, Int, Int, Int) -> Unit) {
        onDateSet = listener
    }

    fun setOnCancel(listener: () -> Unit) {
        onCancel = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(activity, { picker, year, month, day -> onDateSet?.invoke(picker, year, month, day) },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            // With only the message set, say "Pick a date", the title is just that line; with
            // neither set it is empty.
            setTitle(listOfNotNull(title, message).joinToString("\n"))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }
}
