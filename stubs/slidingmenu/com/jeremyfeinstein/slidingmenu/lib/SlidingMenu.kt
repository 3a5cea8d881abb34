// Stand-in for SlidingMenu's `SlidingMenu` (com.jeremyfeinstein.slidingmenu.lib), which is not served here.
// Written from this app's callers (BaseActivity, MainActivity, BaseFragment, AuthorizationService): a layout
// that holds a menu frame behind the content; showing the menu slides the content right by the menu's width.
package com.jeremyfeinstein.slidingmenu.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

class SlidingMenu(context: Context) : ViewGroup(context) {

    companion object {
        /** The menu lies at the left edge; it is the only side the app uses. */
        const val LEFT = 0
    }

    internal val behindFrame = FrameLayout(context)
    internal val aboveFrame = FrameLayout(context)

    private var mode = LEFT
    /** 0: a swipe from the content's left edge opens the menu, 1: a swipe anywhere, 2: no swipe (toggle only). */
    private var touchModeAbove = 0
    private var behindOffset = 0
    private var behindWidth = -1
    private var shadowWidth = 0
    private var shadow: Drawable? = null
    private var slidingEnabled = true
    private var showing = false
    private var downX = 0f
    private var swipeStarted = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        addView(behindFrame)
        addView(aboveFrame)
        behindFrame.visibility = View.INVISIBLE
        setWillNotDraw(false)
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setTouchModeAbove(mode: Int) {
        touchModeAbove = mode
    }

    /** The menu is as wide as the screen less this offset, unless [setBehindWidth] gives a width. */
    fun setBehindOffsetRes(resId: Int) {
        behindOffset = resources.getDimensionPixelSize(resId)
        behindWidth = -1
        requestLayout()
    }

    fun setShadowWidthRes(resId: Int) {
        shadowWidth = resources.getDimensionPixelSize(resId)
        invalidate()
    }

    fun setShadowDrawable(resId: Int) {
        shadow = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setBehindWidth(width: Int) {
        behindWidth = width
        requestLayout()
    }

    /** Disabled sliding stops swipes from opening or closing the menu; [toggle] still works. */
    fun setSlidingEnabled(enabled: Boolean) {
        slidingEnabled = enabled
    }

    fun toggle() {
        show(!showing)
    }

    private fun show(menu: Boolean) {
        showing = menu
        behindFrame.visibility = if (menu) View.VISIBLE else View.INVISIBLE
        aboveFrame.translationX = if (menu) behindFrame.measuredWidth.toFloat() else 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val menuWidth = if (behindWidth >= 0) behindWidth else (width - behindOffset).coerceAtLeast(0)
        behindFrame.measure(exactly(menuWidth), exactly(height))
        aboveFrame.measure(exactly(width), exactly(height))
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        behindFrame.layout(0, 0, behindFrame.measuredWidth, b - t)
        aboveFrame.layout(0, 0, r - l, b - t)
        aboveFrame.translationX = if (showing) behindFrame.measuredWidth.toFloat() else 0f
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val edge = aboveFrame.translationX.toInt()
        if (showing && shadowWidth > 0) {
            shadow?.let {
                it.setBounds(edge - shadowWidth, 0, edge, height)
                it.draw(canvas)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!slidingEnabled || (touchModeAbove == 2 && !showing)) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                swipeStarted = false
                // While the menu shows, a touch on the content beside it closes the menu.
                return showing && ev.x >= aboveFrame.translationX
            }
            MotionEvent.ACTION_MOVE -> return swipe(ev.x)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return showing
            MotionEvent.ACTION_MOVE -> swipe(event.x)
            MotionEvent.ACTION_UP -> if (showing && !swipeStarted) show(false)
        }
        return true
    }

    private fun swipe(x: Float): Boolean {
        val dx = x - downX
        val fromEdge = touchModeAbove == 1 || downX <= touchSlop * 3
        if (!showing && dx > touchSlop && fromEdge) {
            swipeStarted = true
            show(true)
            return true
        }
        if (showing && dx < -touchSlop) {
            swipeStarted = true
            show(false)
            return true
        }
        return false
    }
}
