/*
 * Hosts the ingredients configuration flow. It builds the same ItemsInput as the equipment screen
 * from the current store, user settings, workflow descriptions and default temperature scale.
 */
package com.bridabex.subtemp.nome.itemFlows

import com.feedbacktree.flow.ui.views.FlowFragment
import com.bridabex.nomeMp.flows.ingredients.ItemsInput
import com.bridabex.nomeMp.flows.ingredients.ItemsState
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.subtemp.usecases.MeasurementProgramUseCase
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaults

class IngredientsFragment : FlowFragment<ItemsInput, ItemsState, Unit>() {
    override fun parameters(): Parameters {
        val input = ItemsInput(
            EntityManager.currentStore().number,
            UserDefaults().canModifyStoreSettings(),
            EntityManager.currentStore().hideProductImageView(),
            MeasurementProgramUseCase.workflowDescriptionsByKey(),
            com.bridabex.subtemp.utilities.TemperatureScale.scaleDefault().toKmpTemperatureScale()
        )
        // Only the flow differs from EquipmentConfigurationFragment: ingredientsConfigurationFlow
        // is paired here with the same input shape and view registry.
        return Parameters(
            input,
            ingredientsConfigurationFlow,
            appViewRegistry
        )
    }
}
