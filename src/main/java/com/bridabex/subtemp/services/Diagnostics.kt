package com.bridabex.subtemp.services

import android.content.Context
import android.util.Log

/**
 * Diagnostics of the app: breadcrumbs and the user and store they belong to. No crash-reporting
 * service is attached; everything goes to the device log.
 */
object Diagnostics {
    private const val TAG = "Diagnostics"

    @JvmStatic
    fun setupLogging(context: Context) {
        Log.i(TAG, "Logging started for ${context.packageName}")
    }

    @JvmStatic
    fun setupCrashReporting(context: Context) {
        Log.i(TAG, "No crash-reporting service attached")
    }

    @JvmStatic
    fun leaveBreadcrumb(format: String, vararg args: Any?) {
        Log.i(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }

    @JvmStatic
    fun setUserIdentifier(context: Context, identifier: String?) {
        Log.i(TAG, "User: $identifier")
    }

    @JvmStatic
    fun setUserNameAndMetadataWithStoreNumber(context: Context, storeNumber: String?, userName: String?) {
        Log.i(TAG, "Store: $storeNumber, user: $userName")
    }
}
