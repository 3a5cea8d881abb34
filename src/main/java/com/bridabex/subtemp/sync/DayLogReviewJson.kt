/*
 * One entry in a day log's review list, with the user's name, user key and last update time.
 */
package com.bridabex.subtemp.sync

import java.util.Date

data class DayLogReviewJson(
    val key: String,
    val userName: String,
    val userKey: String,
    val lastUpdatedDate: Date
)
