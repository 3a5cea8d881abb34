/*
 * Exercises Api and GoApi calls against a seeded MakerServer, which startPortalServer starts on a
 * free port. Each test first logs in as TERMINAL-1, and the server is stopped after each test. The
 * expected keys, names and tags come from the seed's contents: equipment types, the walk-in unit,
 * settings, tasks and the rec-1 recurrence.
 */
package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.useCase.LoginUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

/** The portal calls that edit the terminal's store, against the local server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreConfigApiTest {
    private lateinit var server: MakerServer

    @Before
    fun setUp() {
        // Must run before onTerminal and login, because it points the app at the new server's port
        // and clears the database and token left behind by earlier tests.
        server = startPortalServer()
        onTerminal("TERMINAL-1")
        // await keeps idling the main looper until the login callback fires, for up to ten
        // seconds. The login result itself is not checked here.
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun equipmentUnitIsAddedRenamedOnlyToAFreeNameAndDeleted() = runBlocking {
        val api = Api()
        assertEquals(listOf("cooler", "hot-hold"), (api.getEquipmentTypes() as ApiResult.Success).obj.map { it.key })
        // A new unit gets a key. Posting the same type again with a name that differs only in case
        // returns a null key, so the server treats the two names as equal.
        val key = api.postEquipmentUnit(EquipmentUnitBody("cooler", "Prep fridge"))!!.results.key
        assertNotNull(key)
        assertNull(api.postEquipmentUnit(EquipmentUnitBody("cooler", "prep fridge"))!!.results.key)
        // Renaming to "Walk-in cooler" is expected to fail as a name already taken, while a free
        // name succeeds.
        assertTrue(api.editEquipmentUnit(EditEquipmentUnitBody("Walk-in cooler", Clock.System.now()), key!!) is ApiResult.Failure)
        assertEquals(ApiResult.Success(Unit), api.editEquipmentUnit(EditEquipmentUnitBody("Line fridge", Clock.System.now()), key))
        assertEquals(ApiResult.Success(Unit), api.deleteEquipmentUnit(key))
        // Deleting the same key a second time fails, so repeated deletes are reported rather than
        // ignored.
        assertTrue(api.deleteEquipmentUnit(key) is ApiResult.Failure)
    }

    @Test
    fun sensorIsLinkedOnceAndUnlinked() = runBlocking {
        val api = Api()
        val linked = api.postEquipmentUnitSensor(EquipmentUnitSensorBody("walk-in", "AA-BB", 1))!!.results.key
        assertNotNull(linked)
        // Linking the same EUI to the same unit again returns a null key. GoApi reports the EUI as
        // linked for location 1001 until the unit sensor is deleted.
        assertNull(api.postEquipmentUnitSensor(EquipmentUnitSensorBody("walk-in", "AA-BB", 1))!!.results.key)
        assertEquals(true, GoApi().sensorLinkingStatus("1001", "AA-BB")!!.alreadyLinked)
        assertEquals(ApiResult.Success(Unit), api.deleteEquipmentUnitSensor(linked!!))
        assertEquals(false, GoApi().sensorLinkingStatus("1001", "AA-BB")!!.alreadyLinked)
    }

    @Test
    fun containerChangesAreAddedUnlessOutdatedOrConflicting() = runBlocking {
        val old = Instant.parse("2020-01-01T00:00:00Z")
        val now = Clock.System.now()
        // Three changes for lettuce are sent. A new name with the current timestamp is added, a
        // change carrying an old timestamp is reported as outdated, and "tub", whose name the seed
        // already uses, comes back as conflicted.
        val results = (Api().syncIngredientsContainers(SyncIngredientsContainersRequest(listOf(
            SyncIngredientsContainersRequest.ContainerJson("bowl", "Bowl", false, now, "lettuce"),
            SyncIngredientsContainersRequest.ContainerJson("lettuce-tub", "Big tub", false, old, "lettuce"),
            SyncIngredientsContainersRequest.ContainerJson("bin", "tub", false, now, "lettuce"),
        ))) as ApiResult.Success).obj.results
        assertEquals(listOf("bowl"), results.addedItems.map { it.key })
        assertEquals(listOf("lettuce-tub"), results.outdatedItems.map { it.key })
        assertEquals(listOf("bin"), results.conflictedItems.map { it.key })
    }

    @Test
    fun configSyncSendsOnlyRowsChangedSinceTheETag() = runBlocking {
        val api = Api()
        // Each sync call returns an ETag paired with its results; "0" asks for everything.
        val (settingsTag, settings) = api.syncQuerySetting("0")!!
        assertEquals(listOf("morning", "evening"), settings.results.timeIntervals.map { it.key })
        val (tag, all) = api.syncQueryTemp("0")!!
        assertEquals(listOf("cooler-check", "lettuce-check", "chicken-check"), all.results.tasks.map { it.key })
        // Querying with the returned tag yields empty results when nothing has changed since that
        // tag.
        assertEquals(api.syncQueryTemp(tag!!)!!.second.results, SyncQueryTempResults())

        // Editing walk-in after the tag makes only that unit show up in the next delta, with its
        // new name and no tasks. The settings tag from a fresh full query stays the same, since no
        // setting was touched.
        api.editEquipmentUnit(EditEquipmentUnitBody("Big walk-in", Clock.System.now()), "walk-in")
        val changed = api.syncQueryTemp(tag)!!.second.results
        assertEquals(listOf("Big walk-in"), changed.equipmentUnits.map { it.name })
        assertTrue(changed.tasks.isEmpty())
        assertEquals(settingsTag, api.syncQuerySetting("0")!!.first)
    }

    @Test
    fun recurrenceRepeatingAnotherOfItsTaskIsRefused() = runBlocking {
        // Builds a one-item request for recurrence rec-1 of cooler-check. Only the day-of-week
        // field of the cron differs between the two calls.
        val request = { cron: String ->
            UpdateTaskRecurrencesRequest(listOf(UpdateTaskRecurrenceRequestJson("rec-1", "cooler-check", "weekly", cron)))
        }
        // The call succeeds either way. A Thursday schedule is expected to repeat another
        // recurrence of the same task, so it is listed in failedTaskRecurrences with code 6220. A
        // Tuesday schedule saves with no failures.
        val duplicate = Api().updateTaskRecurrences(request("0 0 8 ? * THU")) as ApiResult.Success
        assertEquals(listOf(6220), duplicate.obj.failedTaskRecurrences.map { it.errorCode })
        val moved = Api().updateTaskRecurrences(request("0 0 8 ? * TUE")) as ApiResult.Success
        assertTrue(moved.obj.failedTaskRecurrences.isEmpty())
    }
}
