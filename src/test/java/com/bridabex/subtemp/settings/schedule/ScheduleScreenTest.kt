/*
 * A Robolectric test runs the schedule editor over a database seeded with one Lunch session from
 * 11:00 to 14:00 and day rows 0 to 5, with day 1 turned off. Tapping day buttons on the session's
 * row changes its days; the action bar's right button turns on only once there is a change to
 * save, and tapping it saves the days and removes the fragment. tearDown removes the database data
 * after each test.
 */
package com.bridabex.subtemp.settings.schedule

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.useCase.TempingSessionsUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.nome.STORE
import com.bridabex.subtemp.nome.id
import com.bridabex.subtemp.nome.nomeTestSetup
import com.bridabex.subtemp.nome.rows
import com.bridabex.subtemp.nome.settle
import com.bridabex.subtemp.nome.show
import com.bridabex.subtemp.nome.text
import com.bridabex.subtemp.widget.ActionBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    @Before
    fun setUp() {
        nomeTestSetup()
        // id("lunch") gives the session its key, which the day rows below share.
        database.tempSessionQueries.insert(TempSession(id("lunch"), "lunch", STORE, "Lunch", "L", "11:00:00", "14:00:00", 0, true))
        // Lunch is offered Sunday to Friday, on Mondays off.
        (0..5).forEach { day -> database.tempSessionDaysQueries.insert(TempSessionDays(id("lunch"), day, day != 1, STORE)) }
    }

    @After fun tearDown() = DatabaseConfig.removeDataAndCloseDriver()

    @Test
    fun aTappedDayIsSavedByDoneWhichLeavesTheScreen() {
        val activity = show(EditScheduleFragment())
        val bar = activity.findViewById<ActionBar>(R.id.actionBar)
        val row = activity.findViewById<RecyclerView>(R.id.timeintervals_recycler_view).rows().single()
        assertEquals(listOf("Lunch", "11:00 - 14:00"), listOf(row.text(R.id.timeIntervalNameText), row.text(R.id.timeIntervalAliasText)))
        // With nothing changed there is nothing to save.
        assertFalse(bar.rightButton.isEnabled)

        // Saturday has no stored day row; tapping it does not enable saving.
        row.findViewById<Button>(R.id.saturdayButton).performClick()
        settle()
        assertFalse(bar.rightButton.isEnabled)
        // Turning Monday on is a real change, so saving becomes possible.
        row.findViewById<Button>(R.id.mondayButton).performClick()
        settle()
        assertTrue(bar.rightButton.isEnabled)
        bar.rightButton.performClick()
        // Waits until the save has removed the fragment.
        settle { activity.supportFragmentManager.fragments.isEmpty() }

        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        // Still six day rows, days 0 to 5, all enabled now that Monday is on; the Saturday tap
        // added no row.
        assertEquals(listOf(true, true, true, true, true, true), TempingSessionsUseCase.getTempSessionsDays(STORE).sortedBy { it.dayOfWeek }.map { it.isEnabled })
    }
}
