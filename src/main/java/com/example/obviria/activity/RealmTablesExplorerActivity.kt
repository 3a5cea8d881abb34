/*
 * Lists the rows of one Realm table: either every object of a class passed in the intent, or the
 * elements of one RealmList field of a single parent object. onCreate resolves the class, and in
 * list mode it finds the parent by primary key and calls the list getter by reflection. It then
 * takes id, key and name fields from a JSON configuration saved in shared preferences, or guesses
 * them from the schema, and hands them with the results to RealmTableAdapter. Tapping a row opens
 * RealmObjectExplorerActivity when an id field is known, and a button lets the user change the key
 * and name fields.
 */
package com.example.obviria.activity

import app.obviria.adapter.RealmTableAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import app.obviria.LayoutIds
import app.obviria.RealmCache
import app.obviria.ResourceIds
import io.realm.DynamicRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmObjectSchema
import io.realm.RealmResults
import io.realm.RealmSchema
import java.io.Serializable
import app.obviria.configuration.ClassConfiguration

class RealmTablesExplorerActivity: Activity() {

    private var tableClass: Class<RealmObject>? = null
    private var results: RealmResults<RealmObject>? = null
    private var extraId: Serializable? = null
    private var fieldName: String? = null
    /**
     * Set only from the presence of the is_browse_realm_list extra; its value is never read.
     */
    private var isBrowseRealmList = false
    private var listView: ListView? = null

    private var classNameTitle: TextView? = null
    private var adapter: RealmTableAdapter? = null
    private var hasPrimaryKey: Boolean = false
    /**
     * The three field names start as "" so the schema scan below can treat "" as not yet chosen.
     */
    private var idFieldName: String? = ""
    private var keyFieldName: String? = ""
    private var nameFieldName: String? = ""

    private var setFieldsButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_realm_tables_explorer)
        val realm = RealmCache.getRealm()
        try {
            // A missing or wrong class_name extra leaves this null, and the activity finishes
            // further down.
            tableClass = this.intent.getSerializableExtra("class_name") as Class<RealmObject>?
            if (intent.hasExtra("is_browse_realm_list")) {
                isBrowseRealmList = true
                // Parent primary key value; only String and Int are handled below, and any other
                // type fails the cast and is caught, finishing the activity.
                extraId = this.intent.getSerializableExtra("extra_id")

                // A DynamicRealm on the same configuration gives access to the schema, looked up
                // by the class's simple name.
                val schema = DynamicRealm.getInstance(realm.configuration).schema as RealmSchema
                val table = schema[tableClass?.simpleName]
                // Primary key field of the parent table
                val primaryFieldName: String? = table?.fieldNames?.firstOrNull { table.isPrimaryKey(it) }
                val item: RealmObject? =  if(extraId is String)
                    realm.where(
                        tableClass
                    ).equalTo(primaryFieldName, (extraId as String)).findFirst()
                else
                    realm.where(
                        tableClass
                    ).equalTo(primaryFieldName, (extraId as Int)).findFirst()



                fieldName = intent.getStringExtra("field_name")
                // Finds the list getter case-insensitively among methods declared on the class
                // itself, e.g. field "tags" matches getTags or tags.
                val function = tableClass?.declaredMethods?.firstOrNull {method ->
                    val name = method.name.lowercase()
                    name == "get" + fieldName?.lowercase() ||
                            name == fieldName?.lowercase()
                }

                if (item !== null) {
                    // Querying the list turns it into RealmResults, the same type the table mode
                    // uses.
                    results = (function?.invoke(item) as RealmList<RealmObject>?)?.where()?.findAll()
                }

                if (results != null && results!!.size > 0) {
                    // A managed element's runtime class may be a generated subclass, whose superclass
                    // is the model class; this replaces the parent table with the list's element type.
                    tableClass = results!![0]!!.javaClass.let { if (it.superclass == RealmObject::class.java) it else it.superclass } as Class<RealmObject>
                }

            }
            // results stays null when the parent or its getter was not found; clearing the class
            // makes the activity finish. An empty list still gives non-null results.
            if (isBrowseRealmList && results == null) {
                tableClass = null
            }
            if (tableClass == null) {
                // finish() does not end onCreate, so the rest of the setup is guarded by the
                // tableClass check.
                finish()
            }
        } catch (e: Exception) {
            tableClass = null
            finish()
        }
        listView = findViewById(ResourceIds.rows_listview)
        if (tableClass != null) {
            classNameTitle = findViewById(ResourceIds.class_name_title_text_view)
            if (classNameTitle != null) {
                // With an empty list, tableClass still names the parent class, so "Empty" is shown
                // instead.
                classNameTitle!!.text = if (isBrowseRealmList && (results == null || results.isNullOrEmpty())) "Empty" else tableClass!!.simpleName
            }

            val schema = DynamicRealm.getInstance(realm.configuration).schema as RealmSchema
            val table = schema[tableClass!!.simpleName] as RealmObjectSchema

            val preference =
                getSharedPreferences("realm_explorer", MODE_PRIVATE)
            val jsonClass =
                preference.getString("class_configuration", null)
            val classConfigurations = Gson().fromJson(jsonClass, Array<ClassConfiguration>::class.java)

            // A saved configuration is matched by simple class name, and only a non-empty id field
            // in it enables row clicks.
            val existClassConfiguration =
                classConfigurations.find { it.className == tableClass?.simpleName }
            if (existClassConfiguration != null) {
                keyFieldName = existClassConfiguration.keyField
                nameFieldName = existClassConfiguration.nameField
                idFieldName = existClassConfiguration.idField
                if(!idFieldName.isNullOrEmpty()){
                    hasPrimaryKey = true
                }
            } else {
                // Across the loop, the first field matching either the exact or the contains rule
                // wins, e.g. fields keyCode then key give keyFieldName keyCode.
                var fieldNames = table.fieldNames
                for (fieldName in fieldNames) {
                    // Take the primary key as id field and guess the key and name fields
                    if (table.isPrimaryKey(fieldName)) {
                        idFieldName = fieldName
                        hasPrimaryKey = true
                    }
                    if (fieldName == "key" && keyFieldName == "") {
                        keyFieldName = fieldName
                    }
                    if (fieldName == "name" && nameFieldName == "") {
                        nameFieldName = fieldName
                    }
                    if (fieldName.contains("key") && keyFieldName == "") {
                        keyFieldName = fieldName
                    }
                    if (fieldName.contains("name") && nameFieldName == "") {
                        nameFieldName = fieldName
                    }
                }
            }

            // In list mode results already holds the list elements, so this query runs only for
            // whole-table browsing.
            if (!isBrowseRealmList) {
                results = realm.where(tableClass).findAll()
            }
            // results is non-null here: list mode with null results cleared tableClass above.
            adapter = RealmTableAdapter(
                results!!, nameFieldName, keyFieldName, idFieldName
            )
            listView?.adapter = adapter

            setFieldsButton = findViewById(ResourceIds.set_fields_btn)
            setFieldsButton?.setOnClickListener {
                val fieldNames = table.fieldNames
                showKeyFieldDialog(fieldNames.toList().sorted())
            }


            listView?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                if (hasPrimaryKey) {
                    val intent =
                        Intent(this@RealmTablesExplorerActivity, RealmObjectExplorerActivity::class.java)
                    // The id getter is matched as "get" plus idFieldName, ignoring case; first
                    // throws if no such method exists.
                    val idFieldMethod1 = tableClass!!.declaredMethods.first {
                        return@first it.name.lowercase() == "get"+idFieldName?.lowercase()
                    }
                    idFieldMethod1.isAccessible = true
                    // position is used as an index into results, and the id value must be
                    // Serializable to travel in the intent.
                    intent.putExtra("extra_id", idFieldMethod1.invoke(results?.get(position)) as Serializable)
                    intent.putExtra("class_name", tableClass)
                    intent.putExtra("primatry_field_name", idFieldName)
                    startActivity(intent)
                }
            }
        }
    }


    // Show dialogs to select the key field and then the name field displayed for each row
    private fun showKeyFieldDialog(fieldNames: List<String>) {
        // "N/A" at index 0 shifts every field by one, so a tap on which maps to fieldNames[which -
        // 1], e.g. with age and name, which 2 gives name.
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice)
        arrayAdapter.add("N/A")
        arrayAdapter.addAll(fieldNames)
        AlertDialog.Builder(this)
            .setTitle("Choose key field")
            .setAdapter(arrayAdapter) { dialog, which ->
                if (which == 0) {
                    // An empty key field name is what "N/A" sets on the adapter.
                    adapter?.setKeyFieldName("")
                } else {
                    adapter?.setKeyFieldName(fieldNames[which - 1])
                }
                // The second dialog reuses the same adapter and opens only after a key field is
                // chosen; neither dialog can be cancelled.
                AlertDialog.Builder(this)
                    .setTitle("Choose name field")
                    .setAdapter(arrayAdapter) { dialog, which ->
                        if (which == 0) {
                            adapter?.setNameFieldName("")
                        } else {
                            adapter?.setNameFieldName(fieldNames[which - 1])
                        }
                        // The list is redrawn once, after both choices are set.
                        adapter?.notifyDataSetChanged()
                    }
                    .setCancelable(false)
                    .show()
            }
            .setCancelable(false)
            .show()
    }
}
