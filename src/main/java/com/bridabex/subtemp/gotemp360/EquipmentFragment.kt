package com.bridabex.subtemp.gotemp360

import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.EquipmentFlow
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.State
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.feedbacktree.flow.ui.views.FlowFragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

private val activityRunningSubject = BehaviorSubject.createDefault(false)

/** Whether the Sense screen is in the foreground (the barcode scanner and its torch run only then). */
val activityRunning: Observable<Boolean> = activityRunningSubject.distinctUntilChanged()

/**
 * The Sense screen (left menu "Sense"): hosts the equipment flow (equipment or sensors list, equipment
 * and sensor details, readings history, linking a sensor). Its onBackPressed is true when a shown
 * screen took the back press (a child screen closed), false when the host should go on (MainActivity
 * then goes home when the store is licensed for Temp).
 */
class EquipmentFragment : FlowFragment<Unit, State, Unit>() {

    override fun parameters(): Parameters = Parameters(Unit, EquipmentFlow, appViewRegistry)

    override fun onResume() {
        super.onResume()
        activityRunningSubject.onNext(true)
    }

    override fun onPause() {
        activityRunningSubject.onNext(false)
        super.onPause()
    }
}
