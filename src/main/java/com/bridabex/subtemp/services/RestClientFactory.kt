package com.bridabex.subtemp.services

import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.gotemp360.services.SensorsService
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.loadconfiguration.core.loaders.RangesConfigServices
import com.bridabex.subtemp.loadconfiguration.core.loaders.SheetsServices
import com.bridabex.subtemp.services.common.CommonServices
import com.bridabex.subtemp.services.license.LicenseAgreementService
import com.bridabex.subtemp.services.scheduled.ScheduledCallServices
import com.bridabex.subtemp.services.temperatures.TemperatureConfigService
import com.bridabex.subtemp.services.timers.TimersService
import com.bridabex.subtemp.sync.TemperatureServices
import com.bridabex.subtemp.utilities.Preferences
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the Retrofit services of the server named by the app's environment setting. Calls fail
 * fast when offline; except file downloads, they carry the session token unless they set it
 * themselves, and reach the services with {status, result} envelopes removed.
 */
object RestClientFactory {
    private const val TOKEN_HEADER = "BasicAuthentication"

    /** Files are fetched as they are: no token, no unwrapping of their bytes. */
    private val fileClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(ConnectivityCheckInterceptor()).build()
    }

    private val httpClient: OkHttpClient by lazy {
        fileClient.newBuilder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val token = Preferences.zyToken
                chain.proceed(
                    if (request.header(TOKEN_HEADER) != null || token.isEmpty()) request
                    else request.newBuilder().header(TOKEN_HEADER, token).build()
                )
            })
            .addInterceptor(ResponseUnwrapInterceptor())
            .build()
    }

    /** Dates go out as ISO 8601; replies' ISO dates are read with or without milliseconds. */
    private val gson by lazy { GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        .registerTypeAdapter(Temperature::class.java, TemperatureDeserializer()).create() }

    private fun baseUrl(): String = ServerEnvironments.environment(Preferences.environment).baseUrl

    private inline fun <reified T> create(client: OkHttpClient = httpClient): T = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(QueryConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(T::class.java)

    fun commonServicesClient(): CommonServices = create()

    fun licenseAgreementService(): LicenseAgreementService = create()

    fun settingsService(): SettingsService = create()

    fun temperatureService(): TemperatureServices = TemperatureServices(create(), gson)

    fun temperatureConfigServicesClient(): TemperatureConfigService = create()

    fun neuralNetworkRecognitionServicesClient(): NeuralNetworkRecognitionServices = create()

    fun downloadFileService(): DownloadFileService = create(fileClient)

    fun scheduledCallServices(): ScheduledCallServices = create()

    fun timersService(): TimersService = create()

    fun sensorsService(): SensorsService = create()

    fun notificationServices(): NotificationServices = create()

    fun sheetsServicesClient(): SheetsServices = create()

    fun rangesConfigServicesClient(): RangesConfigServices = create()

    /**
     * Where the server keeps a tenant's logo file.
     */
    fun tenantLogoUrl(fileName: String): String = baseUrl() + "files/" + fileName
}
