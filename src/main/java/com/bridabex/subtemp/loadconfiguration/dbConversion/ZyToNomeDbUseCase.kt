package com.bridabex.subtemp.loadconfiguration.dbConversion

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.db.database
import com.bridabex.subtemp.database.manager.ProductManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * After a configuration update outside portal login: copies the store's default time schedule
 * into the shared core's temp sessions (on every weekday when enabled) and makes the store's
 * temperature log checklist, so the shared core's views of the store follow the configuration.
 */
object ZyToNomeDbUseCase {

    fun toNomeDB(store: Store) {
        val storeNumber = store.number
        val schedule = RealmService.getmRealm().where(TimeSchedule::class.java)
            .equalTo("store.id", store.id).equalTo("isDefault", true).findFirst()
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        database.transaction {
            schedule?.timeIntervals?.sortedBy { it.order }?.forEach { interval ->
                val id = EntityId(interval.key, storeNumber)
                database.tempSessionQueries.insert(TempSession(id, interval.key, storeNumber, interval.title, interval.title,
                    timeFormat.format(interval.startTime), timeFormat.format(interval.endTime), interval.order, interval.isEnabled))
                (0..6).forEach { day ->
                    database.tempSessionDaysQueries.insert(TempSessionDays(id, day, interval.isEnabled, storeNumber))
                }
            }
            database.checklistQueries.insert(createDefaultChecklist(store, ProductManager.getProductsByStoreId(store.id)))
        }
    }
}
