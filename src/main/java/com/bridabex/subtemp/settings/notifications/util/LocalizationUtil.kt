package com.bridabex.subtemp.settings.notifications.util

import com.bridabex.localization.EntityLocalizer
import com.bridabex.subtemp.realm.pojos.ActionType
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import java.util.Locale

/** The entity field's translation into the device language, or null when there is none. */
private fun translated(entityKey: String?, fieldName: String): String? =
    entityKey?.let { EntityLocalizer.default.translate(it, fieldName, Locale.getDefault().toLanguageTag()) }

/** The action type's title in the device language; its own title when no translation is known. */
fun getLocalizedTitle(actionType: ActionType): String = translated(actionType.key, "title") ?: actionType.title ?: ""

/** The action type's subtitle in the device language; its own subtitle when no translation is known. */
fun ActionType.getLocalizedSubtitle(): String = translated(key, "subTitle") ?: subTitle ?: ""

fun ActionType.getLocalizedAlertTitle(): String? = translated(key, "alertTitle") ?: alertTitle

fun ActionType.getLocalizedAlertMessage(): String? = translated(key, "alertMessage") ?: alertMessage

/** The entry's category name, translated by the category's key when a translation is known. */
fun MeasurementLogEntry.getLocalizedCategoryName(): String = translated(categoryKey, "name") ?: itemCategory ?: ""

fun MeasurementProgram.getLocalizedWorkflowCategory(): String = translated(key, "workflowCategory") ?: workflowCategory ?: ""
