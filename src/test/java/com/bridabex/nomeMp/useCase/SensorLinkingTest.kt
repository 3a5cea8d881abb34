package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.gotemp360.cooler
import com.bridabex.subtemp.gotemp360.sensorOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

/** Linking a sensor outside portal login: refused when the store or the server already has the EUI linked. */
@RunWith(RobolectricTestRunner::class)
class SensorLinkingTest {
    private val server = startPortalServer()

    @After
    fun tearDown() {
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun aSensorAlreadyLinkedHereOrElsewhereIsRefusedWithWhereItIs() = runBlocking {
        Dependencies.isNomeLoginMode.value = false
        onTerminal("T-1")
        getDatabase().sensorQueries.insert(sensorOf(cooler, "E1"))
        val otherUnit = cooler.copy(id = cooler.id.copy(key = "reach-in"))

        assertEquals(ApiResult.Failure("This sensor is already linked to this equipment."), EquipmentUseCase.linkSensor("1002", "E1", cooler))
        assertEquals(ApiResult.Failure("This sensor is already linked to an equipment in your store."), EquipmentUseCase.linkSensor("1002", "E1", otherUnit))
        // the seed's sensor of store 1002, asked from store 1001 of the same account
        assertEquals(ApiResult.Failure("This sensor is already linked to Reach-in freezer in store 1002."),
            EquipmentUseCase.linkSensor("1001", "00-11-22-33-44-55-66-77", cooler))
    }
}
