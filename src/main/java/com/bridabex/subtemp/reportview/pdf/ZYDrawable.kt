/*
 * Base for drawable elements positioned by four edges; height and width use the fixed size when
 * set, else the edge span (top 10, bottom 40 gives 30).
 */
package com.bridabex.subtemp.reportview.pdf

import android.graphics.Canvas

abstract class ZYDrawable {
    var left: Float = 0f
    var right: Float = 0f
    var top: Float = 0f
    var bottom: Float = 0f
    var fixedHeight: Float? = null
    var fixedWidth: Float? = null

    internal fun height(): Float = fixedHeight ?: (bottom - top)

    internal fun width(): Float = fixedWidth ?: (right - left)

    abstract fun layoutDecendants()
    abstract fun draw(canvas: Canvas, startAtY: Float)
}
