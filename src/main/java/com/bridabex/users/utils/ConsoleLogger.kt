/*
 * Logger that prints every message to standard output, without checking its own level.
 */
package com.bridabex.users.utils

import com.bridabex.logger.ZYLogLevel
import logging.Logger

internal class ConsoleLogger(override val level: ZYLogLevel) : Logger {
    override fun logMessage(message: String) {
        println(message)
    }
}
