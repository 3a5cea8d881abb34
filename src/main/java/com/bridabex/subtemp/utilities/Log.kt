package com.bridabex.subtemp.utilities

import android.util.Log as AndroidLog

/** Log handed to the configuration updaters: formatted info and error lines. */
class Log {
    fun log(format: String, vararg args: Any?) {
        AndroidLog.d(TAG, ZYLog.format(format, args))
    }

    fun info(format: String, vararg args: Any?) {
        AndroidLog.i(TAG, ZYLog.format(format, args))
    }

    fun logError(format: String, vararg args: Any?) {
        AndroidLog.e(TAG, ZYLog.format(format, args))
    }

    private companion object {
        const val TAG = "ConfigUpdate"
    }
}
