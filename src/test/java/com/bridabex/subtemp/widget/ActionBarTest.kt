/*
 * Adds labeled items to both sides of an ActionBar built on a fresh Robolectric activity. It finds
 * them with button(), clicks them in order, and checks the right button's visibility and enabled
 * state.
 */
package com.bridabex.subtemp.widget

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionBarTest {
    private val bar = ActionBar(Robolectric.buildActivity(Activity::class.java).setup().get())

    // The users flows read their items' clicks back through button(id).
    @Test
    fun itemsAreFoundByIdAndCallBack() {
        val taps = mutableListOf<String>()
        bar.leftItems {
            // An item with an explicit id is found by that id.
            label("Back", id = "back") { taps += "back" }
            cancel { taps += "cancel" }
        }
        // Without an id, the item is found by its label text. autoDismiss removes it from its
        // parent after it is clicked.
        bar.rightItems { label("Accept", autoDismiss = true) { taps += "accept" } }
        bar.button("back").performClick()
        // The cancel item is found through the ActionBar.CANCEL constant.
        bar.button(ActionBar.CANCEL).performClick()
        val accept = bar.button("Accept")
        accept.performClick()
        assertEquals(listOf("back", "cancel", "accept"), taps)
        assertTrue(accept.parent == null)
        // Building a side again replaces its items.
        bar.leftItems { }
        // runCatching turns a failed lookup into null, so a button() that throws and one that
        // returns null both pass.
        assertEquals(null, runCatching { bar.button("back") }.getOrNull())
    }

    @Test
    fun buttonsShowWhenSetAndFollowInteraction() {
        // The right button stays hidden until setRightButton gives it a title.
        assertEquals(View.GONE, bar.rightButton.visibility)
        var done = 0
        bar.setRightButton("Done") { done++ }
        assertEquals(View.VISIBLE, bar.rightButton.visibility)
        bar.isInteractionEnabled = false
        // With interaction disabled, the right button is disabled too. Turning it back on makes
        // the click below reach the handler once.
        assertFalse(bar.rightButton.isEnabled)
        bar.isInteractionEnabled = true
        bar.rightButton.performClick()
        assertEquals(1, done)
    }
}
