/*
 * After the configuration update, moves on to ensuring a user session, keeping the store and local
 * day log from the UpdatingConfiguration state and passing null as the last argument.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance

object CreateMeasurementLogStepperUpdatedConfig : Function2<State.UpdatingConfiguration, Event.UpdatedConfiguration, Step<State, Output>> {
    override operator fun invoke(updatingConfiguration: State.UpdatingConfiguration, updatedConfiguration: Event.UpdatedConfiguration): Step<State, Output> {
        return advance(State.EnsuringUserSession(updatingConfiguration.store, updatingConfiguration.localDayLog, null))
    }
}
