/*
 * Reads a store's workflows from the local database and assembles each one into a
 * WorkflowWithDetails, with its decoded settings, steps and transitions. Removed workflows are
 * left out, and so are those whose root step is not among their own steps. Each workflow costs two
 * more queries, one for its steps and one for its transitions.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.api.WorkflowExpressionJson
import com.bridabex.nomeMp.api.WorkflowMetaJson
import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.StepInputMethod
import com.bridabex.nomeMp.data.workflow.ReportTableType
import com.bridabex.nomeMp.data.workflow.WorkflowWithDetails
import com.bridabex.nomeMp.db.database
import kotlinx.serialization.json.Json

object WorkflowUseCase {
    /**
     * Unknown keys in the stored meta and expression JSON are skipped, so they do not make the
     * decode fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** The measured variables the store's workflows use. */
    fun genericInputTypes(storeNumber: String): List<InputType> =
        database.inputTypeQueries.selectForStore(storeNumber).executeAsList()

    /** The store's workflows with their steps and transitions; one without a known root step is left out. */
    fun workflows(storeNumber: String): List<WorkflowWithDetails> =
        database.workflowQueries.selectWorkflowsForStore(storeNumber).executeAsList().filter { !it.isRemoved }.mapNotNull { workflow ->
            val meta = workflow.metaJson?.let { json.decodeFromString<WorkflowMetaJson>(it) } ?: WorkflowMetaJson()
            val steps = database.workflowStepQueries.selectForWorkflow(workflow.id).executeAsList().map {
                // A missing description becomes empty, and a missing input method becomes Manual.
                WorkflowWithDetails.Step(it.key, it.title, it.description.orEmpty(), it.inputMethod ?: StepInputMethod.Manual,
                    it.inputType, it.title, timeToComplete = it.timeToComplete, goOpsTimerTemplateKey = it.goOpsTimerTemplateKey)
            }
            val transitions = database.workflowTransitionQueries.selectForWorkflow(workflow.id).executeAsList().map {
                // A transition without expression JSON gets the default values of
                // WorkflowExpressionJson.
                val e = it.expressionJson?.let { text -> json.decodeFromString<WorkflowExpressionJson>(text) } ?: WorkflowExpressionJson()
                WorkflowWithDetails.Transition(it.fromStepId.key, it.toStepId.key,
                    e.expressionType, e.min, e.max, e.excludeMin, e.excludeMax, e.isInRange, e.timeLimit, e.boolValue, e.expectedEvaluation)
            }
            // The root is matched by step key. For example, steps "s1" and "s2" with root key "s3"
            // match nothing, so the workflow is dropped rather than built without a root.
            val rootStep = steps.firstOrNull { it.key == workflow.rootStepId?.key } ?: return@mapNotNull null
            WorkflowWithDetails(workflow.key, workflow.name, meta.uom, workflow.min, workflow.max, meta.shouldEnterAmountCooked,
                meta.automaticallyNavigateToActionsScreen, meta.shouldSpecifyItemName,
                meta.supportedReportTablesTypes.map(::ReportTableType), meta.reportTemplate, rootStep, steps, transitions)
        }
}
