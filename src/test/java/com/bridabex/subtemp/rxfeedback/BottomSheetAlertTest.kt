/*
 * Checks that a bottom sheet, shown from the state as a popup window, sends the tapped action's
 * event back into the Rx system and then closes. The reducer replaces the state with each event,
 * and the query returns the sheet only while the state is "choosing".
 */
package com.bridabex.subtemp.rxfeedback

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.system
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSheetAlertTest {
    @Test
    fun tappedActionEventFeedsBackAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The test expects view tags to skip the null entry, so the CSV action, third in the list,
        // is found by tag 1.
        val sheet = BottomSheetAlert("export", "Export", "cancelled", listOf(AlertAction("PDF", "pdf"), null, AlertAction("CSV", "csv")))
        val states = Observables.system(
            "choosing",
            { _: String, event: String -> event },
            AndroidSchedulers.mainThread(),
            listOf(activity.bottomSheetFeedback<String, String> { if (it == "choosing") sheet else null })
        ).test()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the last popup window the application showed, which here is the
        // sheet.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

        popup.contentView.findViewWithTag<View>(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        states.assertValues("choosing", "csv")
        // The state has moved to "csv", where the query returns null, so the popup must no longer
        // show.
        assertFalse(popup.isShowing)
    }
}
