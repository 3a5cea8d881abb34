/*
 * Runs the offline image-recognition pipeline as an RxFeedback system on the main thread. A
 * reducer evolves RecognitionState from events, and each feedback loop watches the state through a
 * query extension and runs its effect when that query yields a value. Data flows through the state
 * in this order: fetch the latest network path for the tenant, enqueue the zip with
 * DownloadManager, poll its progress, unzip it into workingDir, then build an ImageClassifier.
 * init must run before anything subscribes, because the effects read appContext and storeNumber.
 * External code can inject events through pushNewEvent.
 */
package com.bridabex.subtemp.recognition

import android.app.DownloadManager
import android.content.Context
import android.net.Uri

import com.jakewharton.rx.ReplayingShare
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.utilities.ImageClassifier
import com.bridabex.subtemp.utilities.fileWithPath
import com.bridabex.subtemp.utilities.getAsOptional

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlin.Pair

import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.bind
import org.notests.rxfeedback.react
import org.notests.rxfeedback.system

class ImageRecognitionManager {

    /**
     * Holds all pipeline state globally, so every caller shares one context, store number, working
     * directory and event subject.
     */
    companion object {

        /**
         * Both lateinit fields are set by init; an effect that reads them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        lateinit var storeNumber: String
        /**
         * A PublishSubject does not replay, so events pushed while no system is subscribed are
         * lost.
         */
        private val eventsSubject = PublishSubject.create<RecognitionEvent>()

        // feeds the events pushed through pushNewEvent into the system
        private val bindEventBackdoor: (ObservableSchedulerContext<RecognitionState>) -> Observable<RecognitionEvent> =
            bind { _: ObservableSchedulerContext<RecognitionState> ->
                Bindings(emptyList(), listOf(eventsSubject))
            }
        /**
         * Asks the server for the newest network path whenever loadTenant yields the tenant; the
         * subway flag comes from comparing tenant ids.
         */
        private val checkForNeuralNetworkUpdatesFeedback: (ObservableSchedulerContext<RecognitionState>) -> Observable<RecognitionEvent> = react(
            query = { it.loadTenant() },
            effects = { tenant ->
                RestClientFactory.neuralNetworkRecognitionServicesClient()
                    .loadPathOfLatestNeuralNetwork(
                        storeNumber = storeNumber,
                        isSubway = tenant.tenantId == Tenant.subway.tenantId
                    )
                    .toObservable()
                    .map<RecognitionEvent> {
                    // An empty path from the server is reported as a null path rather than as a
                    // path with an empty URL.
                    if (it.neuralNetworkPath.isNotEmpty()) {
                        RecognitionEvent.ReceivedNeuralNetworkTenantInfo(
                            neuralNetworkPath = NeuralNetworkPath(it.neuralNetworkPath)
                        )
                    } else {
                        RecognitionEvent.ReceivedNeuralNetworkTenantInfo(neuralNetworkPath = null)
                    }
                }
                    .onErrorReturn {
                        // Turning errors into an event keeps a network failure from terminating
                        // the whole system stream.
                        RecognitionEvent.FailedToRetrieveTheLatestNeuralNetworkTenantInfo(
                            error = "Failed to load latest neural network path"
                        )
                    }
            }
        )
        /**
         * Starts a download of the latest archive and reports its id, which cancelDownload and
         * queryProgress later read back from the state.
         */
        private val downloadFilesFeedback: (ObservableSchedulerContext<RecognitionState>) -> Observable<RecognitionEvent> = react(
            query = { it.downloadFiles() },
            effects = { neuralNetworkPath ->
                val downloadsDir = fileWithPath(workingDir, "/downloads")
                downloadsDir.mkdirs()
                downloadsDir.listFiles()?.forEach {
                    // Clears earlier archives so the downloads folder holds only the file that
                    // unzipModelFiles will look up by zipFileName.
                    it.delete()
                }

                val uri = Uri.parse(neuralNetworkPath.url)
                val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val appName = appContext.getString(R.string.app_name)

                // create the request for downloading
                val request = DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .addRequestHeader("cache-control", "no-cache")
                    .addRequestHeader("application-type", "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW")
                    .setAllowedOverRoaming(true)
                    .setTitle(appName)
                    .setDescription("Downloading recognition files")
                    .setDestinationUri(
                        Uri.fromFile(
                            fileWithPath(
                                downloadsDir,
                                neuralNetworkPath.zipFileName
                            )
                        )
                    )

                val downloadId = downloadManager.enqueue(request)

                Observable.just(RecognitionEvent.StartedDownloadingModel(downloadId))
            }
        )

        /**
         * Removes the download from DownloadManager when offline recognition is switched off
         * mid-download.
         */
        private val cancelFileDownloadFeedback: (ObservableSchedulerContext<RecognitionState>) -> Observable<RecognitionEvent> = react(
            query = { it.cancelDownload() },
            effects = { downloadId ->
                val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.remove(downloadId)

                Observable.just(RecognitionEvent.CanceledDownload)
            }
        )
        /**
         * Polls DownloadManager for one download; the flags and sizes are local to each effect
         * run, so a new query value starts with fresh values.
         */
        private val queryDownloadProgressFeedback: (ObservableSchedulerContext<RecognitionState>) -> Observable<RecognitionEvent> = react(
            query = { it.queryProgress() },
            effects = { (downloadId, neuralNetworkPath) ->
                var isDownloadComplete = false
                var totalSize: Long = -1
                var downloadedSoFar: Long = -1
                var totalSizeIsKnown = false
                val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                // polls the download status once a second until the download has finished or failed
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .takeUntil { isDownloadComplete }
                    .map {
                        // The interval starts at 0, so the first status check happens immediately.
                        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                        // A missing cursor or an empty result, as after the download was removed,
                        // is treated as a failure.
                        val downloadStatus = if (cursor != null && cursor.moveToFirst()) {
                            DownloadStatus.fromValue(
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
                        } else {
                            DownloadStatus.Failed
                        }
                        // takeUntil tests its predicate after map has run for the same tick, so
                        // the tick that sets isDownloadComplete still emits its event and then the
                        // stream completes.
                        val event = when (downloadStatus) {
                            DownloadStatus.Failed -> {
                                isDownloadComplete = true
                                RecognitionEvent.CanceledDownload
                            }
                            // Pending emits Empty and keeps polling.
                            DownloadStatus.Pending -> {
                                RecognitionEvent.Empty
                            }
                            DownloadStatus.Paused -> {
                                RecognitionEvent.CanceledDownload
                            }
                            DownloadStatus.Successful -> {
                                // Unzipping runs synchronously on the main thread inside this
                                // tick.
                                isDownloadComplete = true
                                // unzip all the files
                                if (unzipModelFiles(neuralNetworkPath)) {
                                    RecognitionEvent.FinishedDownloadingModel(neuralNetworkPath)
                                } else {
                                    RecognitionEvent.CanceledDownload
                                }
                            }
                            // Example: total -1 and 2048 bytes so far give DownloadProgress(false,
                            // -1, 2048); total 10000 gives DownloadProgress(true, 10000, 2048).
                            DownloadStatus.Running -> {
                                totalSize =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                downloadedSoFar =
                                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                totalSizeIsKnown = false
                                if (totalSize != -1L) {
                                    totalSizeIsKnown = true
                                }
                                RecognitionEvent.DownloadProgressed(DownloadProgress(totalSizeIsKnown, totalSize, downloadedSoFar))
                            }
                        }
                        // The cursor is closed on every tick after its columns are read.
                        cursor?.close()
                        event
                    }
            }
        )
        /**
         * Builds the classifier from model and label files resolved under workingDir.
         */
        private val loadModel: (ObservableSchedulerContext<RecognitionState>) -> Observable<RecognitionEvent> = react(
            query = { it.loadModel() },
            effects = { neuralNetworkPath ->
                val model = ImageClassifier(
                    modelFilePathName = fileWithPath(workingDir, neuralNetworkPath.modelPath),
                    labelsFilePathName = fileWithPath(workingDir, neuralNetworkPath.labelsPath),
                )
                Observable.just(RecognitionEvent.LoadedModel(model))
            }
        )
        /**
         * Resolved once on first access under the app's external files directory, so appContext
         * must already be set; the !! throws if that directory is null.
         */
        val workingDir: File by lazy {
            fileWithPath(appContext.getExternalFilesDir(null)!!, "zy_model")
        }

        /**
         * Replaced by each call to init; every system built this way reads the same eventsSubject.
         */
        lateinit var stateObservable: Observable<RecognitionState>

        @JvmStatic
        fun init(
            appContext: Context,
            storeNumber: String,
            tenant: Tenant,
            isOfflineRecognitionEnabled: Boolean): Observable<RecognitionState> {
            // The fields are stored before the system is built because the effects read them when
            // they run.
            this.storeNumber = storeNumber
            this.appContext = appContext
            stateObservable = createSystemObservable(
                RecognitionState(
                    isOfflineRecognitionEnabled = isOfflineRecognitionEnabled,
                    tenant = tenant
                )
            )

            // The returned observable is shared, so subscribers attach to one system and a late
            // subscriber gets the last state replayed.
            return stateObservable
        }

        /**
         * Events reach the reducer only while a system is subscribed through bindEventBackdoor.
         */
        @JvmStatic
        fun pushNewEvent(recognitionEvent: RecognitionEvent) {
            eventsSubject.onNext(recognitionEvent)
        }

        private fun createSystemObservable(initialState: RecognitionState): Observable<RecognitionState> {
            // Each feedback receives the state stream, and the events they emit are merged and
            // reduced on the main thread.
            return Observables.system(
                initialState = initialState,
                reduce = RecognitionStateReducer::reduce,
                scheduler = AndroidSchedulers.mainThread(),
                bindEventBackdoor,
                checkForNeuralNetworkUpdatesFeedback,
                downloadFilesFeedback,
                cancelFileDownloadFeedback,
                queryDownloadProgressFeedback,
                loadModel
            )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ReplayingShare.instance())
        }

        private fun RecognitionState.loadModel(): Optional<NeuralNetworkPath> {
            // Yields a path only when the model files are present and offline recognition is on.
            return if (hasModelFiles && isOfflineRecognitionEnabled) {
                currentNeuralNetworkPath.getAsOptional()
            } else {
                Optional.None()
            }
        }

        private fun RecognitionState.loadTenant(): Optional<Tenant> {
            // The date check runs only when a new state arrives, so passing the deadline alone
            // starts no request until the next state change.
            return if (isCheckingLatestNeuralNetworkInfo && Date() > nextCheckForNeuralNetworkUpdatesPerTenant) {
                Optional.Some(tenant)
            } else {
                Optional.None()
            }
        }

        private fun RecognitionState.queryProgress(): Optional<Pair<Long, NeuralNetworkPath>> {
            // While this pair stays equal, react keeps the same polling effect running instead of
            // restarting it.
            return if (isDownloading && latestNeuralNetworkPath != null) {
                Optional.Some(Pair(downloadId, latestNeuralNetworkPath!!))
            } else {
                Optional.None()
            }
        }

        private fun RecognitionState.cancelDownload(): Optional<Long> {
            // Fires only while a download is running and offline recognition is off.
            return if (isDownloading && isOfflineRecognitionEnabled.not()) {
                Optional.Some(downloadId)
            } else {
                Optional.None()
            }
        }

        /**
         * While the latest path differs from the current one, the query keeps yielding the same
         * value, and react does not start a second download for a repeated value.
         */
        fun RecognitionState.downloadFiles(): Optional<NeuralNetworkPath> {
            return if (
                isOfflineRecognitionEnabled &&
                latestNeuralNetworkPath != currentNeuralNetworkPath
            ) {
                latestNeuralNetworkPath.getAsOptional()
            } else {
                Optional.None()
            }
        }

        /**
         * Extracts the downloaded archive into workingDir under modelDirPath, returning false on
         * any exception, which the polling loop turns into CanceledDownload.
         */
        private fun unzipModelFiles(neuralNetworkPath: NeuralNetworkPath): Boolean {
            val modelFilesDir = fileWithPath(workingDir, neuralNetworkPath.modelDirPath)
            modelFilesDir.mkdirs()
            // The trailing separator blocks sibling-prefix escapes: with the directory /w/model,
            // the entry "../model2/a" resolves to /w/model2/a, which starts with "/w/model" but
            // not with "/w/model/".
            val modelFilesDirPath = modelFilesDir.canonicalPath + File.separator

            val downloadsDir = fileWithPath(workingDir, "/downloads")

            val zipFile = File(downloadsDir, neuralNetworkPath.zipFileName)
            return try {
                val fis = FileInputStream(zipFile)
                val buffer = BufferedInputStream(fis)
                val zis = ZipInputStream(buffer)
                // Each pass handles one entry, and the loop ends when nextEntry returns null at
                // the end of the archive.
                var ze: ZipEntry? = zis.nextEntry
                while (ze != null) {
                    val baos = ByteArrayOutputStream()
                    val buffer2 = ByteArray(1024)
                    var count: Int
                    val filename = ze.name

                    // Need to create directories if not exists, or
                    // it will generate an Exception...
                    if (filename.isNotEmpty()) {
                        val newFile = fileWithPath(modelFilesDir, filename)
                        // Rejecting the entry aborts the whole extraction, since the exception
                        // reaches the catch and the method returns false.
                        if (!newFile.canonicalPath.startsWith(modelFilesDirPath)) {
                            throw IOException("Zip entry is outside of the target directory: $filename")
                        }
                        // A directory entry only creates its folder, then moves to the next entry
                        // without opening a file.
                        if (ze.isDirectory) {
                            newFile.mkdirs()
                            zis.closeEntry()
                            ze = zis.nextEntry
                            continue
                        }
                        // Parent folders are created first because the archive may list a file
                        // before any entry for its directory.
                        val parent = newFile.parentFile
                        if (parent != null) {
                            parent.mkdirs()
                        }
                        val fout = FileOutputStream(newFile)

                        // Copies the entry in chunks of up to 1024 bytes; only count bytes are
                        // passed on, so a short last read writes no stale buffer content.
                        while (zis.read(buffer2).also { count = it } != -1) {
                            baos.write(buffer2, 0, count)
                            val bytes = baos.toByteArray()
                            fout.write(bytes)
                            baos.reset()
                        }
                        baos.close()
                        fout.close()
                    }

                    zis.closeEntry()
                    ze = zis.nextEntry
                }
                // Reaching here means every entry was read without error, so the archive counts as
                // unpacked.
                zis.close()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
