/*
 * Uses the ProgressDialogManager singleton on a FragmentActivity's fragment manager to check that
 * a second show leaves one dialog with the newer message, and that hide removes it.
 */
package com.bridabex.subtemp.utilities

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressDialogManagerTest {
    // Screens show a progress dialog while loading and hide it when done: one dialog at a time.
    @Test
    fun showsOneDialogAtATimeAndHidesIt() {
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val manager = ProgressDialogManager.getInstance()
        manager.show(fragments, "", "Loading...")
        manager.show(fragments, "", "Saving...")
        // Fragment commits are applied later, and this applies them before the fragments are read.
        fragments.executePendingTransactions()
        val shown = fragments.fragments.filterIsInstance<ProgressDialogManager.ProgressDialogFragment>()
        // Only the Saving... dialog may be present; a leftover Loading... fragment would add a
        // second entry.
        assertEquals(listOf("Saving..."), shown.map { it.requireArguments().getString("message") })
        manager.hide()
        fragments.executePendingTransactions()
        // After hide, no fragment remains under the dialog's tag.
        assertNull(fragments.findFragmentByTag(ProgressDialogManager.ProgressDialogFragment.TAG))
    }
}
