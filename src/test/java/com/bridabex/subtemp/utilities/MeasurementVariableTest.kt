/*
 * Stores one generic number variable in the default Realm for store 7, then checks how
 * MeasurementVariable.fromString resolves built-in, store-specific, foreign-store and null keys.
 */
package com.bridabex.subtemp.utilities

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementVariableTest {
    // Programs store their variable by key: built-in keys, else a store's generic number variable.
    @Test
    fun resolvesStoredKeys() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ph-7 is the object's primary key. Lookup below uses its key field together with
                // its store.
                it.createObject(GenericMeasurementVariable::class.java, "ph-7").apply {
                    key = "ph"; name = "Acidity"; unit = "pH"; decimalPlaces = 2; storeId = 7
                }
            }
        }
        // A built-in key resolves to the shared TEMPERATURE object itself.
        assertSame(MeasurementVariable.TEMPERATURE, MeasurementVariable.fromString("temperature", 7))
        val ph = MeasurementVariable.fromString("ph", 7) as MeasurementVariable.NUMBER
        assertEquals(listOf("Acidity", "pH", 2), listOf(ph.name, ph.unit, ph.decimalPlaces))
        assertTrue(ph.isPH())
        // toString gives back the stored key, not the display name.
        assertEquals("ph", ph.toString())
        // The same key asked for by another store finds nothing and falls back to NONE, as a null
        // key does.
        assertSame(MeasurementVariable.NONE, MeasurementVariable.fromString("ph", 8))
        assertSame(MeasurementVariable.NONE, MeasurementVariable.fromString(null, 7))
    }
}
