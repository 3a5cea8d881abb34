/*
 * Reads and updates locally stored checklist task data and decides which tasks are due on a given
 * day. Most functions run SQLDelight queries through getDatabase() and map the rows into data
 * objects. Before any comparison or result, withSessions pairs each recurrence with its temporary
 * sessions. loadTasksToPerform filters each enabled task meta's recurrences with a cron evaluator
 * supplied by the caller, and buildTaskDetails expands each due task into entries for equipment,
 * ingredient containers or the plain task. updateTaskMetaRecurrence checks locally for clashing
 * schedules, sends the change through Api, and writes the new cron expression to the database only
 * after the server reports no failed rows.
 */
package com.bridabex.nomeMp.useCase

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOne
import com.bridabex.delightUtils.EntityId
import com.bridabex.localization.getLocalized
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.UpdateTaskRecurrenceRequestJson
import com.bridabex.nomeMp.api.UpdateTaskRecurrencesRequest
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.TaskDetails
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaSchedule
import com.bridabex.nomeMp.data.TaskRecurrenceWithSession
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.TasksToPerform
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.utils.logInfo
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import kotlinx.datetime.Instant
import result.ApiResult
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own; every call reads or writes through getDatabase(), so results reflect
 * whatever the database holds at call time.
 */
object TaskUseCase {

    /**
     * Rejects the change before any network call when it clashes with another schedule of the same
     * task meta. Otherwise it sends a single-row update and mirrors it into the database only when
     * the server accepts it. A duplicate or a row failure reported by the server returns Failure
     * with a localized message.
     */
    suspend fun updateTaskMetaRecurrence(
        taskMetaRecurrenceWithSession: TaskRecurrenceWithSession,
        daysOfWeek: Set<DayOfWeek>,
        updatedCronExpression: String
    ): ApiResult<Unit, String> = useCaseContext {
        val taskMetaRecurrence = taskMetaRecurrenceWithSession.taskMetaRecurrence
        val taskMetaId = taskMetaRecurrence.taskMetaId
        // daysOfWeek are the edited days, while the sessions compared come from the passed
        // recurrence, so both must describe the schedule as it will be saved.
        if (isDuplicateTaskRecurrence(
                taskMetaId,
                daysOfWeek,
                taskMetaRecurrenceWithSession
            )
        ) {
            return@useCaseContext ApiResult.Failure(errorMessageForCode(errorCode = 6220))
        }
        // The task meta and its checklist are read only for their keys, which the request uses
        // instead of local ids; a missing task meta throws, and executeAsOne on the checklist
        // expects exactly one row.
        val taskMeta =
            getDatabase().taskMetaQueries.select(taskMetaRecurrence.taskMetaId)
                .executeAsOneOrNull()
                ?: error(message = "not")
        val checklist =
            getDatabase().checklistQueries.selectById(id = taskMeta.checkListId).executeAsOne()
        val requestRows = listOf(
            UpdateTaskRecurrenceRequestJson(
                id = taskMetaRecurrence.key,
                taskMetaKey = taskMetaRecurrence.taskMetaId.key,
                checklistKey = checklist.key,
                cronExpression = updatedCronExpression
            )
        )
        val result =
            Api().updateTaskRecurrences(request = UpdateTaskRecurrencesRequest(taskMetaRecurrences = requestRows))
        when (result) {
            is ApiResult.Success -> {
                // A Success from the API can still carry failures for individual rows; only an
                // empty failedTaskRecurrences list counts as saved.
                val failedRecurrence = result.obj.failedTaskRecurrences
                if (failedRecurrence.isEmpty()) {
                    // The local row is updated only if it still exists; a missing row is skipped
                    // and the call still returns Success. The multiple-occurrence fields are
                    // written back unchanged from the passed recurrence.
                    val existing = getDatabase().taskMetaRecurrenceQueries
                        .select(id = taskMetaRecurrence.id)
                        .executeAsOneOrNull()
                    if (existing != null) {
                        getDatabase().taskMetaRecurrenceQueries.update(
                            cronExpression = updatedCronExpression,
                            isMultipleOccurrences = taskMetaRecurrence.isMultipleOccurrences,
                            minimumOccurrences = taskMetaRecurrence.minimumOccurrences,
                            id = taskMetaRecurrence.id
                        )
                    }
                    ApiResult.Success(Unit)
                } else {
                    // When several rows fail, only the first row's error code picks the message:
                    // 6220 maps to the duplicate text and any other code to the generic save
                    // failure.
                    ApiResult.Failure(errorMessageForCode(errorCode = failedRecurrence.first().errorCode))
                }
            }

            is ApiResult.Failure -> {
                ApiResult.Failure("")
            }

            else -> {
                // Any other ApiResult variant is treated as saved, without touching the database.
                ApiResult.Success(Unit)
            }
        }
    }

    /**
     * Returns true when the edited schedule would overlap another schedule of the same task meta.
     * Two schedules without sessions overlap if they share a day; otherwise they overlap if they
     * share any (day, session) pair. Example: edited days {MON, TUE} with session S1 against a
     * stored schedule {TUE} with S1 share the pair (TUE, S1), so the result is true. A schedule
     * with sessions never clashes with one without sessions, because the latter yields no pairs.
     */
    fun isDuplicateTaskRecurrence(
        taskMetaId: EntityId,
        daysOfWeek: Set<DayOfWeek>,
        taskRecurrenceWithSession: TaskRecurrenceWithSession
    ): Boolean {
        // Each stored recurrence is wrapped with its sessions so it has the same shape as the
        // argument and can be removed below by equality.
        val currentSchedules =
            getDatabase()
                .taskMetaRecurrenceQueries
                .schedulesForTaskMeta(taskMetaId)
                .executeAsList()
                .map { withSessions(taskMetaRecurrence = it) }
                .toMutableList()
        //remove the current one so it is not compared with itself
        currentSchedules.remove(element = taskRecurrenceWithSession)

        // Cross product of the edited days and the edited recurrence's sessions; it is empty
        // whenever either side is empty.
        val existingDaySessions = buildList {
            for (expandedDay in daysOfWeek) {
                for (expandedSession in taskRecurrenceWithSession.sessions) {
                    add(element = expandedDay to expandedSession)
                }
            }
        }
        for (schedule in currentSchedules) {
            // Needed because when neither side has sessions both pair lists are empty, so the pair
            // check below could never detect a shared day.
            if (schedule.sessions.isEmpty()
                && taskRecurrenceWithSession.sessions.isEmpty()
                && schedule.days.intersect(other = daysOfWeek).isNotEmpty()
            ) {
                return true
            }
            val scheduleDaySessions = buildList {
                for (day in schedule.days) {
                    for (p in schedule.sessions) {
                        add(element = day to p)
                    }
                }
            }
            // The first overlapping schedule ends the search; a schedule with no days or no
            // sessions yields no pairs and cannot match here.
            if (scheduleDaySessions.intersect(other = existingDaySessions.toSet()).isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * These overloads differ only in the query used to select rows and return them without further
     * filtering.
     */
    fun loadChecklists(storeNumber: String): List<Checklist> =
        getDatabase().checklistQueries.selectForStore(storeNumber = storeNumber).executeAsList()

    fun loadChecklists(checklistIds: Set<EntityId>): List<Checklist> =
        getDatabase().checklistQueries.selectByIds(checklistIds).executeAsList()

    fun loadTaskMetas(ingredientId: EntityId): List<TaskMeta> =
        getDatabase().taskMetaQueries.selectForIngredient(ingredientId).executeAsList()

    fun loadTaskMetas(equipmentType: EquipmentType): List<TaskMeta> =
        getDatabase().taskMetaQueries.selectForEquipmentType(equipmentType.id).executeAsList()

    fun loadTaskMetas(
        storeNumber: String,
        taskMetaKeys: Set<String>
    ): List<TaskMeta> =
        getDatabase().taskMetaQueries.selectTaskMetas(
            storeId = storeNumber,
            keys = taskMetaKeys
        ).executeAsList()

    /**
     * Splits the tasks due on day into two groups: tasks tied to a requested temporary session,
     * keyed by session key, and tasks with no temporary session. A task meta counts as due when at
     * least one of its recurrences passes evaluateCronExpression for day; disabled task metas are
     * skipped.
     */
    fun loadTasksToPerform(
        day: Instant,
        tempSessionKeys: List<String>,
        checklists: List<Checklist>,
        evaluateCronExpression: (cronExpression: String, day: Instant) -> Boolean
    ): TasksToPerform {
        // No checklist means no task metas to query, so an empty result is returned early.
        if (checklists.isEmpty()) {
            return TasksToPerform(
                tasksToPerfom = emptyList(),
                tempSessionTasks = emptyMap()
            )
        }
        val checklistIdxMap = checklists.associateBy { it.id }
        val taskMetas =
            getDatabase().taskMetaQueries
                .tasksForChecklists(checklistIds = checklists.map { it.id })
                .executeAsList()
        // Every requested key gets an entry up front, so keys with no due tasks still appear with
        // an empty list; duplicate keys collapse into one entry.
        val keyToTasks =
            tempSessionKeys.associateWith { mutableListOf<TaskDetails>() }
        //tasks that are not tied to a temporary session
        val tasksToPerform = mutableListOf<TaskDetails>()
        taskMetas.forEach { taskMeta ->
            if (!taskMeta.isEnabled) return@forEach
            val cronExpressions =
                getDatabase()
                    .taskMetaRecurrenceQueries
                    .schedulesForTaskMeta(taskMetaId = taskMeta.id)
                    .executeAsList()
                    .filter { evaluateCronExpression(it.cronExpression, day) }
            if (cronExpressions.isEmpty().not()) {
                // Only the temporary sessions of the recurrences that matched day are considered.
                val tempSessions =
                    getDatabase().taskMetaRecurrenceQueries
                        .tempSessionsForSchedules(schedulesIds = cronExpressions.map { it.id })
                        .executeAsList()
                val tmpKeys = tempSessions.map { it.key }
                // Multiple occurrences apply only to tasks without temporary sessions. In that
                // case one matching recurrence flagged as multiple is enough, and
                // minimumOccurrences comes from the first such recurrence in list order.
                val isMultipleOccurrences =
                    if (tmpKeys.isEmpty() && cronExpressions.isNotEmpty()) {
                        cronExpressions.any { it.isMultipleOccurrences }
                    } else {
                        false
                    }
                val minimumOccurrences =
                    if (isMultipleOccurrences) {
                        cronExpressions.find { it.isMultipleOccurrences }?.minimumOccurrences
                    } else {
                        null
                    }
                // Task metas come from tasksForChecklists over these same checklist ids, so the
                // lookup is expected to succeed; checkNotNull throws IllegalStateException
                // otherwise.
                val checklist = checkNotNull(value = checklistIdxMap[taskMeta.checkListId])
                val tasksForMeta =
                    buildTaskDetails(
                        taskMeta = taskMeta,
                        checklist = checklist,
                        isMultipleOccurrences = isMultipleOccurrences,
                        minimumOccurrences = minimumOccurrences
                    )
                // Tasks tied to sessions are added to every requested session they belong to and
                // are dropped for sessions the caller did not ask for; they never go into the
                // general list.
                if (tmpKeys.isNotEmpty()) {
                    tmpKeys.filter { it in tempSessionKeys }
                        .forEach { key -> keyToTasks[key]?.addAll(elements = tasksForMeta) }
                } else {
                    tasksToPerform.addAll(tasksForMeta)
                }
            }
        }
        return TasksToPerform(tasksToPerfom = tasksToPerform, tempSessionTasks = keyToTasks)
    }

    /**
     * Expands one task meta into displayable entries, all sharing the same workflow, section and
     * occurrence settings. It returns an empty list when a custom-grouped checklist has no section
     * for the task.
     */
    private fun buildTaskDetails(
        taskMeta: TaskMeta,
        checklist: Checklist,
        isMultipleOccurrences: Boolean,
        minimumOccurrences: Int?
    ): List<TaskDetails> {
        // executeAsOne requires the task meta to have exactly one workflow; the EntityId is
        // rebuilt from the task meta's key and store number.
        val workflow =
            getDatabase().workflowQueries
                .workflowForTaskMeta(
                    EntityId(
                        key = taskMeta.key,
                        storeNumber = taskMeta.storeNumber
                    )
                )
                .executeAsOne()
        val sectionDisplayOrderQuery =
            getDatabase().sectionTaskMetaQueries
                .selectFromTaskMeta(taskMetaId = taskMeta.id)
                .executeAsOneOrNull()
        // Section and its display order are optional and stay null when the task meta has no
        // section row or the referenced section is missing.
        val taskSectionDisplayOrder =
            sectionDisplayOrderQuery?.displayOrder
        val taskSection =
            sectionDisplayOrderQuery?.checklistSectionId
                ?.let { sectionId ->
                    getDatabase().sectionQueries.selectSection(id = sectionId).executeAsOneOrNull()
                }

        val sectionGroupingCheck = checklist.groupingMethod == ChecklistGroupingMethod.Custom
        if (sectionGroupingCheck && taskSection == null) {
            //a task of a custom-grouped checklist needs a section
            logInfo("No sections found for a customized checklist ${taskMeta.name} ${taskMeta.key}")
            return emptyList()
        }
        return when (taskMeta.type) {
            TaskType.Equipment -> {
                // One entry per linked equipment whose type is enabled; no linked equipment gives
                // an empty list.
                getDatabase().equipmentWithTypeQueries
                    .selectForTaskMeta(taskMeta.id)
                    .executeAsList()
                    .filter { it.equipmentTypeEnabled }.map {
                        TaskDetails(
                            task = taskMeta,
                            checklist = checklist,
                            equipmentOrIngredient = TaskDetails.Object.Equipment(
                                value = it
                            ),
                            section = taskSection,
                            workflow = workflow,
                            isMultipleOccurrences = isMultipleOccurrences,
                            sectionOrder = taskSectionDisplayOrder,
                            minimumOccurrences = minimumOccurrences
                        )
                    }
            }

            TaskType.Regular -> {
                listOf(
                    TaskDetails(
                        task = taskMeta,
                        checklist = checklist,
                        equipmentOrIngredient = null,
                        section = taskSection,
                        workflow = workflow,
                        isMultipleOccurrences = isMultipleOccurrences,
                        sectionOrder = taskSectionDisplayOrder,
                        minimumOccurrences = minimumOccurrences
                    )
                )
            }

            TaskType.Ingredient -> {
                // Containers are loaded once for the whole store and grouped by ingredient, and
                // each enabled ingredient yields one entry per container it has. Example: two
                // enabled ingredients with three and zero containers give three entries.
                val ingredients =
                    getDatabase().ingredientQueries
                        .selectIngredientForTaskMeta(taskMetaId = taskMeta.id)
                        .executeAsList()
                val containers =
                    getDatabase().containerQueries
                        .selectContainersForStore(taskMeta.storeNumber)
                        .executeAsList()
                        .groupBy { it.ingredientId }
                ingredients.filter { it.isEnabled }
                    .flatMap { ingredient ->
                        containers[ingredient.id]
                            ?.map { container ->
                                TaskDetails(
                                    task = taskMeta,
                                    checklist = checklist,
                                    equipmentOrIngredient = TaskDetails.Object.Ingredient(
                                        ingredient = getDatabase().ingredientQueries
                                            .ingredientWithCategory(ingredient.id)
                                            .executeAsOne(),
                                        container = container
                                    ),
                                    section = taskSection,
                                    workflow = workflow,
                                    isMultipleOccurrences = isMultipleOccurrences,
                                    sectionOrder = taskSectionDisplayOrder,
                                    minimumOccurrences = minimumOccurrences
                                )
                            }.orEmpty()
                    }
            }

            is TaskType.NotSupported -> {
                // Unsupported task types produce no entries, so they never appear in the task
                // lists.
                emptyList()
            }
        }
    }

    fun loadTasksWithType(
        storeNumber: String,
        taskType: TaskType
    ): List<TaskMeta> = getDatabase().taskMetaQueries.selectTasksForType(
        storeId = storeNumber,
        taskType = taskType
    ).executeAsList()

    /**
     * Returns a copy with the new flag after writing it to the database; the passed TaskMeta
     * object itself is not modified.
     */
    fun enableDisableTaskMeta(
        taskMeta: TaskMeta,
        isEnabled: Boolean
    ): TaskMeta {
        val updatedTaskMeta = taskMeta.copy(isEnabled = isEnabled)
        getDatabase().taskMetaQueries.updateEnableDisable(
            isEnabled = isEnabled,
            taskId = updatedTaskMeta.id
        )
        return updatedTaskMeta
    }

    /**
     * Only task metas of weekly checklists that allow schedule customization are returned, each
     * with all of its recurrences and their temporary sessions.
     */
    fun loadWeeklyTaskMetasSchedules(
        storeNumber: String
    ): List<TaskMetaSchedule> =
        loadChecklists(storeNumber = storeNumber)
            .filter { it.recurrence == ChecklistRecurrence.Weekly }
            .let { weeklyChecklists ->
                val weeklyChecklistMap = weeklyChecklists.associateBy { it.id }
                getDatabase()
                    .taskMetaQueries
                    .tasksForChecklists(checklistIds = weeklyChecklists.map { it.id })
                    .executeAsList()
                    .filter { it.allowScheduleCustomization }
                    .map { taskMeta ->
                        taskMeta to
                            getDatabase()
                                .taskMetaRecurrenceQueries
                                .schedulesForTaskMeta(taskMetaId = taskMeta.id)
                                .executeAsList()
                                .map { withSessions(taskMetaRecurrence = it) }
                    }
                    .map { (taskMeta, schedules) ->
                        TaskMetaSchedule(
                            taskMeta = taskMeta,
                            checklist = checkNotNull(weeklyChecklistMap[taskMeta.checkListId]),
                            taskMetaRecurrences = schedules
                        )
                    }
            }

    /**
     * The flow re-runs the count query whenever SQLDelight reports a change to the tables it
     * reads, emitting the single count row each time.
     */
    fun tasksCountForType(
        storeNumber: String,
        taskType: TaskType
    ): Flow<Long> =
        getDatabase()
            .taskMetaQueries
            .selectTasksCountForType(
                storeId = storeNumber,
                taskType = taskType
            )
            .asFlow()
            .mapToOne()

    /**
     * Runs one temporary-session query per recurrence, so callers that map many recurrences issue
     * one query for each.
     */
    private fun withSessions(
        taskMetaRecurrence: TaskMetaRecurrence
    ): TaskRecurrenceWithSession {
        val temporarySessions =
            getDatabase()
                .taskMetaRecurrenceQueries
                .tempSessionsForSchedules(schedulesIds = listOf(taskMetaRecurrence.id))
                .executeAsList()

        return TaskRecurrenceWithSession(
            taskMetaRecurrence = taskMetaRecurrence,
            sessions = temporarySessions
        )
    }

    /**
     * The English text doubles as the localization key; 6220 is the only code with its own
     * message.
     */
    private fun errorMessageForCode(
        errorCode: Int
    ): String {
        return when (errorCode) {
            6220 -> {
                getLocalized(key = "Failed to save. Duplicate recurrences are not allowed")
            }

            else -> {
                getLocalized(key = "Failed to save changes to the server.")
            }
        }
    }
}
