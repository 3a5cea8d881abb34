/*
 * Fetches the current licence agreement using a session token the caller passes in.
 */
package com.bridabex.subtemp.services.license

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface LicenseAgreementService {

    @GET("CommonServices/LicenseAgreement")
    fun getLicenseAgreement(@Header("BasicAuthentication") token: String): Single<LicenseAgreementInfo>
}
