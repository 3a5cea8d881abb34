/*
 * Inserts shared settings and reads one setting of a store by its name, as a Query.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SharedSettingQueries : Transacter {
  fun insert(sharedSetting: SharedSetting)
  fun selectSetting(storeNumber: String, name: String): Query<SharedSetting>
}
