/*
 * Wraps a post-processing error in a Failure event; a null throwable message appears as "null" in
 * the text.
 */
package com.bridabex.subtemp.loadconfiguration.flow

internal object PostUpdateFailureMapper : (Throwable) -> Event {
    override fun invoke(throwable: Throwable): Event {
        return Event.Failure("Failed to post process configuration ${throwable.message}")
    }
}
