/*
 * Shows an IPhoneStylePopupWindow with a cancel button and two indexed buttons. It checks the
 * order and tags of the buttons, and that one tap reports its tag once and closes the popup.
 */
package com.bridabex.subtemp.utilities

import android.app.Activity
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IPhoneStylePopupWindowTest {
    // Settings pickers read the tapped choice from the button's tag; -1 is the cancel button.
    @Test
    fun buttonsCarryTheirIndexAndCancelStaysLast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = IPhoneStylePopupWindow(activity, true, true)
        val tapped = mutableListOf<Any?>()
        val listener = IPhoneStylePopupWindow.OnItemClickListener { tapped += it.tag }
        // The cancel button is added first, yet the assertion below expects it after both indexed
        // buttons.
        popup.addCancelButton("Cancel", listener)
        popup.addButton("Food recognition", 0, listener)
        popup.addButton("Item list", 1, listener)
        popup.showAtLocation(activity.window.decorView, android.view.Gravity.BOTTOM, 0, 0)
        // The buttons are expected in the second child of the popup's content view.
        val buttons = (popup.contentView as ViewGroup).getChildAt(1) as ViewGroup
        assertEquals(listOf(0, 1, -1), (0 until buttons.childCount).map { buttons.getChildAt(it).tag })
        // The child at position 1 carries tag 1, so the listener records only that value.
        buttons.getChildAt(1).performClick()
        assertEquals(listOf<Any?>(1), tapped)
        assertFalse(popup.isShowing)
    }
}
