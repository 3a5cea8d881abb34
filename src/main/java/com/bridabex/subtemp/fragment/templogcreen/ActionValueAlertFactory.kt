/*
 * Builds modal Android dialogs that ask the user for a value and deliver the answer through an
 * RxJava Observable. Each public method builds its dialog inside Observable.create, so nothing
 * appears until subscription. Each button press becomes an onNext of an AlertValue or Optional,
 * and disposing the subscription hides or dismisses the dialog through setCancellable. The three
 * numeric prompts share one private builder that reads a float and maps it through a
 * caller-supplied converter. Only enterStringValue calls onComplete, so subscribers of the other
 * prompts stay subscribed until they dispose.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.app.Activity
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.rxfeedback.presentAlertDialog
import com.bridabex.subtemp.services.Diagnostics
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.convertToString
import com.bridabex.subtemp.utilities.roundWithDecimalPlaces
import com.bridabex.subtemp.widget.CustomDatePicker
import com.bridabex.subtemp.widget.LocalDecimalEditText

import io.reactivex.Observable

import java.util.Calendar
import java.util.Date

import org.notests.rxfeedback.Optional

object ActionValueAlertFactory {

    /**
     * Generic numeric prompt behind the number, ppm and temperature methods. The converter turns
     * the raw float into the emitted type, so each caller picks its output. configure runs before
     * init() and the single-line settings, so those later calls are applied on top of whatever the
     * caller set.
     */
    private fun <T> enterFloatValueAlert(activity: Activity,
                                title: String,
                                message: String = "",
                                showConnectToBle: Boolean,
                                configure: ((EditText) -> Unit)? = null,
                                converter: (Float) -> T
    ): Observable<AlertValue<T>> {
        return Observable.create<AlertValue<T>> { emitter ->

            Diagnostics.leaveBreadcrumb("Alert: %s", title)
            val builder = AlertDialog.Builder(activity)
            val edittext = LocalDecimalEditText(activity)
            configure?.invoke(edittext)
            edittext.init()
            edittext.isSingleLine = true
            edittext.maxLines = 1
            edittext.setLines(1)

            // When valueAsFloat is null, Done emits Cancel instead of an error, so the stream
            // stays alive and the subscriber sees the same result as pressing Cancel.
            builder.setPositiveButton(activity.getString(R.string.done)) { _, _ ->
                edittext.valueAsFloat?.let { value ->
                    emitter.onNext(AlertValue.Input(converter(value)))
                }
                        ?: run {
                            emitter.onNext(AlertValue.Cancel)
                        }
            }

            // The negative slot holds the Bluetooth option only when requested. Without it, the
            // dialog shows just Done and Cancel.
            if (showConnectToBle) {
                builder.setNegativeButton(activity.getString(R.string.connect_to_ble_device)) { _, _ ->
                    emitter.onNext(AlertValue.ConnectToBle)
                }
            }

            // Cancel uses the neutral slot because the negative slot is reserved for the connect
            // button above.
            builder.setNeutralButton(activity.getString(R.string.cancel)) { _, _ ->
                emitter.onNext(AlertValue.Cancel)
            }

            val layout = LinearLayout(activity)
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = params
            // setPadding takes pixels. The bottom is 0 so the field sits directly above the button
            // bar.
            val padding = 50
            layout.setPadding(padding, padding, padding, 0)
            layout.addView(edittext)

            val alert = builder.create()
            alert.setView(layout)
            alert.setTitle(title)

            if (message.length > 0) {
                alert.setMessage(message)
            }

            // Back and outside taps cannot close the dialog, so every way out goes through a
            // button that emits a value.
            alert.setCancelable(false)

            // When the activity is finishing, the dialog is never shown and the Observable emits
            // nothing until it is disposed.
            if (!activity.isFinishing) {
                edittext.requestFocus()
                // Asks for the soft keyboard to open with the dialog, because the edit field
                // already has focus.
                alert.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                alert.show()
            }

            // Disposal hides the dialog rather than dismissing it.
            emitter.setCancellable {
                alert.hide()
            }

        }
    }

    /**
     * List picker. Each item is labelled through toString, and a tap emits that same item wrapped
     * in Some. Cancel emits None, and the stream never completes.
     */
    fun <T> chooseItem(activity: Activity, header: String?, message: String?, items: List<T>, toString: (T) -> String): Observable<Optional<T>> {
        return Observable.create { observer ->

            var alertDialog: AlertDialog? = null

            val builder = AlertDialog.Builder(activity).setCancelable(false)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        observer.onNext(Optional.None())
                    }

            var labelHeader: TextView? = null
            var labelMessage: TextView? = null
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val contentLayout = LinearLayout(activity)
            contentLayout.orientation = LinearLayout.VERTICAL
            contentLayout.layoutParams = layoutParams
            val padding = 50
            contentLayout.setPadding(padding, padding, padding, 0)

            // The header and message TextViews are created only for non-null arguments, so a null
            // adds no empty row. An empty string still adds a blank label.
            if (header != null) {
                labelHeader = TextView(activity)
                contentLayout.addView(labelHeader)
            }
            if (message != null) {
                labelMessage = TextView(activity)
                contentLayout.addView(labelMessage)
            }

            labelHeader?.let { label ->
                header?.let { t ->
                    label.text = t
                    label.typeface = Typeface.DEFAULT_BOLD
                }
            }

            labelMessage?.let { label ->
                message?.let { t ->
                    label.text = t
                }
            }

            // A custom title view carries both the bold header and the message above the item
            // list.
            builder.setCustomTitle(contentLayout)

            // Labels keep the same indices as items, so index i in the click callback maps
            // straight back to items[i].
            val array = Array(items.size) { i ->
                toString(items[i]) as CharSequence
            }
            builder.setItems(array) { dialog, i ->
                observer.onNext(Optional.Some(items[i]))
            }

            // The lambda reads alertDialog when disposal happens, not now, so it sees the dialog
            // assigned by builder.show() below even though the variable is still null here.
            observer.setCancellable {
                alertDialog?.hide()
            }

            alertDialog = builder.show()

        }
    }

    /**
     * Yes/no prompt built on presentAlertDialog. The positive button emits Some(true), the
     * negative emits Some(false), and both labels come from convertToString. A dismissal emits
     * None.
     */
    fun enterBinaryValue(activity: Activity, title: String, message: String): Observable<Optional<Boolean>> {
        return activity.presentAlertDialog(Alert(
                id = "enteringBinaryValue",
                title = title,
                message = message,
                positiveAction = AlertAction(
                        title = convertToString(true),
                        event = Optional.Some(true)
                ),
                negativeAction = AlertAction(
                        title = convertToString(false),
                        event = Optional.Some(false)
                ),
                dismissEvent = Optional.None()
        ))
    }

    /**
     * Asks for minutes and seconds and emits the total in seconds. Null title or message skips
     * that part. The default "" is still passed on, so it sets an empty title or message.
     */
    fun enterDuration(activity: Activity, title: String? = "", message: String? = ""): Observable<Optional<Long>> {


        return Observable.create { obtainer ->

            val inflater = LayoutInflater.from(activity)
            val duration = inflater.inflate(R.layout.dialog_duration, null)
            val minutes = duration.findViewById<EditText>(R.id.edt_minutes)
            val seconds = duration.findViewById<EditText>(R.id.edt_seconds)

            val dialog = AlertDialog.Builder(activity)
                    .setView(duration)
                    .setPositiveButton(R.string.done, null)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        obtainer.onNext(Optional.None())
                    }
                    .setCancelable(true)
                    .setOnCancelListener {
                        // This dialog is cancelable, unlike the others. Back or an outside tap
                        // cancels it and emits None, the same as the Cancel button.
                        obtainer.onNext(Optional.None())
                    }
            if (title != null) {
                dialog.setTitle(title)
            }
            if (message != null) {
                dialog.setMessage(message)
            }

            val alertDialog = dialog.create()
            alertDialog.setOnShowListener {
                // getButton returns the button only after the dialog has been shown, which is why
                // the handler is attached in the show listener.
                val b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

                b.setOnClickListener { _ ->
                    val strMinutes = minutes.text.toString()
                    val strSeconds = seconds.text.toString()

                    // -1 marks a field that is empty or not a whole number. In that case the click
                    // returns below without emitting and without closing the dialog.
                    var valMinutes = -1L
                    try {
                        valMinutes = java.lang.Long.parseLong(strMinutes)
                    } catch (ignore: Exception) {
                    }

                    var valSeconds = -1L
                    try {
                        valSeconds = java.lang.Long.parseLong(strSeconds)
                    } catch (ignore: Exception) {
                    }

                    if (valSeconds == -1L || valMinutes == -1L) {
                        return@setOnClickListener
                    }

                    // Example: 2 minutes and 30 seconds give 2 * 60 + 30 = 150.
                    val value = valMinutes * 60 + valSeconds
                    obtainer.onNext(Optional.Some(value))
                    // dismiss() does not fire the cancel listener, so a valid entry produces
                    // exactly one Some and no trailing None.
                    alertDialog.dismiss()
                }

            }
            alertDialog.show()

            obtainer.setCancellable {
                alertDialog.dismiss()
            }
        }

    }

    /**
     * Date prompt backed by CustomDatePicker. A chosen date emits Some(date), and cancelling emits
     * None.
     */
    fun enterExpirationDate(activity: Activity, title: String, message: String): Observable<Optional<Date>> {
        return Observable.create<Optional<Date>> { obtainer ->
            val dialog = CustomDatePicker()
            dialog.setTitle(title)
            dialog.setMessage(message)
            dialog.setOnDataSetListener { _, year, month, day ->
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.YEAR, year)
                val date = calendar.time
                obtainer.onNext(Optional.Some(date))
            }
            dialog.setOnCancel {
                obtainer.onNext(Optional.None())
            }
            // The picker is shown through the activity's platform fragment manager under the tag
            // "datePicker". Disposal dismisses it.
            dialog.show(activity.fragmentManager, "datePicker")

            obtainer.setCancellable {
                dialog.dismiss()
            }
        }
    }

    fun enterNumberValueAlert(activity: Activity,
                              title: String,
                              message: String,
                              showConnectToBle: Boolean
    ): Observable<AlertValue<Float>> {
        // Identity converter, so the emitted value is exactly the float read from the field. No
        // configure is given, so the field keeps LocalDecimalEditText's own setup.
        return enterFloatValueAlert(activity, title, message, showConnectToBle, null) { value -> value }
    }

    fun enterPpmAlert(activity: Activity,
                      title: String,
                      message: String,
                      showConnectToBle: Boolean
    ): Observable<AlertValue<Float>> {
        // Same path as enterNumberValueAlert: the float is emitted unchanged.
        return enterFloatValueAlert(activity, title, message, showConnectToBle, null) { value -> value }
    }

    /**
     * Free-text prompt whose Done button stays disabled while the field is empty. Done emits the
     * text and Cancel emits None, and neither completes the stream.
     */
    fun enterRequiredStringValue(activity: Activity,
                                 title: String,
                                 message: String? = null,
                                 maxLength: Int = Integer.MAX_VALUE,
                                 configure: ((EditText) -> Unit)? = null
    ): Observable<Optional<String>> {

        return Observable.create<Optional<String>> { obtainer ->

            Diagnostics.leaveBreadcrumb("Alert: %s", title)
            val edittext = EditText(activity)
            configure?.invoke(edittext)
            edittext.isSingleLine = true
            edittext.maxLines = 1
            edittext.setLines(1)

            // This assignment replaces any filters configure may have installed. With the default
            // Integer.MAX_VALUE the length is effectively unlimited.
            edittext.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val padding = 50
            layout.setPadding(padding, padding, padding, 0)


            // The message is shown as a label above the field rather than as the dialog message.
            // Null or empty adds no label.
            if (message != null && message.isNotEmpty()) {
                val hintTextView = TextView(activity)
                hintTextView.text = message
                layout.addView(hintTextView)
            }

            layout.addView(edittext)

            val builder = AlertDialog.Builder(activity)
            builder.setView(layout)
            builder.setTitle(title)
            builder.setCancelable(false)

            builder.setPositiveButton(activity.getString(R.string.done)) { _, _ ->
                obtainer.onNext(Optional.Some(edittext.text.toString()))
            }

            builder.setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
                obtainer.onNext(Optional.None())
            }

            val alert = builder.create()

            if (!activity.isFinishing) {
                edittext.requestFocus()
                alert.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                alert.show()
            }

            obtainer.setCancellable {
                alert.hide()
            }

            // Once the dialog is shown, getButton can return the Done button. If show() was
            // skipped because the activity was finishing, the button is null and setup stops here
            // without a text watcher.
            val positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE) ?: return@create
            // The field starts empty, so Done starts disabled and greyed out.
            positiveButton.isEnabled = false
            positiveButton.setTextColor(getColor(R.color.grey_1))

            edittext.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Only emptiness is checked, so text made only of spaces enables Done.
                    if (edittext.text.isEmpty()) {
                        positiveButton.isEnabled = false
                        positiveButton.setTextColor(getColor(R.color.grey_1))
                    } else {
                        positiveButton.setEnabled(true)
                        positiveButton.setTextColor(getColor(R.color.black))
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

        }
    }

    /**
     * Like enterRequiredStringValue, but Done is always enabled, so an empty string can be emitted
     * as Some("").
     */
    fun enterStringValue(activity: Activity,
                         title: String,
                         message: String? = null,
                         maxLength: Int = Int.MAX_VALUE,
                         configure: ((EditText) -> Unit)? = null
    ): Observable<Optional<String>> {

        return Observable.create<Optional<String>> { obtainer ->

            Diagnostics.leaveBreadcrumb("Alert: %s", title)
            val builder = AlertDialog.Builder(activity)

            val hintTextView = TextView(activity)
            val hintTextViewParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The centered gravity and the 50px bottom margin apply only to these params. The
            // margin is set only when a message is present.
            hintTextViewParams.gravity = Gravity.CENTER

            if (message != null && message.isNotEmpty()) {
                hintTextView.text = message
                hintTextViewParams.bottomMargin = 50
            }

            val edittext = EditText(activity)
            configure?.invoke(edittext)
            edittext.isSingleLine = true
            edittext.maxLines = 1
            edittext.setLines(1)
            edittext.filters = arrayOf(InputFilter.LengthFilter(maxLength))

            val layout = LinearLayout(activity)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = layoutParams
            val padding = 50
            layout.setPadding(padding, padding, padding, 0)
            if (message != null && message.isNotEmpty()) {
                layout.addView(hintTextView)
            }
            layout.addView(edittext)

            builder.setView(layout)
            builder.setTitle(title)
            builder.setCancelable(false)

            builder.setPositiveButton(activity.getString(R.string.done)) { _, _ ->
                obtainer.onNext(Optional.Some(edittext.text.toString()))
                // Unlike the other prompts, both buttons complete the stream after emitting, so
                // each subscription ends with exactly one value.
                obtainer.onComplete()
            }

            builder.setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
                obtainer.onNext(Optional.None())
                obtainer.onComplete()
            }

            val alert = builder.create()

            if (!activity.isFinishing) {
                edittext.requestFocus()
                alert.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                alert.show()
            }

            obtainer.setCancellable {
                alert.hide()
            }

        }
    }

    /**
     * Temperature prompt that allows signed decimals. The number is rounded to one decimal place
     * and read in the default scale. Example: typing 98.64 while Fahrenheit is the default gives
     * 98.6, which goes to Temperature.fahrenheit.
     */
    fun enterTemperatureAlert(activity: Activity, title: String, message: String, showConnectToBle: Boolean): Observable<AlertValue<Temperature>> {
        return enterFloatValueAlert(activity, title, message, showConnectToBle, { editText ->
            editText.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }) { value ->
            when (TemperatureScale.scaleDefault()) {
                // In Celsius the rounded value goes straight into the Temperature constructor,
                // while Fahrenheit goes through the Temperature.fahrenheit factory instead.
                TemperatureScale.celsius -> Temperature(roundWithDecimalPlaces(value, 1))
                TemperatureScale.fahrenheit -> Temperature.fahrenheit(roundWithDecimalPlaces(value, 1))
            }
        }
    }
}
