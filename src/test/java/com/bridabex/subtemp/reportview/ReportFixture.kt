/*
 * Builds report test data in a Realm that is new for each fixture. The constructor creates store 1
 * and a measurement program. reportTable attaches a templated report table to that program. dayLog
 * builds a day log holding one measurement log, with one entry, session and set of actions per
 * item. Every write runs inside service.update, and lateinitUpdate carries the block's value out
 * of it. dayLog may be called many times on one fixture, since each call creates new objects under
 * random UUID keys.
 */
package com.bridabex.subtemp.reportview

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionType
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.ReportTable
import com.bridabex.subtemp.realm.pojos.Store
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import java.util.UUID

/** A reading: its value in °C, whether it was in range, and the title of the action that took it. */
data class Reading(val celsius: Float, val inRange: Boolean, val title: String)

/** A store (1001, "Main Street") with a cold-holding workflow, in a fresh in-memory Realm. */
class ReportFixture {
    val service: RealmService = RealmService.getInstance()
    /**
     * Assigned inside init's update block, hence lateinit.
     */
    lateinit var store: Store
    lateinit var program: MeasurementProgram

    init {
        setupApplicationDependencies(ApplicationProvider.getApplicationContext())
        Realm.init(ApplicationProvider.getApplicationContext())
        // A random name makes each fixture open its own empty database.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        service.update {
            // Primary key 1 is the storeId that the program and the report table carry.
            store = service.createObject(Store::class.java, 1).apply { number = "1001"; displayName = "Main Street" }
            program = service.createObject(MeasurementProgram::class.java, "cold").apply { key = "ColdHolding"; storeId = 1 }
        }
    }

    /** Makes [program]'s entries part of a report table of the store. */
    fun reportTable(template: String): ReportTable = lateinitUpdate {
        service.createObject(ReportTable::class.java, "table").apply {
            key = "cold"; name = "Cold"; storeId = 1; headerTitle = "Cold Holding"; dailyReportTypeString = "custom"
            this.template = template; categoryTitleDisplay = "Vertical"
        }.also { program.reportTables.add(it) }
    }

    /** A day log of [day] with one entry per item, each with one session of its readings. */
    fun dayLog(day: Date, items: Map<String, List<Reading>>): DayLog = lateinitUpdate {
        val log = service.createObject(MeasurementLog::class.java, UUID.randomUUID().toString())
        items.forEach { (item, readings) ->
            val session = service.createObject(MeasurementSession::class.java, UUID.randomUUID().toString())
            readings.forEachIndexed { index, reading ->
                session.actions.add(service.createObject(Action::class.java, UUID.randomUUID().toString()).apply {
                    actionNode = node(reading.title)
                    floatValue = reading.celsius
                    preComputedIsInRange = reading.inRange
                    order = index
                    // Readings are an hour apart, starting 8 hours after day's value. For Soup,
                    // the first reading is at day + 8 h with order 0 and the reheat at day + 9 h
                    // with order 1.
                    date = Date(day.time + 3_600_000L * (index + 8))
                    userName = "Dana"
                })
            }
            // One entry per item, holding its one session. itemKey and itemName are both the
            // item's name, and every entry points at the fixture's program.
            log.measurementLogEntries.add(service.createObject(MeasurementLogEntry::class.java, UUID.randomUUID().toString()).apply {
                itemKey = item; itemName = item; containerName = ""; itemCategory = "Cold"
                measurementProgram = program; taskMetaKey = "task"
                setRequired(true); setMultipleOccurrences(false)
                measurementSessions.add(session)
            })
        }
        // The day log links the fixture's store to the single measurement log that holds all the
        // entries.
        service.createObject(DayLog::class.java, UUID.randomUUID().toString()).apply {
            store = this@ReportFixture.store
            this.day = day
            measurementLogs.add(log)
        }
    }

    /**
     * Each reading gets its own action node and action type, both keyed or titled with the
     * reading's title.
     */
    private fun node(title: String): ActionNode =
        service.createObject(ActionNode::class.java, UUID.randomUUID().toString()).apply {
            key = title
            variableName = title
            resultVariableString = "Temperature"
            representsWorkFlowVariable = true
            actionType = service.createObject(ActionType::class.java, UUID.randomUUID().toString()).apply { this.title = title }
        }

    /**
     * Captures the block's value in a local, since it is produced inside service.update, and
     * returns it afterwards. The cast from T? to T is unchecked, so if update never ran the block,
     * null would come back typed as T.
     */
    private fun <T> lateinitUpdate(block: () -> T): T {
        var result: T? = null
        service.update { result = block() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
