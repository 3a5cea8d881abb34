/*
 * Abstract base screen for the details of one unit type: its name, category, image, enabled
 * switch, a list of units and a list of tasks built from the current store's data. Subclasses
 * supply the tasks, the units adapter and the switch and enable logic, and push the header data in
 * through fillUI. onCreateView creates the binding. onViewCreated then builds the action bar and
 * both lists and applies isUnitEnabled through updateViewsUnitEnabledDisabled. That method greys
 * out the header and sets row editability in both adapters. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.bridabex.subtemp.ingredient

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.databinding.FragmentProductDetailsBinding
import com.bridabex.subtemp.ingredient.adapter.TasksWorfklowsViewAdapter
import com.bridabex.subtemp.ingredient.adapter.UnitRecyclerViewAdapter
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.innerJoin
import com.bridabex.subtemp.utilities.isGone
import com.bridabex.subtemp.utilities.loadProductImage
import com.bridabex.subtemp.widget.ActionBar

abstract class UnitTypeDetailsBaseFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * tree after it is destroyed.
     */
    private var _binding: FragmentProductDetailsBinding? = null
    /**
     * Assigned only in onViewCreated, and read by updateViewsUnitEnabledDisabled, so calling that
     * method earlier throws an uninitialized-property error.
     */
    private lateinit var tasksAdapter: TasksWorfklowsViewAdapter
    lateinit var storeNumber: String
    /**
     * Read once in onViewCreated for the tasks adapter's starting editability and the initial
     * styling, so it must be set before the view is created.
     */
    var isUnitEnabled: Boolean = false

    /**
     * Evaluated once when the fragment object is constructed, so a permission change made later is
     * not seen by this instance.
     */
    val canModifyStoreSettings = UserDefaultsHelper.getInstance(
        SubWayApplication.getAppContext()
    ).canModifyStoreSettings()

    abstract fun tasks(): List<TaskMeta>

    abstract val unitsAdapter: UnitRecyclerViewAdapter<*>

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    protected val binding get() = _binding!!

    abstract fun updateViewEnabledSwitch(isEnabled: Boolean)
    abstract fun enableDisableUnit(isEnabled: Boolean)

    /**
     * Writes straight into the views through binding, so it may only be called while the view
     * exists.
     */
    fun fillUI(
        isDelete: Boolean,
        unitTypeName: String,
        unitImageName: String?,
        unitCategoryName: String,
        isSwitchSelected: Boolean,
        unitInventoryId: String,
        crudUnitsSectionName: String
    ) {
        binding.itemName.text = unitTypeName
        // category
        binding.unitItemCategory.text = unitCategoryName

        // The switch is locked when deleting or without permission, and is hidden completely when
        // deleting. Its isEnabled flag below follows the permission alone.
        if (isDelete || !canModifyStoreSettings) {
            binding.showEnabled.fixate()
        }
        binding.showEnabled.isGone = isDelete

        binding.showEnabled.setSwitch(isSwitchSelected)
        binding.showEnabled.isEnabled = canModifyStoreSettings

        // In Nome login mode the inventory id view is hidden, though its text is still set.
        binding.inventoryItemId.isGone = Preferences.isNomeLoginMode
        binding.inventoryItemId.text = unitInventoryId

        // The store setting decides whether the image shows. Otherwise the image is loaded by
        // name, and that name may be null.
        if (EntityManager.currentStore().hideProductImageView()) {
            binding.itemImage.visibility = View.GONE
        } else {
            binding.itemImage.visibility = View.VISIBLE
            binding.itemImage.loadProductImage(unitImageName)
        }

        binding.containersHeader.text = crudUnitsSectionName
    }

    override fun initActionBar(ctx: Context, layout: LinearLayout?) {
        actionBar = ActionBar(ctx).apply {
            setLogoAction {
                requireActivity().finish()
            }
            setLeftButton(getString(R.string.back_)) {
                requireActivity().onBackPressed()
            }
        }
        // Index 0 puts the action bar above the rest of the parent layout. A null layout throws
        // here.
        layout!!.addView(actionBar, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(requireActivity().applicationContext, binding.parentView)

        binding.unitsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.unitsRecyclerView.adapter = unitsAdapter

        // storeNumber is lateinit and only set here, so reading it before onViewCreated throws.
        storeNumber = EntityManager.currentStore().number

        // The tasks are inner-joined with the store's measurement programs, matching the task's
        // workflowId.key against the program's type. Each result pair is destructured below into a
        // TaskMeta and its program.
        val tasks =
            tasks()
                .innerJoin(EntityManager.currentStore().measurementPrograms, { it.workflowId.key }, { it.type })
                .map {
                    val (taskMeta, measurementProgram) = it

                    // executeAsOne requires exactly one checklist row for the id and fails
                    // otherwise.
                    val checklist = getDatabase().checklistQueries.selectById(taskMeta.checkListId).executeAsOne()

                    // A section is looked up only for Custom grouping. It stays null if the task
                    // has no section link or the linked section row is missing.
                    val section = when {
                        checklist.groupingMethod != ChecklistGroupingMethod.Custom -> {
                            null
                        }

                        else -> {
                            val taskMetaSection =
                                getDatabase().sectionTaskMetaQueries.selectFromTaskMeta(taskMeta.id)
                                    .executeAsOneOrNull()
                            taskMetaSection?.let {
                                getDatabase().sectionQueries.selectSection(it.checklistSectionId)
                                    .executeAsOneOrNull()
                            }
                        }
                    }

                    TaskMetaWorkflow(
                        measurementProgram,
                        taskMeta,
                        checklist,
                        section
                    )
                }
                .sortedBy { item -> item.measurementProgram.workflowDescription }
                .toMutableList()

        // The whole tasks block is hidden when the join produced no rows.
        binding.tasksSection.isGone = tasks.isEmpty()
        binding.tasksRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tasksRecyclerView.setHasFixedSize(true)

        val dividerItemDecoration = DividerItemDecoration(
            binding.tasksRecyclerView.context,
            DividerItemDecoration.VERTICAL
        )
        binding.tasksRecyclerView.addItemDecoration(dividerItemDecoration)

        // Rows start editable only if the user has permission and the unit is enabled. The toggle
        // callback stores the change through TaskUseCase and swaps the returned TaskMeta into the
        // entry with the same id. It then hands the full list back to the adapter. If no id
        // matches, the list is unchanged but the adapter is still updated.
        tasksAdapter = TasksWorfklowsViewAdapter(
            tasks,
            canModifyStoreSettings && isUnitEnabled,
            onEnableDisableClick = { taskMeta, isEnabled, adapter ->
                val updatedTaskMeta = TaskUseCase.enableDisableTaskMeta(taskMeta, isEnabled)

                tasks.find { it.taskMeta.id == updatedTaskMeta.id }?.let { t ->
                    t.taskMeta = updatedTaskMeta
                }

                adapter.update(tasks)
            },
            onSeeInfoiClick = { checklist, section ->
                this@UnitTypeDetailsBaseFragment.showTaskInfoDialog(checklist, section)
            }
        )

        binding.tasksRecyclerView.adapter = tasksAdapter

        // Runs after both adapters exist, because updateViewsUnitEnabledDisabled touches
        // unitsAdapter and tasksAdapter.
        updateViewsUnitEnabledDisabled(isUnitEnabled)
    }

    /**
     * Shown only while isContextValid() holds. OK just closes the dialog.
     */
    fun showErrorMessage(title: String, errorMessage: String) {
        if (isContextValid()) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(title)
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Only the OK button reapplies the enabled state passed in. Closing the dialog any other way
     * leaves the views as they are.
     */
    fun showErrorMessageIngredients(isEnabled: Boolean, title: String, errorMessage: String) {
        if (isContextValid()) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(title)
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    updateViewsUnitEnabledDisabled(isEnabled)
                }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Builds a custom dialog with the checklist's localized name and, if present, its section's
     * localized name.
     */
    fun showTaskInfoDialog(checklist: Checklist, section: Section?) {
        if (isContextValid()) {
            // Inflate the custom layout for the dialog
            val inflater = requireActivity().layoutInflater
            // Inflated with a null root because the dialog, not a parent view, hosts this layout.
            val dialogView = inflater.inflate(R.layout.dialog_task_details, null)

            // Initialize the views from the custom layout
            val checklistTitleTextView = dialogView.findViewById<TextView>(R.id.checklistTitle)
            val checklistSectionTitleLabelTextView = dialogView.findViewById<TextView>(R.id.checklistSectionTitleLabel)
            val checklistSectionTitleTextView = dialogView.findViewById<TextView>(R.id.checklistSectionTitle)
            val btnDone = dialogView.findViewById<Button>(R.id.btnDone)

            section?.name

            val builder = AlertDialog.Builder(requireActivity()).setView(dialogView)

            // Set task data to views
            checklistTitleTextView.text = checklist.getLocalizedName()

            // With no section, both the label and the value are hidden, so no empty row is shown.
            checklistSectionTitleLabelTextView.isGone = section == null
            checklistSectionTitleTextView.isGone = section == null

            checklistSectionTitleTextView.text = section?.getLocalizedName()

            // Create and show the dialog
            val dialog = builder.create()
            // The Done listener is attached after show() and dismisses this same dialog instance.
            dialog.show()

            // Set listener for btnDone
            btnDone.setOnClickListener {
                dialog.dismiss()  // Close dialog when the button is clicked
            }
        }
    }

    /**
     * Example: with isEnabled true but no permission, the name text turns black and the image is
     * not disabled. Unit rows and task toggles stay read-only because both flags must be true.
     */
    fun updateViewsUnitEnabledDisabled(isEnabled: Boolean) {
        val textColorResource =
            if (isEnabled) R.color.black.getColor() else {
                R.color.light_grey.getColor()
            }
        updateViewEnabledSwitch(isEnabled)
        binding.itemImage.disabled = !isEnabled
        // Forces a redraw so the new disabled flag takes effect on the image.
        binding.itemImage.invalidate()
        binding.itemName.setTextColor(textColorResource)

        unitsAdapter.updateIsEditableRows(isEnabled && canModifyStoreSettings)
        tasksAdapter.updateCanModifySettings(isEnabled && canModifyStoreSettings)
    }
}
