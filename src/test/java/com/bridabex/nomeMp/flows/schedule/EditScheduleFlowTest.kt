/*
 * Steps the schedule-editing flow with events and checks EditScheduleViewModel: how each session
 * day is shown, which taps count as changes, and when Done can be pressed.
 */
package com.bridabex.nomeMp.flows.schedule

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.feedbacktree.flow.core.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EditScheduleFlowTest {
    private val lunch = EntityId("lunch", "7")

    private fun EditScheduleState.after(vararg events: EditScheduleEvent) =
        events.fold(this) { state, event -> (stepper(state, event) as Step.State).state }

    @Test
    fun tappedDaysFlipAndOnlyRealChangesAreSaved() {
        // Days 0 to 5 are loaded with only day 1 disabled. Day 6 has no row, so the view model
        // shows it as not available and gives it no click event.
        val loaded = initialState(EditScheduleInput("7")).after(EditScheduleEvent.Loaded(
            listOf(TempSession(lunch, "lunch", "7", "Lunch", "L", "11:00:00", "14:00:00", 1, true)),
            (0..5).map { TempSessionDays(lunch, it, it != 1, "7") },
        ))
        val row = EditScheduleViewModel(loaded) {}.tempSessionRows.single()
        assertEquals(listOf(DayState.Enabled, DayState.Disabled), row.days.take(2).map { it.dayState })
        assertEquals(DayState.NotAvailable to null, row.days[6].let { it.dayState to it.onClickDayEvent })

        // Day 1 is flipped once, so it counts as a change to enabled. Day 2 is flipped twice,
        // returning to its loaded value, so it is left out of changedDays.
        val edited = loaded.after(EditScheduleEvent.DayClicked("lunch", 1), EditScheduleEvent.DayClicked("lunch", 2),
            EditScheduleEvent.DayClicked("lunch", 2))
        assertEquals(listOf(TempSessionDays(lunch, 1, true, "7")), edited.changedDays)
        assertTrue(EditScheduleViewModel(edited) {}.doneButtonEditable)
        assertTrue(edited.after(EditScheduleEvent.DoneClicked).isSaving)
        // With no changes, Done stays disabled.
        assertFalse(EditScheduleViewModel(loaded) {}.doneButtonEditable)
    }
}
