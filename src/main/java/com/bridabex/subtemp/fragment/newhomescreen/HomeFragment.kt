/*
 * Runs a temperature-measuring home screen in one of two layouts, fixed at creation: a
 * camera-preview layout with measurement, safety and calibration controls, or a simpler item-list
 * layout. All screen logic goes through one feedback flow. mainFlow pairs MeasureCameraFlow's
 * reducer with effect feedbacks that drive the camera and open other screens; it is started in
 * onCreate and disposed in onDestroy. Each onResume attaches UI feedbacks that draw state slices
 * into the view bindings and turn taps into events, and onPause detaches them. Events from outside
 * the bindings arrive through PublishSubjects, and BLE reading follows the resume cycle.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.bridabex.subtemp.R
import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.camera.CameraListener
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.BleScanActivity
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.databinding.FragmentHomeAutoRecognitionModeBinding
import com.bridabex.subtemp.databinding.FragmentHomeItemListModeBinding
import com.bridabex.subtemp.fragment.homescreen.OnHomeFragmentInteractionListener
import com.bridabex.subtemp.fragment.homescreen.livetempscreen.LiveTempViewModel
import com.bridabex.subtemp.fragment.templogcreen.AlertValue
import com.bridabex.subtemp.fragment.templogcreen.ActionValueAlertFactory
import com.bridabex.subtemp.ingredient.IngredientListDataBuilder
import com.bridabex.subtemp.ingredient.MeasurementLogEntryListActivity
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.main.appFlows.userSession.showUserPopover
import com.bridabex.subtemp.main.appFlows.userSession.requireUserSession
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.rx.RxBus
import com.bridabex.subtemp.rxfeedback.alertFeedback
import com.bridabex.subtemp.rxfeedback.bottomSheetFeedback
import com.bridabex.subtemp.rxfeedback.Flow
import com.bridabex.subtemp.rxfeedback.reactNullable
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.utilities.daysAgo
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.asOptional
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.RangeUtils
import com.bridabex.subtemp.utilities.TemperatureFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.bind
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeFragment: BaseFragment() {
    /**
     * Holds the mainFlow subscription started in onCreate. It is cleared only in onDestroy, so the
     * flow and its effect feedbacks keep running while the fragment is paused.
     */
    private var compositeDisposable: CompositeDisposable
    /**
     * Holds everything attached in onResume: the UI feedbacks and the BLE scan trigger. onPause
     * clears it and swaps in a fresh container, so the next onResume starts empty.
     */
    private var uiCompositeDisposable = CompositeDisposable()

    /**
     * onCreateView inflates only the binding that matches isItemListMode. The getters use !!, so
     * touching the other mode's binding throws a NullPointerException.
     */
    private var _recognitionModeBinding: FragmentHomeAutoRecognitionModeBinding? = null
    internal val recognitionModeBinding get() = _recognitionModeBinding!!

    private var _listModeBinding: FragmentHomeItemListModeBinding? = null
    internal val listModeBinding get() = _listModeBinding!!

    /**
     * Assigned from the action bar's left button in initActionBar, so it can only be used after
     * the view has been created.
     */
    lateinit var bluetoothBtn: RelativeLayout

    /**
     * Set in onAttach, which throws if the host does not implement the interface. The navigation
     * feedbacks call it to hand control to the host.
     */
    private lateinit var mListener: OnHomeFragmentInteractionListener

    /**
     * Latest state emitted by mainFlow, written by the subscription made in onCreate. As a
     * lateinit it throws if read before the flow has emitted anything.
     */
    private lateinit var state: MeasureCameraFlow.State

    /**
     * Computed once on first access and fixed for the fragment's life.
     * Decides which of the two bindings is inflated.
     */
    private val isItemListMode by lazy {
        IsItemListModeQuery()
    }

    init {
        compositeDisposable = CompositeDisposable()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSchedulers.mainThread()
        // The host activity must implement the listener. Any other host fails here rather than
        // later, when a navigation feedback first calls mListener.
        if (context is OnHomeFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnHomeFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode comes only from the arguments written by newInstance. requireArguments throws
        // if there are none, and the cast fails if ARG_MODE holds anything other than a
        // ModeSerializable.
        val mode = MeasureCameraFlow.Mode.decode(
            requireArguments().getSerializable(ARG_MODE) as ModeSerializable,
            RealmService.getmRealm()
        )

        // Starts the flow with the decoded mode, the current store and the list-mode flag. Every
        // emitted state overwrites the state field, and the subscription lasts until onDestroy.
        mainFlow
            .run(
                MeasureCameraFlow.State(
                    mode = mode,
                    store = EntityManager.currentStore(),
                    isItemListMode = isItemListMode
                )
            )
            .subscribe { state = it }
            .addTo(compositeDisposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return when {
            // initActionBar, onResume and onPause also check isItemListMode, so every
            // mode-specific view access follows the same branch as this inflation.
            isItemListMode -> {
                _listModeBinding = FragmentHomeItemListModeBinding.inflate(inflater, container, false)
                val view = listModeBinding
                initActionBar(activity, view.parentView)
                view.root
            }

            else -> {
                _recognitionModeBinding = FragmentHomeAutoRecognitionModeBinding.inflate(inflater, container, false)
                val view = recognitionModeBinding
                // Pre-checks the radio button for the default scale. bindUI later skips this
                // initial selection so it is not treated as a user change.
                view.radioTempUnits.check(
                    if (TemperatureScale.scaleDefault() == TemperatureScale.fahrenheit) R.id.radioFahrenheit else R.id.radioCelsius
                )
                initActionBar(activity, view.parentView)
                view.root
            }
        }
    }

    override fun initActionBar(context: Context?, parentLayout: LinearLayout?) {
        super.initActionBar(context, parentLayout)
        // The menu tap is ignored once the context is no longer valid, and it only acts when the
        // host is a MainActivity.
        actionBar.showMenuButton {
            if (!isContextValid) return@showMenuButton
            (activity as? MainActivity)?.toggle()
        }

        // Action-bar taps go through actionBarPublishSubject because these buttons exist before
        // any binding subscribes. The subject drops taps sent while no binding is attached, that
        // is before onResume or after onPause.
        actionBar.setLeftImageButton(R.drawable.toggle_edit_bluetooth) {
            actionBarPublishSubject.onNext(MeasureCameraFlow.Event.ScanBLE)
        }

        bluetoothBtn = actionBar.leftImageButton
        // Only recognition mode gets the day-log and user buttons; list mode has just the menu and
        // Bluetooth buttons.
        if (!isItemListMode) {
            actionBar.setRightImageButton(R.drawable.ic_review) {
                actionBarPublishSubject.onNext(MeasureCameraFlow.Event.ViewDayLogClicked)
            }

            actionBar.setRightExtraImageButton(R.drawable.user_icon_with_padding) {
                showUserPopover(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10012 is the request code pickItemNavigationFeedback uses when it opens the item list.
        // The result is forwarded into mlePublishSubject, which that feedback is waiting on.
        if (requestCode == 10012) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val mleId = data?.getStringExtra("MeasurementLogEntryId").asOptional
                    Log.v(TAG, "Measurement Log Entry Picked $mleId")
                    mlePublishSubject.onNext(mleId)
                }

                // A cancel is reported as an empty Optional so the waiting feedback still gets an
                // answer. Any other result code sends nothing.
                Activity.RESULT_CANCELED -> mlePublishSubject.onNext(Optional.None())
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        // The camera preview exists only in recognition mode. It starts here, sized to the full
        // display in pixels and reporting on the main looper, and onPause stops it.
        if (!isItemListMode) {
            val mainThreadHandler = Handler(Looper.getMainLooper())
            activity?.let { activity ->
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                val height = metrics.heightPixels
                val width = metrics.widthPixels
                recognitionModeBinding.cameraPreview.startCamera(width, height, mainThreadHandler)
                // Adjust-pan makes the window pan instead of resize when the soft keyboard opens
                // over this screen.
                activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }

        // Resume-scoped feedbacks. List mode only draws state and reads taps. Recognition mode
        // adds the manual-temperature dialog, the bottom sheet and the corrective-action alert,
        // each driven by a nullable state query.
        activity?.also { activity ->
            val uiFeedbacks = if (isItemListMode) {
                listModeBinding.txtStart.text = getStartTempLogTitle()
                listModeBinding.txtUpdate.text = getUpdateTempLogTitle()
                listModeBinding.txtReview.text = getReviewTempLogTitle()

                listOf(
                    bindUIItemListMode()
                )
            } else {
                recognitionModeBinding.txtStartAuto.text = getStartTempLogTitle()
                recognitionModeBinding.txtUpdateAuto.text = getUpdateTempLogTitle()
                recognitionModeBinding.txtReviewAuto.text = getReviewTempLogTitle()

                listOf(
                    bindUI(),
                    enterTempManuallyFeedback(),
                    activity.bottomSheetFeedback { state: MeasureCameraFlow.State -> state.bottomSheetAlert },
                    activity.alertFeedback { state: MeasureCameraFlow.State -> state.correctiveActionInProgressAlert }
                )
            }

            // Attaches these feedbacks, plus the BLE connection-status feedback, to the flow that
            // is already running. The returned disposable goes into uiCompositeDisposable, so
            // onPause detaches it.
            mainFlow
                .attachFeedbacks(uiFeedbacks + bleConnectionStatusFeedback())
                .addTo(uiCompositeDisposable)
        }

        // Turns on reading of DeviceValues from the BLE device while the screen is visible;
        // onPause sends the matching disable event.
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, true))
        // Each BLE state goes through onResumeBleState. Because of take(1), the first item that
        // trigger emits opens the scan screen once per resume, and then the subscription
        // completes.
        BleManager.getBleStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                onResumeBleState(it)
            }
            .take(1)
            .subscribe {
                // Stored in the companion object, so the time outlives this fragment instance.
                lastTimeBleScanOpened = Date()
                startActivity(Intent(activity, BleScanActivity::class.java))
                ZYLog.log("Opened BleScanActivity because the system found more than one device")
            }
            .addTo(uiCompositeDisposable)
    }

    override fun onPause() {
        super.onPause()
        // Drops the UI bindings, the resume-scoped feedbacks and the BLE trigger. A new container
        // is created for the next onResume.
        uiCompositeDisposable.clear()
        uiCompositeDisposable = CompositeDisposable()
        // Mirrors the enable event sent in onResume.
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, false))
        if(!isItemListMode) {
            recognitionModeBinding.cameraPreview.stopCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the mainFlow subscription, and with it every effect feedback started in onCreate.
        compositeDisposable.clear()
        compositeDisposable = CompositeDisposable()
    }

    /**
     * True only in MultipleMeasurements mode. It reads the lateinit state, so it must not be
     * called before mainFlow has emitted.
     */
    fun shouldGoHomeOnBackPressed(): Boolean {
        return state.mode is MeasureCameraFlow.Mode.MultipleMeasurements
    }

    fun goBackHome() {
        // Only bindUI subscribes to backPublishSubject. This event therefore reaches the flow only
        // in recognition mode while the fragment is resumed; at any other time the subject drops
        // it.
        backPublishSubject.onNext(MeasureCameraFlow.Event.PressedBack(MeasureCameraFlow.Mode.Home))
    }

    /**
     * Carries action-bar taps to whichever mode's bindings are attached at the moment.
     */
    private val actionBarPublishSubject = PublishSubject.create<MeasureCameraFlow.Event>()
    /**
     * Carries the picked entry id, or None on cancel, from onActivityResult to
     * pickItemNavigationFeedback. That feedback belongs to mainFlow, so it is subscribed even
     * while the fragment is paused.
     */
    private val mlePublishSubject = PublishSubject.create<Optional<String>>()
    private val backPublishSubject = PublishSubject.create<MeasureCameraFlow.Event>()

    /**
     * Recognition-mode UI feedback. State goes out to the views through the drawing subscriptions,
     * and user input comes back as events. Bindings ties both to the time this feedback stays
     * attached.
     */
    private fun bindUI() = bind<MeasureCameraFlow.State, MeasureCameraFlow.Event> { stateAndScheduler ->
        val source = stateAndScheduler.source
        // vm wraps the state in LiveTempViewModel, layout is the raw state, and ranges holds the
        // store's cold and hot range texts. ranges is not passed through mapDistinct, so
        // updateRecommendedTemps runs on every state.
        val vm = source.map(::bindUIVm)
        val layout = source.map(::bindUILayout)
        val ranges = source.map(::bindUIRanges)

        // Every state slice is rendered into its views whenever it changes
        val uiBindings = listOf(
            layout.mapDistinct(::bindUILayoutState).subscribe(this::showLayoutState),
            layout.mapDistinct(::bindUITouchState).subscribe(this::showTouchState),
            layout.mapDistinct(::bindUIRecognitionButtonState).subscribe(this::showRecognitionButtonState),

            layout.mapDistinct(::bindUIStartNewButtonState).subscribe(this::showStartNewButtonState),
            layout.mapDistinct(::bindUIUpdateLogButtonState).subscribe(this::showUpdateLogButtonState),
            layout.mapDistinct(::bindUIReviewLogButtonState).subscribe(this::showReviewLogButtonState),

            layout.mapDistinct(::bindUIHintsState).subscribe(this::showHintsState),
            layout.mapDistinct(::bindUISafetyIndicatorState).subscribe(this::showSafetyIndicatorState),
            layout.mapDistinct(::bindUISafetyButtonState).subscribe(this::showSafetyButtonState),
            layout.mapDistinct(::bindUICalibrateButtonState).subscribe(this::showCalibrateButtonState),

            vm.mapDistinct(::bindUILogStartTime).subscribe(this::showLogStartTime),
            vm.mapDistinct(::bindUILogName).subscribe(this::showLogName),
            vm.mapDistinct(::bindUILogNumberOfItems).subscribe(this::showLogNumberOfItems),
            vm.mapDistinct(::bindUILogCurrentIngredientTemp).subscribe(this::showLogCurrentIngredientTemp),
            vm.mapDistinct(::bindUILogAirTempLabel).subscribe(this::showLogAirTempLabel),
            vm.mapDistinct(::bindUILogCurrentAirTemp).subscribe(this::showLogCurrentAirTemp),
            vm.mapDistinct(::bindUILogTargetRange).subscribe(this::showLogTargetRange),
            vm.mapDistinct(::bindUILogSafetyIndicatorText).subscribe(this::showLogSafetyIndicatorText),
            vm.mapDistinct(::bindUILogSafetyIndicatorBackground).subscribe(this::showLogSafetyIndicatorBackground),
            vm.mapDistinct(::bindUILogHotTimersState).subscribe(this::showLogHotTimersState),
            vm.mapDistinct(::bindUILogColdTimersState).subscribe(this::showLogColdTimersState),
            vm.mapDistinct(::bindUILogTempIdleLayer).subscribe(this::showLogTempIdleLayer),
            vm.mapDistinct(::bindUILogTempReadingLayer).subscribe(this::showLogTempReadingLayer),
            vm.mapDistinct(::bindUILogTempMeasuredLayer).subscribe(this::showLogTempMeasuredLayer),
            vm.mapDistinct(::bindUILogTempUnits).subscribe(this::showLogTempUnits),

            ranges.subscribe(::updateRecommendedTemps)
        )

        // Every input stream is wrapped in requireUserSession, including the shared action-bar and
        // back subjects. The bullseye and the single-measurement text both send BullseyeClicked.
        // The Update button sends the same ViewDayLogClicked as the action bar's day-log button.
        val inputs = listOf<Observable<MeasureCameraFlow.Event>>(
            actionBarPublishSubject,
            backPublishSubject,
            recognitionModeBinding.cameraPreview.bullseyeClicks.map(::bindUIBullseye),
            recognitionModeBinding.radioTempUnits.checkedChanges().map(this::bindUIUnits).skip(1),
            correctiveActionClicks(source),
            recognitionModeBinding.txtImageRecognitionSingleMeasurement.clicks().map(::bindUISingle),
            recognitionModeBinding.calibrateButton.clicks().map(::bindUICalibrate),
            recognitionModeBinding.layoutStartNewTemplog.clicks().map(::bindUIStartNew),
            recognitionModeBinding.layoutUpdateTemplog.clicks().map(::bindUIUpdate),
            recognitionModeBinding.layoutReviewTemplog.clicks().map(::bindUIReview)
        ).map { it.requireUserSession() }

        Bindings(uiBindings, inputs)
    }

    /**
     * List-mode counterpart of bindUI. It draws fewer fields and takes only action-bar taps and
     * the three log buttons as input, with no camera, unit, safety-indicator or back input. The
     * measuring caption is refilled with the app name each time this binding is built.
     */
    private fun bindUIItemListMode() = bind<MeasureCameraFlow.State, MeasureCameraFlow.Event> { stateAndScheduler ->
        listModeBinding.txtCameraTakingMeasurement.text =
            getString(R.string.s_camera_subtemp_is_measuring).format(getString(R.string.app_name))

        val vm = stateAndScheduler.source.map(::bindUIItemVm)

        val uiBindings = listOf(
            vm.mapDistinct(::bindUIItemLogStartTime).subscribe(this::showItemLogStartTime),
            vm.mapDistinct(::bindUIItemLogName).subscribe(this::showItemLogName),
            vm.mapDistinct(::bindUIItemLogNumberOfItems).subscribe(this::showItemLogNumberOfItems),
            vm.mapDistinct(::bindUIItemLogCurrentIngredientTemp).subscribe(this::showItemLogCurrentIngredientTemp),
            vm.mapDistinct(::bindUIItemLogTempIdleLayer).subscribe(this::showItemLogTempIdleLayer)
        )

        // Unlike the inputs in bindUI, these are not wrapped in requireUserSession.
        val inputs = listOf<Observable<MeasureCameraFlow.Event>>(
            actionBarPublishSubject,
            listModeBinding.layoutStartNewTemplog.clicks().map(::bindUIItemStartNew),
            listModeBinding.layoutUpdateTemplog.clicks().map(::bindUIItemUpdate),
            listModeBinding.layoutReviewTemplog.clicks().map(::bindUIItemReview)
        )

        Bindings(uiBindings, inputs)
    }

    // The safety indicator only reacts to clicks once a measurement is completed
    private fun correctiveActionClicks(state: Observable<MeasureCameraFlow.State>): Observable<MeasureCameraFlow.Event> =
        state.switchMap<MeasureCameraFlow.Event> {
            // switchMap drops the previous state's click subscription on every new state, so a
            // click always carries the Completed state now shown. Any state that is not completed
            // leaves the indicator with no subscriber.
            when (val measurementState = it.measurementState) {
                is MeasureCameraFlow.MeasureRecognizeState.Completed -> {
                    recognitionModeBinding.layoutSafetyIndicator.clicks()
                        .map<MeasureCameraFlow.Event> { MeasureCameraFlow.Event.SafetyIndicatorClicked(measurementState) }
                }

                else -> Observable.empty()
            }
        }

    /**
     * Left texts go to the cold range views and right texts to the hot ones. They are set with the
     * SPANNABLE buffer type.
     */
    internal fun updateRecommendedTemps(range: HotColdRangeTexts) {
        recognitionModeBinding.txtTempcoldRange.setText(range.leftRange, TextView.BufferType.SPANNABLE)
        recognitionModeBinding.txtColdrangeIdeal.setText(range.leftIdealRange, TextView.BufferType.SPANNABLE)

        recognitionModeBinding.txtTemphotRange.setText(range.rightRange, TextView.BufferType.SPANNABLE)
        recognitionModeBinding.txtHotrangeIdeal.setText(range.rightIdealRange, TextView.BufferType.SPANNABLE)
    }

    companion object {
        const val TAG = "HomeFragment"
        const val HOME_FRAGMENT = 0

        /**
         * Stores the mode encoded under ARG_MODE. onCreate requires and decodes it, so the
         * fragment must be created through this factory.
         */
        fun newInstance(mode: MeasureCameraFlow.Mode) = HomeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_MODE, mode.encode())
            }
        }

        const val ARG_MODE = "mode"

        /**
         * Shared by all instances. It starts one day in the past and is updated whenever onResume
         * opens the BLE scan screen.
         */
        @JvmField
        var lastTimeBleScanOpened: Date = daysAgo(1)
    }

    /**
     * Built on first access, which is the run call in onCreate. The reducer runs on the main
     * thread, and each effect feedback is wrapped in requireUserSession. onResume later attaches
     * the resume-scoped UI feedbacks to this same flow.
     */
    private val mainFlow by lazy {
        // When shouldOpenLogEntryScreen holds a store, runs CreateMeasurementLogFeedback for that
        // store.
        val createMeasurementLogFeedback = reactNullable(
            { state: MeasureCameraFlow.State -> state.shouldOpenLogEntryScreen },
            effects = { request -> showMeasurementLogEntryDialog(request) }
        )
        Flow(
            MeasureCameraFlow.reduce(),
            AndroidSchedulers.mainThread(),
            listOf(
                takePictureFeedback(),
                toggleCalibrateFeedback(),
                recognitionFeedback(),
                saveMeasurementFeedback(),
                createMeasurementLogFeedback,
                updateTempLogNavigationFeedback(),
                reviewTempLogNavigationFeedback(),
                scanBLENavigationFeedback(),
                pickItemNavigationFeedback(),
                correctiveActionNavigationFeedback(),
                singleMeasurementCompletedFeedback()
            ).map { feedback ->
                // Listen for the user session is still there
                feedback.requireUserSession()
            }
        )
    }

    /**
     * While shouldTakePicture is set, asks the camera preview to save a picture under a folder per
     * store and per day, and emits the capture result as a FinishedTakingPhotoSuccess event.
     */
    private fun takePictureFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.shouldTakePicture },
        effects = {
            Observable.create<MeasureCameraFlow.Event> { emitter ->
                val calendar = Calendar.getInstance()
                val context: Context? = activity
                // Calendar.MONTH counts from 0, hence the +1. Month and day are not zero-padded,
                // so month index 2 and day 5 give the segments /3/5.
                val path = "${context?.getExternalFilesDir(null)?.toString()}" +
                        "/${EntityManager.currentStore().number}" +
                        "/${calendar.get(Calendar.YEAR)}" +
                        "/${calendar.get(Calendar.MONTH) + 1}" +
                        "/${calendar.get(Calendar.DAY_OF_MONTH)}"
                recognitionModeBinding.cameraPreview.takePicture(path)
                // Every CameraListener call except onPictureTaken is delegated to a
                // PictureCaptureListener on the same emitter.
                val listener = object : CameraListener by PictureCaptureListener(emitter) {
                    override fun onPictureTaken(success: Boolean, data: ByteArray?) {
                        emitter.onNext(FinishedTakingPhoto.FinishedTakingPhotoSuccess(success, data))
                    }
                }
                recognitionModeBinding.cameraPreview.setCameraListener(listener)
                // When the effect is disposed, the listener is detached, so the camera no longer
                // pushes into a finished emitter.
                emitter.setCancellable {
                    ZYLog.log("Removed camera listener")
                    recognitionModeBinding.cameraPreview.setCameraListener(null)
                }
            }
        }
    )

    /**
     * When the route asks for corrective action, the host is asked to open it only if the action
     * belongs to a measurement session and still needs a next action. Either way, the feedback
     * then listens on RxBus and turns each bus item into CorrectiveActionCompleted.
     */
    private fun correctiveActionNavigationFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.shouldNavigateToCorrectiveAction() },
        effects = {
            if (it.action.measurementSession != null && it.action.requiresNextAction()) {
                mListener.onCorrectiveActionRequested(it.action, 0)
            }

            RxBus.listen()
                .map<MeasureCameraFlow.Event> { result -> MeasureCameraFlow.Event.CorrectiveActionCompleted(result) }
        }
    )

    /**
     * Starts camera calibration while shouldToggleCalibrate is set. CalibrationDoneListener
     * reports into the emitter, and disposing the effect stops calibration.
     */
    private fun toggleCalibrateFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.shouldToggleCalibrate },
        effects = {
            Observable.create<MeasureCameraFlow.Event> { emitter ->
                recognitionModeBinding.cameraPreview.calibrate(CalibrationDoneListener(emitter))
                emitter.setCancellable { recognitionModeBinding.cameraPreview.stopCalibration() }
            }
        }
    )

    /**
     * Calls the host 800 ms after the query appears, on the main thread. With delaySubscription,
     * disposing the effect within those 800 ms means the host is never called. The observable
     * never emits, so no event returns to the flow.
     */
    private fun singleMeasurementCompletedFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.shouldOpenSingleMeasurementResult },
        effects = {
            Observable.create<MeasureCameraFlow.Event> {
                mListener.onSingleMeasurementCompleted()
            }.delaySubscription(800, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        }
    )

    /**
     * Opens the BLE scan screen and emits ResetRoute at once, without waiting for anything from
     * that screen.
     */
    private fun scanBLENavigationFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.shouldScanBLE },
        effects = {
            startActivity(Intent(activity, BleScanActivity::class.java))

            Observable.just(MeasureCameraFlow.Event.ResetRoute)
        }
    )

    /**
     * Configures the list builder with the day log's store and entries, the measurement log when
     * there is one, the candidate entries' item keys and the temperature variable. It then opens
     * the list screen for a result under request code 10012 and waits on mlePublishSubject, which
     * onActivityResult feeds.
     */
    private fun pickItemNavigationFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.pickAnItemQuery() },
        effects = { result: PickItemQuery ->
            val builder = IngredientListDataBuilder(result.dayLog.store)

            builder.includeDailyMles(result.dayLog.id)
            result.measurementLog?.run {
                builder.mlesForMeasurementLog(this.id)
            }
            builder.filterItemKeys(result.mles
                .map { it.itemKey }
                .run { ArrayList(this) }
            )

            builder.filterVariableType(MeasurementVariable.TEMPERATURE)

            val intent: Intent = MeasurementLogEntryListActivity.create(
                activity,
                builder
            )
            startActivityForResult(intent, 10012)

            mlePublishSubject
                .map<MeasureCameraFlow.Event> { mleId -> MeasureCameraFlow.Event.PickItemResult(result, mleId) }
        }
    )

    /**
     * Hands the day log and the measurement log's time interval to the host, then emits ResetRoute
     * at once.
     */
    private fun updateTempLogNavigationFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.route as? MeasureCameraFlow.Route.UpdateTempLog },
        effects = { route ->
            mListener.onUpdateTempLogClicked(route.dayLog, route.measurementLog.timeInterval)
            Observable.just(MeasureCameraFlow.Event.ResetRoute)
        }
    )

    /**
     * Same pattern as the update route, but no data is passed to the host.
     */
    private fun reviewTempLogNavigationFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.route as? MeasureCameraFlow.Route.ReviewTempLog },
        effects = {
            mListener.onReviewTempLogClicked()
            Observable.just(MeasureCameraFlow.Event.ResetRoute)
        }
    )

    /**
     * Attached only in recognition mode from onResume, so the dialog's observable is disposed on
     * pause. The message includes the default scale's degree label, and each result is mapped
     * through EnterTempManuallyFeedbackMapper.
     */
    private fun enterTempManuallyFeedback(): (ObservableSchedulerContext<MeasureCameraFlow.State>) -> Observable<MeasureCameraFlow.Event> = reactNullable(
        { it: MeasureCameraFlow.State -> it.shouldEnterTempManually },
        effects = {
            ActionValueAlertFactory.enterTemperatureAlert(
                requireActivity(),
                getString(R.string.enter_temperature_message, TemperatureScale.scaleDefault().stringwithDeg()),
                "",
                false
            )
                .map(::enterTempResultEvent)
        }
    )

    /**
     * Input for the item picker: the day log whose entries are listed, its measurement log if
     * there is one, and the entries whose item keys narrow the list.
     */
    data class PickItemQuery(
        val dayLog: DayLog,
        val measurementLog: MeasurementLog?,
        val mles: List<MeasurementLogEntry>
    )

    private fun MeasureCameraFlow.State.shouldNavigateToCorrectiveAction(): MeasureCameraFlow.Route.CorrectiveAction? =
        route as? MeasureCameraFlow.Route.CorrectiveAction

    /**
     * Yields a query in two cases only. The first is an in-progress measurement that is selecting
     * items after the temperature was measured, using the selection's entries. The second is a
     * product change, using allMles. A null measurement state or any other combination gives null.
     * Both cases use dayLog!!, which throws if the day log is missing.
     */
    private fun MeasureCameraFlow.State.pickAnItemQuery(): PickItemQuery? =
        measurementState.run {
            when(this) {
                is MeasureCameraFlow.MeasureRecognizeState.InProgress -> {
                    when(productDetectionState) {
                        is MeasureCameraFlow.ProductDetectionState.SelectingItems -> {
                            when(tempMeasurementState) {
                                is MeasureCameraFlow.TempMeasurementState.Measured -> {
                                    PickItemQuery(
                                        dayLog!!,
                                        measurementLog,
                                        (productDetectionState as MeasureCameraFlow.ProductDetectionState.SelectingItems).mles
                                    )
                                }

                                else -> null
                            }
                        }

                        else -> null
                    }
                }

                is MeasureCameraFlow.MeasureRecognizeState.ChangingProduct -> {
                    PickItemQuery(dayLog!!, measurementLog, allMles)
                }

                else -> null
            }
        }

    private fun getStartTempLogTitle() = getString(R.string.start_temp_log)

    private fun getUpdateTempLogTitle() = getString(R.string.update_temp_log)

    private fun getReviewTempLogTitle() = getString(R.string.review_temp_logs)

    /**
     * Wraps the BLE state in ReconnectScanTrigger; onResume flatMaps over it to decide when to
     * open the scan screen.
     */
    private fun onResumeBleState(bleState: BleState) = ReconnectScanTrigger(bleState)

    /**
     * Invokes a CreateMeasurementLogFeedback bound to this fragment with the requested store.
     */
    private fun showMeasurementLogEntryDialog(store: Store) = CreateMeasurementLogFeedback(this)(store)

    private fun enterTempResultEvent(value: AlertValue<Temperature>) = EnterTempManuallyFeedbackMapper(value)

    // What the screen shows, picked from the state: the log and live temperature (vm) and the measurement (layout).
    private fun bindUIVm(state: MeasureCameraFlow.State) = LiveTempViewModel(state)
    private fun bindUIItemVm(state: MeasureCameraFlow.State) = LiveTempViewModel(state)
    private fun bindUILayout(state: MeasureCameraFlow.State) = state
    /**
     * Passes the cold texts first, then the hot ones.
     */
    private fun bindUIRanges(state: MeasureCameraFlow.State) = HotColdRangeTexts(
        RangeUtils.coldDescription(state.store), RangeUtils.coldIdealDescription(state.store),
        RangeUtils.hotDescription(state.store), RangeUtils.hotIdealDescription(state.store)
    )

    /**
     * Null unless the measurement has completed; most of the safety and result bindings depend on
     * it.
     */
    private val MeasureCameraFlow.State.completed get() = measurementState as? MeasureCameraFlow.MeasureRecognizeState.Completed

    /**
     * The log summary is hidden while calibrating.
     */
    private fun bindUILayoutState(state: MeasureCameraFlow.State) = !state.isCalibrating
    /**
     * Log buttons are enabled only when no measurement is running or the current one has
     * completed; every other measurement state disables them.
     */
    private fun bindUITouchState(state: MeasureCameraFlow.State) =
        state.measurementState == null || state.completed != null
    private fun bindUIRecognitionButtonState(state: MeasureCameraFlow.State) = bindUITouchState(state) && !state.isCalibrating
    /**
     * Both log buttons depend on currentLogs(). For a pair (log, null), both Start and Update are
     * shown; for (null, log), neither is.
     */
    private fun bindUIStartNewButtonState(state: MeasureCameraFlow.State) = state.currentLogs().second == null
    private fun bindUIUpdateLogButtonState(state: MeasureCameraFlow.State) = state.currentLogs().first != null
    private fun bindUIReviewLogButtonState(state: MeasureCameraFlow.State) = state.mode !is MeasureCameraFlow.Mode.MultipleMeasurements
    /**
     * Maps the measurement stage to a hint resource. Calibration overrides any stage, and a null
     * stage outside calibration shows an empty hint. For example, a Saving state during
     * calibration shows the calibrating hint.
     */
    private fun bindUIHintsState(state: MeasureCameraFlow.State): String = when (val m = state.measurementState) {
        is MeasureCameraFlow.MeasureRecognizeState.InProgress -> when (m.productDetectionState) {
            is MeasureCameraFlow.ProductDetectionState.TakingPicture -> R.string.hint_take_picture
            is MeasureCameraFlow.ProductDetectionState.Recognizing -> R.string.hint_recognizing
            is MeasureCameraFlow.ProductDetectionState.SelectingItems -> R.string.hint_pick_item
            else -> R.string.hint_waiting_for_temperature
        }
        is MeasureCameraFlow.MeasureRecognizeState.ChangingProduct -> R.string.hint_pick_item
        is MeasureCameraFlow.MeasureRecognizeState.Saving -> R.string.hint_saving
        else -> null
    }.let { if (state.isCalibrating) R.string.hint_calibrating else it }?.let { getString(it) } ?: ""
    private fun bindUISafetyIndicatorState(state: MeasureCameraFlow.State) = state.completed != null
    /**
     * Visible only for a completed result whose action is out of range. Before completion the
     * value is null, and null == false is false.
     */
    private fun bindUISafetyButtonState(state: MeasureCameraFlow.State) = state.completed?.action?.isInRange == false
    private fun bindUICalibrateButtonState(state: MeasureCameraFlow.State) = state.isCalibrating

    private fun showLayoutState(visible: Boolean) = recognitionModeBinding.layoutLogSummary.setVisible(visible)
    private fun showTouchState(enabled: Boolean) {
        recognitionModeBinding.layoutStartNewTemplog.isEnabled = enabled
        recognitionModeBinding.layoutUpdateTemplog.isEnabled = enabled
        recognitionModeBinding.layoutReviewTemplog.isEnabled = enabled
    }
    private fun showRecognitionButtonState(visible: Boolean) =
        recognitionModeBinding.txtImageRecognitionSingleMeasurement.setVisible(visible)
    private fun showStartNewButtonState(visible: Boolean) = recognitionModeBinding.layoutStartNewTemplog.setVisible(visible)
    private fun showUpdateLogButtonState(visible: Boolean) = recognitionModeBinding.layoutUpdateTemplog.setVisible(visible)
    private fun showReviewLogButtonState(visible: Boolean) = recognitionModeBinding.layoutReviewTemplog.setVisible(visible)
    private fun showHintsState(hint: String) { recognitionModeBinding.txtHints.text = hint }
    private fun showSafetyIndicatorState(visible: Boolean) = recognitionModeBinding.layoutSafetyIndicator.setVisible(visible)
    private fun showSafetyButtonState(visible: Boolean) = recognitionModeBinding.txtSafetyButton.setVisible(visible)
    /**
     * While calibrating, the button shows the done label; otherwise it shows the calibrate label.
     */
    private fun showCalibrateButtonState(calibrating: Boolean) = recognitionModeBinding.calibrateButton.setText(
        if (calibrating) R.string.calibrating_done else R.string.calibrate
    )

    private fun LiveTempViewModel.logs() = state.currentLogs()
    /**
     * Start time of the second current log in the default locale's short time format, or empty
     * when there is no such log.
     */
    private fun bindUILogStartTime(vm: LiveTempViewModel) =
        vm.logs().second?.createdDate?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) } ?: ""
    private fun bindUILogName(vm: LiveTempViewModel) = vm.logs().second?.timeInterval?.timeAlias ?: ""
    /**
     * Empty only when there is no log; a log with no entries shows the n_items text for 0.
     */
    private fun bindUILogNumberOfItems(vm: LiveTempViewModel) =
        vm.logs().second?.measurementLogEntries?.size?.let { getString(R.string.n_items, it) } ?: ""
    private fun bindUILogCurrentIngredientTemp(vm: LiveTempViewModel) = vm.liveTemperatureLabel
    private fun bindUILogAirTempLabel(vm: LiveTempViewModel) = vm.measurementModeLabel
    /**
     * Shows the device's infrared reading only while the view model is measuring surface
     * temperature and device values exist.
     */
    private fun bindUILogCurrentAirTemp(vm: LiveTempViewModel) =
        vm.state.deviceValues?.takeIf { vm.isMeasuringSurfaceTemp() }?.let { TemperatureFormatter(1).format(Temperature(it.infraredTemperature)) } ?: ""
    private fun bindUILogTargetRange(vm: LiveTempViewModel) = vm.state.completed?.mle?.let { RangeUtils.rangeNextToItemName(it) } ?: ""
    /**
     * Reads as the item name, the formatted temperature, then the in-range or out-of-range text.
     */
    private fun bindUILogSafetyIndicatorText(vm: LiveTempViewModel) = vm.state.completed?.let {
        "${it.mle.itemName} ${TemperatureFormatter(1).format(it.temp)}: " +
                getString(if (it.action.isInRange) R.string.in_range else R.string.outofrange)
    } ?: ""
    /**
     * Uses the failure color only for a completed, out-of-range result. Every other state,
     * including no result, gets the success color.
     */
    private fun bindUILogSafetyIndicatorBackground(vm: LiveTempViewModel) =
        if (vm.state.completed?.action?.isInRange == false) R.color.colorFailure else R.color.colorSuccess
    /**
     * Highlights a range only when the program type is exactly Hot or Cold; any other type, or no
     * result, highlights neither.
     */
    private fun bindUILogHotTimersState(vm: LiveTempViewModel) = vm.state.completed?.mle?.measurementProgram?.type == "Hot"
    private fun bindUILogColdTimersState(vm: LiveTempViewModel) = vm.state.completed?.mle?.measurementProgram?.type == "Cold"
    /**
     * The idle, reading and measured layers split every state between them. A null state shows
     * idle, any stage not yet completed shows reading, and completed shows measured, so exactly
     * one layer is visible.
     */
    private fun bindUILogTempIdleLayer(vm: LiveTempViewModel) = vm.state.measurementState == null
    private fun bindUILogTempReadingLayer(vm: LiveTempViewModel) =
        vm.state.measurementState.let { it != null && it !is MeasureCameraFlow.MeasureRecognizeState.Completed }
    private fun bindUILogTempMeasuredLayer(vm: LiveTempViewModel) = vm.state.completed != null
    private fun bindUILogTempUnits(vm: LiveTempViewModel) = vm.state.temperatureScale.stringwithDeg()

    private fun showLogStartTime(text: String) { recognitionModeBinding.txtLogStartTime.text = text }
    private fun showLogName(text: String) { recognitionModeBinding.txtLogName.text = text }
    private fun showLogNumberOfItems(text: String) { recognitionModeBinding.txtLogNumberOfItems.text = text }
    private fun showLogCurrentIngredientTemp(text: String) { recognitionModeBinding.txtCurrentIngredientTemp.text = text }
    private fun showLogAirTempLabel(text: String) { recognitionModeBinding.txtAirTempLabel.text = text }
    private fun showLogCurrentAirTemp(text: String) { recognitionModeBinding.txtCurrentAirTemp.text = text }
    private fun showLogTargetRange(text: String) { recognitionModeBinding.txtTargetRange.text = text }
    private fun showLogSafetyIndicatorText(text: String) { recognitionModeBinding.txtSafetyIndicator.text = text }
    private fun showLogSafetyIndicatorBackground(color: Int) =
        recognitionModeBinding.layoutSafetyIndicator.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    private fun showLogHotTimersState(highlighted: Boolean) { recognitionModeBinding.layoutHotRange.isSelected = highlighted }
    private fun showLogColdTimersState(highlighted: Boolean) { recognitionModeBinding.layoutColdRange.isSelected = highlighted }
    private fun showLogTempIdleLayer(visible: Boolean) = recognitionModeBinding.layoutTempIdle.setVisible(visible)
    private fun showLogTempReadingLayer(visible: Boolean) = recognitionModeBinding.layoutTempReading.setVisible(visible)
    private fun showLogTempMeasuredLayer(visible: Boolean) = recognitionModeBinding.layoutTempMeasured.setVisible(visible)
    private fun showLogTempUnits(text: String) { recognitionModeBinding.txtTempUnits.text = text }

    private fun bindUIItemLogStartTime(vm: LiveTempViewModel) = bindUILogStartTime(vm)
    private fun bindUIItemLogName(vm: LiveTempViewModel) = bindUILogName(vm)
    private fun bindUIItemLogNumberOfItems(vm: LiveTempViewModel) = bindUILogNumberOfItems(vm)
    private fun bindUIItemLogCurrentIngredientTemp(vm: LiveTempViewModel) = bindUILogCurrentIngredientTemp(vm)
    /**
     * In list mode the idle layer follows the view model's connection-status flag instead of the
     * measurement state.
     */
    private fun bindUIItemLogTempIdleLayer(vm: LiveTempViewModel) = vm.showDeviceConnectionStatusLabel

    private fun showItemLogStartTime(text: String) { listModeBinding.txtLogStartTime.text = text }
    private fun showItemLogName(text: String) { listModeBinding.txtLogName.text = text }
    private fun showItemLogNumberOfItems(text: String) { listModeBinding.txtLogNumberOfItems.text = text }
    private fun showItemLogCurrentIngredientTemp(text: String) { listModeBinding.txtCurrentIngredientTemp.text = text }
    private fun showItemLogTempIdleLayer(visible: Boolean) = listModeBinding.layoutTempIdle.setVisible(visible)

    // What the user's taps send.
    private fun bindUIBullseye(unit: Unit): MeasureCameraFlow.Event = MeasureCameraFlow.Event.BullseyeClicked
    /**
     * checkedChanges emits the current selection on subscribe, and skip(1) comes after this map.
     * So the initial value also re-saves the checked scale here; only its event is dropped.
     */
    private fun bindUIUnits(checkedId: Int): MeasureCameraFlow.Event =
        (if (checkedId == R.id.radioFahrenheit) TemperatureScale.fahrenheit else TemperatureScale.celsius).let {
            // The chosen scale is the one every screen shows and takes temperatures in.
            UserDefaultsHelper.getInstance(context).setTemperatureScale(context, it)
            MeasureCameraFlow.Event.UnitsChanged(it)
        }
    /**
     * Sends the same event as a bullseye tap.
     */
    private fun bindUISingle(unit: Unit): MeasureCameraFlow.Event = MeasureCameraFlow.Event.BullseyeClicked
    private fun bindUICalibrate(unit: Unit): MeasureCameraFlow.Event = MeasureCameraFlow.Event.CalibrateClicked
    private fun bindUIStartNew(unit: Unit): MeasureCameraFlow.Event = MeasureCameraFlow.Event.StartTempLogClicked
    /**
     * Sends the same event as the action bar's day-log button.
     */
    private fun bindUIUpdate(unit: Unit): MeasureCameraFlow.Event = MeasureCameraFlow.Event.ViewDayLogClicked
    private fun bindUIReview(unit: Unit): MeasureCameraFlow.Event = MeasureCameraFlow.Event.ReviewTempLogClicked
    private fun bindUIItemStartNew(unit: Unit) = bindUIStartNew(unit)
    private fun bindUIItemUpdate(unit: Unit) = bindUIUpdate(unit)
    private fun bindUIItemReview(unit: Unit) = bindUIReview(unit)

    /**
     * Hidden views use GONE, so they take no space in the layout.
     */
    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
