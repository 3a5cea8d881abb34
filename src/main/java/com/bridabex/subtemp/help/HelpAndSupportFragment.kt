/*
 * Builds the "Help & Support" screen from its layout, gives it an action bar with a title and a
 * menu button, and passes taps on the Help row to the hosting activity through the listener
 * interface below.
 */
package com.bridabex.subtemp.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bridabex.subtemp.R
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.MainActivity

/** The menu's "Help & Support" screen: its Help row asks the host to open the help screen. */
class HelpAndSupportFragment : BaseFragment() {

    /**
     * The hosting activity implements this to handle the Help row; if it does not, taps on the row
     * do nothing.
     */
    interface HelpAndSupportFragmentInteractionListener {
        fun onTopMenuHelpClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_help_and_support, container, false)
        initActionBar(inflater.context, view as LinearLayout)
        actionBar.setLogo(getString(R.string.help_and_support))
        actionBar.showMenuButton { (activity as? MainActivity)?.toggle() }
        view.findViewById<View>(R.id.help_row).setOnClickListener {
            (activity as? HelpAndSupportFragmentInteractionListener)?.onTopMenuHelpClicked()
        }
        return view
    }
}
