/*
 * Covers LoginUseCase's terminal operations against the seeded local server: terminal lookup,
 * portal login, location switching, token renewal, refused logins, registration and account-code
 * checks. onTerminal sets the serial the device reports before each call. The seed decides the
 * outcomes: TERMINAL-1 is registered at location 1001, TERMINAL-2 has no location, and UNKNOWN-9
 * is not registered.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.utils.Dependencies
import kotlinx.coroutines.runBlocking
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

/** The terminal jobs of the shared core against the local server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private lateinit var server: MakerServer

    @Before
    fun setUp() {
        // Gives each test a fresh server, and also resets the token and the database.
        server = startPortalServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for the terminal-info callback and casts the result to Success, so a failed lookup
     * throws instead of returning.
     */
    private fun terminalInfo() = (await { LoginUseCase.getTerminalInfo(it) } as ApiResult.Success).obj

    private fun login(serial: String) = await<ApiResult<*, String>> { LoginUseCase.login(serial, it) }

    @Test
    fun terminalInfoTellsRegisteredUnknownAndUnplacedTerminals() {
        onTerminal("TERMINAL-1")
        // A registered lookup also stores the location and whether portal login is required in
        // NomeMpSettings. A lookup for a terminal with no location clears the stored location.
        assertEquals(TerminalInfoResponse.TerminalRegistered, terminalInfo())
        assertEquals("1001", NomeMpSettings.locationId)
        assertEquals(false, NomeMpSettings.nomeLoginRequired)

        onTerminal("UNKNOWN-9")
        assertTrue(terminalInfo() is TerminalInfoResponse.TerminalNotRegistered)
        onTerminal("TERMINAL-2")
        assertTrue(terminalInfo() is TerminalInfoResponse.TerminalNoLocation)
        assertEquals(null, NomeMpSettings.locationId)
    }

    @Test
    fun loginEntersLoginModeAndSwitchesLocationOfItsAccountOnly() {
        onTerminal("TERMINAL-1")
        // Login switches the app into login mode. Switching to 1002 succeeds and a later lookup
        // reports it, while 4040 is refused as outside the account.
        assertTrue(login("TERMINAL-1") is ApiResult.Success)
        assertTrue(Dependencies.isNomeLoginMode.value)

        assertEquals(ApiResult.Success(Unit), runBlocking { LoginUseCase.switchLocation("1002") })
        terminalInfo()
        assertEquals("1002", NomeMpSettings.locationId)
        assertEquals(ApiResult.Failure("Error Switching Location"), runBlocking { LoginUseCase.switchLocation("4040") })
    }

    @Test
    fun expiredPortalTokenIsRenewedByTheRefreshToken() {
        onTerminal("TERMINAL-1")
        // A token lifetime of 0 makes the login token expire at once. Restoring 3600 lets the
        // switch renew it through the refresh token, so the stored token differs afterward.
        server.data().addProperty("tokenLifetimeSeconds", 0)
        login("TERMINAL-1")
        val expired = Dependencies.authorizationParams.nomeToken
        server.data().addProperty("tokenLifetimeSeconds", 3600)
        assertEquals(ApiResult.Success(Unit), runBlocking { LoginUseCase.switchLocation("1002") })
        assertTrue(Dependencies.authorizationParams.nomeToken != expired)
    }

    @Test
    fun refusedLoginsGiveTheirReasons() {
        onTerminal("TERMINAL-2")
        assertEquals(ApiResult.Failure("User has no terminal access."), login("TERMINAL-2"))
        onTerminal("UNKNOWN-9")
        assertEquals(ApiResult.Failure("Invalid Credentials."), login("UNKNOWN-9"))
    }

    @Test
    fun registeredDeviceCanLogInAndUnregister() {
        onTerminal("NEW-1")
        // Only the last argument varies between attempts: "0000" is refused and "5678" accepted,
        // after which a lookup reports the terminal as registered.
        val register = { code: String -> await<ApiResult<Unit, String>> { LoginUseCase.registerDevice("NEW-1", "4711", "1002", code, it) } }
        assertTrue(register("0000") is ApiResult.Failure)
        assertEquals(ApiResult.Success(Unit), register("5678"))
        assertEquals(TerminalInfoResponse.TerminalRegistered, terminalInfo())

        assertTrue(login("NEW-1") is ApiResult.Success)
        // Unregistering makes the terminal unknown again, and a second attempt fails with the
        // given message.
        assertEquals(ApiResult.Success(Unit), runBlocking { LoginUseCase.unregisterDevice() })
        assertTrue(terminalInfo() is TerminalInfoResponse.TerminalNotRegistered)
        assertEquals(ApiResult.Failure("Failed to unregister your device"), runBlocking { LoginUseCase.unregisterDevice() })
    }

    @Test
    fun accountCodeIsVerified() {
        onTerminal("NEW-1")
        // The seed knows 4711 but not 0000. Only the prefix of the failure message is checked.
        val known = await<ApiResult<*, String>> { LoginUseCase.verifyAccountCode("4711", it) }
        assertTrue(known is ApiResult.Success)
        val unknown = await<ApiResult<*, String>> { LoginUseCase.verifyAccountCode("0000", it) }
        assertTrue((unknown as ApiResult.Failure).error.startsWith("The account code did not match"))
    }
}
