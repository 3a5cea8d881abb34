/*
 * Lists every model class registered in the cached Realm's configuration, sorted by simple class
 * name, and opens the tables explorer for the class the user taps. onCreate fills `classes` before
 * it builds the adapter. The click handler indexes that same list by position, so the adapter must
 * show items in list order.
 */
package com.example.obviria.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import app.obviria.adapter.ClassesAdapter
import io.realm.RealmModel
import app.obviria.LayoutIds
import app.obviria.RealmCache
import app.obviria.ResourceIds

class RealmClassesExplorerActivity : Activity() {

	private var listView: ListView? = null
	private val classes = arrayListOf<Class<out RealmModel>>()
	private var adapter: ClassesAdapter? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutIds.activity_realm_classes_explorer)
		listView = findViewById(ResourceIds.classes_listview)

		// Add the realm's model classes, sorted by simple name
		classes.addAll(RealmCache.getRealm().configuration.realmObjectClasses.sortedWith(ClassNameComparator()))
		adapter = ClassesAdapter(classes)
		listView?.adapter = adapter
		listView?.setOnItemClickListener { adapterView, view, position, id ->
			openTablesExplorer(adapterView, view, position, id)
		}
	}

	private fun openTablesExplorer(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
		val intent = Intent(this, RealmTablesExplorerActivity::class.java)
		// The Class object itself goes in as a Serializable extra under "class_name", and the
		// tables explorer reads it back under that key.
		intent.putExtra("class_name", classes[position])
		startActivity(intent)
	}

	private class ClassNameComparator : Comparator<Class<out RealmModel>> {
		override fun compare(first: Class<out RealmModel>, second: Class<out RealmModel>): Int {
			// Orders by simple name only, using String's natural order, so "Zebra" sorts before
			// "apple".
			return compareValues(first.simpleName, second.simpleName)
		}

	}

}
