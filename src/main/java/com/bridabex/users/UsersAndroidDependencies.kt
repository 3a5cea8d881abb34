package com.bridabex.users

import android.content.Context

/**
 * The Android context the users module works with (strings, settings, database); the app sets it
 * when it starts.
 */
object UsersAndroidDependencies {
    lateinit var context: Context
}
