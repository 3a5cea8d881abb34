/*
 * Rows are added by the block passed to create, which runs it on a new builder and returns a copy
 * of what it collected.
 */
package com.bridabex.subtemp.leftMenu

import androidx.fragment.app.Fragment

/** Collects the left menu's rows in the order they are declared. */
class MenuBuilder private constructor() {
    private val items = mutableListOf<MenuItem>()

    fun button(title: String, icon: Int?, emphasized: Boolean = false, action: (LeftMenuFragment, MenuItem) -> Unit) {
        items.add(MenuItem.Button(title, icon, emphasized, action))
    }

    fun fragment(title: String, icon: Int?, subtitle: String? = null, isHome: Boolean = false, trailingBadge: String? = null, create: () -> Fragment) {
        items.add(MenuItem.Screen(title, icon, subtitle, isHome, trailingBadge, create))
    }

    fun section(title: String, icon: Int?, build: MenuBuilder.() -> Unit) {
        // A section's rows come from a fresh builder through create, so sections can nest to any
        // depth.
        items.add(MenuItem.Section(title, icon, create(build)))
    }

    companion object {
        fun create(build: MenuBuilder.() -> Unit): List<MenuItem> = MenuBuilder().apply(build).items.toList()
    }
}
