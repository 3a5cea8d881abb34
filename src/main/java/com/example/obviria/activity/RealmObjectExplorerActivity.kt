/*
 * Shows the fields of one Realm object, found by the primary key and class passed as intent
 * extras, and lets the user drill into linked objects or lists. onCreate reads three extras,
 * queries the cached Realm for the first matching row, and hands it to RealmObjectAdapter. The
 * nested listener turns adapter clicks into new intents for this activity or the tables explorer,
 * reusing the same extra keys.
 */
package com.example.obviria.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import app.obviria.adapter.RealmObjectAdapter
import io.realm.RealmObject
import app.obviria.LayoutIds
import app.obviria.RealmCache
import app.obviria.ResourceIds
import java.io.Serializable
import java.lang.reflect.Method

class RealmObjectExplorerActivity : Activity() {

	private var titleView: TextView? = null
	private var listView: ListView? = null
	private var primaryKeyValue: Serializable? = null
	private var primaryKeyFieldName: String? = null
	private var objectClass: Class<RealmObject>? = null
	private var realmObject: RealmObject? = null
	private var adapter: RealmObjectAdapter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val realm = RealmCache.getRealm()

		// Set the layout
		setContentView(LayoutIds.activity_realm_objects_explorer)

		listView = findViewById(ResourceIds.fields_listview)
		titleView = findViewById(ResourceIds.txt_title)

		// Get the extras:
		primaryKeyValue = intent?.getSerializableExtra("extra_id") as Serializable
		objectClass = intent?.getSerializableExtra("class_name") as Class<RealmObject>
		primaryKeyFieldName = intent?.getSerializableExtra("primatry_field_name") as String

		titleView?.text = "${objectClass?.simpleName}: \n $primaryKeyValue"

		// Look up the object by its primary key
		realmObject = if (primaryKeyValue is String) {
			val result = realm.where(objectClass!!)?.equalTo(primaryKeyFieldName!!, primaryKeyValue as String)?.findFirst()
			result
		} else if (primaryKeyValue is Long) {
			realm.where(objectClass!!)?.equalTo(primaryKeyFieldName!!, primaryKeyValue as Long)?.findFirst()
		} else {
			realm.where(objectClass!!)?.equalTo(primaryKeyFieldName!!, primaryKeyValue as Int)?.findFirst()
		}

		objectClass?.let {
			adapter = RealmObjectAdapter(realm, realmObject, it, primaryKeyValue)
			listView?.adapter = adapter
			adapter?.setListener(ExplorerNavigationListener(this, realmObject as RealmObject))
		}

	}

	/**
	 * Holds the displayed object so that a click on one of its link fields can read the linked
	 * value through reflection.
	 */
	private class ExplorerNavigationListener(private val context: Context, private val obj: RealmObject) : RealmObjectAdapter.RealmObjectListener {

		override fun onObjectClicked(clazz: Class<*>, fieldValueGetter: Method, primaryKeyFieldName: String) {
			// Find the getter of the primary key field
			val primaryKeyGetter: Method? = clazz.declaredMethods.firstOrNull {
				it.name.lowercase() == "get${primaryKeyFieldName.lowercase()}" || it.name.lowercase() == primaryKeyFieldName
			}
			primaryKeyGetter?.isAccessible = true
			fieldValueGetter.isAccessible = true
			// Reads the linked object from the current one, then reads that object's primary key,
			// which the next activity uses to query it again.
			val realmObject = fieldValueGetter.invoke(obj)
			val id = primaryKeyGetter?.invoke(realmObject) as Serializable
			val intent = Intent(context, RealmObjectExplorerActivity::class.java)
			intent.putExtra("extra_id", id)
			intent.putExtra("class_name", clazz)
			intent.putExtra("primatry_field_name", primaryKeyFieldName)
			context.startActivity(intent)
		}

		/**
		 * Opens the tables explorer in list-browsing mode, passing the owning object's id and the
		 * list field's name.
		 */
		override fun onRealmListClicked(clazz: Class<*>, id: Serializable, fieldName: String) {
			val intent = Intent(context, RealmTablesExplorerActivity::class.java)
			intent.putExtra("is_browse_realm_list", true)
			intent.putExtra("extra_id", id)
			intent.putExtra("class_name", clazz)
			intent.putExtra("field_name", fieldName)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			context.startActivity(intent)
		}

	}

}
