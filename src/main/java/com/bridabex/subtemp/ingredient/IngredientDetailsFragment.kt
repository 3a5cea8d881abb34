/*
 * Shows one ingredient's details screen and keeps its list of containers in step with the server
 * through ContainerUseCase and IngredientUseCase calls. onCreateView loads the ingredient, its
 * category and its containers from the "ingredientId" argument, which must happen before the lazy
 * adapter or fillUI touch them. Each adapter callback runs a use-case call in lifecycleScope,
 * changes the shared containers list on success, and then rebuilds every row. The enabled switch
 * calls enableDisableUnit, which can also create a first, empty container.
 */
package com.bridabex.subtemp.ingredient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.nomeMp.useCase.CategoryUseCase
import com.bridabex.nomeMp.useCase.ContainerUseCase
import com.bridabex.nomeMp.useCase.IngredientUseCase
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.ingredient.adapter.UnitRecyclerViewAdapter
import com.bridabex.subtemp.utilities.EntityManager.currentStore
import com.bridabex.subtemp.utilities.ProgressDialogManager
import com.bridabex.subtemp.widget.SIRow
import kotlinx.coroutines.launch
import result.ApiResult

class IngredientDetailsFragment : UnitTypeDetailsBaseFragment() {

    /**
     * Set only inside onCreateView; every later method reads it.
     */
    lateinit var ingredient: Ingredient

    /**
     * Stays null when the ingredient has no categoryId or the category lookup returns null.
     */
    var category: Category? = null
    /**
     * Shared, mutable list that the add, edit and delete callbacks and addUnit change in place
     * before rebuilding rows from it.
     */
    lateinit var containers: MutableList<Container>

    /**
     * Lazy, so containers must already be assigned when the adapter is first read, or the lateinit
     * access throws.
     */
    override val unitsAdapter: UnitRecyclerViewAdapter<Container> by lazy {
        // Store number is taken once, when the adapter is first created
        val storeNumber = currentStore().number
        UnitRecyclerViewAdapter(
            rows = rows(containers),
            onDelete = { container ->
                lifecycleScope.launch {
                    // The loading dialog stays up until the delete call returns, whichever branch
                    // runs.
                    ProgressDialogManager.getInstance().show(
                        this@IngredientDetailsFragment.fragmentManager,
                        "",
                        requireContext().getString(R.string.loading_),
                    )
                    when (val deleteResult = ContainerUseCase.deleteContainer(container)) {
                        is ApiResult.Success -> {
                            // Removes by id rather than by object identity; rebuilding then
                            // renumbers the rows that remain.
                            containers.removeIf { it.id == container.id }
                            unitsAdapter.update(rows(containers = containers))
                        }
                        is ApiResult.Failure -> {
                            showErrorMessage("Error Deleting Container", deleteResult.error)
                        }
                    }
                    // Runs after both the success and the failure branch, so the dialog is always
                    // dismissed.
                    ProgressDialogManager.getInstance().hide()
                }
            },
            onEdit = { container, name ->
                lifecycleScope.launch {
                    ProgressDialogManager.getInstance().show(
                        this@IngredientDetailsFragment.fragmentManager,
                        "",
                        requireContext().getString(R.string.loading_),
                    )
                    when (val updateResult = ContainerUseCase.updateContainerName(container, name)) {
                        is ApiResult.Success -> {
                            val newContainer = updateResult.obj
                            // If the returned id is not in the list, nothing is replaced, but the
                            // rows are still rebuilt.
                            val index = containers.indexOfFirst { it.id == newContainer.id }
                            if (index >= 0) {
                                containers[index] = newContainer
                            }
                            unitsAdapter.update(rows(containers = containers))
                        }
                        is ApiResult.Failure -> {
                            showErrorMessage("Error Updating Container", updateResult.error)
                        }
                    }
                    ProgressDialogManager.getInstance().hide()
                }
            },
            onAdd = { name ->
                lifecycleScope.launch {
                    ProgressDialogManager.getInstance().show(
                        this@IngredientDetailsFragment.fragmentManager,
                        "",
                        requireContext().getString(R.string.loading_),
                    )
                    when (val addResult = ContainerUseCase.addContainer(
                        storeNumber = storeNumber,
                        name = name,
                        ingredientId = ingredient.id
                    )) {
                        is ApiResult.Success -> {
                            // The new container is appended at the end, so it is not placed in the
                            // name order set at load time.
                            containers.add(addResult.obj)
                            unitsAdapter.update(rows(containers = containers))
                        }
                        is ApiResult.Failure -> {
                            showErrorMessage("Error Adding Container", addResult.error)
                        }
                    }
                    ProgressDialogManager.getInstance().hide()
                }
            },
            false
        )
    }

    /**
     * Numbers rows from 1 and always appends one AddUnit row at the end; for example, two
     * containers give rows 1 and 2 plus the add row, three in total. Every row is editable only
     * when both canModifyStoreSettings and isUnitEnabled are true.
     */
    internal fun rows(containers: List<Container>): List<ItemUnitRowType<Container>> =
        containers.mapIndexed { index, container ->
            ItemUnitRowType.ItemUnitViewModel<Container>(
                number = index + 1,
                item = container,
                value = container.name,
                hint = getString(R.string.enter_container_name),
                isUnitEnabled = canModifyStoreSettings && isUnitEnabled,
            )
        }.plus(
            ItemUnitRowType.AddUnit(
                addUnitText = getString(R.string.add_new_container),
                isUnitEnabled = canModifyStoreSettings && isUnitEnabled,
            )
        )

    // Adds an empty container and switches the row on
    private fun addUnit() {
        // Shows no loading dialog of its own and runs in a separate coroutine from its caller.
        lifecycleScope.launch {
            when (val addResult = ContainerUseCase.addContainer(
                storeNumber = storeNumber,
                name = "",
                ingredientId = ingredient.id
            )) {
                is ApiResult.Success -> {
                    containers.add(addResult.obj)
                    unitsAdapter.update(rows(containers = containers))
                    // Turns the switch on after the container is saved.
                    binding.showEnabled.setSwitch(true)
                }
                is ApiResult.Failure -> {
                    showErrorMessage("Error Adding Container", addResult.error)
                }
            }
        }
    }

    override fun enableDisableUnit(enable: Boolean) {
        // The dialog is shown before the coroutine starts and hidden inside it once the enable
        // call finishes.
        ProgressDialogManager.getInstance().show(
            this@IngredientDetailsFragment.fragmentManager,
            "",
            requireContext().getString(R.string.loading_),
        )
        lifecycleScope.launch {
            when (val updateResult =
                IngredientUseCase.enableDisableIngredient(id = ingredient.id, enable = enable)) {
                is ApiResult.Success -> {
                    // Enabling an ingredient that has no containers creates an empty one, so an
                    // enabled ingredient gets at least one row.
                    if (enable && containers.size == 0)
                        addUnit()
                    updateViewsUnitEnabledDisabled(enable)
                }
                is ApiResult.Failure -> {
                    // Passes the opposite of the requested state together with the error.
                    showErrorMessageIngredients(
                        !enable,
                        "Error Enabling/Disabling Item",
                        updateResult.error
                    )
                }
            }
            ProgressDialogManager.getInstance().hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            // A missing argument makes checkNotNull throw, and a null result from loadIngredient
            // throws too; the key joins the argument string with the current store number.
            checkNotNull(arguments!!.getString("ingredientId")) { "We should have ingredient here" }
                .let { EntityId(it, currentStore().number) }
                .let { ingredientId -> IngredientUseCase.loadIngredient(key = ingredientId) }
                ?.let { ingredient = it; it }
                ?: throw IllegalStateException("We should have ingredient here")

            category = ingredient.categoryId
                ?.let { id -> CategoryUseCase.loadCategory(id = id) }

            // Sorted by lowercase name, so "box" and "Bag" come out as "Bag", "box".
            containers =
                ContainerUseCase.loadContainersForIngredient(ingredientId = ingredient.id)
                    .sortedBy { it.name.lowercase() }
                    .toMutableList()
        }
        isUnitEnabled = ingredient.isEnabled
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses an empty category name when the ingredient has no category.
        fillUI(
            isDelete = false,
            unitTypeName = ingredient.getLocalizedName(),
            unitImageName = ingredient.imageName,
            unitCategoryName = category?.getLocalizedName() ?: "",
            isSwitchSelected = isUnitEnabled,
            unitInventoryId = ingredient.key,
            crudUnitsSectionName = getString(R.string.containers)
        )
        // The switch handler writes isUnitEnabled before the server call, so rows built later see
        // the new value even if that call fails.
        binding.showEnabled.setRowEventCallback(object : SIRow.SIRowEvent {
            override fun onCheckedChanged(isChecked: Boolean) {
                isUnitEnabled = isChecked
                enableDisableUnit(isChecked)
            }
        })
    }

    override fun tasks(): List<TaskMeta> {
        // Loads the task metadata for this ingredient's id.
        return TaskUseCase.loadTaskMetas(ingredient.id)
    }

    override fun updateViewEnabledSwitch(enabled: Boolean) {
        // Clears the callback first so that moving the switch from code does not fire
        // onCheckedChanged and start another enable or disable call; the same handler is then set
        // again.
        binding.showEnabled.setRowEventCallback(null)
        binding.showEnabled.setSwitch(enabled)
        binding.showEnabled.setRowEventCallback(object : SIRow.SIRowEvent {
            override fun onCheckedChanged(isChecked: Boolean) {
                isUnitEnabled = isChecked
                enableDisableUnit(isChecked)
            }
        })
    }

    companion object {
        /**
         * The bundle holds only the key string; the store number is added again from currentStore
         * when the view is created.
         */
        fun create(ingredientId: EntityId) = IngredientDetailsFragment().apply {
            val args = Bundle()
            args.putString("ingredientId", ingredientId.key)
            arguments = args
        }
    }
}
