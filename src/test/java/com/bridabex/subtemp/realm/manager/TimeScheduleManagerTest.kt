/*
 * Checks that TimeScheduleManager applies a boolean mask to a schedule's intervals in start-time
 * order, not in insertion order. The intervals are added as lunch, breakfast, dinner. Sorted by
 * start time they are breakfast, lunch, dinner, so the mask true, false, true must keep breakfast
 * and dinner.
 */
package com.bridabex.subtemp.realm.manager

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class TimeScheduleManagerTest {
    @Before
    fun freshRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    @Test
    fun theMaskPicksIntervalsInStartTimeOrder() {
        val service = RealmService.getInstance()
        val schedule = service.createObject(TimeSchedule::class.java)
        service.update { r ->
            for ((key, hour) in listOf("lunch" to 11, "breakfast" to 7, "dinner" to 18)) {
                schedule.timeIntervals.add(r.createObject(TimeInterval::class.java, key).apply {
                    this.key = key
                    // hour * 3_600_000L puts the start times 7, 11 and 18 hours after the epoch,
                    // so the list order and the start order differ.
                    startTime = Date(hour * 3_600_000L)
                })
            }
        }
        val mask = listOf(true, false, true).mask()

        val active = TimeScheduleManager.getInstance().getActiveTimeIntervalsFromTimeScheduleWithMask(schedule, mask)

        assertEquals(listOf("breakfast", "dinner"), active.map { it.key })
    }
}
