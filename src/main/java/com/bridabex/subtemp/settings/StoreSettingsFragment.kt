/*
 * Builds the store settings screen, binding switches, numeric fields, popups and dialogs to the
 * current store's StoreSettings record and to its per-store NomeMpSharedSettings. onCreate loads
 * both before any view exists. onViewCreated creates a fresh CompositeDisposable and calls
 * initializeComponents, which depends on storeSettings and sharedSettings already being set. Every
 * edit goes through storeSettingsChanged, which passes a mutation lambda to
 * SettingsManager.updateStoreSettings instead of writing fields directly. Enforce Pins and the
 * session timeout require either partner-id sign-in or picking a user whose permission is checked,
 * and a rejected switch change is reverted with its listener detached. Rx subscriptions are
 * collected in compositeDisposable, which onDestroyView disposes before clearing the binding.
 */
package com.bridabex.subtemp.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.data.NomeMpSharedSettings
import com.bridabex.nomeMp.utils.datetime.toHMSTimeString
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.SettingsManager
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.databinding.FragmentStoreSettingsBinding
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startSync
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.updateConfigCompletedPublishSubject
import com.bridabex.subtemp.nome.userManagementFlows.pickUser.AppPickUserInput
import com.bridabex.subtemp.nome.userManagementFlows.pickUser.LoggedInOperatingUserContext
import com.bridabex.subtemp.nome.weeklyTasksFlow.RescheduleTasksFragment
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.rxfeedback.startModalsFlow
import com.bridabex.subtemp.services.Diagnostics
import com.bridabex.subtemp.settings.schedule.EditScheduleFragment
import com.bridabex.subtemp.utilities.DurationPicker
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.IPhoneStylePopupWindow
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UIAlertView
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.getLastSelectedTenant
import com.bridabex.subtemp.utilities.setGone
import com.bridabex.subtemp.widget.MySwitch
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.changePin.ChangePinFlow
import com.bridabex.users.userManagementFlows.manageUsers.ManageUserFragment
import com.bridabex.users.userManagementFlows.pickUser.PickUserFlow
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import userextensions.remainingTime
import models.User
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class StoreSettingsFragment : BaseFragment() {
    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentStoreSettingsBinding? = null

    /**
     * Throws if read outside the view lifecycle, so any callback that uses binding must be one
     * that compositeDisposable cancels or that runs while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Passed to showPopup and matched in its click handler, so a pick from that popup is applied
     * to the measurement mode.
     */
    private val MEASUREMENT_MODE_REQUEST_CODE = 2

    /**
     * Filled in onCreate; while it is null, tapping the measurement mode row does nothing.
     */
    private var measurementModeChoice: Array<PopUpItem>? = null

    /**
     * Taken from the current store in onCreate; the many `!!` reads below assume the store had
     * settings when the view was built.
     */
    private var storeSettings: StoreSettings? = null

    /**
     * Holds enforcePins and userSessionTimeout for the current store number, and is created in
     * onCreate.
     */
    private lateinit var sharedSettings: NomeMpSharedSettings

    /**
     * Kept in a field so that setEnforcePins and rejectSwitchChange can detach and reattach the
     * same listener around programmatic isChecked changes. It stays uninitialized in Nome login
     * mode.
     */
    private lateinit var enforcePinsListener: MySwitch.OnStateChangedListener

    /**
     * Replaced in onViewCreated because, in RxJava, a disposed CompositeDisposable immediately
     * disposes anything added to it later.
     */
    private var compositeDisposable = CompositeDisposable()

    companion object {
        // The state value MySwitch reports for "on"; any other state is treated as off.
        private const val SWITCH_ENABLED = 1
    }

    /**
     * Starts the change-pin modal for the current store, passing the enforcePins flag read fresh
     * from storage rather than the cached sharedSettings. The subscription ends when the view is
     * destroyed.
     */
    private fun changePin() {
        requireActivity().startModalsFlow(
                EntityManager.currentStore()!!.number,
                LoggedInOperatingUserContext().ChangePinFlow(
                        NomeMpSharedSettings(EntityManager.currentStore().number).enforcePins
                )
        ).subscribe().addTo(compositeDisposable)
    }

    /**
     * Starts a sync, then reacts to every non-null emission of updateConfigCompletedPublishSubject
     * by making the given store current and returning to the home page. The subscription stays
     * active until compositeDisposable is disposed.
     */
    private fun forceUpdateConfiguration(store: Store) {
        startSync(true, false)
        updateConfigCompletedPublishSubject
                .subscribe { completed ->
                    if (completed != null) {
                        // Update Store
                        StoreManager.assignCurrentStoreWithStore(SubWayApplication.getAppContext(), store)
                        // selectInventoryMenu posts to the UI thread itself, so this callback does
                        // not have to run on it.
                        selectInventoryMenu()
                    }
                }
                .addTo(compositeDisposable)
    }

    /**
     * Replaces the content of main_frame and adds a back stack entry, so Back returns to this
     * screen. commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    private fun gotoOfflineRecognitionSettings() {
        val fragment: Fragment = OfflineRecognitionSettingFragment()

        // Add the fragment
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        transaction.replace(R.id.main_frame, fragment)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Each control is given its stored value before its listener is attached, so loading the
     * screen does not call storeSettingsChanged. Rows tied to the Temp module are shown only when
     * isLicensedForTemp returns true, and it is evaluated again for each row.
     */
    private fun initializeComponents() {
        initActionBar(requireActivity(), binding.parentView)

        // Captured so the session-timeout click listener can call back into this fragment.
        val fragment = this

        // Update Configuration button
        binding.updateConfigurationLayout.setOnClickListener { updateConfiguration(activity) }

        // Timeframes button listener
        binding.divEnableTimeframes
                .setOnClickListener { viewTimeIntervals() }

        binding.divEnableTimeframes.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE

        // Task Rescheduling
        binding.divTaskRescheduling
                .setOnClickListener { viewTaskRescheduling() }

        binding.divTaskRescheduling.visibility = if (isTaskReschedulingAvailable()) View.VISIBLE else View.GONE

        // Later button listener
        binding.switchCorrectiveActionLater.isChecked = storeSettings!!.isCorrectiveActionsCanBeTakenLater
        binding.switchCorrectiveActionLater.setOnStateChangedListener { state ->
            storeSettingsChanged("Enable/Disable Later Button $state", onChanged = {
                storeSettings!!.isCorrectiveActionsCanBeTakenLater = (state == SWITCH_ENABLED)
            })
        }

        binding.divEnableLaterButton.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE

        // Automatic button listener
        binding.switchAutomaticPrompt.isChecked = storeSettings!!.isAutomaticallyPromptForNextTask
        binding.switchAutomaticPrompt.setOnStateChangedListener { state ->
            storeSettingsChanged("Enable/Disable Automatic Prompt For Next Task $state", onChanged = {
                storeSettings!!.isAutomaticallyPromptForNextTask = (state == SWITCH_ENABLED)
            })
        }

        binding.divAutomaticPromptButton.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE

        // Measurements
        binding.sectionMeasurements.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE

        // Measurement Mode
        binding.measurementModeContainer.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        // MeasurementMode.create maps the stored mode string to the text shown in the row.
        binding.measurementModeText.text = MeasurementMode.create(storeSettings!!.settingsMeasurementMode).display
        // Opens the two-choice popup with a Cancel button; the choice is applied in showPopup's
        // click handler.
        binding.measurementModeContainer.setOnClickListener { v ->
            measurementModeChoice?.let { choices ->
                showPopup(activity, v, choices, true, MEASUREMENT_MODE_REQUEST_CODE)
            }
        }

        // User Session Timeout setting
        binding.userSessionTimeoutLabel.text = sharedSettings.userSessionTimeout.toHMSTimeString()

        // Image Recognition
        binding.sectionImageRecognition.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        // Setup Offline Image recognition
        binding.layoutOfflineImageRecognition.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE

        binding.layoutOfflineImageRecognition.setOnClickListener {
            gotoOfflineRecognitionSettings()
        }

        // Accuracy display is a device-level preference kept in UserDefaultsHelper, so its switch
        // writes there directly and not through storeSettingsChanged.
        val userDefaultsHelper: UserDefaultsHelper = UserDefaultsHelper.getInstance(activity)

        // Show Accuracy Display
        binding.divAccuracyDisplay.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        binding.switchAccuracyDisplay.isChecked = userDefaultsHelper.accuracyDisplayEnabled()
        binding.switchAccuracyDisplay.setOnStateChangedListener { state ->
            userDefaultsHelper
                    .setAccuracyDisplayEnabled(activity, state == SWITCH_ENABLED)
        }

        // Accuracy Threshold
        binding.divAccuracyThreshold.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        // Loaded before the watcher is attached, so the initial text does not count as an edit.
        binding.settingsAdvancedAccuracyThreshold.setFloatValue(storeSettings!!.settingsImageRecognitionAccuracyThreshold)
        binding.settingsAdvancedAccuracyThreshold.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Text that does not parse gives null and is ignored. Only the upper bound is clamped:
            // typing 1.5 stores 1.0 while the field still shows 1.5. An unchanged value, such as
            // the same number typed again, causes no write.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val valueAsFloat: Float = binding.settingsAdvancedAccuracyThreshold.valueAsFloat ?: return
                var value = valueAsFloat
                value.takeIf { it > 1f }?.let { value = 1f }

                if (storeSettings!!.settingsImageRecognitionAccuracyThreshold != value) {
                    storeSettingsChanged("Modified accuracy threshold", onChanged = {
                        storeSettings!!.settingsImageRecognitionAccuracyThreshold = value
                    })
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Sampling Header
        binding.samplingHeader.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        // Fills the s_sampling template with the app name.
        val samplingHeaderText = String.format(getString(R.string.s_sampling), getString(R.string.app_name))
        binding.samplingHeader.text = samplingHeaderText

        // Frequency
        binding.divSamplingFrequency.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        // Loaded before the watcher is attached, so the initial text does not trigger a write.
        binding.settingsAdvancedFrequency.setText(storeSettings!!.settingsTemperatureFrequency.toString())

        binding.settingsAdvancedFrequency.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, aft: Int) {}

            // Empty text or "0" becomes 1, and text toIntOrNull rejects, such as "-" or a number
            // too large for Int, leaves the setting unchanged. Other integers are stored as
            // parsed, so "15" gives 15 and "-5" gives -5. The field text itself is never
            // rewritten, so after "0" the field shows 0 while 1 is stored.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val freq: Int
                val freqStr = binding.settingsAdvancedFrequency.text.toString()
                freq = if (!TextUtils.isEmpty(freqStr)) {
                    val freqInt = freqStr.toIntOrNull() ?: return
                    if (freqInt != 0) {
                        // Parses the same text that toIntOrNull already accepted, so the result
                        // equals freqInt.
                        Integer.parseInt(freqStr)
                    } else {
                        1
                    }
                } else {
                    1
                }

                // A write happens only when the parsed value differs from the stored one.
                if (storeSettings!!.settingsTemperatureFrequency != freq)
                    storeSettingsChanged("Modified frequency", onChanged = {
                        storeSettings!!.settingsTemperatureFrequency = freq
                    })
            }
        })

        // Sample Size
        binding.divSampleSize.visibility = if (isLicensedForTemp()) View.VISIBLE else View.GONE
        binding.settingsAdvancedSampleSize.setText(storeSettings!!.settingsTemperatureSampleSize.toString())

        binding.settingsAdvancedSampleSize.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, aft: Int) {}

            // Follows the same rules as frequency: empty or "0" gives 1, unparseable text is
            // ignored, and other integers, including negatives, are stored as typed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val sampSize: Int
                val sampSizeStr = binding.settingsAdvancedSampleSize.text.toString()
                sampSize = if (!TextUtils.isEmpty(sampSizeStr)) {
                    val sampleSizeInt = sampSizeStr.toIntOrNull() ?: return
                    if (sampleSizeInt == 0) {
                        1
                    } else {
                        Integer.parseInt(sampSizeStr)
                    }
                } else {
                    1
                }

                if (storeSettings!!.settingsTemperatureSampleSize != sampSize) {
                    storeSettingsChanged("Modified sample size", onChanged = {
                        storeSettings!!.settingsTemperatureSampleSize = sampSize
                    })
                }
            }
        })

        // Opens the session-timeout editor, which checks sign-in type and permission first.
        binding.userSessionTimeoutLabel.setOnClickListener {
            fragment.showUserSessionDialog()
        }

        // In Nome login mode the row is hidden and enforcePinsListener is never assigned, so
        // setEnforcePins must not run in that mode or reading the listener throws.
        if (Preferences.isNomeLoginMode()) {
            binding.layoutEnforcePins.setGone(true)
        } else {
            // Enforce Pins
            enforcePinsListener = MySwitch.OnStateChangedListener { state ->
                val enforcePins = state == SWITCH_ENABLED

                // Partner-id sign-in applies the change at once. Otherwise a user with
                // canModifyStoreSettings must pick a user who passes the permission check, and
                // anyone else has the switch reverted with a warning.
                if (UserDefaultsHelper.getInstance(context).userSignInType() == UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId) {
                    proceedWithEnforcePinsChange(enforcePins)
                } else if (UserDefaultsHelper.getInstance(activity).canModifyStoreSettings()) {
                    // Looks up the user of a still active session; the result is not used here
                    val userSession = UserSessionUseCase.getUserSession().executeAsOneOrNull()
                    if (userSession != null) {
                        val userId = userSession.userId
                        if (userId != null && userSession.remainingTime > Duration.ZERO) {
                            UserUseCase.getUser(userId)
                        }
                    }
                    // Cancelling the picker or picking a user without the permission both revert
                    // the switch to its previous position.
                    requireUserWithPermission(
                            permission = 6,
                            onHasPermission = {
                                proceedWithEnforcePinsChange(enforcePins)
                            },
                            onNoPermission = {
                                binding.switchEnforcePins.rejectSwitchChange(
                                        state = enforcePins,
                                        listener = enforcePinsListener
                                )
                            }
                    )
                } else {
                    // Reverts the switch and shows the permission warning.
                    binding.switchEnforcePins.rejectSwitchChange(enforcePins, enforcePinsListener)
                }

            }

            // Loads the stored flag and sets whether Change My Pin is enabled. setEnforcePins
            // detaches the listener while it does this, so loading writes nothing.
            setEnforcePins(sharedSettings.enforcePins)

            binding.switchEnforcePins.setOnStateChangedListener(enforcePinsListener)
        }

        // Manage Users
        binding.layoutManageUsers.setOnClickListener {
            manageUsers()
        }

        // Change My Pin
        binding.layoutChangeMyPin.setOnClickListener {
            changePin()
        }

        // Only allow modifications for users who can modify store settings
        updateControlsFromPermissions()
    }

    /**
     * Returns false when there is no current store or it has no licensed modules; otherwise
     * returns whether AppModule.Temp is among them.
     */
    private fun isLicensedForTemp(): Boolean {
        val store = EntityManager.currentStore()
        return store?.licensedModules?.contains(AppModule.Temp) ?: false
    }

    /**
     * With partner-id sign-in outside Nome login mode, the screen opens with no user. Otherwise
     * the user of a session with remaining time above zero is reused, and only without such a
     * session is a user picked.
     */
    private fun manageUsers() {
        if (!Preferences.isNomeLoginMode() && UserDefaultsHelper.getInstance(context).userSignInType() == UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId) {
            proceedToManageUsers(null)
        } else {
            var userWithPermission: User? = null
            val userSession = UserSessionUseCase.getUserSession().executeAsOneOrNull()
            if (userSession != null) {
                val userId = userSession.userId
                if (userId != null && userSession.remainingTime > Duration.ZERO) {
                    userWithPermission = UserUseCase.getUser(userId)
                }
            }

            if (userWithPermission != null) {
                proceedToManageUsers(userWithPermission)
            } else {
                requireAuthenticatedUserForManageUsers()
            }
        }
    }

    private fun proceedToManageUsers(user: User?) {
        val userId = user?.id?.key ?: ""
        // The tenant id comes from the last selected tenant, and `!!` throws if none is stored. A
        // null nomeLoginRequired is passed as false.
        val manageUserFragment = ManageUserFragment.newInstance(
                userId,
                (UserDefaultsHelper.getInstance(context).userSignInType() == UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId),
                Preferences.isNomeLoginMode(),
                (NomeMpSettings.nomeLoginRequired) ?: false,
                EntityManager.currentStore().number,
                EntityManager.currentStore().displayName,
                UserDefaults().getLastSelectedTenant()!!.tenantId,
                sharedSettings.enforcePins
        )

        // Add the fragment
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        transaction.replace(R.id.main_frame, manageUserFragment)
        // A named back stack entry, so this screen can be popped by the name "manageUsers".
        transaction.addToBackStack("manageUsers")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Saves the flag first and then updates the switch and the Change My Pin row. Only turning
     * pins on shows the default-pin alert.
     */
    private fun proceedWithEnforcePinsChange(enforcePins: Boolean) {
        storeSettingsChanged("Modified Enforce Pins", onChanged = {
            sharedSettings.enforcePins = enforcePins
        })

        setEnforcePins(enforcePins)

        if (enforcePins) {
            showDefaultPinAlert()
        }
    }

    /**
     * Puts the switch back to its previous position without firing the listener: it detaches the
     * listener, sets the opposite of the attempted state and reattaches it, then warns. For
     * example, turning the switch on without permission leaves it unchecked.
     */
    private fun MySwitch.rejectSwitchChange(state: Boolean, listener: MySwitch.OnStateChangedListener) {
        // Temporarily remove listener
        setOnStateChangedListener(null)

        // Reject permission
        this.isChecked = !state

        // Restore listener
        this.setOnStateChangedListener(listener)

        showPermissionWarning()
    }

    /**
     * A store with no users opens Manage Users without a user. Otherwise a picker is shown, and
     * cancelling it also opens the screen without a user.
     */
    private fun requireAuthenticatedUserForManageUsers() {
        val storeKey = EntityManager.currentStore().number
        val users = UserUseCase.getUsers(storeKey)
        if (users.isEmpty()) {
            proceedToManageUsers(null)
        } else {
            requireActivity().startModalsFlow(
                AppPickUserInput(users),
                LoggedInOperatingUserContext().PickUserFlow()
            ).subscribe { output ->
                when (output) {
                    PickUserOutput.CancelledOutput -> {
                        proceedToManageUsers(null)
                    }

                    is PickUserOutput.PickedSignedInUserOutput -> {
                        // This picker never signs a user in, so this branch throws.
                        throw IllegalStateException("should not get here")
                    }

                    is PickUserOutput.PickedUserOutput -> {
                        proceedToManageUsers(output.selectedUser)
                    }
                }
            }.addTo(compositeDisposable)
        }
    }

    /**
     * Shows a user picker that does not allow adding users, then passes the picked user, the
     * login-mode flags and the required permission to UserUseCase.hasPermission. Cancelling counts
     * as having no permission, and both callbacks run inside the subscription.
     */
    private fun requireUserWithPermission(permission: Int, onHasPermission: () -> Unit, onNoPermission: () -> Unit) {
        val storeKey = EntityManager.currentStore().number
        val users = UserUseCase.getUsers(storeKey)

        requireActivity().startModalsFlow(
            AppPickUserInput(users, addUserAllowed = false),
            LoggedInOperatingUserContext().PickUserFlow()
        ).subscribe { output ->
            when (output) {
                PickUserOutput.CancelledOutput -> {
                    onNoPermission()
                }

                is PickUserOutput.PickedSignedInUserOutput -> {
                    throw IllegalStateException("should not get here")
                }

                is PickUserOutput.PickedUserOutput -> {
                    val sUser = output.selectedUser
                    if (UserUseCase.hasPermission(
                            sUser,
                            2,
                            Preferences.isNomeLoginMode(),
                            NomeMpSettings.nomeLoginRequired,
                            permission
                        )
                    ) {
                        onHasPermission()
                    } else {
                        onNoPermission()
                    }
                }
            }
        }.addTo(compositeDisposable)
    }

    /**
     * Returns early when the fragment is detached. Otherwise it posts navigation to the UI thread,
     * and the cast requires the host to be MainActivity.
     */
    private fun selectInventoryMenu() {
        if (activity == null)
            return

        requireActivity().runOnUiThread { (activity as MainActivity).goToHomePage() }
    }

    /**
     * Sets the switch without triggering a save, enables Change My Pin only while pins are
     * enforced, and shows its text black when enabled or gray when disabled.
     */
    private fun setEnforcePins(enforcePins: Boolean) {

        // Remove listener
        binding.switchEnforcePins.setOnStateChangedListener(null)

        // Set state
        binding.switchEnforcePins.isChecked = enforcePins

        // Reinstate listener
        binding.switchEnforcePins.setOnStateChangedListener(enforcePinsListener)

        binding.layoutChangeMyPin.isEnabled = enforcePins

        // Set text color
        binding.textChangeMyPin.setTextColor(if (binding.layoutChangeMyPin.isEnabled) Color.BLACK else Color.GRAY)
    }

    private fun showDefaultPinAlert() {
        val title = getString(R.string.info)
        // The default_pin_message template is filled with a fixed default pin string.
        val message = String.format(getString(R.string.default_pin_message), "A1234")

        UIAlertView.showAlertWithTitle(requireActivity(), title, message) { true }
    }

    /**
     * onComplete runs when the alert is dismissed, before the callback returns true.
     */
    private fun showPermissionWarning(onComplete: () -> Unit = {}) {
        val title = getString(R.string.warning)
        val message = getString(R.string.permission_denied_message)

        UIAlertView.showAlertWithTitle(requireActivity(), title, message) {
            onComplete()
            true
        }
    }

    /**
     * PopUp window, used to popup list to the user
     *
     * @param ctx       Context
     * @param v         view (anchor)
     * @param choices   items to display
     */
    private fun showPopup(ctx: Context?, v: View, choices: Array<PopUpItem>, useCancelButton: Boolean, requestCode: Int) {

        // Choice buttons are tagged with their index in the loop below, so the clicked button's
        // tag indexes into choices; a tag of -1 is ignored.
        val popup = IPhoneStylePopupWindow(requireActivity(), true, true)

        val itemListener = IPhoneStylePopupWindow.OnItemClickListener { clicked ->
            val clickedIndex = (clicked as Button).tag as Int

            // Cancel button was not clicked ?
            if (clickedIndex != -1){
                when (requestCode) {
                    MEASUREMENT_MODE_REQUEST_CODE -> {
                        val modeName = choices[clickedIndex].key
                        // The row shows the item's display key, while the stored setting receives
                        // the item's value.
                        binding.measurementModeText.text = modeName

                        storeSettingsChanged("Modified Measurement Mode", onChanged = {
                            storeSettings!!.settingsMeasurementMode = (choices[clickedIndex].value as String)
                        })
                    }
                }
            }

        }

        if (useCancelButton) {
            // ctx is the fragment's activity, so `!!` throws if the fragment is detached when the
            // popup is built.
            popup.addCancelButton(ctx!!.getString(R.string.cancel), itemListener)
        }

        for (i in choices.indices) {
            popup.addButton(choices[i].key, i, itemListener)
        }
        // Anchored to the given view and shown at the bottom of the screen.
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0)
    }

    /**
     * With partner-id sign-in outside Nome login mode, tapping the timeout label does nothing.
     * Otherwise the user needs canModifyStoreSettings and then a picked user with the permission;
     * failing either step shows the warning.
     */
    private fun showUserSessionDialog() {
        if (Preferences.isNomeLoginMode() || UserDefaultsHelper.getInstance(context).userSignInType() != UserDefaultsHelper.SIUserSignInType.SIUserSignInTypePartnerId) {
            if (UserDefaultsHelper.getInstance(activity).canModifyStoreSettings()) {
                // Looks up the user of a still active session; the result is not used here
                val userSession = UserSessionUseCase.getUserSession().executeAsOneOrNull()
                if (userSession != null) {
                    val userId = userSession.userId
                    if (userId != null && userSession.remainingTime > Duration.ZERO) {
                        UserUseCase.getUser(userId)
                    }
                }
                requireUserWithPermission(
                    permission = 6,
                    onHasPermission = {
                        showUserSessionTimeoutDialog()
                    },
                    onNoPermission = {
                        showPermissionWarning()
                    }
                )
            } else {
                showPermissionWarning()
            }
        }
    }

    private fun showUserSessionTimeoutDialog() {
        // The stored Duration is seeded into the picker in whole seconds.
        val existingTimeout = sharedSettings.userSessionTimeout.inWholeSeconds

        val dialogBuilder = AlertDialog.Builder(context, R.style.WrapContentDialogTheme)

        val timePicker = DurationPicker(requireContext()).apply {
            enableSeconds = true
            // 86399 seconds is 23:59:59, so the timeout is kept below one day.
            maxValue = 86399
            minValue = 0
            gravity = Gravity.CENTER
            duration = existingTimeout.toInt()
        }

        dialogBuilder.setView(timePicker)
                .setTitle(R.string.user_session_timeout)
                .setPositiveButton(R.string.done) { _, _ ->
                    storeSettingsChanged("Modified User Session Timeout", onChanged = {
                        sharedSettings.userSessionTimeout = timePicker.duration.seconds
                    })

                    binding.userSessionTimeoutLabel.text = sharedSettings.userSessionTimeout.toHMSTimeString()
                }
                .setNeutralButton(R.string.cancel) { _, _ ->
                    // do nothing
                }
                .create()

        dialogBuilder.show()
    }

    /**
     * Update Configuration
     */
    private fun updateConfiguration(activity: Activity?, useAlert: Boolean = false) {
        // useAlert selects only the title; both branches use the same message. The callback starts
        // the forced update only when storeSettings is linked to a store.
        val title: String
        val message: String
        if (useAlert) {
            title = requireActivity().getString(R.string.Reset_Products_Locations)
            message = requireActivity().getString(R.string.this_will_update_the_current_restaurant_to_the_latest_product_configuration_measurements_are_backed_up_and_restored)
        } else {
            title = requireActivity().getString(R.string.update_restaurant_configuration)
            message = requireActivity().getString(R.string.this_will_update_the_current_restaurant_to_the_latest_product_configuration_measurements_are_backed_up_and_restored)
        }

        val cancelTitle = requireActivity().getString(R.string.cancel)
        val continueTitle = requireActivity().getString(R.string.proceed)

        UIAlertView.showAlertWithTitle(this.activity, title, message, cancelTitle, continueTitle) { _ ->
            val store = storeSettings?.store
            if (store != null) {
                forceUpdateConfiguration(store)
            }
            false
        }
    }

    /**
     * Only these four fields are disabled for users without store-settings permission; Enforce
     * Pins and the session timeout run their own checks when used.
     */
    private fun updateControlsFromPermissions() {
        val hasStorePermission = UserDefaultsHelper.getInstance(activity).canModifyStoreSettings()
        binding.let { b ->
            b.switchAccuracyDisplay.isEnabled = hasStorePermission
            b.settingsAdvancedAccuracyThreshold.isEnabled = hasStorePermission
            b.settingsAdvancedFrequency.isEnabled = hasStorePermission
            b.settingsAdvancedSampleSize.isEnabled = hasStorePermission
        }
    }

    /**
     * Same navigation pattern as the offline recognition screen: replace main_frame and add an
     * unnamed back stack entry.
     */
    private fun viewTaskRescheduling() {
        val fragment: Fragment = RescheduleTasksFragment()

        // Add the fragment
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        transaction.replace(R.id.main_frame, fragment)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun isTaskReschedulingAvailable(): Boolean {
        return false
    }

    /**
     * Pushes the schedule editor under the back stack name "EditScheduleFragment", so it can be
     * popped by that name.
     */
    private fun viewTimeIntervals() {
        val fragment: Fragment = EditScheduleFragment()

        // Add the fragment
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        transaction.replace(R.id.main_frame, fragment)
        transaction.addToBackStack("EditScheduleFragment")
        transaction.commitAllowingStateLoss()
    }

    override fun initActionBar(ctx: Context, parentView: LinearLayout) {
        super.initActionBar(ctx, parentView)
        // Added after the base action bar setup so the back button appears on this screen.
        showBackButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retain the fragment across configuration changes
        retainInstance = true

        Diagnostics.leaveBreadcrumb("StoreSettingsFragment")

        val store = EntityManager.currentStore()
        // Read before the `!!` below, so a missing store leaves storeSettings null and then
        // throws.
        storeSettings = store?.storeSettings

        // Each item pairs the text shown in the popup with the value stored in the settings.
        measurementModeChoice = arrayOf(
                PopUpItem(MeasurementMode.FoodRecognition.display, MeasurementMode.FoodRecognition.value),
                PopUpItem(MeasurementMode.ItemList.display, MeasurementMode.ItemList.value),
        )

        sharedSettings = NomeMpSharedSettings(store!!.number)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStoreSettingsBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before clearing the binding keeps pending flow results from reaching a binding
        // that is gone.
        compositeDisposable.dispose()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard and stops the window from resizing for it while this screen is
        // paused; onResume switches back to resize mode.
        Utilities.dismissKeyboard(activity, view)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onResume() {
        super.onResume()
        // Resize mode lets the window shrink so the numeric fields stay visible above the
        // keyboard.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onDestroyView disposed the previous container, so a retained instance needs a new one
        // before listeners subscribe.
        compositeDisposable = CompositeDisposable()

        initializeComponents()
    }

    fun storeSettingsChanged(reason: String, onChanged: () -> Unit) {
        // Requires storeSettings to be non-null and the fragment to be attached for
        // requireContext. The mutation lambda is applied by SettingsManager together with the
        // reason and the two true flags.
        SettingsManager.updateStoreSettings(requireContext(), storeSettings!!, reason, true, true, onChanged)
    }
}
