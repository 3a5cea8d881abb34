/*
 * Gives entities a display name. The name is the translation of the "name" field for the entity's
 * key in the device language tag, as returned by EntityLocalizer.default, and the stored name is
 * used when translate returns null.
 */
package com.bridabex.nomeMp.localization

import com.bridabex.localization.EntityLocalizer
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.views.EquipmentWithType
import java.util.Locale

/** The entity field's translation into the device language, or null when there is none. */
private fun translatedName(entityKey: String): String? =
    EntityLocalizer.default.translate(entityKey, "name", Locale.getDefault().toLanguageTag())

/**
 * Each variant below uses the entity's key for the lookup.
 */
fun Checklist.getLocalizedName(): String = translatedName(key) ?: name

/**
 * Unlike the others, this returns String?, so callers must handle null.
 */
fun Section.getLocalizedName(): String? = translatedName(key) ?: name

fun TaskMeta.getLocalizedName(): String = translatedName(key) ?: name

fun Ingredient.getLocalizedName(): String = translatedName(key) ?: name

fun Category.getLocalizedName(): String = translatedName(key) ?: name

/**
 * The same lookup, as a property for equipment types.
 */
val EquipmentType.localizedName: String
    get() = translatedName(key) ?: name

/** The equipment unit's name, translated when a translation is known. */
fun getLocalizedEquipmentName(equipment: EquipmentWithType): String = translatedName(equipment.key) ?: equipment.name

/**
 * The top-level function and this extension would compile to the same JVM signature in this file,
 * so this one gets another JVM name.
 */
@JvmName("getLocalizedEquipmentNameReceiver")
fun EquipmentWithType.getLocalizedEquipmentName(): String = getLocalizedEquipmentName(this)
