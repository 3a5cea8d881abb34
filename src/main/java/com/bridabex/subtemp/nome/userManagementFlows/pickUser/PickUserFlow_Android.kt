/*
 * Builds Android inputs for the pick-user flow from app-wide state: the current store in
 * EntityManager, saved user defaults and preferences, settings and the stored user session.
 * Default arguments are evaluated on each call, so every call reads the state current at that
 * moment.
 */
package com.bridabex.subtemp.nome.userManagementFlows.pickUser

import com.bridabex.nomeMp.data.NomeMpSharedSettings
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.users.useCases.UserUseCase
import kotlinx.datetime.Clock
import models.User
import operatingUser.OperatingUserContext

/**
 * Users default to the current store's users, and enforcePins is read from shared settings for the
 * same store number.
 */
fun AppPickUserInput(
    users: List<User> = UserUseCase.getUsers(EntityManager.currentStore().number),
    buttonTitle: String = getString(R.string.sign_in),
    pinNotRequired: Boolean = false,
    addUserAllowed: Boolean = true
    ): PickUserInput =
    PickUserInput(
        pinNotRequired = pinNotRequired,
        addUserAllowed = addUserAllowed,
        usersList = users,
        buttonTitle = buttonTitle,
        enforcePins = NomeMpSharedSettings(EntityManager.currentStore().number).enforcePins
    )


/**
 * The default current user comes from the stored session only while the session's expiry is after
 * now; a missing or expired session gives null.
 */
fun LoggedInOperatingUserContext(
    currentUser: User? =
        UserSessionUseCase.getUserSession().executeAsOneOrNull()
            ?.takeIf { it.expiryDate > Clock.System.now() }
            ?.userId
            ?.let { UserUseCase.getUser(it) }
    ): OperatingUserContext {
    val store = EntityManager.currentStore()
    // Requires a last selected tenant to be stored, because !! throws when there is none.
    // isMasterAccessCode is true only for the partner-id sign-in type, and an unset
    // nomeLoginRequired counts as false.
    return OperatingUserContext(
        storeNumber = store.number,
        storeDisplayName = store.displayName,
        tenantId = UserDefaults().getLastSelectedTenant()!!.tenantId,
        isMasterAccessCode = UserDefaults().userSignInType() == UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId,
        currentUser = currentUser,
        isPortalLogin = Preferences.isNomeLoginMode(),
        loginRequired = NomeMpSettings.nomeLoginRequired ?: false
        )
}
