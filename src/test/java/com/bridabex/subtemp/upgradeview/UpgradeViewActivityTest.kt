/*
 * Clicks the update button of a Robolectric-built UpgradeViewActivity and checks what follows. The
 * first test reads the next started activity from the shadow and expects a VIEW intent on the
 * market details URI of the app's own package.
 */
package com.bridabex.subtemp.upgradeview

import android.app.Application
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpgradeViewActivityTest {

    @Test
    fun updateNowOpensTheStoreListingOfThisApp() {
        val activity = Robolectric.buildActivity(UpgradeViewActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.update_now_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${activity.packageName}", intent.data.toString())
    }

    @Test
    fun updateNowWithoutAnAppStoreKeepsTheScreenOpen() {
        // With activity checking on, the shadow application refuses to start an intent that no
        // installed activity resolves. This stands in for a device with no app store, and the
        // screen must then stay open.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        val activity = Robolectric.buildActivity(UpgradeViewActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.update_now_button).performClick()
        assertFalse(activity.isFinishing)
    }
}
