package com.bridabex.subtemp.app

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application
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
    Dependencies.saveStoreSettingsNeeded = { reason ->
        // the use cases call this on their IO threads; the store is read and saved on the UI thread's Realm
        AndroidSchedulers.mainThread().scheduleDirect {
            EntityManager.currentStore()?.storeSettings?.let { storeSettings ->
                SettingsManager.updateStoreSettings(application, storeSettings, reason, true, true, null)
            }
        }
    }
}
