package com.bridabex.subtemp.utilities

import android.util.Log as AndroidLog

/**
 * The app's logger. log() takes a format and its arguments; a message with arguments but no
 * format specifiers gets them appended instead (callers also pass a tag and a message).
 */
object ZYLog {
    private const val TAG = "SubTemp"

    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        AndroidLog.i(TAG, format(message, args))
    }

    @JvmStatic
    fun logNoFormat(message: String?) {
        AndroidLog.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun error(message: String?, throwable: Throwable?) {
        AndroidLog.e(TAG, message ?: "null", throwable)
    }

    internal fun format(message: String?, args: Array<out Any?>): String {
        val text = message ?: "null"
        if (args.isEmpty()) return text
        val formatted = try {
            String.format(text, *args)
        } catch (e: java.util.IllegalFormatException) {
            text
        }
        return if (formatted == text) (listOf(text) + args.map { it.toString() }).joinToString(" ") else formatted
    }
}
