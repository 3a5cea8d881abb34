package com.bridabex.subtemp.services

import com.bridabex.subtemp.recognition.LatestNeuralNetworkPathResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NeuralNetworkRecognitionServices {

    /**
     * An empty path means no network is available for the store's tenant.
     */
    @GET("SubtempService/Store/{storeNumber}/NeuralNetwork/Latest")
    fun loadPathOfLatestNeuralNetwork(
        @Path("storeNumber") storeNumber: String,
        @Query("isSubway") isSubway: Boolean
    ): Single<LatestNeuralNetworkPathResponse>
}
