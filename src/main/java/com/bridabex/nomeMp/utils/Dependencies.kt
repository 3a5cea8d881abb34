package com.bridabex.nomeMp.utils

import com.bridabex.networking.AppEnvironment
import com.bridabex.networking.AuthorizationParams
import com.bridabex.networking.ServerEnvironment
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.nome.useCases.SerialNumberUtil
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.utils.system.SerialNumberProvider

/**
 * What the shared core needs from the app: the server, the terminal's serial number and portal
 * token, whether the terminal signed in through the portal (login mode), and a hook that tells the
 * app that store settings changed locally and must be saved.
 */
object Dependencies {
    var appEnvironment = AppEnvironment("SubTemp", "1.0")

    /** The app's environment setting names the server. */
    val serverEnvironment: ServerEnvironment
        get() = ServerEnvironments.environment(Preferences.environment)

    /** The terminal login sets the portal token; a code sign-in reaches the portal with its own token. */
    val authorizationParams = AuthorizationParams(zyToken = { Preferences.zyToken.ifEmpty { null } })

    /** The device's serial number (the Android side's SerialNumberUtil). */
    var serialNumberProvider: SerialNumberProvider = SerialNumberUtil

    val serialNumber: String
        get() = serialNumberProvider.getSerialNumber()

    /** The same flag as the app's Preferences.isNomeLoginMode. */
    val isNomeLoginMode = LoginModeFlag()

    class LoginModeFlag {
        var value: Boolean
            get() = Preferences.isNomeLoginMode
            set(value) {
                Preferences.isNomeLoginMode = value
            }
    }

    /** Set by the app at start; called with the reason when a change made outside login mode must be saved. */
    var saveStoreSettingsNeeded: (reason: String) -> Unit = {}
}
