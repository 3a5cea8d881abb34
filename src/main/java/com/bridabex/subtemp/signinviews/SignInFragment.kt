/*
 * Runs the sign-in screen as an RxFeedback loop owned by the activity-scoped SignInFlow. onResume
 * attaches a set of feedbacks and keeps the returned Disposable, and onPause disposes it. The
 * feedbacks are UI bindings, dynamically built credential fields, progress and alert dialogs,
 * fingerprint save and decrypt, account-code lookup, and the strategy segments. Each SignInState
 * is mapped to a SignInViewModel and pushed into views. Clicks, text changes, action-bar buttons,
 * network reachability and QR scan results flow back into the loop as SignInEvent values. When the
 * state's route changes, goTo performs the navigation and flow.navigated() is called. onCreateView
 * must run first, because it sets binding, flow and actionBarSignal, which the feedbacks read.
 */
package com.bridabex.subtemp.signinviews

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.rxbinding3.widget.itemClickEvents
import com.bridabex.feedbackTreeUtils.extensions.watchChanges
import com.bridabex.feedbackTreeUtils.extensions.watchClicks
import com.bridabex.feedbackTreeUtils.widgets.FTEditText
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.databinding.FragmentSigninBinding
import com.bridabex.subtemp.leftMenu.StoreActivity
import com.bridabex.subtemp.leftMenu.WebActivity
import com.bridabex.subtemp.main.BaseFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.rxfeedback.alertFeedback
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.rxfeedback.networkreceivers.RxReceivers
import com.bridabex.subtemp.rxfeedback.progressDialogFeedback
import com.bridabex.subtemp.settings.HelpFragment
import com.bridabex.subtemp.signinviews.fingerprint.AuthorizationResult
import com.bridabex.subtemp.signinviews.fingerprint.CryptoHelper
import com.bridabex.subtemp.signinviews.fingerprint.FingerPrintAuthorization
import com.bridabex.subtemp.signinviews.fingerprint.KeyStoreHelper
import com.bridabex.subtemp.upgradeview.LicenseCreditCardUpdateActivity
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaults
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.getEncryptedAccessCode
import com.bridabex.subtemp.utilities.isEnabledFingerPrintAlert
import com.bridabex.subtemp.utilities.isMultiTenant
import com.bridabex.subtemp.utilities.setBillingLastReadFromServerDate
import com.bridabex.subtemp.utilities.barcodescanner.BarcodeData
import com.bridabex.subtemp.utilities.watchSelected
import com.bridabex.subtemp.widget.SegmentedButton

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.Date

import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.bind
import org.notests.rxfeedback.react

class SignInFragment : BaseFragment() {
    /**
     * Holds the Disposable returned by flow.attachFeedbacks in each onResume. onPause disposes
     * every entry that is not already disposed, which stops the loop and all of its view
     * subscriptions while the fragment is paused.
     */
    private val disposables: MutableList<Disposable> = ArrayList()

    /**
     * Non-null only between onCreateView and onDestroyView. Anything that touches binding outside
     * that window fails through the !! in the getter below.
     */
    private var _binding: FragmentSigninBinding? = null
    /**
     * Bridges the fragment-result callback registered in goTo into the loop. bindUI merges it into
     * its events, so a QRCodeCaptured pushed here becomes an ordinary SignInEvent. As a
     * PublishSubject it delivers only values emitted while the loop is subscribed, so a result
     * that arrives after onPause is dropped.
     */
    private val activityResultPublishSubject = PublishSubject.create<SignInEvent>()

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     * View-touching code must only run while the feedback loop is attached.
     */
    internal val binding get() = _binding!!
    /**
     * Fetched from the activity's ViewModel store in onCreateView, so the same SignInFlow and its
     * state survive view recreation and are shared with the host activity.
     */
    lateinit var flow: SignInFlow
    /**
     * Assigned in initActionBar. Because it is built with Observable.create, the action-bar
     * buttons are installed only when bindUI's events subscribe to it, and each click is emitted
     * to that subscriber.
     */
    private lateinit var actionBarSignal: Observable<SignInEvent>

    /**
     * Backs the tenant auto-complete field: the list it shows is narrowed to names containing the
     * typed text, ignoring case.
     */
    class TenantSearchViewAdapter(context: Context, tenantNames: List<String>) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, tenantNames) {
        // A separate copy of the full name list, taken at construction. Filtering always searches
        // this copy, so names removed from the adapter by clear() can still match a later query.
        private val tempTenantNames: List<String> = tenantNames.toMutableList()

        private val nameFilter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint yields an empty result. Example: names North, Northeast, South
                // with query "nor" give [North, Northeast] and count 2.
                val queryResult = constraint?.let { enteredValue ->
                    tempTenantNames.filter { name -> name.contains(enteredValue, true) }
                } ?: emptyList()
                results.values = queryResult
                results.count = queryResult.count()
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filteredList = results?.values as? List<String>
                // A null or empty result leaves the adapter untouched. A query with no matches
                // therefore keeps showing the previous suggestions instead of an empty list.
                if (filteredList != null && filteredList.isNotEmpty()) {
                    clear()
                    for (c in filteredList) {
                        add(c)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        // Returns the same Filter instance every time, so the auto-complete view always filters
        // through nameFilter and tempTenantNames.
        override fun getFilter(): Filter{
            return nameFilter
        }
    }

    /**
     * Mode passed to authorizeFingerPrint and FingerPrintAuthorization.authorize. 1 is used when
     * saving credentials, 2 when decrypting them to sign in. Any value other than 1 shows the
     * sign-in message.
     */
    val FINGERPRINT_AUTH_STAGE_AUTHENTICATING = 1
    val FINGERPRINT_AUTH_STAGE_AUTHENTICATED = 2

    /**
     * Shows a custom fingerprint dialog and merges three streams into one. The dialog contributes
     * Canceled when its button is pressed or it is cancelled. The sensor contributes Authorized on
     * success. Repeated failures also contribute Canceled. Disposing the result dismisses the
     * dialog. Errors thrown by authorize pass straight through for the caller's onErrorReturn.
     */
    private fun authorizeFingerPrint(activity: Activity, cryptoHelper: CryptoHelper, mode: Int): Observable<AuthorizationResult> {
        val alertDialogView = activity.layoutInflater.inflate(R.layout.fingerprint_alert_dialog, null)
        val icon = alertDialogView.findViewById<ImageView>(R.id.dialogIcon)
        val title = alertDialogView.findViewById<TextView>(R.id.dialogTitle)
        val message = alertDialogView.findViewById<TextView>(R.id.dialogMessage)

        // The same layout serves both flows. Only the message line differs, chosen by mode.
        if (mode == FINGERPRINT_AUTH_STAGE_AUTHENTICATING) {
            message.setText(R.string.fingerprint_save_credentials)
        } else {
            message.setText(R.string.fingerprint_tosign_in)
        }

        // The dialog is built and shown only on subscription, so each feedback run shows a fresh
        // dialog. It never completes by itself. Both the positive button, which is labelled
        // cancel, and a back press or outside tap report Canceled.
        val dialogObservable = Observable.create<AuthorizationResult> { observer ->
            val builder = AlertDialog.Builder(activity)
            builder.setView(alertDialogView)
            builder.setPositiveButton(R.string.cancel) { dialog, which ->
                observer.onNext(AuthorizationResult.Canceled)
            }
            builder.setOnCancelListener {
                observer.onNext(AuthorizationResult.Canceled)
            }
            val dialog = builder.show()
            // On dispose the dialog is dismissed, so tearing down the feedback also removes the
            // dialog from the screen.
            observer.setCancellable {
                dialog.dismiss()
            }
        }

        // share() lets the two filtered branches below observe one authorization attempt instead
        // of each subscribing and starting its own.
        val authorized = FingerPrintAuthorization().authorize(mode, cryptoHelper).share()

        val authorizedObservable = authorized
                .filter { it -> it == AuthorizationResult.Authorized }
                .map { authorizationResult -> authorizationResult }

        // Every result other than Authorized marks the dialog with the incorrect-fingerprint
        // title, colour and icon, but the first three are swallowed by skip(3). Example: fail,
        // fail, fail leaves the dialog open; a fourth failure emits Canceled, which callers turn
        // into a Canceled event.
        val unauthorizedObservable = authorized
                .filter { authorizationResult -> authorizationResult != AuthorizationResult.Authorized }
                .doOnNext { authorizationResult ->
                    when (authorizationResult) {
                        AuthorizationResult.ErrorRecoverable -> {
                            title.setText(R.string.touch_id_incorrect)
                            title.setTextColor(activity.resources.getColor(R.color.new_theme_orange))
                            icon.setImageResource(R.drawable.fingerprint_failed)
                        }
                        AuthorizationResult.ErrorUnrecoverable -> {
                            title.setText(R.string.touch_id_incorrect)
                            title.setTextColor(activity.resources.getColor(R.color.new_theme_orange))
                            icon.setImageResource(R.drawable.fingerprint_failed)
                        }
                        else -> {
                        }
                    }
                }
                .skip(3)
                .map { authorizationResult -> AuthorizationResult.Canceled }

        // The merged stream stays open until disposed, because the dialog source never completes.
        // Callers map whichever value arrives, and react disposes the run, closing the dialog,
        // once the state's query changes.
        return Observable.merge(dialogObservable, authorizedObservable, unauthorizedObservable)
    }

    /// -------------------------------------------------------

    private fun bindUI(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> = bind { stateContext ->
        val vm = stateContext.source.map { SignInViewModel(it) }

        // Each entry maps the view model to one view property. vm is a plain map, so
        // SignInViewModel is constructed separately for every subscription on each state emission.
        // The whole list is handed to Bindings and disposed together with the loop.
        val subscriptions = listOf(
                /// Watch view model to drive UI progress
                vm
                        .map { it.isAnimatingViews }
                        .subscribe { if (it) actionBar.showProgress() else actionBar.hideProgress() },

                /// Watch view model to dismiss the keyboard
                vm
                        .map { it.shouldDismissTheKeyboard }
                        .subscribe {
                            // Hides the keyboard only when the view model asks for it. The
                            // fragment's root view supplies the window token.
                            if (it) {
                                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                            }
                        },

                /// Bind the brand title text
                vm
                        .map { it.brandTitleVisibleText }
                        .subscribe { this.binding.brandTitleText.setText(it, TextView.BufferType.SPANNABLE) },

                /// Watch view model to drive UI Account Code text + button visibility
                vm
                        .map { it.isAccountCodeVisible }
                        .subscribe {
                            // One flag drives the account-code field, its clear button and its
                            // container, so they always appear or disappear together.
                            val v = if (it) View.VISIBLE else View.GONE
                            binding.edtAccountCodeNumber.visibility = v
                            binding.btnClearAccountCode.visibility = v
                            binding.singleSignInAccountCodeLayout.visibility = v
                        },

                /// Watch view model to drive UI QR Code View
                vm
                        .map { it.isAccessCodeType }
                        .subscribe {
                            // The title and the message are mutually exclusive: the access-code
                            // type shows the title, every other type shows the message.
                            binding.qrCodeTitle.visibility = if (it) View.VISIBLE else View.GONE
                            binding.qrCodeMessage.visibility = if (it) View.GONE else View.VISIBLE
                        },

                /// Map view model to the afterSubmission text
                vm
                        .map { it.selectedServer }
                        .subscribe {
                            // An empty server name clears the label. Otherwise the name is
                            // inserted into the connection-established string resource.
                            this.binding.afterSubmissionTextView.text =
                                    if (it.isNotEmpty()) {
                                        resources.getString(R.string.zy_connection_established_with_label, it) }
                                    else { "" }
                        },

                /// Watch view model to enable/disable sign in btn
                vm
                        .map { it.shouldEnableSignInButton }
                        .subscribe {
                            // All three sign-in controls share one enabled state, so no path can
                            // trigger sign-in while the view model disables it.
                            binding.txtSignIn.isEnabled = it
                            binding.btnSignIn.isEnabled = it
                            binding.btnSignInPS.isEnabled = it
                        },

                /// Watch view model to enable/disable the action bar
                vm
                        .map { it.isInteractionEnabled }
                        .subscribe {
                            // Forwards the view model's interaction flag to the action bar, so its
                            // buttons follow the same enable rule as the screen.
                            this.actionBar.isInteractionEnabled = it
                        },

                /// Map view model to the edtBrandName value
                vm
                        .mapDistinct { it.brandName }
                        .subscribe { binding.edtBrandName.setText(it) },

                /// Bind the license number
                vm
                        .map { it.licenseNumber }
                        .subscribe { binding.licenseNumberText.text = it },

                /// Watch view model to show/hide the reload button
                vm
                        .map { it.isReloadVisible }
                        .subscribe { binding.btnReload.visibility = if (it) View.VISIBLE else View.GONE },

                /// Bind the version
                vm
                        .map { it.version }
                        .subscribe { binding.version.text = it },

                /// Watch view model to show/hide the demo mode button
                vm
                        .map { it.isDemoModeVisible }
                        .subscribe { binding.btnDemoMode.visibility = if (it) View.VISIBLE else View.GONE },

                /// Watch view model to show/hide the demo mode text
                vm
                        .map { it.isDemoModeTextVisible }
                        .subscribe { binding.txtDemoMode.visibility = if (it) View.VISIBLE else View.GONE },

                /// Watch view model to select the partner id segment
                vm
                        .map { it.isPartnerIdSelected }
                        .subscribe { binding.radioBtnPartnerId.isSelected = it },

                /// Watch view model to drive UI servers
                vm
                        .map { it.servers }
                        .distinctUntilChanged()
                        .subscribe { this.updateSearchAdapter(it) },

                /// Watch view model to select the access code segment
                vm
                        .map { it.isAccessCodeSelected }
                        .subscribe { binding.radioBtnAccessCode.isSelected = it },

                /// Watch view model to show/hide the barcode button
                vm
                        .map { it.isBarcodeVisible }
                        .subscribe { binding.barcodeRelativeLayout.visibility = if (it) View.VISIBLE else View.GONE },

                /// Watch view model to drive the license view visibility
                vm
                        .map { it.licenseViewVisibility }
                        .subscribe { binding.frameLayoutLicense.visibility = it },

                /// Bind the select hint texts
                vm
                        .map { it.selectHintTexts }
                        .subscribe { binding.selectHintText.text = it.joinToString("\n") },

                /// Watch view model to show/hide the account code barcode button
                vm
                        .map { it.isBarcodeAccountCodeVisible }
                        .subscribe { binding.barcodeRelativeLayoutAccountCode.visibility = if (it) View.VISIBLE else View.GONE },

                /// Watch view model to show/hide the multi tenant layout
                vm
                        .map { it.isMultiTenantLayoutVisible }
                        .subscribe { binding.multiTannetLayout.visibility = if (it) View.VISIBLE else View.GONE },

                /// Watch view model to drive UI Account Code
                vm
                        .mapDistinct { Gson().toJson(it.accountCodeVisibility) }
                        .subscribe {
                            // accountCodeVisibility is serialized to JSON and compared as a
                            // string. mapDistinct therefore reacts only when that JSON changes.
                            // The layout is hidden whenever the JSON text contains "WithQRCode"
                            // and shown otherwise.
                            binding.relativeSignInAccountCodeLayout.visibility = if (it.contains("WithQRCode")) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        },

                /// Watch view model to show/hide the sign in fields
                vm
                        .map { it.isFieldsLayoutVisible }
                        .subscribe { binding.fieldsLayout.visibility = if (it) View.VISIBLE else View.GONE },

                /// Watch view model to move between views
                vm
                        .map { it.route }
                        .distinctUntilChanged()
                        .subscribe { route -> route.value?.let { goTo(it); flow.navigated() } }
        )

        // Every user and system signal the loop reacts to, each already mapped to a SignInEvent.
        // Bindings merges them as the output of this feedback.
        val events = listOf<Observable<SignInEvent>>(
                /// Handle Signals from action bar
                actionBarSignal,

                /// Handle network connectivity changes
                networkConnectivity(),
                /// Handle results from the QR code scanner
                activityResultPublishSubject,

                /// Handle Item Selection
                bindSelectTenant { SignInEvent.TenantSelected(it) },

                /// Handle Outer Signals
                binding.btnReload.watchClicks { SignInEvent.ReloadClicked },
                binding.edtBrandName.watchChanges {SignInEvent.BrandNameChanged(it)},
                binding.edtAccountCodeNumber.watchChanges { SignInEvent.AccountCodeChanged(it) },
                binding.btnClearAccountCode.watchClicks { SignInEvent.AccountCodeCleared },
                binding.barcodeRelativeLayout.watchClicks { SignInEvent.ScanQRCode(false) },
                binding.barcodeRelativeLayoutAccountCode.watchClicks { SignInEvent.ScanQRCode(true) },
                binding.btnSignIn.watchClicks { SignInEvent.SignInClicked },
                binding.btnWatchInto.watchClicks { SignInEvent.WatchIntroductoryVideo },
                binding.btnDemoMode.watchClicks { SignInEvent.DemoModeClicked },
                binding.txtDemoMode.watchClicks { SignInEvent.DemoModeClicked }
        )

        // Pairs the view subscriptions above with the event streams, so disposing the feedback
        // also disposes the view subscriptions.
        Bindings(subscriptions, events)
    }

    /**
     * Turns a tap on an auto-complete suggestion into an event carrying the row's text. It relies
     * on each row being a TextView, which holds for the simple_list_item_1 rows that
     * TenantSearchViewAdapter inflates.
     */
    private fun bindSelectTenant(mapperFunction: (String) -> SignInEvent): Observable<SignInEvent> {
        val items = binding.edtBrandName.itemClickEvents()

        return items
                .map { (it.clickedView as TextView).text.toString() }
                .map(mapperFunction)
    }

    /// ---------------------------------UI Handlers -----------------------------

    private fun setUpFieldsFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> = react(query = { it: SignInState -> it.signInFields },
            effects = { fields: List<SignInField> ->
                setUpUIForSignInFields(fields)
                val signals = this.fields.zip(fields)
                        .map { (view, field) ->
                            view.watchChanges { text -> SignInEvent.SignInFieldUpdated(text, field) }
                        }

                Observable.merge(signals)
            })

    /**
     * segmentedButtons is reassigned each time the selected strategy changes. Each button emits
     * SignInStrategySelected with its own strategy.
     */
    private fun setUpSegmentedControlFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> = react(query = { it: SignInState -> it.selectedAuthenticationStrategy },
            effects = { zySignInStrategy: ZYSignInStrategy ->
                segmentedButtons = mutableListOf(binding.radioBtnPartnerId, binding.radioBtnAccessCode)
                val events = listOf(
                        binding.radioBtnPartnerId.watchSelected { SignInEvent.SignInStrategySelected(ZYSignInStrategy.PartnerId) },
                        binding.radioBtnAccessCode.watchSelected { SignInEvent.SignInStrategySelected(ZYSignInStrategy.AccessCode) }
                )
                Observable.merge(events)
            })

    /**
     * Rebuilds the dynamic credential fields from scratch, one label and FTEditText per
     * SignInField in list order. setUpFieldsFeedback then zips this.fields with the same list by
     * index, so the edit texts must be appended in exactly this order for each text change to be
     * attributed to the right field.
     */
    private fun setUpUIForSignInFields(fields: List<SignInField>) {
        // Both the views and the fields list are cleared before rebuilding. Otherwise stale edit
        // texts would stay on screen and shift the zip pairing in setUpFieldsFeedback.
        binding.fieldsLayout.removeAllViews()
        this.fields.clear()
        // getDimension already returns pixels for the current density. toInt truncates any
        // fraction.
        val paddingLargerDp = this.resources.getDimension(R.dimen.padding_larger).toInt()
        val paddingSmallDp = this.resources.getDimension(R.dimen.padding_small).toInt()

        for (field in fields) {
            /// Add a field with a layout to the parent binding.fieldsLayout
            /// Make a layout that matches the parent layout
            val layout = LinearLayout(requireContext())
            layout.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(paddingLargerDp, paddingSmallDp, paddingLargerDp, paddingSmallDp)

            /// Add a label to the layout
            val label = TextView(requireContext())
            label.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.5f
            )
            label.gravity = Gravity.CENTER_VERTICAL
            label.minEms = 6
            label.text = field.label
            // COMPLEX_UNIT_PX is used because getDimension has already converted the dimension to
            // pixels. Passing it as SP would scale it a second time.
            label.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                label.resources.getDimension(R.dimen.sign_in_text_view_size)
            )

            /// Add the text field to the layout
            val editText = FTEditText(requireContext())
            editText.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                3f
            )
            editText.background = requireContext().getDrawable(R.drawable.edit_text_shape_signin)
            // The initial keyboard comes from the field definition. The toggle below may later
            // change it for fields with showKeyboardType.
            editText.inputType = field.inputType
            editText.maxLines = 1

            val paddingMedium =
                editText.resources.getDimension(R.dimen.padding_medium).toInt()
            editText.setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium)

            /// Add the label and the text field to the layout
            layout.addView(label)
            layout.addView(editText)

            binding.fieldsLayout.addView(layout)

            // Appended after the views are added, keeping this.fields index-aligned with the
            // SignInField list.
            this.fields += editText

            // btnFullKeyboard is shared by all fields. It is shown only while a toggle-capable
            // field has focus, and its click handler is rebound to whichever field gained focus.
            // Example: a field with TYPE_CLASS_NUMBER gains focus and the button reads
            // full_keyboard; tapping it switches the field to text without suggestions and
            // relabels the button number_pad.
            if (field.showKeyboardType) {
                editText.setOnFocusChangeListener { v, hasFocus ->
                    binding.btnFullKeyboard.visibility = if (hasFocus) View.VISIBLE else View.GONE

                    if (hasFocus) {
                        // The comparison is exact equality, so any inputType other than plain
                        // TYPE_CLASS_NUMBER, including number types with flags, counts as the text
                        // keyboard.
                        binding.btnFullKeyboard.text = if (editText.inputType == InputType.TYPE_CLASS_NUMBER) {
                            getString(R.string.full_keyboard)
                        } else {
                            getString(R.string.number_pad)
                        }

                        binding.btnFullKeyboard.setOnClickListener {
                            editText.inputType = if (editText.inputType == InputType.TYPE_CLASS_NUMBER) {
                                binding.btnFullKeyboard.text = getString(R.string.number_pad)

                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            } else {
                                binding.btnFullKeyboard.text = getString(R.string.full_keyboard)

                                InputType.TYPE_CLASS_NUMBER
                            }
                        }
                    } else {
                        // Clears the shared button's handler on focus loss, so a later tap cannot
                        // toggle a field that no longer has focus.
                        binding.btnFullKeyboard.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Reassigned by setUpSegmentedControlFeedback each time its effect runs.
     */
    internal var segmentedButtons: List<SegmentedButton> = ArrayList()

    /**
     * The edit texts for the current sign-in fields, in the same order as state.signInFields.
     * Rebuilt by setUpUIForSignInFields.
     */
    internal val fields = mutableListOf<FTEditText>()

    /**
     * Installs a new adapter whenever the server list changes, which bindUI limits with
     * distinctUntilChanged. A threshold of 1 makes suggestions appear after the first typed
     * character. Nothing happens while the fragment is detached.
     */
    internal fun updateSearchAdapter(servers: List<String>) {
        val activity = activity ?: return

        binding.edtBrandName.threshold = 1
        binding.edtBrandName.setAdapter(TenantSearchViewAdapter(activity, servers))
    }

    /**
     * Emits one AccountCodeVerified for each callback from LoginUseCase and never completes, so
     * the effect stays subscribed until react disposes it.
     */
    private fun requestLookup(accountCode: String): Observable<SignInEvent> = Observable.create { emitter ->
        LoginUseCase.verifyAccountCode(accountCode) { emitter.onNext(SignInEvent.AccountCodeVerified(it)) }
    }

    /**
     * Starts a lookup for the account code that the state's verifyAccountCode query yields. The
     * result returns to the loop as AccountCodeVerified.
     */
    private fun verifyAccountCodeFeedback() = react(
        query = { it: SignInState -> it.verifyAccountCode },
        effects = { verifyAccountCode ->
            requestLookup(verifyAccountCode)
        }
    )

    /**
     * Runs when the state's save query yields credentials. A new CryptoHelper is created for each
     * run and passed into authorization. On success, that same helper travels in
     * FingerPrintAuthorizedSave together with restaurantNumber and accessCode. The four listed
     * exceptions become FingerPrintErrorUnrecoverableSave. Any other error is rethrown and ends
     * this feedback's stream.
     */
    private fun fingerprintAuthenticateSaveCredentials() = react(query = { it: SignInState -> it.fingerprintAuthenticateSaveQuery() },
            effects = { savedCredentials: FingerprintCredentials ->
                val cryptoHelper = CryptoHelper(KeyStoreHelper())
                val source = authorizeFingerPrint(requireActivity(), cryptoHelper, FINGERPRINT_AUTH_STAGE_AUTHENTICATING)
                        .map { authorizationResult ->
                            when (authorizationResult) {
                                // Maps each authorization outcome to the matching save-flow event.
                                AuthorizationResult.Canceled -> SignInEvent.FingerPrintCanceledSave
                                AuthorizationResult.ErrorRecoverable -> SignInEvent.FingerPrintErrorRecoverableSave
                                AuthorizationResult.ErrorUnrecoverable -> SignInEvent.FingerPrintErrorUnrecoverableSave
                                AuthorizationResult.Authorized -> {
                                    SignInEvent.FingerPrintAuthorizedSave(savedCredentials.restaurantNumber, savedCredentials.accessCode, cryptoHelper)
                                }
                            }
                        }
                        .onErrorReturn { error ->
                            when (error) {
                                is FingerprintAuthNotEnrolledException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableSave
                                }
                                is FingerPrintAuthUnrecoverableErrorException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableSave
                                }
                                is KeyStoreHelperUnrecoverableErrorException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableSave
                                }
                                is UninitializedPropertyAccessException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableSave
                                }
                                else -> throw error
                            }
                        }
                        .doOnComplete { print("Completed") }

                source
            })

    /**
     * Decrypt counterpart of the save feedback. The query yields only a Boolean, which is ignored.
     * On success the authorized CryptoHelper is passed in FingerPrintAuthorizedDecrypt for
     * decrypting the stored access code. The same four exceptions map to
     * FingerPrintErrorUnrecoverableDecrypt, and other errors are rethrown.
     */
    private fun fingerprintAuthenticateDecryptCredentials() = react(query = { it: SignInState -> it.fingerprintAuthenticateDecryptQuery() },
            effects = { _: Boolean ->
                val cryptoHelper = CryptoHelper(KeyStoreHelper())
                val source = authorizeFingerPrint(requireActivity(), cryptoHelper, FINGERPRINT_AUTH_STAGE_AUTHENTICATED)
                        .map { authorizationResult ->
                            when (authorizationResult) {
                                AuthorizationResult.Canceled -> SignInEvent.FingerPrintCanceledDecrypt
                                AuthorizationResult.ErrorRecoverable -> SignInEvent.FingerPrintErrorRecoverableDecrypt
                                AuthorizationResult.ErrorUnrecoverable -> SignInEvent.FingerPrintErrorUnrecoverableDecrypt
                                AuthorizationResult.Authorized -> {
                                    SignInEvent.FingerPrintAuthorizedDecrypt(cryptoHelper)
                                }
                            }
                        }
                        .onErrorReturn { error ->
                            when (error) {
                                is FingerprintAuthNotEnrolledException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableDecrypt
                                }
                                is FingerPrintAuthUnrecoverableErrorException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableDecrypt
                                }
                                is KeyStoreHelperUnrecoverableErrorException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableDecrypt
                                }
                                is UninitializedPropertyAccessException -> {
                                    SignInEvent.FingerPrintErrorUnrecoverableDecrypt
                                }
                                else -> throw error
                            }
                        }
                        .doOnComplete { print("Completed") }

                source
            })

    /// ---------------------------------- Navigation & Menu Actions -----------------------------


    internal fun goTo(route: SignInState.Route) {
        // Performs the side effect for a route. bindUI then calls flow.navigated(). Routes that
        // need the activity return early without navigating when the fragment is detached.
        when (route) {

            is SignInState.Route.Help -> {
                val fragment = HelpFragment()
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                // Help replaces the fragment in main_frame and joins the back stack, so Back
                // returns to sign-in. commitAllowingStateLoss avoids an exception when the commit
                // happens after the activity saved its state, at the cost of the transaction
                // possibly being lost on restore.
                fragmentTransaction.replace(R.id.main_frame, fragment)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commitAllowingStateLoss()
            }
            is SignInState.Route.IntroductionVideoPlayer -> {
                val context = activity ?: return

                val intent = Intent(activity, WebActivity::class.java).apply {
                    // WebActivity receives the introductory video address under the "url" extra.
                    putExtra("url", context.getString(R.string.introductoryvideo_url))
                }

                startActivity(intent)
            }
            is SignInState.Route.StoreActivity -> {
                val context = activity ?: return

                val intent = Intent(activity, StoreActivity::class.java)
                // StoreActivity is told it was opened from sign-in and receives the access-code
                // lookup carried by the route.
                intent.putExtra("fromSignIn", true)
                intent.putExtra("AccessCodeLookup", route.accessCodeLookup)
                startActivity(intent)
            }
            is SignInState.Route.Home -> {
                // Only a MainActivity host can switch to the startup scene. Any other host makes
                // this route do nothing.
                val mainActivity = activity as? MainActivity ?: return

                mainActivity.setStartupScene(true)
            }
            is SignInState.Route.QRCodeSignIn -> {
                val context = activity ?: return
                val loginQrCodeScanner = LoginQRScannerFragment()

                // The listener is registered on the activity's fragment manager and tied to
                // viewLifecycleOwner, so it is removed when this view is destroyed. Only results
                // sent under the same request key that it checks reach it.
                requireActivity().supportFragmentManager.setFragmentResultListener("969958",
                    viewLifecycleOwner
                ) { requestKey, result ->
                    if (requestKey == "969958") {
                        // The scanned code is parsed as JSON into QRCodeCredentials. Malformed
                        // JSON gives null, which is still sent as QRCodeCaptured. If the bundle
                        // has no BARCODE_DATA, no event is sent, but the scanner is still
                        // dismissed.
                        result.getParcelable<BarcodeData>("BARCODE_DATA")?.let {
                            val qrCodeCredentials = try {
                                Gson().fromJson(it.code, QRCodeCredentials::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            }
                            activityResultPublishSubject.onNext(SignInEvent.QRCodeCaptured(qrCodeCredentials))
                        }
                        loginQrCodeScanner.dismiss()
                    }
                }
                // The scanner is shown after the listener is registered, so a result it sends can
                // be received.
                loginQrCodeScanner.show(requireActivity().supportFragmentManager,
                    LoginQRScannerFragment::class.java.simpleName)
            }
            is SignInState.Route.LicenseCreditCardUpdate -> {
                val context = activity ?: return

                val aDefaults = UserDefaultsHelper.getInstance(this.context)
                // Sets the stored billing last-read date to one day before now before opening the
                // update screen. Example: run on a Tuesday, the stored date becomes Monday at the
                // same time.
                val da = DateHelper.dateByAddingDays(-1, Date())
                setBillingLastReadFromServerDate(aDefaults, da)
                
                val intent = Intent(context, LicenseCreditCardUpdateActivity::class.java)
                // The billing update URL from the route is passed under "billing_ccupdate_url".
                intent.putExtra("billing_ccupdate_url", route.billingUrl)
                startActivity(intent)
            }
        }
    }

    /// --------------------------------- Signs -------------------------------------

    private fun networkConnectivity(): Observable<SignInEvent> =
            RxReceivers.reachability(SubWayApplication.getAppContext()).map { SignInEvent.ConnectedToNetwork(it) }

    /**
     * flow and the action bar are set up only when an activity is attached. Otherwise flow and
     * actionBarSignal stay uninitialized, and onResume or bindUI would fail on first access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSigninBinding.inflate(inflater, container, false)
        activity?.let { a ->
            flow = ViewModelProviders.of(a).get(SignInFlow::class.java)
            initActionBar(a, binding.parentView)
        }
        return binding.root
    }

    /**
     * Defines actionBarSignal. Its create block runs on subscription and configures the action
     * bar: help always, refresh only when portal login is off, the menu toggle, and the
     * fingerprint button under the conditions below.
     */
    override fun initActionBar(context: Context, parentView: LinearLayout) {
        super.initActionBar(context, parentView)

        actionBarSignal = Observable.create { o ->
            this.actionBar.setLogoAction { }
            // Each tap on a configured button emits its event to the current subscriber only.
            this.actionBar.setRightButton(getString(R.string.help)) { o.onNext(SignInEvent.HelpClicked) }

            if(!Preferences.isPortalLoginEnabled()) {
                this.actionBar.setRightExtraImageButton(R.drawable.baseline_refresh_black_36, false, R.color.headersText) { o.onNext(SignInEvent.RefreshClicked) }
            }
            this.actionBar.showMenuButton { (this.activity as MainActivity).toggle() }

            val aDefaults = UserDefaults()
            //Show fingerprint sign in only if enabled, supported and an encrypted access code is saved
            if(isEnabledFingerPrintAlert(aDefaults)
                && FingerPrintAuthorization.checkFingerPrintSupportedOnThisDevice()
                && getEncryptedAccessCode(aDefaults).isNotEmpty()) {
                this.actionBar.setLeftImageButton(R.drawable.ic_fingerprint_white) { o.onNext(SignInEvent.FingerPrintIconClicked) }
            }
        }
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not retained. Any later binding access
     * fails.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Switches the window to pan mode and disposes the feedback loop before the fragment leaves
     * the foreground. State updates then stop touching views until onResume attaches a new loop.
     */
    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        for (disposable in disposables) {
            if (!disposable.isDisposed) disposable.dispose()
        }

        super.onPause()
    }

    /**
     * Each resume resizes the window for the keyboard, refreshes the multi-tenant search box, and
     * attaches a fresh feedback loop whose Disposable is stored for onPause.
     */
    override fun onResume() {
        activity?.let { activity ->
            activity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            //Shows/Hides the multiple tenant search box
            val aDefaults = UserDefaults()
            // Visibility is recomputed from UserDefaults on every resume, so a change made
            // elsewhere is picked up when the screen returns.
            if(!isMultiTenant(aDefaults))
                binding.brandSearchContainer.visibility = View.GONE
            else
                binding.brandSearchContainer.visibility = View.VISIBLE

            val introUrlStr: String = activity.getString(R.string.introductoryvideo_url)
            // The intro button is only ever hidden here, when the URL string is empty. It is not
            // made visible again in this method.
            if (introUrlStr.isEmpty())
                binding.btnWatchInto.visibility = View.GONE

            // All feedbacks share one SignInFlow state. Each returns events into the loop and is
            // disposed together with the returned Disposable.
            disposables.add(flow.attachFeedbacks(
                    setUpFieldsFeedback(),
                    bindUI(),
                    activity.progressDialogFeedback {
                        // While the state reports loading, a progress dialog shows
                        // "Processing..."; None removes it.
                        if (it.isLoading) Optional.Some("Processing...")
                        else Optional.None()
                    },
                    activity.alertFeedback { it.action },
                    fingerprintAuthenticateSaveCredentials(),
                    fingerprintAuthenticateDecryptCredentials(),
                    verifyAccountCodeFeedback(),
                    setUpSegmentedControlFeedback()
            ))

            // Gives the flow the current activity on every resume, after the loop has been
            // attached.
            flow.activity = activity
        }

        super.onResume()
    }
}
