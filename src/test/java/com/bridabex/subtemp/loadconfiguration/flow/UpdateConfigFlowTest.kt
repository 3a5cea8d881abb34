package com.bridabex.subtemp.loadconfiguration.flow

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.UpdateConfigurationCompleted
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startLoggedInRootFlow
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startSync
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.updateConfigCompletedPublishSubject
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Preferences
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import result.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UpdateConfigFlowTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var server: MakerServer

    @Before
    fun signedIn() {
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        platformContext = app
        // a registered terminal (seed.json) signed in to the portal, as the shared core's config sync needs
        shadowOf(app as android.app.Application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        onTerminal("TERMINAL-1")
        Dependencies.authorizationParams.nomeToken = null
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        Preferences.isNomeLoginMode = false
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
    }

    @After
    fun tearDown() {
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun updatingTheRestaurantConfigurationWritesTheStoresProgramsAndTimeIntervals() {
        val store = StoreManager.createStoreWithNumber("1001")
        StoreManager.assignCurrentStoreWithStore(app, store)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rootFlow = activity.startLoggedInRootFlow()
        var outcome: UpdateConfigurationCompleted? = null
        val results = updateConfigCompletedPublishSubject.subscribe { outcome = it }

        startSync(true, false)
        val deadline = System.currentTimeMillis() + 20_000
        while (outcome == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        results.dispose()
        rootFlow.dispose()

        assertEquals(UpdateConfigurationCompleted(true), outcome)
        val realm = RealmService.getmRealm()
        assertEquals(setOf("ColdHolding", "HotHolding"),
            realm.where(MeasurementProgram::class.java).equalTo("storeId", store.id).findAll().map { it.type }.toSet())
        assertEquals(listOf("morning", "evening"),
            realm.where(TimeSchedule::class.java).equalTo("store.id", store.id).findFirst()!!.timeIntervals.map { it.key })
    }
}
