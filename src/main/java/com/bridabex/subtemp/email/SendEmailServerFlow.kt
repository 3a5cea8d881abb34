/*
 * Runs the e-mail screen as a feedback loop. The state starts as Editing, step turns each Event
 * into the next state or ends the flow with true, and a feedback sends the e-mails while the state
 * is Sending. send does the network work on an IO thread and reports back with a Sent event, which
 * either ends the flow or moves it to Failed. Rendering turns each state into the same view model
 * plus a loading modal, an error modal or none.
 */
package com.bridabex.subtemp.email

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.services.SVNotificationService
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.htmlEscape
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import modals.LoadingModal
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react
import java.io.File

/** What the e-mail screen starts with; [attachments] are file paths, each sent with the e-mail. */
data class SendEmailServerInput(
    val screenTitle: String,
    val subject: String,
    val message: String,
    val recipients: List<String>,
    val attachments: List<String>,
    val isHtml: Boolean,
    val showUserFeedback: Boolean,
)

/** The e-mail screen; [sink] takes its events. */
data class SendEmailServerViewModel(
    val emailSubject: String,
    val predefinedRecipients: List<String>?,
    val emailMessage: String,
    val screenTitle: String,
    val showUserFeedbackIsGone: Boolean,
    val sink: (Event) -> Unit,
)

/**
 * SendEmails comes from the screen, Sent from the sending feedback (with a null error on success),
 * and DismissedError from the error alert.
 */
sealed class Event {
    data class SendEmails(val recipients: List<String>, val message: String, val feedback: String) : Event()
    data class Sent(val error: String?) : Event()
    object DismissedError : Event()
}

/**
 * Every state carries the input, so step can build any next state from it without losing the
 * screen's data.
 */
sealed class SendEmailServerState {
    abstract val input: SendEmailServerInput

    data class Editing(override val input: SendEmailServerInput) : SendEmailServerState()
    data class Sending(override val input: SendEmailServerInput, val send: Event.SendEmails) : SendEmailServerState()
    data class Failed(override val input: SendEmailServerInput, val error: String) : SendEmailServerState()
}

/**
 * step reads only state.input, not which state it is in. An empty recipient list fails before
 * anything is sent, and a Sent with no error ends the flow with true.
 */
private fun step(state: SendEmailServerState, event: Event): Step<SendEmailServerState, Boolean> = when (event) {
    is Event.SendEmails ->
        if (event.recipients.isEmpty()) advance(SendEmailServerState.Failed(state.input, R.string.email_no_recipients.getString()))
        else advance(SendEmailServerState.Sending(state.input, event))
    is Event.Sent ->
        if (event.error == null) endFlowWith(true)
        else advance(SendEmailServerState.Failed(state.input, event.error))
    Event.DismissedError -> advance(SendEmailServerState.Editing(state.input))
}

/**
 * Sends one e-mail per attachment (one without any when there is none) through the server's
 * notification service: to every recipient, with the user's own text above the message.
 */
internal fun send(input: SendEmailServerInput, send: Event.SendEmails): Observable<Event> {
    val from = EntityManager.currentStore()?.email ?: "" // read here: Realm is open on this thread, not on the IO thread
    return Observable.fromCallable {
        val context = SubWayApplication.getAppContext()
        val feedback = if (input.isHtml) send.feedback.htmlEscape() else send.feedback
        // The blank check uses the raw feedback, while the escaped form is what goes into the
        // body. For example, feedback "Hi" and message "Report" give "Hi\n\nReport" as plain text
        // or "Hi<br><br>Report" as HTML.
        val body = if (send.feedback.isBlank()) send.message
            else feedback + (if (input.isHtml) "<br><br>" else "\n\n") + send.message
        // An empty attachment list becomes a single null, so exactly one e-mail goes out without a
        // file. Two paths give two e-mails with the same body, one file each.
        input.attachments.map { File(it) }.ifEmpty { listOf(null) }.forEach { file ->
            val notification = SVNotificationService.Notification(
                send.recipients.joinToString(","), from, "", "",
                input.subject, body, input.isHtml
            )
            notification.attachment = file
            // runBlocking holds the IO thread until each send finishes, so the e-mails go out one
            // after another and any exception reaches onErrorReturn.
            runBlocking { SVNotificationService().sendNotificationNow(context, notification) }
        }
        // Reached only if every send returned without throwing. An exception skips the remaining
        // files and becomes a Sent carrying its message, or the email_not_sent text when the
        // exception has no message.
        Event.Sent(null) as Event
    }
        .subscribeOn(Schedulers.io())
        .onErrorReturn { Event.Sent(it.message ?: R.string.email_not_sent.getString()) }
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * E-mails a report through the server: the user picks the recipients and may add a message of
 * their own. The output tells whether the e-mail went out.
 */
val sendEmailServerFlow: Flow<SendEmailServerInput, SendEmailServerState, Event, Boolean, ModalContainerScreen<SendEmailServerViewModel>> = Flow(
    initialState = { SendEmailServerState.Editing(it) },
    stepper = ::step,
    feedbacks = listOf(
        react({ state: SendEmailServerState -> if (state is SendEmailServerState.Sending) Optional.Some(state) else Optional.None() }) {
            send(it.input, it.send)
        }
    )
) { state, context ->
    val input = state.input
    // The view model is the same in every state and only the modal changes. Sending shows a
    // loading modal, Failed shows an alert whose OK and cancel both send DismissedError, and
    // Editing shows none.
    ModalContainerScreen(
        SendEmailServerViewModel(input.subject, input.recipients, input.message, input.screenTitle,
            !input.showUserFeedback, context.sink),
        when (state) {
            is SendEmailServerState.Sending -> LoadingModal(R.string.email_sending.getString())
            is SendEmailServerState.Failed -> AlertModal<Event>(context.sink) {
                setTitle(R.string.error.getString())
                setMessage(state.error)
                positive(R.string.ok.getString(), Event.DismissedError)
                setCancelEvent(Event.DismissedError)
            }
            else -> null
        }
    )
}
