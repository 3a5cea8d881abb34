package com.bridabex.subtemp.email

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.jakewharton.rxbinding3.view.clicks
import com.tokenautocomplete.TokenCompleteTextView
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.ActivitySendEmailServerBinding
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.rxfeedback.mapNotNull
import com.bridabex.subtemp.utilities.getActivity
import com.bridabex.subtemp.utilities.setGone

val SendEmailServerLayout: ViewBinding<SendEmailServerViewModel> =
    LayoutBinder.create(
        ActivitySendEmailServerBinding::inflate,
        SendEmailServerViewModel::sink
    ) { view ->

        view.searchView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select)

        // finish the activity on back button click
        view.actionBar.setLeftButton(getString(R.string.back_)) {
            view.getActivity().finish()
        }

        // the send click is handled by the events stream below
        view.actionBar.setRightButton(getString(R.string.send)) {}

        bind { screen ->

            // update email subject
            val updateEmailSubjectBinding = screen
                .mapDistinct { it.emailSubject }
                .subscribe {
                    view.subject.setText(it.toString())
                }

            // only the first non-null list of predefined recipients is added
            val updatePreDefinedRecipientsBinding = screen
                .mapNotNull { it.predefinedRecipients }.take(1)
                .subscribe { tokens ->
                    for (token in tokens) {
                        // Adding synchronously puts every predefined token in the field before any
                        // send click can read its objects.
                        view.searchView.addObjectSync(token)
                    }
                }

            // update email message
            val updateEmailMessageBinding = screen
                .mapDistinct { it.emailMessage }
                .subscribe {
                    // A null base URL leaves relative links in the message with nothing to resolve
                    // against; the text is always rendered as UTF-8 HTML.
                    view.message.loadDataWithBaseURL(null, it.toString(), "text/html", "utf-8", null)
                }

            val updateScreenTitleBinding = screen
                .mapDistinct { it.screenTitle }
                .subscribe {
                    view.screenTitle.setText(it.toString())
                }

            val showFeedbackBinding = screen
                .mapDistinct { it.showUserFeedbackIsGone }
                .subscribe {
                    view.feedbackContainer.setGone(it)
                }

            // Each subscription above must be listed here; one left out is not handed to the
            // binder with the others.
            subscriptions = listOf(
                updateEmailSubjectBinding,
                updatePreDefinedRecipientsBinding,
                updateEmailMessageBinding,
                updateScreenTitleBinding,
                showFeedbackBinding
            )

            events = listOf(
                view.actionBar.rightButton.clicks().withLatestFrom(screen) { _, model -> model.emailMessage }.map { message ->
                    // Built at click time, so the recipients and feedback text are whatever the
                    // views hold when send is tapped, including tokens the user added or removed;
                    // the message is the model's, which the web view only shows.
                    Event.SendEmails(
                        view.searchView.objects,
                        message,
                        view.userFeedback.text.toString()
                    )
                }
            )
        }
    }
