/*
 * Draws an item's tasks in a RecyclerView, one row per TaskMetaWorkflow built in code: a title, an
 * info button and an enable switch. Switch changes and info taps go straight to the two callbacks.
 * The owner pushes new tasks through update and a new permission through updateCanModifySettings,
 * and each of these redraws every row.
 */
package com.bridabex.subtemp.ingredient.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.localization.getLocalizedName
import com.bridabex.subtemp.ingredient.TaskMetaWorkflow

/**
 * The tasks of an item, each with its measurement program's description and a switch that enables or disables it
 * (only while settings may be changed), and an info button for its checklist and section.
 */
class TasksWorfklowsViewAdapter(
    private var tasks: List<TaskMetaWorkflow>,
    private var canModify: Boolean,
    private val onEnableDisableClick: (TaskMeta, Boolean, TasksWorfklowsViewAdapter) -> Unit,
    private val onSeeInfoiClick: (Checklist, Section?) -> Unit
) : RecyclerView.Adapter<TasksWorfklowsViewAdapter.TaskHolder>() {

    /**
     * The holder keeps direct references to the three views built in onCreateViewHolder, so
     * binding needs no lookups.
     */
    class TaskHolder(view: LinearLayout, val title: TextView, val enabled: Switch, val info: Button) :
        RecyclerView.ViewHolder(view)

    fun update(tasks: List<TaskMetaWorkflow>) {
        this.tasks = tasks
        notifyDataSetChanged()
    }

    fun updateCanModifySettings(canModify: Boolean) {
        this.canModify = canModify
        notifyDataSetChanged()
    }

    override fun getItemCount() = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(24, 16, 24, 16)
        }
        val title = TextView(context)
        val info = Button(context).apply { text = "ⓘ" }
        val enabled = Switch(context)
        // A width of 0 with weight 1 lets the title take all the space left after the info button
        // and the switch.
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(info)
        row.addView(enabled)
        return TaskHolder(row, title, enabled, info)
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val task = tasks[position]
        // The program's workflow description wins; the task's localized name is used only when the
        // description is null.
        holder.title.text = task.measurementProgram.workflowDescription ?: task.taskMeta.getLocalizedName()
        // The recycled switch still has the previous task's listener; clearing it first stops the
        // isChecked assignment below from reporting that old task as toggled.
        holder.enabled.setOnCheckedChangeListener(null)
        holder.enabled.isChecked = task.taskMeta.isEnabled
        // Only the switch follows canModify; the info button stays tappable either way.
        holder.enabled.isEnabled = canModify
        // The adapter passes itself so the callback can call update or updateCanModifySettings on
        // it.
        holder.enabled.setOnCheckedChangeListener { _, isChecked -> onEnableDisableClick(task.taskMeta, isChecked, this) }
        holder.info.setOnClickListener { onSeeInfoiClick(task.checklist, task.section) }
    }
}
