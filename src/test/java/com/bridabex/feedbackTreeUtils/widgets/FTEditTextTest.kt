/*
 * Checks that FTEditText keeps watchChanges silent for text set programmatically but still reports
 * edits made through its Editable. Setting "from state" emits nothing, and appending "!" emits the
 * whole text "from state!".
 */
package com.bridabex.feedbackTreeUtils.widgets

import androidx.fragment.app.FragmentActivity
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FTEditTextTest {
    @Test
    fun settingTheTextDoesNotEchoButTypingIsWatched() {
        val edit = FTEditText(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val changes = edit.watchChanges { it }.test()

        edit.text = "from state"
        edit.editableText.append("!")

        changes.assertValues("from state!")
    }
}
