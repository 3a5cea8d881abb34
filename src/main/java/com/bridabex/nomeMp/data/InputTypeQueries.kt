/*
 * Inserts input types and lists those of one store.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface InputTypeQueries : Transacter {
  fun insert(inputType: InputType)
  fun selectForStore(storeNumber: String): Query<InputType>
}
