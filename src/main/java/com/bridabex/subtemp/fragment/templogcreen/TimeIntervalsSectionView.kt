/*
 * Lays out one fixed-width column per interval view model in a horizontal row, rebuilding them all
 * on each setTimeIntervalViewModels call. Taps go through the onEvent field, which is read at tap
 * time, so setOnEvent may be called before or after the columns are built.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.unit.Dp
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getColor

/**
 * The interval columns of a temp log header: each column shows the interval's times and its user,
 * the selected one stands out, and a tap sends the column's event (null when the column can't be
 * chosen).
 */
class TimeIntervalsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Starts as a no-op, so taps before setOnEvent are dropped.
     */
    private var onEvent: (TempLogEvent?) -> Unit = {}

    init {
        orientation = HORIZONTAL
    }

    fun setOnEvent(onEvent: (TempLogEvent?) -> Unit) {
        this.onEvent = onEvent
    }

    fun setPaddingStart(padding: Dp) {
        // Converts dp to pixels by the screen density, truncating: 16dp at density 2.75 gives
        // 44px.
        setPaddingRelative((padding.value * resources.displayMetrics.density).toInt(), paddingTop, paddingEnd, paddingBottom)
    }

    fun setTimeIntervalViewModels(viewModels: List<TempLogRowViewModel.Section.TimeframeViewModel>) {
        // Old columns are dropped first, so an empty list leaves the row blank.
        removeAllViews()
        viewModels.forEach { viewModel ->
            val column = TextView(context).apply {
                text = if (viewModel.user.isNullOrEmpty()) viewModel.title else "${viewModel.title}\n${viewModel.user}"
                gravity = Gravity.CENTER
                setTypeface(typeface, if (viewModel.isSelected) Typeface.BOLD else Typeface.NORMAL)
                setTextColor(getColor(if (viewModel.isInCurrentTimeFrame) R.color.black else R.color.grey_1))
                // Unselected columns get no background colour set.
                if (viewModel.isSelected) setBackgroundColor(getColor(R.color.lightYellow))
                setOnClickListener { onEvent(viewModel.event) }
            }
            addView(column, LayoutParams(resources.getDimensionPixelSize(R.dimen.time_interval_container_width), LayoutParams.WRAP_CONTENT))
        }
    }
}
