/*
 * Runs the sign-in screen as an RxFeedback state loop. SignInStateReducer folds each SignInEvent
 * into a SignInState. Each feedback watches one part of that state, runs a side effect (terminal
 * lookup or registration, tenant queries, sign-in, billing check, license agreement or config
 * update) and sends the outcome back as an event. Events from outside arrive through
 * eventsSubject, via navigated() or attachFeedbacks, and bindSignIn forwards them into the loop.
 * The state stream is shared, kept running by a subscription made in init and disposed in
 * onCleared. activity must be set before any feedback that uses it is triggered.
 */
package com.bridabex.subtemp.signinviews

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.jakewharton.rx.replayingShare
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.nomeMp.useCase.TerminalInfoResponse
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.current
import com.bridabex.subtemp.billing.Billing
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.loadconfiguration.flow.UpdateConfigFlowInput
import com.bridabex.subtemp.loadconfiguration.flow.updateConfigWithErrorHandlingFlow
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.nome.useCases.SerialNumberUtil
import com.bridabex.subtemp.rxfeedback.startModalsFlow
import com.bridabex.subtemp.rxfeedback.toObservable
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.signinviews.licenseAgreement.LicenseAgreementInput
import com.bridabex.subtemp.signinviews.licenseAgreement.licenseAgreementFlow
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UIAlertView
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.exhaustive
import com.bridabex.utils.system.AppFlavor
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.notests.rxfeedback.Bindings
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.bind
import org.notests.rxfeedback.react
import org.notests.rxfeedback.system
import result.ApiResult

/**
 * Being a ViewModel, the loop and its running effects survive configuration changes until
 * onCleared.
 */
class SignInFlow: ViewModel() {

	/**
	 * A PublishSubject is hot: events pushed while nothing is subscribed are dropped rather than
	 * buffered.
	 */
	private val eventsSubject: PublishSubject<SignInEvent> = PublishSubject.create()
	private val eventsSignal: Observable<SignInEvent> = this.eventsSubject

	/**
	 * Adds no UI bindings; it only turns eventsSubject into input for the reducer, so that
	 * navigated() and attached feedbacks can drive the state.
	 */
	private val bindSignIn: (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> =
		bind { _ -> Bindings(listOf(), listOf(this.eventsSignal)) }

	private val signInStateObservable: Observable<SignInState>

	private val signInStateDisposable: Disposable

	/**
	 * Set by the hosting screen. The terminal, sign-in, license and config feedbacks dereference
	 * it with !!, so it has to be assigned before their queries produce values.
	 */
	var activity: FragmentActivity? = null

	init {

		// replayingShare keeps a single upstream subscription and replays the latest state to late
		// subscribers, such as the feedbacks passed to attachFeedbacks.
		this.signInStateObservable = Observables.system(
				initialState = SignInState(),
				reduce = SignInStateReducer::reduce,
				scheduler = AndroidSchedulers.mainThread(),
				scheduledFeedback = listOf(
						bindSignIn,
						getTerminalInfoFeedback(),
						registerTerminalFeedback(),
						getTenants(),
						getTenantInfo(),
						this.signInFeedback(),
						getBillingInfo(),
						updateConfigFeedback(),
						licenseAgreementFeedback(),
				)
		).replayingShare()

		// Subscribing at construction starts the loop and its effects even if no view observes the
		// state yet.
		this.signInStateDisposable = this.signInStateObservable.subscribe()
	}

	/**
	 * Runs when getBillingInfo() yields a value and turns the billing validation result into
	 * ReceivedBillingResponse.
	 */
	private fun getBillingInfo(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		val ctx = SubWayApplication.getAppContext()
		val billing = Billing()

		return react(
				query = { it -> it.getBillingInfo() },
				effects = { it ->
					val storeNumber =
						StoreManager.authorizedStoresSortedByNumber()[0].number

					toObservable(billing::validate)(ctx, true, storeNumber)
						.map { SignInEvent.ReceivedBillingResponse(it) }
				}
		)
	}

	/**
	 * The query yields the tenant id to fetch. Both success and failure come back as
	 * ReceivedTenantInfoResponse.
	 */
	private fun getTenantInfo(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = { it -> it.getTenantInfo() },
				effects = { tenantId ->
					RestClientFactory
							.commonServicesClient()
							.getTenantInfo(tenantId)
							.toObservable()
							.map<SignInEvent> {
								SignInEvent.ReceivedTenantInfoResponse(
										Result.Success(it)
								)
							}
							.onErrorReturn {
								SignInEvent.ReceivedTenantInfoResponse(
										Result.Failure(
												RequestError(0, "Failed to load tenant info")
										)
								)
							}
				}
		)
	}

	private fun getTenants(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = { it -> it.getTenants() },
				effects = {
					val flavor = if (AppFlavor.current == AppFlavor.Boha) "BOHATemp" else "GoTemp"
					RestClientFactory
							.commonServicesClient()
							.listTenants(flavor)
							.toObservable()
							.map<SignInEvent> {
								SignInEvent.ReceivedTenantResponse(
										Result.Success(it.tenants)
								)
							}
							.onErrorReturn {
								SignInEvent.ReceivedTenantResponse(
										Result.Failure(
												RequestError(0, "Failed to load tenants")
										)
								)
							}
				}
		)
	}

	/**
	 * The query emits the constant Some(true) while loadingTerminalInfo is true, so the lookup
	 * starts when the flag turns on and is not repeated while it stays on.
	 */
	private fun getTerminalInfoFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = {
					if (it.loadingTerminalInfo) {
						Optional.Some(true)
					} else {
						Optional.None()
					}
				},
				effects = { _ ->
					val serialNumber = SerialNumberUtil.getSerialNumber()

					Observable.create { emitter: ObservableEmitter<SignInEvent> ->
						LoginUseCase.getTerminalInfo { result ->
							when (result) {
								is ApiResult.Success -> {
									when (result.obj) {
										// A terminal that is already registered signs in at once
										// with its serial number, and the outcome arrives as
										// SignInResponseReceived.
										TerminalInfoResponse.TerminalRegistered -> {

											this.signInWithoutPin(activity!!, serialNumber) {
												emitter.onNext(SignInEvent.SignInResponseReceived(it))
											}
										}
										is TerminalInfoResponse.TerminalNoLocation,
										is TerminalInfoResponse.TerminalNotRegistered -> {
											emitter.onNext(SignInEvent.NotRegisteredTerminalReceived)
										}
									}.exhaustive
								}

								is ApiResult.Failure -> {
									emitter.onNext(SignInEvent.LoadingTerminalInfoFailed("Failed To Load Device Info"))
								}
							}
						}
					}
				})
	}

	/**
	 * The registerTerminal value is destructured into account code, location number and location
	 * code, which are passed with the serial number.
	 */
	private fun registerTerminalFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = { it -> it.registerTerminal },
				effects = { (accountCode, locationNumber, locationCode) ->
					Observable.create { emitter: ObservableEmitter<SignInEvent> ->
						LoginUseCase.registerDevice(SerialNumberUtil.getSerialNumber(), accountCode, locationNumber, locationCode) {
							emitter.onNext(SignInEvent.TerminalRegistered(it))
						}
					}
				})
	}

	/**
	 * Shows the license agreement modal for the numbers of the authorized stores. Stores whose
	 * number is null are dropped by mapNotNull.
	 */
	private fun licenseAgreementFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = { it -> it.licenseAgreement() },
				effects = { _ ->
					val numbers = SignInState.authorizedStores().mapNotNull { it.number }

					this.activity!!.startModalsFlow(
								LicenseAgreementInput(numbers, false),
								licenseAgreementFlow
					).map {
						SignInEvent.CheckedLicenseAgreement(it)
					}

				}
		)
	}

	/**
	 * The effect fires only once signInMethod is set, and the whole state is passed on so the
	 * strategy can read userInput.
	 */
	private fun signInFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = {
					if (it.signInMethod == null) {
						Optional.None()
					} else {
						Optional.Some(it)
					}
				},
				effects = { state ->
					val signInMethod = state.signInMethod
					val signInStrategy = state.signInStrategy
					val signInMode = state.signInMode

					if (signInMethod == null || signInStrategy == null || signInMode == null) {
						Observable.empty()
					} else {
						Observable.create { emitter ->
							signInStrategy.signIn(
									this.activity!!,
									signInMethod,
									signInMode,
									state.userInput
							) {
								emitter.onNext(SignInEvent.SignInResponseReceived(it))
							}
						}
					}
				}
		)
	}

	/**
	 * If the call is successful, it goes to [onComplete] with success, else it shows an alert and then
	 * it goes to [onComplete] with failure.
	 */
	private fun signInWithoutPin(
		activity: FragmentActivity,
		serialNumber: String,
		onComplete: (SignInResult) -> Unit
	) {
		var authContext = SubWayApplication.getAppContext();

		// take(1) keeps only the first result of signInNome, so onComplete runs at most once per
		// call.
		val auth = AuthorizationService()
				.signInNome(authContext, serialNumber)
				.take(1)

		auth.subscribe { result ->
			when (result) {
				is Result.Success -> { onComplete(SignInResult.Succeeded(null)) }
				is Result.Failure -> {
					UIAlertView.showAlertWithTitle(
							activity,
							activity.getString(R.string.sign_in_failed),
							result.error.message,
							null,
							activity.getString(R.string.dismiss),
							{
								// On failure, onComplete is delayed until the user dismisses the
								// alert. Failed carries the request error and the flag true.
								onComplete(SignInResult.Failed(result.error, true))
								false
							}
					)
				}
			}
		}
	}

	/**
	 * Runs the config update modal for the store that was logged in and reports its Boolean
	 * outcome as UpdateStoreConfiguration.
	 */
	private fun updateConfigFeedback(): (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent> {
		return react(
				query = { it -> it.updateConfigForStore() },
				effects = { storeLoggedIn ->
					this.activity!!.startModalsFlow(
							UpdateConfigFlowInput(storeLoggedIn, Preferences.isNomeLoginMode),
							updateConfigWithErrorHandlingFlow
					).map { returnedState ->
						if (returnedState) {
							// Only on success is the store saved as current and the home page
							// opened, both before the event is emitted. The cast requires activity
							// to be a MainActivity.
							val ctx = SubWayApplication.getAppContext()
							StoreManager.assignCurrentStoreWithStore(ctx, storeLoggedIn)
							(this.activity as MainActivity).goToHomePage()
						}
						SignInEvent.UpdateStoreConfiguration(returnedState)
					}
				})
	}

	/**
	 * Attach external feedbacks to this flow.
	 */
	fun attachFeedbacks(vararg feedbacks: (ObservableSchedulerContext<SignInState>) -> Observable<SignInEvent>): Disposable {
		// Each external feedback receives the same shared state stream on the main thread
		// scheduler that the internal feedbacks use.
		val feedbackObs =
				feedbacks.map { it(ObservableSchedulerContext(this.signInStateObservable, AndroidSchedulers.mainThread())) }

		// All external events are merged into eventsSubject. The caller owns the returned
		// Disposable and must dispose it to detach them.
		return Observable
				.merge(feedbackObs)
				.doOnError {
					ZYLog.log("errorReporting: ${it.stackTrace.joinToString("\n")}")
				}
				.subscribe {
					this.eventsSubject.onNext(it)
				}
	}

	/**
	 * Lets the reducer know that the navigation requested by the state has happened.
	 */
	fun navigated() {
		this.eventsSubject.onNext(SignInEvent.Navigated)
	}

	override fun onCleared() {
		// Disposing stops the loop and every internal feedback effect. Subscriptions returned by
		// attachFeedbacks are not covered here.
		if (!this.signInStateDisposable.isDisposed) {
			this.signInStateDisposable.dispose()
		}

		super.onCleared()
	}
}
