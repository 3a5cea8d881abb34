/*
 * Negates the syncing flag, so true means no sync is running.
 */
package com.bridabex.subtemp.fragment.templogcreen

import kotlin.Function1

internal object NotSyncing : Function1<Boolean, Boolean> {
    override fun invoke(isSyncing: Boolean): Boolean {
        return isSyncing.not()
    }
}
