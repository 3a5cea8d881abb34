package com.bridabex.users

import android.content.Context
import com.bridabex.delightUtils.platformContext

/**
 * The Android context the users module works with (strings, settings): the one the app hands the
 * shared modules when it starts.
 */
object UsersAndroidDependencies {
    val context: Context get() = platformContext
}
