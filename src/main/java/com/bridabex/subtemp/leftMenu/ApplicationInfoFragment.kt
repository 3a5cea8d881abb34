/*
 * Builds the About screen's single block of text from Utilities and the current store: one line
 * each for the app name, version, device, system, company and signed-in store.
 */
package com.bridabex.subtemp.leftMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bridabex.subtemp.R
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Utilities

/** The menu's "About" screen: app name and version, the device and its system, the company, and the signed-in store. */
class ApplicationInfoFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_application_info, container, false)
        initActionBar(inflater.context, view as LinearLayout)
        actionBar.setLogo(getString(R.string.about))
        actionBar.showMenuButton { (activity as? MainActivity)?.toggle() }
        val ctx = inflater.context
        val u = Utilities.getUtilities()
        val store = EntityManager.currentStore()
        // listOfNotNull drops any null line, so with no signed-in store the store line is left
        // out; the remaining lines are joined with newlines.
        view.findViewById<TextView>(R.id.application_info_text).text = listOfNotNull(
            u.getAppName(ctx),
            getString(R.string.version_s, "${u.getVersionName(ctx)} (${u.getVersionCode(ctx)})"),
            u.getDeviceName(true),
            "${u.deviceSystemName()} ${u.deviceSystemVersion()}",
            u.getCompany(ctx),
            store?.let { getString(R.string.store_s, it.number) },
        ).joinToString("\n")
        return view
    }
}
