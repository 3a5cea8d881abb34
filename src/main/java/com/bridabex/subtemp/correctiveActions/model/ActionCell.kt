package com.bridabex.subtemp.correctiveActions.model

import com.bridabex.subtemp.correctiveActions.ActionCellCallback

/** A row of the corrective-actions screen: whether it can be tapped, whether it shows enabled, and who hears it. */
abstract class ActionCell(
	val clickable: Boolean,
	val enabled: Boolean,
	var actionCellCallback: ActionCellCallback?
) {
	/** Lets go of what the cell holds when its screen goes. */
	abstract fun onDestroy()
}
