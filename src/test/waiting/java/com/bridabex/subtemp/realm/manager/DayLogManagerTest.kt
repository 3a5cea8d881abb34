package com.bridabex.subtemp.realm.manager

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DayLogManagerTest {
    private val service = RealmService.getInstance()

    @Test
    fun removingOldDayLogsStopsAtTheFirstOneNotYetDue() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val now = System.currentTimeMillis()
        // oldest first: [no date, past, future, past]; the walk from the end deletes the last one only
        val logs = listOf(null, now - 1000, now + 86_400_000, now - 1000).map { removal ->
            service.createObject(DayLog::class.java).also { log ->
                service.update { log.forceDateToRemove = removal?.let { Date(it) } }
            }
        }

        DayLogManager.getInstance().removeVeryOldDayLogs(logs)

        assertEquals(logs.take(3).map { it.id }.toSet(), service.findAll(DayLog::class.java).map { it.id }.toSet())
    }
}
