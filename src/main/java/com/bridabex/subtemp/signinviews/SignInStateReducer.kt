/*
 * reduce turns a state and an event into the next state, mostly by copying. Some branches also
 * read the store database, user defaults and fingerprint support, and two branches write user
 * defaults: TenantSelected and FingerPrintAuthorizedSave. When a step fails, its in-progress field
 * is cleared before withAlert adds the alert, so the failed step's query ends and only the alert
 * remains. The private helpers start a sign-in and decide what follows a successful one; reduce
 * routes the events through them.
 */
package com.bridabex.subtemp.signinviews

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.signinviews.SignInState.Route
import com.bridabex.subtemp.signinviews.SignInState.SignInMethod
import com.bridabex.subtemp.signinviews.SignInState.SignInMode
import com.bridabex.subtemp.signinviews.fingerprint.FingerPrintAuthorization
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getEncryptedAccessCode
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import result.ApiResult

/**
 * The sign-in steps: the form or a QR code or the fingerprint signs in; a signed-in account with
 * authorized stores may save its credentials for the fingerprint, then its billing is checked,
 * then the licence agreement, then the store's configuration is updated (or the store is chosen
 * when there are several).
 */
object SignInStateReducer {

    /**
     * Resources are resolved through the application context, so the reducer needs no view.
     */
    private fun string(id: Int): String = SubWayApplication.getAppContext().getString(id)

    /**
     * The id joins the title, the message, the navigation id and the current nanoTime. A repeated
     * alert with the same text, such as a second network-unavailable alert, is therefore still a
     * new value. The button and a dismissal both send AlertDismissed.
     */
    private fun SignInState.withAlert(title: String, message: String): SignInState = copy(
        alert = Alert(
            id = "$title:$message:${navigation.id}:${System.nanoTime()}",
            title = title,
            message = message,
            positiveAction = AlertAction(string(R.string.dismiss), SignInEvent.AlertDismissed),
            dismissEvent = SignInEvent.AlertDismissed
        )
    )

    /**
     * When offline, this only shows an alert and starts nothing. When online, it records the
     * method, a snapshot of the current strategy and the mode, which makes isLoading true.
     */
    private fun SignInState.signIn(method: SignInMethod, mode: SignInMode = SignInMode.Live): SignInState =
        if (!isConnected) withAlert(string(R.string.sign_in_failed), string(R.string.signin_network_unavailable))
        else copy(signInMethod = method, signInStrategy = strategy, signInMode = mode)

    /**
     * This must run while signInMethod and signInStrategy are still set, because the fingerprint
     * offer below reads them.
     */
    private fun SignInState.signedIn(): SignInState {
        // With no authorized stores the chain stops here with an alert, and neither the
        // fingerprint offer nor billing is reached.
        if (SignInState.authorizedStores().isEmpty()) {
            return withAlert(string(R.string.sign_in_failed), string(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in))
        }
        // The offer is made only after a form sign-in with an access code, when no encrypted
        // credentials are stored yet and the device supports fingerprints. QR and fingerprint
        // sign-ins go straight to billing.
        val offerFingerprint = signInMethod == SignInMethod.Form && signInStrategy == ZYSignInStrategy.AccessCode &&
                getEncryptedAccessCode(UserDefaults()).isEmpty() && FingerPrintAuthorization.checkFingerPrintSupportedOnThisDevice()
        return if (offerFingerprint) {
            // The first two inputs are saved, or empty strings when they are missing. When no
            // tenant is selected, the default tenant defined on Tenant is used.
            copy(credentialsToSave = FingerprintCredentials(userInput.getOrNull(0).orEmpty(), userInput.getOrNull(1).orEmpty(), selectedTenant ?: Tenant.subway))
        } else {
            // Otherwise the billing check starts at once. A fingerprint save outcome also leads
            // here later.
            copy(checkingBilling = true)
        }
    }

    /**
     * Each branch returns a full state, and no event is ignored by the when.
     */
    fun reduce(state: SignInState, event: SignInEvent): SignInState = when (event) {
        // The id is kept, so the next navigate keeps counting up from it.
        SignInEvent.Navigated -> state.copy(navigation = SignInState.Navigation(null, state.navigation.id))
        SignInEvent.HelpClicked -> state.navigate(Route.Help)
        SignInEvent.WatchIntroductoryVideo -> state.navigate(Route.IntroductionVideoPlayer)
        // Clearing tenants and tenantInfo and raising the request number starts both tenant
        // queries again.
        SignInEvent.RefreshClicked -> state.copy(tenants = null, tenantsRequest = state.tenantsRequest + 1, tenantInfo = null)
        // A reload also looks the terminal up again, but only in portal mode while online.
        SignInEvent.ReloadClicked -> state.copy(
            tenants = null, tenantsRequest = state.tenantsRequest + 1, tenantInfo = null,
            loadingTerminalInfo = state.isPortalLogin && state.isConnected
        )
        // Dismissing an alert clears it.
        SignInEvent.AlertDismissed -> state.copy(alert = null)
        // Going online (the first reachability report included) looks the terminal up in portal mode.
        is SignInEvent.ConnectedToNetwork -> state.copy(
            isConnected = event.isConnected,
            loadingTerminalInfo = state.loadingTerminalInfo || (state.isPortalLogin && event.isConnected && !state.isConnected)
        )
        is SignInEvent.BrandNameChanged -> state.copy(brandName = event.name)
        is SignInEvent.TenantSelected -> {
            // This is null when no loaded tenant has that name, and that null is still stored as
            // the last selected tenant. Writing to user defaults here happens inside reduce.
            val tenant = state.tenants?.firstOrNull { it.name == event.name }
            setLastSelectedTenant(UserDefaults(), tenant)
            // Clearing tenantInfo makes getTenantInfo fetch the newly selected tenant.
            state.copy(brandName = event.name, selectedTenant = tenant, tenantInfo = null)
        }
        is SignInEvent.ReceivedTenantResponse -> when (val result = event.result) {
            is Result.Success -> state.copy(tenants = result.obj)
            is Result.Failure -> state.copy(tenants = emptyList()).withAlert(string(R.string.error), result.error.message)
        }
        is SignInEvent.ReceivedTenantInfoResponse -> when (val result = event.result) {
            is Result.Success -> state.copy(tenantInfo = result.obj)
            is Result.Failure -> state.copy(selectedTenant = null).withAlert(string(R.string.error), result.error.message)
        }
        is SignInEvent.AccountCodeChanged -> state.copy(accountCode = event.code)
        // Clearing the code also clears the name taken from its last verification.
        SignInEvent.AccountCodeCleared -> state.copy(accountCode = "", accountName = "")
        // With a restaurant number and its access code, the verified account code registers the terminal first.
        is SignInEvent.AccountCodeVerified -> when (val result = event.result) {
            is ApiResult.Success -> {
                // For example, inputs "123" and "abc" under AccessCode give true, so the terminal
                // is registered first and the lookup follows TerminalRegistered. Empty inputs give
                // false, and the terminal is looked up at once.
                val register = state.strategy == ZYSignInStrategy.AccessCode && state.userInput.size == 2 && state.userInput.all { it.isNotBlank() }
                state.copy(accountCodeToVerify = null, accountName = result.obj.name, loadingTerminalInfo = !register, registeringTerminal = register)
            }
            is ApiResult.Failure -> state.copy(accountCodeToVerify = null).withAlert(string(R.string.sign_in_failed), result.error)
        }
        is SignInEvent.TerminalRegistered -> when (val result = event.result) {
            is ApiResult.Success -> state.copy(registeringTerminal = false, loadingTerminalInfo = true)
            is ApiResult.Failure -> state.copy(registeringTerminal = false).withAlert(string(R.string.sign_in_failed), result.error)
        }
        is SignInEvent.SignInFieldUpdated -> {
            // This is -1 when the field is not in the current list. The text is then dropped, but
            // the inputs are still padded.
            val index = state.signInFieldsList.indexOf(event.field)
            val input = state.userInput.toMutableList()
            // The padding keeps the inputs as long as the fields. With two fields and no input,
            // updating the second field gives "" and the text. The view model's enabled check
            // relies on this matching length.
            while (input.size < state.signInFieldsList.size) input.add("")
            if (index >= 0) input[index] = event.text
            state.copy(userInput = input)
        }
        is SignInEvent.SignInStrategySelected ->
            if (event.strategy == state.strategy) state
            else state.copy(strategy = event.strategy, signInFieldsList = event.strategy.fields(::string), userInput = emptyList())
        // In portal mode, signing in means verifying the account code, and an empty code does
        // nothing. Otherwise this is a form sign-in.
        SignInEvent.SignInClicked ->
            if (state.isPortalLogin) {
                if (state.accountCode.isEmpty()) state else state.copy(accountCodeToVerify = state.accountCode)
            } else state.signIn(SignInMethod.Form)
        // Demo mode takes the same form path and also needs a connection.
        SignInEvent.DemoModeClicked -> state.signIn(SignInMethod.Form, SignInMode.Demo)
        is SignInEvent.ScanQRCode -> state.navigate(Route.QRCodeSignIn)
        is SignInEvent.QRCodeCaptured -> {
            val credentials = event.credentials
            // In portal mode, a code with an account code is verified like a typed code. A portal
            // code without one but with both sign-in values falls through to the access-code
            // sign-in.
            if (state.isPortalLogin && credentials?.accountCode != null) {
                state.copy(accountCode = credentials.accountCode, accountCodeToVerify = credentials.accountCode)
            } else if (credentials?.restaurantNumber == null || credentials.accessCode == null) {
                state.withAlert(string(R.string.sign_in_failed), string(R.string.signin_qr_invalid))
            } else {
                // The strategy and fields are switched to AccessCode, so the two scanned values
                // line up with that strategy's two fields.
                state.copy(
                    strategy = ZYSignInStrategy.AccessCode,
                    signInFieldsList = ZYSignInStrategy.AccessCode.fields(::string),
                    userInput = listOf(credentials.restaurantNumber, credentials.accessCode)
                ).signIn(SignInMethod.QRCode)
            }
        }
        is SignInEvent.SignInResponseReceived -> {
            // This is the state with the running sign-in and the terminal lookup both ended.
            val signedOut = state.copy(signInMethod = null, signInStrategy = null, signInMode = null, loadingTerminalInfo = false)
            // On success, a result that is not an AccessCodeLookup keeps the earlier lookup.
            // signedIn runs before the sign-in fields are cleared, because the fingerprint offer
            // reads them.
            when (val result = event.result) {
                is SignInResult.Succeeded -> state
                    .copy(accessCodeLookup = result.value as? AuthorizationService.AccessCodeLookup ?: state.accessCodeLookup)
                    .signedIn()
                    .copy(signInMethod = null, signInStrategy = null, signInMode = null, loadingTerminalInfo = false)
                is SignInResult.Failed ->
                    if (result.alertShown) signedOut
                    else signedOut.withAlert(string(R.string.sign_in_failed), (result.error as? RequestError)?.message ?: string(R.string.sign_in_failed))
            }
        }
        // The terminal is unknown to the server, so the lookup ends with an alert.
        SignInEvent.NotRegisteredTerminalReceived ->
            state.copy(loadingTerminalInfo = false).withAlert(string(R.string.sign_in_failed), string(R.string.signin_terminal_not_registered))
        is SignInEvent.LoadingTerminalInfoFailed ->
            state.copy(loadingTerminalInfo = false).withAlert(string(R.string.sign_in_failed), event.message)
        is SignInEvent.ReceivedBillingResponse -> {
            // A billing issue leads to the card update route with the server's URL. No issue moves
            // on to the licence check. A failure ends the chain with an alert.
            val checked = state.copy(checkingBilling = false)
            when (val result = event.result) {
                is Result.Success ->
                    if (result.obj.hasBillingIssue) checked.navigate(Route.LicenseCreditCardUpdate(result.obj.creditCardUpdateUrl))
                    else checked.copy(checkingLicenseAgreement = true)
                is Result.Failure -> checked.withAlert(string(R.string.sign_in_failed), string(R.string.signin_billing_failed))
            }
        }
        is SignInEvent.CheckedLicenseAgreement -> {
            // The flag is cleared first, so the licence query ends whatever the answer.
            val checked = state.copy(checkingLicenseAgreement = false)
            // The stores are read again rather than reused from signedIn.
            val stores = SignInState.authorizedStores()
            when {
                // Declining stops the chain on the sign-in screen.
                !event.accepted -> checked
                // With more than one store, the user picks one, and the sign-in's lookup is passed
                // along. One store is updated directly, and none leaves storeToUpdate null.
                stores.size > 1 -> checked.navigate(Route.StoreActivity(state.accessCodeLookup))
                else -> checked.copy(storeToUpdate = stores.firstOrNull())
            }
        }
        is SignInEvent.UpdateStoreConfiguration -> state.copy(storeToUpdate = null)
        // Canceling or failing to save still continues to billing, so a fingerprint problem never
        // blocks the sign-in.
        SignInEvent.FingerPrintCanceledSave,
        SignInEvent.FingerPrintErrorRecoverableSave,
        SignInEvent.FingerPrintErrorUnrecoverableSave -> state.copy(credentialsToSave = null, checkingBilling = true)
        is SignInEvent.FingerPrintAuthorizedSave -> {
            // The two values are joined with a newline, which the decrypt branch splits on.
            // SharedPreferences.apply writes to disk asynchronously.
            editSignInDefaults()
                .putString("encryptedAccessCode", event.cryptoHelper.encrypt("${event.username}\n${event.accountCode}"))
                .putBoolean("enabledFingerPrintAlert", true)
                .apply()
            // After saving, the chain continues to billing as in the other save outcomes.
            state.copy(credentialsToSave = null, checkingBilling = true)
        }
        // Tapping the icon starts reading the stored credentials back.
        SignInEvent.FingerPrintIconClicked -> state.copy(decryptingCredentials = true)
        // A cancellation or a recoverable error ends the attempt without an alert.
        SignInEvent.FingerPrintCanceledDecrypt,
        SignInEvent.FingerPrintErrorRecoverableDecrypt -> state.copy(decryptingCredentials = false)
        // An unrecoverable error ends the attempt and shows the fingerprint failure alert.
        SignInEvent.FingerPrintErrorUnrecoverableDecrypt ->
            state.copy(decryptingCredentials = false).withAlert(string(R.string.sign_in_failed), string(R.string.signin_fingerprint_failed))
        is SignInEvent.FingerPrintAuthorizedDecrypt -> {
            // runCatching turns a decryption exception into null. For example, stored "123\nabc"
            // gives "123" and "abc".
            val decrypted = runCatching { event.cryptoHelper.decrypt(getEncryptedAccessCode(UserDefaults())).split("\n") }.getOrNull()
            // The flag is cleared on both paths, so the decrypt query ends.
            val done = state.copy(decryptingCredentials = false)
            // A missing or one-part result gets an alert. Otherwise the first two parts sign in
            // through the access code fields.
            if (decrypted == null || decrypted.size < 2) done.withAlert(string(R.string.sign_in_failed), string(R.string.signin_fingerprint_failed))
            else done.copy(
                strategy = ZYSignInStrategy.AccessCode,
                signInFieldsList = ZYSignInStrategy.AccessCode.fields(::string),
                userInput = decrypted.take(2)
            ).signIn(SignInMethod.Fingerprint)
        }
    }
}
