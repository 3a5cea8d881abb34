/*
 * Retrofit endpoints, each returning an RxJava Single that emits the parsed reply or an error.
 */
package com.bridabex.subtemp.services.common

import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.services.common.StoresResponse.StoresResponse
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sign-in, the signed-in user's stores, and the tenants of an app.
 */
interface CommonServices {

    @POST("CommonServices/Authenticate")
    fun signIn(@Body body: AuthenticateBody): Single<StoresResponse>

    /**
     * Returns a raw Gson JsonObject rather than StoresResponse, so the caller reads the fields
     * itself.
     */
    @GET("CommonServices/Stores")
    fun listStores(): Single<JsonObject>

    @GET("CommonServices/Tenants")
    fun listTenants(@Query("appName") appName: String): Single<TenantsResponse>

    @GET("CommonServices/Tenants/{tenantId}")
    fun getTenantInfo(@Path("tenantId") tenantId: String): Single<Tenant>

    /**
     * Every parameter has a default, so a reply without tenants keeps the empty list.
     */
    data class TenantsResponse(val tenants: List<Tenant> = emptyList())
}
