package com.bridabex.subtemp.leftMenu

import androidx.fragment.app.Fragment

/** One row of the left menu. */
sealed class MenuItem(val title: String, val icon: Int?) {
    /** Runs its action when tapped. */
    class Button(title: String, icon: Int?, val emphasized: Boolean, val action: (LeftMenuFragment, MenuItem) -> Unit) : MenuItem(title, icon)

    /** Opens its screen in the main frame; the home item is the one the main screen starts on. */
    class Screen(title: String, icon: Int?, val subtitle: String?, val isHome: Boolean, val trailingBadge: String?, val create: () -> Fragment) : MenuItem(title, icon)

    /** A heading with its own rows below it. */
    class Section(title: String, icon: Int?, val items: List<MenuItem>) : MenuItem(title, icon)
}
