/*
 * Builds two feedback-loop flows, one for ingredients and one for equipment, from one factory that
 * differs only by screen type. Each flow starts from initialState of its input and advances its
 * state with stepper. It runs the feedbacks for its screen type, converted to Rx, and renders the
 * view model inside a modal container whose modal is chosen from the current state. Alert button
 * presses go back into the flow as ItemsEvent values through the rendering context.
 */
package com.bridabex.subtemp.nome.itemFlows

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.RenderingContext
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.nomeMp.flows.ingredients.ItemConfigurationScreenType
import com.bridabex.nomeMp.flows.ingredients.ItemsEvent
import com.bridabex.nomeMp.flows.ingredients.ItemsInput
import com.bridabex.nomeMp.flows.ingredients.ItemsState
import com.bridabex.nomeMp.flows.ingredients.ItemsViewModel
import com.bridabex.nomeMp.flows.ingredients.initialState
import com.bridabex.nomeMp.flows.ingredients.itemsFlowFeedbacks
import com.bridabex.nomeMp.flows.ingredients.stepper
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString

import modals.LoadingModal

/**
 * These getters return the private instances created once when the file loads, so every caller
 * shares the same flow object.
 */
val equipmentConfigurationFlow get() = EquipmentConfigurationFlow
val ingredientsConfigurationFlow get() = IngredientsConfigurationFlow

private val IngredientsConfigurationFlow = itemTypeFlow(ItemConfigurationScreenType.Ingredient)
private val EquipmentConfigurationFlow = itemTypeFlow(ItemConfigurationScreenType.Equipment)

private fun itemTypeFlow(configurationScreenType: ItemConfigurationScreenType) =
  Flow(
    { input: ItemsInput -> initialState(input) },
    ::stepper,
    itemsFlowFeedbacks(configurationScreenType).map { it.toRx() },
  ) { state: ItemsState, ctx: RenderingContext<ItemsEvent, Unit> ->
    ModalContainerScreen(
      ItemsViewModel(state, configurationScreenType, ctx.sink),
      when {
        // The order of the branches sets priority: a save error beats an ongoing save, which beats
        // the disable confirmation. For example, if isSaving and showingDisableConfirmationAlert
        // are both true, only the loading modal shows, and null means no modal.
        state.errorSavingChanges -> errorSavingModalAlert(ctx)
        state.isSaving -> LoadingModal(getString(R.string.saving_changes))
        state.showingDisableConfirmationAlert -> disableEquipmentModalAlert(ctx)
        else -> null
      }
    )
  }

private fun disableEquipmentModalAlert(
  ctx: RenderingContext<ItemsEvent, Unit>
) = AlertModal(
  buttons = mapOf(
    AlertModal.Button.NEGATIVE to getString(R.string.cancel),
    AlertModal.Button.POSITIVE to getString(R.string.proceed),
  ),
  title = getString(R.string.Unlink_Sensors),
  message = getString(R.string.You_are_attempting_to_disable_equipment_that_are_linked_to_sensors_Upen_disabling_them_linked_sensors_will_be_removed),
) {
  // Only a click on the positive button confirms the disable; a negative click or any other alert
  // event sends the cancel event.
  if (it is AlertModal.Event.ButtonClicked && (it.button == AlertModal.Button.POSITIVE)) {
    ctx.sendEvent(ItemsEvent.DisableItemConfirmed)
  }
  else ctx.sendEvent(ItemsEvent.CancelConfirmationAlertPopup)
}

private fun errorSavingModalAlert(
  ctx: RenderingContext<ItemsEvent, Unit>
) = AlertModal(ctx.sink) {
  title = getString(R.string.operation_failed)
  message = getString(R.string.failed_to_save_changes_to_the_server)
  // The alert has a single negative button, so dismissing the error is the only way out and it
  // emits SaveItemsFailureAlertDismissed.
  negative(getString(R.string.ok), ItemsEvent.SaveItemsFailureAlertDismissed)
}
