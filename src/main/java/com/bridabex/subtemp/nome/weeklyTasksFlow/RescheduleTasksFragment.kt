/*
 * Hosts the reschedule flow for the current store's number and removes itself from the back stack
 * when the flow emits output.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import com.feedbacktree.flow.ui.views.FlowFragment
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksInput
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksState
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.disposables.Disposable

class RescheduleTasksFragment : FlowFragment<RescheduleTasksInput, RescheduleTasksState, Unit>() {

    /**
     * Holds the output subscription only while the fragment is resumed.
     */
    var disposable: Disposable? = null
    /**
     * The non-null assertion throws if no store is current when the flow parameters are built.
     */
    override fun parameters(): FlowFragment<RescheduleTasksInput, RescheduleTasksState, Unit>.Parameters =
        Parameters(
            RescheduleTasksInput(
                EntityManager.currentStore()!!.number
            ),
            RescheduleTasksFlow,
            appViewRegistry
        )

    override fun onPause() {
        super.onPause()
        // Disposing here means output emitted while the fragment is paused does not pop the back
        // stack.
        disposable?.dispose()
        disposable = null
    }

    override fun onResume() {
        super.onResume()
        // Leave the screen once the flow emits its output
        disposable = output.subscribe {
            // Every emission pops the back stack once.
            this.requireActivity().supportFragmentManager.popBackStack()
        }
    }

    companion object
}
