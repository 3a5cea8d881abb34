package com.bridabex.subtemp.signinviews

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.Utilities
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LaunchViewActivityTest {

    @Test
    fun showsVersionAndCopyrightThenOpensTheMainScreenAfterOneSecond() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.USE_BIOMETRIC,
        )
        val version = Utilities.getUtilities().getVersionName(app)
        // Same version as last launch: no RAM check.
        UserDefaultsHelper.getInstance(app).setAppVersion(app, version)

        val activity = Robolectric.buildActivity(LaunchViewActivity::class.java).setup().get()
        val label = activity.findViewById<TextView>(R.id.versionInfoLabel).text.toString()
        assertTrue(label, label.startsWith("v$version"))
        assertTrue(label, label.contains(activity.getString(R.string.copyright)))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
