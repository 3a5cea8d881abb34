/*
 * Robolectric tests of the inventory-items and equipment-configuration screens, checking the rows
 * they list and the enabled flags stored in the database. Each test seeds the database through the
 * generated queries, shows the fragment with show, taps EDIT, toggles rows and taps DONE. It then
 * waits with settle until the flow's effects have landed. setUp prepares a fresh Realm and current
 * store 7 before each test, and tearDown removes the data and closes the driver, so no rows carry
 * over from one test to the next.
 */
package com.bridabex.subtemp.nome.itemFlows

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.nomeMp.useCase.IngredientUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.nome.STORE
import com.bridabex.subtemp.nome.barItem
import com.bridabex.subtemp.nome.id
import com.bridabex.subtemp.nome.nomeTestSetup
import com.bridabex.subtemp.nome.rows
import com.bridabex.subtemp.nome.settle
import com.bridabex.subtemp.nome.show
import com.bridabex.subtemp.nome.text
import com.bridabex.subtemp.widget.ActionBar
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ItemsScreensTest {
    @Before fun setUp() = nomeTestSetup()

    @After fun tearDown() = DatabaseConfig.removeDataAndCloseDriver()

    /**
     * Falls back to the text of textView1 when the row has no title view, so rows built from
     * either layout yield a name.
     */
    private fun View.title(): String = findViewById<TextView>(R.id.title)?.text?.toString() ?: text(R.id.textView1)

    /**
     * The key fills both string fields, so the row title the test reads equals the key, and a null
     * category leaves the ingredient without one.
     */
    private fun ingredient(key: String, category: String?, enabled: Boolean) = database.ingredientQueries.insert(
        Ingredient(id(key), key, STORE, key, category?.let(::id), enabled, null, null, null, false))

    /**
     * Every type gets the same fixed values apart from its key, so only the key tells two types
     * apart.
     */
    private fun equipmentType(key: String) = database.equipmentTypeQueries.insert(
        EquipmentType(id(key), key, STORE, key, "1", true, "", 0f, 40f, true, null, null))

    @Test
    fun inventoryItemsAreListedByCategoryAndDoneSavesTheTickedOnes() {
        database.categoryQueries.insert(Category(id("Meat"), "Meat", STORE, "Meat", null, false))
        ingredient("Wings", "Meat", true)
        ingredient("Ribs", "Meat", false)
        ingredient("Salt", null, true)
        val activity = show(IngredientsFragment())
        val list = activity.findViewById<RecyclerView>(R.id.ingredientsList)
        // The uncategorised Salt comes first, then the Meat row followed by its items
        // alphabetically, Ribs before Wings, whether each is enabled or not.
        assertEquals(listOf("Salt", "Meat", "Ribs", "Wings"), list.rows().map { it.title() })

        activity.barItem(ActionBar.EDIT).performClick()
        settle()
        // In edit mode rows 0 and 2 are Salt and Ribs, so these taps flip Salt from enabled to
        // disabled and Ribs from disabled to enabled, while Wings stays ticked.
        list.rows()[0].performClick()
        list.rows()[2].performClick()
        activity.barItem(ActionBar.DONE).performClick()
        // The EDIT button is only back once the screen has left edit mode, so its lookup serves as
        // the signal that saving finished; runCatching keeps the loop idling while the lookup
        // still throws.
        settle { runCatching { activity.barItem(ActionBar.EDIT) }.isSuccess }

        assertEquals(listOf(false, true, true), listOf("Salt", "Ribs", "Wings").map { IngredientUseCase.loadIngredient(id(it))!!.isEnabled })
        // The order is unchanged after saving, so toggling changes only the ticks and not where
        // rows sit.
        assertEquals(listOf("Salt", "Meat", "Ribs", "Wings"), list.rows().map { it.title() })
    }

    @Test
    fun disablingEquipmentWithLinkedSensorsAsksAndThenRemovesTheSensors() {
        // Two types let the test check that disabling one leaves the other enabled; only Fridge
        // gets equipment and a sensor.
        equipmentType("Fridge")
        equipmentType("Oven")
        database.equipmentQueries.insert(Equipment(id("fridge1"), "fridge1", STORE, "Fridge 1", "u1", id("Fridge"), 0))
        // The sensor is linked to fridge1, whose type is Fridge, so equipmentTypeSensors for
        // Fridge starts non-empty.
        database.sensorQueries.insert(Sensor(id("s1"), "s1", STORE, "EUI1", SensorType.laird, "Sensor 1", Instant.fromEpochMilliseconds(0), id("fridge1")))
        val activity = show(EquipmentConfigurationFragment())
        val list = activity.findViewById<RecyclerView>(R.id.ingredientsList)

        activity.barItem(ActionBar.EDIT).performClick()
        settle()
        list.rows().first { it.title() == "Fridge" }.performClick()
        activity.barItem(ActionBar.DONE).performClick()
        settle()
        // Disabling a type with linked sensors must ask first, and the dialog's title is the
        // Unlink Sensors string.
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.Unlink_Sensors), shadowOf(alert).title)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming unlinks the sensors; the wait ends as soon as none remain, or after 5 s.
        settle { EquipmentUseCase.equipmentTypeSensors(id("Fridge")).isEmpty() }

        assertTrue(EquipmentUseCase.equipmentTypeSensors(id("Fridge")).isEmpty())
        // Fridge ends disabled and Oven keeps its enabled flag.
        assertEquals(listOf(false, true), listOf("Fridge", "Oven").map { key ->
            EquipmentUseCase.loadEquipmentTypes(STORE).single { it.key == key }.isEnabled
        })
    }
}
