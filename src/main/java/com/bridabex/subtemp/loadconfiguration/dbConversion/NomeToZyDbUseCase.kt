/*
 * Copies one store's workflow definitions from WorkflowUseCase into Realm objects. saveToRealmDb
 * opens one transaction, finds the store, saves the generic input variables, and then saves each
 * workflow in turn. For each workflow, save looks up or creates a MeasurementProgram. saveSteps
 * looks up or creates one ActionNode and one ActionType per step, and saveTransitions rebuilds
 * each node's branches from the transitions. Existing objects are found by key and store or
 * program, then overwritten field by field, so running the import again updates records instead of
 * adding copies. Every write relies on the caller already being inside a Realm write transaction.
 */
package com.bridabex.subtemp.loadconfiguration.dbConversion

import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.StepInputMethod
import com.bridabex.nomeMp.data.workflow.ReportTableType
import com.bridabex.nomeMp.data.workflow.WorkflowWithDetails
import com.bridabex.nomeMp.data.workflow.WorkflowWithDetails.Step
import com.bridabex.nomeMp.data.workflow.WorkflowWithDetails.Transition
import com.bridabex.nomeMp.useCase.WorkflowUseCase
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.ActionNodeDAO
import com.bridabex.subtemp.realm.daos.GenericMeasurementVariableDAO
import com.bridabex.subtemp.realm.daos.MeasurementProgramDAO
import com.bridabex.subtemp.realm.daos.StoreDAO
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionType
import com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.utilities.ZYLog
import io.realm.Realm
import java.util.UUID

/**
 * Holds all the code needed to translate the generic workflow types to the Realm database types.
 *
 *
 * @see com.bridabex.subtemp.realm.pojos.MeasurementProgram
 * @see WorkflowWithDetails
 * @see ReportTableType
 *
 * @see com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
 * @see InputType
 */
object NomeToZyDbUseCase {

    /**
     * Finds the ActionType for this program step in this store, or creates one, and then
     * overwrites all of its fields from the step.
     */
    private fun createActionType(
        realm: Realm,
        store: Store,
        measurementProgram: MeasurementProgram,
        step: Step
    ): ActionType {
        // For example, program key "A" and step key "B" give the key "A_B", which is unique per
        // program step within a store.
        val key = "${measurementProgram.key}_${step.key}"

        val actionType = realm.where(ActionType::class.java)
            .equalTo("key", key)
            .equalTo("storeId", store.id)
            .findFirst()
            ?: RealmService.getInstance().createObject(ActionType::class.java)

        actionType.key = key
        actionType.recordTitle = ""
        actionType.recordSubtitle = ""
        actionType.title = step.title
        actionType.subTitle = step.details
        actionType.alertTitle = step.title
        actionType.alertMessage = step.details
        actionType.autoExecuted = step.autoExecuted
        // The when is exhaustive over StepInputMethod, so adding an enum value makes this stop
        // compiling until the new value is mapped.
        actionType.method = when (step.inputMethod) {
            StepInputMethod.Manual -> "Manual"
            StepInputMethod.Sensor -> "Auto"
            StepInputMethod.Thermometer -> "Device"
        }
        actionType.actionInProgressTitle = ""
        actionType.actionInProgressSubtitle = ""
        actionType.actionCompletedSubtitle = ""
        actionType.capturePicture = step.capturePicture
        actionType.captureMessage = ""
        // Setting the store id is what lets the store-scoped lookup above find this object on
        // later imports.
        actionType.storeId = store.id
        return actionType
    }

    /**
     * Saves the given [workflow] in the database as a [MeasurementProgram] of the given [store].
     * @see WorkflowWithDetails
     */

    internal fun save(
        realm: Realm,
        store: Store,
        workflow: WorkflowWithDetails
    ) {
        // Reuses the store's program whose type equals the workflow key. The type is set to that
        // same key below, so a later run finds this object again.
        val zyWorkflow = MeasurementProgramDAO(realm).getProgramByType(workflow.key, store.id)
            ?: RealmService.getInstance().createObject(MeasurementProgram::class.java)

        zyWorkflow.key = workflow.key
        zyWorkflow.storeId = store.id
        zyWorkflow.repetition = "Daily"
        zyWorkflow.shouldUseProbe = false
        zyWorkflow.type = workflow.key
        // This is set before saveSteps, which compares each step's variableString with
        // mainMeasurementVariableKey.
        zyWorkflow.setMainMeasurementVariable(workflow.rootStep.variableString)
        zyWorkflow.imageName = ""
        zyWorkflow.workflowDescription = workflow.name
        zyWorkflow.workflowCategory = workflow.name
        zyWorkflow.unitOfMeasure = workflow.uom
        // A missing min or max is stored as 0. The ideal range copies the same bounds as the hard
        // range.
        zyWorkflow.min = workflow.min ?: 0f
        zyWorkflow.max = workflow.max ?: 0f
        zyWorkflow.idealMin = workflow.min ?: 0f
        zyWorkflow.idealMax = workflow.max ?: 0f
        zyWorkflow.simultaneousSessionsAllowed = false
        zyWorkflow.shouldEnterAmountCooked = workflow.shouldEnterAmountCooked
        zyWorkflow.automaticallyNavigateToActionsScreen =
            workflow.automaticallyNavigateToActionsScreen
        zyWorkflow.shouldSpecifyPlaten = false
        zyWorkflow.shouldSpecifyItemName = workflow.shouldSpecifyItemName
        zyWorkflow.itemLess = false
        zyWorkflow.reportTableTypes =
            workflow.supportedReportTablesTypes.map { it.value }
        zyWorkflow.reportTemplate = workflow.reportTemplate

        // Steps must be saved first because saveTransitions resolves both ends of each transition
        // through the returned nodes.
        val allActionNodes = saveSteps(realm, store, zyWorkflow, workflow.steps)

        saveTransitions(
            zyWorkflow,
            actionNodes = allActionNodes,
            transitions = workflow.transitions
        )

        // Only nodes whose keys are not already in the program's list are appended, so a rerun
        // adds nothing twice. Nodes already in the list but missing from the workflow are kept.
        val existingKeys = zyWorkflow.actionNodes.map { it.key }.toSet()
        allActionNodes.filter { node ->
            node.key !in existingKeys
        }.forEach {
            zyWorkflow.actionNodes.add(it)
        }

        // first() throws if no step has the root step's key.
        zyWorkflow.rootActionNode = allActionNodes.first { it.key == workflow.rootStep.key }
    }

    /**
     * Looks up or creates one GenericMeasurementVariable per input type, matched by store and key.
     * A newly created variable gets a random UUID as its primary key.
     */
    internal fun saveGenericVariables(
        realm: Realm,
        store: Store,
        variables: List<InputType>
    ) {
        val genericVariableDao = GenericMeasurementVariableDAO(realm)

        variables.forEach { variable ->
            val zyVariable = genericVariableDao.getGenericMeasurementVariableForStoreByKey(
                store.id, variable.key
            ) ?: realm.createObject(
                GenericMeasurementVariable::class.java,
                UUID.randomUUID().toString()
            )


            zyVariable.key = variable.key
            zyVariable.type = variable.primitiveType
            zyVariable.name = variable.name
            zyVariable.unit = variable.uom
            // A missing decimalPlaces value is stored as 0.
            zyVariable.decimalPlaces = variable.decimalPlaces ?: 0
            zyVariable.storeId = store.id
        }
    }

    /**
     * Returns the nodes in the same order as the steps. Each node is matched to an existing one by
     * the program's uuid and the step key.
     */
    private fun saveSteps(
        realm: Realm,
        store: Store,
        workflow: MeasurementProgram,
        steps: List<Step>
    ): List<ActionNode> {
        val dao = ActionNodeDAO(realm)

        return steps.map { eachStep ->
            val actionType = createActionType(realm, store, workflow, eachStep)
            val actionNode =
                dao.find(workflow.uuid, eachStep.key) ?: RealmService.getInstance()
                    .createObject(ActionNode::class.java)


            actionNode.key = eachStep.key
            actionNode.timeToComplete = eachStep.timeToComplete
            actionNode.stopsOnNode = eachStep.stopsOnNode
            actionNode.resultVariableString = eachStep.variableString
            actionNode.actionType = actionType
            actionNode.representsWorkFlowVariable =
                workflow.mainMeasurementVariableKey == eachStep.variableString
            actionNode.isVirtual = eachStep.isVirtual
            actionNode.reportConfig = null
            actionNode.workflow = workflow
            actionNode.cumulativeRootTimerKey = eachStep.cumulativeRootTimerKey
            // A missing timer template key is stored as an empty string.
            actionNode.timerTemplateKey = eachStep.goOpsTimerTemplateKey ?: ""
            actionNode.variableName = eachStep.variableName
            actionNode
        }
    }

    /**
     * Replaces the branches of the given action nodes with ones built from the workflow
     * transitions, matching steps to nodes by key. A node whose transitions point to an
     * unknown step gets no new branches.
     * @see Step.key
     * @see WorkflowWithDetails.Transition.fromStepKey
     * @see WorkflowWithDetails.Transition.toStepKey
     * @see ActionNode.key
     * @see ActionBranch.nextActionNodeKey
     */
    private fun saveTransitions(
        workflow: MeasurementProgram,
        actionNodes: List<ActionNode>,
        transitions: List<Transition>
    ) {
        // If two nodes share a key, associateBy keeps the later one.
        val actionNodeMap = actionNodes.associateBy { it.key }

        // Every current branch of every node is removed first. A node with no outgoing transitions
        // in the workflow therefore ends up with no branches.
        RealmService.getInstance()
            .deleteWithoutCascade(actionNodes.flatMap { it.branches })

        // Transitions are grouped by their source step, so each node gets all of its branches in a
        // single pass.
        val actionNodeBranchMap = transitions
            .groupBy {
                it.fromStepKey
            }

        // A labeled loop, so one unknown target step abandons the whole source node. For example,
        // with transitions A→B and A→X where X is unknown, A gets no branches at all, even though
        // the branch for B was already created.
        nodeLoop@ for ((nodeKey, nodeTransitions) in actionNodeBranchMap) {
            val actionNode = actionNodeMap[nodeKey]

            if (actionNode == null) {
                ZYLog.log("Node not found with key: $nodeKey")
                continue
            }

            // Branches are collected here and attached only after every transition of the node has
            // resolved.
            val branches = ArrayList<ActionBranch>(nodeTransitions.size)
            for (transition in nodeTransitions) {
                val nextNode = actionNodeMap[transition.toStepKey]
                if (nextNode == null) {
                    ZYLog.log("Node not found with key: ${transition.toStepKey}")
                    continue@nodeLoop
                }
                val actionBranch =
                    RealmService.getInstance().createObject(ActionBranch::class.java)
                actionBranch.branchType = transition.expressionType
                // Missing bounds, time limit and boolean value default to 0, 0 and false.
                actionBranch.min = transition.min ?: 0f
                actionBranch.max = transition.max ?: 0f
                actionBranch.excludeMin = transition.excludeMin
                actionBranch.excludeMax = transition.excludeMax
                actionBranch.inRange = transition.isInRange
                actionBranch.timeLimit = transition.timeLimit ?: 0
                actionBranch.boolValue = transition.boolValue ?: false
                actionBranch.nextActionNodeKey = nextNode.key
                actionBranch.nextActionNode = nextNode
                actionBranch.workflow = workflow
                actionBranch.expectedEvaluation = transition.expectedEvaluation
                branches.add(actionBranch)
            }

            // Appended rather than assigned. This adds to a list that was emptied by the delete
            // above.
            actionNode.branches.addAll(branches)
        }
    }

    /**
     * Runs the whole import for one store inside a single transaction. Generic variables are saved
     * before the workflows. An unknown store number ends the transaction block without writing
     * anything.
     */
    @Suppress("unused")
    fun saveToRealmDb(storeNumber: String) {
        val realm = RealmService.getmRealm()

        transaction(realm) {
            // The return@transaction exits only the lambda, not saveToRealmDb.
            val store = StoreDAO(realm).find(storeNumber) ?: return@transaction
            val variables = WorkflowUseCase.genericInputTypes(storeNumber)
            saveGenericVariables(realm, store, variables)
            WorkflowUseCase.workflows(storeNumber).forEach { workflow ->
                save(realm, store, workflow)
            }
        }
    }
}
