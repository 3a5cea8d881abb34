/*
 * Builds reactive feedback-loop state machines for BLE pop-up pH and temperature measurements and
 * returns the first output each one produces. Each builder takes the allowed range from the action
 * node's first in-range branch, or from the measurement program if no branch is in range. It then
 * seeds BlePopUpMeasureState with value-type-specific distance, formatting and start-value
 * lambdas. That state runs through Observables.system with the shared reducer on the Android main
 * thread, driven by a list of BLE, UI and save feedbacks. The resulting stream is shared and
 * completes after a single output.
 */
package com.bridabex.subtemp.measure.ble

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.R
import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.PHFormatter
import com.bridabex.subtemp.utilities.RangeUtils
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.getAsOptional
import com.jakewharton.rx.replayingShare
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.system

/**
 * Stateless holder: each call builds an independent system, and nothing is kept between calls.
 */
object BlePopUpMeasureFlow {

    /**
     * Create the Rx data flow for the BLE pH measure flow.
     */
    fun createBlePHMeasureFlow(
            activity: FragmentActivity,
            measurementLogEntry: MeasurementLogEntry,
            measurementSession: MeasurementSession?,
            taskMeta: TaskMeta? = null,
            turnOffLaserWhenDone: Boolean,
            navigateToCorrectiveActions: Boolean,
            actionNode: ActionNode,
            actionToUpdate: Action?,
            platenName: String?,
            chosenItemName: String?,
            placeLiveLayout: (LiveMeasureView) -> Unit,
            removeLiveLayout: (view: RelativeLayout) -> Unit,
    ): Observable<BlePopUpOutput> {
        // A matching branch's min is used as-is, unclamped. Otherwise the program minimum is
        // raised to at least 0, so a program min of -1 gives 0.
        val phMin: Float = actionNode.branches.firstOrNull { it.inRange == true }?.min ?: max(measurementLogEntry.measurementProgram.min, 0f)
        // Same branch lookup as the minimum. The fallback converts the program max to Float and
        // caps it at 14, so a program max of 20 gives 14 and a range of 0..14.
        val phMax: Float = actionNode.branches.firstOrNull { it.inRange == true }?.max ?: min(measurementLogEntry.measurementProgram.max.toFloat(), 14f)

        // valueDistance is the plain absolute difference, so a reading of 6.5 is 0.5 from the 7.0
        // start value. intersectRange receives hasIntersection for the limits against the fixed
        // values 6 and 8. The pH flow never continues an action automatically.
        val state = BlePopUpMeasureState.initial(
            measurementLogEntry = measurementLogEntry,
            measurementSession = measurementSession,
            initialTaskMeta = taskMeta,
            initialPlatenId = platenName,
            initialItemId = chosenItemName,
            initialUsePreviousSaveData = navigateToCorrectiveActions,
            unnamedActionNode = actionNode,
            unnamedActionIngredient = actionToUpdate,
            valueDistance = { a, b -> abs(b - a) },
            ingredientMin = phMin,
            ingredientMax = phMax,
            initialValue = 7f,
            formatTimerValue = { PHFormatter(2).formatLiveView(it) },
            formatRange = { min, max -> RangeUtils.range(min, max, 2, getString(R.string.s__s)) },
            intersectRange = hasIntersection(phMin, phMax, 6f, 8f),
            continueAction = false,
        )

        // Feedbacks react to state changes and feed events back into reduce on the main thread. In
        // this list, saving is wired in directly rather than through a shared helper.
        val system = Observables.system(
            state,
            BlePopUpMeasureState.Companion::reduce,
            AndroidSchedulers.mainThread(),
            listOf(
                bindBlePHInMeasure(turnOffLaserWhenDone),

                monitorBlePHFeedback(),
                showLiveMeasurementLayout(activity, placeLiveLayout, removeLiveLayout),
                waitThenDismissLiveMeasurementDialog(),
                showIsProbeInsertedConfirmationDialog(),

                saveMeasurementFeedback(),
            )
        )
                .collectData { it.flowOutput.getAsOptional() }
                .distinctUntilChanged()
                .replayingShare()
                .take(1)

        // take(1) completes the stream after the first distinct output, and that completion
        // disposes the system and its feedbacks. replayingShare lets several subscribers share one
        // run and replays the last output to late subscribers.
        return system
    }

    /**
     * Create the Rx data flow for the BLE temperature measure flow.
     */
    fun createBleTempMeasureFlow(
            activity: FragmentActivity,
            measurementLogEntry: MeasurementLogEntry,
            measurementSession: MeasurementSession?,
            taskMeta: TaskMeta? = null,
            turnOffLaserWhenDone: Boolean,
            navigateToCorrectiveActions: Boolean,
            actionNode: ActionNode,
            actionToUpdate: Action?,
            wasAutomaticallyTriggered: Boolean,
            platenName: String?,
            chosenItemName: String?,
            placeLiveLayout: (LiveMeasureView) -> Unit,
            removeLiveLayout: (view: RelativeLayout) -> Unit,
    ): Observable<BlePopUpOutput> {
        // Branch limits are numbers wrapped into Temperature via Float. Without an in-range
        // branch, the program's own maxTemperature is used, with no clamping as in the pH flow.
        val maxValue = actionNode.branches.firstOrNull { it.inRange == true }?.max?.let { Temperature(it.toFloat()) } ?: measurementLogEntry.measurementProgram.maxTemperature
        // The minimum uses the same branch as the maximum, so both bounds come from one source
        // unless only one of them is set on that branch.
        val minValue = actionNode.branches.firstOrNull { it.inRange == true }?.min?.let { Temperature(it.toFloat()) } ?: measurementLogEntry.measurementProgram.minTemperature

        // Distance is measured on Celsius values, so readings in any display scale compare
        // consistently. The start value is Temperature.ambient instead of a fixed number.
        // continueAction follows wasAutomaticallyTriggered.
        val state = BlePopUpMeasureState.initial(
            measurementLogEntry = measurementLogEntry,
            measurementSession = measurementSession,
            initialTaskMeta = taskMeta,
            initialPlatenId = platenName,
            initialItemId = chosenItemName,
            initialUsePreviousSaveData = navigateToCorrectiveActions,
            unnamedActionNode = actionNode,
            unnamedActionIngredient = actionToUpdate,
            valueDistance = { t1, t2 -> abs((t1 - t2).celciusValue) },
            ingredientMin = minValue,
            ingredientMax = maxValue,
            initialValue = Temperature.ambient,
            formatTimerValue = { t -> TemperatureFormatter(1, TemperatureScale.scaleDefault()).format(t) },
            formatRange = { minTemp, maxTemp -> RangeUtils.range(minTemp, maxTemp, getString(R.string.s__s)) },
            intersectRange = hasIntersection(minValue.celciusValue, maxValue.celciusValue, 10f, 30f),
            continueAction = wasAutomaticallyTriggered,
        )

        // The temperature flow adds power-button detection and takes its live-layout feedbacks
        // from commonBleMeasureFeedbacks. The same collect, distinct, share and take(1) chain as
        // the pH flow limits it to one output.
        val system = Observables.system(
            state,
            BlePopUpMeasureState.Companion::reduce,
            AndroidSchedulers.mainThread(),
            listOf(
                bindBleTempInMeasure(turnOffLaserWhenDone),

                monitorBleTempFeedback(),
                detectPowerButtonPressFeedback(),
            ) + commonBleMeasureFeedbacks(
                activity,
                placeLiveLayout,
                removeLiveLayout
            )
        )
                .collectData { it.flowOutput.getAsOptional() }
                .distinctUntilChanged()
                .replayingShare()
                .take(1)

        // The caller receives the shared single-output stream. The system only starts running once
        // something subscribes to it.
        return system
    }
}
