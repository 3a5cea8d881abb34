package com.bridabex.subtemp.leftMenu.storeRepository

import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.billing.AccountBillingStatus
import com.bridabex.subtemp.realm.pojos.Store
import e4.a_2
import e4.v_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Represents the recipe for all things store-related in a portal app.
 */
class PortalStoreRepository : StoreRepositoryType {

    override var canResetMasterCode = false

    override var showAccessCodes: Boolean = false

    override var showStoreInfo: Boolean = false

    override fun loadStoresStatus(): v_2<StoresStatus> {

        // Billing is never loaded here, so the status always carries an empty billing map.
        return loadAccessCodeLookup().map { accessCodeLookup ->
            StoresStatus(
                accessCodeLookup = accessCodeLookup,
                accountBillingInfo = AccountBillingStatus(hashMapOf())
            )
        }
    }

    override fun switchStore(store: Store): a_2 {
        // The switch runs in a coroutine on MainScope, so the emitter finishes only after
        // switchLocation returns.
        return a_2.create { emitter ->
            val scope = MainScope()
            scope.launch {
                // Locations are matched by display name, not by store number.
                when (LoginUseCase.switchLocation(store.displayName)) {
                    is q3.a_2.a_3 -> {
                        emitter.onError(Throwable("Switch location failed."))
                    }
                    is q3.a_2.b -> {
                        emitter.onComplete()
                    }
                }
            }
        }
    }
}
