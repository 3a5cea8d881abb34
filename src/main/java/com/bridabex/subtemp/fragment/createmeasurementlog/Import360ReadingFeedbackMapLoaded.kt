/*
 * Ignores what the import result contains and emits Loaded360Data for each result.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.usecases.Import360Result

object Import360ReadingFeedbackMapLoaded : Function1<Import360Result, Event> {
    override operator fun invoke(result: Import360Result): Event {
        return Event.Loaded360Data
    }
}
