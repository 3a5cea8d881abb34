/*
 * Shows a LoadingModal's message in a ProgressDialog and keeps that one dialog open, replacing
 * only the message on each update, until dismiss is called.
 */
package dialogs

import android.app.ProgressDialog
import android.content.Context
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.DialogBinding
import com.feedbacktree.flow.ui.views.modals.ShownDialog
import modals.LoadingModal

/**
 * Shows a [LoadingModal] as a progress dialog that the user cannot cancel.
 */
class InfoDialogBinding : DialogBinding<LoadingModal> {
    override val type = LoadingModal::class

    override fun show(modal: LoadingModal, context: Context, registry: ViewRegistry, sink: (Any?) -> Unit): ShownDialog<LoadingModal> {
        val dialog = ProgressDialog(context)
        dialog.setMessage(modal.message)
        // With cancelable off, neither the back key nor a touch outside closes it; only dismiss on
        // the returned handle does.
        dialog.setCancelable(false)
        dialog.show()
        return object : ShownDialog<LoadingModal> {
            override fun update(modal: LoadingModal) = dialog.setMessage(modal.message)
            override fun dismiss() = dialog.dismiss()
        }
    }
}
