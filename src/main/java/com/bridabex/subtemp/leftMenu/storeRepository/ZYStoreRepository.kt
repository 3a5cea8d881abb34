/*
 * Supplies store data with billing. The status load runs the shared access-code lookup and a
 * billing check together and merges both into one StoresStatus. Access codes and store info are
 * shown, master-code reset is allowed only for partner sign-ins, and switching a store does
 * nothing.
 */
package com.bridabex.subtemp.leftMenu.storeRepository

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.billing.AccountBillingStatus
import com.bridabex.subtemp.billing.Billing
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Store repository that also loads the account billing status.
 */
class ZYStoreRepository : StoreRepositoryType {
    override var showAccessCodes = true
    override var showStoreInfo = true
    /**
     * Evaluated once when the repository is built, so a later change of sign-in type is not
     * reflected.
     */
    override var canResetMasterCode = UserDefaultsHelper.getInstance(SubWayApplication.getAppContext())
        .userSignInType() == UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId

    private fun loadBillingStatus(): Single<AccountBillingStatus> {
        // The store list is read when this method is called, before anyone subscribes.
        val stores = StoreManager.authorizedStoresSortedByNumber()

        // Billing is checked only with two or more authorized stores; with zero or one, an empty
        // billing map is returned without any validation call.
        return if (stores.count() > 1) {
            // Validation uses the store that comes first in the number-sorted list.
            val firstStore = stores[0]
            val billing = Billing()

            Single.create { emitter ->
                billing.validate(
                    SubWayApplication.getAppContext(),
                    true, firstStore.number
                ) { result ->
                    when (result) {
                        is Result.Failure -> {
                            emitter.onError(Throwable("Can't get billing information"))
                        }
                        is Result.Success -> {
                            // The Success result's first component is taken as the billing status.
                            val (status) = result
                            emitter.onSuccess(status)
                        }
                    }
                }
            }
        } else {
            Single.just(AccountBillingStatus(hashMapOf()))
        }
    }

    override fun loadStoresStatus(): Single<StoresStatus> {
        val lookupSingle = loadAccessCodeLookup()
        val billingSingle = loadBillingStatus()

        // zip emits only after both Singles succeed; an error from either one fails the whole
        // status load.
        return Single.zip(lookupSingle, billingSingle) { accessCodeLookup, billingStatus ->
            StoresStatus(
                accessCodeLookup = accessCodeLookup,
                accountBillingInfo = billingStatus
            )
        }
    }

    override fun switchStore(store: Store): Completable {
        // Completes at once without changing anything.
        return Completable.complete()
    }
}
