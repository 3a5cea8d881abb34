/*
 * Retrofit declarations for per-store notification settings: phone number registration and
 * activation, notification rules, and point-of-sale notification configuration. Every call is
 * scoped by the storeKey path segment. Each returns an RxJava Single of the parsed body, except
 * the POS save, which is a Completable with no body.
 */
package com.bridabex.subtemp.services

import com.bridabex.subtemp.settings.notifications.model.NotificationRule
import com.bridabex.subtemp.settings.notifications.model.POSNotificationsSettings
import com.bridabex.subtemp.settings.notifications.model.requestbody.RegisterPhoneBody
import com.bridabex.subtemp.settings.notifications.model.requestbody.VerifyPhoneBody
import com.bridabex.subtemp.settings.notifications.model.responsebody.AddUpdateNotificationRuleResponse
import com.bridabex.subtemp.settings.notifications.model.responsebody.DeleteNotificationRuleResponse
import com.bridabex.subtemp.settings.notifications.model.responsebody.NotificationRulesResult
import com.bridabex.subtemp.settings.notifications.model.responsebody.RegisterAndActivatePhoneResult
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationServices {

    @POST("gotemp/stores/{storeKey}/phoneNumberRegistration")
    fun registerPhoneNumber(@Path("storeKey") storeKey: String, @Body body: RegisterPhoneBody): Single<RegisterAndActivatePhoneResult>

    /**
     * Sends the verification body to the activation resource named by id, and returns the same
     * result type as registration.
     */
    @PUT("gotemp/stores/{storeKey}/phoneNumbersActivation/{id}")
    fun verifyPhoneNumber(@Path("storeKey") storeKey: String, @Path("id") id: String,
                          @Body body: VerifyPhoneBody): Single<RegisterAndActivatePhoneResult>

    /**
     * Uses the v1 path and the singular "rule", unlike the delete and list endpoints.
     */
    @POST("gotemp/v1/stores/{storeKey}/notifications/rule")
    fun saveNotification(@Path("storeKey") storeKey: String, @Body notificationRule: NotificationRule): Single<AddUpdateNotificationRuleResponse>

    @DELETE("gotemp/stores/{storeKey}/notifications/rules/{id}")
    fun deleteNotificationRule(@Path("storeKey") storeKey: String, @Path("id") id: String): Single<DeleteNotificationRuleResponse>

    /**
     * The list call uses the v2 path, while delete stays unversioned.
     */
    @GET("gotemp/v2/stores/{storeKey}/notifications/rules")
    fun getNotificationRules(@Path("storeKey") storeKey: String): Single<NotificationRulesResult>

    @GET("gotemp/stores/{storeKey}/notifications/posconfiguration")
    fun getPosConfiguration(@Path("storeKey") storeKey: String): Single<POSNotificationsSettings>

    /**
     * Uses the same path as getPosConfiguration and sends the settings object as the body; success
     * is signalled only by completion.
     */
    @POST("gotemp/stores/{storeKey}/notifications/posconfiguration")
    fun savePosConfiguration(@Path("storeKey") storeKey: String, @Body body: POSNotificationsSettings): Completable

}
