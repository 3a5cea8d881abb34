package com.bridabex.subtemp.signinviews

/**
 * The sign-in details a QR code holds as JSON.
 */
data class QRCodeCredentials(
    val tenantId: String? = null,
    val restaurantNumber: String? = null,
    val accessCode: String? = null,
    val accountCode: String? = null
)
