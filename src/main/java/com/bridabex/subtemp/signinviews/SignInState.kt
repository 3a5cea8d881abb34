/*
 * The reducer builds every new state by copying this immutable one. The defaults read the
 * preferences and user defaults when a state is created, so a fresh state starts in the stored
 * portal mode with the last selected tenant. The Optional properties and functions are the queries
 * the feedback loops observe. Most of them give Some only while their field or flag is set, and
 * the reducer clears that field when the effect's answer arrives, which ends the query. The
 * exceptions are signInFields and selectedAuthenticationStrategy.
 */
package com.bridabex.subtemp.signinviews

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.subtemp.utilities.isMultiTenant
import org.notests.rxfeedback.Optional

/**
 * The state of the sign-in screen. A requested effect (terminal lookup, tenant lists, sign-in,
 * billing, licence agreement, configuration update, fingerprint) runs while its query gives Some.
 */
data class SignInState(
    val isPortalLogin: Boolean = Preferences.isPortalLoginEnabled(),
    val isMultiTenant: Boolean = isMultiTenant(UserDefaults()),
    val loadingTerminalInfo: Boolean = false,
    val isConnected: Boolean = false,
    val tenants: List<Tenant>? = null,
    val tenantsRequest: Int = 0,
    val brandName: String = getLastSelectedTenant(UserDefaults())?.name.orEmpty(),
    val selectedTenant: Tenant? = getLastSelectedTenant(UserDefaults()),
    val tenantInfo: Tenant? = null,
    val strategy: ZYSignInStrategy = ZYSignInStrategy.AccessCode,
    val signInFieldsList: List<SignInField> = ZYSignInStrategy.AccessCode.fields(SubWayApplication.getAppContext()::getString),
    val userInput: List<String> = emptyList(),
    val accountCode: String = "",
    val accountName: String = "",
    val accountCodeToVerify: String? = null,
    val registeringTerminal: Boolean = false,
    val signInMethod: SignInMethod? = null,
    val signInStrategy: ZYSignInStrategy? = null,
    val signInMode: SignInMode? = null,
    val accessCodeLookup: AuthorizationService.AccessCodeLookup? = null,
    val credentialsToSave: FingerprintCredentials? = null,
    val decryptingCredentials: Boolean = false,
    val checkingBilling: Boolean = false,
    val checkingLicenseAgreement: Boolean = false,
    val storeToUpdate: Store? = null,
    val alert: Alert<SignInEvent>? = null,
    val navigation: Navigation = Navigation(null, 0)
) {
    /**
     * This records the input that started a sign-in and stays non-null while that sign-in runs.
     * Only Form together with the AccessCode strategy can lead to the offer to save fingerprint
     * credentials.
     */
    enum class SignInMethod { Form, QRCode, Fingerprint }

    /**
     * The reducer gives Demo only for DemoModeClicked; every other sign-in runs Live.
     */
    enum class SignInMode { Live, Demo }

    /** A navigation request; [id] tells two requests of the same route apart. */
    data class Navigation(val value: Route?, val id: Int)

    /**
     * Only StoreActivity and LicenseCreditCardUpdate carry data: the access code lookup kept from
     * the sign-in, and the billing URL.
     */
    sealed class Route {
        object Help : Route()
        object IntroductionVideoPlayer : Route()
        data class StoreActivity(val accessCodeLookup: AuthorizationService.AccessCodeLookup?) : Route()
        object Home : Route()
        object QRCodeSignIn : Route()
        data class LicenseCreditCardUpdate(val billingUrl: String?) : Route()
    }

    /**
     * This is true while a sign-in, a terminal lookup, a billing check, an account code
     * verification or a terminal registration runs. The view model disables interaction and
     * animates the views while it is true.
     */
    val isLoading: Boolean
        get() = signInMethod != null || loadingTerminalInfo || checkingBilling || accountCodeToVerify != null || registeringTerminal

    /**
     * This is the pending alert. AlertDismissed clears it, which ends the query.
     */
    val action: Optional<Alert<SignInEvent>> get() = alert.toOptional()

    /**
     * This is always Some, so the form fields are rendered for every state.
     */
    val signInFields: Optional<List<SignInField>> get() = Optional.Some(signInFieldsList)

    /**
     * This is always Some, the strategy currently selected.
     */
    val selectedAuthenticationStrategy: Optional<ZYSignInStrategy> get() = Optional.Some(strategy)

    /**
     * This is Some while an account code awaits verification. AccountCodeVerified clears it on
     * success and on failure.
     */
    val verifyAccountCode: Optional<String> get() = accountCodeToVerify.toOptional()

    /** The account code, the restaurant number and its access code the terminal registers with. */
    val registerTerminal: Optional<List<String>>
        get() = if (registeringTerminal) Optional.Some(listOf(accountCode) + userInput) else Optional.None()

    /**
     * This is Some while checkingBilling is set. ReceivedBillingResponse clears that flag.
     */
    fun getBillingInfo(): Optional<Boolean> = if (checkingBilling) Optional.Some(true) else Optional.None()

    /**
     * For example, a multi-tenant screen that is online with no tenants and a request number of 2
     * gives Some(2). A refresh sets tenants to null and the number to 3, so the query's value
     * changes even when tenants was already null. A failed load sets tenants to an empty list,
     * which ends the query until the next refresh.
     */
    fun getTenants(): Optional<Int> =
        if (isMultiTenant && isConnected && tenants == null) Optional.Some(tenantsRequest) else Optional.None()

    /**
     * This gives None when no tenant is selected or the selected tenant has no id. A failed load
     * clears selectedTenant, which ends the query.
     */
    fun getTenantInfo(): Optional<String> =
        if (isConnected && tenantInfo == null) selectedTenant?.tenantId.toOptional() else Optional.None()

    /**
     * This is Some while checkingLicenseAgreement is set. CheckedLicenseAgreement clears that
     * flag.
     */
    fun licenseAgreement(): Optional<Boolean> = if (checkingLicenseAgreement) Optional.Some(true) else Optional.None()

    /**
     * This is Some while a store waits for its configuration update. UpdateStoreConfiguration
     * clears it.
     */
    fun updateConfigForStore(): Optional<Store> = storeToUpdate.toOptional()

    /**
     * This is Some while credentials wait to be saved. Every Save fingerprint event clears them.
     */
    fun fingerprintAuthenticateSaveQuery(): Optional<FingerprintCredentials> = credentialsToSave.toOptional()

    /**
     * This is Some while stored credentials are being read back. Every Decrypt fingerprint event
     * clears the flag.
     */
    fun fingerprintAuthenticateDecryptQuery(): Optional<Boolean> =
        if (decryptingCredentials) Optional.Some(true) else Optional.None()

    /**
     * Each call raises the id, say from 4 to 5, so asking for the same route twice still gives two
     * different Navigation values.
     */
    fun navigate(route: Route?): SignInState = copy(navigation = Navigation(route, navigation.id + 1))

    companion object {
        // The stores are read again from StoreManager on every call, sorted by number.
        fun authorizedStores(): List<Store> = StoreManager.authorizedStoresSortedByNumber()

        // This turns a null into None and any other value into Some.
        private fun <T> T?.toOptional(): Optional<T> = if (this == null) Optional.None() else Optional.Some(this)
    }
}
