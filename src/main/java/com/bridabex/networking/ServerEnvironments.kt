package com.bridabex.networking

/**
 * A server the app can talk to: the portal API, the terminal login service and the REST services
 * all share its base URL.
 */
data class ServerEnvironment(val name: String, val baseUrl: String)

/**
 * The servers the app knows by name (the app's environment setting holds one of the names). The
 * only one is the local server on this machine; an unknown name falls back to it.
 */
object ServerEnvironments {
    const val LOCAL = "Local"

    /** Port of the local server (the stand-in in stubs/server listens on 8080 by default). */
    @JvmStatic
    var localPort = 8080

    @JvmStatic
    fun standardEnvironmentNames(): List<String> = listOf(LOCAL)

    @JvmStatic
    fun environment(name: String?): ServerEnvironment = ServerEnvironment(LOCAL, "http://127.0.0.1:$localPort/")
}
