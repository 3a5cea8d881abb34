package com.bridabex.subtemp.fragment.templogcreen

import f5.Function1
import org.notests.rxfeedback.Optional

/**
 * Adapts getShouldSyncDataFromServer to Function1 form; holds no state of its own.
 */
internal object ShouldSyncDataFromServer : Function1<TempLogState, Optional<String>> {
    override fun invoke(state: TempLogState): Optional<String> {
        return getShouldSyncDataFromServer(state)
    }
}
