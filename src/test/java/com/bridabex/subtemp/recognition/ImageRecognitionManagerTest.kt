package com.bridabex.subtemp.recognition

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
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
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Paths
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The offline recognition model, kept current as the app starts the recognition manager. */
@RunWith(RobolectricTestRunner::class)
class ImageRecognitionManagerTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private val server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)

    @After
    fun tearDown() {
        SubWayApplication.disposeRecognitionManagerSubscription()
        server.stop()
    }

    @Test
    fun theServersLatestModelIsDownloadedUnzippedAndLoadedThenPicturesAreRecognizedOffline() {
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        platformContext = app
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        server.data().getAsJsonArray("tenants")[0].asJsonObject.addProperty("neuralNetworkPath", "files/food_v1.zip")
        val store = StoreManager.createStoreWithNumber("1001")
        RealmService.getInstance().update { store.storeSettings = StoreSettings().apply { id = store.id; isOfflineRecognitionEnabled = true } }
        StoreManager.assignCurrentStoreWithStore(app, store)
        setLastSelectedTenant(UserDefaults(), Tenant("demo-foods", "Demo Foods"))

        SubWayApplication.disposeRecognitionManagerSubscription()
        SubWayApplication.initRecognitionManager()
        var state: RecognitionState? = null
        val states = ImageRecognitionManager.stateObservable.subscribe { state = it }
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val deadline = System.currentTimeMillis() + 20_000
        while (state?.imageClassifier == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The device's download service delivers the zip that the app asked for.
            if (state?.isDownloading == true && shadowOf(downloads.getRequest(state!!.downloadId)).status != DownloadManager.STATUS_SUCCESSFUL) {
                val request = shadowOf(downloads.getRequest(state!!.downloadId))
                ZipOutputStream(File(request.destination.path!!).outputStream()).use { zip ->
                    zip.putNextEntry(ZipEntry("model.tflite")); zip.write(byteArrayOf(1))
                    zip.putNextEntry(ZipEntry("labels.txt")); zip.write("meatballs\n".toByteArray())
                }
                request.status = DownloadManager.STATUS_SUCCESSFUL
            }
            Thread.sleep(25)
        }
        states.dispose()

        assertEquals(server.baseUrl() + "files/food_v1.zip", state!!.currentNeuralNetworkPath!!.url)
        assertNotNull(state!!.imageClassifier)
        // Offline, a picture the model does not know gives no item (online, the server would answer).
        val result = ImageRecognitionHelper.sourceDecider(state!!, "1001")(byteArrayOf(1, 2, 3)).blockingFirst()
        assertEquals(RecognitionResult.Error("Could not recognize image"), result)
    }
}
