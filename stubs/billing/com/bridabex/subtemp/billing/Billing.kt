/*
 * Stand-in for the maker's billing service, which is not rebuilt here. It answers that the account
 * is unpaid (a billing issue on the store asked about); only a test's own call of
 * Billing.answerPaidForTest may make it answer paid.
 */
package com.bridabex.subtemp.billing

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.bridabex.subtemp.R
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result

class Billing {

    fun validate(
        context: Context,
        forceRefresh: Boolean,
        storeNumber: String,
        completion: (Result<AccountBillingStatus, RequestError>) -> Unit
    ) {
        val status = AccountBillingStatus(
            hashMapOf(storeNumber to !paid),
            context.getString(R.string.signin_billing_ccupdate_url)
        )
        completion(Result.Success(status))
    }

    companion object {
        private var paid = false

        @VisibleForTesting
        fun answerPaidForTest(isPaid: Boolean) {
            paid = isPaid
        }
    }
}
