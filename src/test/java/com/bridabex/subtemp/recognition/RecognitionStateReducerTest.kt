/*
 * Checks RecognitionStateReducer.reduce on tenant model info. When the model and labels files for
 * a path already exist in workingDir, the state adopts that path, reports its files present, and
 * downloadFiles asks for nothing. A later event with a newer path keeps the current path in use,
 * while downloadFiles now asks for the newer one.
 */
package com.bridabex.subtemp.recognition

import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.recognition.ImageRecognitionManager.Companion.downloadFiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecognitionStateReducerTest {

    @Test
    fun aModelOnTheDeviceIsUsedAndOnlyANewerOneIsDownloaded() {
        // Set before workingDir is read below.
        ImageRecognitionManager.appContext = RuntimeEnvironment.getApplication()
        val onDevice = NeuralNetworkPath("http://127.0.0.1/files/food_v3.zip")
        // modelPath and labelsPath come from the zip URL. Creating the parent folder lets both
        // files be written where the reducer then finds them.
        File(ImageRecognitionManager.workingDir, onDevice.modelPath).apply { parentFile!!.mkdirs() }.writeText("model")
        File(ImageRecognitionManager.workingDir, onDevice.labelsPath).writeText("rice")

        val loaded = RecognitionStateReducer.reduce(RecognitionState(true, Tenant.subway),
            RecognitionEvent.ReceivedNeuralNetworkTenantInfo(onDevice))
        assertEquals(onDevice, loaded.currentNeuralNetworkPath)
        assertTrue(loaded.hasModelFiles)
        // Optional.None from downloadFiles means no download is requested.
        assertTrue(loaded.downloadFiles() is Optional.None)

        val newer = NeuralNetworkPath("http://127.0.0.1/files/food_v4.zip")
        val outdated = RecognitionStateReducer.reduce(loaded, RecognitionEvent.ReceivedNeuralNetworkTenantInfo(newer))
        assertEquals(onDevice, outdated.currentNeuralNetworkPath)
        assertEquals(Optional.Some(newer), outdated.downloadFiles())
    }
}
