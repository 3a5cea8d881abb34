/*
 * Serializable record of one workflow step, linked to its workflow by workflowKey, with optional
 * min/max bounds, an expected value and a timer template key.
 */
package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.data.StepInputMethod
import kotlinx.serialization.Serializable

/**
 * Decoding fails without key, workflowKey, title, inputType or isRemoved; missing optional fields
 * take their defaults, so timeToComplete becomes 0.
 */
@Serializable
data class WorkflowStepJson(
    val key: String,
    val workflowKey: String,
    val description: String? = null,
    val title: String,
    val inputType: String,
    val inputMethod: StepInputMethod? = null,
    val min: Float? = null,
    val max: Float? = null,
    val expectedValue: String? = null,
    val isRemoved: Boolean,
    val timeToComplete: Int = 0,
    val goOpsTimerTemplateKey: String? = null,
)
