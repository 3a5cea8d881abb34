package com.bridabex.subtemp.utilities

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.viewbinding.ViewBinding
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlin.math.roundToInt

/** Makes a `when` used as a statement exhaustive: the compiler then checks every case. */
val <T> T.exhaustive: T
    @JvmName("exhaustiveProperty") get() = this

fun <T> T.getExhaustive(): T = this

fun String.toUUID(): UUID = UUID.fromString(this)

// Views

/** Hides the view without keeping its space (GONE) or shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

var View.isGone: Boolean
    get() = visibility == View.GONE
    @JvmName("setIsGone") set(value) = setGone(value)

/** The activity the binding's views are shown in. */
val ViewBinding.activity: Activity
    @JvmName("activityProperty") get() = getActivity()

fun ViewBinding.getActivity(): Activity {
    var context = root.context
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    return context as Activity
}

/** A length in density-independent pixels. */
class DisplayDp(val value: Int) {
    fun toPx(): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}

val Int.dp: DisplayDp
    @JvmName("dpProperty") get() = DisplayDp(this)

fun Int.getDp(): DisplayDp = DisplayDp(this)

/** The count as a badge text: none for 0, "99+" above 99. */
fun Int.toBadgeLabel(): String? = when {
    this <= 0 -> null
    this > 99 -> "99+"
    else -> toString()
}

// Files, texts and numbers

/** The file at path below dir (a leading "/" in path stays below dir). */
fun fileWithPath(dir: File, path: String): File = File(dir, path)

operator fun kotlin.text.StringBuilder.plus(text: Any?): kotlin.text.StringBuilder = append(text)

fun String.htmlEscape(): String = com.bridabex.reporttemplate.htmlEscape(this)

/** The value rounded half up to the decimal places. */
fun roundWithDecimalPlaces(value: Float, decimalPlaces: Int): Float =
    BigDecimal(value.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP).toFloat()

@JvmName("roundWithDecimalPlacesExt")
fun Float.roundWithDecimalPlaces(decimalPlaces: Int): Float = roundWithDecimalPlaces(this, decimalPlaces)

/** The four bytes of the value, least significant first. */
fun Int.toByteArray(): ByteArray = ByteArray(4) { i -> (this shr (8 * i)).toByte() }

fun JSONArray.jsonObjects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }

fun JSONArray.asStringArray(): List<String> = (0 until length()).map { getString(it) }

/** Pairs of the elements whose keys are equal, in this list's order. */
fun <A, B, K> List<A>.innerJoin(other: List<B>, key: (A) -> K, otherKey: (B) -> K): List<Pair<A, B>> {
    val byKey = other.groupBy(otherKey)
    return flatMap { a -> byKey[key(a)].orEmpty().map { b -> a to b } }
}

fun isEmulator(): Boolean =
    Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
        Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
        Build.PRODUCT.startsWith("sdk")

/** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
fun Int.toTimeFormat(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds) else String.format("%02d:%02d", minutes, seconds)
}
