/*
 * Supplies a Settings factory backed by Android SharedPreferences, using the context held in
 * UsersAndroidDependencies.
 */
package com.bridabex.users.utils

import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import com.bridabex.users.UsersAndroidDependencies

fun usersSettingsFactory(): Settings.Factory {
    return SharedPreferencesSettings.Factory(UsersAndroidDependencies.context)
}
