/*
 * Assembles a SQL database object from a SqlDriver and twenty-two per-table adapters, and defines
 * the schema that lays out its twenty-three tables. Callers reach the schema and a new instance
 * through two extension members on the TempSharedDatabase class reference, and newInstance
 * forwards its arguments straight into TempSharedDatabaseImpl. That class takes transaction
 * handling from TransacterImpl over the same driver and builds its query groups, each handed this
 * instance and the driver. liveQueries concatenates the query lists of every group, but takes
 * three named lists from the workflow group instead of a single queries list.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.nomeMp.TempSharedDatabase
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.SectionTaskMeta
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SharedSetting
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentType
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredient
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.data.WorkflowStep
import com.bridabex.nomeMp.data.WorkflowTransition

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * Lets callers reach Schema as TempSharedDatabase::class.schema without naming the internal
 * implementation class; the getter returns the same singleton object on every call.
 */
internal val KClass<TempSharedDatabase>.schema: SqlDriver.Schema
  get() = TempSharedDatabaseImpl.Schema

/**
 * Reached as TempSharedDatabase::class.newInstance(...), it passes every argument positionally in
 * constructor order. Each adapter parameter has a distinct type, so swapping two of them here or
 * in the constructor fails to compile rather than wiring an adapter to the wrong table. The
 * reportTheme table has no adapter here.
 */
internal fun KClass<TempSharedDatabase>.newInstance(
  driver: SqlDriver,
  categoryAdapter: Category.Adapter,
  checklistAdapter: Checklist.Adapter,
  containerAdapter: Container.Adapter,
  equipmentAdapter: Equipment.Adapter,
  equipmentTypeAdapter: EquipmentType.Adapter,
  ingredientAdapter: Ingredient.Adapter,
  inputTypeAdapter: InputType.Adapter,
  recognitionLabelAdapter: RecognitionLabel.Adapter,
  sectionAdapter: Section.Adapter,
  sectionTaskMetaAdapter: SectionTaskMeta.Adapter,
  sensorAdapter: Sensor.Adapter,
  sharedSettingAdapter: SharedSetting.Adapter,
  taskMetaAdapter: TaskMeta.Adapter,
  taskMetaAssignedEquipmentTypeAdapter: TaskMetaAssignedEquipmentType.Adapter,
  taskMetaAssignedIngredientAdapter: TaskMetaAssignedIngredient.Adapter,
  taskMetaRecurrenceAdapter: TaskMetaRecurrence.Adapter,
  taskMetaRecurrenceSessionAdapter: TaskMetaRecurrenceSession.Adapter,
  tempSessionAdapter: TempSession.Adapter,
  tempSessionDaysAdapter: TempSessionDays.Adapter,
  workflowAdapter: Workflow.Adapter,
  workflowStepAdapter: WorkflowStep.Adapter,
  workflowTransitionAdapter: WorkflowTransition.Adapter,
): TempSharedDatabase = TempSharedDatabaseImpl(driver, categoryAdapter, checklistAdapter,
    containerAdapter, equipmentAdapter, equipmentTypeAdapter, ingredientAdapter, inputTypeAdapter,
    recognitionLabelAdapter, sectionAdapter, sectionTaskMetaAdapter, sensorAdapter,
    sharedSettingAdapter, taskMetaAdapter, taskMetaAssignedEquipmentTypeAdapter,
    taskMetaAssignedIngredientAdapter, taskMetaRecurrenceAdapter,
    taskMetaRecurrenceSessionAdapter, tempSessionAdapter, tempSessionDaysAdapter, workflowAdapter,
    workflowStepAdapter, workflowTransitionAdapter)

/**
 * TransacterImpl supplies transaction support over the given driver, and the query-group
 * properties of the interface are overridden below. The driver is a plain constructor parameter,
 * used only by the superclass call and the property initializers, while each adapter is kept as an
 * internal property that can be read through this instance anywhere in the module.
 */
internal class TempSharedDatabaseImpl(
  driver: SqlDriver,
  internal val categoryAdapter: Category.Adapter,
  internal val checklistAdapter: Checklist.Adapter,
  internal val containerAdapter: Container.Adapter,
  internal val equipmentAdapter: Equipment.Adapter,
  internal val equipmentTypeAdapter: EquipmentType.Adapter,
  internal val ingredientAdapter: Ingredient.Adapter,
  internal val inputTypeAdapter: InputType.Adapter,
  internal val recognitionLabelAdapter: RecognitionLabel.Adapter,
  internal val sectionAdapter: Section.Adapter,
  internal val sectionTaskMetaAdapter: SectionTaskMeta.Adapter,
  internal val sensorAdapter: Sensor.Adapter,
  internal val sharedSettingAdapter: SharedSetting.Adapter,
  internal val taskMetaAdapter: TaskMeta.Adapter,
  internal val taskMetaAssignedEquipmentTypeAdapter: TaskMetaAssignedEquipmentType.Adapter,
  internal val taskMetaAssignedIngredientAdapter: TaskMetaAssignedIngredient.Adapter,
  internal val taskMetaRecurrenceAdapter: TaskMetaRecurrence.Adapter,
  internal val taskMetaRecurrenceSessionAdapter: TaskMetaRecurrenceSession.Adapter,
  internal val tempSessionAdapter: TempSession.Adapter,
  internal val tempSessionDaysAdapter: TempSessionDays.Adapter,
  internal val workflowAdapter: Workflow.Adapter,
  internal val workflowStepAdapter: WorkflowStep.Adapter,
  internal val workflowTransitionAdapter: WorkflowTransition.Adapter,
) : TransacterImpl(driver), TempSharedDatabase {
  // Query groups are built in declaration order while the constructor runs. Constructor-parameter
  // properties such as the adapters are already assigned at that point, but a group declared
  // further down is still null. A group must therefore not reach a later sibling during its own
  // construction: categoryQueries reading workflowQueries there would get null.
  override val categoryQueries: CategoryQueriesImpl = CategoryQueriesImpl(this, driver)

  override val checklistQueries: ChecklistQueriesImpl = ChecklistQueriesImpl(this, driver)

  override val containerQueries: ContainerQueriesImpl = ContainerQueriesImpl(this, driver)

  override val equipmentQueries: EquipmentQueriesImpl = EquipmentQueriesImpl(this, driver)

  override val equipmentTypeQueries: EquipmentTypeQueriesImpl = EquipmentTypeQueriesImpl(this, driver)

  // No equipmentWithType table is created in Schema, yet this group still adds its queries to
  // liveQueries like the others.
  override val equipmentWithTypeQueries: EquipmentWithTypeQueriesImpl = EquipmentWithTypeQueriesImpl(this, driver)

  override val ingredientQueries: IngredientQueriesImpl = IngredientQueriesImpl(this, driver)

  override val inputTypeQueries: InputTypeQueriesImpl = InputTypeQueriesImpl(this, driver)

  override val recognitionLabelQueries: RecognitionLabelQueriesImpl = RecognitionLabelQueriesImpl(this, driver)

  // reportTheme has a table in Schema but no adapter among the constructor parameters.
  override val reportThemeQueries: ReportThemeQueriesImpl = ReportThemeQueriesImpl(this, driver)

  override val sectionQueries: SectionQueriesImpl = SectionQueriesImpl(this, driver)

  override val sectionTaskMetaQueries: SectionTaskMetaQueriesImpl = SectionTaskMetaQueriesImpl(this, driver)

  override val sensorQueries: SensorQueriesImpl = SensorQueriesImpl(this, driver)

  override val sharedSettingQueries: SharedSettingQueriesImpl = SharedSettingQueriesImpl(this, driver)

  override val taskMetaQueries: TaskMetaQueriesImpl = TaskMetaQueriesImpl(this, driver)

  override val taskMetaAssignedEquipmentTypeQueries: TaskMetaAssignedEquipmentTypeQueriesImpl = TaskMetaAssignedEquipmentTypeQueriesImpl(this, driver)

  override val taskMetaAssignedIngredientQueries: TaskMetaAssignedIngredientQueriesImpl = TaskMetaAssignedIngredientQueriesImpl(this, driver)

  override val taskMetaRecurrenceQueries: TaskMetaRecurrenceQueriesImpl = TaskMetaRecurrenceQueriesImpl(this, driver)

  override val taskMetaRecurrenceSessionQueries: TaskMetaRecurrenceSessionQueriesImpl = TaskMetaRecurrenceSessionQueriesImpl(this, driver)

  override val tempSessionQueries: TempSessionQueriesImpl = TempSessionQueriesImpl(this, driver)

  override val tempSessionDaysQueries: TempSessionDaysQueriesImpl = TempSessionDaysQueriesImpl(this, driver)

  // liveQueries does not take this group's queries as one list; it adds selectWorkflowsForStore,
  // workflowForTaskMeta and selectWorkflowForId one by one, so any further list on this group is
  // included only if it is named there.
  override val workflowQueries: WorkflowQueriesImpl = WorkflowQueriesImpl(this, driver)

  override val workflowStepQueries: WorkflowStepQueriesImpl = WorkflowStepQueriesImpl(this, driver)

  override val workflowTransitionQueries: WorkflowTransitionQueriesImpl = WorkflowTransitionQueriesImpl(this, driver)

  /** Every live query of the database; a write to any table re-runs them all. */
  internal fun liveQueries(): List<Query<*>> =
    categoryQueries.queries +
      checklistQueries.queries +
      containerQueries.queries +
      equipmentQueries.queries +
      equipmentTypeQueries.queries +
      equipmentWithTypeQueries.queries +
      ingredientQueries.queries +
      inputTypeQueries.queries +
      recognitionLabelQueries.queries +
      reportThemeQueries.queries +
      sectionQueries.queries +
      sectionTaskMetaQueries.queries +
      sensorQueries.queries +
      sharedSettingQueries.queries +
      taskMetaQueries.queries +
      taskMetaAssignedEquipmentTypeQueries.queries +
      taskMetaAssignedIngredientQueries.queries +
      taskMetaRecurrenceQueries.queries +
      taskMetaRecurrenceSessionQueries.queries +
      tempSessionQueries.queries +
      tempSessionDaysQueries.queries +
      workflowStepQueries.queries +
      workflowTransitionQueries.queries +
      workflowQueries.selectWorkflowsForStore + workflowQueries.workflowForTaskMeta +
      workflowQueries.selectWorkflowForId

  // Schema receives the driver as an argument on each call, so it can run before any
  // TempSharedDatabaseImpl exists.
  object Schema : SqlDriver.Schema {
    /**
     * Drivers compare this number with the version stored with an existing database to choose
     * between create and migrate; raising it to 2 would lead to a call such as migrate(driver, 1,
     * 2).
     */
    override val version: Int
      get() = 1

    /**
     * Builds the whole layout in one pass from bare CREATE TABLE statements, none with IF NOT
     * EXISTS, so a call on a database that already holds any of these tables fails at that
     * statement. No foreign keys are declared: the *Id columns are plain TEXT, so the database
     * does not enforce links between tables, and flags such as isRemoved and isEnabled are INTEGER
     * columns.
     */
    override fun create(driver: SqlDriver) {
      // The null identifier asks the driver for a fresh statement with no prepared-statement
      // caching, and 0 is the bind-parameter count because the SQL has no placeholders. trimMargin
      // strips each line up to and including its leading bar, so "          |  id TEXT ..."
      // becomes "  id TEXT ...".
      driver.execute(null, """
          |CREATE TABLE category (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  parentKey TEXT,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Unlike most tables here, checklist carries both syncStatus and isRemoved, with createdDate
      // required and updatedDate nullable, both stored as INTEGER.
      driver.execute(null, """
          |CREATE TABLE checklist (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  groupingMethod TEXT NOT NULL,
          |  isEnabled INTEGER,
          |  recurrence TEXT NOT NULL,
          |  description TEXT,
          |  displayOrder INTEGER,
          |  createdDate INTEGER NOT NULL,
          |  updatedDate INTEGER,
          |  syncStatus INTEGER NOT NULL,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // container has syncStatus and a required updatedAt but no isRemoved column; ingredientId is
      // a required TEXT value with no constraint tying it to the ingredient table.
      driver.execute(null, """
          |CREATE TABLE container (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  ingredientId TEXT NOT NULL,
          |  updatedAt INTEGER NOT NULL,
          |  syncStatus INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // equipment, equipmentType and sensor scope rows by a storeKey column, whereas most other
      // tables use storeNumber, so a store filter must name the column its table actually has.
      driver.execute(null, """
          |CREATE TABLE equipment (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeKey TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  uniqueKey TEXT NOT NULL,
          |  equipmentTypeId TEXT NOT NULL,
          |  syncStatus INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // supportedSensorTypeIds is held in one required TEXT value rather than a separate table;
      // the temperature bounds are REAL, and inactivityPeriodInMins and imageName may be null.
      driver.execute(null, """
          |CREATE TABLE equipmentType (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeKey TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  supportedSensorTypeIds TEXT NOT NULL,
          |  isSenseSupported INTEGER NOT NULL,
          |  description TEXT NOT NULL,
          |  minTemperature REAL NOT NULL,
          |  maxTemperature REAL NOT NULL,
          |  isEnabled INTEGER NOT NULL,
          |  inactivityPeriodInMins INTEGER,
          |  imageName TEXT
          |)
          """.trimMargin(), 0)
      // categoryId and recognitionLabelId are nullable, so an ingredient row can exist without
      // either reference.
      driver.execute(null, """
          |CREATE TABLE ingredient (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  categoryId TEXT,
          |  isEnabled INTEGER NOT NULL,
          |  imageName TEXT,
          |  zyIngKey TEXT,
          |  recognitionLabelId TEXT,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE inputType (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  primitiveType TEXT NOT NULL,
          |  uom TEXT,
          |  decimalPlaces INTEGER,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Among the tables keyed by id, only recognitionLabel names its key column labelKey rather
      // than key.
      driver.execute(null, """
          |CREATE TABLE recognitionLabel (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  labelKey TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  recognitionGroup TEXT,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE section (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  checklistId TEXT NOT NULL,
          |  displayOrder INTEGER,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // sectionTaskMeta has no id column. Its composite primary key (key, storeNumber) allows each
      // key once per store: key "a" under stores "1" and "2" gives two rows, while a second
      // "a"/"1" row violates the key.
      driver.execute(null, """
          |CREATE TABLE sectionTaskMeta (
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  taskMetaId TEXT NOT NULL,
          |  checklistSectionId TEXT NOT NULL,
          |  displayOrder INTEGER,
          |  isRemoved INTEGER NOT NULL,
          |  PRIMARY KEY (key, storeNumber)
          |)
          """.trimMargin(), 0)
      // equipmentId is required, so every sensor row names exactly one equipment id; createdAt is
      // stored as INTEGER.
      driver.execute(null, """
          |CREATE TABLE sensor (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeKey TEXT NOT NULL,
          |  sensorEUI TEXT NOT NULL,
          |  sensorType TEXT NOT NULL,
          |  displayName TEXT NOT NULL,
          |  createdAt INTEGER NOT NULL,
          |  equipmentId TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Like sectionTaskMeta it is keyed by (key, storeNumber); value is its only nullable column,
      // and both timestamps are required.
      driver.execute(null, """
          |CREATE TABLE sharedSetting (
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  value TEXT,
          |  createdDate INTEGER NOT NULL,
          |  updatedDate INTEGER NOT NULL,
          |  PRIMARY KEY (key, storeNumber)
          |)
          """.trimMargin(), 0)
      // workflowId and checkListId are both required; note the capital L in checkListId, unlike
      // checklistId in section. unitsNames is a single required TEXT value.
      driver.execute(null, """
          |CREATE TABLE taskMeta (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  type TEXT NOT NULL,
          |  minRequiredIngredientCount INTEGER,
          |  workflowId TEXT NOT NULL,
          |  checkListId TEXT NOT NULL,
          |  isRequired INTEGER NOT NULL,
          |  isEnabled INTEGER NOT NULL,
          |  isRemoved INTEGER NOT NULL,
          |  unitsNames TEXT NOT NULL,
          |  allowPostponingCorrectiveActions INTEGER NOT NULL,
          |  allowScheduleCustomization INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // Keyed by (key, storeNumber) rather than by the id pair, so the same taskMetaId and
      // equipmentTypeId pairing may appear under different keys.
      driver.execute(null, """
          |CREATE TABLE taskMetaAssignedEquipmentType (
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  taskMetaId TEXT NOT NULL,
          |  equipmentTypeId TEXT NOT NULL,
          |  isRemoved INTEGER NOT NULL,
          |  PRIMARY KEY (key, storeNumber)
          |)
          """.trimMargin(), 0)
      // Same key layout as taskMetaAssignedEquipmentType, pairing taskMetaId with ingredientId
      // instead.
      driver.execute(null, """
          |CREATE TABLE taskMetaAssignedIngredient (
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  taskMetaId TEXT NOT NULL,
          |  ingredientId TEXT NOT NULL,
          |  isRemoved INTEGER NOT NULL,
          |  PRIMARY KEY (key, storeNumber)
          |)
          """.trimMargin(), 0)
      // cronExpression is required, while minimumOccurrences is nullable alongside the required
      // isMultipleOccurrences flag.
      driver.execute(null, """
          |CREATE TABLE taskMetaRecurrence (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  cronExpression TEXT NOT NULL,
          |  taskMetaId TEXT NOT NULL,
          |  isMultipleOccurrences INTEGER NOT NULL,
          |  minimumOccurrences INTEGER
          |)
          """.trimMargin(), 0)
      // Its primary key is the id pair itself, so each recurrence and session pair can be stored
      // only once, and it has no key, storeNumber or isRemoved column.
      driver.execute(null, """
          |CREATE TABLE taskMetaRecurrenceSession (
          |  taskMetaRecurrenceId TEXT NOT NULL,
          |  tempSessionId TEXT NOT NULL,
          |  PRIMARY KEY (taskMetaRecurrenceId, tempSessionId)
          |)
          """.trimMargin(), 0)
      // startTime and endTime are TEXT, not INTEGER like the timestamps elsewhere, and
      // displayOrder is required here though nullable in checklist and section.
      driver.execute(null, """
          |CREATE TABLE tempSession (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  title TEXT NOT NULL,
          |  shortTitle TEXT NOT NULL,
          |  startTime TEXT NOT NULL,
          |  endTime TEXT NOT NULL,
          |  displayOrder INTEGER NOT NULL,
          |  isEnabled INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // One row per (tempSessionId, dayOfWeek): a second row for the same session and day violates
      // the primary key. storeNumber is stored but is not part of the key.
      driver.execute(null, """
          |CREATE TABLE tempSessionDays (
          |  tempSessionId TEXT NOT NULL,
          |  dayOfWeek INTEGER NOT NULL,
          |  isEnabled INTEGER NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  PRIMARY KEY (tempSessionId, dayOfWeek)
          |)
          """.trimMargin(), 0)
      // Here inputType is nullable, whereas the inputType column of workflowStep is required; min,
      // max, rangeType and rootStepId may also be null.
      driver.execute(null, """
          |CREATE TABLE workflow (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  min REAL,
          |  max REAL,
          |  metaJson TEXT,
          |  isUnitsSupported INTEGER NOT NULL,
          |  rangeType TEXT,
          |  isRemoved INTEGER NOT NULL,
          |  rootStepId TEXT,
          |  inputType TEXT
          |)
          """.trimMargin(), 0)
      // timeToComplete is required while min, max and expectedValue are nullable; expectedValue is
      // TEXT, not REAL like min and max.
      driver.execute(null, """
          |CREATE TABLE workflowStep (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  workflowId TEXT NOT NULL,
          |  title TEXT NOT NULL,
          |  description TEXT,
          |  inputType TEXT NOT NULL,
          |  inputMethod TEXT,
          |  min REAL,
          |  max REAL,
          |  expectedValue TEXT,
          |  isRemoved INTEGER NOT NULL,
          |  timeToComplete INTEGER NOT NULL,
          |  goOpsTimerTemplateKey TEXT
          |)
          """.trimMargin(), 0)
      // Each transition names its workflowId, fromStepId and toStepId, all required; only
      // expressionJson may be null.
      driver.execute(null, """
          |CREATE TABLE workflowTransition (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  key TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  workflowId TEXT NOT NULL,
          |  fromStepId TEXT NOT NULL,
          |  toStepId TEXT NOT NULL,
          |  expressionJson TEXT,
          |  isRemoved INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // reportTheme is keyed by storeId alone, so each store id can hold only one theme row; the
      // logo URL and all six htmlcolor columns are required.
      driver.execute(null, """
          |CREATE TABLE reportTheme (
          |  storeId TEXT NOT NULL PRIMARY KEY,
          |  logoImageURL TEXT NOT NULL,
          |  htmlcolor_1 TEXT NOT NULL,
          |  htmlcolor_2 TEXT NOT NULL,
          |  htmlcolor_3 TEXT NOT NULL,
          |  htmlcolor_4 TEXT NOT NULL,
          |  htmlcolor_5 TEXT NOT NULL,
          |  htmlcolor_6 TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    /**
     * Receives the stored and target version numbers; the body leaves the database unchanged for
     * any pair.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
    }
  }
}
