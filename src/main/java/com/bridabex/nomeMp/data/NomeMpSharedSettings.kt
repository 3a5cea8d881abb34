package com.bridabex.nomeMp.data

import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.datetime.clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * The store's settings shared by its devices, kept in the sharedSetting table (the config sync
 * fills it): whether users must enter their PIN, and how long a user session lasts.
 */
class NomeMpSharedSettings(private val storeNumber: String) {
    var enforcePins: Boolean
        get() = value(ENFORCE_PINS)?.toBoolean() ?: false
        set(value) = store(ENFORCE_PINS, value.toString())

    /** Stored in seconds; 30 minutes when the store has not set it. */
    var userSessionTimeout: Duration
        get() = value(USER_SESSION_TIMEOUT)?.toLongOrNull()?.seconds ?: 30.minutes
        set(value) = store(USER_SESSION_TIMEOUT, value.inWholeSeconds.toString())

    private fun value(name: String): String? = latest(name)?.value_

    /** A setting changed here (keyed by its name) and the server's (under its own key) may both be kept: the newer one counts. */
    private fun latest(name: String) =
        database.sharedSettingQueries.selectSetting(storeNumber, name).executeAsList().maxByOrNull { it.updatedDate }

    private fun store(name: String, value: String) {
        val now = clock.now()
        val existing = latest(name)
        database.sharedSettingQueries.insert(
            SharedSetting(existing?.key ?: name, storeNumber, name, value, existing?.createdDate ?: now, now)
        )
    }

    private companion object {
        const val ENFORCE_PINS = "enforcePins"
        const val USER_SESSION_TIMEOUT = "userSessionTimeout"
    }
}
