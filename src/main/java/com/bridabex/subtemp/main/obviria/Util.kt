/*
 * Writes the field names of each Realm model class, sorted by simple name, to one text file per
 * class in the app's external "Realm models" folder, and checks whether a class is List or reaches
 * List through its interfaces.
 */
package com.bridabex.subtemp.main.obviria

import android.content.Context
import io.realm.DynamicRealm
import io.realm.RealmSchema
import app.obviria.RealmCache
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter

class Util {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun exportRealmClassesAsText(context: Context): String {
            val folder = context.getExternalFilesDir("Realm models")
            val path: File = File(folder!!.absolutePath)
            path.mkdirs()
            val realm = RealmCache.getRealm()
            val classesList = realm.configuration.realmObjectClasses
            for (x in classesList.sortedBy { it.simpleName }) {
                val model = File(folder.absolutePath + "/" + x.simpleName + ".txt")
                // createNewFile keeps an existing file, but FileOutputStream then truncates it, so
                // each export overwrites earlier output.
                model.createNewFile()
                val writer = PrintWriter(FileOutputStream(model))
                val schema: RealmSchema = DynamicRealm.getInstance(realm.configuration).schema
                // The schema is looked up by simple name; if no class has that name, the !! on the
                // next line throws.
                val realmObject = schema[x.simpleName]
                writer.print(x.simpleName + "\n**********************************************************************************\nFields:\n")
                realmObject!!.fieldNames.forEach { e -> writer.println(e) }
                writer.close()
            }
            return path.absolutePath
        }

        /**
         * Recurses only through interfaces, never superclasses; e.g. ArrayList is true because it
         * directly implements List.
         */
        fun isList(clazz: Class<*>): Boolean {
            val interfaces = clazz.interfaces
            if (clazz == List::class.java) return true
            if (interfaces.isNotEmpty()) {
                for (x in interfaces) {
                    if (isList(x)) return true
                }
                return false
            }
            return false
        }
    }
}
