// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. Dialog bindings show modals as Android dialogs; a dialog registry finds the
// binding for each modal, and a modal container shows a screen with its modal on top.
package com.feedbacktree.flow.ui.views.modals

import android.app.AlertDialog
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.feedbacktree.flow.ui.views.core.BoundView
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.core.showScreens
import io.reactivex.Observable
import kotlin.reflect.KClass

/** A shown dialog: it takes newer modals of its kind, and goes away when dismissed. */
interface ShownDialog<ModalT : Modal> {
    fun update(modal: ModalT)
    fun dismiss()
}

interface DialogBinding<ModalT : Modal> {
    val type: KClass<ModalT>
    fun show(modal: ModalT, context: Context, registry: ViewRegistry, sink: (Any?) -> Unit): ShownDialog<ModalT>
}

class DialogRegistry(vararg bindings: DialogBinding<*>) {
    private val bindings: List<DialogBinding<*>> = bindings.toList()

    @Suppress("UNCHECKED_CAST")
    internal fun bindingFor(modal: Modal): DialogBinding<Modal> =
        (bindings.firstOrNull { it.type.isInstance(modal) } ?: error("A binding for ${modal::class.qualifiedName} must be registered")) as DialogBinding<Modal>
}

/**
 * Shows one modal at a time: a modal of the kind already shown (an alert: with the same buttons)
 * updates it, another replaces it.
 */
class ModalPresenter(private val context: Context, private val dialogs: DialogRegistry, private val registry: ViewRegistry, private val sink: (Any?) -> Unit) {
    private var shown: Modal? = null
    private var dialog: ShownDialog<Modal>? = null

    fun show(modal: Modal?) {
        val current = shown
        val sameButtons = modal !is AlertModal || modal.buttons == (current as? AlertModal)?.buttons
        if (modal != null && current != null && modal::class == current::class && sameButtons) {
            dialog!!.update(modal)
        } else {
            dismiss()
            if (modal != null) dialog = dialogs.bindingFor(modal).show(modal, context, registry, sink)
        }
        shown = modal
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        shown = null
    }
}

/** Shows an [AlertModal] as an alert dialog. */
class AlertDialogBinding : DialogBinding<AlertModal> {
    override val type = AlertModal::class

    override fun show(modal: AlertModal, context: Context, registry: ViewRegistry, sink: (Any?) -> Unit): ShownDialog<AlertModal> {
        var current = modal
        var dismissed = false
        val builder = AlertDialog.Builder(context).setTitle(modal.title).setMessage(modal.message).setCancelable(modal.cancelable)
        modal.buttons[AlertModal.Button.POSITIVE]?.let { text ->
            builder.setPositiveButton(text) { _, _ -> current.onEvent(AlertModal.Event.ButtonClicked(AlertModal.Button.POSITIVE)) }
        }
        modal.buttons[AlertModal.Button.NEGATIVE]?.let { text ->
            builder.setNegativeButton(text) { _, _ -> current.onEvent(AlertModal.Event.ButtonClicked(AlertModal.Button.NEGATIVE)) }
        }
        builder.setOnCancelListener { if (!dismissed) current.onEvent(AlertModal.Event.Dismissed) }
        val dialog = builder.show()
        return object : ShownDialog<AlertModal> {
            override fun update(modal: AlertModal) {
                current = modal
                dialog.setTitle(modal.title)
                dialog.setMessage(modal.message)
            }

            override fun dismiss() {
                dismissed = true
                dialog.dismiss()
            }
        }
    }
}

object ModalContainer {
    /** Shows a [ModalContainerScreen]: its screen in place, its modal as a dialog. */
    class Binding(private val dialogs: DialogRegistry) : ViewBinding<ModalContainerScreen<*>> {
        override val type = ModalContainerScreen::class

        override fun bind(screens: Observable<ModalContainerScreen<*>>, parent: ViewGroup, registry: ViewRegistry, sink: (Any?) -> Unit): BoundView {
            val container = FrameLayout(parent.context)
            val presenter = ModalPresenter(parent.context, dialogs, registry, sink)
            val base = showScreens(container, screens.map { it.model }, registry, sink)
            val modals = screens.subscribe { presenter.show(it.modal) }
            return BoundView(container, io.reactivex.disposables.CompositeDisposable(base, modals, io.reactivex.disposables.Disposables.fromAction(presenter::dismiss)))
        }
    }
}
