/*
 * Binds the empty view layout to DefaultEmptyViewModel with no event type and an empty binding
 * block, so the layout is only inflated and shows no data.
 */
package com.bridabex.subtemp.loadconfiguration.forceupdateconfig

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.NoEvent
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.bridabex.subtemp.R
import com.bridabex.subtemp.utilities.feedbackTree.DefaultEmptyViewModel

val DefaultEmptyLayout: ViewBinding<DefaultEmptyViewModel> =
        LayoutBinder.create<DefaultEmptyViewModel, NoEvent>(R.layout.activity_empty_view) { _ -> }
