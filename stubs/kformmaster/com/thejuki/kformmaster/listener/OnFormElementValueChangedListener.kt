// Stand-in for KFormMaster's value-changed listener (com.thejuki.kformmaster), which is not served here.
// Written from this app's caller (DebugActivity, which implements it).
package com.thejuki.kformmaster.listener

import com.thejuki.kformmaster.model.BaseFormElement

interface OnFormElementValueChangedListener {
    fun onValueChanged(formElement: BaseFormElement<*>)
}
