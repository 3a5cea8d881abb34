package com.bridabex.subtemp.signinviews.licenseAgreement

import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.services.license.LicenseAgreementInfo
import com.bridabex.subtemp.utilities.Preferences
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.asModal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react
import java.io.File

/** The stores the agreement is asked for, and whether it is only shown (no Accept). */
data class LicenseAgreementInput(val storeNumbers: List<String>, val viewOnly: Boolean)

/** The agreement's document on screen; [sink] takes its events. */
data class LicenseAgreementScreen(val file: File?, val viewOnly: Boolean, val sink: (Event) -> Unit) {
    fun isShowingAcceptItem(): Boolean = !viewOnly && file != null
}

sealed class Event {
    object AgreeClicked : Event()
    object CancelClicked : Event()
    data class LoadedAgreement(val result: Result<LicenseAgreementInfo, String>) : Event()
    data class DownloadedDocument(val file: File?) : Event()
}

sealed class LicenseAgreementState {
    abstract val input: LicenseAgreementInput

    data class Loading(override val input: LicenseAgreementInput) : LicenseAgreementState()
    data class Downloading(override val input: LicenseAgreementInput, val info: LicenseAgreementInfo) : LicenseAgreementState()
    data class Showing(override val input: LicenseAgreementInput, val info: LicenseAgreementInfo, val file: File) : LicenseAgreementState()
    data class Failed(override val input: LicenseAgreementInput, val message: String) : LicenseAgreementState()
}

private fun step(state: LicenseAgreementState, event: Event): Step<LicenseAgreementState, Boolean> = when (event) {
    is Event.LoadedAgreement -> when (val result = event.result) {
        is Result.Success ->
            if (AuthorizationService().isLicenseAgreementCurrentWithVersion(result.obj)) endFlowWith(true)
            else advance(LicenseAgreementState.Downloading(state.input, result.obj))
        is Result.Failure -> advance(LicenseAgreementState.Failed(state.input, result.error))
    }
    is Event.DownloadedDocument -> {
        val file = event.file
        if (state !is LicenseAgreementState.Downloading) advance(state)
        else if (file == null) advance(LicenseAgreementState.Failed(state.input, SubWayApplication.getAppContext().getString(R.string.error)))
        else advance(LicenseAgreementState.Showing(state.input, state.info, file))
    }
    Event.AgreeClicked -> {
        if (state is LicenseAgreementState.Showing) Preferences.approvedLicenseAgreementVersion = state.info.version
        endFlowWith(state is LicenseAgreementState.Showing)
    }
    Event.CancelClicked -> endFlowWith(false)
}

private fun download(info: LicenseAgreementInfo): Observable<Event> =
    RestClientFactory.downloadFileService().downloadFile(info.url)
        .subscribeOn(Schedulers.io())
        .map { response ->
            val file = File(SubWayApplication.getAppContext().cacheDir, "license-agreement-${info.version}.pdf")
            response.body()?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                ?: throw IllegalStateException("No document")
            Event.DownloadedDocument(file) as Event
        }
        .onErrorReturn { Event.DownloadedDocument(null) }
        .observeOn(AndroidSchedulers.mainThread())
        .toObservable()

/**
 * Shows the licence agreement when the approved version is not the current one; accepting stores
 * the version. The output tells whether the current agreement is accepted.
 */
val licenseAgreementFlow: Flow<LicenseAgreementInput, LicenseAgreementState, Event, Boolean, Modal> = Flow(
    initialState = { LicenseAgreementState.Loading(it) },
    stepper = ::step,
    feedbacks = listOf(
        react({ state: LicenseAgreementState -> if (state is LicenseAgreementState.Loading) Optional.Some(true) else Optional.None() }) {
            AuthorizationService().licenseAgreementVersionWithUrl().take(1).map { Event.LoadedAgreement(it) as Event }
        },
        react({ state: LicenseAgreementState -> if (state is LicenseAgreementState.Downloading) Optional.Some(state.info) else Optional.None() }) {
            download(it)
        }
    )
) { state, context ->
    when (state) {
        is LicenseAgreementState.Failed -> AlertModal<Event>(context.sink) {
            setTitle(SubWayApplication.getAppContext().getString(R.string.error))
            setMessage(state.message)
            positive(SubWayApplication.getAppContext().getString(R.string.ok), Event.CancelClicked)
            setCancelEvent(Event.CancelClicked)
        }
        is LicenseAgreementState.Showing -> LicenseAgreementScreen(state.file, state.input.viewOnly, context.sink).asModal()
        else -> LicenseAgreementScreen(null, state.input.viewOnly, context.sink).asModal()
    }
}
