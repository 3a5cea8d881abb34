/*
 * Shows one equipment type with its units and lets the user add, rename and delete units and
 * switch the type on or off. create stores the type key in the arguments, and onCreateView turns
 * that key into equipmentType and a sorted, mutable equipments list before the base class builds
 * the view. Each adapter callback and addUnit launches a coroutine that calls EquipmentUseCase,
 * patches equipments on success and rebuilds every row with rows. Enabling goes through
 * enableDisableUnit, which may first ask for confirmation, then executeEnableDisableUnit.
 */
package com.bridabex.subtemp.ingredient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bridabex.delightUtils.EntityId
import com.bridabex.localization.getLocalized
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.localization.localizedName
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.ingredient.adapter.UnitRecyclerViewAdapter
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ProgressDialogManager
import com.bridabex.subtemp.widget.SIRow
import kotlinx.coroutines.launch
import result.ApiResult

class EquipmentDetailsFragment : UnitTypeDetailsBaseFragment() {
    /**
     * Set only in onCreateView when arguments exist; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var equipmentType: EquipmentType
    lateinit var equipments: MutableList<Equipment>

    // Callbacks: delete a unit, rename a unit, add a unit
    override val unitsAdapter: UnitRecyclerViewAdapter<Equipment> by lazy {
        val storeNumber = EntityManager.currentStore().number

        UnitRecyclerViewAdapter<Equipment>(rows(equipments), {
            lifecycleScope.launch {
                // The dialog is shown before the request and hidden after both the success and the
                // failure branch.
                ProgressDialogManager.getInstance().show(fragmentManager, "", requireContext().getString(R.string.loading_))

                val res = EquipmentUseCase.deleteEquipmentUnit(it)
                if (res is ApiResult.Success) {
                    // Matches by id, not by reference, so a different instance with the same id is
                    // also removed.
                    equipments.removeIf { item -> item.id == it.id }
                    unitsAdapter.update(rows(equipments))
                }
                else if (res is ApiResult.Failure) {
                    showErrorMessage(getString(R.string.operation_failed), getString(R.string.error_deleting_unit))
                }

                ProgressDialogManager.getInstance().hide()
            }
        }, { ingredient, unitName ->
            lifecycleScope.launch {
                ProgressDialogManager.getInstance().show(fragmentManager, "", requireContext().getString(R.string.loading_))

                val res = EquipmentUseCase.updateEquipmentUnitName(ingredient, unitName)
                if (res is ApiResult.Success) {
                    // The returned object replaces the entry with the same id; if none matches,
                    // the list stays as it was but the rows are still rebuilt.
                    val index = equipments.indexOfFirst { item -> item.id == res.obj.id }
                    if (index >= 0) {
                        equipments[index] = res.obj
                    }
                    unitsAdapter.update(rows(equipments))
                }
                else if (res is ApiResult.Failure) {
                    showErrorMessage(getString(R.string.operation_failed), getString(R.string.error_editing_unit))
                }

                ProgressDialogManager.getInstance().hide()
            }
        }, { unitName ->
            lifecycleScope.launch {
                ProgressDialogManager.getInstance().show(fragmentManager, "", requireContext().getString(R.string.loading_))

                val res = EquipmentUseCase.addEquipmentUnit(storeNumber, unitName, equipmentType.id)
                if (res is ApiResult.Success) {
                    // The new unit is appended at the end, not placed in name order, so it stays
                    // last until the list is loaded again.
                    equipments.add(res.obj)
                    unitsAdapter.update(rows(equipments))
                }
                else if (res is ApiResult.Failure) {
                    showErrorMessage(getString(R.string.operation_failed), getString(R.string.error_adding_unit))
                }

                ProgressDialogManager.getInstance().hide()
            }
        }, true)
    }

    override fun updateViewEnabledSwitch(enabled: Boolean) {
        // The callback is detached while the switch is set, so this programmatic change is not
        // passed to enableDisableUnit, and is then attached again.
        binding.showEnabled.setRowEventCallback(null)
        binding.showEnabled.setSwitch(enabled)
        binding.showEnabled.setRowEventCallback(object: SIRow.SIRowEvent {
            override fun onCheckedChanged(isChecked: Boolean) {
                this@EquipmentDetailsFragment.enableDisableUnit(isChecked)
            }
        })
    }

    override fun tasks() = TaskUseCase.loadTaskMetas(equipmentType)

    companion object {
        fun create(equipmentTypeId: EntityId): EquipmentDetailsFragment
        {
            return EquipmentDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("equipmentTypeId", equipmentTypeId.key)
                }
            }
        }
    }

    /**
     * Numbers units from 1 and always appends an AddUnit row; e.g. two units give rows 1, 2 and
     * AddUnit, and an empty list gives only AddUnit. Rows are editable only when
     * canModifyStoreSettings and isUnitEnabled are both true.
     */
    fun rows(equipment: List<Equipment>)
            = equipment.mapIndexed<Equipment, ItemUnitRowType<Equipment>> { index, equipment ->
        ItemUnitRowType.ItemUnitViewModel(
            index + 1, equipment, equipment.name, getString(R.string.enter_unit_name), canModifyStoreSettings && isUnitEnabled )
    } + ItemUnitRowType.AddUnit(getString(R.string.add_new_unit), canModifyStoreSettings && isUnitEnabled )

    fun addUnit()
    {
        // Creates a unit with an empty name and shows no progress dialog; on success it also turns
        // the switch on.
        lifecycleScope.launch {
            val res = EquipmentUseCase.addEquipmentUnit(storeNumber, "", equipmentType.id)
            if (res is ApiResult.Success) {
                equipments.add(res.obj)
                unitsAdapter.update(rows(equipments))
                binding.showEnabled.setSwitch(true)
            }
            else if (res is ApiResult.Failure) {
                showErrorMessage(getString(R.string.operation_failed), getString(R.string.error_adding_unit))
            }
        }
    }

    private fun executeEnableDisableUnit(enabled: Boolean) {
        ProgressDialogManager.getInstance().show(fragmentManager,"",requireContext().getString(R.string.loading_))
        lifecycleScope.launch {
            val res = EquipmentUseCase.enableDisableEquipmentType(enabled, equipmentType.id)
            if (res is ApiResult.Success) {
                // Enabling a type that has no units adds one blank unit. That unit is added by a
                // separate coroutine, so it may arrive after the views are updated.
                if (enabled && equipments.size == 0) {
                    addUnit()
                }
                updateViewsUnitEnabledDisabled(enabled)
            } else if (res is ApiResult.Failure) {
                // Passes the opposite of the requested state, which is the state the type had
                // before the failed request.
                showErrorMessageIngredients(!enabled, "Error Enabling/Disabling Item", res.error)
            }
            ProgressDialogManager.getInstance().hide()
        }
    }

    override fun enableDisableUnit(enabled: Boolean) {
        // When disabling a type that has linked sensors, the user must confirm first; Cancel puts
        // the views back to enabled and nothing is sent.
        val sensorsInEquipment = EquipmentUseCase.equipmentTypeSensors(equipmentType.id)
        if (!enabled && sensorsInEquipment.isNotEmpty()) {
            AlertDialog.Builder(requireContext())
                .setTitle("Unlink Sensors")
                .setMessage(R.string.Upon_disabling_this_equipment_linked_sensors_will_be_unlinked)
                .setPositiveButton(getString(R.string.proceed)) { dialog, which ->
                    executeEnableDisableUnit(enabled)
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    updateViewsUnitEnabledDisabled(!enabled)
                    dialog.dismiss()
                }
                .show()
        } else {
            executeEnableDisableUnit(enabled)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            // A missing key fails at once with IllegalStateException, as does a type that cannot
            // be loaded.
            val equipmentTypeId = it.getString("equipmentTypeId") ?: error("We should have ingredient here")
            val entityId = EntityId(equipmentTypeId, EntityManager.currentStore().number)
            equipmentType = EquipmentUseCase.loadEquipmentType(entityId) ?: error("We should have equipment type here")
            // Sorted by lowercase name, so "b" and "A" become "A", "b"; the copy is mutable
            // because the callbacks edit it in place.
            equipments = EquipmentUseCase.loadEquipmentUnitsForType(equipmentType.id).sortedBy { e -> e.name.lowercase() }.toMutableList()
        }

        // Read after loading; if arguments were null, equipmentType was never set and this throws.
        isUnitEnabled = equipmentType.isEnabled

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillUI(
            false,
            equipmentType.localizedName,
            equipmentType.imageName,
            "Miscellaneous".getLocalized(),
            isUnitEnabled,
            equipmentType.key,
            getString(R.string.units)
        )

        // User toggles of the switch go to enableDisableUnit, which may confirm before any
        // request.
        binding.showEnabled.setRowEventCallback(object : SIRow.SIRowEvent {
            override fun onCheckedChanged(isChecked: Boolean) {
                this@EquipmentDetailsFragment.enableDisableUnit(isChecked)
            }
        })
    }
}
