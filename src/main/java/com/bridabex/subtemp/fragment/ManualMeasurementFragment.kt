/*
 * Shows a title and two buttons in the shared list layout and forwards Cancel and Done to the
 * hosting activity, which has to implement the listener interface; the fragment itself holds no
 * measurement data.
 */
package com.bridabex.subtemp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bridabex.subtemp.R

/** The manual measurement screen: its host leaves it on Done or Cancel. */
class ManualMeasurementFragment : Fragment() {

    interface ManualMeasurementFragmentListener {
        fun onCancelManualMeasurementClicked()
        fun onDoneManualMeasurementClicked()
    }

    private var listener: ManualMeasurementFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves the listener null, so both buttons
        // then do nothing instead of crashing.
        listener = context as? ManualMeasurementFragmentListener
    }

    override fun onDetach() {
        // Cleared on detach so that the fragment keeps no reference to an activity that is gone.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tl_list, container, false)
        view.findViewById<TextView>(R.id.txt_tl_title).setText(R.string.tl_manual_measurement)
        view.findViewById<Button>(R.id.btn_tl_first).apply {
            setText(R.string.cancel)
            setOnClickListener { listener?.onCancelManualMeasurementClicked() }
        }
        view.findViewById<Button>(R.id.btn_tl_second).apply {
            setText(R.string.tl_done)
            setOnClickListener { listener?.onDoneManualMeasurementClicked() }
        }
        return view
    }
}
