/*
 * Fetches the configuration from the portal with two queries and writes each answer to the local
 * database in its own transaction. syncQuerySettings resets failedToSync, so in a pass it must run
 * before syncQueryTemp. A failure in either query sets the flag through failed, and syncData then
 * sends that flag to the portal. Each query sends a stored ETag, or "0" for a full reload, and
 * hands the new etag to its save action. saveQuerySettings and saveQueryTemp map response records
 * to table rows, with entities keyed by EntityId(key, storeNumber).
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.localization.EntityFieldTranslationsJson
import com.bridabex.localization.EntityLocalizer
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.NomeApiStatus
import com.bridabex.nomeMp.api.SyncQuerySettingsResponse
import com.bridabex.nomeMp.api.SyncQueryTempResponse
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.SectionTaskMeta
import com.bridabex.nomeMp.data.SharedSetting
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentType
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredient
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.data.WorkflowStep
import com.bridabex.nomeMp.data.WorkflowTransition
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.logInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import result.ApiResult

/**
 * Brings the store's configuration from the portal: its settings (temp sessions, checklists and
 * sections, shared settings), then its templates (tasks, workflows, equipment, ingredients,
 * translations), then reports the outcome. Each part asks only for what changed since its last
 * ETag, or for everything on a full reload.
 */
object SyncUseCase {
    /** Whether a part of the current sync failed (reset when a sync starts); syncData reports it. */
    private var failedToSync = false

    /** Runs the sync in the background and hands its result to completion on the main thread. */
    fun sync(storeNumber: String, reloadAllConfig: Boolean, completion: (ApiResult<Boolean, String>) -> Unit) {
        // Calls the package-level sync function; the full name is needed because an unqualified
        // call would resolve to this member and launch itself again. launch returns without
        // waiting.
        MainScope().launch { com.bridabex.nomeMp.useCase.sync(storeNumber, reloadAllConfig, completion) }
    }

    /**
     * Returns true only when the response was received, succeeded and was handed to the
     * transaction.
     */
    suspend fun syncQuerySettings(storeNumber: String, reloadAllConfig: Boolean): Boolean {
        // Resetting the flag here drops a failure from an earlier pass; nothing else resets it.
        failedToSync = false
        // Example: a full reload, or a store with no stored ETag, sends "0" and asks for
        // everything.
        val epochDate = if (reloadAllConfig) "0" else NomeMpSettings.getPortalQuerySettingsSyncEtag(storeNumber) ?: "0"
        // A null result from the API counts as a failure and returns false.
        val (etag, response) = Api().syncQuerySetting(epochDate) ?: return failed("query settings")
        // A response whose status is not the Succeeded raw value fails too, and its message goes
        // into the log.
        if (response.status != NomeApiStatus.Succeeded.rawValue) return failed("query settings: ${response.message}")
        // The action receives the response, the store number and the new etag, and runs as one
        // database transaction.
        database.transaction(body = SyncAndSaveQuerySettingsAction(response, storeNumber, etag))
        return true
    }

    /**
     * Does not reset failedToSync, so a failure in the settings query is still reported after this
     * succeeds.
     */
    suspend fun syncQueryTemp(storeNumber: String, reloadAllConfig: Boolean): Boolean {
        // Uses the same "0" rule as the settings query, with the ETag of the temp query.
        val epochDate = if (reloadAllConfig) "0" else NomeMpSettings.getPortalQueryTempSyncEtag(storeNumber) ?: "0"
        val (etag, response) = Api().syncQueryTemp(epochDate) ?: return failed("query temp")
        if (response.status != NomeApiStatus.Succeeded.rawValue) return failed("query temp: ${response.message}")
        // Writes in its own transaction, separate from the settings one.
        database.transaction(body = SyncAndSaveQueryTempAction(response, storeNumber, etag))
        return true
    }

    /** Tells the portal whether the store's configuration could be brought over. */
    suspend fun syncData(storeNumber: String) {
        // Logs the outcome from the flag as it stands when this is called.
        logInfo("Sync of store $storeNumber ${if (failedToSync) "failed" else "succeeded"}")
        // The argument is the failure flag, true when a query failed.
        Api().sendSuccessSync(failedToSync)
    }

    /**
     * Returns false so that callers can write return failed(...).
     */
    private fun failed(what: String): Boolean {
        logInfo("Sync failed: $what")
        failedToSync = true
        return false
    }

    /**
     * Only inserts; nothing here deletes rows that the response no longer lists.
     */
    fun saveQuerySettings(response: SyncQuerySettingsResponse, storeNumber: String) {
        val results = response.results
        // Every entity key is scoped to the store through this helper.
        fun id(key: String) = EntityId(key, storeNumber)
        results.timeIntervals.forEach { interval ->
            database.tempSessionQueries.insert(
                TempSession(id(interval.key), interval.key, storeNumber, interval.title, interval.shortTitle,
                    interval.startTime, interval.endTime, interval.order, interval.isEnabled)
            )
            // Example: "1, 3,x" gives {1, 3}, since parts are trimmed and non-numbers dropped.
            // Seven rows for days 0 to 6 are then written, with day 2 stored as disabled; numbers
            // outside 0 to 6 are ignored.
            val enabledDays = interval.enabledDays.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
            (0..6).forEach { day ->
                database.tempSessionDaysQueries.insert(TempSessionDays(id(interval.key), day, day in enabledDays, storeNumber))
            }
        }
        // The recurrence is matched by enum name, and Daily is used when nothing matches. The last
        // fields are written as null and 0.
        results.checklists.forEach {
            database.checklistQueries.insert(
                Checklist(id(it.key), it.key, storeNumber, it.name, ChecklistGroupingMethod.fromRawValue(it.groupingMethod),
                    it.isEnabled, ChecklistRecurrence.values().firstOrNull { r -> r.name == it.recurrence } ?: ChecklistRecurrence.Daily,
                    it.description, it.displayOrder, it.createdDate, null, 0, it.isRemoved)
            )
        }
        // A section's checklist reference is scoped to the same store.
        results.checklistSections.forEach {
            database.sectionQueries.insert(Section(id(it.key), it.key, storeNumber, it.name, id(it.checklistKey), it.displayOrder, it.isRemoved))
        }
        // Shared settings take the raw key and the record's own store number, not id().
        results.sharedSettings.forEach {
            database.sharedSettingQueries.insert(SharedSetting(it.key, it.storeNumber, it.name, it.value, it.createdDate, it.updatedDate))
        }
    }

    /**
     * Writes the template tables in this order, then updates the translations.
     */
    fun saveQueryTemp(response: SyncQueryTempResponse, storeNumber: String) {
        val results = response.results
        fun id(key: String) = EntityId(key, storeNumber)
        // meta is stored as a JSON string; the root step is optional.
        results.workflows.forEach {
            database.workflowQueries.insert(
                Workflow(id(it.key), it.key, it.name, storeNumber, it.min, it.max, Json.encodeToString(it.meta), it.isUnitsSupported,
                    it.rangeType, it.isRemoved, it.rootStepKey?.let(::id), it.inputType)
            )
        }
        // Each step links to its workflow by store-scoped id.
        results.workflowSteps.forEach {
            database.workflowStepQueries.insert(
                WorkflowStep(id(it.key), it.key, storeNumber, id(it.workflowKey), it.title, it.description, it.inputType,
                    it.inputMethod, it.min, it.max, it.expectedValue, it.isRemoved, it.timeToComplete, it.goOpsTimerTemplateKey)
            )
        }
        // The expression is stored as a JSON string; both ends of the transition are step ids.
        results.workflowTransitions.forEach {
            database.workflowTransitionQueries.insert(
                WorkflowTransition(id(it.key), it.key, storeNumber, id(it.workflowKey), id(it.fromStepKey), id(it.toStepKey),
                    Json.encodeToString(it.expression), it.isRemoved)
            )
        }
        // Input types are stored with their unit and decimal places.
        results.inputTypes.forEach {
            database.inputTypeQueries.insert(InputType(id(it.key), it.key, storeNumber, it.name, it.primitiveType, it.uom, it.decimalPlaces, it.isRemoved))
        }
        // The second field is the label key, not the record key.
        results.recognitionLabels.forEach {
            database.recognitionLabelQueries.insert(RecognitionLabel(id(it.key), it.labelKey, storeNumber, it.recognitionGroup, it.isRemoved))
        }
        // unitsNames is split on commas and blanks are dropped: "a,,b" gives [a, b], and null
        // gives an empty list. Parts are not trimmed.
        results.tasks.forEach {
            database.taskMetaQueries.insert(
                TaskMeta(id(it.key), it.key, storeNumber, it.name, it.type, it.minRequiredIngredientCount, id(it.workflowKey),
                    id(it.checklistKey), it.isRequired, it.isEnabled, it.isRemoved,
                    it.unitsNames?.split(",")?.filter(String::isNotBlank).orEmpty(), it.allowPostponingCorrectiveActions,
                    it.allowScheduleCustomization)
            )
        }
        // The recurrence row is written first, and then its session links are rebuilt.
        results.taskRecurrences.forEach {
            database.taskMetaRecurrenceQueries.insert(
                TaskMetaRecurrence(id(it.key), it.key, storeNumber, it.cronExpression, id(it.taskKey), it.isMultipleOccurrences, it.minimumOccurrences)
            )
            // The old links are deleted first, so sessions missing from the new list do not stay
            // linked.
            database.taskMetaRecurrenceSessionQueries.deleteForRecurrence(id(it.key))
            it.timeIntervalKeys.forEach { session ->
                database.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id(it.key), id(session)))
            }
        }
        // The link row keeps the raw key.
        results.checklistSectionTasks.forEach {
            database.sectionTaskMetaQueries.insert(SectionTaskMeta(it.key, storeNumber, id(it.taskKey), id(it.sectionKey), it.displayOrder, it.isRemoved))
        }
        // Each row links a task to an equipment type.
        results.taskAssignedEquipmentTypes.forEach {
            database.taskMetaAssignedEquipmentTypeQueries.insert(
                TaskMetaAssignedEquipmentType(it.key, storeNumber, id(it.taskKey), id(it.equipmentTypeKey), it.isRemoved)
            )
        }
        // Each row links a task to an ingredient.
        results.taskAssignedIngredients.forEach {
            database.taskMetaAssignedIngredientQueries.insert(
                TaskMetaAssignedIngredient(it.key, storeNumber, id(it.taskKey), id(it.ingredientKey), it.isRemoved)
            )
        }
        // The fifth field is "1" or "" from isSenseSupported. A null min or max becomes 0f, and
        // the type counts as enabled only if it is enabled and not removed.
        results.equipmentTypes.forEach {
            database.equipmentTypeQueries.insert(
                EquipmentType(id(it.key), it.key, storeNumber, it.name, if (it.isSenseSupported) "1" else "", it.isSenseSupported,
                    it.description, it.min ?: 0f, it.max ?: 0f, it.isEnabled && !it.isRemoved, it.inactivityPeriodInMins, it.imageUrl)
            )
        }
        // A removed unit's row is deleted rather than stored with a flag. The key fills two
        // fields, and the last field is 0.
        results.equipmentUnits.forEach {
            if (it.isRemoved) database.equipmentQueries.deleteEquipment(id(it.key))
            else database.equipmentQueries.insert(Equipment(id(it.key), it.key, storeNumber, it.name, it.key, id(it.equipmentTypeKey), 0))
        }
        // parentKey is stored as given, without store scoping.
        results.categories.forEach {
            database.categoryQueries.insert(Category(id(it.key), it.key, storeNumber, it.name, it.parentKey, it.isRemoved))
        }
        // The category and recognition label are optional references.
        results.ingredients.forEach {
            database.ingredientQueries.insert(
                Ingredient(id(it.key), it.key, storeNumber, it.name, it.categoryKey?.let(::id), it.isEnabled, it.imageName,
                    it.zyIngKey, it.recognitionLabelKey?.let(::id), it.isRemoved)
            )
            // Removed containers are deleted; the others are stored under their parent
            // ingredient's id.
            it.containers.forEach { container ->
                if (container.isRemoved) database.containerQueries.deleteContainer(id(container.key))
                else database.containerQueries.insert(Container(id(container.key), container.key, storeNumber, container.name, id(it.key), container.updatedOn, 0))
            }
        }
        // Translations, including their removed flag, go to the localizer, not through a database
        // query in this function.
        EntityLocalizer.default.updateTranslations(
            results.translations.map { EntityFieldTranslationsJson(it.key, it.entity, it.field, it.values, it.isRemoved) }
        )
    }
}
