/*
 * These events are the inputs of SignInStateReducer.reduce, which turns each one into the next
 * SignInState. The objects carry no data; the data classes carry the user's edits or an effect's
 * answer. The fingerprint events come in two sets. The Save set answers the request to store
 * credentials after a sign-in (credentialsToSave), and the Decrypt set answers the request to read
 * them back (decryptingCredentials). Each set has a canceled, a recoverable error, an
 * unrecoverable error and an authorized outcome, and only the authorized outcome carries the
 * CryptoHelper.
 */
package com.bridabex.subtemp.signinviews

import com.bridabex.nomeMp.api.AccountResults
import com.bridabex.subtemp.billing.AccountBillingStatus
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.signinviews.fingerprint.CryptoHelper
import result.ApiResult

/**
 * What happens on the sign-in screen: the user's clicks and edits, the network state, and the
 * answers of the server, the scanner, the fingerprint reader and the modal flows.
 */
sealed class SignInEvent {
    /**
     * The screen has acted on the pending route. The reducer clears the route but keeps its id.
     */
    object Navigated : SignInEvent()
    object HelpClicked : SignInEvent()
    object RefreshClicked : SignInEvent()
    object ReloadClicked : SignInEvent()
    object SignInClicked : SignInEvent()
    object DemoModeClicked : SignInEvent()
    object WatchIntroductoryVideo : SignInEvent()
    object AccountCodeCleared : SignInEvent()
    object FingerPrintIconClicked : SignInEvent()
    object AlertDismissed : SignInEvent()
    data class ConnectedToNetwork(val isConnected: Boolean) : SignInEvent()
    data class BrandNameChanged(val name: String) : SignInEvent()
    data class TenantSelected(val name: String) : SignInEvent()
    data class AccountCodeChanged(val code: String) : SignInEvent()
    /**
     * A success carries the account's name. A failure carries the message shown in the sign-in
     * alert.
     */
    data class AccountCodeVerified(val result: ApiResult<AccountResults, String>) : SignInEvent()
    data class TerminalRegistered(val result: ApiResult<Unit, String>) : SignInEvent()
    data class ScanQRCode(val forAccountCode: Boolean) : SignInEvent()
    /**
     * A null value gets the invalid-QR alert from the reducer.
     */
    data class QRCodeCaptured(val credentials: QRCodeCredentials?) : SignInEvent()
    /**
     * The field is found in the state's field list by data-class equality, so its label, input
     * type and keyboard flag must all match.
     */
    data class SignInFieldUpdated(val text: String, val field: SignInField) : SignInEvent()
    data class SignInStrategySelected(val strategy: ZYSignInStrategy) : SignInEvent()
    data class SignInResponseReceived(val result: SignInResult) : SignInEvent()
    object NotRegisteredTerminalReceived : SignInEvent()
    data class LoadingTerminalInfoFailed(val message: String) : SignInEvent()
    data class ReceivedTenantResponse(val result: Result<List<Tenant>, RequestError>) : SignInEvent()
    data class ReceivedTenantInfoResponse(val result: Result<Tenant, RequestError>) : SignInEvent()
    data class ReceivedBillingResponse(val result: Result<AccountBillingStatus, RequestError>) : SignInEvent()
    /**
     * When false, the reducer only ends the check and the user stays on the sign-in screen.
     */
    data class CheckedLicenseAgreement(val accepted: Boolean) : SignInEvent()
    /**
     * The reducer clears storeToUpdate whatever the value of succeeded.
     */
    data class UpdateStoreConfiguration(val succeeded: Boolean) : SignInEvent()
    object FingerPrintCanceledSave : SignInEvent()
    object FingerPrintErrorRecoverableSave : SignInEvent()
    object FingerPrintErrorUnrecoverableSave : SignInEvent()
    data class FingerPrintAuthorizedSave(val username: String, val accountCode: String, val cryptoHelper: CryptoHelper) : SignInEvent()
    object FingerPrintCanceledDecrypt : SignInEvent()
    object FingerPrintErrorRecoverableDecrypt : SignInEvent()
    object FingerPrintErrorUnrecoverableDecrypt : SignInEvent()
    data class FingerPrintAuthorizedDecrypt(val cryptoHelper: CryptoHelper) : SignInEvent()
}
