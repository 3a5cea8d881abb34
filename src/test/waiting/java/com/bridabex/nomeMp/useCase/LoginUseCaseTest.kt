package com.bridabex.nomeMp.useCase

import android.os.Looper
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.utils.system.SerialNumberProvider
import java.nio.file.Paths
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private val server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)

    @After
    fun stop() = server.stop()

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    private fun terminal(serial: String) {
        Dependencies.serialNumberProvider = object : SerialNumberProvider { override fun getSerialNumber() = serial }
    }

    @Test
    fun terminalStatusThenPasswordlessLoginSetsLoginModeAndToken() {
        platformContext = RuntimeEnvironment.getApplication()
        ServerEnvironments.localPort = server.port()
        terminal("TERMINAL-2")
        assertEquals(ApiResult.Success(TerminalInfoResponse.TerminalNoLocation("Invalid location code provided.")),
            await(LoginUseCase::getTerminalInfo))

        terminal("TERMINAL-1")
        assertEquals(ApiResult.Success(TerminalInfoResponse.TerminalRegistered), await(LoginUseCase::getTerminalInfo))
        assertEquals("1001", NomeMpSettings.locationId)
        assertEquals(false, NomeMpSettings.nomeLoginRequired)

        val login = await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        assertTrue(login is ApiResult.Success)
        assertTrue(Dependencies.isNomeLoginMode.value)
        assertTrue(Dependencies.authorizationParams.nomeToken != null)
    }
}
