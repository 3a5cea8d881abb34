package logging

import com.bridabex.logger.ZYLogLevel

/** Where the shared modules write their log lines; level says how much they write. */
interface Logger {
    val level: ZYLogLevel
    fun logMessage(message: String)
}
