// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which is not served here. Written from this
// app's caller (TempMeasureCell): a row of two children, the secondary view (first child) lying under the main
// view (last child). Dragging the main view away from the drag edge reveals the secondary view; let go, the row
// opens when more than half of the secondary view shows and closes otherwise.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        /** The secondary view lies at the left edge; the main view slides right to show it. */
        const val DRAG_EDGE_LEFT = 1
        /** The secondary view lies at the right edge; the main view slides left to show it. */
        const val DRAG_EDGE_RIGHT = 2
    }

    private var dragEdge = DRAG_EDGE_LEFT
    private var lockDrag = false
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null
    private val mainView: View? get() = if (childCount >= 1) getChildAt(childCount - 1) else null

    fun setDragEdge(edge: Int) {
        dragEdge = edge
        close()
        requestLayout()
    }

    /** A locked row cannot be dragged open. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    private fun openOffset(): Float {
        val width = secondaryView?.width?.toFloat() ?: 0f
        return if (dragEdge == DRAG_EDGE_LEFT) width else -width
    }

    private fun open() {
        mainView?.translationX = openOffset()
    }

    private fun close() {
        mainView?.translationX = 0f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val secondary = secondaryView ?: return
        val x = if (dragEdge == DRAG_EDGE_LEFT) paddingLeft else right - left - paddingRight - secondary.measuredWidth
        secondary.layout(x, secondary.top, x + secondary.measuredWidth, secondary.bottom)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag || secondaryView == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag || secondaryView == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = mainView?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val full = openOffset()
                val offset = startOffset + event.x - downX
                mainView?.translationX = if (full >= 0) offset.coerceIn(0f, full) else offset.coerceIn(full, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (abs(mainView?.translationX ?: 0f) > abs(openOffset()) / 2) open() else close()
            }
        }
        return true
    }
}
