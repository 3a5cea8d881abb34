package com.bridabex.subtemp.sync

import java.util.Date

/**
 * Sync DTO of one measurement session of an entry, with its actions.
 */
data class MeasurementSessionJson(
    val key: String,
    val date: Date?,
    val lastUpdatedDate: Date,
    val cookedAmount: String?,
    val chosenItemName: String?,
    val actions: List<ActionJson> = emptyList()
)

/**
 * Sync DTO of one action of a session: the workflow node it answers and the value taken.
 */
data class ActionJson(
    val key: String,
    val actionNodeKey: String,
    val date: Date,
    val order: Int,
    val methodString: String?,
    val userKey: String?,
    val userName: String?,
    val remotePictureUrl: String?,
    val floatValue: Float?,
    val dateValue: Date?,
    val boolValue: Boolean?,
    val textInputValue: String?,
    val notMeasured: Boolean?
)
