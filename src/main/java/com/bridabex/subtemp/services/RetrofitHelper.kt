package com.bridabex.subtemp.services

import android.content.Context
import android.os.Build

/**
 * Query parameters every settings request carries.
 */
object RetrofitHelper {

    /**
     * Adds the app's package and version and the platform; returns the same map.
     */
    @JvmStatic
    fun addDefaultParams(context: Context, params: MutableMap<String, Any>): MutableMap<String, Any> {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        params["appId"] = context.packageName
        params["appVersion"] = info.versionName ?: ""
        params["platform"] = "Android ${Build.VERSION.RELEASE}"
        return params
    }
}
