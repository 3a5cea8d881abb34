/*
 * Supplies store data for portal sign-ins. The status pairs the shared access-code lookup with an
 * empty billing map. Switching a store runs the login use case's location switch in a coroutine
 * and reports the outcome through an RxJava Completable.
 */
package com.bridabex.subtemp.leftMenu.storeRepository

import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.billing.AccountBillingStatus
import com.bridabex.subtemp.realm.pojos.Store
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Represents the recipe for all things store-related in a portal app.
 */
class PortalStoreRepository : StoreRepositoryType {

    override var canResetMasterCode = false

    override var showAccessCodes: Boolean = false

    override var showStoreInfo: Boolean = false

    override fun loadStoresStatus(): Single<StoresStatus> {

        // Billing is never loaded here, so every status carries an empty billing map next to the
        // lookup.
        return loadAccessCodeLookup().map { accessCodeLookup ->
            StoresStatus(
                accessCodeLookup = accessCodeLookup,
                accountBillingInfo = AccountBillingStatus(hashMapOf())
            )
        }
    }

    override fun switchStore(store: Store): Completable {
        return Completable.create { emitter ->
            val scope = MainScope()
            scope.launch {
                // The location is chosen by the store's display name; a failure result is replaced
                // by a fixed message, so its details are not passed on.
                when (LoginUseCase.switchLocation(store.displayName)) {
                    is ApiResult.Failure -> {
                        emitter.onError(Throwable("Switch location failed."))
                    }
                    is ApiResult.Success -> {
                        emitter.onComplete()
                    }
                }
            }
        }
    }
}
