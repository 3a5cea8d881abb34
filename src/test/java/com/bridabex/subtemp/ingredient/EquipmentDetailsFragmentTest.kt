/*
 * Runs the equipment type details fragment in a Robolectric activity over a real local database.
 * It checks that turning off a type that still has linked sensors asks for confirmation first.
 * Setup installs the platform context, application dependencies, a fresh Realm, the current store
 * and the right to change store settings. It then inserts a type, one equipment of that type and
 * one sensor linked to it. The fragment is added only after that, so it loads this data. Declining
 * leaves everything as it was; confirming disables the type and unlinks its sensors in the
 * background, which the test waits for by polling.
 */
package com.bridabex.subtemp.ingredient

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.widget.SIRow
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EquipmentDetailsFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = "eq1"
    /**
     * The type id is shared by the inserted rows, the fragment and the checks.
     */
    private val typeId = EntityId("walkin", store)

    /**
     * JUnit runs this after the test even when it fails, so the data the test wrote does not carry
     * into the next test.
     */
    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    /**
     * Runs the tasks queued on the main looper, which Robolectric otherwise leaves pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun disablingATypeWithLinkedSensorsAsksFirstAndThenUnlinksThem() {
        platformContext = context
        setupApplicationDependencies(context)
        Realm.init(context)
        // A randomly named Realm gives the test its own empty Realm file.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        EntityManager.setCurrentStore(context, StoreManager.createStoreWithNumber(store))
        UserDefaultsHelper.getInstance(context).setCanModifyStoreSettings(context, true)
        val db = getDatabase()
        db.equipmentTypeQueries.insert(EquipmentType(typeId, "walkin", store, "Walk-in", "1", true, "", -5f, 5f, true, null, null))
        // The sensor is linked to this equipment, which belongs to the type, so the type has one
        // sensor to unlink.
        db.equipmentQueries.insert(Equipment(EntityId("cooler", store), "cooler", store, "Cooler", "cooler", typeId, 0))
        db.sensorQueries.insert(Sensor(EntityId("s1", store), "s1", store, "00-11", SensorType.laird, "S1",
            Instant.fromEpochMilliseconds(0), EntityId("cooler", store)))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EquipmentDetailsFragment.create(typeId)).commitNow()
        // The switch is the row's second child.
        val enabled = activity.findViewById<SIRow>(R.id.showEnabled).getChildAt(1) as Switch

        // Clicking the switch opens a confirmation dialog. The negative button leaves the switch
        // on and the sensor linked.
        enabled.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(enabled.isChecked)
        assertEquals(1, EquipmentUseCase.equipmentTypeSensors(typeId).size)

        // The positive button starts unlinking off the main thread. The loop waits up to 100
        // rounds of 20 ms, about two seconds, running the main looper each round until no sensor
        // is left.
        enabled.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(100) { if (EquipmentUseCase.equipmentTypeSensors(typeId).isNotEmpty()) { Thread.sleep(20); idle() } }
        assertEquals(false, EquipmentUseCase.loadEquipmentType(typeId)!!.isEnabled)
        assertEquals(0, EquipmentUseCase.equipmentTypeSensors(typeId).size)
    }
}
