package com.bridabex.networking

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.Json
import logging.Logger

private val NoAuthorization = AttributeKey<Unit>("NoAuthorization")

/**
 * Marks a request that goes out without the portal token (terminal status, registration, login).
 */
fun HttpRequestBuilder.doNotSendAuthorization() {
    attributes.put(NoAuthorization, Unit)
}

/**
 * Builds the HTTP clients of the shared core for one server environment. Every request names the
 * terminal by its serial number; the portal token is sent unless doNotSendAuthorization() is set.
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
                if (token != null && !request.attributes.contains(NoAuthorization)) request.bearerAuth(token.token)
            }
            onResponse { response ->
                // Info level and above (as the shared core's other loggers do)
                if (logger.level.rawValue >= 2) {
                    logger.logMessage("${response.call.request.method.value} ${response.call.request.url} -> ${response.status.value}")
                }
            }
        })
    }
}
