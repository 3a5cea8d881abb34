package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval

/** What the create-log flow starts from: the store, and which interval's log to start or continue. */
data class CreateMeasurementLogInput(val store: Store, val mode: Mode)

sealed class Mode {
    /** The interval is the day log's current one. */
    object AvailableTimeIntervals : Mode()
    data class SpecifiedTimeInterval(val dayLog: DayLog, val timeInterval: TimeInterval?) : Mode()
}

sealed class State {
    data class LoadingDayLog(val store: Store) : State()
    data class UpdatingConfiguration(val store: Store, val localDayLog: DayLog?) : State()
    /** [timeInterval] is the one the caller asked for; null means the day log's available ones. */
    data class EnsuringUserSession(val store: Store, val localDayLog: DayLog?, val timeInterval: TimeInterval?) : State()
    /** Two intervals can be temped (the current one and the previous one, in its grace period): the user picks one. */
    data class ChoosingTimeInterval(val dayLog: DayLog, val timeIntervals: List<TimeInterval>, val userName: String) : State()
    data class LoadingMeasurementLog(val dayLog: DayLog, val timeInterval: TimeInterval, val userName: String) : State()
    data class Loading360Data(val dayLog: DayLog, val measurementLog: MeasurementLog) : State()
}

sealed class Event {
    data class LoadedDayLog(val store: Store, val localDayLog: DayLog?, val currentTimeIntervalMeasurementLog: MeasurementLog?) : Event()
    object UpdatedConfiguration : Event()
    data class EnteredUserName(val userName: String) : Event()
    object CanceledEnteringUserName : Event()
    object Loaded360Data : Event()
    data class LoadedMeasurementLog(val measurementLog: MeasurementLog) : Event()
    data class FailedLoadingMeasurementLog(val error: Throwable) : Event()
    data class ChoseTimeInterval(val timeInterval: TimeInterval?) : Event()
}

/** The measurement log that was found or created becomes the event that moves the flow on. */
object LoadedMeasurementLogMapper : (MeasurementLog) -> Event {
    override fun invoke(measurementLog: MeasurementLog): Event = Event.LoadedMeasurementLog(measurementLog)
}

/** A failure to find or create the measurement log becomes an event instead of ending the feedback. */
object FailedLoadingMeasurementLogMapper : (Throwable) -> Event {
    override fun invoke(error: Throwable): Event = Event.FailedLoadingMeasurementLog(error)
}

/** The flow ends with the day log and the measurement log it started or continued, or without a log. */
sealed class Output {
    data class Created(val dayLog: DayLog, val measurementLog: MeasurementLog) : Output()
    object Aborted : Output()
}
