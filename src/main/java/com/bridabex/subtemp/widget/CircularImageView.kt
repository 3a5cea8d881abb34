/*
 * Crops the image to fill the view and clips all drawing to an oval fitted to the view's bounds,
 * so a square view shows a circle.
 */
package com.bridabex.subtemp.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/** An image clipped to a circle; a disabled one is shown faded. */
class CircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    var disabled: Boolean = false
        set(value) {
            field = value
            // Fading is by alpha alone; isEnabled is left as it is.
            alpha = if (value) 0.4f else 1f
        }

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            // The oval follows the view's current width and height, so a view that is not square
            // clips to an ellipse.
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
        // Without this the outline only shapes the shadow; clipping makes the drawing follow it
        // too.
        clipToOutline = true
    }
}
