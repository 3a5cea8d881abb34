package app.httpclient

import io.ktor.client.engine.e_2

/**
 * An object, so every reference is one shared instance.
 */
internal object KtorEngineKey : e_2<Any>
