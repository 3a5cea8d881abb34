/*
 * Converts a dp count to whole pixels using the system display metrics; a null receiver counts as
 * zero, and the fractional part is dropped.
 */
package app.datetime

import android.content.res.Resources
import android.util.TypedValue

fun Int?.dpToPx() : Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this?.toFloat() ?: 0f,
        Resources.getSystem().displayMetrics
    ).toInt()
}
