/*
 * Stores report themes and reads back the themes of one store as a Query.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ReportThemeQueries : Transacter {
  fun insert(reportTheme: ReportTheme)
  fun selectForStore(storeId: String): Query<ReportTheme>
}
