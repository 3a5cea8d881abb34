package com.bridabex.nomeMp

import android.Manifest
import android.os.Looper
import android.provider.Settings
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.utilities.Preferences
import makerserver.MakerServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** Starts the server stand-in and points the app at it, as a terminal with no portal token. */
fun startPortalServer(): MakerServer {
    val server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
    ServerEnvironments.localPort = server.port()
    Preferences.environment = ServerEnvironments.LOCAL
    platformContext = RuntimeEnvironment.getApplication()
    // A test that kept the shared database open leaves its rows to the next one.
    DatabaseConfig.removeDataAndCloseDriver()
    Dependencies.authorizationParams.nomeToken = null
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    return server
}

/** The device's serial number (what SerialNumberUtil reads). */
fun onTerminal(serial: String) =
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, serial)

/** Runs a call that completes on the main thread. */
fun <T> await(call: ((T) -> Unit) -> Unit): T {
    var result: T? = null
    call { result = it }
    val deadline = System.currentTimeMillis() + 10_000
    while (result == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result!!
}
