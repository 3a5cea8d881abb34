// Stand-in: the push-token registration with the push service is not rebuilt; it only logs.
package com.bridabex.subtemp.gcm

import android.content.Context
import com.bridabex.subtemp.utilities.ZYLog

class UploadApnsTokenHelper {
    fun uploadApnsToken(context: Context) {
        ZYLog.log("Push token not uploaded (no push service) for ${context.packageName}")
    }
}
