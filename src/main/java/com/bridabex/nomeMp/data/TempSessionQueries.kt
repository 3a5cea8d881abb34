/*
 * Inserts temp sessions and lists those of a store: all of them, those of one week day, those tied
 * to task recurrences, and those that can be activated.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TempSessionQueries : Transacter {
  fun insert(tempSession: TempSession)
  fun selectTempSessions(storeNumber: String): Query<TempSession>
  fun selectTempSessionsPerDay(storeNumber: String, dayOfWeek: Int): Query<TempSession>
  fun selectSessionsOfTaskRecurrences(storeNumber: String): Query<TempSession>
  fun selectAllActivableTempSessions(storeNumber: String): Query<TempSession>
}
