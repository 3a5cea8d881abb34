/*
 * Holds the state machine of the home screen's camera measurement: a State value, the Events that
 * change it, and a reducer that maps each state and event to the next State. A measurement starts
 * from the bullseye. Picture recognition and temperature reading then advance independently inside
 * InProgress, and the measurement becomes Saving once both the item and the temperature are known.
 * The save result gives Completed or, when a corrective action blocks it,
 * CorrectiveActionInProgress; any other failure drops the measurement. Derived properties on State
 * signal what the screen should do next.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.R
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.fragment.createmeasurementlog.Output
import com.bridabex.subtemp.main.appFlows.userSession.UserSessionRequiredType
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.recognition.RecognitionResult
import com.bridabex.subtemp.correctiveActions.CorrectiveActionsFragment
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.rxfeedback.BottomSheetAlert
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.rxfeedback.toUnitWhenTrue
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.SubWayApplication
import org.notests.rxfeedback.Optional
import java.io.File
import java.util.Date
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.MeasureRecognizeState
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.ProductDetectionState
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.State
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.TempMeasurementState

/** The home screen's measure flow: what the screen measures (its [Mode]) and where it leads ([Route]). */
class MeasureCameraFlow {

    /**
     * Decides where measurements are logged: only MultipleMeasurements names its own day log, and
     * the other modes fall back to today's log in currentLogs.
     */
    sealed class Mode {
        /** The home screen opened from the menu. */
        object Home : Mode()

        /** One measurement; the screen reports back once it is completed. */
        object SingleMeasurement : Mode()

        /** Measuring the items of a day log (and one of its measurement logs, if given). */
        data class MultipleMeasurements(val dayLog: DayLog, val measurementLog: MeasurementLog?) : Mode()

        companion object
    }

    /**
     * Set by the reducer; it stays set until ResetRoute, PressedBack or CorrectiveActionCompleted
     * clears it, or until another event replaces it.
     */
    sealed class Route {
        data class UpdateTempLog(val dayLog: DayLog?, val measurementLog: MeasurementLog) : Route()
        object ReviewTempLog : Route()
        data class CorrectiveAction(val action: Action) : Route()
        object ScanBLE : Route()
    }

    /**
     * The item side of a measurement: TakingPicture, then Recognizing with the captured file, then
     * Recognized directly, or SelectingItems when recognition gives no single match.
     */
    sealed class ProductDetectionState {
        object TakingPicture : ProductDetectionState()
        data class Recognizing(val imageFile: File) : ProductDetectionState()
        /**
         * The candidates: the recognised matches, or every entry of the log when nothing matched.
         */
        data class SelectingItems(val mles: List<MeasurementLogEntry>) : ProductDetectionState()
        /** The item is known (recognised, or picked by the user). */
        data class Recognized(val mle: MeasurementLogEntry, val autoRecognized: Constants.MeasurementAutoRecognized) :
            ProductDetectionState()
    }

    /**
     * The temperature side, chosen in startMeasurement from the thermometer connection; it
     * switches to EnteringManually if the thermometer disconnects while the measurement waits for
     * it.
     */
    sealed class TempMeasurementState {
        /** A thermometer is connected: its next reading is the measurement. */
        object WaitingForDevice : TempMeasurementState()
        /** No thermometer: the user types the temperature. */
        object EnteringManually : TempMeasurementState()
        data class Measured(val temperature: Temperature, val method: Constants.MeasurementMethod) : TempMeasurementState()
    }

    /**
     * Set when a measurement log has to be found or created first; it is cleared when
     * CompletedCreatingMeasurementLog arrives.
     */
    sealed class LoadMeasurementLogState {
        object StartingTempLog : LoadMeasurementLogState()
        object UpdatingTempLog : LoadMeasurementLogState()
    }

    /** One camera measurement: picture and temperature, then the save, then its result. */
    sealed class MeasureRecognizeState {
        /**
         * inProgress turns this into Saving as soon as the product is Recognized and the
         * temperature is Measured, whichever comes last; imageFile keeps the picture path for the
         * saved metadata.
         */
        data class InProgress(
            val productDetectionState: ProductDetectionState,
            val tempMeasurementState: TempMeasurementState,
            val dayLog: DayLog?,
            val measurementLog: MeasurementLog?,
            val imageFile: File? = null
        ) : MeasureRecognizeState()

        /** The user replaces the item of a saved measurement ([previous]). */
        data class ChangingProduct(
            val dayLog: DayLog?,
            val measurementLog: MeasurementLog?,
            val allMles: List<MeasurementLogEntry>,
            val previous: Completed
        ) : MeasureRecognizeState()

        /**
         * action is the saved result; its isInRange decides whether the safety indicator opens the
         * options or a corrective action.
         */
        data class Completed(
            val action: Action,
            val mle: MeasurementLogEntry,
            val temp: Temperature,
            val dayLog: DayLog?,
            val measurementLog: MeasurementLog?
        ) : MeasureRecognizeState()

        /**
         * previousAction is null for a new measurement and holds the earlier action when the
         * product is changed; newSession becomes true only through StartNewSession.
         */
        data class Saving(
            val previousAction: Action?,
            val mle: MeasurementLogEntry,
            val temp: Temperature,
            val actionMetadata: Action.Metadata,
            val dayLog: DayLog?,
            val measurementLog: MeasurementLog?,
            val newSession: Boolean = false
        ) : MeasureRecognizeState()

        /** The item's session still waits for its corrective action: the user may save in a new session. */
        data class CorrectiveActionInProgress(val saving: Saving) : MeasureRecognizeState()
    }

    data class State(
        val mode: Mode,
        val store: Store,
        val isItemListMode: Boolean,
        val measurementState: MeasureRecognizeState? = null,
        val route: Route? = null,
        val isCalibrating: Boolean = false,
        val loadMeasurementLogState: LoadMeasurementLogState? = null,
        val isBleDeviceConnected: Boolean = false,
        val isBleTempConnected: Boolean = false,
        val deviceValues: DeviceValues? = null,
        val temperatureScale: TemperatureScale = TemperatureScale.scaleDefault(),
        val showingMeasurementOptions: Boolean = false
    ) {
        /**
         * These getters are recomputed from the current fields on every read, so none of them
         * needs clearing of its own.
         */
        val shouldOpenLogEntryScreen: Store? get() = CreateMeasurementLogStoreSelector(this)
        val shouldTakePicture: Unit? get() = TakePictureSignal(this)
        val shouldToggleCalibrate: Unit? get() = CalibratingSignal(this)
        val shouldOpenSingleMeasurementResult: Unit? get() = SingleMeasurementCompletedSignal(this)
        val shouldScanBLE: Route.ScanBLE? get() = ScanBleRouteSelector(this)
        /**
         * Derived only from an InProgress measurement whose temperature side is EnteringManually;
         * with Saving, Completed or no measurement, the condition is false.
         */
        val shouldEnterTempManually: Unit?
            get() = ((measurementState as? MeasureRecognizeState.InProgress)?.tempMeasurementState is
                    TempMeasurementState.EnteringManually).toUnitWhenTrue

        /** The options of a saved measurement, while the user looks at them. */
        val bottomSheetAlert: BottomSheetAlert<Event>?
            get() = if (showingMeasurementOptions && measurementState is MeasureRecognizeState.Completed) StateToBottomSheetAlert(this) else null

        /** As the other measure flows ask: a corrective action is in progress, start a new session? */
        val correctiveActionInProgressAlert: Optional<Alert<Event>>
            get() = if (measurementState !is MeasureRecognizeState.CorrectiveActionInProgress) Optional.None()
            else Optional.Some(Alert("corrective_action_in_progress", getString(R.string.warning), getString(R.string.corrective_action_in_progress_message),
                AlertAction(getString(R.string.ok), Event.StartNewSession), AlertAction(getString(R.string.cancel), Event.CanceledMeasurement),
                dismissEvent = Event.CanceledMeasurement))

        /**
         * Falls back to an empty title when there is no Completed measurement; dismissing the
         * sheet sends ResetRoute, which also hides the options.
         */
        fun bottomSheetAlert(): BottomSheetAlert<Event> = BottomSheetAlert(
            "measurementOptions",
            (measurementState as? MeasureRecognizeState.Completed)?.mle?.itemName ?: "",
            Event.ResetRoute,
            listOf(AlertAction(getString(R.string.change_product), Event.ChangeProduct))
        )

        /** The day log and measurement log that a measurement goes to: the mode's, else today's current one. */
        fun currentLogs(): Pair<DayLog?, MeasurementLog?> = when (mode) {
            is Mode.MultipleMeasurements -> mode.dayLog to
                    (mode.measurementLog ?: DayLogManager.getInstance().getMeasurementLogForCurrentTimeInterval(mode.dayLog))
            else -> DayLogManager.findTodaysDayLog(store.id, RealmService.getmRealm())
                .let { it to it?.let { dayLog -> DayLogManager.getInstance().getMeasurementLogForCurrentTimeInterval(dayLog) } }
        }
    }

    /**
     * userSessionRequired is false by default and is set true for seven events: the three log
     * buttons, the safety indicator, change product, calibrate and bullseye.
     */
    sealed class Event(override val userSessionRequired: Boolean = false) : UserSessionRequiredType {
        object ScanBLE : Event()
        object ViewDayLogClicked : Event(true)
        object StartTempLogClicked : Event(true)
        object ReviewTempLogClicked : Event(true)
        data class PressedBack(val mode: Mode) : Event()
        data class SafetyIndicatorClicked(val measurementState: MeasureRecognizeState.Completed) : Event(true)
        data class CorrectiveActionCompleted(val result: CorrectiveActionsFragment.Result) : Event()
        object ResetRoute : Event()
        data class PickItemResult(val query: HomeFragment.PickItemQuery, val mleId: Optional<String>) : Event()
        data class PickedMeasurementLogEntry(val mle: MeasurementLogEntry) : Event()
        object CanceledProductSelection : Event()
        object ChangeProduct : Event(true)
        data class BleDeviceConnected(val connected: Boolean) : Event()
        data class BleTempConnected(val connected: Boolean) : Event()
        data class ReadDeviceValue(val deviceValues: DeviceValues) : Event()
        data class GotRecognitionResult(val result: RecognitionResult) : Event()
        data class MeasurementSaved(val result: Result<Action, ActionUseCase.Failure>) : Event()
        data class CompletedCreatingMeasurementLog(val output: Output) : Event()
        data class EnteredTemperature(val temperature: Temperature) : Event()
        object CanceledMeasurement : Event()
        object StartNewSession : Event()
        object CalibrateClicked : Event(true)
        object DoneCalibrating : Event()
        object BullseyeClicked : Event(true)
        data class UnitsChanged(val scale: TemperatureScale) : Event()
        object CameraPermissionError : Event()
        data class ImageCaptured(val file: File) : Event()
        data class CameraPreviewException(val exception: Exception) : Event()
    }

    companion object {
        /**
         * The reducer reads outside the state in two places: currentLogs queries the day logs, and
         * metadata reads the clock and the latest user name.
         */
        fun reduce(): (State, Event) -> State = { state, event -> state.reduce(event) }
    }
}

/** The camera's answer to a picture request; a failed picture ends the measurement. */
sealed class FinishedTakingPhoto : MeasureCameraFlow.Event() {
    /**
     * A failed photo clears the measurement, while a successful one leaves the state as it is;
     * recognition starts only with ImageCaptured.
     */
    class FinishedTakingPhotoSuccess(val success: Boolean, val data: ByteArray?) : FinishedTakingPhoto()
}

/** What the recognition feedback sends to the classifier. */
data class RecognitionRequest(val imageFile: File, val store: Store)

/** The range texts of the home screen's cold (left) and hot (right) side. */
data class HotColdRangeTexts(
    val leftRange: CharSequence,
    val leftIdealRange: CharSequence,
    val rightRange: CharSequence,
    val rightIdealRange: CharSequence
)

/**
 * Events that do not fit the current measurement state fall through to an unchanged state, so
 * stray or late events are ignored.
 */
private fun State.reduce(event: Event): State = when (event) {
    Event.ScanBLE -> copy(route = MeasureCameraFlow.Route.ScanBLE)
    /**
     * Also hides the measurement options, because the options sheet is dismissed with this event.
     */
    Event.ResetRoute -> copy(route = null, showingMeasurementOptions = false)
    Event.ReviewTempLogClicked -> copy(route = MeasureCameraFlow.Route.ReviewTempLog)
    Event.StartTempLogClicked -> copy(loadMeasurementLogState = MeasureCameraFlow.LoadMeasurementLogState.StartingTempLog)
    /**
     * In MultipleMeasurements mode with a known measurement log, the log screen opens directly;
     * otherwise loading the log is requested first.
     */
    Event.ViewDayLogClicked -> currentLogs().let { (dayLog, mlog) ->
        if (mode is MeasureCameraFlow.Mode.MultipleMeasurements && mlog != null)
            copy(route = MeasureCameraFlow.Route.UpdateTempLog(dayLog, mlog))
        else copy(loadMeasurementLogState = MeasureCameraFlow.LoadMeasurementLogState.UpdatingTempLog)
    }
    is Event.CompletedCreatingMeasurementLog -> copy(
        loadMeasurementLogState = null,
        route = (event.output as? Output.Created)?.let { MeasureCameraFlow.Route.UpdateTempLog(it.dayLog, it.measurementLog) }
    )
    is Event.PressedBack -> copy(mode = event.mode, measurementState = null, route = null)
    is Event.SafetyIndicatorClicked ->
        if (event.measurementState.action.isInRange) copy(showingMeasurementOptions = true)
        else copy(route = MeasureCameraFlow.Route.CorrectiveAction(event.measurementState.action))
    is Event.CorrectiveActionCompleted -> copy(route = null, measurementState = null)
    is Event.BleDeviceConnected -> copy(isBleDeviceConnected = event.connected)
    is Event.BleTempConnected -> copy(isBleTempConnected = event.connected, deviceValues = deviceValues.takeIf { event.connected })
        .inProgress { progress ->
            // Without the thermometer, a measurement that waits for it asks for the temperature instead.
            if (!event.connected && progress.tempMeasurementState is TempMeasurementState.WaitingForDevice)
                // For example, if the thermometer disconnects while the measurement waits for it,
                // the user is asked to type the temperature. deviceValues is kept only while
                // connected, so startMeasurement cannot reuse a reading from a disconnected
                // thermometer.
                progress.copy(tempMeasurementState = TempMeasurementState.EnteringManually)
            else progress
        }
    is Event.ReadDeviceValue -> copy(deviceValues = event.deviceValues).inProgress { progress ->
        if (progress.tempMeasurementState is TempMeasurementState.WaitingForDevice)
            // The first reading after the measurement starts becomes its temperature; later
            // readings only update deviceValues, because a Measured side is left alone.
            progress.copy(tempMeasurementState = TempMeasurementState.Measured(event.deviceValues.activeTemperature, event.deviceValues.method))
        else progress
    }
    is Event.UnitsChanged -> copy(temperatureScale = event.scale)
    /**
     * Toggles, so a second click also ends calibration; DoneCalibrating always ends it.
     */
    Event.CalibrateClicked -> copy(isCalibrating = !isCalibrating)
    Event.DoneCalibrating -> copy(isCalibrating = false)
    /**
     * Ignored while a measurement is running or saving, and allowed again once it is Completed.
     */
    Event.BullseyeClicked -> startMeasurement()
    is FinishedTakingPhoto.FinishedTakingPhotoSuccess -> if (event.success) this else copy(measurementState = null)
    /**
     * Drops the whole measurement in whatever state it is in, Saving and
     * CorrectiveActionInProgress included.
     */
    Event.CameraPermissionError, is Event.CameraPreviewException, Event.CanceledMeasurement -> copy(measurementState = null)
    is Event.ImageCaptured -> inProgress { it.copy(productDetectionState = ProductDetectionState.Recognizing(event.file), imageFile = event.file) }
    is Event.EnteredTemperature -> inProgress {
        // A typed temperature replaces either temperature side, WaitingForDevice included, and is
        // recorded with the MANUAL method.
        it.copy(tempMeasurementState = TempMeasurementState.Measured(event.temperature, Constants.MeasurementMethod.MANUAL))
    }
    is Event.GotRecognitionResult -> inProgress { it.copy(productDetectionState = recognized(it, event.result)) }
    is Event.PickItemResult -> reduce(PickItemNavigationMapper(event.query)(event.mleId))
    is Event.PickedMeasurementLogEntry -> picked(event.mle)
    /**
     * Cancelling a product change restores the earlier Completed result; cancelling during a new
     * measurement drops that measurement.
     */
    Event.CanceledProductSelection -> when (val measuring = measurementState) {
        is MeasureRecognizeState.ChangingProduct -> copy(measurementState = measuring.previous)
        else -> copy(measurementState = null)
    }
    /**
     * Only a Completed measurement can change its product; the candidates are all entries of its
     * measurement log, or of the day log when there is none.
     */
    Event.ChangeProduct -> when (val done = measurementState) {
        is MeasureRecognizeState.Completed -> copy(
            showingMeasurementOptions = false,
            measurementState = MeasureRecognizeState.ChangingProduct(done.dayLog, done.measurementLog, allMles(done.dayLog, done.measurementLog), done)
        )
        else -> this
    }
    is Event.MeasurementSaved -> when (val saving = measurementState) {
        is MeasureRecognizeState.Saving -> when (val result = event.result) {
            is Result.Success -> copy(
                measurementState = MeasureRecognizeState.Completed(result.obj, saving.mle, saving.temp, saving.dayLog, saving.measurementLog)
            )
            is Result.Failure -> copy(measurementState = MeasureRecognizeState.CorrectiveActionInProgress(saving)
                .takeIf { result.error == ActionUseCase.Failure.CorrectiveActionInProgress })
        }
        else -> this
    }
    /**
     * Retries the blocked save with newSession set; without a pending CorrectiveActionInProgress
     * the event is ignored.
     */
    Event.StartNewSession -> (measurementState as? MeasureRecognizeState.CorrectiveActionInProgress)?.let { copy(measurementState = it.saving.copy(newSession = true)) } ?: this
    else -> this
}

/**
 * Without a day log, the bullseye requests StartingTempLog instead of measuring. A connected
 * thermometer with a reading gives Measured at once, a connected one without a reading waits for
 * the device, and no thermometer means manual entry.
 */
private fun State.startMeasurement(): State {
    if (measurementState != null && measurementState !is MeasureRecognizeState.Completed) return this
    val (dayLog, mlog) = currentLogs()
    if (dayLog == null) return copy(loadMeasurementLogState = MeasureCameraFlow.LoadMeasurementLogState.StartingTempLog)
    val values = deviceValues
    val temp = when {
        isBleTempConnected && values != null -> TempMeasurementState.Measured(values.activeTemperature, values.method)
        isBleTempConnected -> TempMeasurementState.WaitingForDevice
        else -> TempMeasurementState.EnteringManually
    }
    return copy(measurementState = MeasureRecognizeState.InProgress(ProductDetectionState.TakingPicture, temp, dayLog, mlog), showingMeasurementOptions = false)
}

/**
 * The measurement log's entries come first; the day log's daily entries are used when mlog or its
 * list is null, and an empty list when neither exists.
 */
private fun allMles(dayLog: DayLog?, mlog: MeasurementLog?): List<MeasurementLogEntry> =
    mlog?.measurementLogEntries?.toList() ?: dayLog?.dailyMeasurementLogEntries?.toList() ?: emptyList()

/**
 * Exactly one match counts as recognised; no match offers every entry, and several matches offer
 * only those matches.
 */
private fun recognized(progress: MeasureRecognizeState.InProgress, result: RecognitionResult): ProductDetectionState {
    val all = allMles(progress.dayLog, progress.measurementLog)
    // Keys are separated by semicolons, and empty pieces are dropped: "A;B;" gives A and B. A
    // result that is not Recognized gives no keys and therefore offers all entries.
    val keys = (result as? RecognitionResult.Recognized)?.data?.ingredientKeys?.split(";")?.filter { it.isNotEmpty() }.orEmpty()
    val matches = all.filter { it.ingKey in keys }
    return if (matches.size == 1) ProductDetectionState.Recognized(matches.first(), Constants.MeasurementAutoRecognized.RECOGNIZED)
    else ProductDetectionState.SelectingItems(matches.ifEmpty { all })
}

/**
 * A pick during a new measurement marks the item NOT_RECOGNIZED and may start the save through
 * inProgress. A pick while changing the product saves at once, reusing the earlier temperature and
 * method, passing the earlier action, and storing no picture.
 */
private fun State.picked(mle: MeasurementLogEntry): State = when (val measuring = measurementState) {
    is MeasureRecognizeState.InProgress -> inProgress {
        it.copy(productDetectionState = ProductDetectionState.Recognized(mle, Constants.MeasurementAutoRecognized.NOT_RECOGNIZED))
    }
    is MeasureRecognizeState.ChangingProduct -> copy(
        measurementState = MeasureRecognizeState.Saving(
            measuring.previous.action, mle, measuring.previous.temp, metadata(measuring.previous.action.method, null,
                Constants.MeasurementAutoRecognized.NOT_RECOGNIZED), measuring.dayLog, measuring.measurementLog
        )
    )
    else -> this
}

/** Applies [change] to a measurement in progress; once item and temperature are known, it is saved. */
private fun State.inProgress(change: (MeasureRecognizeState.InProgress) -> MeasureRecognizeState.InProgress): State {
    // change is applied only to an InProgress measurement; any other state is returned unchanged.
    val progress = (measurementState as? MeasureRecognizeState.InProgress)?.let(change) ?: return this
    val product = progress.productDetectionState
    val temp = progress.tempMeasurementState
    // For example, when the picture is recognised while the thermometer still waits, the next
    // device reading completes both sides, and this branch creates Saving with a null
    // previousAction.
    return if (product is ProductDetectionState.Recognized && temp is TempMeasurementState.Measured) copy(
        measurementState = MeasureRecognizeState.Saving(
            null, product.mle, temp.temperature, metadata(temp.method, progress.imageFile?.path, product.autoRecognized),
            progress.dayLog, progress.measurementLog
        )
    ) else copy(measurementState = progress)
}

/**
 * Stamps the save with the current time and the latest stored user name, plus the picture path,
 * which is null when no picture was taken.
 */
private fun metadata(method: Constants.MeasurementMethod, picture: String?, autoRecognized: Constants.MeasurementAutoRecognized) =
    Action.Metadata(
        Date(), autoRecognized, method,
        UserDefaultsHelper.getInstance(SubWayApplication.getAppContext()).getLatestUsername(), "", picture
    )
