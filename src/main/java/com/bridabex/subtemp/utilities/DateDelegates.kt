/*
 * Property delegates that keep Date values as epoch milliseconds in the PreferenceStore's shared
 * preferences, under the given key or else the property name. The non-null delegate reads and
 * writes through the nullable one and returns its default when nothing is stored.
 */
package com.bridabex.subtemp.utilities

import settings.PreferenceStore
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Date stored as its milliseconds under key (or the property's name). */
class DateDelegate(private val store: PreferenceStore, private val key: String?, private val defaultValue: Date) :
    ReadWriteProperty<Any, Date> {
    private val nullable = NullableDateDelegate(store, key)

    /**
     * The default is returned but never written, so the key stays absent until a value is set.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Date = nullable.getValue(thisRef, property) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Date) = nullable.setValue(thisRef, property, value)
}

/** Like DateDelegate; null when nothing is stored, and setting null removes the value. */
class NullableDateDelegate(private val store: PreferenceStore, private val key: String?) : ReadWriteProperty<Any, Date?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Date? {
        val preferences = store.sharedPreferences
        val name = key ?: property.name
        // Presence is checked first, so a stored 0 reads back as the epoch rather than null.
        return if (preferences.contains(name)) Date(preferences.getLong(name, 0)) else null
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Date?) {
        val name = key ?: property.name
        val editor = store.sharedPreferences.edit()
        if (value == null) editor.remove(name) else editor.putLong(name, value.time)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()
    }
}
