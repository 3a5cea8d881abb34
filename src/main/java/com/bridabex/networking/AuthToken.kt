package com.bridabex.networking

/**
 * The portal's bearer token and the token that renews it.
 */
data class AuthToken(val token: String, val refreshToken: String)

/**
 * Authorization the portal client sends; nomeToken is set by the terminal login, and zyToken gives
 * the token of the app's own sign-in (a code sign-in), sent where there is no portal token.
 */
class AuthorizationParams(var nomeToken: AuthToken? = null, val zyToken: () -> String? = { null })

/**
 * Name and version of the app, sent as the client's User-Agent.
 */
data class AppEnvironment(val appName: String, val version: String)
