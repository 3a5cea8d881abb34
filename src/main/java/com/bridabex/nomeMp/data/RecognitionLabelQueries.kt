/*
 * Inserts recognition labels and lists those of one store.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface RecognitionLabelQueries : Transacter {
  fun insert(recognitionLabel: RecognitionLabel)
  fun selectForStore(storeNumber: String): Query<RecognitionLabel>
}
