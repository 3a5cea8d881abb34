/*
 * A layer drawable that tints all its layers by multiplying them with the color its tint list
 * gives for the current state.
 */
package com.bridabex.users.userManagementFlows.pickUser

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class TintedLayerDrawable(
    private val tint: ColorStateList?,
    vararg layers: Drawable?
) : LayerDrawable(layers) {
    override fun onStateChange(state: IntArray): Boolean {
        tint?.let {
            // Uses the list's default color when no entry matches the state.
            val color = it.getColorForState(state, it.defaultColor)
            super.clearColorFilter()
            super.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
            return super.onStateChange(state)
        }
        return super.onStateChange(state)
    }

    /**
     * Reporting stateful makes views pass their state here, which is where the tint is chosen;
     * with a null tint, the layers stay untinted.
     */
    override fun isStateful(): Boolean = true
}
