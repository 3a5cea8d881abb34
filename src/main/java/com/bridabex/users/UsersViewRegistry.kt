package com.bridabex.users

import com.bridabex.users.userManagementFlows.addUser.AddEditUserLayout
import com.bridabex.users.userManagementFlows.changePin.ChangePinLayout
import com.bridabex.users.userManagementFlows.manageUsers.ManageUsersLayout
import com.bridabex.users.userManagementFlows.pickUser.EnterPinLayout
import com.bridabex.users.userManagementFlows.pickUser.PickUserLayout
import com.feedbacktree.flow.ui.views.core.ViewRegistry

/** The screens of the users flows. */
val usersViewRegistry = ViewRegistry(
    AddEditUserLayout,
    ChangePinLayout,
    EnterPinLayout,
    ManageUsersLayout,
    PickUserLayout
)
