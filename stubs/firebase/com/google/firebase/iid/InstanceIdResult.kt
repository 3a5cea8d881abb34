/* Stand-in for Firebase Instance ID's result (see FirebaseInstanceId): the device's push token. */
package com.google.firebase.iid

interface InstanceIdResult {
    fun getToken(): String
}
