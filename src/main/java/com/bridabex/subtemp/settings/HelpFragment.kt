/*
 * Shows the help layout under the shared action bar, titled with the help string and with a back
 * button.
 */
package com.bridabex.subtemp.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bridabex.subtemp.R
import com.bridabex.subtemp.main.BaseFragment

/** The help text, with Back to the screen that opened it. */
class HelpFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_help, container, false)
        // The layout's root must be a LinearLayout, because the cast fails on any other view type.
        initActionBar(inflater.context, view as LinearLayout)
        actionBar.setLogo(getString(R.string.help))
        showBackButton()
        return view
    }
}
