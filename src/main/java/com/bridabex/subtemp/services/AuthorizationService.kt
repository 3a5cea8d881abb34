/*
 * Signs a user in against the store service, by store access code, by username and password, or by
 * serial number through LoginUseCase, and turns the returned StoresResponse into local state.
 * handleSignInResponse is the shared path. It validates the status code and token, applies the
 * access rights (sign-in type, token and permission flags), sets a last selected tenant when none
 * is stored, and then calls updateStores. updateStores writes every store item into Realm inside
 * one update block, creating stores and accounts as needed, and marks stores missing from the
 * response unauthorized. The caller gets back an AccessCodeLookup, and the sign-out methods clear
 * the session token and the signed-in state.
 */
package com.bridabex.subtemp.services

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.bridabex.nomeMp.api.LoginStoresResponse
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.AppDelegate
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.AccountManager
import com.bridabex.subtemp.database.manager.DistCenterManager
import com.bridabex.subtemp.database.manager.StoreDCManager
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Account
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.getLicensedModules
import com.bridabex.subtemp.realm.pojos.extentions.setLicensedModules
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.services.common.StoresResponse.AccessRights
import com.bridabex.subtemp.services.common.StoresResponse.AppLicense
import com.bridabex.subtemp.services.common.StoresResponse.ModuleLicense
import com.bridabex.subtemp.services.common.StoresResponse.StoresItem
import com.bridabex.subtemp.services.common.StoresResponse.StoresResponse
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.services.license.LicenseAgreementInfo
import com.bridabex.subtemp.signinviews.SignInFailure
import com.bridabex.subtemp.signinviews.SignInFailureReason
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Error
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.SVError
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.UserDefaultsHelper.SIUserSignInType
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.users.useCases.UserSessionUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import result.ApiResult
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

class AuthorizationService {

    /**
     * Holds the master access code and a map from store number to that store's access code. Only
     * updateStores builds it, and its map holds only the stores whose access code was non-zero.
     */
    class AccessCodeLookup(
        var masterAccessCode: Int,
        var storeAccessCodeLookup: HashMap<String, Int>
    ) : Serializable {
        companion object {
            /**
             * Under standard Java serialization, changing this value makes previously serialized
             * instances fail to deserialize.
             */
            private const val serialVersionUID: Long = -6950543575042533566L
        }

        override fun toString(): String {
            return "AccessCodeLookup(masterAccessCode=$masterAccessCode, storeAccessCodeLookup=$storeAccessCodeLookup)"
        }
    }

    /**
     * Copies the server fields onto the store inside a Realm update and returns the same store
     * instance. The change checks run only when isNew is false, so a null isNew is treated like a
     * new store. For an existing store, any difference in POS software, UOM system, UOM region,
     * product flags or distribution-center codes flags the store for update, with a reason string.
     */
    private fun updateAuthorizedStore(ctx: Context, store: Store, isNew: Boolean?, storeDict: StoresItem): Store {
        RealmService.getInstance().update { store.apply {
            latitude = storeDict.latitude
            longitude = storeDict.longitude
            timeZone = storeDict.timeZone
            timeZone = storeDict.timeZone
            market = storeDict.fafMarket
            daNumber = storeDict.daContract
            canChangeSettings = storeDict.allowEditStoreSettings
            firstName = storeDict.firstName
            lastName = storeDict.lastName
            email = storeDict.email
            phone = storeDict.phone
            address1 = storeDict.address1
            address2 = storeDict.address2
            country = storeDict.country
            city = storeDict.city
            state = storeDict.state
            postalCode = storeDict.postalCode
            // Falls back to the store number when keyStripped is the empty string; for example,
            // keyStripped "" and number "12345" give the display name "12345".
            displayName = if (storeDict.keyStripped == "") number else storeDict.keyStripped

            // POS Software -- Save their POS software; if they change it, the configs will be updated
            val newPOSSoftware = EntityManager.posSoftwareFromString(storeDict.posSoftware)
            // This comparison must run before posSoftware is overwritten below, or a change could
            // never be seen. A change goes further than a flag: it also clears configDate and
            // resets the store's configs.
            if (isNew == false && newPOSSoftware != EntityManager.posSoftwareFromStore(store))
            {
                StoreManager.setNeedsUpdateForStore(store, ctx.getString(R.string.the_store_pos_software_has_changed_))
                configDate = null
                SIConfigCommon.resetConfigsForStore(store)
            }

            // Update POS Software to new data
            posSoftware = storeDict.posSoftware

            // UOM System
            val newUOMSystem = storeDict.systemOfMeasurement
            // A null stored value counts as "", so the first non-empty value received for an
            // existing store counts as a change. The comparison ignores case, so "Metric" against
            // "metric" flags nothing.
            val existingUOMSystem = if (uomSystem != null) uomSystem else ""
            if (isNew == false && !newUOMSystem.equals(existingUOMSystem, ignoreCase = true))
            {
                StoreManager.setNeedsUpdateForStore(store, ctx.getString(R.string.the_store_uom_system_of_measurements_has_changed_))
            }
            uomSystem = newUOMSystem

            // UOM Region
            val newUOMRegion = storeDict.uomRegion
            val existingUOMRegion = if (uomRegion != null) uomRegion else ""
            // Unlike the UOM system, the region comparison is case-sensitive.
            if (isNew == false && newUOMRegion != existingUOMRegion)
            {
                StoreManager.setNeedsUpdateForStore(store, ctx.getString(R.string.the_store_uom_region_has_changed_))
            }
            uomRegion = newUOMRegion

            // Product Flags
            val existingProductFlags =
                if (Utilities.getUtilities().stringIsNotNullOrEmpty(includeProductFlags)) includeProductFlags else ""
            var listOfExistingProductFlags: List<String> = ArrayList()
            if (!TextUtils.isEmpty(existingProductFlags)) {
                // The stored flags are one comma-joined string; for example, "A,B,12345" splits to
                // [A, B, 12345], and trailing empty entries are dropped.
                listOfExistingProductFlags = existingProductFlags.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            }
            val listOfNewProductFlags = ArrayList<String>()
            for (i in 0 until (storeDict.dcFlags?.size ?: 0)) {
                storeDict.dcFlags?.get(i)?.let { listOfNewProductFlags.add(it) }
            }

            // For comparing lists, add the store number to the list of DCs
            listOfNewProductFlags.add(number)
            // The stored string was saved with the store number appended (see the join below), so
            // the number is added here too, to keep the two lists comparable. For example, dcFlags
            // [A, B] on store 12345 compare as [A, B, 12345]. Unlike the other checks, this one
            // also runs for new stores.
            if (!Utilities.getUtilities().listsEqual(listOfExistingProductFlags, listOfNewProductFlags)) {
                includeProductFlags = TextUtils.join(",", listOfNewProductFlags)
                StoreManager.setNeedsUpdateForStore(store, ctx.getString(R.string.the_store_product_attributes_have_changed_that_may_affect_the_configuration_))
            }

            // Distribution Center Info
            val existingDistCenterCodes = distCenterCodeSetWithStore(store)
            // The breadcrumb fires only for a non-null, empty list; a null list logs nothing.
            if (storeDict.distCenters?.size == 0) {
                Diagnostics.leaveBreadcrumb("Warning: Store %s did not have any DCs!", number)
            }
            RealmService.getInstance().update {
                // The DC update result marks a change in codes, but only an existing store is
                // flagged for it.
                if (StoreDCManager.updateDistCenterInfoWithStore(ctx, store, storeDict.distCenters) && isNew == false) {
                    StoreManager.setNeedsUpdateForStore(store, "One or more distribution center codes for the store have changed.")
                }
            }

            // Assign store its primary/secondary DC
            val primaryDistCenterInfo = StoreDCManager.primaryDistCenterInfoWithStore(store)
            // The primary DC is read after the update above, so it reflects the new data. When
            // there is none, the placeholder code "DISTNone" and the name "None" are stored.
            if (primaryDistCenterInfo != null) {
                distCenterCode = primaryDistCenterInfo.key
                distCenterName = primaryDistCenterInfo.name
            } else {
                distCenterCode = "DISTNone"
                distCenterName = "None"
                Diagnostics.leaveBreadcrumb("Warning: Store %s did not have a primary DC. A default was assigned instead: %s", number, distCenterCode)
            }
            val secondaryDistCenterInfo = StoreDCManager.secondaryDistCenterInfoWithStore(store)
            val distCenterCodes = HashSet<String>()
            for (distCenterInfo in secondaryDistCenterInfo) {
                distCenterCodes.add(distCenterInfo.key.toString())
            }
            // The secondary codes are stored newline-separated, the format that
            // distCenterCodeSetWithStore parses back, or as null when there are none. They come
            // from a HashSet, so their order is not fixed.
            otherDistCenterCodes = if (distCenterCodes.size != 0) joinSet(distCenterCodes, "\n") else null

            // Hide Product Image
            hideProductImage = storeDict.hideProductImage
        }}
        return store
    }

    /**
     * Updates the store's licensed modules and authorization.
     */
    private fun updateLicensingInfo(store: Store, storeDict: StoresItem) {
        // A LinkedHashSet keeps insertion order, so Temp always comes before Sense.
        val modules: MutableSet<AppModule> = LinkedHashSet()

        val tempLicense: ModuleLicense? = storeDict.appsLicenses?.temp?.temp
        val senseLicense: ModuleLicense? = storeDict.appsLicenses?.temp?.sense

        // A per-module license from appsLicenses takes precedence; without one, the legacy flags
        // decide. For example, with appsLicenses null, goTempEnabled true and goTemp360Enabled
        // false, the modules are {Temp}.
        val tempEnabled = tempLicense?.enabled ?: storeDict.goTempEnabled
        val senseEnabled = senseLicense?.enabled ?: storeDict.goTemp360Enabled

        if (tempEnabled) {
            modules.add(AppModule.Temp)
        }

        if (senseEnabled) {
            modules.add(AppModule.Sense)
        }

        store.setLicensedModules(modules)

        val accessSuiteLicense: AppLicense? = storeDict.appsLicenses?.temp
        val accessSuiteEnabled = accessSuiteLicense?.enabled ?: storeDict.goTempEnabled
        // Authorization needs both an enabled suite license (falling back to goTempEnabled) and at
        // least one licensed module. For example, an enabled suite with both modules disabled
        // leaves the store unauthorized.
        store.isAuthorized = accessSuiteEnabled && store.getLicensedModules().isNotEmpty()
    }

    /**
     * Copies the set into an array in iteration order and joins it with the separator; an empty
     * set gives "".
     */
    private fun joinSet(stringSet: Set<String>, separator: String): String {
        val strings = arrayOfNulls<String>(stringSet.size)
        var index = 0
        for (s in stringSet) {
            strings[index++] = s
        }
        return TextUtils.join(separator, strings)
    }

    /**
     * Rebuilds the set of the primary code plus the newline-separated other codes, reversing the
     * format written in updateAuthorizedStore.
     */
    private fun distCenterCodeSetWithStore(store: Store): Set<String> {
        val distCenterCodeSet = HashSet<String>()
        if (store.distCenterCode != null)
            distCenterCodeSet.add(store.distCenterCode!!)

        val nonNullOtherDistCenters = store.otherDistCenterCodes
        if (!nonNullOtherDistCenters.isNullOrEmpty())
        {
            val otherDCCodes = nonNullOtherDistCenters.split(("\n").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (otherDistCenterCode in otherDCCodes) {
                distCenterCodeSet.add(otherDistCenterCode)
            }
        }

        return distCenterCodeSet
    }

    /**
     * On validation failure nothing is written, so the earlier sign-in type, token and permissions
     * stay. handleSignInResponse then returns a failure without updating stores.
     */
    private fun updateAccessRights(context: Context, response: StoresResponse) {

        ZYLog.log("Updating Access Rights")
        val accessRights: AccessRights = response.accessRights
        // Validates the same response a second time; the token is taken from the Success value.
        when (val validationResult = validateAuthorizationJSON(context, response)) {
            is Result.Success -> {
                val zyToken: String = validationResult.obj
                val loginType: String? = accessRights.loginType
                val storeResponse = response
                val storeResponseAccessRightsLoginType: SIUserSignInType?
                storeResponseAccessRightsLoginType = if (storeResponse.isMasterLocationCode == true) {
                    SIUserSignInType.SIUserSignInTypePartnerId
                } else if (storeResponse.isMasterLocationCode == false) {
                    SIUserSignInType.SIUserSignInTypeAccessCode
                } else if (loginType == "account") {
                    SIUserSignInType.SIUserSignInTypePartnerId
                } else {
                    SIUserSignInType.SIUserSignInTypeAccessCode
                }
                val permissions = accessRights.permissions
                var canChangeStoreSettings = false
                var canChangeAccountSettings = false
                // When permissions are missing, both flags stay false, so the store and account
                // settings permissions are stored as false.
                if (permissions != null) {
                    canChangeStoreSettings = permissions.storeSettings;
                    canChangeAccountSettings = permissions.accountSettings;
                } else {
                    ZYLog.log("No permissions in accessRights")
                }
                // The sign-in type and token are stored first. Each permission value is then
                // written to both a modify setting and an update setting.
                AppDelegate.sharedDelegate().userSignedInWithType(context, storeResponseAccessRightsLoginType, zyToken)
                UserDefaultsHelper.getInstance(context).setCanModifyStoreSettings(context, canChangeStoreSettings)
                UserDefaultsHelper.getInstance(context).setCanUpdateStoreSettings(context, canChangeStoreSettings)
                UserDefaultsHelper.getInstance(context).setCanModifyAccountSettings(context, canChangeAccountSettings)
                UserDefaultsHelper.getInstance(context).setCanUpdateAccountSettings(context, canChangeAccountSettings)
            }
            is Result.Failure -> {
            }
        }
    }

    /**
     * Clears the reseller fields on NomeMpSettings; the access-code and email sign-ins call it
     * before each response is handled.
     */
    private fun resetNomeResellerConfig() {
        NomeMpSettings.resellerSupportEmail = null
        NomeMpSettings.resellerKbUrl = null
        NomeMpSettings.resellerChatSupported = null
    }

    /**
     * Access rights are applied before stores. A failed token validation returns a failure and
     * leaves stores untouched.
     */
    fun handleSignInResponse(ctx:Context, response: StoresResponse): Result<AccessCodeLookup, RequestError> {
        // Any validation failure is replaced by the generic sign-in-failed message, so the
        // specific reason from validateAuthorizationJSON does not reach the caller.
        if (validateAuthorizationJSON(ctx, response) !is Result.Success) {
            return Result.Failure(RequestError(-1018, ctx.getString(R.string.sign_in_failed)))
        }
        updateAccessRights(ctx, response)
        // Signed in without a brand: the tenant is its stores' one.
        if (getLastSelectedTenant(UserDefaults()) == null) {
            setLastSelectedTenant(UserDefaults(), response.stores?.firstOrNull()?.tenantId?.let { Tenant(it, "NA") })
        }
        return updateStores(ctx, response)
    }

    /**
     * A status of -1 means the status is missing, and 1 succeeds only with a non-empty token. Any
     * other status appends the code to a message; for example, status 3 gives the code_ string
     * followed by "3". Every failure carries error code -1018.
     */
    private fun validateAuthorizationJSON(ctx: Context, stores: StoresResponse): Result<String, RequestError> {
        val updateRequestError: String
        val statusCode = stores.statusCode
        if (statusCode == -1) {
            updateRequestError = ctx.resources.getString(R.string.status_code_missing)
            val statusCodeMissingError = RequestError(-1018, updateRequestError)
            return Result.Failure(statusCodeMissingError)
        } else if (statusCode == 1) {
            val tokenStr = stores.token
            if (!TextUtils.isEmpty(tokenStr))
            {
                return Result.Success(tokenStr)
            }
            else
            {
                updateRequestError = ctx.resources.getString(R.string.token_missing)
                val statusCodeMissingError = RequestError(-1018, updateRequestError)
                return Result.Failure(statusCodeMissingError)
            }
        } else {
            updateRequestError = ctx.resources.getString(R.string.code_) + statusCode
            val statusCodeMissingError = RequestError(-1018, updateRequestError)
            return Result.Failure(statusCodeMissingError)
        }
    }

    /**
     * Disposes the recognition subscription, removes the current store, marks the user signed out,
     * clears the last active time, empties zyToken, resets the Nome preferences and removes all
     * user sessions. No stores in Realm are changed here.
     */
    fun signOut(ctx: Context) {
        SubWayApplication.disposeRecognitionManagerSubscription()
        EntityManager.removeCurrentStoreInContext(ctx)
        UserDefaultsHelper.getInstance(ctx).setSignedOut(ctx)
        UserDefaultsHelper.getInstance(ctx).setLastActiveTime(ctx, null)
        Preferences.zyToken = ""
        Preferences.resetNomePreferences()
        UserSessionUseCase.removeAllUserSessions()
    }

    /**
     * After signOut, it toggles the sliding menu, requests the startup scene and restarts
     * MainActivity.
     */
    fun signOutFromViewController(activity: MainActivity, fragment: Fragment?) {
        signOut(activity)
        activity.slidingMenu.toggle()
        MainActivity.requestStartupScene()
        activity.startMainActivity(null)
    }

    /**
     * Only code 401 counts; a null error gives false.
     */
    fun isUnauthorizedError(error: Error?): Boolean {
        return error?.code == 401
    }

    /**
     * Requests the license agreement with the current zyToken and observes it on the main thread.
     * Errors become Failure values, the message with the throwable text appended, so subscribers
     * receive failures as values, not as stream errors.
     */
    fun licenseAgreementVersionWithUrl(): Observable<Result<LicenseAgreementInfo, String>> {
        val source = RestClientFactory.licenseAgreementService().getLicenseAgreement(Preferences.zyToken)
        val policyInfo = source.observeOn(AndroidSchedulers.mainThread()).toObservable().map<Result<LicenseAgreementInfo, String>> { Result.Success(it) }.onErrorReturn { Result.Failure(getString(R.string.unable_to_access_licenseagreement_) + " ($it)") }
        return policyInfo
    }

    fun isLicenseAgreementCurrentWithVersion(licenseAgreement: LicenseAgreementInfo): Boolean {
        val accountLicenseAgreementVersion: String? = Preferences.approvedLicenseAgreementVersion
        // True only when a non-empty approved version is stored and equals the agreement's version
        // exactly; with no stored version, the result is false.
        return if (Utilities.getUtilities().stringIsNotNullOrEmpty(accountLicenseAgreementVersion)) accountLicenseAgreementVersion == licenseAgreement.version else false
    }

    fun resetMasterAccessCode(context: Context, masterAccessCode: String, completionHandler: RestServiceClient.CompletionHandlerDynamicParams) {
        val subwayServiceClient = SubwayServiceClient.newWithSubDomainName(context)
        subwayServiceClient.resetMasterAccessCode(context, masterAccessCode, object : RestServiceClient.CompletionHandler() {
            override fun callback(subwayServiceClientResponse: Any?, subwayServiceClientSVError: Any?) {
                // A transport error from the client is passed to the caller unchanged.
                if (subwayServiceClientSVError != null) {
                    completionHandler.callback(null, subwayServiceClientSVError)
                    return
                }

                val error = SVError()
                val payload: JSONObject? = subwayServiceClient.responseJSONFromObject(context, subwayServiceClientResponse, 0, error)
                if (payload != null) {
                    val returnedMasterToken = payload.optString("masterToken")
                    val newMasterAccessCode = payload.optInt("masterAccessCode")

                    // An empty masterToken or a masterAccessCode of -1 is reported as error -2000.
                    // On success, the returned token replaces zyToken before the caller receives
                    // the new code.
                    if (TextUtils.isEmpty(returnedMasterToken) || newMasterAccessCode == -1) {
                        val jsonFormatError = SVError(-2000, context.resources.getString(R.string.unexpected_response_from_service))
                        completionHandler.callback(null, jsonFormatError)
                    } else {
                        Preferences.zyToken = returnedMasterToken
                        completionHandler.callback(newMasterAccessCode, null)
                    }
                } else {
                    // When parsing yields no payload, the caller gets the SVError object that was
                    // passed to responseJSONFromObject.
                    completionHandler.callback(null, error)
                }
            }
        })
    }

    /**
     * Sends the store number and access code, with null username and password, and handles the
     * response on the main thread. On success, the reseller config is reset before
     * handleSignInResponse runs; on a network error, the user is marked signed out and the caller
     * gets error code 0.
     */
    fun signInAccessCode(ctx: Context, store: String, accessCode: String, callback: (Result<AccessCodeLookup, RequestError>) -> Unit) {
        Diagnostics.leaveBreadcrumb("Sign In (Code): store: %s", store)
        val authenticateBody = AuthenticateBody(store, accessCode, null, null)
        val commonService = RestClientFactory.commonServicesClient()
        commonService.signIn(authenticateBody).observeOn(AndroidSchedulers.mainThread()).let { observable ->
            observable.subscribe({ response ->
                resetNomeResellerConfig()
                callback(handleSignInResponse(ctx, response))
            },
            {
                UserDefaultsHelper.getInstance(ctx).setSignedOut(ctx)
                callback(Result.Failure(RequestError(0, ctx.getString(R.string.sign_in_failed))))
            })
        }
    }

    /**
     * Follows the same flow as signInAccessCode, but sends the username and password and a null
     * access code.
     */
    fun signInEmail(ctx: Context, storeNumber: String, username: String, password: String, callback: (Result<AccessCodeLookup, RequestError>) -> Unit) {
        Diagnostics.leaveBreadcrumb("Sign In (Partner): store: %s", storeNumber)
        val authenticateBody = AuthenticateBody(storeNumber, null, username, password)
        val commonService = RestClientFactory.commonServicesClient()
        commonService.signIn(authenticateBody).observeOn(AndroidSchedulers.mainThread())?.let { observable ->
            observable.subscribe({ response ->
                resetNomeResellerConfig()
                callback(handleSignInResponse(ctx, response))
            },{
                UserDefaultsHelper.getInstance(ctx).setSignedOut(ctx)
                callback(Result.Failure(RequestError(0, ctx.getString(R.string.sign_in_failed))))
            })
        }
    }

    /**
     * Wraps the LoginUseCase callback in an Observable, with each failure emitted as a Failure
     * value. The LoginStoresResponse is serialized to JSON and parsed with Gson into a
     * StoresResponse, so the shared handleSignInResponse path handles it. Unlike the other
     * sign-ins, this path does not reset the reseller config.
     */
    fun signInNome(context: Context, serialNumber: String): Observable<Result<Store, SignInFailure>> {
        return Observable.create { observer ->
            LoginUseCase.login(serialNumber) { loginApiResult: ApiResult<LoginStoresResponse, String> ->
                when (loginApiResult) {
                    is ApiResult.Success -> {
                        val loginResponseJson = (loginApiResult.obj as LoginStoresResponse).toJsonString()
                        ZYLog.log("loginResponseJson $loginResponseJson")
                        val storeResponse: StoresResponse = Gson().fromJson(loginResponseJson,
                            StoresResponse::class.java)
                        if (handleSignInResponse(context, storeResponse) is Result.Success) {
                            // Takes the lowest-numbered authorized store, since the list is sorted
                            // by number, and flags it needsUpdate. Unlike handleSignInResponse, it
                            // then overwrites the last tenant with the first store's tenant even
                            // when one is already stored.
                            val authorizedStores = StoreManager.authorizedStoresSortedByNumber()
                            if (authorizedStores.isNotEmpty()) {
                                val store = authorizedStores.firstOrNull()
                                if (store != null) {
                                    RealmService.getInstance().update {
                                        store.needsUpdate = true
                                    }

                                    setLastSelectedTenant(
                                        UserDefaults(),
                                        storeResponse.stores?.firstOrNull()?.tenantId?.let { tenantId -> Tenant(tenantId, "NA") }
                                    )
                                    observer.onNext(Result.Success(store))
                                } else {
                                    observer.onNext(Result.Failure(SignInFailure(SignInFailureReason.Other, getString(R.string.sign_in_failed))))
                                }
                            } else {
                                // An empty list of authorized stores maps to NoAuthorizedStores;
                                // every other failure here maps to Other.
                                observer.onNext(
                                    Result.Failure(
                                        SignInFailure(
                                            SignInFailureReason.NoAuthorizedStores,
                                            getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in)
                                        )
                                    )
                                )
                            }
                        } else {
                            observer.onNext(Result.Failure(SignInFailure(SignInFailureReason.Other, getString(R.string.sign_in_failed))))
                        }
                    }
                    is ApiResult.Failure -> {
                        observer.onNext(Result.Failure(SignInFailure(SignInFailureReason.Other, getString(R.string.sign_in_failed))))
                    }
                }
            }
        }
    }

    /**
     * Refreshes the store list with the current session. Access rights are not validated again,
     * and the raw response goes straight through Gson into updateStores; any error gives code 0
     * with the generic error text.
     */
    fun updateListOfStoresWithCompletion(ctx: Context, callback: (Result<AccessCodeLookup, RequestError>) -> Unit) {
        ZYLog.log("listOfAuthorizedStoresWithUserSignInType")
        val commonService = RestClientFactory.commonServicesClient()
        commonService.listStores().observeOn(AndroidSchedulers.mainThread())?.let { observable ->
            observable.subscribe({ sitesResponse ->
                val storeResponse = Gson().fromJson(sitesResponse, StoresResponse::class.java)
                callback(updateStores(ctx, storeResponse))
            },{
                callback(Result.Failure(RequestError(0, ctx.getString(R.string.error))))
            })
        }
    }

    /**
     * A null stores list fails with code 666 and the no-authorized-restaurants message. An empty
     * list succeeds with an empty map, and every stored store then ends up unauthorized. Each
     * success stamps lastStoreConfigSyncDate.
     */
    private fun updateStores(ctx: Context, stores: StoresResponse): Result<AccessCodeLookup, RequestError> {
        val updateRequestError: String?
        return if (stores.stores != null) {
            val masterAccessCode = stores.masterAccessCode
            val storeAccessCodeLookup = updateStoresWithStoreDictArray(ctx, stores.stores)
            val accessCodeLookup = AccessCodeLookup(masterAccessCode, storeAccessCodeLookup)
            Preferences.lastStoreConfigSyncDate = Date()
            Result.Success(accessCodeLookup)
        } else {
            updateRequestError = ctx.resources.getString(R.string.there_were_no_authorized_restaurants_available_for_your_sign_in)
            val statusCodeMissingError = RequestError(666, updateRequestError)
            Result.Failure(statusCodeMissingError)
        }
    }

    /**
     * Processes every item inside one Realm update. The first account found or created is reused
     * for every later store in the response. For example, if store A has no account, a new account
     * N is created, and store B is assigned N even if it had its own account.
     */
    private fun updateStoresWithStoreDictArray(ctx: Context, storeDictArray: List<StoresItem>): HashMap<String, Int> {
        val storeNumbersWithinDictSet = HashMap<String, Store>()
        val storeAccessCodeLookup = HashMap<String, Int>()
        var account: Account? = null
        // The same set goes to every updateDistCentersWithStore call in this loop, so whatever it
        // records carries over from one store to the next.
        val excludeUpdateDistCenterKeySet: MutableSet<String> = HashSet()
        RealmService.getInstance().update {
            for (i in storeDictArray.indices) {
                val storeDict = storeDictArray[i]
                val storeNumber = storeDict.key
                var store = StoreManager.storeWithNumber(storeNumber)
                val isNew: Boolean
                // A new store is flagged as never configured and gets isNew true, so
                // updateAuthorizedStore skips its change comparisons.
                isNew = if (store == null) {
                    store = StoreManager.createStoreWithNumber(storeNumber)
                    StoreManager.setNeedsUpdateForStore(store, ctx.resources.getString(R.string.the_store_has_never_been_configured_))
                    ZYLog.log("Adding Store: %s", storeNumber)
                    true
                } else {
                    ZYLog.log("Updating Store: %s", storeNumber)
                    false
                }
                store.qualityNetLicensed = storeDict.qualityNetLicensed
                if (account != null) {
                    store.account = account
                } else if (store.account != null) {
                    account = store.account
                } else {
                    account = AccountManager.createAccount()
                    store.account = account
                }

                // If the access code is valid, add it to the dictionary
                val code = storeDict.accessCode
                // An access code of 0 means the store has no code, so it is left out of the
                // lookup.
                if (code != 0) {
                    storeAccessCodeLookup[storeNumber] = code
                }
                // Licensing runs after the store fields are updated, and isAuthorized is read only
                // after licensing has set it.
                updateAuthorizedStore(ctx, store, isNew, storeDict)
                updateLicensingInfo(store, storeDict)
                if (store.isAuthorized) {
                    storeNumbersWithinDictSet[storeNumber] = store
                }

                // This flag comes only from the legacy goTemp360Enabled field, whatever
                // appsLicenses says.
                store.goTemp360Authorized = storeDict.goTemp360Enabled

                // Update Distribution Centers
                if (storeDict.distCenters != null) {
                    DistCenterManager.updateDistCentersWithStore(ctx, store, storeDict.distCenters, excludeUpdateDistCenterKeySet)
                }

                // Assign default settings to stores without settings
                if (store.storeSettings == null) {
                    StoreManager.assignDefaultStoreSettingsToStore(store)
                }
            }
            // The second pass sets isAuthorized to false on every stored store that was not
            // recorded above, whether it was missing from the response or unlicensed. Stores are
            // never deleted here.
            val allStores = StoreManager.findAll()
            for (i in allStores.indices) {
                val store = allStores[i]
                if (storeNumbersWithinDictSet[store.number] == null) {
                    store.isAuthorized = false
                }
                // The log shows the _no_account_ text when the account or its key is missing.
                var accountKey = ctx.resources.getString(R.string._no_account_)
                if (store.account != null) {
                    if (!TextUtils.isEmpty(store.account.key) && !TextUtils.isEmpty(store.account?.key)) {
                        accountKey = store.account?.key.toString()
                    }
                }
                ZYLog.log("Store %s, authorized: %s, account: %s",
                    store.number,
                    store.isAuthorized,
                    accountKey
                )
            }
        }
        // Cleanup runs after the transaction; exceptions are printed and swallowed, so the lookup
        // is still returned.
        try {
            AccountManager.deleteObsoleteAccounts()
            AccountManager.logAccountsAndAssignedStores()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return storeAccessCodeLookup
    }

    companion object {
        /**
         * Starts at Date(0), the epoch.
         */
        var lastDemoLoginDate = Date(0)
        /**
         * Uses the application context and only marks the user signed out and clears zyToken.
         * Unlike signOut, it leaves the current store, the user sessions and the Nome preferences
         * in place.
         */
        fun signOutAndResetCredentials() {
            val context: Context = SubWayApplication.getAppContext()
            UserDefaultsHelper.getInstance(context).setSignedOut(context)
            Preferences.zyToken = ""
        }
    }
}
