// Stand-in: the push-messaging service (Firebase Cloud Messaging) is not rebuilt; this keeps the
// token hand-over of the main screen and only logs it.
package com.bridabex.subtemp.gcm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bridabex.subtemp.utilities.ZYLog

class MyFirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun uploadFCMToken(token: String) {
            ZYLog.log("FCM token not uploaded (no push service): $token")
        }
    }
}
