package com.example.obviria.activity

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import app.obviria.ResourceIds
import app.obviria.configuration.ClassConfiguration
import app.obviria.configuration.ObviRiaConfiguration
import com.bridabex.subtemp.realm.pojos.Tenant
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealmExplorerTest {

    private fun rows(list: ListView): List<String> = (0 until list.adapter.count).map {
        list.adapter.getView(it, null, list).findViewById<TextView>(ResourceIds.class_name_text_view).text.toString()
    }

    @Test
    fun explorerListsClassesTheRowsOfAClassAndAnObjectsFields() {
        val context = RuntimeEnvironment.getApplication()
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("explorer.realm").build())
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(Tenant("subway", "Subway")) }

        val classes = Robolectric.buildActivity(RealmClassesExplorerActivity::class.java).setup().get()
        assertTrue(rows(classes.findViewById(ResourceIds.classes_listview)).contains("Tenant"))

        object : ObviRiaConfiguration() {
            override fun getClassesConfiguration() = arrayListOf(ClassConfiguration("Tenant", "name", "tenantId", "id"))
        }.saveClassesConfiguration(context)
        val table = Robolectric.buildActivity(RealmTablesExplorerActivity::class.java,
            Intent(context, RealmTablesExplorerActivity::class.java).putExtra("class_name", Tenant::class.java)).setup().get()
        assertTrue(rows(table.findViewById(ResourceIds.rows_listview)).contains("subway - Subway"))

        val intent = Intent(context, RealmObjectExplorerActivity::class.java)
            .putExtra("extra_id", "subway")
            .putExtra("class_name", Tenant::class.java)
            .putExtra("primatry_field_name", "id")
        val tenant = Robolectric.buildActivity(RealmObjectExplorerActivity::class.java, intent).setup().get()
        assertTrue(rows(tenant.findViewById(ResourceIds.fields_listview)).contains("name:  Subway"))
    }
}
