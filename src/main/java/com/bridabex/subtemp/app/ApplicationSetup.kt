package com.bridabex.subtemp.app

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bridabex.delightUtils.platformContext
import com.bridabex.logger.ZYLogLevel
import com.bridabex.networking.AppEnvironment
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.nomeMp.utils.logger
import com.bridabex.subtemp.BuildConfig
import com.bridabex.subtemp.database.manager.SettingsManager
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ZYLog
import logging.Logger

/**
 * Hands the shared modules what they take from the Android app before anything runs: the app
 * context for their databases, settings and strings (the users module's too), the app's log, the
 * app's name and version for the server, and the hook that marks the current store's settings for
 * saving after a local change.
 */
fun setupApplicationDependencies(application: Application) {
    platformContext = application
    logger = object : Logger {
        override val level: ZYLogLevel = ZYLogLevel.Info
        override fun logMessage(message: String) = ZYLog.logNoFormat(message)
    }
    Dependencies.appEnvironment = AppEnvironment(Dependencies.appEnvironment.appName, BuildConfig.VERSION_NAME)
    // The use cases call this from their IO threads; the store lives in the main thread's Realm.
    Dependencies.saveStoreSettingsNeeded = { reason ->
        Handler(Looper.getMainLooper()).post {
            EntityManager.currentStore()?.storeSettings?.let { storeSettings ->
                SettingsManager.updateStoreSettings(application, storeSettings, reason, true, true, null)
            }
        }
    }
}
