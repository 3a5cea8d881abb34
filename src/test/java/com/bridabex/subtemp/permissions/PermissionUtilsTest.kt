/*
 * Robolectric tests of PermissionUtils. The first checks that a request asks only for permissions
 * not yet granted and that the callback runs at once when none is missing. The second checks that
 * the snack bar reports a tapped OK and a timed-out dismissal through SnackBarCallback. The
 * activity and its FrameLayout content view are built for each test instance and are passed as the
 * anchor view.
 */
package com.bridabex.subtemp.permissions

import android.Manifest
import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = FrameLayout(activity).also { activity.setContentView(it) }

    // The launcher asks only for what is missing and goes on at once when all is granted.
    @Test
    fun requestsOnlyMissingPermissions() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var granted = 0
        // CAMERA is already granted, so the callback runs at once and granted becomes 1.
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 10, view) { granted++ }
        assertEquals(1, granted)
        // READ_CONTACTS is missing, so the callback does not run and granted stays 1.
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS), 10, view) { granted++ }
        assertEquals(1, granted)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(10, request.requestCode)
        // Only READ_CONTACTS is requested, under request code 10, even though CAMERA was passed
        // too.
        assertArrayEquals(arrayOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions)
    }

    // A denied launch ends when the snack bar goes away by itself, not when OK is tapped.
    @Test
    fun snackBarReportsOkOrDismissal() {
        val calls = mutableListOf<String>()
        val callback = object : SnackBarCallback {
            override fun onSnackBarDismissed() { calls += "dismissed" }
            override fun onSnackBarOK() { calls += "ok" }
        }
        // The returned view is a LinearLayout whose second child is the OK button, and tapping it
        // reports ok.
        val tapped = PermissionUtils.showSnackBar(view, "Denied", null, PermissionUtils.LENGTH_LONG, callback) as LinearLayout
        (tapped.getChildAt(1) as Button).performClick()
        PermissionUtils.showSnackBar(view, "Denied", null, PermissionUtils.LENGTH_LONG, callback)
        // Idling 3 s lets the second LONG snack bar time out, which reports dismissed; the tapped
        // first one reported only ok.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf("ok", "dismissed"), calls)
    }
}
