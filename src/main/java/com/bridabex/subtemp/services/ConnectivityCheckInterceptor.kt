/*
 * Fails each OkHttp call early with NoConnectivityException when the system reports no connected
 * active network; otherwise it forwards the request unchanged.
 */
package com.bridabex.subtemp.services

import android.content.Context
import android.net.ConnectivityManager
import com.bridabex.subtemp.SubWayApplication
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class ConnectivityCheckInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = SubWayApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = connectivityManager?.activeNetworkInfo
        // A missing ConnectivityManager or a null active network both count as disconnected,
        // because comparing with true treats null as false.
        val isConnected = activeNetwork?.isConnected == true

        if(!isConnected) {
            throw NoConnectivityException()
        }

        val request = chain.request()
        return chain.proceed(request)
    }
}
