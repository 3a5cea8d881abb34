/*
 * Keeps one progress dialog for the whole app. Callers reach the single manager through
 * getInstance(). show() first closes any dialog the manager holds, then adds a new non-cancelable
 * fragment; hide() dismisses that fragment and forgets it. The title and message travel in the
 * fragment's arguments, and onCreateDialog reads them to build a spinner beside the message text.
 */
package com.bridabex.subtemp.utilities

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows one blocking progress dialog at a time: show() replaces the current one, hide() closes it. */
class ProgressDialogManager private constructor() {
    private var dialog: ProgressDialogFragment? = null

    fun show(fragmentManager: FragmentManager?, title: String?, message: String?) {
        hide()
        // After a fragment manager has saved its state, showing a fragment would commit a
        // transaction that throws. So the call ends here with no dialog, and the previous one is
        // already hidden.
        if (fragmentManager == null || fragmentManager.isStateSaved) return
        dialog = ProgressDialogFragment.newInstance(title, message).also {
            it.show(fragmentManager, ProgressDialogFragment.TAG)
        }
    }

    fun hide() {
        // Allowing state loss lets hide() run even after the host has saved its state.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    class ProgressDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            isCancelable = false
            val context = requireContext()
            // This is 16 dp in pixels; at a density of 2.0 it is 32.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(context))
                addView(TextView(context).apply {
                    text = arguments?.getString(MESSAGE)
                    setPadding(padding, 0, 0, 0)
                })
            }
            return AlertDialog.Builder(context)
                .setTitle(arguments?.getString(TITLE)?.takeIf { it.isNotEmpty() })
                .setView(content)
                .create()
        }

        companion object {
            const val TAG = "ProgressDialog"
            private const val TITLE = "title"
            private const val MESSAGE = "message"

            fun newInstance(title: String?, message: String?) = ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                }
            }
        }
    }

    companion object {
        private val instance = ProgressDialogManager()

        @JvmStatic
        fun getInstance(): ProgressDialogManager = instance
    }
}
