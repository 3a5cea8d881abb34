/*
 * The view model derives every shown value once, at construction, from one state, so each new
 * state needs a new view model. Its fields are read-only values the view binds. Strings and the
 * version name come through the application context.
 */
package com.bridabex.subtemp.signinviews

import android.view.View
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.utilities.Utilities

/**
 * What the sign-in screen shows for a [SignInState].
 */
class SignInViewModel(state: SignInState) {

    /** Whether the account code is typed in or comes from a QR code. */
    enum class AccountCodeVisibility { Typed, WithQRCode }

    /**
     * The application context is used so that no view or activity is held.
     */
    private val context = SubWayApplication.getAppContext()

    /**
     * isLoading drives both the animation and the disabling of interaction.
     */
    val isAnimatingViews: Boolean = state.isLoading
    /**
     * The keyboard closes once a sign-in starts, that is, once signInMethod is set.
     */
    val shouldDismissTheKeyboard: Boolean = state.signInMethod != null
    val isInteractionEnabled: Boolean = !state.isLoading
    val brandTitleVisibleText: CharSequence = context.getString(R.string.signin_tenant)
    val brandName: String = state.brandName
    /**
     * Tenants without a name are dropped, and a null list shows no servers.
     */
    val servers: List<String> = state.tenants.orEmpty().mapNotNull { it.name }
    val isMultiTenantLayoutVisible: Boolean = state.isMultiTenant && !state.isPortalLogin
    /**
     * The hint shows only while the tenant picker is visible and no tenant has been chosen.
     */
    val selectHintTexts: List<String> =
        if (isMultiTenantLayoutVisible && state.selectedTenant == null) listOf(context.getString(R.string.signin_select_tenant)) else emptyList()
    /**
     * The loaded tenant's name comes first. Otherwise the account name from the last verification
     * is shown, which is empty before any verification.
     */
    val selectedServer: String = state.tenantInfo?.name ?: state.accountName
    val isAccountCodeVisible: Boolean = state.isPortalLogin
    val accountCodeVisibility: AccountCodeVisibility =
        if (state.isPortalLogin) AccountCodeVisibility.Typed else AccountCodeVisibility.WithQRCode
    val isAccessCodeType: Boolean = state.strategy == ZYSignInStrategy.AccessCode
    val isPartnerIdSelected: Boolean = state.strategy == ZYSignInStrategy.PartnerId
    val isAccessCodeSelected: Boolean = state.strategy == ZYSignInStrategy.AccessCode
    /**
     * The barcode button appears outside portal mode, and only for the access code strategy.
     */
    val isBarcodeVisible: Boolean = !state.isPortalLogin && isAccessCodeType
    val isBarcodeAccountCodeVisible: Boolean = state.isPortalLogin
    // In portal mode the fields register a terminal that the server doesn't know.
    val isFieldsLayoutVisible: Boolean = true
    /**
     * In portal mode, an account code is enough. Otherwise every field needs non-blank text: with
     * two fields, "123" and an empty second value leave the button disabled.
     */
    val shouldEnableSignInButton: Boolean = !state.isLoading &&
            (if (state.isPortalLogin) state.accountCode.isNotEmpty()
            else state.userInput.size == state.signInFieldsList.size && state.userInput.all { it.isNotBlank() })
    val licenseNumber: String = state.selectedTenant?.tenantId.orEmpty()
    /**
     * The licence row is hidden when the selected tenant has no id or no tenant is selected.
     */
    val licenseViewVisibility: Int = if (licenseNumber.isEmpty()) View.GONE else View.VISIBLE
    /**
     * Reload shows while offline, and always in portal mode.
     */
    val isReloadVisible: Boolean = !state.isConnected || state.isPortalLogin
    val version: String = Utilities.getUtilities().getVersionName(context)
    val isDemoModeVisible: Boolean = !state.isPortalLogin
    /**
     * This is always false.
     */
    val isDemoModeTextVisible: Boolean = false
    /**
     * The route is passed through with its id, so a repeated route can be told apart from one
     * already handled.
     */
    val route: SignInState.Navigation = state.navigation
}
