/*
 * Checks EquipmentUseCase.enableDisableEquipmentTypes on rows written straight into the local
 * database, outside portal login. For store 7 it inserts two enabled equipment types, each with
 * one unit and one sensor, then enables the oven type and disables the fridge type.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class EquipmentUseCaseTest {
    private val store = "7"
    private fun id(key: String) = EntityId(key, store)

    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    @Test
    fun disablingEquipmentTypesDropsTheSensorsOfTheirUnitsAndFlagsTheSettings() = runBlocking {
        platformContext = RuntimeEnvironment.getApplication()
        // No server is started here, so the change must complete using local data alone.
        Dependencies.isNomeLoginMode.value = false
        val reasons = mutableListOf<String>()
        // Records each reason passed to the store-settings callback, so the test can check how
        // many saves were requested and why.
        Dependencies.saveStoreSettingsNeeded = { reasons += it }
        listOf("fridge", "oven").forEach { type ->
            database.equipmentTypeQueries.insert(EquipmentType(id(type), type, store, type, "1", true, "", 0f, 5f, true, null, null))
            database.equipmentQueries.insert(Equipment(id("$type-1"), "$type-1", store, "$type 1", "$type@1", id(type), 0))
            database.sensorQueries.insert(Sensor(id("eui-$type"), "eui-$type", store, "eui-$type", SensorType.laird, "laird",
                Instant.fromEpochMilliseconds(0), id("$type-1")))
        }

        // The first list is enabled and the second disabled. Disabling the fridge type must mark
        // it not enabled and drop its unit's sensor, leaving only eui-oven. Exactly one settings
        // save must be requested.
        val result = EquipmentUseCase.enableDisableEquipmentTypes(listOf(id("oven")), listOf(id("fridge")))

        assertEquals(ApiResult.Success(Unit), result)
        assertFalse(EquipmentUseCase.loadEquipmentType(id("fridge"))!!.isEnabled)
        assertEquals(listOf("eui-oven"), EquipmentUseCase.loadSensors(store).map { it.sensorEUI })
        assertEquals(listOf("Equipment enable/disable changed"), reasons)
    }
}
