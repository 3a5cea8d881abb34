package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.usecases.Import360ReadingsUseCase
import e4.o_2

object Import360ReadingFeedbackFunction : Function1<State.Loading360Data, o_2<Event>> {
    override operator fun invoke(request: State.Loading360Data): o_2<Event> {
        // Each import result is mapped to Loaded360Data; the result itself is discarded.
        return Import360ReadingsUseCase.import360ReadingsWhenStartingTempLog(request.dayLog, request.measurementLog).map(Import360ReadingFeedbackMapLoaded)
    }
}
