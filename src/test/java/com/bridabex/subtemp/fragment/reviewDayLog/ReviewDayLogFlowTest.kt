/*
 * Runs the review-day-log flow as a modal on a bare `FragmentActivity` and checks its single
 * output and the reviews it stores. `dayLogOfStore` prepares the users test setup, app
 * dependencies, a fresh Realm, a current store and tenant, and today's day log flagged remote.
 * Each test then adds users with roles and drives the screen: picking a listed user stores a
 * review, while having no manager raises an alert whose confirmation aborts the flow.
 */
package com.bridabex.subtemp.fragment.reviewDayLog

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.rxfeedback.startModalsFlow
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.users.R
import com.bridabex.users.addUser
import com.bridabex.users.idle
import com.bridabex.users.models.RoleType
import com.bridabex.users.shownDialog
import com.bridabex.users.tapRow
import com.bridabex.users.usersTestSetup
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ReviewDayLogFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** A store [number] with today's day log, marked as coming from the server. */
    private fun dayLogOfStore(number: String): DayLog {
        // The users setup and app dependencies are done before Realm is configured, and the store,
        // current store and tenant are set after it. All of it is repeated per test, because each
        // test calls this helper first.
        usersTestSetup()
        setupApplicationDependencies(context)
        Realm.init(context)
        // A random name gives each call a fresh Realm.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber(number)
        val service = RealmService.getInstance()
        service.update { _ -> store.displayName = "Store $number" }
        EntityManager.setCurrentStore(context, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(context), Tenant("t1", "NA"))
        // The day log starts flagged remote, so the first test can check that a stored review
        // clears the flag.
        return service.createObject(DayLog::class.java).also { service.update { _ -> it.store = store; it.day = Date(); it.isRemote = true } }
    }

    @Test
    fun aManagerIsPickedAndTheReviewIsStoredWithHisName() {
        val dayLog = dayLogOfStore("rv1")
        addUser("rv1", "Bob", pin = "", roleType = RoleType.Employee)
        addUser("rv1", "Ann", pin = "", roleType = RoleType.Manager)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // `test()` subscribes a test observer, which records the flow's outputs for `assertValue`
        // below.
        val output = activity.startModalsFlow(ReviewDayLogInput(dayLog), reviewDayLogFlowFlow).test()

        tapRow(R.id.recycler, 0) // only Ann may review
        idle()

        // A successful review ends the flow with exactly one output, `DoneReviewDayLog`.
        output.assertValue(ReviewDayLogOutput.DoneReviewDayLog)
        // The stored reviewer name is the full name that `addUser` gave the manager: the first
        // name passed in, with a surname added.
        assertEquals(listOf("Ann Lee"), dayLog.dayLogReviews.map { it.userName })
        // Storing a review clears the remote flag on the day log.
        assertFalse(dayLog.isRemote)
    }

    @Test
    fun withoutManagersAnAlertAbortsTheReviewAndNothingIsStored() {
        val dayLog = dayLogOfStore("rv2")
        addUser("rv2", "Bob", pin = "", roleType = RoleType.Employee)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val output = activity.startModalsFlow(ReviewDayLogInput(dayLog), reviewDayLogFlowFlow).test()
        // Lets the flow show its alert before the test looks for it.
        idle()

        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Confirming the alert ends the flow with exactly one output, `ReviewAborted`.
        output.assertValue(ReviewDayLogOutput.ReviewAborted)
        assertTrue(dayLog.dayLogReviews.isEmpty())
    }
}
