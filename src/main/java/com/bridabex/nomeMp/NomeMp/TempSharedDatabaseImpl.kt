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

import p2.c_2
import kotlin.reflect.KClass

/**
 * Returns the same Schema object on every call and ignores the receiver, so it is reached as
 * TempSharedDatabase::class.schema with no database instance.
 */
internal val KClass<TempSharedDatabase>.schema: c_2.b
  get() = TempSharedDatabaseImpl.Schema

/**
 * Called as TempSharedDatabase::class.newInstance(...). Every adapter is required and has no
 * default. Each is forwarded positionally in the constructor's order, so adding or reordering a
 * parameter means changing the call below too. The distinct adapter types make most swaps fail to
 * compile.
 */
internal fun KClass<TempSharedDatabase>.newInstance(
  driver: c_2,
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
