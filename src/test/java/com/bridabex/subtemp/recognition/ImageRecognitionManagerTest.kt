/*
 * Runs the recognition manager end to end under Robolectric. A local server from appWithServer
 * handles sign-in and lists a tenant whose neuralNetworkPath names a zip. InstantDownloads
 * replaces the download service and writes a zip built by the test. keepModelCurrent starts the
 * manager and watches its state stream until a model loads or the download ends without one. One
 * test then recognizes a picture with the loaded classifier. The others check that a zip listing
 * folder entries still loads, and that a zip whose entry reaches outside its folder leaves no
 * model and no extracted file.
 */
package com.bridabex.subtemp.recognition

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.users.appWithServer
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The offline recognition model, kept current as the app starts the recognition manager. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ImageRecognitionManagerTest.InstantDownloads::class])
class ImageRecognitionManagerTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: MakerServer

    /**
     * Undoes what signedIn and keepModelCurrent set up: the manager's subscription, the server,
     * and the database driver together with its data.
     */
    @After
    fun tearDown() {
        SubWayApplication.disposeRecognitionManagerSubscription()
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Before
    fun signedIn() {
        server = appWithServer()
        // Signs in as store 1001 against the local server and keeps the returned token in
        // Preferences.zyToken.
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        // Gives the first tenant in the server's data a model path. The tests that need another
        // zip overwrite this property before calling keepModelCurrent.
        server.data().getAsJsonArray("tenants")[0].asJsonObject.addProperty("neuralNetworkPath", "files/food_v1.zip")
        val store = StoreManager.createStoreWithNumber("1001")
        // Offline recognition is switched on in the store's settings, whose id is set to the
        // store's id.
        RealmService.getInstance().update { store.storeSettings = StoreSettings().apply { id = store.id; isOfflineRecognitionEnabled = true } }
        StoreManager.assignCurrentStoreWithStore(app, store)
        setLastSelectedTenant(UserDefaults(), Tenant("demo-foods", "Demo Foods"))
    }

    /** The device's download service: it delivers [zip] at once to each download's destination. */
    @Implements(DownloadManager::class)
    class InstantDownloads : ShadowDownloadManager() {
        @Implementation
        public override fun enqueue(request: DownloadManager.Request): Long = super.enqueue(request).also {
            val download = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
            // The !! fails the test if the manager enqueues a request without a file destination.
            File(download.destination.path!!).writeBytes(zip)
            download.status = DownloadManager.STATUS_SUCCESSFUL
        }

        /**
         * Kept in the companion because Robolectric creates the shadow instance. keepModelCurrent
         * sets it before starting the manager, and it starts empty.
         */
        companion object { var zip = ByteArray(0) }
    }

    /** Starts the manager as the app does; the server's latest model is a zip of [files]. */
    private fun keepModelCurrent(vararg files: Pair<String, String>): RecognitionState {
        // Builds the zip in memory. Each pair becomes one entry, named by its first value and
        // holding the UTF-8 bytes of its second.
        InstantDownloads.zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
        }.toByteArray()
        // Disposing before init means any earlier subscription is gone before the manager starts
        // again within the same test.
        SubWayApplication.disposeRecognitionManagerSubscription()
        SubWayApplication.initRecognitionManager()
        var state: RecognitionState? = null
        // Each emitted state overwrites state, so the loop below always tests the latest one.
        val states = ImageRecognitionManager.stateObservable.subscribe { state = it }
        // Waits at most 20 seconds. If no state has arrived by then, state!! below throws.
        val deadline = System.currentTimeMillis() + 20_000
        // Until the model is loaded, or its download has ended without one.
        while (state.let { it?.imageClassifier == null && !(it != null && it.downloadId >= 0 && !it.isDownloading) } && System.currentTimeMillis() < deadline) {
            // Each pass runs the main looper's queued work, then sleeps 25 ms so work outside the
            // main looper has real time to advance.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // One more idle delivers anything posted after the loop's last check, before the
        // subscription is dropped.
        shadowOf(Looper.getMainLooper()).idle()
        states.dispose()
        return state!!
    }

    @Test
    fun theServersLatestModelIsDownloadedUnzippedAndLoadedThenAPictureIsRecognizedOffline() {
        // The stand-in model: one colour for each label.
        val state = keepModelCurrent("model.tflite" to "#C02010\n#20C020\n", "labels.txt" to "meatball\nlettuce\n")

        // The recorded path is the full URL, the server's base URL joined with the tenant's
        // relative path.
        assertEquals(server.baseUrl() + "files/food_v1.zip", state.currentNeuralNetworkPath?.url)
        assertNotNull(state.imageClassifier)
        // The store's items carry the labels; a reddish-brown picture is recognized offline as the meatballs.
        database.recognitionLabelQueries.insert(RecognitionLabel(EntityId("l1", "1001"), "meatball", "1001", null, false))
        database.ingredientQueries.insert(Ingredient(EntityId("i1", "1001"), "meatballs", "1001", "Meatballs", null, true, null, "MEATBALLS", EntityId("l1", "1001"), false))
        // A 64 by 64 picture filled with one colour, encoded as PNG bytes.
        val picture = ByteArrayOutputStream().also { out ->
            ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { color = java.awt.Color(0xB0, 0x30, 0x18); fillRect(0, 0, 64, 64) }
            }, "png", out)
        }.toByteArray()
        // sourceDecider takes the state and a store number and returns a function from picture
        // bytes to an observable. The first result must be Recognized, carrying the keys of the
        // ingredient linked to the label l1.
        val result = ImageRecognitionHelper.sourceDecider(state, "1001")(picture).blockingFirst()
        assertEquals("MEATBALLS", (result as RecognitionResult.Recognized).data.ingredientKeys)
    }

    @Test
    fun aModelZipThatListsItsFoldersIsUnzippedAndLoaded() {
        server.data().getAsJsonArray("tenants")[0].asJsonObject.addProperty("neuralNetworkPath", "files/food_v2.zip")
        // The first entry "extra/" is a directory entry with no content. It sits beside a file
        // inside it and the two model files at the top level.
        val state = keepModelCurrent("extra/" to "", "extra/notes.txt" to "v1\n", "model.tflite" to "#C02010\n", "labels.txt" to "meatball\n")
        assertNotNull(state.imageClassifier)
    }

    @Test
    fun aModelZipWithAnEntryOutsideItsFolderIsNotUsed() {
        server.data().getAsJsonArray("tenants")[0].asJsonObject.addProperty("neuralNetworkPath", "files/food_bad.zip")
        // The model entry's name starts with "../", so extracting it by its name would place it
        // outside the working directory.
        val state = keepModelCurrent("../model.tflite" to "#C02010\n", "labels.txt" to "meatball\n")
        // downloadId >= 0 shows the download was enqueued. The missing path, classifier and file
        // therefore come from rejecting the zip, not from skipping the download.
        assertTrue(state.downloadId >= 0)
        assertNull(state.currentNeuralNetworkPath)
        assertNull(state.imageClassifier)
        assertFalse(File(ImageRecognitionManager.workingDir, "model.tflite").exists())
    }
}
