// Stand-in for KFormMaster's form elements (com.thejuki.kformmaster.model), which are not served here.
// Written from this app's callers (DebugActivity and its switch builder): the header, label, text view and
// switch elements a form shows, each with an id, a title, a value and an optional click action.
package com.thejuki.kformmaster.model

open class BaseFormElement<T>(var id: Int = -1) {
    var title: String? = null
        set(title) {
            field = title
            onChange?.invoke(false)
        }

    /** A new value is shown at once, and once the element is in a form the form's listener hears of it. */
    var value: T? = null
        set(value) {
            if (field == value) return
            field = value
            onChange?.invoke(true)
        }

    var onClick: (() -> Unit)? = null

    /** Set by the form the element is added to; the flag tells a value change from a title change. */
    internal var onChange: ((valueChanged: Boolean) -> Unit)? = null
}

class FormHeader : BaseFormElement<String>()

class FormLabelElement : BaseFormElement<String>()

class FormTextViewElement : BaseFormElement<String>()

/** Checked when the value equals [onValue]; toggling sets the value to [onValue] or [offValue]. */
class FormSwitchElement<T>(id: Int = -1) : BaseFormElement<T>(id) {
    var onValue: T? = null
    var offValue: T? = null
}
