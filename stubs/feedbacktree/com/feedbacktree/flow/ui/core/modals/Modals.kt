// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. Modals: screens shown on top of the others, each by a dialog binding.
package com.feedbacktree.flow.ui.core.modals

interface Modal

/** A screen with a modal (or none) on top of it. */
class ModalContainerScreen<ScreenT : Any>(val model: ScreenT, val modal: Modal?)

sealed class Layout {
    data class Percentage(val percent: Int) : Layout()
    object FullScreen : Layout()
}

/** A screen shown in a dialog, [width] and [height] of the window; [theme] 0 is the default one. */
class ViewModal<ScreenT : Any>(
    val content: ScreenT,
    val width: Layout = Layout.Percentage(90),
    val height: Layout = Layout.FullScreen,
    val theme: Int = 0
) : Modal

fun <ScreenT : Any> ScreenT.asModal(): ViewModal<ScreenT> = ViewModal(this)

/** An alert with a title, a message and up to two buttons; [onEvent] gets the tap or the dismissal. */
class AlertModal(
    val buttons: Map<Button, String>,
    val title: String? = null,
    val message: String? = null,
    val cancelable: Boolean = true,
    val onEvent: (Event) -> Unit
) : Modal {
    enum class Button { POSITIVE, NEGATIVE }

    sealed class Event {
        data class ButtonClicked(val button: Button) : Event()
        object Dismissed : Event()
    }

    /** Builds an alert whose buttons and dismissal send events to a flow's sink. */
    class Builder<E>(private val sink: (E) -> Unit) {
        @set:JvmName("updateTitle")
        var title: String? = null
        @set:JvmName("updateMessage")
        var message: String? = null
        @set:JvmName("updateCancelEvent")
        var cancelEvent: E? = null
        private val events = LinkedHashMap<Button, Pair<String, E>>()

        fun setTitle(title: String) { this.title = title }
        fun setMessage(message: String) { this.message = message }
        fun setCancelEvent(event: E) { cancelEvent = event }
        fun positive(text: String, onClick: E) { events[Button.POSITIVE] = text to onClick }
        fun negative(text: String, onClick: E) { events[Button.NEGATIVE] = text to onClick }

        internal fun build(): AlertModal = AlertModal(events.mapValues { it.value.first }, title, message, cancelEvent != null) { event ->
            when (event) {
                is Event.ButtonClicked -> events[event.button]?.let { sink(it.second) }
                Event.Dismissed -> cancelEvent?.let(sink)
            }
        }
    }
}

fun <E> AlertModal(sink: (E) -> Unit, build: AlertModal.Builder<E>.() -> Unit): AlertModal =
    AlertModal.Builder(sink).apply(build).build()

fun AlertModal(buttons: Map<AlertModal.Button, String>, title: String?, text: String?, onEvent: (AlertModal.Event) -> Unit): AlertModal =
    AlertModal(buttons, title, text, true, onEvent)

@JvmName("alertModalWithCallbacks")
fun AlertModal(
    buttons: Map<AlertModal.Button, String>,
    title: String?,
    message: String?,
    showCancelIcon: Boolean,
    onButtonClicked: ((AlertModal.Button) -> Unit)?,
    onDismiss: () -> Unit
): AlertModal = AlertModal(buttons, title, message, showCancelIcon) { event ->
    when (event) {
        is AlertModal.Event.ButtonClicked -> onButtonClicked?.invoke(event.button) ?: onDismiss()
        AlertModal.Event.Dismissed -> onDismiss()
    }
}

@JvmName("alertModalWithMessage")
fun AlertModal(alertButtons: Map<AlertModal.Button, String>, alertMessage: String, onEvent: (AlertModal.Event) -> Unit): AlertModal =
    AlertModal(alertButtons, message = alertMessage, onEvent = onEvent)

@JvmName("alertModalWithTitle")
fun AlertModal(buttonConfiguration: Map<AlertModal.Button, String>, title: String?, actionHandler: (AlertModal.Event) -> Unit): AlertModal =
    AlertModal(buttonConfiguration, title = title, onEvent = actionHandler)
