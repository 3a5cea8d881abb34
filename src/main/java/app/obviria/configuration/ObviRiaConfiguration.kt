package app.obviria.configuration

import android.content.Context
import com.google.gson.Gson

/**
 * The app's settings for the Realm explorer: the field choices per model class, which the explorer
 * reads back from the shared preferences `realm_explorer` under `class_configuration`.
 */
abstract class ObviRiaConfiguration {

    abstract fun getClassesConfiguration(): ArrayList<ClassConfiguration>

    fun saveClassesConfiguration(context: Context) {
        context.getSharedPreferences("realm_explorer", Context.MODE_PRIVATE).edit()
            .putString("class_configuration", Gson().toJson(getClassesConfiguration()))
            .apply()
    }
}
