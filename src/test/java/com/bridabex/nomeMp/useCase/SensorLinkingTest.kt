/*
 * Exercises EquipmentUseCase.linkSensor and unlinkSensor in both modes. Outside portal login,
 * refusals come from the local sensor table, or from the server's answer naming the unit and store
 * when the sensor is linked in another store. In portal login a link is posted to the server,
 * which assigns the key stored locally, and an unlink removes the sensor locally and from the
 * server's data. tearDown turns login mode off again because Dependencies is shared across tests.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.gotemp360.cooler
import com.bridabex.subtemp.gotemp360.sensorOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

/** Linking a sensor: refused when the store or the server already has the EUI linked; in portal login the unit sensor is posted. */
@RunWith(RobolectricTestRunner::class)
class SensorLinkingTest {
    private val server = startPortalServer()

    @After
    fun tearDown() {
        server.stop()
        Dependencies.isNomeLoginMode.value = false
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun aSensorAlreadyLinkedHereOrElsewhereIsRefusedWithWhereItIs() = runBlocking {
        Dependencies.isNomeLoginMode.value = false
        onTerminal("T-1")
        // Links E1 to the cooler unit locally. A second link to the same unit, or to another unit
        // of the store, is then refused with different messages.
        getDatabase().sensorQueries.insert(sensorOf(cooler, "E1"))
        // Another unit of the same store, differing from cooler only by key.
        val otherUnit = cooler.copy(id = cooler.id.copy(key = "reach-in"))

        assertEquals(ApiResult.Failure("This sensor is already linked to this equipment."), EquipmentUseCase.linkSensor("1002", "E1", cooler))
        assertEquals(ApiResult.Failure("This sensor is already linked to an equipment in your store."), EquipmentUseCase.linkSensor("1002", "E1", otherUnit))
        // the seed's sensor of store 1002, asked from store 1001 of the same account
        assertEquals(ApiResult.Failure("This sensor is already linked to Reach-in freezer in store 1002."),
            EquipmentUseCase.linkSensor("1001", "00-11-22-33-44-55-66-77", cooler))
    }

    @Test
    fun inPortalLoginALinkPostsTheUnitSensorUnderTheServersKeyAndAnUnlinkDeletesIt() = runBlocking {
        onTerminal("TERMINAL-1")
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        Dependencies.isNomeLoginMode.value = true

        assertEquals(ApiResult.Success(Unit), EquipmentUseCase.linkSensor("1001", "AABBCCDDEEFF0011", cooler))
        // Finds the sensor the server recorded for the EUI. Its unit key must be walk-in, and its
        // key must match the one saved locally.
        val posted = server.data().getAsJsonArray("sensors").map { it.asJsonObject }.single { it["eui"].asString == "AABBCCDDEEFF0011" }
        assertEquals(listOf("walk-in", posted["key"].asString), listOf(posted["equipmentTypeUnitKey"].asString, EquipmentUseCase.loadSensors("1001").single().key))

        assertEquals(ApiResult.Success(Unit), EquipmentUseCase.unlinkSensor("1001", "AABBCCDDEEFF0011"))
        assertEquals(emptyList<Any>(), EquipmentUseCase.loadSensors("1001"))
        assertTrue(server.data().getAsJsonArray("sensors").none { it.asJsonObject["eui"].asString == "AABBCCDDEEFF0011" })
    }
}
