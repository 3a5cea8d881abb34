/*
 * A data class wrapping one neural network path string, compared by value.
 */
package com.bridabex.subtemp.recognition

data class LatestNeuralNetworkPathResponse(val neuralNetworkPath: String)
