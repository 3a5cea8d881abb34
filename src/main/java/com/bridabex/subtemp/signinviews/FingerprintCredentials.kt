/*
 * Groups a restaurant number, access code and tenant into one value-compared record.
 */
package com.bridabex.subtemp.signinviews

import com.bridabex.subtemp.realm.pojos.Tenant

data class FingerprintCredentials(
    val restaurantNumber: String,
    val accessCode: String,
    val tenant: Tenant
)
