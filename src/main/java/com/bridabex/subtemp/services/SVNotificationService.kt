/*
 * Builds a notification from fields or from stored JSON and sends it as a multipart POST carrying
 * the session token, on the IO dispatcher. If sending fails, the notification may be stored in
 * Realm for a later retry. sendNotification is the entry point that catches failures, while
 * sendNotificationNow throws them. toJson writes the same shape that loadNotification reads back.
 */
package com.bridabex.subtemp.services

import android.content.Context
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.SVNotifSync
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.ZYLog
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Sends support notifications (an e-mail to a support address, with an optional attached file)
 * through the server. One that can't be sent may be queued as an [SVNotifSync] row, which the
 * support job (SupportNotificationJobService, scheduled by MainActivity) sends later.
 */
class SVNotificationService {

    class Notification(
        val to: String,
        val from: String,
        val cc: String,
        val bcc: String,
        val subject: String,
        val body: String,
        val isHtml: Boolean
    ) {
        /**
         * Not included in toJson. The attachment travels only as a multipart part, and a queued
         * row keeps only its path.
         */
        var attachment: File? = null

        fun toJson(): JSONObject = JSONObject()
            .put("to", to).put("from", from).put("cc", cc).put("bcc", bcc)
            .put("subject", subject).put("body", body).put("isHtml", isHtml)
    }

    /**
     * cc, bcc and isHtml are optional and fall back to empty strings and false. A missing to,
     * from, subject or body makes getString throw JSONException.
     */
    fun loadNotification(context: Context, json: JSONObject): Notification = Notification(
        json.getString("to"), json.getString("from"), json.optString("cc"), json.optString("bcc"),
        json.getString("subject"), json.getString("body"), json.optBoolean("isHtml")
    )

    /** Sends at once; when that fails and [queueOnFailure] is set, queues it for the support job. */
    suspend fun sendNotification(to: String, from: String, cc: String, bcc: String, subject: String, body: String,
                                 isHtml: Boolean, queueOnFailure: Boolean) {
        val context = SubWayApplication.getAppContext()
        val notification = Notification(to, from, cc, bcc, subject, body, isHtml)
        try {
            sendNotificationNow(context, notification)
        } catch (exception: IOException) {
            ZYLog.log("Support notification not sent: ${exception.message}")
            if (queueOnFailure) {
                queue(notification)
            }
        }
    }

    @Throws(IOException::class)
    suspend fun sendNotificationNow(context: Context, notification: Notification) = withContext(Dispatchers.IO) {
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("notification", notification.toJson().toString())
        notification.attachment?.let {
            parts.addFormDataPart("attachment", it.name, it.asRequestBody("application/octet-stream".toMediaType()))
        }
        val request = Request.Builder()
            .url(ServerEnvironments.environment(Preferences.environment).baseUrl + "SubwayService/Support/Notification")
            .header("BasicAuthentication", Preferences.zyToken)
            .post(parts.build())
            .build()
        // Each send builds its own OkHttpClient. use closes the response even when the status
        // check throws.
        OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("Support notification refused: HTTP ${it.code}")
        }
    }

    private fun queue(notification: Notification) {
        // use closes the Realm instance after the transaction commits or rolls back.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Ids continue from the highest stored one. With rows 3 and 7 the new row gets 8,
                // and an empty table gives 1.
                val id = (it.where(SVNotifSync::class.java).max("id")?.toLong() ?: 0L) + 1
                it.createObject(SVNotifSync::class.java, id).apply {
                    json = notification.toJson().toString()
                    file = notification.attachment?.path
                }
            }
        }
    }
}
