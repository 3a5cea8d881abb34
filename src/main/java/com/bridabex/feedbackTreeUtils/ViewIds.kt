package com.bridabex.feedbackTreeUtils

import com.bridabex.subtemp.R

/**
 * Ids of the view tags that the FeedbackTree widgets keep.
 */
object ViewIds {
  val edit_text_watchers = R.id.edit_text_watchers
}
