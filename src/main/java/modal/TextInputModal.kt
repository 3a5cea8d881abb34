package modal

import com.feedbacktree.flow.ui.core.modals.Modal

/**
 * A modal that asks for one line of text: [onEvent] gets the submitted text, or the cancellation.
 */
class TextInputModal(val hint: String, val onEvent: (Event) -> Unit) : Modal {
    sealed class Event {
        data class Submitted(val text: String) : Event()
        object Cancelled : Event()
    }
}
