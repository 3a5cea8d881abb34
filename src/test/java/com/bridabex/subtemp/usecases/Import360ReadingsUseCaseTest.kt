/*
 * Starts a MakerServer from a seed file on a free port and points the app's LOCAL environment at
 * it, signing in before each check. The first test builds a freezer container, a monitoring device
 * tied to it and to the store, and an entry that names the container by key. It then runs
 * import360Readings and waits for its first emission. The second test calls the sensors service
 * directly and checks that a reading request returns only the asked sensor's measurements.
 */
package com.bridabex.subtemp.usecases

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.Container
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MonitoringDevice
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.Preferences
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.util.UUID

/** A 360 sensor's latest reading, from the server stand-in, taken into the entry of the container it watches. */
@RunWith(RobolectricTestRunner::class)
class Import360ReadingsUseCaseTest {
    private val service = RealmService.getInstance()
    /**
     * Port 0 lets the server pick any free port, which port() reads back. JUnit makes a new test
     * instance for each test, so each test gets its own server.
     */
    private val server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)

    /**
     * Stops the server after every test, including a failing one.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun theWatchedContainersEntryGetsTheSensorsLatestTemperature() {
        // The port and environment are set before the REST client is built for the sign-in.
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        // Clears any token kept from earlier before the sign-in request is made.
        Preferences.zyToken = ""
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1002", "5678", null, null)).blockingGet().token
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber("1002")
        // The program and container are created with the primary keys p1 and c1.
        val program = service.createObject(MeasurementProgram::class.java, "p1")
        val measure = service.createObject(ActionNode::class.java)
        val cold = service.createObject(ActionBranch::class.java)
        val freezer = service.createObject(Container::class.java, "c1")
        val device = service.createObject(MonitoringDevice::class.java, "00-11-22-33-44-55-66-77")
        val mle = service.createObject(MeasurementLogEntry::class.java)
        val dayLog = service.createObject(DayLog::class.java)
        service.update { _ ->
            program.storeId = store.id
            measure.workflow = program; measure.resultVariableString = "Temperature"; measure.isRepresentsWorkFlowVariable = true
            // The in-range window runs from -30 to -15. The seeded -17.9 reading falls inside it,
            // which is why the action is expected to be in range.
            cold.min = -30f; cold.max = -15f; cold.inRange = true; measure.branches.add(cold)
            program.rootActionNode = measure
            // The entry below names the container by the key freezer, and the device is tied to
            // that container and to the entry's store.
            freezer.key = "freezer"; device.container = freezer; device.store = store
            mle.measurementProgram = program; mle.containerKey = "freezer"
            dayLog.store = store; mle.setDayLog(dayLog, false)
        }

        // test() subscribes a TestObserver that records emissions as they arrive, and these arrive
        // asynchronously.
        val result = Import360ReadingsUseCase.import360Readings(mle, null).test()
        // Tries up to 100 rounds of 20 ms, about two seconds in all. Each round idles the main
        // looper so posted results are delivered, and no round waits once a value is in.
        repeat(100) { if (result.valueCount() == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        // single() fails if the import emitted more than once, and the result must list this entry
        // as its only success.
        assertEquals(listOf(mle.id), result.values().single().succeededMles().map { it.mle.id })
        val action = mle.lastMeasurementSession!!.firstAction
        // Float readings are compared within 0.01.
        assertEquals(-17.9f, action.floatValue!!, 0.01f)
        assertEquals(Constants.MeasurementMethod.SUBTEMP360, action.method)
        assertTrue(action.isInRange && action.isSensorLinked == true)
    }

    /** The readings screen asks by the unit's sensor (its iotId): a unit with none sends no key and gets no readings. */
    @Test
    fun aUnitsReadingsAreThoseOfItsSensorOnly() {
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1002", "5678", null, null)).blockingGet().token
        // Asks for store 1002's readings over a fixed window, with a nullable sensor key.
        val readings = { key: String? ->
            RestClientFactory.sensorsService().equipmentReadings("1002", key, "2026-01-01T00:00:00Z", "2027-01-01T00:00:00Z").blockingGet()
        }
        assertEquals(listOf("00-11-22-33-44-55-66-77"), readings("00-11-22-33-44-55-66-77").temperatureMeasurements.map { it.sensorMacAddress })
        // A request without a key returns an empty list rather than an error.
        assertTrue(readings(null).temperatureMeasurements.isEmpty())
    }
}
