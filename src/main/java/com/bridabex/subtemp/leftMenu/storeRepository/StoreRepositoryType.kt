/*
 * Declares what each store repository provides: three display flags, a status load and a store
 * switch, plus a shared default that fetches the access-code lookup. That default refreshes the
 * store list through the authorization service, turns its callback into a Single, and picks the
 * emitted value by the saved sign-in type.
 */
package com.bridabex.subtemp.leftMenu.storeRepository

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Describes the contract for a repository that manages store data.
 */
interface StoreRepositoryType {
    var canResetMasterCode: Boolean
    var showAccessCodes: Boolean
    var showStoreInfo: Boolean
    fun loadStoresStatus(): Single<StoresStatus>
    fun switchStore(store: Store): Completable

    fun loadAccessCodeLookup(): Single<AuthorizationService.AccessCodeLookup> {
        return Single.create { emitter ->
            val authService = AuthorizationService()
            // The refresh starts only when the Single is subscribed, and the Single settles from
            // inside this completion callback.
            authService.updateListOfStoresWithCompletion(SubWayApplication.getAppContext()) { result ->
                when (result) {
                    is Result.Failure -> {
                        // The service's failure is not forwarded; subscribers see only this fixed
                        // message.
                        emitter.onError(Throwable("Error updating stores"))
                    }
                    is Result.Success -> {
                        // The sign-in type is read after the refresh completes, not when the
                        // Single is created.
                        val isPortalMode =
                            UserDefaultsHelper.getInstance(SubWayApplication.getAppContext())
                                .userSignInType() == UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId

                        // Only partner sign-ins use the loaded lookup; others get an empty one.
                        if (isPortalMode) {
                            emitter.onSuccess(result.obj)
                        } else {
                            emitter.onSuccess(AuthorizationService.AccessCodeLookup(0, hashMapOf()))
                        }
                    }
                }
            }
        }
    }
}
