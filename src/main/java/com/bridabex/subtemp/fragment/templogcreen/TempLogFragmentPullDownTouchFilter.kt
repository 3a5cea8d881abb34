/*
 * Accepts a touch event only when its action is ACTION_UP, and rejects downs, moves and cancels.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.view.MotionEvent

internal object TempLogFragmentPullDownTouchFilter : (MotionEvent) -> Boolean {
   override fun invoke(event: MotionEvent): Boolean {
      return event.action == MotionEvent.ACTION_UP
   }
}
