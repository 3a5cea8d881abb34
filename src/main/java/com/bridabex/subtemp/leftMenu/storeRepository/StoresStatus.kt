/*
 * Holds one load result: the access-code lookup, which may be null, and the account billing
 * status.
 */
package com.bridabex.subtemp.leftMenu.storeRepository

import com.bridabex.subtemp.billing.AccountBillingStatus
import com.bridabex.subtemp.services.AuthorizationService

data class StoresStatus(val accessCodeLookup: AuthorizationService.AccessCodeLookup?, val accountBillingInfo: AccountBillingStatus)
