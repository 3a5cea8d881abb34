/*
 * Drives the temperature log screen for one day log as a single RxFeedback loop. buildSystem seeds
 * a TempLogState from the fragment arguments and the last saved bundleState, and the main-thread
 * reducer handles events from the view bindings, BLE sensor data, dialogs, modal sub-flows and
 * sync status. bindUI writes state fields into views and turns touches, clicks, text changes and
 * swipes into TempLogEvent values. Routes come from the state, the adapter and the Bluetooth icon,
 * and go to the host activity's navigator interfaces. The loop is built in onResume and disposed
 * in onPause, so onViewCreated and initActionBar must already have created the adapter and both
 * filter popups.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.bridabex.feedbackTreeUtils.extensions.watchClicks
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.ble.BleScanActivity
import com.bridabex.subtemp.databinding.TempLogFragmentBinding
import com.bridabex.subtemp.fragment.createmeasurementlog.CreateMeasurementLogInput
import com.bridabex.subtemp.fragment.createmeasurementlog.Mode
import com.bridabex.subtemp.fragment.createmeasurementlog.createMeasurementLogFlow
import com.bridabex.subtemp.fragment.reviewDayLog.ReviewDayLogInput
import com.bridabex.subtemp.fragment.reviewDayLog.reviewDayLogFlowFlow
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.appFlows.userSession.requireUserSession
import com.bridabex.subtemp.main.appFlows.userSession.showUserPopover
import com.bridabex.subtemp.measure.MeasureFlow
import com.bridabex.subtemp.measure.MeasureFlowRoute
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.reportview.DailyReportActivity
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.rxfeedback.alertFeedback
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.rxfeedback.mapNotNull
import com.bridabex.subtemp.rxfeedback.progressDialogFeedback
import com.bridabex.subtemp.rxfeedback.startNullableModalsFlow
import com.bridabex.subtemp.sync.SyncOrchestrator
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.dp
import com.bridabex.subtemp.utilities.exhaustive
import com.bridabex.subtemp.utilities.horizontalSwipeEvents
import com.bridabex.ui.widgets.FilterPopup
import com.bridabex.ui.widgets.filterChanged
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.bind
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react
import org.notests.rxfeedback.system
import java.util.concurrent.TimeUnit

class TempLogFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key under which onSaveInstanceState stores the layout manager state captured in
         * onPause.
         */
        private const val BUNDLE_RECYCLER_LAYOUT = "classname.recycler.layout"

        // the fragment initialization parameters
        private const val ARG_DAY_LOG_ID = "ARG_DAY_LOG_ID"
        /**
         * Optional argument: newInstance writes it only for a non-null id, and onCreate reads it
         * only when present, so selectedTimeIntervalId otherwise stays null.
         */
        private const val ARG_SELECTED_TIME_INTERVAL_ID = "ARG_SELECTED_TIME_INTERVAL_ID"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment
         */
        fun newInstance(dayLogId: String, selectedTimeIntervalId: String?): BaseFragment {
            // Create the fragment through this method. In onCreate a missing day log id fails its
            // null assertion, and absent arguments leave dayLogId uninitialized.
            val fragment = TempLogFragment()

            fragment.arguments = Bundle().apply {
                putString(ARG_DAY_LOG_ID, dayLogId)
                if (selectedTimeIntervalId != null) {
                    putString(
                        ARG_SELECTED_TIME_INTERVAL_ID,
                        selectedTimeIntervalId
                    )
                }
            }
            return fragment
        }
    }

    /**
     * Set in onCreate from the arguments. It seeds the initial state, looks up the day log for the
     * action bar and selects which sync status to watch.
     */
    private lateinit var dayLogId: String
    private var selectedTimeIntervalId: String? = null

    // Dynamic variables
    private var _viewBinding: TempLogFragmentBinding? = null
    /**
     * Holds the running system and route subscriptions between onResume and onPause. onPause
     * disposes and clears every entry, including the initial empty disposable.
     */
    private var disposables: MutableList<Disposable> = mutableListOf(Disposables.empty())
    /**
     * Both navigators are the host activity, cast in onAttach and used only through safe calls.
     */
    private var navigator: OnTempLogFragmentInteractionListener? = null
    private var measureFlowNavigator: MeasureFlow.Navigator? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws,
     * including from a callback that outlives the view.
     */
    internal val viewBinding get() = _viewBinding!!
    /**
     * Layout manager state captured in onPause and written to the bundle by onSaveInstanceState.
     * It stays null until the first pause.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * Overwritten with state.bundleState() on every state emission and passed to
     * TempLogState.initial when the system is rebuilt, so whatever it captures survives a pause
     * and resume.
     */
    internal var bundleState = TempLogBundleState()
    /**
     * Created in initActionBar and anchored to the action bar's right image button. Its options
     * come from state.menuOptions, and its changes are fed back as events.
     */
    private lateinit var moreMenuPopup: FilterPopup<TempLogEvent>

    // Observed State
    internal lateinit var adapter: TempLogAdapter

    // RxFeedback
    private val routePublishSubject = PublishSubject.create<TempLogRoute>()
    /**
     * Handed to MeasureFlow.create so the measure sub-flow can publish routes. bindRoutes forwards
     * each one to measureFlowNavigator.
     */
    private val measureFlowRoutePublishSubject = PublishSubject.create<MeasureFlowRoute>()
    /**
     * Lets code outside the bindings inject events into the loop, such as the Refresh sent when
     * the navigator calls back after a GoToMeasure route.
     */
    internal val eventsBackdoor = PublishSubject.create<TempLogEvent>()

    // Temp Log Filter Popup
    private lateinit var filterPopUp: FilterPopup<TempLogFilter>

    /**
     * The lambda runs when the system subscribes to this feedback in onResume. It reads
     * moreMenuPopup, filterPopUp, adapter and viewBinding, so all four must exist by then. Each
     * event stream passes through requireUserSession before it reaches the reducer.
     */
    private val bindUI = bind<TempLogState, TempLogEvent> { stateContext ->
        val state = stateContext.source

        // Shared and replayed so both row consumers below use one upstream. The first rows go to
        // the adapter along with a scroll to the scrollState saved in onPause. Later emissions,
        // after skip(1), only update the adapter, so a change to the rows doesn't jump the list
        // back to the saved position.
        val rowsObservable = state
            .mapDistinct { it.rows }
            .replayingShare()
        // Kept apart from the view subscriptions but handed to Bindings with them, so they are
        // disposed together.
        val menuPopupSubscriptions = listOf(
            state
                .map { it.menuOptions }
                .subscribe(moreMenuPopup::updateFilters)
        )
        // Most entries copy one state field into one view. Two add timing: the scrollToPosition
        // stream subscribes only after a one second delay and ignores repeats of the same
        // position. isRecording is debounced by 300 ms, so a quick flip back and forth never
        // reaches the current button's selected state.
        val subscriptions: List<Disposable> = listOf(
            state
                .map { it.isSearching }
                .distinctUntilChanged()
                .subscribe(this::animateSearch),
            state
                .map { it.selectedMeasurementLog }
                .subscribe {
                    // Null unless the state holds an Optional.Some. The action bar's measure button reads
                    // it.
                    selectedMeasurementLog = (it as? Optional.Some<MeasurementLog>)?.data
                },
            state
                .map { it.isRefreshing }
                .subscribe { viewBinding.tempLogSwipeLayout.isRefreshing = it },
            state
                .map { it.dateString }
                .subscribe(viewBinding.dateText::setText),
            state
                .map { it.remainingString }
                .subscribe(viewBinding.remainingText::setText),
            state
                .map { it.outOfRangeString }
                .subscribe(viewBinding.outOfRangeText::setText),
            state
                .map { it.showSearchCount }
                .distinctUntilChanged()
                .subscribe {
                    // GONE rather than INVISIBLE, so a hidden counter takes no layout space.
                    // distinctUntilChanged upstream skips repeated writes of the same visibility.
                    viewBinding.searchResultCounter.visibility = if (it) View.VISIBLE else View.GONE
                },
            state
                .map { it.searchCountText }
                .subscribe(viewBinding.searchResultCounter::setText),
            state
                .map { it.isPopupVisible }
                .subscribe { viewBinding.productsFilter.isSelected = it },
            state
                .map { it.arrowHorizontal }
                .subscribe(viewBinding.tglRowEntryHeaderArrow::setChecked),
            state
                .map { it.isBluetoothDevicePowerButtonPromptVisible }
                .subscribe {
                    // onViewCreated hides this prompt first, and from the first state emission on,
                    // the state decides.
                    viewBinding.layoutBleDevicePowerButtonPrompt.visibility = if (it) View.VISIBLE else View.GONE
                },
            state
                .map { it.filters }
                .subscribe(filterPopUp::updateFilters),
            state
                .map { it.filterButtonTitle }
                .subscribe(viewBinding.productsFilter::setText),
            state
                .map { it.timeFilterButtonTitle }
                .subscribe(viewBinding.currentBtn::setText),
            rowsObservable
                .take(1)
                .subscribe { rows ->
                    adapter.update(rows)
                    // Reload the recycler position
                    viewBinding.tempLogRecyclerView.scrollToPosition(scrollState)
                },
            state
                .mapNotNull { it.scrollToPosition }
                .distinctUntilChanged()
                .delaySubscription(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { viewBinding.tempLogRecyclerView.smoothScrollToPosition(it) },
            rowsObservable
                .skip(1)
                .subscribe(adapter::update),
            state
                .map { it.bundleState() }
                .subscribe { bundleState = it },
            state
                .map { it.liveTemperatureLabel }
                .subscribe(viewBinding.liveTempValue::setText),
            state
                .map { !it.showBluetoothIcon }
                .distinctUntilChanged()
                .subscribe { viewBinding.bluetoothIcon.isActivated = it },
            state
                .map { it.showLiveTempContainer }
                .distinctUntilChanged()
                .subscribe {
                    viewBinding.liveTempValue.visibility = if (it) View.VISIBLE else View.GONE
                },
            state
                .map { it.sensorPrompt }
                .subscribe(viewBinding.sensorText::setText),
            state
                .map { it.isRecording }
                .distinctUntilChanged()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { viewBinding.currentBtn.isSelected = it }
        )

        // switchMap drops the previous state's search observable whenever a new state arrives, so
        // only the latest state's searchObservable produces events.
        val searchTextObservable: Observable<TempLogEvent> = state.switchMap { it.searchObservable }
        // Event sources from widgets outside the fragment's view binding; the action bar popup is
        // created in initActionBar.
        val programmaticEvents = listOf(
            moreMenuPopup.filterChanged()
        )

        // textChanges skips only the initial value. Clearing the field in animateSearch still
        // emits, so opening or closing search also sends a SearchTextChanged.
        val events = listOf<Observable<TempLogEvent>>(
            viewBinding
                .tempLogSwipeLayout
                .refreshes()
                .map { TempLogEvent.Refresh },
            setupPullDownToSearchListeners()
                .map { TempLogEvent.PullDownToSearch(it) },
            searchTextObservable,
            viewBinding.searchBar.userSearchText.textChanges().skipInitialValue().map { TempLogEvent.SearchTextChanged(it.toString()) },
            viewBinding.searchBar.cancelSearch.watchClicks { TempLogEvent.CancelFilterSearch },
            viewBinding.tglRowEntryHeaderArrow.watchClicks { TempLogEvent.EntryHeaderArrow },
            filterPopUp
                .filterChanged()
                .map(TempLogEvent::FilterEvent),
            viewBinding
                .currentBtn
                .watchClicks { TempLogEvent.CurrentBtnClicked },
            viewBinding
                .tempLogRecyclerView
                .horizontalSwipeEvents()
                .map(TempLogEvent::Swipe),
            adapter.events,
            eventsBackdoor
        ) + programmaticEvents

        // Pairs the subscriptions to dispose when the system stops with the event streams merged
        // into the reducer.
        Bindings(
            subscriptions + menuPopupSubscriptions,
            events.map { it.requireUserSession() }
        )
    }

    /**
     * Whenever the state yields a BleNotifyQuery, SensorDataPipe.bleFeedbacks runs for it and its
     * sensor events are fed back into the reducer.
     */
    private val bindBle: (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        { state: TempLogState -> state.bleNotifyQuery },
        { query: BleNotifyQuery -> SensorDataPipe.bleFeedbacks(query) }
    )

    /**
     * Distance between the finger's raw y and the content container's top margin, fixed at
     * ACTION_DOWN so the container follows the finger without jumping.
     */
    private var yDelta = 0

    // Drags the content down to reveal the search bar and reports on release whether it should open
    private fun setupPullDownToSearchListeners(): Observable<Boolean> =
        viewBinding.searchFiltersContainer
            .touches()
            .doOnNext { event ->
                val y = event.rawY.toInt()
                // The same layout params object is mutated and then reassigned on move, which
                // makes the container lay out again.
                val lParams = viewBinding.contentContainer.layoutParams as RelativeLayout.LayoutParams
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        yDelta = y - lParams.topMargin
                    }
                    MotionEvent.ACTION_UP -> {
                        // On release the content snaps open if it was dragged past half the search
                        // bar height, and closes otherwise. Example: with a bar height of 120,
                        // pressing at rawY 500 with margin 0 gives yDelta 500. Moving to 580 sets
                        // the margin to 80, and releasing there opens because 80 > 60.
                        animateSearch(lParams.topMargin > viewBinding.searchBar.root.height / 2)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val newTopMargin = y - yDelta
                        lParams.topMargin = when {
                            // Clamped to 0 through the search bar height, so the content never
                            // rises above its rest position and never drops past the fully
                            // revealed bar.
                            newTopMargin < 0 -> 0
                            newTopMargin > viewBinding.searchBar.root.height -> viewBinding.searchBar.root.height
                            else -> newTopMargin
                        }
                        viewBinding.contentContainer.layoutParams = lParams
                    }
                }
            }
            .filter { it.action == MotionEvent.ACTION_UP }
            .map {
                // Re-reads the margin with the same half-height rule. The result is the Boolean
                // reported as PullDownToSearch.
                val lParams = viewBinding.contentContainer.layoutParams as RelativeLayout.LayoutParams
                lParams.topMargin > viewBinding.searchBar.root.height / 2
            }

    /**
     * Updated from state by bindUI. The action bar's measure button passes whatever value it holds
     * at click time.
     */
    internal var selectedMeasurementLog: MeasurementLog? = null
    /**
     * First fully visible row, saved in onPause and scrolled to on the first rows emission after
     * the next resume.
     */
    internal var scrollState = 0

    /**
     * Called from the drag release and from the isSearching state binding.
     */
    internal fun animateSearch(selected: Boolean) {
        val lParams = viewBinding.contentContainer.layoutParams as RelativeLayout.LayoutParams

        // Removing the listeners before cancelling stops an old animation from writing the margin
        // while the new one runs.
        cancelSearchAnimation()

        // Animates from the current margin, so a partial drag finishes smoothly: opening ends at
        // the search bar height, closing at 0.
        animator = if (selected) {
            ValueAnimator.ofInt(lParams.topMargin, viewBinding.searchBar.root.height)
        } else {
            ValueAnimator.ofInt(lParams.topMargin, 0)
        }
        animator?.setDuration(100)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        // Mutates the captured lParams each frame, and requestLayout applies the change. This
        // listener reads viewBinding, which is why onDestroyView cancels the animator.
        animator?.addUpdateListener { valueAnimator ->
            lParams.topMargin = valueAnimator.animatedValue as Int
            viewBinding.contentContainer.requestLayout()
        }
        animator?.start()

        // Clear the search text
        viewBinding.searchBar.userSearchText.setText("", TextView.BufferType.EDITABLE)
        // Opening focuses the field and requests the soft keyboard, and closing hides it through
        // the field's window token. Both calls are skipped if there is no context or the service
        // cast fails.
        if (selected) {
            viewBinding.searchBar.userSearchText.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                viewBinding.searchBar.userSearchText,
                InputMethodManager.SHOW_IMPLICIT
            )
        } else {
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                viewBinding.searchBar.userSearchText.windowToken,
                0
            )
        }
    }

    private var animator: ValueAnimator? = null
    /**
     * Also called from onDestroyView, before the binding is cleared.
     */
    private fun cancelSearchAnimation() {
        animator?.removeAllListeners()
        animator?.cancel()
    }

    private fun buildSystem(): Observable<TempLogState> {
        // findFirst yields null when no TimeInterval matches, and that null goes straight into
        // TempLogState.initial.
        val timeInterval = RealmService.getmRealm().where(TimeInterval::class.java)
            .equalTo("uuid", selectedTimeIntervalId).findFirst()
        val initialState = TempLogState.initial(dayLogId, timeInterval, bundleState)

        // The reducer runs on the main thread, and every feedback in the list reads the same state
        // stream and returns events to it. replayingShare lets the keep-alive subscription below
        // and the routes pipeline in onResume share one running system, and a late subscriber gets
        // the latest state at once.
        val system = Observables.system(
            initialState,
            TempLogState.Companion::reduce,
            AndroidSchedulers.mainThread(),
            listOf(
                bindUI,
                requireActivity().progressDialogFeedback { it.isLoading },
                bindBle,
                loadTempLogFeedback(),
                showCookAmountDialog(),
                requireActivity().alertFeedback { it.confirmSwitchTimeIntervalAlert() },
                createMeasurementLogFeedback(),
                subFlowFeedback(),
                showDayLogNoteDialog(),
                syncTempLogFeedback(),
                syncStatusFeedback(),
                saveDayLogNote(),
                reviewDayLogFeedback(),
                backgroundPeriodicSyncFeedback(),
                requireActivity().alertFeedback { it.showMinimumOccurrenceDialog() }
            )
        ).replayingShare()

        // Keeps the system running whatever else subscribes. onPause disposes it, which stops
        // every feedback.
        disposables.add(
            system
                .doOnComplete { ZYLog.log("System completed") }
                .subscribe()
        )
        return system
    }

    private fun bindRoutes(routes: Observable<TempLogRoute>) {
        // Merges routes from adapter rows, the state, Bluetooth icon clicks and
        // routePublishSubject into one dispatch.
        val routesObservable = Observable.merge<TempLogRoute>(
            adapter.routes,
            routes,
            viewBinding.bluetoothIcon.clicks().map { TempLogRoute.GoToBle },
            routePublishSubject
        )
        disposables.add(routesObservable.subscribe { route ->
            ZYLog.log("TempLog Routing $route")
            // The when is the receiver of exhaustive, so it is an expression and Kotlin requires
            // every route case to be handled.
            when (route) {
                is TempLogRoute.GoToMeasure ->
                    navigator?.onTakeMeasurementClicked(route.measurementLogEntry, route.measurementSession) {
                        // Runs when the navigator calls back and sends a Refresh event into the
                        // loop.
                        eventsBackdoor.onNext(TempLogEvent.Refresh)
                    }
                is TempLogRoute.ReviewMeasurements ->
                    navigator?.onTempLogFragmentInteraction(route.measurementLogEntry)
                TempLogRoute.GoToBle -> {
                    val intent = Intent(activity, BleScanActivity::class.java)
                    startActivity(intent)
                }
                is TempLogRoute.GoToCorrectiveAction ->
                    navigator?.onTakeCorrectiveActionNow(route.measurementSession)
                is TempLogRoute.GoToExportDayLog -> {
                    val intent = Intent(activity, DailyReportActivity::class.java)
                    // DailyReportActivity receives only the day log id, under the extra key
                    // "DayLog".
                    intent.putExtra("DayLog", route.dayLog.id)
                    startActivity(intent)
                }
            }.exhaustive
        })
        // Routes published by MeasureFlow through the subject passed in subFlowFeedback.
        disposables.add(measureFlowRoutePublishSubject.subscribe { route ->
            measureFlowNavigator?.navigate(route)
        })
    }

    /**
     * Returns the alert in Optional.Some while a switch to another time interval is pending, and Optional.None()
     * otherwise.
     */
    private fun TempLogState.confirmSwitchTimeIntervalAlert(): Optional<Alert<TempLogEvent>> {
        // Title and button text come from the application context. The message uses the fragment's
        // getString with the target interval's timeAlias.
        val context = SubWayApplication.getAppContext()
        return if (switchingToOtherTimeInterval != null) {
            val timeInterval = switchingToOtherTimeInterval
            val yesAction = AlertAction<TempLogEvent>(
                context.getString(R.string.yes),
                TempLogEvent.ConfirmedSwitchingTimeInterval
            )
            // The yes button sends ConfirmedSwitchingTimeInterval, and dismissing sends
            // CanceledSwitchingTimeInterval.
            Optional.Some(
                Alert(
                    "switch_time_frame",
                    context.getString(R.string.switch_time_frame),
                    getString(R.string.do_you_want_to_temp_the_s_timeframe_, timeInterval!!.timeAlias),
                    yesAction,
                    dismissEvent = TempLogEvent.CanceledSwitchingTimeInterval
                )
            )
        } else {
            Optional.None()
        }
    }

    /**
     * Returns Some while the state carries showingOccurrencesInfo and None otherwise. The OK
     * button and dismissal send the same RemainingOccurrencesClosed, so the reducer sees one
     * outcome however the dialog closes.
     */
    private fun TempLogState.showMinimumOccurrenceDialog(): Optional<Alert<TempLogEvent>> {
        val context = SubWayApplication.getAppContext()
        val occurrencesInfo = showingOccurrencesInfo
        if (occurrencesInfo != null) {
            val okAction = AlertAction<TempLogEvent>(
                context.getString(R.string.ok),
                TempLogEvent.RemainingOccurrencesClosed
            )
            // Example: 3 required and 1 measured give 2 missing. The format string receives
            // measured, required and missing in that order, so its placeholders must follow that
            // order.
            val missingOccurrences = occurrencesInfo.requiredOccurrences - occurrencesInfo.measuredOccurrences
            val message = String.format(
                getString(R.string.You_have_missing_occurrences),
                occurrencesInfo.measuredOccurrences,
                occurrencesInfo.requiredOccurrences,
                missingOccurrences
            )
            return Optional.Some(
                Alert(
                    "minimum_occurrences_error",
                    context.getString(R.string.multiple_occurrences_required),
                    message,
                    okAction,
                    dismissEvent = TempLogEvent.RemainingOccurrencesClosed
                )
            )
        }
        return Optional.None()
    }

    /**
     * One object picks the load query from the state, and the other turns each query into events.
     */
    private fun loadTempLogFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        TempLogFragmentLoadTempLogFeedbackInput,
        TempLogFragmentLoadTempLogFeedbackSync
    )

    private fun showCookAmountDialog(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        TempLogFragmentCookAmountDialogInput,
        { query: TempLogQuery.EnterCookAmount ->
            val measurementLogEntry = query.measurementLogEntry
            val measurementSession = query.measurementSession
            // Prefills the dialog with the session's current cooked amount. It falls back to empty
            // text when there is no session or no amount.
            val cookedAmount = measurementSession?.cookedAmount ?: ""
            // The entered value is mapped to events together with the session, the log entry and
            // this fragment.
            ActionValueAlertFactory
                .enterStringValue(requireActivity(), getString(R.string.enter_cooked_amount), configure = TempLogFragmentCookAmountEditTextSetup(cookedAmount))
                .flatMap(TempLogFragmentCookAmountResult(measurementSession, measurementLogEntry, this))
        }
    )

    private fun createMeasurementLogFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        TempLogFragmentCreateMeasurementLogFeedbackInput,
        { (dayLog, timeInterval): Pair<DayLog, TimeInterval> ->
            val store = dayLog.store
            this.requireActivity()
                .startNullableModalsFlow(
                    CreateMeasurementLogInput(store, Mode.SpecifiedTimeInterval(dayLog, timeInterval)),
                    createMeasurementLogFlow
                )
                .map(TempLogFragmentCreateMeasurementLogFeedbackEvent)
        }
    )

    /**
     * Runs a MeasureFlow for each Measure query. It passes measureFlowRoutePublishSubject so the
     * flow's routes reach measureFlowNavigator, and MeasurementsCompletedMapper turns its results
     * into events.
     */
    private fun subFlowFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        SubFlowStartMeasurement,
        { result: TempLogQuery.Measure ->
            MeasureFlow.create(
                requireActivity(),
                measureFlowRoutePublishSubject,
                result.measurementLogEntry,
                result.measurementSession,
                result.taskMeta,
                false,
                true,
                result.wasAutomaticallyTriggered,
                ShowLiveMeasureView(this),
                FadeOutLiveLayout
            ).map(MeasurementsCompletedMapper)
        }
    )

    /**
     * Opens the note dialog, configured from the query by TempLogFragmentDayLogNoteEditTextSetup.
     * DayLogNoteResultMapper turns the result into events.
     */
    private fun showDayLogNoteDialog(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        TempLogFragmentDayLogNoteDialogInput,
        { enterDayLogNote: TempLogQuery.EnterDayLogNote ->
            ActionValueAlertFactory
                .enterStringValue(
                    requireActivity(),
                    getString(R.string.enter_temp_log_note),
                    getString(R.string.please_enter_note_if_possible),
                    175,
                    TempLogFragmentDayLogNoteEditTextSetup(enterDayLogNote)
                )
                .flatMap(DayLogNoteResultMapper(enterDayLogNote))
        }
    )

    /**
     * A sync from the server runs for each query that ShouldSyncDataFromServer takes from the
     * state.
     */
    private fun syncTempLogFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        ShouldSyncDataFromServer,
        SyncTempLogMapper
    )

    /**
     * Ignores the state and emits SyncedDayLog each time a sync of this day log that was seen
     * running stops. Example: false, false, true, true, false becomes false, true, false after
     * distinctUntilChanged. skipWhile drops the leading false and the filter drops the true, so
     * only the final false emits, on the main thread.
     */
    private fun syncStatusFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = {
        SyncOrchestrator.SHARED
            .syncIsRunningObservable(dayLogId)
            .distinctUntilChanged()
            .skipWhile { isRunning -> !isRunning }
            .filter { isRunning -> !isRunning }
            .observeOn(AndroidSchedulers.mainThread())
            .map { TempLogEvent.SyncedDayLog }
    }

    private fun saveDayLogNote(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        TempLogFragmentSaveDayLogNoteInput,
        TempLogFragmentSaveDayLogNoteSave
    )

    /**
     * Starts the review flow for the query's day log and maps its nullable result to an event.
     */
    private fun reviewDayLogFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> = react(
        TempLogFragmentReviewDayLogInput,
        { data: TempLogQuery.ReviewDayLog ->
            this.requireActivity()
                .startNullableModalsFlow(ReviewDayLogInput(data.dayLog), reviewDayLogFlowFlow)
                .map(TempLogFragmentReviewDayLogEvent)
        }
    )

    /**
     * Switches to the backgroundSyncEvents of each new state, dropping the previous state's
     * stream.
     */
    private fun backgroundPeriodicSyncFeedback(): (ObservableSchedulerContext<TempLogState>) -> Observable<TempLogEvent> =
        { stateContext -> stateContext.source.switchMap { it.backgroundSyncEvents } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unchecked casts: the host activity must implement OnTempLogFragmentInteractionListener
        // and MeasureFlow.Navigator, or attaching throws ClassCastException.
        navigator = context as OnTempLogFragmentInteractionListener
        measureFlowNavigator = context as MeasureFlow.Navigator
    }

    /**
     * Called from onViewCreated, and it must run before onResume because bindUI reads the
     * moreMenuPopup created here.
     */
    override fun initActionBar(context: Context?, layout: LinearLayout?) {
        super.initActionBar(context, layout)
        showBackButton()
        val dayLog =
            DayLogManager.getInstance().getDayLogById(dayLogId)
        // The measure shortcut appears only when the view model flag is on and the day log isn't
        // remote.
        if (TempLogViewModel.showOpenMeasureScreenBarButton && !dayLog.isRemote) {
            actionBar.setLeftExtraImageButton(R.drawable.measure_now_icon) {
                navigator?.onTakeMeasurementsClicked(dayLog, selectedMeasurementLog)
            }
        }
        actionBar.setRightExtraImageButton(R.drawable.user_icon_with_padding) { view ->
            showUserPopover(view)
        }
        // Anchored to the right image button, which the next call then gives its icon and click
        // handler.
        moreMenuPopup = FilterPopup(requireContext(), actionBar.rightImageButton)
        actionBar?.setRightImageButton(R.drawable.more_menu) {
            moreMenuPopup.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dayLogId = it.getString(ARG_DAY_LOG_ID)!!
            // Mirrors newInstance, which stores the interval id only when it is non-null.
            if (it.containsKey(ARG_SELECTED_TIME_INTERVAL_ID)) {
                selectedTimeIntervalId = it.getString(ARG_SELECTED_TIME_INTERVAL_ID)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = TempLogFragmentBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel the animator before clearing the binding, since its update listener reads
        // viewBinding and would throw afterwards.
        cancelSearchAnimation()

        _viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Read while the view still exists. findFirstCompletelyVisibleItemPosition returns
        // RecyclerView.NO_POSITION when no row is fully visible.
        scrollState = (viewBinding.tempLogRecyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        recyclerViewState = viewBinding.tempLogRecyclerView.layoutManager?.onSaveInstanceState()

        // Stops the system and route handling until onResume builds a new system.
        disposables.forEach(Disposable::dispose)
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Builds a fresh system on each resume, seeded from bundleState. distinctUntilChanged
        // means a state change that keeps the same route doesn't navigate again.
        val routes = buildSystem()
            .map(TempLogFragmentRoutesInput)
            .distinctUntilChanged()
            .collectData()
        bindRoutes(routes)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only after a pause has captured the layout manager state.
        recyclerViewState?.also { outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restore state members from saved instance
            val savedRecyclerLayoutState = savedInstanceState.getParcelable<Parcelable>(BUNDLE_RECYCLER_LAYOUT)
            // The layout manager was assigned in onViewCreated, which runs before this, so the
            // restored state reaches it.
            viewBinding.tempLogRecyclerView.layoutManager?.onRestoreInstanceState(savedRecyclerLayoutState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must stay a LinearLayoutManager, because onPause casts it to one.
        viewBinding.tempLogRecyclerView.layoutManager = LinearLayoutManager(context)

        // Starts empty. bindUI's first rows emission after resume fills it.
        adapter = TempLogAdapter(emptyList())
        viewBinding.tempLogRecyclerView.adapter = adapter

        filterPopUp = FilterPopup(
            requireContext(),
            viewBinding.productsFilter,
            textSize = viewBinding.productsFilter.textSize
        )
        viewBinding.productsFilter.setOnClickListener {
            filterPopUp.show()
        }

        viewBinding.coldRangeText.text = TempLogViewModel.coldRange
        viewBinding.hotRangeText.text = TempLogViewModel.hotRange
        viewBinding.coldRangeIdealText.text = TempLogViewModel.coldIdealRange
        viewBinding.hotRangeIdealText.text = TempLogViewModel.hotIdealRange

        viewBinding.layoutBleDevicePowerButtonPrompt.visibility = View.GONE

        // Header arrow margin
        val arrowLayoutParams = viewBinding.tglRowEntryHeaderArrow.layoutParams as ViewGroup.MarginLayoutParams
        // The second term is multiplied by zero, so the left margin comes to 8.dp.toPx().
        arrowLayoutParams.setMargins(
            8.dp.toPx() + 12.dp.toPx() * 0,
            0,
            0,
            0
        )
        viewBinding.tglRowEntryHeaderArrow.layoutParams = arrowLayoutParams

        // The action bar is set up only while attached to an activity. The root view must be a
        // LinearLayout, or the cast throws.
        val activity = activity
        if (activity != null) {
            this.initActionBar(activity.applicationContext, view as LinearLayout)
        }
    }
}
