package com.bridabex.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** One option of a [FilterPopup]: its title, whether it is the chosen one, and what choosing it sends. */
data class FilterItem<E>(val title: String, val selected: Boolean, val event: E)

/**
 * A list of options that drops down under [anchor]; tapping one closes it and sends that option's
 * event. [textColor] is a color resource (0: the theme's), [textSize] in pixels (0: default); the
 * chosen option is bold.
 */
class FilterPopup<E>(
    private val context: Context,
    private val anchor: View,
    private val textColor: Int = 0,
    private val textSize: Float = 0f
) {
    internal val selections = PublishSubject.create<E>()
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        .apply { setBackgroundDrawable(ColorDrawable(Color.WHITE)) }

    fun updateFilters(filters: List<FilterItem<E>>) {
        list.removeAllViews()
        filters.forEach { item ->
            list.addView(TextView(context).apply {
                text = item.title
                setPadding(32, 24, 32, 24)
                if (textColor != 0) setTextColor(ContextCompat.getColor(context, textColor))
                if (textSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    popup.dismiss()
                    selections.onNext(item.event)
                }
            })
        }
    }

    fun show() {
        popup.showAsDropDown(anchor)
    }
}

/** The events of the options chosen in this popup. */
fun <E> FilterPopup<E>.filterChanged(): Observable<E> = selections
