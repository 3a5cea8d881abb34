package com.bridabex.subtemp.loadconfiguration.core.loaders

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cloud configuration sheets ("dev" or "live" folder): which files exist with their tokens,
 * and one file's data.
 */
interface SheetsServices {
    @GET("SheetsService/{mode}/Files")
    fun queryFiles(@Path("mode") mode: String, @Query("key") key: String, @Query("name") name: String,
                   @Query("type") type: String, @Query("folder") folder: String): Single<FilesResponse>

    @GET("SheetsService/{mode}/Files/{key}")
    fun getFileWithKey(@Path("mode") mode: String, @Path("key") key: String): Single<SheetFile>

    class FilesResponse(val files: List<FileToken>?)
    class FileToken(val key: String, val token: String?)
    class SheetFile(val name: String?, val data: JsonElement?, val token: String?)
}

/** The store's valid ranges per workflow: {ranges:[{key, min, max, idealMin, idealMax}]}. */
interface RangesConfigServices {
    @GET("RangesService/Store/{storeNumber}/ValidRanges")
    fun validRanges(@Path("storeNumber") storeNumber: String): Single<JsonObject>
}
