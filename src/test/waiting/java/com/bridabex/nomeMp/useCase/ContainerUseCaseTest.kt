package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.utils.system.SerialNumberProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class ContainerUseCaseTest {
    private val portal = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        portal.stop(0)
        Dependencies.isNomeLoginMode.value = false
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun inLoginModeAContainerThePortalFindsInConflictIsNotAdded() = runBlocking {
        platformContext = RuntimeEnvironment.getApplication()
        Dependencies.serialNumberProvider = object : SerialNumberProvider { override fun getSerialNumber() = "SN1" }
        // The portal accepts a container unless its name is already taken.
        portal.createContext("/api/v1.0/ingredientinfo") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val key = Regex("\"key\":\"([^\"]+)\"").find(body)!!.groupValues[1]
            val item = """{"key":"$key","itemKey":"I1","name":"x"}"""
            val lists = if (body.contains("\"name\":\"Tray\"")) "\"conflictedItems\":[$item]" else "\"addedItems\":[$item]"
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use {
                it.write("""{"results":{$lists},"message":"","status":"succeeded","statusCode":200,"errorCode":0}""".toByteArray())
            }
        }
        portal.start()
        ServerEnvironments.localPort = portal.address.port
        Dependencies.isNomeLoginMode.value = true
        val ingredient = EntityId("I1", "7")

        assertEquals(ApiResult.Failure("A container with the same name already exists"), ContainerUseCase.addContainer("7", "Tray", ingredient))
        val added = ContainerUseCase.addContainer("7", "Pan", ingredient)

        assertEquals(listOf("Pan"), ContainerUseCase.loadContainersForIngredient(ingredient).map { it.name })
        assertEquals((added as ApiResult.Success).obj.key, ContainerUseCase.loadContainersForIngredient(ingredient).single().key)
    }
}
