package com.bridabex.subtemp.signinviews

import android.content.Context
import android.content.SharedPreferences
import com.bridabex.subtemp.SubWayApplication

/**
 * Writes the sign-in's settings into the app's user defaults, the file that
 * utilities.UserDefaultsHelper reads them from.
 */
internal fun editSignInDefaults(): SharedPreferences.Editor =
    SubWayApplication.getAppContext().getSharedPreferences("user_defaults", Context.MODE_PRIVATE).edit()
