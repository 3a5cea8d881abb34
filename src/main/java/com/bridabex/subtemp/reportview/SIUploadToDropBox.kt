/*
 * Uploads each prepared file to Dropbox on an IO thread, one after another. It then shows a short
 * toast on success or a long one on failure, on the main thread.
 */
package com.bridabex.subtemp.reportview

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.bridabex.subtemp.R
import com.bridabex.subtemp.utilities.EntityManager
import dropbox.DropboxClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Uploads the files to the store's folder on Dropbox ("/<store number>/<file name>"), then says
 * whether that worked.
 */
class SIUploadToDropBox(private val storeNumber: String?, private val client: DropboxClient) : SIActivity() {

    override fun start(activity: Activity) {
        // A given store number wins over the current store's number.
        val folder = storeNumber ?: EntityManager.currentStore()?.number ?: ""
        // The paths are read once here, so a later prepareWithActivityItems does not change this
        // upload.
        val items = activityItems
        Completable.fromAction {
            // The first upload that throws stops the rest and leads to the failure toast.
            items.forEach { path -> File(path).let { client.upload("/$folder/${it.name}", it) } }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Toast.makeText(activity, R.string.dropbox_uploaded, Toast.LENGTH_SHORT).show() },
                { Toast.makeText(activity, R.string.dropbox_upload_failed, Toast.LENGTH_LONG).show() }
            )
    }

    companion object {
        @JvmStatic
        fun uploadToDOPActivityWithStoreNumber(paths: Array<String>, storeNumber: String?, context: Context): SIActivity =
            SIUploadToDropBox(storeNumber, DropboxClient(File(context.filesDir, "dropbox")))
                .apply { prepareWithActivityItems(paths) }
    }
}
