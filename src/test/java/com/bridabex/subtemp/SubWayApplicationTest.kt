package com.bridabex.subtemp

import android.app.job.JobScheduler
import android.content.Context
import com.bridabex.subtemp.services.scheduled.ScheduledCallsService
import com.bridabex.subtemp.settings.notifications.model.NotificationParameterValidatorFactory
import com.bridabex.subtemp.settings.notifications.util.ParametersValidatorUtil
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubWayApplicationTest {

    @Test
    fun startConfiguresTheDatabaseSchedulesServerCallsAndRegistersValidators() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SubWayApplication)
        assertTrue(SubWayApplication.getAppContext() === app)

        val config = Realm.getDefaultConfiguration()!!
        assertEquals("SubTemp.realm", config.realmFileName)
        assertEquals(73L, config.schemaVersion)

        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        val job = jobs.single { it.id == 2 }
        assertTrue(job.isPeriodic)
        assertEquals(ScheduledCallsService::class.java.name, job.service.className)

        val offline = NotificationParameterValidatorFactory.getValidator(ParametersValidatorUtil.OFFLINE_DURATION)!!
        assertTrue(offline.isValid("10"))
        assertFalse(offline.isValid("ten"))
    }
}
