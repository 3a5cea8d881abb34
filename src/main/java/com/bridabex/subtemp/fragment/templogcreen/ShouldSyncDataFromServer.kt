/*
 * Projects the state onto its optional sync query and returns it unchanged, value or none.
 */
package com.bridabex.subtemp.fragment.templogcreen

import kotlin.Function1
import org.notests.rxfeedback.Optional

internal object ShouldSyncDataFromServer : Function1<TempLogState, Optional<String>> {
    override fun invoke(state: TempLogState): Optional<String> {
        return state.syncDayLogQuery
    }
}
