/*
 * Shows dialogs through UIAlertView.showAlertWithTitle on a Robolectric activity. It checks the
 * button titles, which callback a tap runs, that a missing cancel title leaves no visible negative
 * button, and that a null activity shows nothing.
 */
package com.bridabex.subtemp.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UIAlertViewTest {
    /**
     * A new activity is built for each test, because JUnit makes a new instance per test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsBothButtonsAndCallsTheTappedOne() {
        val calls = mutableListOf<String>()
        val dialog = UIAlertView.showAlertWithTitle(activity, "Update", "A new version", "Later", "Update now",
            Handler.Callback { calls += "cancel"; false }, Handler.Callback { calls += "ok"; false })!!
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main looper's queued work before checking, so a callback delivered through it
        // has run.
        ShadowLooper.idleMainLooper()
        // Tapping the positive button runs only the ok callback, never cancel.
        assertEquals(listOf("ok"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun leavesOutTheCancelButtonWithoutItsTitle() {
        var called = false
        val dialog = UIAlertView.showAlertWithTitle(activity, "Sign in failed", "Wrong code", null, "Dismiss") { called = true; false }!!
        val negative: Button? = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        // getButton may return null when there is no cancel title, and a missing button counts the
        // same as a hidden one.
        assertEquals(android.view.View.GONE, negative?.visibility ?: android.view.View.GONE)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, called)
        // With no activity, the call returns null instead of a dialog.
        assertNull(UIAlertView.showAlertWithTitle(null, "t", "m") { true })
    }
}
