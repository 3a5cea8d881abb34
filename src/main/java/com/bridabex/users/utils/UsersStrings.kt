/*
 * Resolves an Android string resource, formatted with the given arguments, through the context
 * held in UsersAndroidDependencies.
 */
package com.bridabex.users.utils

import androidx.annotation.StringRes
import com.bridabex.users.UsersAndroidDependencies

fun getString(
    @StringRes resId: Int,
    vararg formatArgs: Any,
): String {
    return UsersAndroidDependencies.context.getString(resId, *formatArgs)
}
