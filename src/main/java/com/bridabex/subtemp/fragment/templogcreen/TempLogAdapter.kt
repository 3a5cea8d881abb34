/*
 * Shows a temperature log as a RecyclerView list with four kinds of rows: collapsible section
 * headers, product rows with measurement buttons, notes and manager reviews. getItemViewType maps
 * each TempLogRowViewModel subtype to a companion constant, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the row at that position and hands it to its holder.
 * Taps do not call back directly: every holder pushes TempLogEvent values into one shared subject
 * and TempLogRoute values into another, exposed read-only as events and routes. Rows are replaced
 * only as a whole through update, which rebinds every visible holder.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.rxfeedback.getDimen
import com.bridabex.subtemp.utilities.RoundedBackgroundSpan
import com.bridabex.subtemp.utilities.dp
import com.bridabex.subtemp.utilities.exhaustive
import com.bridabex.subtemp.utilities.loadImage
import com.bridabex.subtemp.utilities.setGone
import com.bridabex.subtemp.widget.CircularImageView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Holds the current rows in data and turns them into view holders; the starting rows come from the
 * constructor and later ones only from update.
 */
@StabilityInferred(parameters = 0)
class TempLogAdapter(
    tempLogRows: List<TempLogRowViewModel> = emptyList(),
): RecyclerView.Adapter<TempLogAdapter.ViewHolder>() {

    /// Rows
    var data: List<TempLogRowViewModel> = tempLogRows
        /**
         * The private setter keeps update as the only way to swap rows, so every change is paired
         * with notifyDataSetChanged.
         */
        private set

    /// Public events
    private val eventsPublishSubject: PublishSubject<TempLogEvent> = PublishSubject.create()

    /**
     * Exposed as an Observable so outside code can subscribe but cannot emit.
     */
    val events: Observable<TempLogEvent> = eventsPublishSubject

    override fun getItemCount(): Int = data.size

    /**
     * Row and MinimumOccurrences share the Row constant and so the product row layout; with no
     * else branch the compiler requires every TempLogRowViewModel subtype to be listed here.
     */
    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is TempLogRowViewModel.Section -> Section
            is TempLogRowViewModel.Row, is TempLogRowViewModel.MinimumOccurrences -> Row
            is TempLogRowViewModel.Note -> Note
            is TempLogRowViewModel.ManagerReview -> ManagerReview
        }

    /// Private
    private val routePublishSubject: PublishSubject<TempLogRoute> = PublishSubject.create()

    /// Public
    val routes: Observable<TempLogRoute> = routePublishSubject

    /**
     * No diffing is done: notifyDataSetChanged marks every item as changed, so each visible holder
     * is bound again from the new list.
     */
    fun update(rows: List<TempLogRowViewModel>) {
        data = rows
        notifyDataSetChanged()
    }

    /**
     * The holder was created for the view type of this same position, so each cast matches the
     * holder's kind; binding again replaces any click listeners left from the position the holder
     * showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.SectionViewHolder -> holder.bind(
                section = data[position] as TempLogRowViewModel.Section,
                publishSubject = eventsPublishSubject,
            )
            is ViewHolder.RowViewHolder -> holder.bind(
                row = data[position] as TempLogRowViewModel.Row,
                routes = routePublishSubject,
                events = eventsPublishSubject
            )
            is ViewHolder.NoteViewHolder -> holder.bind(
                note = data[position] as TempLogRowViewModel.Note,
                publishSubject = eventsPublishSubject,
            )
            is ViewHolder.ManagerReviewViewHolder -> holder.bind(
                managerReview = data[position] as TempLogRowViewModel.ManagerReview,
                publishSubject = eventsPublishSubject,
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself; the parent is passed only
     * so the layout's params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            Section -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_temp_log_section_row, parent, false)
                ViewHolder.SectionViewHolder(view)
            }
            Row -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_temp_log_product_row, parent, false)
                ViewHolder.RowViewHolder(view)
            }
            Note -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_temp_log_note_row, parent, false)
                ViewHolder.NoteViewHolder(view)
            }
            ManagerReview -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_temp_log_manager_review_row, parent, false)
                ViewHolder.ManagerReviewViewHolder(view)
            }
            else -> TODO()
        }
    }

    /**
     * A sealed base lets the when in onBindViewHolder list the four holders without an else.
     */
    sealed class ViewHolder(
        containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * A product row with three slots per column group: each background, entry, quantity and
         * platen list holds three views read by index from the layout.
         */
        class RowViewHolder (
            containerView: View,
        ) : ViewHolder(containerView) {

            /// Layout
            private val rootView: ConstraintLayout =
                containerView.findViewById(R.id.rootView)

            /// Context Anchors
            private val itemNameTextView: TextView =
                containerView.findViewById(R.id.txt_product_name)
            private val txtCookedAmount: TextView =
                containerView.findViewById(R.id.txt_cooked_amount)
            private val txtWorkflowName: TextView =
                containerView.findViewById(R.id.txt_workflow_name)

            private val itemImageView: CircularImageView =
                containerView.findViewById(R.id.img_product)
            private val cookingButtonsContainer: View =
                containerView.findViewById(R.id.layout_cooking_buttons_container)
            private val platenButtonsContainer: View =
                containerView.findViewById(R.id.layout_platen_buttons_container)
            private val separator =
                containerView.findViewById<View>(R.id.separator)


            /// Labeled Buttons
            private val highlightedBackground: List<View> = listOf(
                containerView.findViewById(R.id.view_timeframe_background_1),
                containerView.findViewById(R.id.view_timeframe_background_2),
                containerView.findViewById(R.id.view_timeframe_background_3)
            )

            private val rowEntryButtons: List<Button> = listOf(
                containerView.findViewById(R.id.btn_row_entry_1),
                containerView.findViewById(R.id.btn_row_entry_2),
                containerView.findViewById(R.id.btn_row_entry_3)
            )

            private val quantityButtons: List<Button> = listOf(
                containerView.findViewById(R.id.btn_cook_1),
                containerView.findViewById(R.id.btn_cook_2),
                containerView.findViewById(R.id.btn_cook_3)
            )

            private val platenButtons: List<Button> = listOf(
                containerView.findViewById(R.id.btn_platen_1),
                containerView.findViewById(R.id.btn_platen_2),
                containerView.findViewById(R.id.btn_platen_3)
            )

            /**
             * Binds one button to one TempLogRowButton. Holders are recycled, so height and top
             * margin are reset first; otherwise a button that last showed a Cook (33 dp) or Text
             * (28 dp) would keep that height. Each variant then sets its own size, drawable and
             * click listener.
             */
            private fun bindFill(
                routes: PublishSubject<TempLogRoute>,
                events: PublishSubject<TempLogEvent>,
                button: Button,
                viewModel: TempLogRowButton) {
                (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    topMargin = 0
                }
                when (viewModel) {
                    is TempLogRowButton.Cook -> {
                        // Cook is a fixed 33 dp icon button; clearing the text leaves only the
                        // add-quantity drawable visible.
                        button.layoutParams.height = 33.dp.toPx()
                        button.text = ""
                        button.background =
                            ContextCompat.getDrawable(
                                SubWayApplication.getAppContext(), R.drawable.add_quantity_button)

                        button.setOnClickListener {
                            events.onNext(viewModel.measureEvent())
                        }
                    }
                    // Cancel is matched without is, so it is a single object rather than a class.
                    TempLogRowButton.Cancel -> {
                        button.text = ""
                        button.background =
                            ContextCompat.getDrawable(
                                SubWayApplication.getAppContext(), R.drawable.cancel_measurement)
                        // Cancel always sends the same CanceledCook event, whichever row it sits
                        // in.
                        button.setOnClickListener {
                            events.onNext(TempLogEvent.CanceledCook)
                        }
                    }
                    is TempLogRowButton.Measure -> {
                        (button.layoutParams as? ViewGroup.LayoutParams)?.width =
                            getDimen(R.dimen.time_interval_container_width).toInt()

                        button.text = ""
                        button.background =
                            ContextCompat.getDrawable(
                                SubWayApplication.getAppContext(), R.drawable.measure_now_button_icon)
                        // Route and event are both optional and checked in that order, so one tap
                        // may navigate, emit an event, do both, or do nothing.
                        button.setOnClickListener {
                            viewModel.route()?.let {
                                routes.onNext(it)
                            }
                            viewModel.measureEvent()?.let {
                                events.onNext(it)
                            }
                        }
                    }
                    is TempLogRowButton.Text -> {
                        // A Text button is 28 dp high and as wide as its text, coloured with the
                        // model's colour.
                        button.layoutParams.height = 28.dp.toPx()
                        (button.layoutParams as ViewGroup.MarginLayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
                        button.text = viewModel.text
                        button.setTextColor(viewModel.color.getColor())

                        // Only an in-progress entry gets a border: the drawable is cast to
                        // LayerDrawable and its layer at index 1 is tinted with the text colour;
                        // otherwise the background is null and only the text shows.
                        val background = if (viewModel.inProgress) {
                            (ContextCompat.getDrawable(
                                SubWayApplication.getAppContext(), R.drawable.border_in_progress_measurement) as LayerDrawable).also {
                                    val layer = it.getDrawable(1)
                                    layer.setTint(viewModel.color.getColor())
                            }
                        } else {
                            null
                        }
                        button.background = background
                        val drawable = button.background

                        // measureEvent is a nullable function here, called only at tap time, and
                        // its result may itself be null; both nulls skip emitting.
                        button.setOnClickListener {
                            viewModel.route()?.let {
                                routes.onNext(it)
                            }
                            viewModel.measureEvent?.let {
                                val event = it()
                                event?.let {
                                    events.onNext(event)
                                }
                            }
                        }
                    }
                }.exhaustive
            }

            fun bind(
                row: TempLogRowViewModel.Row,
                routes: PublishSubject<TempLogRoute>,
                events: PublishSubject<TempLogEvent>,
            ) {
                // Rows shifted to the left are indented by one level
                val marginTo = if (row.shiftToLeft && !row.hideProductImage) {
                    // With the constants this is 8 + 12 × 1 = 20 dp in pixels, one indent level;
                    // every other row starts at 0.
                    initialLeftMargin.dp.toPx() + marginFactor.dp.toPx() * 1
                } else {
                    0.dp.toPx()
                }

                (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = marginTo
                }.also {
                    // Reassigning layoutParams asks for a new layout; only changing the margin
                    // field would not.
                    rootView.layoutParams = it
                }

                // LinkMovementMethod is what makes the ClickableSpan badge built by spannableText
                // react to taps.
                itemNameTextView.movementMethod = LinkMovementMethod.getInstance()
                txtWorkflowName.movementMethod = LinkMovementMethod.getInstance()

                // Even with the flag set, spannableText returns the plain text when the row has no
                // minimumOccurrencesBadge.
                if (row.isTxtProductOccurrenceVisible) {
                    itemNameTextView.setText(row.spannableText(events, row.txtProductNameText), TextView.BufferType.SPANNABLE)
                } else {
                    itemNameTextView.setText(row.txtProductNameText, TextView.BufferType.SPANNABLE)
                }

                if (row.isTxtWorkflowOccurrenceVisible) {
                    txtWorkflowName.setText(row.spannableText(events, row.txtWorkflowNameText), TextView.BufferType.SPANNABLE)
                } else {
                    txtWorkflowName.text = row.txtWorkflowNameText
                }

                // A null imageType leaves the image view as it is and loads nothing.
                row.imageType?.let {
                    itemImageView.loadImage(it)
                }
                // Visibility values come straight from the view model, so it decides which
                // containers and labels appear.
                itemImageView.setVisibility(row.productImageVisibility)
                cookingButtonsContainer.setVisibility(row.txtCookedAmountVisibility)
                txtCookedAmount.setVisibility(row.txtCookedAmountVisibility)
                platenButtonsContainer.setVisibility(row.txtPlatenVisibility)
                txtWorkflowName.setVisibility(row.txtWorkflowNameVisibility)
                itemNameTextView.setVisibility(row.txtProductNameVisibility)
                separator.setVisibility(row.separatorVisibility)

                val layout = itemImageView.layoutParams as ConstraintLayout.LayoutParams
                val margin = layout.topMargin
                // Zeroing the top margin pulls the image up to the top of the row when the view
                // model asks for it.
                if (row.removeTopMargin) {
                    layout.topMargin = 0
                    itemImageView.layoutParams = layout
                } else {
                    layout.topMargin = margin
                    itemImageView.layoutParams = layout
                }

                // zip stops at the shorter list: two colours colour only the first two strips, and
                // any entries past three are ignored.
                highlightedBackground.zip(row.background).forEach { (view, color) ->
                    view.setBackgroundColor(color.toInt())
                }
                rowEntryButtons.zip(row.measureButtons).forEach { (button, buttonModel) ->
                    bindFill(routes = routes, events = events, button = button, viewModel = buttonModel)
                }
                // Quantity and platen buttons are bound only when the row has those lists; null
                // skips binding altogether.
                row.quantity?.let {
                    quantityButtons.zip(it).forEach { (button, buttonModel) ->
                        bindFill(routes = routes, events = events, button = button, viewModel = buttonModel)
                    }
                }
                row.platens?.let {
                    platenButtons.zip(it).forEach { (button, buttonModel) ->
                        bindFill(routes = routes, events = events, button = button, viewModel = buttonModel)
                    }
                }
            }

            /**
             * Appends a tappable badge with the remaining-occurrences count to the given text. A
             * new builder is filled, so the row's own text is never changed and rebinding does not
             * stack badges. With "Chicken" (length 7) and a count of 12, start = 10 and end = 12,
             * the result is "Chicken   12 ", and both spans cover just "12".
             */
            private fun TempLogRowViewModel.Row.spannableText(
                events: PublishSubject<TempLogEvent>,
                builder: SpannableStringBuilder
            ): SpannableStringBuilder {
                return minimumOccurrencesBadge?.let { minimumOccurrences ->
                    val clickableSpan = object: ClickableSpan() {
                        override fun onClick(view: View) {
                            // The tap reports the required and measured counts from the badge, not
                            // the displayed remaining count.
                            events.onNext(TempLogEvent.RemainingOccurrencesTapped(
                                minimumOccurrences.required,
                                minimumOccurrences.measured,
                            ))
                        }
                    }
                    val color = R.color.iconTint.getColor()
                    val backgroundSpan = RoundedBackgroundSpan(
                        color,
                        Color.WHITE
                    )
                    // Add +3 to take the padding " " blank spaces into account
                    val start = builder.length + 3
                    val end = builder.length + 3 + remainingOccurrences.toString().length
                    // Three spaces before and one after the number leave room around the rounded
                    // background; start and end above assume exactly these three leading spaces.
                    SpannableStringBuilder().apply {
                        append(builder)
                        append("   ")
                        append(remainingOccurrences.toString())
                        append(" ")
                        // Both spans cover the same range, so the coloured area and the tappable
                        // area match.
                        setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(backgroundSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                } ?: builder
            }
        }

        /**
         * A section header whose arrow, title bar and timeframe strip all send the section's
         * toggle event.
         */
        class SectionViewHolder(
            containerView: View
        ) : ViewHolder(containerView) {

            private val title: TextView =
                containerView.findViewById(R.id.category_title)
            private val toggleArrow: ToggleButton =
                containerView.findViewById(R.id.toggle_arrow)
            private val arrowView: ToggleButton =
                containerView.findViewById(R.id.toggle_arrow)

            private val titleHeader: LinearLayout =
                containerView.findViewById(R.id.title_header)
            private val timeIntervalsSectionView: TimeIntervalsSectionView =
                containerView.findViewById(
                    R.id.timeIntervalsSectionView
                )

            fun bind(
                section: TempLogRowViewModel.Section,
                publishSubject: PublishSubject<TempLogEvent>,
            ) {
                /// Expand / Collapse
                arrowView.isChecked = section.expanded

                // Shifted sections are indented according to their level
                val marginTo = if (section.shiftToLeft) {
                    // A section at level 2 gets 8 + 2 × 12 = 32 dp in pixels; unshifted sections
                    // use a fixed 10 dp.
                    initialLeftMargin.dp.toPx() + section.level * marginFactor.dp.toPx()
                } else {
                    10.dp.toPx()
                }
                (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = marginTo
                }.also {
                    arrowView.layoutParams = it
                }

                /// Title
                val leftPadding = if (section.shiftToLeft && !section.hideProductImage) {
                    // These are plain dp numbers, not pixels, because they go into Dp below: 60 +
                    // 8 + 12 = 80 for an indented section, otherwise 60. Only indent and image
                    // flags count here, not the level.
                    initialTimeFramesLeftPadding + initialLeftMargin + marginFactor
                } else {
                    initialTimeFramesLeftPadding
                }

                title.setText(section.title)
                // The timeframe models are set even when the view is hidden, so they are current
                // once it shows.
                timeIntervalsSectionView.setGone(!section.showTimeframes)
                timeIntervalsSectionView.setTimeIntervalViewModels(section.timeframesViewModels)
                timeIntervalsSectionView.setPaddingStart(Dp(leftPadding.toFloat()))
                // A null event from the timeframe strip is treated as a tap on the header and
                // toggles the section.
                timeIntervalsSectionView.setOnEvent {
                    if (it != null) {
                        publishSubject.onNext(it)
                    } else {
                        publishSubject.onNext(section.toggleEvent)
                    }
                }
                // The arrow and the title bar send the same toggle event, so either one expands or
                // collapses the section.
                toggleArrow.setOnClickListener {
                    publishSubject.onNext(section.toggleEvent)
                }
                titleHeader.setOnClickListener {
                    publishSubject.onNext(section.toggleEvent)
                }
            }
        }

        /**
         * Shows a note's title, text and last-modified date; a tap anywhere on the container sends
         * the note's clickEvent.
         */
        class NoteViewHolder(containerView: View): ViewHolder(containerView) {
            private val title: TextView =
                containerView.findViewById(R.id.noteTitle)
            private val dayLogNote: TextView =
                containerView.findViewById(R.id.dayLogNote)
            private val noteLastModifiedDate: TextView =
                containerView.findViewById(R.id.noteDate)
            private val noteContainer: ConstraintLayout =
                containerView.findViewById(R.id.noteContainer)

            fun bind(
                note: TempLogRowViewModel.Note,
                publishSubject: PublishSubject<TempLogEvent>
            ) {
                title.text = note.title
                dayLogNote.text = note.dayLogNote
                noteLastModifiedDate.text = note.lastModifiedDate
                noteContainer.setOnClickListener {
                    publishSubject.onNext(note.clickEvent)
                }
            }
        }

        /**
         * Shows the reviewer's name and review date; this row sets no listeners and emits nothing.
         */
        class ManagerReviewViewHolder(containerView: View): ViewHolder(containerView) {
            private val reviewerName: TextView =
                containerView.findViewById(R.id.reviewerName)
            private val reviewLastModifiedDate: TextView =
                containerView.findViewById(R.id.reviewDate)

            fun bind(
                managerReview: TempLogRowViewModel.ManagerReview,
                publishSubject: PublishSubject<TempLogEvent>
            ) {
                reviewerName.text = managerReview.userName
                reviewLastModifiedDate.text = managerReview.lastModifiedDate
            }
        }
    }

    /**
     * The first three numbers are spacing in dp used by the section and row indents; the last four
     * are the view type ids, which must stay distinct because getItemViewType and
     * onCreateViewHolder both match on them.
     */
    companion object {
        const val initialTimeFramesLeftPadding = 60
        const val marginFactor = 12
        const val initialLeftMargin = 8
        const val Section = 1
        const val Row = 2
        const val Note = 3
        const val ManagerReview = 4
    }

}
