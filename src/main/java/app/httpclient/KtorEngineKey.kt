/*
 * Singleton key for a Ktor client engine capability whose value type is Any.
 */
package app.httpclient

import io.ktor.client.engine.HttpClientEngineCapability

internal object KtorEngineKey : HttpClientEngineCapability<Any>
