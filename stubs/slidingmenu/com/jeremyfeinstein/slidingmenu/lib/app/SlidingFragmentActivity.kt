// Stand-in for SlidingMenu's `app.SlidingFragmentActivity` (com.jeremyfeinstein.slidingmenu.lib), which is
// not served here. Written from this app's callers (BaseActivity, MainActivity and the screens that call
// toggle()): a FragmentActivity whose content view sits above a left menu frame of a SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu

open class SlidingFragmentActivity : FragmentActivity() {

    private lateinit var menu: SlidingMenu

    val slidingMenu: SlidingMenu
        get() = menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menu = SlidingMenu(this)
        super.setContentView(menu)
    }

    override fun setContentView(layoutResID: Int) {
        menu.aboveFrame.removeAllViews()
        layoutInflater.inflate(layoutResID, menu.aboveFrame, true)
    }

    override fun setContentView(view: View?) {
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        menu.aboveFrame.removeAllViews()
        menu.aboveFrame.addView(view, params)
    }

    /** Puts the menu's layout into the frame behind the content. */
    fun setBehindContentView(layoutResID: Int) {
        menu.behindFrame.removeAllViews()
        layoutInflater.inflate(layoutResID, menu.behindFrame, true)
    }

    /** Shows the menu when it is hidden, and hides it when it shows. */
    fun toggle() {
        menu.toggle()
    }
}
