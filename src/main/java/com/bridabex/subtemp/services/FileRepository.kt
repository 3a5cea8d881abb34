/*
 * Downloads files and caches them in an external files directory named after the last selected
 * tenant. loadFile returns a cached copy when one exists. Otherwise it fetches the URL and saves
 * the body through saveFile, so later calls find the file on disk. The cache key is only the last
 * URL path segment, so two URLs ending in the same name share one file.
 */
package com.bridabex.subtemp.services

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import io.reactivex.Single
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.File
import java.io.IOException

object FileRepository {

    fun extractFileName(url: String): String = url.split("/").last()

    fun saveFile(response: Response<ResponseBody>, fileName: String): Single<File> = Single.create { emitter ->
        val body = response.body() ?: error("Body is null")
        try {
            val companyId = UserDefaults().getLastSelectedTenant()?.tenantId ?: "someTenant"
            val dir = SubWayApplication.getAppContext().getExternalFilesDir(companyId)!!
            val file = File(dir, fileName)
            // Writing to a .part file and then renaming it means loadCachedFile never sees a
            // half-written download.
            val tempFile = File(dir, "$fileName.part")
            val sink = tempFile.sink().buffer()
            sink.writeAll(body.source())
            sink.close()
            if (!tempFile.renameTo(file)) {
                tempFile.delete()
                throw IOException("Could not move downloaded file")
            }
            emitter.onSuccess(file)
        } catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        }
    }

    fun loadCachedFile(url: String): File? {
        val fileName = extractFileName(url)
        val companyId = UserDefaults().getLastSelectedTenant()?.tenantId ?: "someTenant"
        val file = File(SubWayApplication.getAppContext().getExternalFilesDir(companyId), fileName)
        return if (file.exists()) file else null
    }

    fun loadFile(url: String): Single<File> {
        val file = loadCachedFile(url)
        if (file != null) {
            return Single.just(file)
        } else {
            val service = RestClientFactory.downloadFileService()
            return service.downloadFile(url)
                    .flatMap { response -> saveFile(response, extractFileName(url)) }
        }

    }
}
