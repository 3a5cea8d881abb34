/*
 * Orders sync errors by errorMessage in ascending order, using its natural ordering.
 */
package com.bridabex.nomeMp.useCase

import model.SyncError

private class SendSyncErrorsByEmailComparator : Comparator<SyncError> {
    override fun compare(
        o1: SyncError,
        o2: SyncError,
    ): Int = compareValues(o1.errorMessage, o2.errorMessage)
}
