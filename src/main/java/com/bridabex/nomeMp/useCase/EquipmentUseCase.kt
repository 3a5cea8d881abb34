/*
 * Manages a store's equipment types, equipment units and the sensors linked to them, and keeps the
 * local database in step with the chosen mode. When Dependencies.isNomeLoginMode is on, each
 * change goes to the remote Api first, and the database is touched only after the server accepts
 * it. Otherwise changes are written only locally, and saveStoreSettingsNeeded is called so the
 * store settings get saved. Every suspend method runs in useCaseContext and returns an ApiResult
 * whose error is a String, while the plain load functions read the database directly. Disabling a
 * type also deletes the sensors attached to that type's units.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.EditEquipmentUnitBody
import com.bridabex.nomeMp.api.EnableDisableEquipmentRequest
import com.bridabex.nomeMp.api.EquipmentUnitBody
import com.bridabex.nomeMp.api.EquipmentUnitSensorBody
import com.bridabex.nomeMp.api.GoApi
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.nomeMp.utils.datetime.clock
import com.bridabex.nomeMp.utils.uuid
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import kotlinx.datetime.Clock
import result.ApiResult

/**
 * Stateless singleton; all shared state lives in the database and in Dependencies.
 */
object EquipmentUseCase {

    // get list of EquipmentTypes
    suspend fun getEquipmentTypesMaster(
        storeNumber: String
    ): ApiResult<List<EquipmentType>, String> = useCaseContext {
        // Outside login mode the types come from the local database for this store; in login mode
        // they are fetched from the server and returned without being stored here.
        if (!Dependencies.isNomeLoginMode.value) {
            ApiResult.Success(loadEquipmentTypes(storeNumber))
        } else {
            val result = Api().getEquipmentTypes()
            return@useCaseContext if (result is ApiResult.Success) {
                val equipmentTypes = mutableListOf<EquipmentType>()
                result.obj.forEach {
                    // Each remote type gets an id built from its key and the store number, and the
                    // fields absent from the response get fixed defaults: no supported sensor type
                    // ids, zero temperatures, enabled and no image.
                    val equipmentType = EquipmentType(
                        id = EntityId(it.key, storeNumber),
                        key = it.key,
                        storeKey = storeNumber,
                        name = it.name,
                        supportedSensorTypeIds = "",
                        isSenseSupported = it.isSenseSupported,
                        description = it.description,
                        minTemperature = 0f,
                        maxTemperature = 0f,
                        isEnabled = true,
                        inactivityPeriodInMins = it.inactivityPeriodInMins,
                        imageName = null
                    )
                    equipmentTypes += equipmentType
                }
                ApiResult.Success(equipmentTypes)
            } else {
                // Any server error is replaced by this fixed message, so the caller never sees the
                // remote detail.
                ApiResult.Failure("Failed to load equipment types")
            }
        }
    }

    // enable or disable an equipment type
    suspend fun enableDisableEquipmentType(
        isEnabled: Boolean,
        equipmentTypeId: EntityId
    ) = useCaseContext {
        // Exactly one of the two lists holds the id, so isEnabled = false gives enabled [] and
        // disabled [id].
        val enabledIds = if (isEnabled) listOf(equipmentTypeId) else listOf()
        val disabledIds = if (isEnabled) listOf() else listOf(equipmentTypeId)
        enableDisableEquipmentTypes(enabledIds, disabledIds)
    }
    // enable or disable the given equipment types
    suspend fun enableDisableEquipmentTypes(
        enabledEquipmentIds: List<EntityId>,
        disabledEquipmentIds: List<EntityId>
    ): ApiResult<Unit, String> = useCaseContext {
        // In login mode the server gets only the keys and is called before any local write, so a
        // failure returns with the database left as it was.
        if (Dependencies.isNomeLoginMode.value) {
            val enableDisableRequest = EnableDisableEquipmentRequest(
                enabledEquipmentTypes = enabledEquipmentIds.map { it.key },
                disabledEquipmentTypes = disabledEquipmentIds.map { it.key }
            )
            val result = Api().enableDisableEquipment(enableDisableRequest)
            if (result is ApiResult.Failure)
                return@useCaseContext ApiResult.Failure("Failed to enable/disable equipment")
        }
        // The local enabled flags are updated in both modes, once the server step, if any, has
        // succeeded.
        enabledEquipmentIds.forEach {
            database.equipmentTypeQueries.updateEnableDisable(true, it)
        }
        disabledEquipmentIds.forEach {
            database.equipmentTypeQueries.updateEnableDisable(false, it)

        }
        // Only the local mode needs the settings save flagged; in login mode the server already
        // holds the change.
        if (!Dependencies.isNomeLoginMode.value)
            Dependencies.saveStoreSettingsNeeded("Equipment enable/disable changed")

        // remove linked sensors from disabled equipment types
        // collect sensors to delete
        val sensorsToDelete = mutableListOf<Sensor>()
        // Sensors are found through the units of each disabled type and removed only from the
        // local database, with no Api call for them; the units themselves stay.
        disabledEquipmentIds.forEach {
            val sensors = equipmentTypeSensors(it)
            sensorsToDelete += sensors
        }
        sensorsToDelete.forEach { sensor ->
            database.sensorQueries.deleteSensor(sensor.id)
        }
        ApiResult.Success(Unit)
    }
    // get all equipment of an equipment type
    fun loadEquipmentUnitsForType(equipmentTypeId: EntityId) =
        database.equipmentQueries.selectForEquipmentType(equipmentTypeId).executeAsList()

    // add a new equipment unit
    suspend fun addEquipmentUnit(storeNumber: String, name: String, equipmentTypeId: EntityId) =
        useCaseContext {
            // Outside login mode a fresh UUID is the key; in login mode the server assigns it, and
            // a null response or a null key ends with a Failure before anything is inserted.
            val uniqueId = if (!Dependencies.isNomeLoginMode.value) {
                // not in login mode - use a UUID
                uuid()
            } else {
                val response = Api().postEquipmentUnit(EquipmentUnitBody(equipmentTypeId.key, name))
                    ?: return@useCaseContext ApiResult.Failure("Failed to add unit.")
                response.results.key ?: return@useCaseContext ApiResult.Failure(response.message)
            }
            // In login mode the unique key is the server key; otherwise it joins the type key and
            // the UUID with @, so type key "fridge" and UUID "abc" give "fridge@abc".
            val uniqueEquipmentKey = if (Dependencies.isNomeLoginMode.value) uniqueId else "${equipmentTypeId.key}@$uniqueId"
            // The id pairs the new key with the store number, so the same key in two stores gives
            // two different ids.
            val equipment = Equipment(
                id = EntityId(uniqueId, storeNumber),
                key = uniqueId,
                storeKey = storeNumber,
                name = name,
                uniqueKey = uniqueEquipmentKey,
                equipmentTypeId = equipmentTypeId,
                syncStatus = 1000
            )
            // add equipment to Equipment table
            database.equipmentQueries.insert(equipment)
            if (!Dependencies.isNomeLoginMode.value) Dependencies.saveStoreSettingsNeeded("Equipment unit ${equipmentTypeId.key} added")
            ApiResult.Success(equipment)
        }
    // delete equipment unit
    suspend fun deleteEquipmentUnit(equipment: Equipment): ApiResult<Unit, String> = useCaseContext {
        // In login mode a server failure is returned unchanged and the local row is kept;
        // otherwise the save is flagged before the local delete.
        if (!Dependencies.isNomeLoginMode.value) {
            Dependencies.saveStoreSettingsNeeded("Equipment ${equipment.key} deleted")
        } else {
            val response = Api().deleteEquipmentUnit(equipment.key)
            if (response is ApiResult.Failure)
                return@useCaseContext response
        }
        database.equipmentQueries.deleteEquipment(equipment.id)
        ApiResult.Success(Unit)
    }
    // update equipment unit name
    suspend fun updateEquipmentUnitName(equipment: Equipment, newName: String
    ): ApiResult<Equipment, String> = useCaseContext {
        if (!Dependencies.isNomeLoginMode.value) {
            Dependencies.saveStoreSettingsNeeded("Equipment name $newName updated")
        } else {
            // The server gets the new name with the current time from clock, and its error text is
            // passed back as is.
            val result = Api().editEquipmentUnit(EditEquipmentUnitBody(name = newName, updatedOn = clock.now()), equipment.key)
            if (result is ApiResult.Failure)
                return@useCaseContext ApiResult.Failure(result.error)
        }
        // The caller's object keeps its old name; only the returned copy and the stored row carry
        // the new one.
        val updatedEquipment = equipment.copy(name = newName)
        database.equipmentQueries.updateName(newName, updatedEquipment.id)
        ApiResult.Success(updatedEquipment)
    }

    // Sensors
    // link sensor to equipment
    suspend fun linkSensor(storeNumber: String,
                            EUI: String,
                            equipmentWithType: EquipmentWithType
    ): ApiResult<Unit, String> = useCaseContext {
        // make sure this sensor isn't already linked to this equipment in this store
        val sensorLinkedToEquipment =
            database.sensorQueries.selectSensorWithEUI(storeNumber, EUI).executeAsOneOrNull()
        // This local check runs in both modes: any sensor with this EUI already in the store
        // blocks the link, and the message tells whether it sits on this unit or on another.
        if (sensorLinkedToEquipment != null) {
            return@useCaseContext if (sensorLinkedToEquipment.equipmentId == equipmentWithType.id)
                ApiResult.Failure("This sensor is already linked to this equipment.")
            else ApiResult.Failure("This sensor is already linked to an equipment in your store.")
        }
        // Outside login mode GoApi is asked whether the EUI is linked in any store, and a null
        // response is treated as a linking error.
        if (!Dependencies.isNomeLoginMode.value) {
            val response = GoApi().sensorLinkingStatus(storeNumber, EUI)
            return@useCaseContext if (response != null) {
                if (response.alreadyLinked) {
                    // Missing names from the status response fall back to a generic wording, and a
                    // missing store number is described as another store.
                    val equipmentName = response.equipmentName ?: "an equipment"
                    val storeNum = response.storeNumber
                    if (storeNum != null) {
                        ApiResult.Failure("This sensor is already linked to $equipmentName in store $storeNum.")
                    } else {
                        ApiResult.Failure("This sensor is already linked to $equipmentName in another store.")
                    }
                } else {
                    // insert sensor
                    val sensorType = SensorType.laird
                    // In local mode the EUI itself is the sensor key and the type is always laird,
                    // so the id is EUI plus store number.
                    val sensor = Sensor(
                        id = EntityId(EUI, storeNumber),
                        key = EUI, // sensor EUI is its unique key
                        storeKey = storeNumber,
                        sensorEUI = EUI,
                        sensorType = sensorType,
                        displayName = sensorType.name,
                        createdAt = Clock.System.now(),
                        equipmentId = equipmentWithType.id
                    )
                    database.sensorQueries.insert(sensor)
                    Dependencies.saveStoreSettingsNeeded("New sensor linked: $EUI")
                    ApiResult.Success(Unit)
                }
            } else {
                ApiResult.Failure("Error linking sensor")
            }
        }
        // Login mode: the server creates the link, and its returned key, not the EUI, becomes the
        // local sensor key and id.
        return@useCaseContext when (val response =
            Api().postEquipmentUnitSensor(
                EquipmentUnitSensorBody(
                    equipmentTypeUnitKey = equipmentWithType.key,
                    sensorEui = EUI,
                    sensorType = SensorType.laird.id.toInt()
                )
            )) {
            // A null response means the request itself failed; nothing is stored.
            null -> ApiResult.Failure("Failed to link sensor.")

            else -> {
                val sensorKey = response.results.key
                if (sensorKey != null) {
                    val sensorType = SensorType.laird
                    val sensor = Sensor(
                        id = EntityId(sensorKey, storeNumber),
                        key = sensorKey,
                        storeKey = storeNumber,
                        sensorEUI = EUI,
                        sensorType = sensorType,
                        displayName = sensorType.name,
                        createdAt = Clock.System.now(),
                        equipmentId = equipmentWithType.id
                    )
                    database.sensorQueries.insert(sensor)
                    ApiResult.Success(Unit)
                } else {
                    // The server answered without a key, so its message is returned as the error
                    // and no row is inserted.
                    ApiResult.Failure(response.message)
                }
            }
        }
    }
    // unlink sensor from equipment
    suspend fun unlinkSensor(storeNumber: String, EUI: String): ApiResult<Unit, String> =
        useCaseContext {
            // An EUI with no local link is treated as success with no change, so unlinking twice
            // does not fail.
            val linkedSensor = database.sensorQueries.selectSensorWithEUI(storeNumber, EUI).executeAsOneOrNull()
            if (linkedSensor != null) {
                if (!Dependencies.isNomeLoginMode.value) {
                    Dependencies.saveStoreSettingsNeeded("Unlinked sensor: $EUI ")
                } else {
                    // The stored key is used for the remote delete, which in login mode is the
                    // server key; on failure the local row is kept.
                    val result = Api().deleteEquipmentUnitSensor(linkedSensor.key)
                    if (result is ApiResult.Failure)
                        return@useCaseContext result
                }
                database.sensorQueries.deleteSensor(linkedSensor.id)
            }
            ApiResult.Success(Unit)
        }

    /**
     * Returns null when no type has this id.
     */
    fun loadEquipmentType(equipmentTypeId: EntityId) =
        database.equipmentTypeQueries.select(equipmentTypeId).executeAsOneOrNull()

    fun loadEquipmentTypes(storeNumber: String) =
        database.equipmentTypeQueries.selectForStores(storeNumber).executeAsList()

    // get equipment that supports sensors
    fun loadEquipmentSupportingSensors(storeNumber: String) =
        database.equipmentWithTypeQueries.select(storeNumber).executeAsList().filter { it.isSenseSupported }


    // get list of all sensors in a store
    fun loadSensors(storeNumber: String) =
        database.sensorQueries.selectSensor(storeNumber).executeAsList()

    // get sensors for an equipment type
    fun equipmentTypeSensors(equipmentTypeId: EntityId) : List<Sensor> {
        // Runs one query for the units and then one per unit for its sensors, returning an empty
        // list when the type has no units.
        val equipment =
            database.equipmentQueries.selectForEquipmentType(equipmentTypeId).executeAsList()
        val sensorsList = mutableListOf<Sensor>()
        equipment.forEach {
            val sensors =
                database.sensorQueries.selectWithEquipmentId(it.id).executeAsList()
            sensorsList.addAll(sensors)
        }
        return sensorsList
    }
    // get sensors for an equipment unit
    fun equipmentUnitSensors(equipmentUnitId: EntityId) : List<Sensor> {
        // Only the sensors whose equipmentId equals this unit's id; an empty list if none are
        // linked.
        return database.sensorQueries.selectWithEquipmentId(equipmentUnitId).executeAsList()
    }


}
