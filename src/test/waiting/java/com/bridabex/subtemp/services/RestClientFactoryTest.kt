package com.bridabex.subtemp.services

import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Preferences
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class RestClientFactoryTest {
    private lateinit var server: MakerServer

    @Before
    fun startServer() {
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        Preferences.zyToken = ""
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun unwrapsTheStatusResultEnvelopeOfStoreEquipments() {
        val signIn = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet()
        Preferences.zyToken = signIn.token
        val equipments = RestClientFactory.temperatureConfigServicesClient().ztItems("1001").blockingGet()
        assertEquals("Walk-in cooler", equipments.getAsJsonArray("ztItems")[0].asJsonObject["name"].asString)
    }
}
