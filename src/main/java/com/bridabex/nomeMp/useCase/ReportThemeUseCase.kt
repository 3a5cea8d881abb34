/*
 * Reads one store's report theme from the shared core's database.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.data.ReportTheme
import com.bridabex.nomeMp.db.database

object ReportThemeUseCase {
    /**
     * Gives null when the store has no theme row, and throws if there is more than one.
     */
    fun loadReportTheme(storeNumber: String): ReportTheme? =
        database.reportThemeQueries.selectForStore(storeNumber).executeAsOneOrNull()
}
