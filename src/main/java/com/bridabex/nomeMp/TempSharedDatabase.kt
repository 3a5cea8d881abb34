/*
 * Declares the database entry point: a Transacter that exposes one query group per table or view.
 * It is built from an SqlDriver plus the column adapters of the tables that need them. Callers
 * take the table definitions from Schema, then call TempSharedDatabase(driver, adapters...) and
 * use the query properties.
 */
package com.bridabex.nomeMp

import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.CategoryQueries
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistQueries
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.ContainerQueries
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentQueries
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.EquipmentTypeQueries
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.IngredientQueries
import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.InputTypeQueries
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.data.RecognitionLabelQueries
import com.bridabex.nomeMp.data.ReportThemeQueries
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.SectionQueries
import com.bridabex.nomeMp.data.SectionTaskMeta
import com.bridabex.nomeMp.data.SectionTaskMetaQueries
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorQueries
import com.bridabex.nomeMp.data.SharedSetting
import com.bridabex.nomeMp.data.SharedSettingQueries
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentType
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentTypeQueries
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredient
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredientQueries
import com.bridabex.nomeMp.data.TaskMetaQueries
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceQueries
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSessionQueries
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.data.TempSessionDaysQueries
import com.bridabex.nomeMp.data.TempSessionQueries
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.data.WorkflowQueries
import com.bridabex.nomeMp.data.WorkflowStep
import com.bridabex.nomeMp.data.WorkflowStepQueries
import com.bridabex.nomeMp.data.WorkflowTransition
import com.bridabex.nomeMp.data.WorkflowTransitionQueries
import com.bridabex.nomeMp.data.views.EquipmentWithTypeQueries
import com.bridabex.nomeMp.NomeMp.newInstance
import com.bridabex.nomeMp.NomeMp.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/**
 * As a Transacter, it lets callers wrap calls to several of the query groups below in one
 * transaction, so their writes commit or roll back together.
 */
interface TempSharedDatabase : Transacter {
  /**
   * Each property is the statement group for one table; equipmentWithTypeQueries comes from the
   * views package instead.
   */
  val categoryQueries: CategoryQueries

  val checklistQueries: ChecklistQueries

  val containerQueries: ContainerQueries

  val equipmentQueries: EquipmentQueries

  val equipmentTypeQueries: EquipmentTypeQueries

  val equipmentWithTypeQueries: EquipmentWithTypeQueries

  val ingredientQueries: IngredientQueries

  val inputTypeQueries: InputTypeQueries

  val recognitionLabelQueries: RecognitionLabelQueries

  /**
   * reportThemeQueries and equipmentWithTypeQueries have no adapter parameter in invoke, unlike
   * the other groups.
   */
  val reportThemeQueries: ReportThemeQueries

  val sectionQueries: SectionQueries

  val sectionTaskMetaQueries: SectionTaskMetaQueries

  val sensorQueries: SensorQueries

  val sharedSettingQueries: SharedSettingQueries

  val taskMetaQueries: TaskMetaQueries

  val taskMetaAssignedEquipmentTypeQueries: TaskMetaAssignedEquipmentTypeQueries

  val taskMetaAssignedIngredientQueries: TaskMetaAssignedIngredientQueries

  /**
   * taskMetaRecurrenceQueries can list the temp sessions linked to given schedules through the
   * link rows written by taskMetaRecurrenceSessionQueries.
   */
  val taskMetaRecurrenceQueries: TaskMetaRecurrenceQueries

  val taskMetaRecurrenceSessionQueries: TaskMetaRecurrenceSessionQueries

  val tempSessionQueries: TempSessionQueries

  val tempSessionDaysQueries: TempSessionDaysQueries

  val workflowQueries: WorkflowQueries

  val workflowStepQueries: WorkflowStepQueries

  val workflowTransitionQueries: WorkflowTransitionQueries

  companion object {
    /**
     * Schema is a getter, so every read evaluates TempSharedDatabase::class.schema again instead
     * of keeping a value. SqlDriver.Schema carries the steps to create and migrate the database.
     */
    val Schema: SqlDriver.Schema
      get() = TempSharedDatabase::class.schema

    /**
     * The invoke operator lets callers write TempSharedDatabase(driver, ...) as if it were a
     * constructor; it forwards every argument, in the same order, to newInstance. Each adapter
     * parameter has its own nested Adapter type, so passing two in swapped order fails to compile
     * instead of mixing up columns.
     */
    operator fun invoke(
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
    ): TempSharedDatabase = TempSharedDatabase::class.newInstance(driver, categoryAdapter, checklistAdapter, containerAdapter, equipmentAdapter, equipmentTypeAdapter, ingredientAdapter, inputTypeAdapter, recognitionLabelAdapter, sectionAdapter, sectionTaskMetaAdapter, sensorAdapter, sharedSettingAdapter, taskMetaAdapter, taskMetaAssignedEquipmentTypeAdapter, taskMetaAssignedIngredientAdapter, taskMetaRecurrenceAdapter, taskMetaRecurrenceSessionAdapter, tempSessionAdapter, tempSessionDaysAdapter, workflowAdapter, workflowStepAdapter, workflowTransitionAdapter)
  }
}
