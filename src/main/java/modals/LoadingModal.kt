package modals

import com.feedbacktree.flow.ui.core.modals.Modal

/**
 * A modal that shows [message] while work goes on; it has no buttons and cannot be cancelled.
 */
data class LoadingModal(val message: String) : Modal
