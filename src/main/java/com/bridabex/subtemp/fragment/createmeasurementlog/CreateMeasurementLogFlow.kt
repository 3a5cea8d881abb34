package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.rxfeedback.getString
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.StepperFactory
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.core.react
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import modals.LoadingModal

/**
 * Starts or continues the log of a time interval: today's local day log is loaded (the configuration is synced
 * first when there is none), a user session is ensured, the interval's measurement log is found or created, and the
 * 360 readings are imported into it. A specified interval skips the day-log lookup.
 */
val createMeasurementLogFlow: Flow<CreateMeasurementLogInput, State, Event, Output, Modal> = Flow(
    initialState = { input ->
        when (val mode = input.mode) {
            Mode.AvailableTimeIntervals -> State.LoadingDayLog(input.store)
            is Mode.SpecifiedTimeInterval -> State.EnsuringUserSession(input.store, mode.dayLog, mode.timeInterval)
        }
    },
    stepper = StepperFactory.create<State, Event, Output> {
        onState<State.LoadingDayLog> {
            on<Event.LoadedDayLog> { CreateMeasurementLogStepperLoadedDayLog(this, it) }
        }
        onState<State.UpdatingConfiguration> {
            on<Event.UpdatedConfiguration> { CreateMeasurementLogStepperUpdatedConfig(this, it) }
        }
        onState<State.EnsuringUserSession> {
            on<Event.EnteredUserName> { event ->
                val dayLog = localDayLog ?: DayLogManager.getInstance().createNewDaylog(store)
                chooseTimeInterval(dayLog, timeInterval, event.userName)
            }
            on<Event.CanceledEnteringUserName> { endFlowWith(Output.Aborted) }
        }
        onState<State.ChoosingTimeInterval> {
            on<Event.ChoseTimeInterval> { event ->
                event.timeInterval?.let { advance<State, Output>(State.LoadingMeasurementLog(dayLog, it, userName)) }
                    ?: endFlowWith(Output.Aborted)
            }
        }
        onState<State.LoadingMeasurementLog> {
            on<Event.LoadedMeasurementLog> { advance(State.Loading360Data(dayLog, it.measurementLog)) }
            on<Event.FailedLoadingMeasurementLog> { endFlowWith(Output.Aborted) }
        }
        onState<State.Loading360Data> {
            on<Event.Loaded360Data> { endFlowWith(Output.Created(dayLog, measurementLog)) }
        }
    },
    feedbacks = listOf(
        react(LoadDayLogFeedbackFilter, LoadDayLogFeedbackFunction),
        react(LoadConfigSyncFeedbackFilter, LoadConfigSyncFeedbackFunction),
        react(LoadUserNameFeedbackFilter, LoadUserNameFeedbackFunction),
        react({ state: State -> state as? State.LoadingMeasurementLog }, CreateMeasurementLogFeedbackFunction),
        react(Import360ReadingFeedbackFilter, { request: State.Loading360Data ->
            // A failed import leaves the log as it is: the entries are then measured by hand.
            Import360ReadingFeedbackFunction(request).onErrorReturnItem(Event.Loaded360Data)
        })
    ),
    renderer = { state, context ->
        when (state) {
            is State.UpdatingConfiguration -> LoadingModal(R.string.updating_configuration_.getString())
            is State.ChoosingTimeInterval -> AlertModal(
                buttons = mapOf(
                    AlertModal.Button.POSITIVE to state.timeIntervals[0].title,
                    AlertModal.Button.NEGATIVE to state.timeIntervals[1].title
                ),
                title = R.string.tl2_choose_time_interval.getString(),
                text = null,
                onEvent = { event ->
                    context.sendEvent(Event.ChoseTimeInterval(when (event) {
                        AlertModal.Event.ButtonClicked(AlertModal.Button.POSITIVE) -> state.timeIntervals[0]
                        AlertModal.Event.ButtonClicked(AlertModal.Button.NEGATIVE) -> state.timeIntervals[1]
                        else -> null
                    }))
                }
            )
            else -> LoadingModal(R.string.loading_.getString())
        }
    }
)

/**
 * The given interval, else the one interval that can be temped now; with two (the previous one still in its grace
 * period) the user chooses, with none the flow ends without a log.
 */
private fun chooseTimeInterval(dayLog: DayLog, timeInterval: TimeInterval?, userName: String): Step<State, Output> {
    val intervals = timeInterval?.let { listOf(it) } ?: DayLogManager.intervalsThatCanBeTemped(dayLog)
    return when (intervals.size) {
        0 -> endFlowWith(Output.Aborted)
        1 -> advance(State.LoadingMeasurementLog(dayLog, intervals[0], userName))
        else -> advance(State.ChoosingTimeInterval(dayLog, intervals, userName))
    }
}
