/*
 * Stores the last users upload time for each store number as epoch milliseconds, in the settings
 * named UsersSettings, with one key per store.
 */
package com.bridabex.users.utils

import kotlinx.datetime.Instant

object LastUploadedStore {
    private val settings = usersSettingsFactory().create("UsersSettings")

    fun getUsersLastUploadedDate(storeNumber: String): Instant {
        // A store with no saved value reads as 1 ms after the epoch, never as null.
        val epochMilliseconds = settings.getLong(key = "usersLastUploadedDate_${storeNumber}", defaultValue = 1L)

        return Instant.fromEpochMilliseconds(epochMilliseconds = epochMilliseconds)
    }

    fun setUsersLastUploadedDate(
        storeNumber: String,
        date: Instant,
    ) {
        settings.putLong(
            key = "usersLastUploadedDate_${storeNumber}",
            value = date.toEpochMilliseconds(),
        )
    }
}
