/*
 * Shows a TextInputModal as an AlertDialog holding one EditText. OK, Cancel and a cancel by the
 * back key are each turned into an event for the modal's onEvent callback. The returned
 * ShownDialog keeps the same dialog open and only swaps the modal it reports to.
 */
package dialogs

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.DialogBinding
import com.feedbacktree.flow.ui.views.modals.ShownDialog
import modal.TextInputModal

/**
 * Shows a [TextInputModal] as a dialog with a text field: OK submits the text, Cancel and the back
 * key cancel.
 */
class ConfirmDialogBinding : DialogBinding<TextInputModal> {
    override val type = TextInputModal::class

    override fun show(modal: TextInputModal, context: Context, registry: ViewRegistry, sink: (Any?) -> Unit): ShownDialog<TextInputModal> {
        // All three listeners read current when they fire, so after an update they call the newest
        // modal's onEvent, not the first one's.
        var current = modal
        val input = EditText(context)
        input.hint = modal.hint
        // The text is read only when OK is pressed, so edits made before that are all included.
        val dialog = AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> current.onEvent(TextInputModal.Event.Submitted(input.text.toString())) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> current.onEvent(TextInputModal.Event.Cancelled) }
            .setOnCancelListener { current.onEvent(TextInputModal.Event.Cancelled) }
            .show()
        return object : ShownDialog<TextInputModal> {
            override fun update(modal: TextInputModal) {
                // Text the user has typed stays in the field; only the hint and the callback
                // change.
                current = modal
                input.hint = modal.hint
            }

            override fun dismiss() = dialog.dismiss()
        }
    }
}
