// Stand-in for FeedbackTree (com.feedbacktree.flow), which is not served here: written from the
// project's callers. A stack of screens of which the last one shows.
package com.feedbacktree.flow.ui.core

class BackStackScreen<T : Any>(val stack: List<T>) {
    constructor(vararg screens: T) : this(screens.toList())
}
