package com.bridabex.nomeMp.utils

import com.bridabex.logger.ZYLogLevel
import logging.Logger

/** The shared core's logger; the app replaces it with its own at start. */
var logger: Logger = object : Logger {
    override val level: ZYLogLevel = ZYLogLevel.Info
    override fun logMessage(message: String) = println(message)
}

fun logInfo(message: String) {
    if (logger.level.rawValue >= ZYLogLevel.Info.rawValue) logger.logMessage(message)
}

fun logError(message: String) {
    if (logger.level.rawValue >= ZYLogLevel.Error.rawValue) logger.logMessage("ERROR: $message")
}

fun Throwable.logError() = logError(stackTraceToString())
