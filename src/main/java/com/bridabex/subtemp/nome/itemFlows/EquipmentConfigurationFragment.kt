/*
 * Hosts the equipment configuration flow in a FlowFragment. parameters() reads the current store's
 * number and image-hiding setting, whether the user may change store settings, the measurement
 * workflow descriptions and the default temperature scale into an ItemsInput. It then pairs that
 * input with equipmentConfigurationFlow and appViewRegistry.
 */
package com.bridabex.subtemp.nome.itemFlows

import com.feedbacktree.flow.ui.views.FlowFragment
import com.bridabex.nomeMp.flows.ingredients.ItemsInput
import com.bridabex.nomeMp.flows.ingredients.ItemsState
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.bridabex.subtemp.usecases.MeasurementProgramUseCase
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaults

class EquipmentConfigurationFragment : FlowFragment<ItemsInput, ItemsState, Unit>() {
    override fun parameters(): Parameters {
        // The order of these values must match ItemsInput's constructor, and the last one converts
        // the app's default scale to the shared module's type.
        val input = ItemsInput(
            EntityManager.currentStore().number,
            UserDefaults().canModifyStoreSettings(),
            EntityManager.currentStore().hideProductImageView(),
            MeasurementProgramUseCase.workflowDescriptionsByKey(),
            com.bridabex.subtemp.utilities.TemperatureScale.scaleDefault().toKmpTemperatureScale()
        )
        return Parameters(
            input,
            equipmentConfigurationFlow,
            appViewRegistry
        )
    }
}
