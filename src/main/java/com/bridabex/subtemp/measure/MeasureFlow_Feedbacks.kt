/*
 * Turns a MeasureFlowState into the side effects of a measurement flow. Each query extension reads
 * the state and yields Some input only in the states where an effect should run, and each feedback
 * function wires that query into react so the effect runs and its outcome is mapped to a
 * MeasureEvent. The effects are a BLE pop-up flow, a 360 import, a manual entry dialog, a save, or
 * an item name or platen chooser. Those events drive the state machine, which moves measureState
 * on and so switches queries off and others on.
 */
package com.bridabex.subtemp.measure

import android.app.Activity
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.subtemp.R
import com.bridabex.subtemp.fragment.templogcreen.ActionValueAlertFactory
import com.bridabex.subtemp.fragment.templogcreen.AlertValue
import com.bridabex.subtemp.measure.MeasureFlowState.MeasureState
import com.bridabex.subtemp.measure.MeasureFlowState.MeasurementMethod
import com.bridabex.subtemp.measure.ble.BlePopUpMeasureFlow
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.InputMethod
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.settings.notifications.util.getLocalizedAlertMessage
import com.bridabex.subtemp.settings.notifications.util.getLocalizedAlertTitle
import com.bridabex.subtemp.usecases.Import360ReadingsUseCase
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.exhaustive
import com.bridabex.subtemp.utilities.getLoadSenseInTemplog
import com.bridabex.subtemp.utilities.roundWithDecimalPlaces
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.UserDefaultsHelper

import io.reactivex.Observable

import java.util.Date

import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react

/**
 * Yields the entry and session to import 360 readings from only while Measuring with the
 * SubTemp360 method and the load-sense setting on. With the setting off, the same state is picked
 * up by measureManuallyQuery instead, so the two queries split the SubTemp360 case between them.
 */
internal val MeasureFlowState.loadSave360Data: Optional<LoadSave360Data>
    get() {
        val method = measurementMethod
        // Read from UserDefaults on each evaluation of the property, so a changed setting applies
        // the next time the state is queried.
        val loadSenseInTemplog = UserDefaults().getLoadSenseInTemplog()
        return if (measureState is MeasureState.Measuring
                && method is MeasurementMethod.SubTemp360
                && loadSenseInTemplog) {
            Optional.Some(LoadSave360Data(
                    measurementLogEntry = measurementLogEntry,
                    measurementSession = measurementSession
            ))
        } else Optional.None<LoadSave360Data>()
    }

/**
 * Gives the BLE temperature pop-up its input while a device measurement of temperature is
 * Measuring or Saving. Because Saving also yields Some, the effect is still requested after a
 * value arrives and until the state moves to another case.
 */
internal val MeasureFlowState.startBleTempPopUpMeasureFlow: Optional<BlePopUpFlowInput>
    get() {
        val flowData = BlePopUpFlowInput(
                measurementLogEntry = measurementLogEntry,
                measurementSession = measurementSession,
                taskMeta = taskMeta,
                platenName = platenName,
                chosenItemName = chosenItemName,
                navigateToCorrectiveActions = navigateToCorrectiveActions,
                actionNode = actionNode,
                actionToUpdate = actionToUpdate
        )
        // Both conditions must hold: a non-device method or a result variable other than
        // TEMPERATURE turns this query off whatever the state is.
        return if(measurementMethod is MeasurementMethod.WithDevice && actionNode.resultVariable == MeasurementVariable.TEMPERATURE) {
            // Used as an expression without else, this when must name every MeasureState case, so
            // a new state case has to be added here too.
            when (measureState) {
                is MeasureState.WaitingForPlaten -> Optional.None<BlePopUpFlowInput>()
                MeasureState.WaitingForChosenItemName -> Optional.None<BlePopUpFlowInput>()
                MeasureState.Measuring -> Optional.Some(flowData)
                is MeasureState.Saving -> Optional.Some(flowData)
                is MeasureState.ShowingCorrectiveActionsAlert -> Optional.None<BlePopUpFlowInput>()
            }
        } else {
            Optional.None<BlePopUpFlowInput>()
        }
    }

/**
 * Mirrors startBleTempPopUpMeasureFlow, with the same Measuring and Saving window, but selects
 * device measurements whose result variable reports isPH().
 */
internal val MeasureFlowState.startBlePHPopUpMeasureFlow: Optional<BlePopUpFlowInput>
    get() {
        val flowData = BlePopUpFlowInput(
                measurementLogEntry = measurementLogEntry,
                measurementSession = measurementSession,
                taskMeta = taskMeta,
                platenName = platenName,
                chosenItemName = chosenItemName,
                navigateToCorrectiveActions = navigateToCorrectiveActions,
                actionNode = actionNode,
                actionToUpdate = actionToUpdate
        )
        actionNode.resultVariable
        return if(measurementMethod is MeasurementMethod.WithDevice && actionNode.resultVariable.isPH()) {
            when (measureState) {
                is MeasureState.WaitingForPlaten -> Optional.None<BlePopUpFlowInput>()
                MeasureState.WaitingForChosenItemName -> Optional.None<BlePopUpFlowInput>()
                MeasureState.Measuring -> Optional.Some(flowData)
                is MeasureState.Saving -> Optional.Some(flowData)
                is MeasureState.ShowingCorrectiveActionsAlert -> Optional.None<BlePopUpFlowInput>()
            }
        } else {
            Optional.None<BlePopUpFlowInput>()
        }
    }

/**
 * Connects startBlePHPopUpMeasureFlow to the pH BLE pop-up flow. The state's fields plus the
 * caller's laser flag and live view callbacks are passed through, and each result the flow emits
 * becomes BlePopUpMeasurementCompleted.
 */
internal fun blePHPopUpMeasureFlowFeedback(
    activity: FragmentActivity,
    turnOffLaserWhenDone: Boolean,
    placeLiveLayout: (LiveMeasureView) -> Unit,
    removeLiveLayout: (RelativeLayout) -> Unit): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent>  =
    react(
        query = { it.startBlePHPopUpMeasureFlow },
        effects = { flowData ->
            BlePopUpMeasureFlow.createBlePHMeasureFlow(activity,
                measurementLogEntry = flowData.measurementLogEntry,
                measurementSession = flowData.measurementSession,
                taskMeta = flowData.taskMeta,
                turnOffLaserWhenDone = turnOffLaserWhenDone,
                navigateToCorrectiveActions = flowData.navigateToCorrectiveActions,
                actionNode = flowData.actionNode,
                actionToUpdate = flowData.actionToUpdate,
                platenName = flowData.platenName,
                chosenItemName = flowData.chosenItemName,
                placeLiveLayout = placeLiveLayout,
                removeLiveLayout = removeLiveLayout
            ).map(MeasureEvent::BlePopUpMeasurementCompleted)
        }
)

/**
 * Temperature counterpart of blePHPopUpMeasureFlowFeedback. It also passes
 * wasAutomaticallyTriggered, which the pH flow does not take. placeLiveLayout and removeLiveLayout
 * are handed to the flow so it can add and remove its live measurement view.
 */
internal fun bleTempPopUpMeasureFlowFeedback(
        activity: FragmentActivity,
        turnOffLaserWhenDone: Boolean,
        wasAutomaticallyTriggered : Boolean,
        placeLiveLayout: (LiveMeasureView) -> Unit,
        removeLiveLayout: (RelativeLayout) -> Unit): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent>  =
        react(
                query = { it.startBleTempPopUpMeasureFlow },
                effects = { flowData ->
                    BlePopUpMeasureFlow.createBleTempMeasureFlow(activity,
                            measurementLogEntry = flowData.measurementLogEntry,
                            measurementSession = flowData.measurementSession,
                            taskMeta = flowData.taskMeta,
                            turnOffLaserWhenDone = turnOffLaserWhenDone,
                            navigateToCorrectiveActions = flowData.navigateToCorrectiveActions,
                            actionNode = flowData.actionNode,
                            actionToUpdate = flowData.actionToUpdate,
                            wasAutomaticallyTriggered = wasAutomaticallyTriggered,
                            platenName = flowData.platenName,
                            chosenItemName = flowData.chosenItemName,
                            placeLiveLayout = placeLiveLayout,
                            removeLiveLayout = removeLiveLayout
                    ).map(MeasureEvent::BlePopUpMeasurementCompleted)
                }
        )

/**
 * Runs Import360ReadingsUseCase for the entry and session whenever loadSave360Data is Some, and
 * wraps each emitted result in Loaded360Data.
 */
internal fun loadSave360DateFeedback(): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent> = react(
        query = { it.loadSave360Data },
        effects = { flowData -> Import360ReadingsUseCase.import360Readings(flowData.measurementLogEntry, flowData.measurementSession)
                .map(MeasureEvent::Loaded360Data)})


/**
 * Opens a manual entry dialog while Measuring with the Manual method, or with SubTemp360 when
 * load-sense is off. The title falls back to an empty string when the action node has no action
 * type. The message is the Manual failure reason, if any, followed by the localized alert message,
 * then a per-variable default prompt and unit suffix.
 */
internal val MeasureFlowState.measureManuallyQuery: Optional<ManualValueEntryAlert>
    get() {
        // Copied into locals so the is checks below can smart-cast method, which reading
        // failureReason needs.
        val method = measurementMethod
        val state = measureState

        // SubTemp360 with load-sense off gets no 360 import from loadSave360Data, so its value is
        // entered by hand here.
        val subTemp360NotLoaded = method is MeasurementMethod.SubTemp360
                && !UserDefaults().getLoadSenseInTemplog()
        return if (state == MeasureState.Measuring &&
                (method is MeasurementMethod.Manual || subTemp360NotLoaded)) {
            // Example: a Manual method with failure reason R and localized message M gives the
            // text "R M" before the per-variable step. With no failure reason only M is used, and
            // with no action type that part is empty.
            Optional.Some(ManualValueEntryAlert(actionNode,
                    measurementVariable,
                    actionNode.actionType?.getLocalizedAlertTitle() ?: "",
                    ((if (method is MeasurementMethod.Manual && method.failureReason.isNotEmpty()) {
                        "${method.failureReason} "
                    } else {
                        ""
                    }) + (actionNode.actionType?.getLocalizedAlertMessage()
                            ?: "")).let { alertMessage ->
                        // An empty message gets a default prompt, then the unit is appended
                        when (measurementVariable) {
                            is MeasurementVariable.TEXT_INPUT ->
                                alertMessage
                            // The ppm suffix is added in every case, also when the message came
                            // from the failure reason or the action type.
                            MeasurementVariable.SANITIZER ->
                                (if (alertMessage.isEmpty()) {
                                    alertMessage + getString(R.string.please_enter_the_sanitizer_strength)
                                } else {
                                    alertMessage
                                }) + " " + getString(R.string.in_ppm)
                            // The unit is the default temperature scale's degree string, read each
                            // time the query runs rather than stored on the node.
                            MeasurementVariable.TEMPERATURE ->
                                (if (alertMessage.isEmpty()) {
                                    alertMessage + getString(R.string.please_enter_the_temperature)
                                } else {
                                    alertMessage
                                }) + " " + String.format(getString(R.string.in_uom), TemperatureScale.scaleDefault().stringwithDeg())
                            // These variables show the message exactly as built, with neither a
                            // prompt nor a unit, so it may be empty.
                            MeasurementVariable.EXPIRATION_DATE,
                            MeasurementVariable.NONE,
                            MeasurementVariable.DURATION,
                            MeasurementVariable.BINARY ->
                                alertMessage
                            is MeasurementVariable.NUMBER ->
                                (if (alertMessage.isEmpty()) {
                                    alertMessage + getString(R.string.please_enter_the_number)
                                } else {
                                    alertMessage
                                }) + (measurementVariable as MeasurementVariable.NUMBER).unit.let { unit ->
                                    if (unit.isNotEmpty()) {
                                        // An empty unit is turned into null so the following let
                                        // is skipped and orEmpty adds nothing. For example, unit
                                        // "kg" adds a space plus in_uom formatted with "kg", while
                                        // unit "" adds no suffix.
                                        unit
                                    } else {
                                        null
                                    }
                                }?.let { " " + String.format(getString(R.string.in_uom), it) }.orEmpty()
                        }.exhaustive
                    }))
        } else {
            Optional.None<ManualValueEntryAlert>()
        }
    }

// Each task info line gets a bullet when more than one line is shown
private fun addTaskInfoToMessage(mle : MeasurementLogEntry?, taskMeta: TaskMeta?) : String {
    // The lines are counted first so the bullet choice is known before any line is appended.
    val numberOfPoints = numberOfTaskInfoPointsToShow(mle, taskMeta)
    val prefix = if (numberOfPoints > 1) {"• "} else {""}
    var message = ""
    // Each line starts with a newline, so the result can be appended straight after a dialog
    // message; with no name and no task it is empty. Example: both present gives "\n• " plus
    // item_name, then "\n• " plus task_name; only a task gives "\n" plus task_name with no bullet.
    if(mle?.fullName?.isNotEmpty() == true){
        message +="\n$prefix" + getString(R.string.item_name, mle.fullName)
    }
    if(taskMeta?.name?.isNotEmpty() == true){
        // Presence is checked on the raw name, while the text shown comes from getLocalizedName().
        message +="\n$prefix" + getString(R.string.task_name, taskMeta.getLocalizedName())
    }
    return message
}

/**
 * Applies the same two emptiness tests as addTaskInfoToMessage, so the count, 0 to 2, matches the
 * lines that function adds.
 */
private fun numberOfTaskInfoPointsToShow(mle : MeasurementLogEntry?, taskMeta: TaskMeta?) : Int{
    var points = 0
    if((mle?.fullName.orEmpty()).isNotEmpty()){
        points++
    }
    if(taskMeta?.name.orEmpty().isNotEmpty()){
        points++
    }
    return points
}

/**
 * Shows the dialog matching the alert's variable and maps its outcome to events. An entered value
 * becomes EnteredManuallyActionValue and a cancel becomes CancelMeasurement. For temperature,
 * sanitizer and number, choosing ConnectToBle becomes GoToBle. mle and taskMeta come from the
 * caller, not from the state, and are appended as task info to every dialog message.
 */
internal fun measureManuallyFeedback(activity: FragmentActivity,
                            mle : MeasurementLogEntry?,
                            taskMeta: TaskMeta?): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent> = react(
        query = { state -> state.measureManuallyQuery },
        effects = { alert ->
            val variable = alert.variable
            val alertTitle = alert.alertTitle
            val message = alert.alertMessage
            val actionNode = alert.actionNode
            val devicesAvailable = actionNode.actionType?.inputMethods()?.contains(InputMethod.Device) == true
            val usingEXT10 = devicesAvailable || actionNode.resultVariable.isPH()
            when (variable) {
            MeasurementVariable.TEMPERATURE ->
                ActionValueAlertFactory.enterTemperatureAlert(activity,
                    title = alertTitle,
                    message = message + addTaskInfoToMessage(mle,taskMeta),
                    showConnectToBle = usingEXT10
                ).map { bleResult ->
                    when (bleResult) {
                        is AlertValue.Input -> MeasureEvent.EnteredManuallyActionValue(ActionValue.TEMPERATURE(bleResult.value))
                        AlertValue.Cancel -> MeasureEvent.CancelMeasurement
                        AlertValue.ConnectToBle -> MeasureEvent.GoToBle
                    }
                }
            // Dialogs without a BLE option return an Optional: Some carries the entered value and
            // None is mapped to CancelMeasurement.
            MeasurementVariable.EXPIRATION_DATE ->
                ActionValueAlertFactory.enterExpirationDate(activity,
                    title = alertTitle,
                    message = message + addTaskInfoToMessage(mle,taskMeta)
                ).map { date ->
                    when(date) {
                        is Optional.Some<Date> -> MeasureEvent.EnteredManuallyActionValue(ActionValue.EXPIRATION(date.data))
                        is Optional.None<Date> -> MeasureEvent.CancelMeasurement
                    }
                }
            // The ppm input is converted with toFloat before it is wrapped in SANITIZER.
            MeasurementVariable.SANITIZER ->
                ActionValueAlertFactory.enterPpmAlert(activity,
                    title = alertTitle,
                    message = message + addTaskInfoToMessage(mle,taskMeta),
                    showConnectToBle = usingEXT10
                ).map { alertValue ->
                    when (alertValue) {
                        is AlertValue.Input -> MeasureEvent.EnteredManuallyActionValue(ActionValue.SANITIZER(alertValue.value.toFloat()))
                        AlertValue.Cancel -> MeasureEvent.CancelMeasurement
                        AlertValue.ConnectToBle -> MeasureEvent.GoToBle
                    }
                }
            MeasurementVariable.BINARY ->
                ActionValueAlertFactory.enterBinaryValue(activity,
                    title = alertTitle,
                    message = message + addTaskInfoToMessage(mle,taskMeta)).map { date ->
                    when(date) {
                        is Optional.Some<Boolean> -> MeasureEvent.EnteredManuallyActionValue(ActionValue.BINARY(date.data))
                        is Optional.None<Boolean> -> MeasureEvent.CancelMeasurement
                    }
                }
            is MeasurementVariable.NUMBER ->
                ActionValueAlertFactory.enterNumberValueAlert(activity,
                    title = alertTitle,
                    message = message + addTaskInfoToMessage(mle,taskMeta),
                    showConnectToBle = usingEXT10
                ).map { alertValue ->
                    when (alertValue) {
                        is AlertValue.Input -> MeasureEvent.EnteredManuallyActionValue(
                            ActionValue.NUMBER(alertValue.value.toFloat().roundWithDecimalPlaces(variable.decimalPlaces),
                                variable)
                        )
                        // An entered number is converted with toFloat and passed through
                        // roundWithDecimalPlaces with the variable's decimalPlaces. The variable
                        // itself is stored alongside the value in ActionValue.NUMBER.
                        AlertValue.Cancel -> MeasureEvent.CancelMeasurement
                        AlertValue.ConnectToBle -> MeasureEvent.GoToBle
                    }
                }
            // NONE has no dialog: when the alert carries this variable, the effect throws
            // NotImplementedError instead of returning an Observable.
            MeasurementVariable.NONE ->
                        throw NotImplementedError()
            MeasurementVariable.DURATION ->
                ActionValueAlertFactory.enterDuration(activity,
                    title = alertTitle,
                    message = message + addTaskInfoToMessage(mle,taskMeta)).map { date ->
                    when(date) {
                        is Optional.Some<Long> -> MeasureEvent.EnteredManuallyActionValue(ActionValue.DURATION(date.data))
                        is Optional.None<Long> -> MeasureEvent.CancelMeasurement
                    }
                }
            // The free-text dialog limits input to TEXT_INPUT_CHARACTER_LIMIT characters.
            MeasurementVariable.TEXT_INPUT ->
                ActionValueAlertFactory.enterStringValue(activity,
                        title = alertTitle,
                        message = message + addTaskInfoToMessage(mle,taskMeta),
                        maxLength = TEXT_INPUT_CHARACTER_LIMIT).map { date ->
                    when(date) {
                        is Optional.Some<String> -> {
                            // An empty text counts as cancelling the measurement
                            if (date.data.isEmpty()) {
                                MeasureEvent.CancelMeasurement
                            } else {
                                MeasureEvent.EnteredManuallyActionValue(ActionValue.TEXT_INPUT(date.data))
                            }
                        }
                        is Optional.None<String> -> MeasureEvent.CancelMeasurement
                    }
                }
            }
        })

/**
 * Maximum length, in characters, passed to the free-text dialog.
 */
private const val TEXT_INPUT_CHARACTER_LIMIT = 60

/**
 * Requests a save only in the Saving state. The value and method come from that state, and the
 * entry, session, platen, item name, action to update and node come from the flow state.
 */
internal val MeasureFlowState.saveMeasurementQuery: Optional<SaveMeasurementRequest>
    get() = when (val measureState = measureState) {
        is MeasureState.Saving -> Optional.Some(SaveMeasurementRequest(measurementLogEntry = measurementLogEntry,
                measurementSession = measurementSession,
                platen = platenName,
                chosenItemName = chosenItemName,
                actionToUpdate = actionToUpdate,
                actionValue = measureState.actionValue,
                method = measureState.method,
                actionNode = actionNode))
        else -> Optional.None<SaveMeasurementRequest>()
    }

/**
 * Saves the measurement either by updating actionToUpdate or by taking a new action on the entry,
 * then reports MeasurementSaved or CancelMeasurement. The metadata records the current time,
 * auto-recognition disabled, the save method and the latest username from UserDefaultsHelper.
 */
fun saveMeasurementFeedback(): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent> = react(
        query = { state -> state.saveMeasurementQuery },
        effects = { data ->
            val metaData = Action.Metadata(Date(),
                    Constants.MeasurementAutoRecognized.DISABLED,
                    data.method,
                    UserDefaultsHelper.getInstance(SubWayApplication.getAppContext()).getLatestUsername(),
                    "",
                    null)
            if (data.actionToUpdate != null) {
                // updateAction is called directly inside the effect before the Observable is
                // built, and MeasurementSaved then reports the same actionToUpdate. The !! on the
                // next line requires a session whenever an existing action is updated.
                ActionUseCase().updateAction(action = data.actionToUpdate, selectedActionValue = data.actionValue, metaData = metaData)
                Observable.just(MeasureEvent.MeasurementSaved(savedAction = data.actionToUpdate, measurementSession = data.measurementSession!!))
            } else {

                // A new action is taken on the entry. With no session it creates one; otherwise it
                // attempts to use the given session. When the action cannot be taken (e.g. the
                // session has no next node any more), the measurement is cancelled and the flow
                // ends as a failure.
                when (val result = ActionUseCase().takeActionForMle(mle = data.measurementLogEntry,
                        selectedActionValue = data.actionValue,
                        metaData = metaData,
                        platen = data.platen,
                        chosenItemName = data.chosenItemName,
                        takeActionParameter = if (data.measurementSession == null) {
                            // With no session, the use case is told to create one. On Success the
                            // event carries result.obj.measurementSession rather than
                            // data.measurementSession, so a newly created session reaches the flow
                            // state.
                            ActionUseCase.TakeActionParameter.CreateNewSession
                        } else {
                            ActionUseCase.TakeActionParameter.AttemptOnSession(data.measurementSession)
                        })) {
                    is Result.Failure -> Observable.just(MeasureEvent.CancelMeasurement)
                    is Result.Success -> Observable.just(MeasureEvent.MeasurementSaved(savedAction = result.obj,
                            measurementSession = result.obj.measurementSession!!))
                }
            }
        }
)

/**
 * Some(true) only in WaitingForChosenItemName. The Boolean carries nothing beyond triggering the
 * dialog.
 */
internal val MeasureFlowState.showItemNameDialog: Optional<Boolean>
    get() =
        if (measureState == MeasureState.WaitingForChosenItemName) {
            Optional.Some(true)
        } else {
            Optional.None()
        }

/**
 * While an item name is awaited, shows a required-text dialog with the task info as its message.
 * An entered name becomes EnteredItemName and a cancel becomes CanceledEnterItemName.
 */
internal fun showEnterItemNameDialog(activity: Activity, mle: MeasurementLogEntry?, taskMeta: TaskMeta?): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent> = react(
        query = { state -> state.showItemNameDialog },
        effects = {
            ActionValueAlertFactory
                    .enterRequiredStringValue(activity,
                            title = getString(R.string.enter_name_of_measured_item),
                            message = addTaskInfoToMessage(mle,taskMeta))
                    .map { enteredValue: Optional<String> ->
                        when (enteredValue) {
                            is Optional.Some -> MeasureEvent.EnteredItemName(enteredValue.data)
                            is Optional.None -> MeasureEvent.CanceledEnterItemName
                        }.exhaustive
                    }
        })

/**
 * Passes the unit names held by WaitingForPlaten as the choice list; any other state yields None.
 */
internal val MeasureFlowState.showPlatenDialog: Optional<List<String>>
    get() =
        when (val measureState = measureState) {
                is MeasureState.WaitingForPlaten -> Optional.Some(measureState.unitsNames)
                else -> Optional.None<List<String>>()
            }


/**
 * Shows the names in a chooser where each string is its own label, and maps the pick to
 * EnteredPlaten or a cancel to CanceledEnterPlaten.
 */
internal fun showEnterPlatenDialog(activity: Activity, mle: MeasurementLogEntry?, taskMeta: TaskMeta?): (ObservableSchedulerContext<MeasureFlowState>) -> Observable<MeasureEvent> = react(
        query = { state -> state.showPlatenDialog },
        effects = { list ->
            ActionValueAlertFactory
                    .chooseItem(
                            activity,
                            header = getString(R.string.choose_platen),
                            items = list,
                            toString = { it },
                            message = addTaskInfoToMessage(mle,taskMeta)
                    )
                    .map { enteredValue: Optional<String> ->
                        when (enteredValue) {
                            is Optional.Some -> MeasureEvent.EnteredPlaten(enteredValue.data)
                            is Optional.None -> MeasureEvent.CanceledEnterPlaten
                        }.exhaustive
                    }
        })

/**
 * Asks whether to take corrective action only when the state shows the corrective actions alert,
 * the method was not WithDevice, the action requiresNextAction(), and navigateToCorrectiveActions
 * is set. Now maps to TakeActionNow; Later and dismissing the alert both map to TakeActionLater.
 */
internal val MeasureFlowState.showOutOfRangeAlert: Optional<Alert<MeasureEvent>>
    get() =
        if (measureState is MeasureState.ShowingCorrectiveActionsAlert
                && measurementMethod !is MeasurementMethod.WithDevice
                && (measureState as MeasureState.ShowingCorrectiveActionsAlert).action.requiresNextAction()
                && navigateToCorrectiveActions) {
            // Only the wording depends on the program's main variable. Temperature programs get
            // the out-of-range title and text, and all others get the generic corrective action
            // text; both alerts share the same id and actions.
            if (program.mainMeasurementVariable == MeasurementVariable.TEMPERATURE) {
                Optional.Some(Alert(
                        "outOfRange",
                        getString(R.string.measurement_not_in_range),
                        getString(R.string.the_measurement_is_out_of_range_would_you_like_to_take_corrective_action),
                        AlertAction(title = getString(R.string.now),
                                event = MeasureEvent.TakeActionNow),
                        AlertAction(title = getString(R.string.later),
                                event = MeasureEvent.TakeActionLater),
                        dismissEvent = MeasureEvent.TakeActionLater))
            } else {
                Optional.Some(Alert(
                        "outOfRange",
                        getString(R.string.corrective_action_needed),
                        getString(R.string.would_you_like_to_take_a_corrective_action),
                        AlertAction(title = getString(R.string.now),
                                event = MeasureEvent.TakeActionNow),
                        AlertAction(title = getString(R.string.later),
                                event = MeasureEvent.TakeActionLater),
                        dismissEvent = MeasureEvent.TakeActionLater))
            }
        } else {
            Optional.None<Alert<MeasureEvent>>()
        }
