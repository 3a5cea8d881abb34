package com.bridabex.subtemp.app

import android.app.Application
import com.bridabex.delightUtils.platformContext
import com.bridabex.logger.ZYLogLevel
import com.bridabex.nomeMp.utils.logger
import com.bridabex.subtemp.utilities.ZYLog
import logging.Logger

/**
 * Hands the shared modules what they take from the Android app before anything runs: the app
 * context for their databases and settings, and the app's log for theirs.
 */
fun setupApplicationDependencies(application: Application) {
    platformContext = application
    logger = object : Logger {
        override val level: ZYLogLevel = ZYLogLevel.Info
        override fun logMessage(message: String) = ZYLog.logNoFormat(message)
    }
}
