/*
 * Top-level helpers that resolve animation, color, dimension and string resources through
 * SubWayApplication's application context, so callers need no Context of their own. Each Int
 * receiver extension forwards to the function that takes the id.
 */
package com.bridabex.subtemp.rxfeedback

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bridabex.subtemp.SubWayApplication

fun getAnimation(id: Int?) : Animation? {
        // Null or -1 means no animation.
        return if (id == null || id == -1) null else AnimationUtils.loadAnimation(
            SubWayApplication.getAppContext(),
            id
        )
    }

    fun getColor(@ColorRes id: Int): Int {
        // The application context resolves theme-dependent colors against the app theme, not an
        // activity's.
        return ContextCompat.getColor(SubWayApplication.getAppContext(), id)
    }

    @JvmName("getColorOf")
    fun @receiver:ColorRes Int.getColor(): Int = getColor(this)

    fun getDimen(@DimenRes id: Int): Float {
        return SubWayApplication.getAppContext().resources.getDimension(id)
    }

    @JvmName("getStringOf")
    fun @receiver:StringRes Int.getString(): String = getString(this)

    fun getString(@StringRes id: Int): String {
        return SubWayApplication.getAppContext().getString(id)
    }

    fun getString(@StringRes id: Int, vararg args: Any): String {
        // The args fill the string's format specifiers.
        return SubWayApplication.getAppContext().getString(id, *args)
    }
