/*
 * Bridges the shared Logger interface to the app log by passing each message to ZYLog.log.
 */
package com.bridabex.subtemp.multiplatform

import com.bridabex.logger.ZYLogLevel
import com.bridabex.subtemp.utilities.ZYLog
import logging.Logger

class NomeMpLogger(override val level: ZYLogLevel): Logger {
    override fun logMessage(message: String) {
        ZYLog.log(message)
    }
}
