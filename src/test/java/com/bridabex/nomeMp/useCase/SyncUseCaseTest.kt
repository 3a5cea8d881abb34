/*
 * Runs sync for location 1001 after a portal login and checks what lands in the local database:
 * the query-temp ETag, the checklists, and the sessions of recurrence rec-1. It then shows the
 * ETag at work. A local change to a task the portal has not changed survives an incremental sync
 * and is overwritten by a full one.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class SyncUseCaseTest {
    private val server = startPortalServer()

    @After
    fun stop() {
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    /**
     * The cooler-check task of location 1001; single() fails if the sync stored none or more than
     * one.
     */
    private fun task() = TaskUseCase.loadTaskMetas("1001", setOf("cooler-check")).single()

    @Test
    fun configSyncStoresSettingsAndTemplatesAndThenAsksOnlyForChangesSinceItsETag() = runBlocking {
        onTerminal("TERMINAL-1")
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        val results = mutableListOf<ApiResult<Boolean, String>>()

        sync("1001", true) { results += it }

        assertNotNull(NomeMpSettings.getPortalQueryTempSyncEtag("1001"))
        assertEquals(listOf("daily", "weekly"), TaskUseCase.loadChecklists("1001").map { it.key }.sorted())
        assertEquals(listOf("morning"), database.taskMetaRecurrenceQueries
            .tempSessionsForSchedules(listOf(EntityId("rec-1", "1001"))).executeAsList().map { it.key })

        // A row the portal has not changed since the ETag is not sent again; a full reload sends it.
        TaskUseCase.enableDisableTaskMeta(task(), false)
        sync("1001", false) { results += it }
        assertFalse(task().isEnabled)
        sync("1001", true) { results += it }
        assertTrue(task().isEnabled)
        // Each of the three syncs must report Success(true) through its callback.
        assertEquals(List(3) { ApiResult.Success(true) }, results)
    }
}
