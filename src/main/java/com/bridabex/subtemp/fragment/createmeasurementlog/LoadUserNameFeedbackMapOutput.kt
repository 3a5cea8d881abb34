/*
 * Translates user-selection output into this flow's events: a selected user's name becomes
 * EnteredUserName, and an abort becomes CanceledEnteringUserName.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.main.appFlows.userSession.Output
import com.bridabex.subtemp.utilities.exhaustive

object LoadUserNameFeedbackMapOutput : Function1<Output, Event> {
    override operator fun invoke(selectUserOutput: Output): Event {
        // Because the when is assigned to a typed val, the compiler requires every Output case to
        // be handled.
        val event: Event = when(selectUserOutput) {
            is Output.SelectedUser -> {
                Event.EnteredUserName(selectUserOutput.userName)
            }
            Output.Aborted -> {
                Event.CanceledEnteringUserName
            }
        }

        return event.exhaustive

    }
}
