/*
 * Builds the settings menu as three fixed rows, each shown or hidden once, when the view is
 * created, from the current store and the build mode. Each row opens its own screen: store
 * settings replace this fragment inside MainActivity, while the notification rules and the debug
 * screen start as separate activities.
 */
package com.bridabex.subtemp.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.settings.dev.DebugActivity
import com.bridabex.subtemp.settings.notifications.activity.NotificationRulesActivity
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.setGone

/**
 * The left menu's "Settings": store settings (with a current store), the notification rules (store licensed
 * for Sense; their result comes back to MainActivity under REQUEST_CODE_NOTIFICATION_SETTINGS) and, in a
 * debuggable build, the developer screen. Back goes home (MainActivity.onBackPressed).
 */
class RootSettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_root_settings, container, false)
        initActionBar(inflater.context, view as LinearLayout)
        actionBar.setLogo(getString(R.string.settings))
        // The safe cast makes the menu button do nothing if the fragment is hosted by another
        // activity.
        actionBar.showMenuButton { (activity as? MainActivity)?.toggle() }

        // May be null when no store is current; the two rows below that read it handle that case.
        val store = EntityManager.currentStore()
        view.findViewById<View>(R.id.root_settings_store).apply {
            setGone(store == null)
            setOnClickListener { (activity as MainActivity).navigate(StoreSettingsFragment(), true) }
        }
        view.findViewById<View>(R.id.root_settings_notification_rules).apply {
            // A null store, a null module list or a list without Sense all hide the row, since
            // only an exact true shows it.
            setGone(store?.licensedModules?.contains(AppModule.Sense) != true)
            setOnClickListener {
                // Started from the activity rather than the fragment, so the result reaches
                // MainActivity's onActivityResult and not this fragment's.
                requireActivity().startActivityForResult(Intent(activity, NotificationRulesActivity::class.java), MainActivity.REQUEST_CODE_NOTIFICATION_SETTINGS)
            }
        }
        view.findViewById<View>(R.id.root_settings_developer).apply {
            setGone(!SubWayApplication.isDebugMode)
            setOnClickListener { startActivity(Intent(activity, DebugActivity::class.java)) }
        }
        return view
    }
}
