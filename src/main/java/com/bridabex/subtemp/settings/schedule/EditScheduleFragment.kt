package com.bridabex.subtemp.settings.schedule

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.RenderingContext
import com.feedbacktree.flow.ui.views.FlowFragment
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.nomeMp.flows.schedule.EditScheduleEvent
import com.bridabex.nomeMp.flows.schedule.EditScheduleInput
import com.bridabex.nomeMp.flows.schedule.EditScheduleState
import com.bridabex.nomeMp.flows.schedule.EditScheduleViewModel
import com.bridabex.nomeMp.flows.schedule.editScheduleFlowFeedbacks
import com.bridabex.nomeMp.flows.schedule.initialState
import com.bridabex.nomeMp.flows.schedule.stepper
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.subtemp.utilities.EntityManager
import io.reactivex.disposables.Disposable

/** The week grid of the store's temp sessions; it ends on Cancel, Back or once the changes are saved. */
val editScheduleFlow = Flow(
    { input: EditScheduleInput -> initialState(input) },
    ::stepper,
    editScheduleFlowFeedbacks().map { it.toRx() },
) { state: EditScheduleState, ctx: RenderingContext<EditScheduleEvent, Unit> ->
    EditScheduleViewModel(state, ctx.sink)
}

/** Shows the schedule flow of the current store and leaves the screen when the flow ends. */
class EditScheduleFragment : FlowFragment<EditScheduleInput, EditScheduleState, Unit>() {
    private var disposable: Disposable? = null

    override fun parameters(): Parameters =
        Parameters(EditScheduleInput(EntityManager.currentStore().number), editScheduleFlow, appViewRegistry)

    override fun onResume() {
        super.onResume()
        disposable = output.subscribe { requireActivity().supportFragmentManager.popBackStack() }
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        disposable = null
    }
}
