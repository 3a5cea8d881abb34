/*
 * Inserts session-day rows, lists the rows of a store, looks up a session's enabled row for one
 * day, and sets the enabled flag of a session on a day.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TempSessionDaysQueries : Transacter {
  fun insert(tempSessionDays: TempSessionDays)
  fun selectTempSessionDays(storeNumber: String): Query<TempSessionDays>
  fun selectEnabledSessionDayForSessionInDay(tempSessionId: EntityId, dayOfWeek: Int): Query<TempSessionDays>
  fun updateDay(isEnabled: Boolean, tempSessionId: EntityId, dayOfWeek: Int)
}
