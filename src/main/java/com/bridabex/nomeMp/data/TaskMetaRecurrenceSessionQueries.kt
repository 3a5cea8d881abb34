package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TaskMetaRecurrenceSessionQueries : Transacter {
  fun insert(taskMetaRecurrenceSession: TaskMetaRecurrenceSession)
}
