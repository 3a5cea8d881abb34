/*
 * Logs a throwable's message (empty when null) and formatted stack trace through ZYLog, always
 * returning false.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.formattedStacktrace

object SyncErrorLogger : (Throwable) -> Boolean {
    override fun invoke(p1: Throwable): Boolean {
        ZYLog.log(p1.message ?: "")
        ZYLog.log(p1.formattedStacktrace())
        return false
    }
}
