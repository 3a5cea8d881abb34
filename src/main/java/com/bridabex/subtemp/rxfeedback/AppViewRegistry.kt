/*
 * Builds the app-wide view registry by joining a core registry, which holds the modal container
 * binding, with the screen layouts and binders of each feature. The dialog registry is public so
 * other code can reuse the same four dialog bindings. Top-level properties initialize in
 * declaration order, so coreDialogRegistry exists before the lazy core registry reads it. The lazy
 * block runs when appViewRegistry initializes, because appViewRegistry reads it right away.
 */
@file:JvmName("AppViewRegistryKt")

package com.bridabex.subtemp.rxfeedback

import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.AlertDialogBinding
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import com.feedbacktree.flow.ui.views.modals.ModalContainer
import com.bridabex.subtemp.email.SendEmailServerLayout
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentDetails.EquipmentDetailsBinder
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.EquipmentScreenBinder
import com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow.LinkSensorBinder
import com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow.ReadingsLayout
import com.bridabex.subtemp.gotemp360.flows.mainflow.sensorDetails.SensorDetailsLayout
import com.bridabex.subtemp.loadconfiguration.forceupdateconfig.DefaultEmptyLayout
import com.bridabex.subtemp.nome.itemFlows.ItemsLayout
import com.bridabex.subtemp.nome.regularTasksFlow.RegularTaskLayout
import com.bridabex.subtemp.nome.taskDetailsFlow.TaskDetailsLayout
import com.bridabex.subtemp.nome.weeklyTasksFlow.EditTaskRecurrenceLayout
import com.bridabex.subtemp.nome.weeklyTasksFlow.WeeklyTasksRecurrencesLayout
import com.bridabex.subtemp.settings.schedule.ScheduleLayout
import com.bridabex.subtemp.signinviews.licenseAgreement.LicenseAgreementLayout
import com.bridabex.users.usersViewRegistry
import dialogs.ConfirmDialogBinding
import dialogs.EnterPin
import dialogs.InfoDialogBinding

/**
 * Groups the AlertDialogBinding, InfoDialogBinding, ConfirmDialogBinding and EnterPin bindings;
 * the modal container below receives this registry.
 */
val coreDialogRegistry = DialogRegistry(
    AlertDialogBinding(),
    InfoDialogBinding(),
    ConfirmDialogBinding(),
    EnterPin()
)

private val coreViewRegistry: ViewRegistry by lazy {

    // The modal container binding is given the dialog registry, so dialogs reach the screen
    // through the container rather than on their own.
    val modalContainerBinding = ModalContainer.Binding(
        coreDialogRegistry
    )

    ViewRegistry(
        modalContainerBinding
    )
}

/**
 * The first ViewRegistry lists five screen binders and layouts. The single layouts follow, each
 * joined with plus, and usersViewRegistry adds a whole registry from another package.
 */
val appViewRegistry =
    coreViewRegistry + ViewRegistry(
        EquipmentScreenBinder,
        EquipmentDetailsBinder,
        SensorDetailsLayout,
        LinkSensorBinder,
        ReadingsLayout
    ) +
    SendEmailServerLayout +
    DefaultEmptyLayout +
    LicenseAgreementLayout +
    ScheduleLayout +
    ItemsLayout +
    RegularTaskLayout +
    TaskDetailsLayout +
    WeeklyTasksRecurrencesLayout +
    EditTaskRecurrenceLayout +
    usersViewRegistry
