package com.bridabex.subtemp.sync

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.Date

/**
 * A store's day logs on the server: whether one changed since the app's last upload, the log
 * itself, and the upload of the app's log (its header, its JSON and the PDF report, if any).
 */
class TemperatureServices(private val api: Api, private val gson: Gson) {

    interface Api {
        @GET("SubtempService/Store/{storeNumber}/DayLogs/{day}/Changes")
        fun checkForChanges(
            @Path("storeNumber") storeNumber: String,
            @Path("day") day: Date,
            @Query("lastUploadedDate") lastUploadedDate: Date?
        ): Single<CheckForChangesResponse>

        @GET
        fun downloadTemplog(@Url filePath: String): Single<DayLogJson>

        @Multipart
        @POST("SubtempService/Store/{storeNumber}/DayLogs")
        fun saveTempLog(
            @Path("storeNumber") storeNumber: String,
            @Part("header") header: RequestBody,
            @Part("dayLog") dayLog: RequestBody,
            @Part pdf: MultipartBody.Part?
        ): Single<SaveTempLogResponse>
    }

    /**
     * No filePath: nothing newer on the server. With one, the other two are given.
     */
    data class CheckForChangesResponse(val filePath: String? = null, val lastUploadedDate: Date? = null, val jsonVersion: String? = null)

    data class SaveTempLogResponse(val lastUploadedDate: Date? = null)

    fun checkForChanges(storeNumber: String, day: Date, lastUploadedDate: Date?): Single<CheckForChangesResponse> =
        api.checkForChanges(storeNumber, day, lastUploadedDate)

    fun downloadTemplog(filePath: String): Single<DayLogJson> = api.downloadTemplog(filePath)

    fun saveTempLog(storeNumber: String, header: Any, dayLog: DayLogJson, pdf: ByteArray?): Single<SaveTempLogResponse> {
        val json = "application/json".toMediaType()
        return api.saveTempLog(
            storeNumber,
            gson.toJson(header).toRequestBody(json),
            gson.toJson(dayLog).toRequestBody(json),
            pdf?.let { MultipartBody.Part.createFormData("pdf", "daylog.pdf", it.toRequestBody("application/pdf".toMediaType())) }
        )
    }
}
