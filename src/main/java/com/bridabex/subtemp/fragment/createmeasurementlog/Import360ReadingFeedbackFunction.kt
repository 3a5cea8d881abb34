/*
 * Runs the 360-readings import for the state's day log and measurement log, and reports each
 * result as a Loaded360Data event.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.usecases.Import360ReadingsUseCase
import io.reactivex.Observable

object Import360ReadingFeedbackFunction : Function1<State.Loading360Data, Observable<Event>> {
    override operator fun invoke(request: State.Loading360Data): Observable<Event> {
        return Import360ReadingsUseCase.import360ReadingsWhenStartingTempLog(request.dayLog, request.measurementLog).map(Import360ReadingFeedbackMapLoaded)
    }
}
