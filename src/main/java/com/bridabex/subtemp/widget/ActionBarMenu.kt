package com.bridabex.subtemp.widget

import android.content.Context
import android.content.ContextWrapper
import com.bridabex.subtemp.R
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity

/** The menu item: opens or closes the sliding menu of the screen's activity. */
fun ActionBar.Items.menu() = image(R.drawable.actionbar_menu, ActionBar.MENU) {
    var context: Context? = bar.context
    while (context !is SlidingFragmentActivity && context is ContextWrapper) context = context.baseContext
    (context as? SlidingFragmentActivity)?.toggle()
}
