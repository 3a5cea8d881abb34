package com.bridabex.subtemp.settings.notifications.util

import com.bridabex.localization.EntityLocalizer
import com.bridabex.subtemp.realm.pojos.ActionType
import java.util.Locale

/** The action type's field translated into the device language, or null when there is none. */
private fun ActionType.translated(fieldName: String): String? =
    key?.let { EntityLocalizer.default.translate(it, fieldName, Locale.getDefault().toLanguageTag()) }

/** The action type's title in the device language; its own title when no translation is known. */
fun getLocalizedTitle(actionType: ActionType): String = actionType.translated("title") ?: actionType.title ?: ""

/** The action type's subtitle in the device language; its own subtitle when no translation is known. */
fun ActionType.getLocalizedSubtitle(): String = translated("subTitle") ?: subTitle ?: ""
