/*
 * Maps each configuration-completed signal to UpdatedConfiguration, ignoring whatever the signal
 * carries.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.UpdateConfigurationCompleted

object LoadConfigSyncFeedbackMapCompleted : Function1<UpdateConfigurationCompleted, Event> {
    override operator fun invoke(completed: UpdateConfigurationCompleted): Event {
        return Event.UpdatedConfiguration
    }
}
