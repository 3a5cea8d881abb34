/*
 * Request and reply shapes for saving task recurrences as one batch: each request entry carries an
 * id, and the reply lists the refused entries with their error codes.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTaskRecurrencesRequest(val taskMetaRecurrences: List<UpdateTaskRecurrenceRequestJson>)

@Serializable
data class UpdateTaskRecurrenceRequestJson(
    val id: String,
    val taskMetaKey: String,
    val checklistKey: String,
    val cronExpression: String,
)

@Serializable
data class UpdateTaskRecurrencesResponse(
    val status: NomeApiStatus,
    val results: UpdateTaskRecurrencesResult = UpdateTaskRecurrencesResult(),
)

/** The recurrences the portal refused; empty when all were saved. Code 6220 is a duplicate. */
@Serializable
data class UpdateTaskRecurrencesResult(val failedTaskRecurrences: List<FailedTaskRecurrence> = emptyList())

/**
 * id may be absent, so a failure cannot always be matched to its request entry.
 */
@Serializable
data class FailedTaskRecurrence(val id: String? = null, val errorCode: Int)
