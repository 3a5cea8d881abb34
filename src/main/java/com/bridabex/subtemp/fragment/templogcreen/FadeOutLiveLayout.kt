/*
 * Fades out a live layout by loading the platform fade-out animation with the application context,
 * attaching a listener built around that same view, and then starting the animation on the view.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.bridabex.subtemp.SubWayApplication
import kotlin.Function1

internal object FadeOutLiveLayout : Function1<RelativeLayout, Unit> {
    override fun invoke(liveLayoutView: RelativeLayout) {
        val fadeOutAnimation: Animation =
            AnimationUtils.loadAnimation(SubWayApplication.getAppContext(), android.R.anim.fade_out)
        val fadeOutListener = FadeOutAnimationListener(liveLayoutView)
        fadeOutAnimation.setAnimationListener(fadeOutListener)
        liveLayoutView.startAnimation(fadeOutAnimation)
    }
}
