package com.bridabex.networking

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import okhttp3.OkHttpClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import logging.Logger

private val NoAuthorization = AttributeKey<Unit>("NoAuthorization")

/** One connection pool and dispatcher for every client built here (the callers build one per call). */
private val sharedOkHttpClient by lazy { OkHttpClient() }

/**
 * Marks a request that goes out without the portal token (terminal status, registration, login).
 */
fun HttpRequestBuilder.doNotSendAuthorization() {
    attributes.put(NoAuthorization, Unit)
}

/**
 * Builds the HTTP clients of the shared core for one server environment. Every request names the
 * terminal by its serial number; the portal token (or, without one, the app's sign-in token) is sent
 * unless doNotSendAuthorization() is set.
 * A request refused as unauthorized is sent once more with a token renewed by the refresh token.
 * Replies other than 2xx throw (ClientRequestException for 4xx).
 */
class ZYHttpClients(
    appEnvironment: AppEnvironment,
    serverEnvironment: ServerEnvironment,
    authParams: AuthorizationParams,
    serialNumber: String,
    logger: Logger,
) {
    val portalClient: HttpClient = HttpClient(OkHttp) {
        engine { preconfigured = sharedOkHttpClient }
        expectSuccess = true
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                isLenient = true
                encodeDefaults = true
                explicitNulls = false
            })
        }
        defaultRequest {
            url(serverEnvironment.baseUrl)
            header("serialNumber", serialNumber)
            header(HttpHeaders.UserAgent, "${appEnvironment.appName}/${appEnvironment.version}")
        }
        install(createClientPlugin("PortalAuthorization") {
            onRequest { request, _ ->
                val token = authParams.nomeToken
                if (!request.attributes.contains(NoAuthorization)) {
                    // Without a portal token, the app's own sign-in token, in the header its other services use.
                    if (token != null) request.bearerAuth(token.token)
                    else authParams.zyToken()?.let { request.headers.append("BasicAuthentication", it) }
                }
            }
            onResponse { response ->
                // Info level and above (as the shared core's other loggers do)
                if (logger.level.rawValue >= 2) {
                    logger.logMessage("${response.call.request.method.value} ${response.call.request.url} -> ${response.status.value}")
                }
            }
        })
    }.apply {
        plugin(HttpSend).intercept { request ->
            val token = authParams.nomeToken
            val first = runCatching { execute(request) }
            val refused = first.exceptionOrNull().let { it is ClientRequestException && it.response.status == HttpStatusCode.Unauthorized }
                    || first.getOrNull()?.response?.status == HttpStatusCode.Unauthorized
            if (!refused || token == null || request.attributes.contains(NoAuthorization)) return@intercept first.getOrThrow()
            val renewed = runCatching { renew(token) }.getOrNull() ?: return@intercept first.getOrThrow()
            authParams.nomeToken = renewed
            request.headers[HttpHeaders.Authorization] = "Bearer ${renewed.token}"
            execute(request)
        }
    }

    private suspend fun renew(token: AuthToken): AuthToken {
        val results = portalClient.post("api/v1.0/terminal/refreshToken") {
            doNotSendAuthorization()
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("refreshToken", token.refreshToken) })
        }.body<JsonObject>().getValue("results").jsonObject
        return AuthToken(results.getValue("nomeToken").jsonPrimitive.content, results.getValue("nomeRefreshToken").jsonPrimitive.content)
    }
}
