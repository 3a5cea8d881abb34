/*
 * Turns a captured image's bytes into a RecognitionResult stream, either by classifying on the
 * device or by sending the bytes to a server. sourceDecider chooses the path and returns a
 * function, and each call of that function gives a new Observable. On the device, classifier
 * probabilities are summed per recognition group, or per label key for ungrouped labels. The top
 * scorer is then mapped to ingredient keys through the recognition labels and ingredients loaded
 * for the store.
 */
package com.bridabex.subtemp.recognition

import android.content.Context
import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.useCase.IngredientUseCase
import com.bridabex.nomeMp.useCase.RecognitionLabelUseCase
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.model.RecognitionData
import com.bridabex.subtemp.services.RestServiceClient
import com.bridabex.subtemp.services.SubwayServiceClient
import com.bridabex.subtemp.utilities.ImageClassifier
import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Observable
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers

object ImageRecognitionHelper {
    /**
     * Passed to the service factory as the request timeout for online recognition.
     */
    private const val RECOGNITION_TIMEOUT_SECONDS = 4

    /**
     * Labels are matched first by recognitionGroup and, only if none match, by labelKey, because
     * the winning name may be either. For example, labels with ids 1 and 2 in group G, ingredient
     * A on label 1 and ingredient B on label 2, give "A;B".
     */
    internal fun createRecognitionResponse(highestScoringGroupOrLabel: Pair<String,Float>,
                                           recognitionLabels: List<RecognitionLabel>,
                                           products: List<Ingredient>): RecognitionData {
        val (groupOrLabel: String, accuracy: Float) = highestScoringGroupOrLabel

        return RecognitionData().apply {
            this.accuracy = accuracy
            ingredientName = groupOrLabel
            ingredientKeys = run {

                var matchedLabels = recognitionLabels.filter { it.recognitionGroup == groupOrLabel }
                if (matchedLabels.isEmpty()) matchedLabels = recognitionLabels.filter { it.labelKey == groupOrLabel }

                val matchedProducts = mutableListOf<Ingredient>()
                matchedLabels.forEach { recognitionLabel ->
                    matchedProducts.addAll(products.filter { it.recognitionLabelId == recognitionLabel.id })
                }
                // A null zyIngKey becomes an empty entry, so a single matched ingredient without a
                // key yields an empty string, which the offline path treats as not recognized.
                matchedProducts.joinToString(separator = ";", transform = { it.zyIngKey ?: "" })
            }
        }
    }

    /**
     * Recognitions whose name matches no labelKey are dropped. For example, labels x and y in
     * group G at 0.3 and 0.4, plus ungrouped z at 0.5, give G 0.7, and G wins. The result is null
     * when nothing matches.
     */
    internal fun highestScoringGroupOrLabel(recognitions: List<ImageClassifier.Recognition>, recognitionLabels: List<RecognitionLabel>) =
        hashMapOf<String,Float>().apply {
            recognitions.forEach { recognition ->
                val label = recognitionLabels.find { it.labelKey == recognition.name }
                if (label != null) {
                    // A null or empty group falls back to the label key, so ungrouped labels
                    // compete on their own.
                    val groupOrLabel = label.recognitionGroup.takeUnless { it.isNullOrEmpty() } ?: label.labelKey
                    this[groupOrLabel] = (this[groupOrLabel] ?: 0F) + recognition.probability
                }
            }
        }.toList()
            .maxByOrNull { it.second } // maximum score for a item/group (sum of all label probabilities)

    /**
     * Each subscription decodes the bytes and classifies them on a new thread.
     */
    private fun offlineImageRecognition(imageClassifier: ImageClassifier, storeNumber: String) = {byteArray: ByteArray ->
        Observable.create<RecognitionResult> { emitter ->
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

            // A null result from classifyFrame goes to the error branch at the end.
            imageClassifier.classifyFrame(bitmap)?.let { recognitions ->
                ZYLog.log("ImageRecognition Engine - Classified: ${recognitions.firstOrNull()?.name}")

                val recognitionLabels = RecognitionLabelUseCase.loadLabels(storeNumber)
                val highestScoringLabelOrGroup = highestScoringGroupOrLabel(recognitions,recognitionLabels)
                if (highestScoringLabelOrGroup == null) {
                    emitter.onNext(RecognitionResult.Error("Could not recognize image"))
                } else {
                    val products = IngredientUseCase.loadIngredientsWithValidRecognitionLabelIds(storeNumber)
                    val recognitionResponse = createRecognitionResponse(highestScoringLabelOrGroup,recognitionLabels,products)

                    // An empty key string means that no ingredient is linked to the matched
                    // labels.
                    if (recognitionResponse.ingredientKeys.isEmpty()) {
                        emitter.onNext(RecognitionResult.Error("Could not recognize image"))
                    } else {
                        emitter.onNext(RecognitionResult.Recognized(recognitionResponse))
                    }
                }

            } ?: run {
                emitter.onNext(RecognitionResult.Error("Could not recognize image"))
            }
        }.subscribeOn(Schedulers.newThread())
    }

    /**
     * The server reports errors as a JSON string whose errorMessage field is shown. On success,
     * the string form of the response object is parsed by Gson into RecognitionData.
     */
    private fun onlineImageRecognition(appContext: Context, storeNumber: String) = {byteArray: ByteArray ->
        Observable.create<RecognitionResult> { emitter ->
            val service = SubwayServiceClient.newSubtempServiceWithSubDomainName(appContext, RECOGNITION_TIMEOUT_SECONDS)
            val callback = object : RestServiceClient.CompletionHandler() {
                override fun callback(obj: Any?, error: Any?) {
                    if (error != null) {
                        try {
                            // A non-String error fails the cast and lands in the catch, just as
                            // unparseable JSON does, giving "Server error".
                            val errorMessage = JSONObject(error as String).optString("errorMessage", "Server error")
                            emitter.onNext(RecognitionResult.Error(errorMessage))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            emitter.onNext(RecognitionResult.Error("Server error"))
                        }
                    } else {
                        val recognitionData: RecognitionData = Gson().fromJson("$obj", RecognitionData::class.java)
                        emitter.onNext(RecognitionResult.Recognized(recognitionData))
                    }
                }
            }
            service.recognizeImage(appContext, storeNumber, byteArray, callback)
        }
    }

    /**
     * Offline recognition is used only when a classifier is loaded and offline recognition is
     * enabled. Otherwise the application context is used for the online call.
     */
    fun sourceDecider(recognitionState: RecognitionState, storeNumber: String): (ByteArray) -> Observable<RecognitionResult> {
        val rState = recognitionState

        return if (rState.imageClassifier != null && rState.isOfflineRecognitionEnabled) {
            offlineImageRecognition(recognitionState.imageClassifier!!,storeNumber)
        } else {
            val appContext = SubWayApplication.getAppContext()
            onlineImageRecognition(appContext,storeNumber)
        }
    }
}
