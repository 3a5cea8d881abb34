package com.bridabex.subtemp.forceUpgrade

import android.app.Activity
import android.content.Context
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.services.RestServiceClient
import com.google.gson.JsonParser
import java.time.Instant
import java.util.Date

/**
 * The version gate: asks the server about the running app version (once each time the app comes
 * to the foreground) and keeps the answer (state "UpdateRequired"/"UpdateAvailable" and the date
 * from which an available update is enforced) in the user defaults, which the main screen reads
 * when the server can't be reached.
 */
class ForceUpgarde : RestServiceClient("CommonServices/", 15) {

    fun checkStatus(activity: Activity, updateRequiredEarlier: Boolean, handler: GCompletionHandler<AppStatus>) {
        val prefs = activity.getSharedPreferences("user_defaults", Context.MODE_PRIVATE)
        // The server is asked once each time the app comes to the foreground; in between, a
        // required update recorded earlier stays in force.
        if (!SubWayApplication.shouldCheckForAppUpdate) {
            val status = if (updateRequiredEarlier) AppStatus.AppVersionStatus.UPDATEREQUIRED else AppStatus.AppVersionStatus.NOUPDATE
            handler.callback(AppStatus(status, null), null)
            return
        }
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        send(request("AppStatus?platform=Android&version=$version").build(), object : CompletionHandler() {
            override fun callback(response: Any?, error: Any?) {
                if (error != null || response == null) {
                    handler.callback(null, error ?: "no reply")
                    return
                }
                SubWayApplication.shouldCheckForAppUpdate = false
                val json = JsonParser.parseString(response as String).asJsonObject
                val state = json.get("appVersionStatus")?.asString ?: "NoUpdate"
                val status = when (state) {
                    "UpdateRequired" -> AppStatus.AppVersionStatus.UPDATEREQUIRED
                    "UpdateAvailable" -> AppStatus.AppVersionStatus.UPDATEAVAILABLE
                    else -> AppStatus.AppVersionStatus.NOUPDATE
                }
                val edit = prefs.edit().putString("appUpdateState", state)
                val updateDate = json.get("updateDate")?.takeIf { !it.isJsonNull }?.asString
                if (updateDate != null) edit.putLong("appUpdateDate", Date.from(Instant.parse(updateDate)).time)
                else edit.remove("appUpdateDate")
                edit.apply()
                handler.callback(AppStatus(status, json.get("updateMessage")?.takeIf { !it.isJsonNull }?.asString), null)
            }
        })
    }
}
