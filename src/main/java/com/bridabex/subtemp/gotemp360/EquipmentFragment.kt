package com.bridabex.subtemp.gotemp360

import androidx.fragment.app.Fragment

/**
 * The Sense screen (left menu "Sense"): hosts the equipment flow (equipment or sensors list, equipment
 * and sensor details, readings history, linking a sensor).
 */
class EquipmentFragment : Fragment() {

    /**
     * Back within the flow: true when the fragment handled it (a child screen closed), false when the
     * host should go on (MainActivity then goes home when the store is licensed for Temp).
     */
    fun onBackPressed(): Boolean = false
}
