/*
 * Turns a load or update error into a Failure event, logging the throwable first because the event
 * keeps only a fixed tag.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.subtemp.utilities.ZYLog

internal object LoadingFailureMapper : (Throwable) -> Event {
    override fun invoke(throwable: Throwable): Event {
        ZYLog.error("LoadingUpdatingNomeConfiguration", throwable)
        return Event.Failure("LoadingUpdatingNomeConfiguration")
    }
}
