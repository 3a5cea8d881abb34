/*
 * Retrofit GET endpoint that takes its full address from the url argument and returns the unparsed
 * response.
 */
package com.bridabex.subtemp.services

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadFileService {

    @GET
    fun downloadFile(@Url url: String): Single<Response<ResponseBody>>

}
