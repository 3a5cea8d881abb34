/*
 * Checks how TimeIntervalManager picks a schedule's current interval. Three enabled intervals are
 * created around the present time: one before it, one holding it and one after it. The one holding
 * now must be chosen. Once that interval is disabled, the choice falls back to the earlier
 * interval that has already started, not the later one still to come.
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
class TimeIntervalManagerTest {
    private val service = RealmService.getInstance()

    @Before
    fun freshRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    @Test
    fun theCurrentIntervalHoldsNowElseTheLastOneStarted() {
        val schedule = service.createObject(TimeSchedule::class.java)
        // The interval times are offsets from this value, so the ranges below are in minutes
        // around it.
        val now = TimeIntervalManager.getDateWithCurrentTime().time
        val minute = 60_000L
        service.update { r ->
            for ((order, range) in listOf(-120L..-60L, -30L..30L, 60L..120L).withIndex()) {
                r.createObject(TimeInterval::class.java, "interval${order + 1}").apply {
                    timeScheduleUuid = schedule.uuid
                    isEnabled = true
                    this.order = order + 1
                    startTime = Date(now + range.first * minute)
                    endTime = Date(now + range.last * minute)
                }
            }
        }
        val manager = TimeIntervalManager.getInstance()

        assertEquals("interval2", manager.getCurrentTimeIntervalForTimeSchedule(schedule).uuid)
        service.update { service.findNoCopy("uuid", "interval2", TimeInterval::class.java).isEnabled = false }
        // With interval2 disabled, no enabled interval holds now. interval3 has not begun, so the
        // expected result is interval1, the last one to have started.
        assertEquals("interval1", manager.getCurrentTimeIntervalForTimeSchedule(schedule).uuid)
    }
}
