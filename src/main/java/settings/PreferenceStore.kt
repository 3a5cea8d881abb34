package settings

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Settings kept in SharedPreferences, read and written through property delegates. A delegate's
 * key defaults to the property's name. The preferences are looked up on each use, so a store can
 * be declared before the app has a context.
 */
open class PreferenceStore(private val preferencesProvider: () -> SharedPreferences) {
    val sharedPreferences: SharedPreferences
        get() = preferencesProvider()

    fun boolean(key: String? = null, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
        delegate(key, { k -> getBoolean(k, defaultValue) }, { k, v -> putBoolean(k, v) })

    fun string(key: String? = null, defaultValue: String = ""): ReadWriteProperty<Any, String> =
        delegate(key, { k -> getString(k, null) ?: defaultValue }, { k, v -> putString(k, v) })

    fun stringOrNull(key: String? = null): ReadWriteProperty<Any, String?> =
        delegate(key, { k -> getString(k, null) }, { k, v -> putString(k, v) })

    /** Removes the stored values, so the properties read their defaults again. */
    fun remove(vararg keys: String) {
        val editor = sharedPreferences.edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }

    fun <T> delegate(
        key: String?,
        read: SharedPreferences.(String) -> T,
        write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = sharedPreferences.read(key ?: property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            sharedPreferences.edit().write(key ?: property.name, value).apply()
        }
    }
}
