/*
 * Checks that Checklist.getLocalizedName takes a translation from EntityLocalizer.default for the
 * default locale's language and otherwise falls back to the checklist's own name. The default
 * locale is changed globally, so it is saved when the test instance is built and restored after
 * each test.
 */
package com.bridabex.nomeMp.localization

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.localization.EntityFieldTranslationsJson
import com.bridabex.localization.EntityLocalizer
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import java.util.Locale
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalizationTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Builds an enabled daily checklist named "Opening". The translation is matched by its key,
     * which here is CL1 or CL2.
     */
    private fun checklist(key: String) = Checklist(EntityId(key, "7"), key, "7", "Opening", ChecklistGroupingMethod.Custom,
        true, ChecklistRecurrence.Daily, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false)

    @Test
    fun storedTranslationIsFoundForTheRegionalLanguageAndEmptyOneRemoved() {
        // Gives the shared code the application context before any translation is stored.
        platformContext = RuntimeEnvironment.getApplication()
        EntityLocalizer.default.updateTranslations(listOf(
            EntityFieldTranslationsJson("CL1", "checklist", "name", mapOf("pt" to "Abertura", "es" to "Apertura"), false),
        ))
        // pt-BR finds the "pt" translation, so a regional locale falls back to its language. CL2
        // has no translation and keeps its own name.
        Locale.setDefault(Locale.forLanguageTag("pt-BR"))
        assertEquals("Abertura", checklist("CL1").getLocalizedName())
        assertEquals("Opening", checklist("CL2").getLocalizedName())

        // An empty value deletes the translation, so the entity's own name shows again.
        EntityLocalizer.default.updateTranslations(listOf(
            EntityFieldTranslationsJson("CL1", "checklist", "name", mapOf("pt" to ""), false),
        ))
        assertEquals("Opening", checklist("CL1").getLocalizedName())
    }
}
