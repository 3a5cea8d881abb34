// Stand-in: the push-notification scheduler of the push service is not rebuilt; the main screen
// starts it and it stops at once.
package com.bridabex.subtemp.gcm

import android.app.Service
import android.content.Intent
import android.os.IBinder

class NotificationJobScheduler : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
