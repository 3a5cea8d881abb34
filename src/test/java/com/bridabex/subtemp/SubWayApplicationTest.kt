/*
 * Checks what SubWayApplication's startup leaves behind under Robolectric: the default Realm
 * configuration, a periodic job for ScheduledCallsService, a registered offline-duration
 * validator, cleanup of old day logs and cached files, a pending sign-out carried out, and a
 * global RxJava error handler that drops network and interruption errors.
 */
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
import org.junit.Assert.assertNull
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Account
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import java.io.File
import io.reactivex.plugins.RxJavaPlugins
import java.util.Date
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubWayApplicationTest {

    @Test
    fun startConfiguresTheDatabaseSchedulesServerCallsAndRegistersValidators() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the manifest's application and runs its onCreate before the test
        // body, so all startup work has already happened here.
        assertTrue(app is SubWayApplication)
        assertTrue(SubWayApplication.getAppContext() === app)

        val config = Realm.getDefaultConfiguration()!!
        assertEquals("SubTemp.realm", config.realmFileName)
        // Any change to the Realm schema version must update this expected value too.
        assertEquals(73L, config.schemaVersion)

        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        // single fails if no pending job, or more than one, has id 2.
        val job = jobs.single { it.id == 2 }
        assertTrue(job.isPeriodic)
        assertEquals(ScheduledCallsService::class.java.name, job.service.className)

        val offline = NotificationParameterValidatorFactory.getValidator(ParametersValidatorUtil.OFFLINE_DURATION)!!
        // The validator accepts a digit string and rejects a word.
        assertTrue(offline.isValid("10"))
        assertFalse(offline.isValid("ten"))
    }

    @Test
    fun aStartDeletesOldDayLogsClearsTheReportCacheOnTheTenthDayAndCarriesOutAPendingSignOut() {
        val app = RuntimeEnvironment.getApplication() as SubWayApplication
        val service = RealmService.getInstance()
        val store = StoreManager.createStoreWithNumber("4001")
        // The account keeps measurements for 30 days, so of the day logs made 40 and 5 days ago
        // only the 40-day one is expected to be deleted.
        service.update { _ -> store.account = service.createObject(Account::class.java, 9).apply { removeMeasurementsAfter = 30 }; store.configDate = Date() }
        EntityManager.setCurrentStore(app, store)
        val (old, recent) = listOf(40, 5).map { days ->
            service.createObject(DayLog::class.java).also { service.update { _ -> it.store = store; it.day = DateHelper.getDayAfter(Date(), -days) } }
        }
        val report = File(app.cacheDir, "report.pdf").apply { writeText("report") }
        // The last cache clear is set 10 days back, so this start is due to clear the cache;
        // afterwards the stored clear time is today, 0 days away.
        UserDefaultsHelper.getInstance(app).setLastCacheClearTime(app, DateHelper.getDayAfter(Date(), -10))
        Preferences.zyToken = "token"
        // The queued sign-out is expected to empty the token, clear the store's config date and
        // leave no current store.
        SubWayApplication.setShouldSignOut(true)

        // onCreate is run a second time on the already-started application, now with the data
        // above in place.
        app.onCreate()

        val left = RealmService.getmRealm().where(DayLog::class.java).findAll().map { it.id }
        assertEquals(listOf(recent.id), left)
        assertFalse(report.exists())
        assertTrue(Preferences.zyToken.isEmpty())
        assertNull(store.configDate)
        assertNull(EntityManager.currentStore())
        assertEquals(0, DateHelper.daysFromDate(UserDefaultsHelper.getInstance(app).lastCacheClearTime(), Date()))
        // The deleted Realm object reports itself invalid.
        assertFalse(old.isValid)
    }

    @Test
    fun rxErrorsFromTheNetworkAreDroppedAndProgrammingErrorsReachTheThreadsHandler() {
        val caught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        // Captures what RxJava forwards to this thread's handler; the previous handler is restored
        // in finally so later tests keep it.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught += e }
        try {
            // The IOException and the InterruptedException are dropped, so only the
            // IllegalStateException reaches the handler.
            RxJavaPlugins.onError(java.io.IOException("offline"))
            RxJavaPlugins.onError(InterruptedException())
            val fault = IllegalStateException("fault")
            RxJavaPlugins.onError(fault)
            assertEquals(listOf<Throwable>(fault), caught)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
