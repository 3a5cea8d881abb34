/*
 * Binds the license agreement screen's view, which shows the screen's PDF file, a logo that goes
 * home, a cancel item and an accept item that appears only while the screen state asks for it.
 * Taps go through one PublishSubject, which with back presses makes up the event streams the
 * binder hands to the screen's sink.
 */
package com.bridabex.subtemp.signinviews.licenseAgreement

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.databinding.LicenseAgreementBinding
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.rxfeedback.mapNotNull
import com.bridabex.subtemp.utilities.getActivity
import com.bridabex.subtemp.widget.setLogo
import io.reactivex.subjects.PublishSubject

val LicenseAgreementLayout: ViewBinding<LicenseAgreementScreen> =
    LayoutBinder.create<LicenseAgreementScreen, Event, LicenseAgreementBinding>(
        LicenseAgreementBinding::inflate,
        { it.sink }
    ) { view ->
        val eventSubject = PublishSubject.create<Event>()

        // The logo handler casts the view's activity to MainActivity before going home, so it
        // needs that activity as host.
        view.actionBar.setLogo { (view.getActivity() as MainActivity).goToHomePage() }
        view.actionBar.leftItems {
            cancel { eventSubject.onNext(Event.CancelClicked) }
        }

        bind { screen ->
            subscriptions = listOf(
                screen.mapNotNull { it.file }
                    .distinctUntilChanged { file1, file2 -> file1.absolutePath == file2.absolutePath }
                    .subscribe { file ->
                        // Now file will never be null/emit only when it's updated.
                        view.pdfView.fromFile(file).load()
                    },
                screen.mapDistinct { it.isShowingAcceptItem() }.subscribe { isShowingAcceptItem ->
                    view.actionBar.rightItems {
                        // The accept item is only added while the flag is true, and mapDistinct
                        // rebuilds this block only when the flag changes.
                        if (isShowingAcceptItem) {
                            val accept = SubWayApplication.getAppContext().getString(R.string.accept)
                            label(accept, autoDismiss = true, analyticsString = "Accept") {
                                eventSubject.onNext(Event.AgreeClicked)
                            }
                        }
                    }
                }
            )

            // Back presses map to CancelClicked, so they act like the cancel item, and the cast
            // lets both streams share one Event list.
            events = listOf(
                eventSubject,
                view.root.backPresses().map { Event.CancelClicked as Event }
            )
        }
    }
