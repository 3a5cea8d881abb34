/*
 * Singleton Ktor engine capability key with no value; toString gives it a readable name.
 */
package app.websocket

import io.ktor.client.engine.HttpClientEngineCapability

internal object WebSocketCapabilityKey : HttpClientEngineCapability<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
