package com.bridabex.subtemp.utilities

import android.util.Log as AndroidLog

/** Formatted info/error log lines under the app's tag. */
object SubwayLog {
    private const val TAG = "Subway"

    @JvmStatic
    fun i(format: String, vararg args: Any?) {
        AndroidLog.i(TAG, ZYLog.format(format, args))
    }

    @JvmStatic
    fun e(format: String, vararg args: Any?) {
        AndroidLog.e(TAG, ZYLog.format(format, args))
    }
}
