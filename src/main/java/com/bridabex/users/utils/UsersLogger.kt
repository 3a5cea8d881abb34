package com.bridabex.users.utils

import com.bridabex.logger.ZYLogLevel
import logging.Logger

/**
 * Starts as a console logger at Info level, and logInfo checks this logger's level.
 */
private var logger: Logger = ConsoleLogger(ZYLogLevel.Info)

fun logInfo(message: String) {
    // Only emitted when the logger's level value is at least 2.
    if (logger.level.rawValue >= 2) {
        logger.logMessage(message)
    }
}
