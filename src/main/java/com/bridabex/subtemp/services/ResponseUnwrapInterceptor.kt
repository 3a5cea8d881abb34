package com.bridabex.subtemp.services

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Unwraps the "result" or "results" payload of successful responses into the response body,
 * leaving all other responses with their original body content.
 */
class ResponseUnwrapInterceptor : Interceptor {
    /**
     * string() consumes the original body, so every return path has to attach a new body built
     * from responseBody. A null body becomes "".
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Proceed the request and get the original response
        val originalResponse = chain.proceed(chain.request())

        // Read the original response body
        val responseBody = originalResponse.body?.string() ?: ""

        try {
            // Check if the response is successful
            if (originalResponse.code == 200) {
                // This throws for arrays or non-JSON bodies, and those are passed on unchanged
                // through the catch.
                val json = JSONObject(responseBody)

                // Check for "status": "success" or "succeeded"
                val status = json.optString("status", "failure")
                // A missing status defaults to "failure", so the response is not unwrapped.
                if (status == "success" || status == "succeeded") {

                    // Unwrap the "result" or "results" key nested inside.
                    // Fall back to an empty object or array when no payload can be read.
                    val resultString = when {
                        // "result" tries an object first and "results" tries an array first. A
                        // null or scalar payload becomes {} or [] respectively.
                        json.has("result") ->
                            json.optJSONObject("result")?.toString()
                                    ?: json.optJSONArray("result")?.toString()
                                    ?: JSONObject().toString()

                        json.has("results") ->
                            json.optJSONArray("results")?.toString()
                                    ?: json.optJSONObject("results")?.toString()
                                    ?: JSONArray().toString()

                        else -> JSONObject().toString()
                    }

                    // Build a new response body with the unwrapped result
                    val newResponseBody = resultString.toResponseBody(originalResponse.body?.contentType())

                    return originalResponse.newBuilder()
                            .body(newResponseBody)
                            .build()
                }
            }
        } catch (e: JSONException) {
            // The body is not a JSON object, so it is passed along unmodified.
            e.printStackTrace()
        }

        // Return the original body content if unwrapping isn't needed/possible
        val newResponseBody = responseBody.toResponseBody(originalResponse.body?.contentType())
        // Non-200 codes, statuses other than success, and unparsable bodies keep their text.
        return originalResponse.newBuilder()
                .body(newResponseBody)
                .build()
    }
}
