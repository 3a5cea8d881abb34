package dialogs

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.feedbacktree.flow.ui.core.modals.Layout
import com.feedbacktree.flow.ui.core.modals.ViewModal
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.core.dispatchBackPress
import com.feedbacktree.flow.ui.views.core.showScreens
import com.feedbacktree.flow.ui.views.modals.DialogBinding
import com.feedbacktree.flow.ui.views.modals.ShownDialog
import io.reactivex.subjects.BehaviorSubject

/**
 * Shows a [ViewModal] (the user picking and PIN entry screens) in a dialog: its screen comes from
 * the view registry, sized by the modal's layout; the back key goes to the screen, which alone
 * can close it.
 */
class EnterPin : DialogBinding<ViewModal<*>> {
    override val type = ViewModal::class

    override fun show(modal: ViewModal<*>, context: Context, registry: ViewRegistry, sink: (Any?) -> Unit): ShownDialog<ViewModal<*>> {
        val content = BehaviorSubject.createDefault<Any>(modal.content)
        val container = FrameLayout(context)
        val dialog = Dialog(context, modal.theme)
        dialog.setContentView(container)
        dialog.setCancelable(false)
        // The back key goes to the screen shown, which decides whether the dialog closes.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && (event.action != KeyEvent.ACTION_UP || dispatchBackPress(container))
        }
        val shown = showScreens(container, content, registry, sink)
        dialog.show()
        val metrics = context.resources.displayMetrics
        fun size(layout: Layout, pixels: Int) = when (layout) {
            is Layout.Percentage -> pixels * layout.percent / 100
            Layout.FullScreen -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog.window?.setLayout(size(modal.width, metrics.widthPixels), size(modal.height, metrics.heightPixels))
        return object : ShownDialog<ViewModal<*>> {
            override fun update(modal: ViewModal<*>) = content.onNext(modal.content)

            override fun dismiss() {
                shown.dispose()
                dialog.dismiss()
            }
        }
    }
}
