@file:JvmName("AppViewRegistryKt")

package com.bridabex.subtemp.rxfeedback

import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.AlertDialogBinding
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import com.feedbacktree.flow.ui.views.modals.ModalContainer
import com.bridabex.subtemp.email.sendEmailServerLayout
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentDetails.equipmentDetailsBinder
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.equipmentScreenBinder
import com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow.linkSensorBinder
import com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow.readingsLayout
import com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails.sensorDetailsLayout
import com.bridabex.subtemp.loadconfiguration.forceupdateconfig.defaultEmptyLayout
import com.bridabex.subtemp.nome.itemFlows.itemsLayout
import com.bridabex.subtemp.nome.regularTasksFlow.regularTaskLayout
import com.bridabex.subtemp.nome.taskDetailsFlow.taskDetailsLayout
import com.bridabex.subtemp.nome.weeklyTasksFlow.editTaskRecurrenceLayout
import com.bridabex.subtemp.nome.weeklyTasksFlow.weeklyTasksRecurrencesLayout
import com.bridabex.subtemp.settings.schedule.scheduleLayout
import com.bridabex.subtemp.signinviews.licenseAgreement.licenseAgreementLayout
import com.bridabex.users.usersViewRegistry
import dialogs.ConfirmDialogBinding
import dialogs.EnterPin
import dialogs.InfoDialogBinding

/**
 * Bindings for the alert, info, confirm and PIN dialogs, reused by the modal container below.
 */
val coreDialogRegistry = DialogRegistry(
    AlertDialogBinding(),
    InfoDialogBinding(),
    ConfirmDialogBinding(),
    EnterPin()
)

/**
 * Built on first read; appViewRegistry reads it as soon as it is initialised.
 */
private val coreViewRegistry: ViewRegistry by lazy {

    // The modal container picks the view for each dialog from coreDialogRegistry.
    val modalContainerBinding = ModalContainer.Binding(
        coreDialogRegistry
    )

    ViewRegistry(
        modalContainerBinding
    )
}

/**
 * A screen can be shown only if its binding is joined in here; the core registry leads so the
 * modal container is always part of the result.
 */
val appViewRegistry =
    coreViewRegistry + ViewRegistry(
        equipmentScreenBinder,
        equipmentDetailsBinder,
        sensorDetailsLayout,
        linkSensorBinder,
        readingsLayout
    ) +
    sendEmailServerLayout +
    defaultEmptyLayout +
    licenseAgreementLayout +
    scheduleLayout +
    itemsLayout +
    regularTaskLayout +
    taskDetailsLayout +
    weeklyTasksRecurrencesLayout +
    editTaskRecurrenceLayout +
    usersViewRegistry
