/*
 * Hides the view once its fade ends, then posts its removal to run after the callback returns. The
 * parent is looked up again at that point, so a view already detached is skipped.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

/** Takes the faded-out view off its parent once the fade ends. */
class FadeOutAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        (view.parent as? ViewGroup)?.post { (view.parent as? ViewGroup)?.removeView(view) }
    }
}
