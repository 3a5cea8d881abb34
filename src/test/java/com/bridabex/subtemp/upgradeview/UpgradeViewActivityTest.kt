package com.bridabex.subtemp.upgradeview

import android.content.Intent
import android.widget.Button
import com.bridabex.subtemp.R
import org.junit.Assert.assertEquals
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
}
