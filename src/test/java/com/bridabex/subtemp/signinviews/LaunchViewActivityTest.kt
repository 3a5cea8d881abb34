package com.bridabex.subtemp.signinviews

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.Utilities
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LaunchViewActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Permissions granted up front in tests that should get past the launch screen without a
     * request.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.USE_BIOMETRIC,
    )
    /**
     * The running app's version name, read again on each use.
     */
    private val version get() = Utilities.getUtilities().getVersionName(app)

    @Before
    fun setUp() {
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
    }

    private fun launch() = Robolectric.buildActivity(LaunchViewActivity::class.java).setup().get()

    @Test
    fun showsVersionAndCopyrightThenOpensTheMainScreenAfterOneSecond() {
        shadowOf(app).grantPermissions(*permissions)
        // Same version as last launch: no RAM check.
        UserDefaultsHelper.getInstance(app).setAppVersion(app, version)

        val activity = launch()
        val label = activity.findViewById<TextView>(R.id.versionInfoLabel).text.toString()
        // The label is passed as the failure message so a mismatch shows its text.
        assertTrue(label, label.startsWith("v$version"))
        assertTrue(label, label.contains(activity.getString(R.string.copyright)))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        // Nothing opens at 900 ms.
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // MainActivity starts once the clock reaches one second, and the launch screen finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterAVersionChangeALowMemoryDeviceIsWarnedAndExitCloses() {
        // A stored version that differs from the running one makes the screen show the memory
        // warning.
        UserDefaultsHelper.getInstance(app).setAppVersion(app, "1.0")
        val activity = launch()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.minimum_requirement_message_s, app.getString(R.string.app_name)), shadowOf(alert).message)
        // Nothing is asked or opened before the user chooses.
        assertNull(shadowOf(activity).lastRequestedPermission)
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Leaving by the negative button does not store the new version.
        assertEquals("1.0", UserDefaultsHelper.getInstance(app).getAppVersion())
    }

    @Test
    fun continuingAsksForThePermissionsAndARefusalCloses() {
        UserDefaultsHelper.getInstance(app).setAppVersion(app, "1.0")
        val activity = launch()
        // The positive button continues and asks for permissions with request code 10.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(10, request.requestCode)
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Cleared so the null check below sees only activities started after the refusal.
        shadowOf(activity).clearNextStartedActivities()

        // Everything except the camera is granted, and the result reports every requested
        // permission as refused.
        shadowOf(app).grantPermissions(*permissions.filter { it != Manifest.permission.CAMERA }.toTypedArray())
        activity.onRequestPermissionsResult(10, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After one second the screen is still open.
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // By four seconds in total it has closed without opening another screen.
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withWaitForLaunchSetTheMainScreenOpensOnATouch() {
        shadowOf(app).grantPermissions(*permissions)
        UserDefaultsHelper.getInstance(app).setAppVersion(app, version)
        // Sets waitForLaunch directly in the user_defaults preferences file; commit() writes it
        // before the screen starts.
        app.getSharedPreferences("user_defaults", Context.MODE_PRIVATE).edit().putBoolean("waitForLaunch", true).commit()

        val activity = launch()
        // Five seconds pass and still nothing opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(shadowOf(activity).nextStartedActivity)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN on the parent view is enough to open the main screen.
        activity.findViewById<android.view.View>(R.id.parentView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
