package com.bridabex.subtemp.utilities

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A bottom sheet of full-width buttons, with an optional title and a cancel button at the end.
 * Each button carries its index as tag (-1 for cancel); a tap calls the button's listener and,
 * with dismissOnClick, closes the sheet. With dismissOnTouchOutside a tap outside closes it.
 */
class IPhoneStylePopupWindow(
    private val activity: Activity,
    private val dismissOnClick: Boolean,
    dismissOnTouchOutside: Boolean
) : PopupWindow(activity) {

    fun interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    private val buttons = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val titleView = TextView(activity).apply {
        visibility = View.GONE
        setPadding(24, 24, 24, 24)
    }
    private var cancelButton: Button? = null

    init {
        contentView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(titleView)
            addView(buttons)
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = dismissOnTouchOutside
        isOutsideTouchable = dismissOnTouchOutside
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setTitle(title: String?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun addButton(title: String?, index: Int, listener: OnItemClickListener) {
        val button = button(title, index, listener)
        // Item buttons stay above the cancel button.
        buttons.addView(button, if (cancelButton == null) buttons.childCount else buttons.childCount - 1)
    }

    fun addCancelButton(title: String?, listener: OnItemClickListener) {
        cancelButton = button(title, -1, listener).also { buttons.addView(it) }
    }

    private fun button(title: String?, index: Int, listener: OnItemClickListener) = Button(activity).apply {
        text = title
        tag = index
        isAllCaps = false
        setOnClickListener {
            listener.onItemClick(it)
            if (dismissOnClick) dismiss()
        }
    }
}
