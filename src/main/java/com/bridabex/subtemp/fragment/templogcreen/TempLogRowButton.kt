package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

/**
 * One cell of a temp log row: a measurement's value, a cooked amount or platen, a button that
 * starts a measurement or a cooked-amount entry, or the button that cancels the measurement under
 * way.
 */
sealed class TempLogRowButton {

    /**
     * A text cell. [onClick] gives the event of a tap, [onSecondaryClick] the route that opens the
     * measurements behind the cell; a session that still needs a corrective action is framed.
     */
    data class Text(
        val text: String,
        val textColorId: Int,
        val onClick: (() -> TempLogEvent?)? = null,
        val onSecondaryClick: () -> TempLogRoute? = { null },
        val requiresAction: Boolean = false,
    ) : TempLogRowButton() {
        val color: Int get() = textColorId
        val inProgress: Boolean get() = requiresAction
        val measureEvent: (() -> TempLogEvent?)? get() = onClick
        fun route(): TempLogRoute? = onSecondaryClick()
    }

    /** Asks for the cooked amount of a session (or of a new one). */
    data class Cook(val onClick: () -> TempLogEvent) : TempLogRowButton() {
        fun measureEvent(): TempLogEvent = onClick()
    }

    /** Shown on the cell whose measurement is under way. */
    object Cancel : TempLogRowButton()

    /**
     * Starts a measurement: on this screen (by event) when the store measures without a picture,
     * else on the measure screen (by route).
     */
    data class Measure(
        val measurementLogEntry: MeasurementLogEntry,
        val measurementSession: MeasurementSession?,
        val taskMeta: TaskMeta?,
        val withoutPicture: Boolean,
    ) : TempLogRowButton() {
        fun route(): TempLogRoute? = if (withoutPicture) null else TempLogRoute.GoToMeasure(measurementLogEntry, measurementSession)

        fun measureEvent(): TempLogEvent? = if (withoutPicture) {
            TempLogEvent.Measure(measurementLogEntry, measurementSession, taskMeta)
        } else {
            null
        }
    }

    companion object {
        /** A cell that can't be measured (an interval that is over, or no entry). */
        val notAvailable: TempLogRowButton = Text("-", R.color.grey_1)

        /** A blank cell that pads a row to three columns. */
        val empty: TempLogRowButton = Text("", R.color.black)

        /**
         * The cancel button on the cell being measured (same entry, and same session or both
         * without one), else a measure button.
         */
        fun measure(
            measurementLogEntry: MeasurementLogEntry,
            measurementSession: MeasurementSession?,
            taskMeta: TaskMeta?,
            measuringEntryId: String?,
            measuringSessionId: String?,
            withoutPicture: Boolean,
        ): TempLogRowButton =
            if (measuringEntryId == measurementLogEntry.id && measuringSessionId == measurementSession?.id) {
                Cancel
            } else {
                Measure(measurementLogEntry, measurementSession, taskMeta, withoutPicture)
            }
    }
}
