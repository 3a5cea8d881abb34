package com.bridabex.subtemp.fragment.templogcreen

import f5.Function1
import org.notests.rxfeedback.e_2

/**
 * Adapts getShouldSyncDataFromServer to Function1 form; holds no state of its own.
 */
internal object ShouldSyncDataFromServer : Function1<TempLogState, e_2<String>> {
    override fun invoke(state: TempLogState): e_2<String> {
        return getShouldSyncDataFromServer(state)
    }
}
