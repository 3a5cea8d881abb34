/*
 * Drives Rx feedback loops under Robolectric to check that alert and progress dialogs on a
 * FragmentActivity are shown from the state and send their outcome back into the loop. Each test
 * builds an Observables.system whose reducer replaces the state with the latest event, so the
 * recorded states are the events in order. The system runs on AndroidSchedulers.mainThread, so the
 * main looper must be idled after subscribing and after each tap or emission.
 */
package com.bridabex.subtemp.rxfeedback

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.system
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlertKtTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs all queued main-looper tasks; without it nothing scheduled on the main thread scheduler
     * would be delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tappedButtonEventFeedsBackIntoTheRunningSystemAndDismissesTheDialog() {
        // The second action is expected on the negative button, so tapping that button should
        // produce the event "no".
        val alert = Alert("delete", "Delete?", "Sure?", AlertAction("Yes", "yes"), AlertAction("No", "no"), dismissEvent = "cancel")
        val states = Observables.system(
            "asking",
            { _: String, event: String -> event },
            AndroidSchedulers.mainThread(),
            listOf(activity.alertFeedback<String, String> { if (it == "asking") Optional.Some(alert) else Optional.None() })
        ).test()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        states.assertValues("asking", "no")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun progressDialogShowsWhileTheQueryHasAMessage() {
        val loaded = PublishSubject.create<String>()
        val states = Observables.system(
            "loading",
            { _: String, event: String -> event },
            AndroidSchedulers.mainThread(),
            listOf(activity.progressDialogFeedback<String, String> { if (it == "loading") Optional.Some("Updating") else Optional.None() }, { _ -> loaded })
        ).test()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)

        loaded.onNext("loaded")
        idle()

        states.assertValues("loading", "loaded")
        assertFalse(dialog.isShowing)
    }
}
