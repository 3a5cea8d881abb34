/*
 * Hosts regularTasksFlow in a fragment, building the flow's input from the current store and
 * rendering through appViewRegistry.
 */
package com.bridabex.subtemp.nome.regularTasksFlow

import com.feedbacktree.flow.ui.views.FlowFragment
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksInput
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksState
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.subtemp.usecases.MeasurementProgramUseCase
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults

class RegularTaskFragment : FlowFragment<RegularTasksInput, RegularTasksState, Unit>() {
  override fun parameters(): Parameters = Parameters(
    EntityManager.currentStore()!!.let {
      // The !! throws if no current store is set, so a store must exist before parameters() runs.
      // The second value is true only outside nome login mode and when UserDefaults allows
      // modifying store settings.
      RegularTasksInput(
        it.number,
        !Preferences.isNomeLoginMode && UserDefaults().canModifyStoreSettings(),
        MeasurementProgramUseCase.workflowDescriptionsByKey(),
      )
    },
    regularTasksFlow,
    appViewRegistry
  )
}
