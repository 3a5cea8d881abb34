/*
 * Checks, against the real database under Robolectric, that switching one weekday of a session off
 * outside login mode stores only that day's flag and reports the change through
 * Dependencies.saveStoreSettingsNeeded exactly once with a store-specific reason. The session is
 * inserted enabled on all seven days, the use case edits one day, and the test then reads the
 * result back through both query methods.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class TempingSessionsUseCaseTest {
    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    @Test
    fun daysEditedOutsideLoginModeAreStoredAndFlagTheSettings() = runBlocking {
        platformContext = RuntimeEnvironment.getApplication()
        // With login mode off, the edit is expected to flag the store settings; the lambda keeps
        // every reason string so both the text and the count can be checked.
        Dependencies.isNomeLoginMode.value = false
        val reasons = mutableListOf<String>()
        Dependencies.saveStoreSettingsNeeded = { reasons += it }
        val lunch = EntityId("lunch", "7")
        // Lunch starts enabled on days 0 through 6, so the single edit below changes only day 1.
        database.tempSessionQueries.insert(TempSession(lunch, "lunch", "7", "Lunch", "L", "11:00:00", "14:00:00", 1, true))
        (0..6).forEach { database.tempSessionDaysQueries.insert(TempSessionDays(lunch, it, true, "7")) }

        val result = TempingSessionsUseCase.enableDisableTempSessions(listOf(TempSessionDays(lunch, 1, false, "7")), "7")

        assertEquals(ApiResult.Success(Unit), result)
        assertFalse(TempingSessionsUseCase.isSessionEnabledInDay("7", "lunch", 1))
        assertTrue(TempingSessionsUseCase.isSessionEnabledInDay("7", "lunch", 2))
        // Disabling lunch on day 1 does not remove it from that day's session list; only its
        // enabled flag changes.
        assertEquals(listOf("lunch"), TempingSessionsUseCase.getTempSessionsForDay("7", 1).map { it.key })
        assertEquals(listOf("Modified time Intervals for Store: 7"), reasons)
    }
}
