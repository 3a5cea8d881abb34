/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid), the push-messaging registration of Google's
 * servers, which is not rebuilt here: there is no push service, so the device has no push token. getToken()
 * gives none and getInstanceId() completes with a failure, which the main screen logs.
 */
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseInstanceId private constructor() {

    fun getToken(): String? = null

    fun getInstanceId(): Task<InstanceIdResult> =
        Tasks.forException(IllegalStateException("no push service: the device has no push token"))

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
