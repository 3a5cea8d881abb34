/*
 * Same negation as NotSyncing, giving true only when isSyncing is false.
 */
package com.bridabex.subtemp.fragment.templogcreen

import kotlin.Function1

internal object NotSyncingForSync : Function1<Boolean, Boolean> {
    override fun invoke(isSyncing: Boolean): Boolean {
        return !isSyncing
    }
}
