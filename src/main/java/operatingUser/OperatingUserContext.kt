package operatingUser

import com.bridabex.users.useCases.UserUseCase
import models.User
import userModels.Role

/**
 * Who operates the users screens, in which store, and how the terminal is signed in. A master
 * access code (partner id) may do everything; without a current user, what may be done is what
 * addUserAllowedWithoutAuthenticatedUser allows.
 */
data class OperatingUserContext(
    val storeNumber: String,
    val storeDisplayName: String,
    val tenantId: String,
    val currentUser: User?,
    val isMasterAccessCode: Boolean,
    val isPortalLogin: Boolean,
    val loginRequired: Boolean
) {
    fun isAllowed(featureId: Int, permissionId: Int): Boolean = when {
        isMasterAccessCode -> true
        currentUser == null -> addUserAllowedWithoutAuthenticatedUser(isPortalLogin, loginRequired, isMasterAccessCode)
        else -> UserUseCase.hasPermission(currentUser, featureId, isPortalLogin, loginRequired, permissionId)
    }

    companion object {
        /** Only a portal login that requires signing in needs an authenticated user. */
        fun addUserAllowedWithoutAuthenticatedUser(
            isPortalLogin: Boolean,
            loginRequired: Boolean,
            isMasterAccessCode: Boolean
        ): Boolean = isMasterAccessCode || !(isPortalLogin && loginRequired)
    }
}

fun availableRoles(storeNumber: String): List<Role> = UserUseCase.getRoles(storeNumber)

fun getDefaultRole(storeNumber: String): Role? = availableRoles(storeNumber).firstOrNull { it.isDefault }
