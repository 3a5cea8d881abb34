package com.bridabex.subtemp.utilities

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan //backgroundColor is background color and textColor is text color
    (private val mBackgroundColor: Int, private val mTextColor: Int) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        //calculate text width
        val measureText = paint.measureText(text.subSequence(start, end).toString())
        // Example: a text width of 40 gives a background from x-15 to x+55, which is 70 wide.
        val p = 15 //padding of the background beyond the text

        //set the background rectangle coordinates x and y
        val rect = RectF(x - p, top.toFloat(), x + measureText + p, bottom.toFloat())
        // Draws the background before the text, so the text sits on top. The shared paint is left
        // set to mTextColor afterwards.
        paint.color = mBackgroundColor
        //draw rounded border
        canvas.drawRoundRect(rect, 30f, 30f, paint)

        //draw the text
        paint.color = mTextColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    //return the text size as width
    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Reports only the text width, truncated. The padding p is not included, and fm is left
        // unchanged.
        return paint.measureText(text.subSequence(start, end).toString()).toInt()
    }
}
