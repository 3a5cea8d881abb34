/*
 * Builds the shared database once, on the first call, from a platform SQL driver, the schema and
 * one column adapter set per table; later calls return that same instance. The driver and the
 * instance are kept together so that removeDataAndCloseDriver can close the driver, forget both
 * and delete the file. After that, the next database() call opens a new, empty database. Both
 * methods are synchronized on the object, so opening and removal never overlap.
 */
package com.bridabex.nomeMp.db

import com.bridabex.delightUtils.EntityIdAdapter
import com.bridabex.delightUtils.platformSqlDriver
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.TempSharedDatabase
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethodAdapter
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.InstantAdapter
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.SectionTaskMeta
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.data.SharedSetting
import com.bridabex.nomeMp.data.StepInputMethod
import com.bridabex.nomeMp.data.StringListAdapter
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentType
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredient
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TaskTypeAdapter
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.data.WorkflowStep
import com.bridabex.nomeMp.data.WorkflowTransition
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver

/**
 * Opens the shared core's database on first use, and closes and deletes it on demand.
 */
object DatabaseConfig {
    /**
     * The same name is used to open the driver and to delete the file, so a change here changes
     * both.
     */
    private const val NAME = "TempShared.db"
    private var driver: SqlDriver? = null
    /**
     * Null until the first database() call and again after removal; only database() sets it.
     */
    private var instance: TempSharedDatabase? = null

    /**
     * Synchronized so that two threads on first use cannot each open a driver and build a
     * database.
     */
    @Synchronized
    fun database(): TempSharedDatabase = instance ?: platformSqlDriver(NAME, TempSharedDatabase.Schema).let {
        // Kept so that removeDataAndCloseDriver can close it later.
        driver = it
        val id = EntityIdAdapter
        // Arguments are positional: the tables go alphabetically, and each Adapter's arguments
        // follow its declared parameters. Every EntityId column shares EntityIdAdapter, Instant
        // columns use InstantAdapter, and EnumColumnAdapter stores enums by name.
        TempSharedDatabase(
            it,
            Category.Adapter(id),
            Checklist.Adapter(id, ChecklistGroupingMethodAdapter, EnumColumnAdapter<ChecklistRecurrence>(), InstantAdapter, InstantAdapter),
            Container.Adapter(id, id, InstantAdapter),
            Equipment.Adapter(id, id),
            EquipmentType.Adapter(id),
            Ingredient.Adapter(id, id, id),
            InputType.Adapter(id),
            RecognitionLabel.Adapter(id),
            Section.Adapter(id, id),
            SectionTaskMeta.Adapter(id, id),
            Sensor.Adapter(id, EnumColumnAdapter<SensorType>(), InstantAdapter, id),
            SharedSetting.Adapter(InstantAdapter, InstantAdapter),
            TaskMeta.Adapter(id, TaskTypeAdapter, id, id, StringListAdapter),
            TaskMetaAssignedEquipmentType.Adapter(id, id),
            TaskMetaAssignedIngredient.Adapter(id, id),
            TaskMetaRecurrence.Adapter(id, id),
            TaskMetaRecurrenceSession.Adapter(id, id),
            TempSession.Adapter(id),
            TempSessionDays.Adapter(id),
            Workflow.Adapter(id, id),
            WorkflowStep.Adapter(id, id, EnumColumnAdapter<StepInputMethod>()),
            WorkflowTransition.Adapter(id, id, id, id),
        ).also { db -> instance = db }
    }

    /** Closes the database and deletes its file; the next use starts from an empty database. */
    @Synchronized
    fun removeDataAndCloseDriver() {
        // The driver is closed before the file is deleted; when database() was never called, the
        // driver is null and only the delete runs.
        driver?.close()
        driver = null
        instance = null
        platformContext.deleteDatabase(NAME)
    }
}

/**
 * Same as the database property: opens the database on first use and returns the shared instance.
 */
fun getDatabase(): TempSharedDatabase = DatabaseConfig.database()
