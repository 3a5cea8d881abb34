/*
 * Wraps the combined update outcome flag in an UpdatedNomeConfiguration event.
 */
package com.bridabex.subtemp.loadconfiguration.flow

internal object UpdatedNomeConfigurationMapper : (Boolean)->Event {
    override fun invoke(_success: Boolean): Event {
        return Event.UpdatedNomeConfiguration(_success)
    }
}
