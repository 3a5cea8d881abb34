package com.bridabex.nomeMp.data.workflow

import com.bridabex.nomeMp.data.StepInputMethod

/** The report tables a workflow's measurements show in. */
data class ReportTableType(val value: String)

/**
 * A workflow with its steps and the transitions between them, as the app's measurement programs
 * are built from it.
 */
data class WorkflowWithDetails(
    val key: String,
    val name: String,
    val uom: String,
    val min: Float?,
    val max: Float?,
    val shouldEnterAmountCooked: Boolean,
    val automaticallyNavigateToActionsScreen: Boolean,
    val shouldSpecifyItemName: Boolean,
    val supportedReportTablesTypes: List<ReportTableType>,
    val reportTemplate: String,
    val rootStep: Step,
    val steps: List<Step>,
    val transitions: List<Transition>,
) {
    /** A step; variableString names the input type whose value it takes. */
    data class Step(
        val key: String,
        val title: String,
        val details: String,
        val inputMethod: StepInputMethod,
        val variableString: String,
        val variableName: String,
        val autoExecuted: Boolean = false,
        val capturePicture: Boolean = false,
        val timeToComplete: Int = 0,
        val stopsOnNode: String? = null,
        val isVirtual: Boolean = false,
        val cumulativeRootTimerKey: String? = null,
        val goOpsTimerTemplateKey: String? = null,
    )

    data class Transition(
        val fromStepKey: String,
        val toStepKey: String,
        val expressionType: String,
        val min: Float?,
        val max: Float?,
        val excludeMin: Boolean,
        val excludeMax: Boolean,
        val isInRange: Boolean?,
        val timeLimit: Int?,
        val boolValue: Boolean?,
        val expectedEvaluation: Boolean,
    )
}
