/*
 * Looks up an action node by its workflow's uuid together with its key, returning the first match
 * or null when none matches.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.ActionNode
import io.realm.Realm

class ActionNodeDAO(realm: Realm) : BaseDAO<ActionNode, String>(realm) {

    fun find(measurementProgramId: String, actionNodeKey: String): ActionNode? {
        return realm.where(ActionNode::class.java)
            .equalTo("workflow.uuid", measurementProgramId)
            .equalTo("key", actionNodeKey).findFirst()
    }
}
