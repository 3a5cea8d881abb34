/*
 * Shows the live measurement view by adding it to the fragment's parent container, anchored to the
 * bottom and centred horizontally. It then dismisses the keyboard and slides the view's inner
 * measurement layout up from the bottom.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.getDp
import kotlin.Function1

internal class ShowLiveMeasureView(private val fragment: TempLogFragment) :
    Function1<LiveMeasureView, Unit> {
    override fun invoke(liveLayoutView: LiveMeasureView) {
        val tempViewParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        tempViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.parentView)
        // The bottom margin comes from 120 passed through getDp().toPx(), and it holds the view
        // that far above the bottom edge.
        tempViewParams.bottomMargin = 120.getDp().toPx()
        tempViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        fragment.viewBinding.parentContainer.addView(liveLayoutView, tempViewParams)
        Utilities.dismissKeyboard(fragment.activity, liveLayoutView)

        val slideInFromBottom: Animation = AnimationUtils.loadAnimation(
            SubWayApplication.getAppContext(), R.anim.slide_up_from_bottom
        )

        // The slide-in runs on the inner measurement layout rather than on the added view, and
        // only after that view has been attached above.
        liveLayoutView.binding.layoutLiveMeasurement.startAnimation(slideInFromBottom)
    }
}
