package com.bridabex.subtemp.correctiveActions

import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode

/** What a corrective-action cell asks its screen to do. */
interface ActionCellCallback {
    /** A clickable action node was tapped: run its measurement or question. */
    fun startEvent(actionNode: ActionNode)
    fun onActionDeleteClick(action: Action)
    fun onActionProductChangeClick(action: Action)
}
