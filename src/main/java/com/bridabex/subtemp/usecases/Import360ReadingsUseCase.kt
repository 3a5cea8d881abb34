/*
 * Fetches a store's sensor readings on the IO scheduler, delivered on the main thread, and turns
 * each watched entry's freshest temperature into an action through ActionUseCase. The single-entry
 * path records on a given session or starts a new one. The start-of-log path keeps only entries
 * with a matching monitoring device and skips the request when the setting is off or no entry
 * qualifies. Each entry's outcome is collected in an Import360Result with a success or a reason,
 * so one entry's failure does not stop the others.
 */
package com.bridabex.subtemp.usecases

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.MonitoringDeviceDAO
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.extentions.nextActionNode
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.services.sense.SensorsReadings
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.getLoadSenseInTemplog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** How importing a 360 reading went for one entry. */
sealed class SingleMleUpdateStatus {
    /**
     * Holds the action taken, already flagged as sensor-linked.
     */
    data class Updated(val action: Action) : SingleMleUpdateStatus()
    /**
     * The reason is a readable message for a missing reading or a node that does not measure
     * temperature, or else the ActionUseCase failure's name.
     */
    data class Failed(val reason: String) : SingleMleUpdateStatus()
}

data class UpdateMleResult(val mle: MeasurementLogEntry, val status: SingleMleUpdateStatus)

data class Import360Result(val results: List<UpdateMleResult>) {
    /**
     * failedMles takes every status that is not Updated, so the two lists split results between
     * them.
     */
    fun succeededMles(): List<UpdateMleResult> = results.filter { it.status is SingleMleUpdateStatus.Updated }
    fun failedMles(): List<UpdateMleResult> = results.filter { it.status !is SingleMleUpdateStatus.Updated }
}

/**
 * Takes the temperatures of 360 (Sense) sensors into the log: each entry whose container a store's monitoring device
 * watches gets the device's latest reading as a SUBTEMP360 measurement, when the entry's next node measures a
 * temperature.
 */
object Import360ReadingsUseCase {

    /** The entry's reading, on the given session (a new one when null). */
    fun import360Readings(mle: MeasurementLogEntry, session: MeasurementSession?): Observable<Import360Result> =
        readings(mle.storeNumber())
            .map { readings -> Import360Result(listOf(importReading(mle, session, readings))) }

    /** The readings of every sensor-watched entry of a log that is being started, when the store takes them in. */
    fun import360ReadingsWhenStartingTempLog(dayLog: DayLog, measurementLog: MeasurementLog): Observable<Import360Result> {
        // Only entries of the log with at least one monitoring device on their container take
        // part.
        val mles = measurementLog.measurementLogEntries.filter { devicesOf(it).isNotEmpty() }
        // With the setting off or no such entry, an empty result is emitted at once and the
        // service is not called.
        if (!UserDefaults().getLoadSenseInTemplog() || mles.isEmpty()) return Observable.just(Import360Result(emptyList()))
        return readings(dayLog.store.number)
            .map { readings -> Import360Result(mles.map { importReading(it, null, readings) }) }
    }

    /**
     * Finds the store through the workflow's store id; the !! throws when that store is not stored
     * locally.
     */
    private fun MeasurementLogEntry.storeNumber(): String =
        RealmService.getmRealm().where(Store::class.java)
            .equalTo("id", measurementProgram.storeId).findFirst()!!.number

    /**
     * Results arrive on the main thread, where importReading then writes to Realm.
     */
    private fun readings(storeNumber: String): Observable<SensorsReadings> =
        RestClientFactory.sensorsService().sensorsReadings(storeNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    /**
     * Devices of the entry's store whose container key equals the entry's container key.
     */
    private fun devicesOf(mle: MeasurementLogEntry) =
        MonitoringDeviceDAO(RealmService.getmRealm()).findMonitoringDevicesByStoreId(mle.measurementProgram.storeId)
            .filter { it.container?.key == mle.containerKey }

    private fun importReading(mle: MeasurementLogEntry, session: MeasurementSession?, readings: SensorsReadings): UpdateMleResult {
        // Keeps this entry's readings, looked up by MAC address, that carry a temperature; the
        // most recently connected one wins, with a missing connection date counting as 0. Readings
        // from 09:00 and 09:05 give the 09:05 one.
        val reading = devicesOf(mle).mapNotNull { readings.sensorsStatuses[it.macAddress] }
            .filter { it.temperature != null }
            .maxByOrNull { it.lastConnectionDate?.time ?: 0L }
            ?: return UpdateMleResult(mle, SingleMleUpdateStatus.Failed("No 360 reading for ${mle.fullName}"))
        // The node meant to receive the reading: the session's next node, or the workflow's root
        // when no session is given.
        val node = (session?.nextActionNode ?: mle.measurementProgram.rootActionNode)
        if (node?.resultVariable != MeasurementVariable.TEMPERATURE) {
            return UpdateMleResult(mle, SingleMleUpdateStatus.Failed("${mle.fullName} does not measure a temperature now"))
        }
        // The action is dated by the reading's connection time, or now when the reading has none,
        // and is made by the latest user with an empty user key and no picture.
        val metaData = Action.Metadata(reading.lastConnectionDate ?: java.util.Date(),
            Constants.MeasurementAutoRecognized.DISABLED,
            Constants.MeasurementMethod.SUBTEMP360,
            UserDefaultsHelper.getInstance(SubWayApplication.getAppContext()).getLatestUsername(),
            "",
            null)
        // Without a session a new one is always started rather than continuing the latest.
        val parameter = session?.let { ActionUseCase.TakeActionParameter.AttemptOnSession(it) }
            ?: ActionUseCase.TakeActionParameter.CreateNewSession
        return when (val result = ActionUseCase().takeActionForMle(mle, ActionValue.TEMPERATURE(reading.temperature), metaData,
            null, null, parameter)) {
            is Result.Success -> {
                // The sensor-linked flag is set in a second transaction, after ActionUseCase has
                // committed the action.
                RealmService.getmRealm().transaction { result.obj.isSensorLinked = true }
                UpdateMleResult(mle, SingleMleUpdateStatus.Updated(result.obj))
            }
            is Result.Failure -> UpdateMleResult(mle, SingleMleUpdateStatus.Failed(result.error.name))
        }
    }
}
