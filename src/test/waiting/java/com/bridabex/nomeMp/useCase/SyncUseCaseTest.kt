package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.data.NomeMpSharedSettings
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.utils.system.SerialNumberProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class SyncUseCaseTest {
    private val portal = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val requests = mutableListOf<String>()

    private val settings = """{"status":"succeeded","results":{
        "timeIntervals":[{"key":"lunch","startTime":"11:00:00","endTime":"14:00:00","title":"Lunch","order":1,
          "shortTitle":"L","isEnabled":true,"enabledDays":"1,2"}],
        "checklists":[{"key":"CL","name":"Opening","groupingMethod":"NoGrouping","recurrence":"Daily","createdDate":"2024-01-01T00:00:00"}],
        "sharedSettings":[{"key":"s1","storeNumber":"7","name":"enforcePins","value":"true",
          "createdDate":"2024-01-01T00:00:00","updatedDate":"2024-01-01T00:00:00"}]}}"""
    private val templates = """{"status":"succeeded","message":"","statusCode":200,"errorCode":0,"results":{
        "tasks":[{"key":"T1","name":"Fridge","type":"Regular","checklistKey":"CL","workflowKey":"WF",
          "minRequiredIngredientCount":null,"isRequired":true}],
        "taskRecurrences":[{"key":"R1","taskKey":"T1","cronExpression":"0 0 0 ? * MON","timeIntervalKeys":["lunch"]}],
        "workflows":[{"key":"WF","name":"Check"}]}}"""

    @After
    fun stop() {
        portal.stop(0)
        DatabaseConfig.removeDataAndCloseDriver()
    }

    @Test
    fun configSyncStoresSettingsAndTemplatesAndAsksOnlyForChangesSinceItsETag() = runBlocking {
        platformContext = RuntimeEnvironment.getApplication()
        Dependencies.serialNumberProvider = object : SerialNumberProvider { override fun getSerialNumber() = "SN1" }
        listOf("querysetting" to settings, "querytemp" to templates).forEach { (path, reply) ->
            portal.createContext("/api/v2.0/sync/$path") { exchange ->
                requests += "$path " + exchange.requestBody.readBytes().decodeToString()
                exchange.responseHeaders.add("ETag", "$path-tag")
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, 0)
                exchange.responseBody.use { it.write(reply.toByteArray()) }
            }
        }
        portal.createContext("/api/v1.0/sync/successsync") { exchange ->
            requests += "successsync " + exchange.requestHeaders.getFirst("failedToSync")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        portal.start()
        ServerEnvironments.localPort = portal.address.port
        val results = mutableListOf<ApiResult<Boolean, String>>()

        sync("7", true) { results += it }
        sync("7", false) { results += it }

        assertEquals(listOf(ApiResult.Success(true), ApiResult.Success(true)), results)
        assertEquals("querysetting-tag", NomeMpSettings.getPortalQuerySettingsSyncEtag("7"))
        assertTrue(requests[3], requests[3].contains("\"epochDate\":\"querysetting-tag\""))
        assertTrue(requests[4], requests[4].contains("\"epochDate\":\"querytemp-tag\""))
        assertEquals("successsync false", requests[2])
        assertEquals(listOf(1, 2), TempingSessionsUseCase.getTempSessionsDays("7").filter { it.isEnabled }.map { it.dayOfWeek })
        assertTrue(NomeMpSharedSettings("7").enforcePins)
        val weekly = TaskUseCase.loadTaskMetas("7", setOf("T1")).single()
        assertEquals(listOf("lunch"), database.taskMetaRecurrenceQueries
            .tempSessionsForSchedules(listOf(EntityId("R1", "7"))).executeAsList().map { it.key })
        assertEquals("Fridge", weekly.name)
    }
}
