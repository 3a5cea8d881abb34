/*
 * Runs ContainerUseCase against the seeded local server after a portal login as TERMINAL-1. In
 * that mode, adding a container whose name the portal already has fails with the server's message.
 * A successful add is stored locally, so loading the ingredient's containers returns only the new
 * one.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class ContainerUseCaseTest {
    /**
     * Started when the test instance is built, which JUnit does once per test method, so each test
     * gets its own server. stop() shuts it down and removes the database data.
     */
    private val server = startPortalServer()

    @After
    fun stop() {
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun inLoginModeAContainerWhoseNameThePortalHasIsNotAdded() = runBlocking {
        onTerminal("TERMINAL-1")
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        val lettuce = EntityId("lettuce", "1001")

        assertEquals(ApiResult.Failure("A container with the same name already exists"), ContainerUseCase.addContainer("1001", "tub", lettuce))
        val added = ContainerUseCase.addContainer("1001", "Bowl", lettuce)

        assertEquals(listOf((added as ApiResult.Success).obj.key), ContainerUseCase.loadContainersForIngredient(lettuce).map { it.key })
    }
}
