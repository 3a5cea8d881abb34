package com.bridabex.subtemp.settings.dev

import com.thejuki.kformmaster.model.FormSwitchElement
import com.thejuki.kformmaster.helper.FormBuildHelper

/**
 * Adds a Boolean switch element to the form, preconfigured with true/false
 * as its on/off values, and lets [init] configure it further.
 */
fun FormBuildHelper.switch(id: Int = -1, init: FormSwitchElement<Boolean>.() ->
        Unit): FormSwitchElement<Boolean> {
    val formSwitch = FormSwitchElement<Boolean>(id)
    formSwitch.onValue = true
    formSwitch.offValue = false
    // Defaults are set before init runs, so init can still override the on/off values.
    init(formSwitch)
    return addFormElement(formSwitch)
}
