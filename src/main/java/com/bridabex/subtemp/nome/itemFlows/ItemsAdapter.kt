/*
 * Shows a flat list of RowType values in a RecyclerView as section headers and item rows, each
 * indented by its level. update() replaces the list and redraws everything. getItemViewType maps
 * each row to a view type constant, and onCreateViewHolder and onBindViewHolder both match on it.
 * Section toggles and edit-mode check changes are pushed as ItemsEvent values onto one subject,
 * exposed as events. Taps on items outside edit mode go straight to onRowItemClick instead.
 */
package com.bridabex.subtemp.nome.itemFlows

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.nomeMp.flows.ingredients.ItemsEvent
import com.bridabex.nomeMp.flows.ingredients.ItemsViewModel.RowType
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.OrderSettingsCategorySectionBinding
import com.bridabex.subtemp.databinding.RowItemAlphabetBinding
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.subtemp.utilities.dp
import com.bridabex.subtemp.utilities.loadProductImage
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ItemsAdapter(
    private var rows: List<RowType> = emptyList(),
    private val onRowItemClick: (RowType.Item) -> Unit
) : RecyclerView.Adapter<ItemsAdapter.ItemsViewHolder>() {

    sealed class ItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class SectionViewHolder(private val viewBinding: OrderSettingsCategorySectionBinding) :
            ItemsViewHolder(viewBinding.root) {
            /**
             * The button and the title both emit the same toggleEvent. The button's left margin is
             * 8dp plus 12dp per level, so a level-2 section starts at 8 + 24 = 32dp.
             */
            fun bind(section: RowType.Section, adapter: ItemsAdapter) {
                viewBinding.title.text = section.categoryName
                // The checked state comes from the row data on every bind, so a recycled holder
                // never keeps another section's state.
                viewBinding.discloseButton.isChecked = section.expanded
                viewBinding.discloseButton.visibility = View.VISIBLE
                (viewBinding.discloseButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    8.dp.toPx() + section.level * 12.dp.toPx(), 0, 0, 0
                )
                // Setting the same layoutParams again makes the view request a new layout, so the
                // margin change above takes effect.
                viewBinding.discloseButton.layoutParams = viewBinding.discloseButton.layoutParams
                viewBinding.discloseButton.setOnClickListener {
                    adapter.eventsPublishSubject.onNext(section.toggleEvent)
                }
                viewBinding.title.setOnClickListener {
                    adapter.eventsPublishSubject.onNext(section.toggleEvent)
                }
            }
        }

        class RowViewHolder(private val viewBinding: RowItemAlphabetBinding) :
            ItemsViewHolder(viewBinding.root) {
            /**
             * In edit mode the row shows a checkbox. Enabled rows are highlighted, and disabled
             * ones are not.
             */
            fun bind(item: RowType.Item, adapter: ItemsAdapter) {
                val editing = item.isEditing
                val enabled = item.isEnabled
                viewBinding.checkSelector.isVisible = editing
                viewBinding.checkSelector.isChecked = enabled
                // This also clears any highlight left over from the row this holder showed before.
                viewBinding.container.setBackgroundColor(
                    if (editing && enabled)
                        ContextCompat.getColor(viewBinding.context, R.color.blue_selected_row)
                    else
                        Color.TRANSPARENT
                )
                viewBinding.textView1.text = item.title
                viewBinding.textView2.text = item.subtitle
                (viewBinding.itemIcon.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    8.dp.toPx() + item.level * 12.dp.toPx(), 0, 0, 0
                )
                // The icon uses the same indent as sections, so a level-0 item sits 8dp from the
                // edge.
                viewBinding.itemIcon.layoutParams = viewBinding.itemIcon.layoutParams
                // A hidden icon is GONE so it takes no space, and the image is loaded only when
                // the icon is shown.
                if (item.hideIngredientImage) {
                    viewBinding.itemIcon.visibility = View.GONE
                } else {
                    viewBinding.itemIcon.visibility = View.VISIBLE
                    loadProductImage(
                        viewBinding.itemIcon,
                        item.imageName
                    )
                }
                // Disabled items get grey text and a disabled icon whether or not editing is on.
                val color = if (item.isEnabled) getColor(R.color.black) else getColor(R.color.grey)
                viewBinding.textView1.setTextColor(color)
                viewBinding.textView2.setTextColor(color)
                viewBinding.itemIcon.disabled = !item.isEnabled
                // The checkbox takes no clicks itself, so taps reach the row listener below and
                // one event decides the new state.
                viewBinding.checkSelector.isClickable = false
                viewBinding.root.setOnClickListener {
                    if (item.isEditing)
                        adapter.eventsPublishSubject.onNext(item.checkChangedEvent)
                    else
                        adapter.onRowItemClick(item)
                }
            }
        }
    }

    companion object {
        /**
         * These view type ids come from getItemViewType and are matched in onCreateViewHolder.
         */
        const val Section = 1
        const val Row = 2
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (rows[position]) {
            is RowType.Section -> Section
            is RowType.Item -> Row
        }
    }

    /**
     * Every row is rebound, with no diffing against the previous list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(rows: List<RowType>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    /**
     * The casts hold because getItemViewType chose the holder type created for this position.
     */
    override fun onBindViewHolder(holder: ItemsViewHolder, position: Int) {
        when (holder) {
            is ItemsViewHolder.SectionViewHolder -> holder.bind(rows[position] as RowType.Section, this)
            is ItemsViewHolder.RowViewHolder -> holder.bind(rows[position] as RowType.Item, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemsViewHolder {
        return when (viewType) {
            Section -> {
                val binding = OrderSettingsCategorySectionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemsViewHolder.SectionViewHolder(binding)
            }
            Row -> {
                val binding = RowItemAlphabetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemsViewHolder.RowViewHolder(binding)
            }
            else -> TODO()
        }
    }

    /**
     * One subject is shared by all holders, and their click lambdas push into it through the
     * adapter reference.
     */
    private val eventsPublishSubject = PublishSubject.create<ItemsEvent>()

    /**
     * Callers can subscribe but not emit through this Observable. It carries toggle and check
     * events, while plain item taps go to onRowItemClick.
     */
    val events: Observable<ItemsEvent> get() = eventsPublishSubject
}
