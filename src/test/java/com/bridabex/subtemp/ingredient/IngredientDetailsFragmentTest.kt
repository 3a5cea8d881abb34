/*
 * Exercises the ingredient details fragment's list of containers against a real local database.
 * The test adds a container through a dialog, renames one in place and deletes one. Setup matches
 * the equipment details test and inserts one ingredient with one container named Pan before the
 * fragment is added. The container calls finish on the IO dispatcher, so every check polls the
 * rendered list until it matches. The last check reads the database directly to confirm the list
 * reflects stored data.
 */
package com.bridabex.subtemp.ingredient

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.useCase.ContainerUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class IngredientDetailsFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = "in1"
    private val ingredientId = EntityId("ham", store)

    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The units' names, then the add row's text. */
    private fun rows(list: RecyclerView): List<String> {
        // Runs queued main-thread work so adapter updates are applied before the rows are read.
        idle()
        // A fixed 1000 by 4000 pixel layout gives every row a view holder. Without it,
        // findViewHolderForAdapterPosition would return null and the !! would throw.
        list.measure(1000, 4000)
        list.layout(0, 0, 1000, 4000)
        // The add row is a plain TextView. Each container row is a group whose second child is the
        // editable name.
        return (0 until list.adapter!!.itemCount).map { position ->
            when (val row = list.findViewHolderForAdapterPosition(position)!!.itemView) {
                is TextView -> row.text.toString()
                else -> ((row as ViewGroup).getChildAt(1) as EditText).text.toString()
            }
        }
    }

    /** The container calls run on the IO dispatcher: waits until the list shows [expected]. */
    private fun assertRows(expected: List<String>, list: RecyclerView) {
        // The return exits assertRows from inside the inlined repeat as soon as the rows match,
        // after at most 100 tries 20 ms apart. If they never match, the final assertion reports
        // the last rows seen.
        repeat(100) { if (rows(list) == expected) return; Thread.sleep(20) }
        assertEquals(expected, rows(list))
    }

    @Test
    fun aContainerIsAddedRenamedAndDeletedFromTheIngredientsDetails() {
        platformContext = context
        setupApplicationDependencies(context)
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        EntityManager.setCurrentStore(context, StoreManager.createStoreWithNumber(store))
        UserDefaultsHelper.getInstance(context).setCanModifyStoreSettings(context, true)
        // One ingredient with a single container, so the list starts with that container followed
        // by the add row.
        getDatabase().ingredientQueries.insert(Ingredient(ingredientId, "ham", store, "Ham", null, true, null, null, null, false))
        getDatabase().containerQueries.insert(Container(EntityId("pan", store), "pan", store, "Pan", ingredientId,
            Instant.fromEpochMilliseconds(0), 0))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IngredientDetailsFragment.create(ingredientId)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.unitsRecyclerView)
        val add = activity.getString(R.string.add_new_container)
        assertRows(listOf("Pan", add), list)

        // Position 1 is the add row. It opens a dialog whose text field, android.R.id.edit, takes
        // the new name.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText("Pot")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new container is placed before the add row.
        assertRows(listOf("Pan", "Pot", add), list)

        // The rename takes effect when the done action fires on the row's name field.
        val pan = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        (pan.getChildAt(1) as EditText).apply { setText("Big pan"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertRows(listOf("Big pan", "Pot", add), list)
        val pot = list.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        // The row's third child deletes that container.
        pot.getChildAt(2).performClick()
        assertRows(listOf("Big pan", add), list)
        // Reads the store through ContainerUseCase to show that the rename and the deletion were
        // saved, not only displayed.
        assertEquals(listOf("Big pan"), ContainerUseCase.loadContainersForIngredient(ingredientId).map { it.name })
    }
}
