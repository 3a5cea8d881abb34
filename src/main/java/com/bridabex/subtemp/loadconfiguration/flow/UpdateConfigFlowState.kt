/*
 * Types and wiring of the configuration update state machine. UpdateConfigFlowInput starts it,
 * State names its phases, each carrying the store, and Event carries the results that drive
 * transitions. The internal values bind each state's success and failure events to a transition
 * object through an adapter. They also name each feedback's state selector, its effects and, for
 * the post-update step, its error mapper. The callback factories turn SingleEmitter<Boolean>
 * completions into result handlers for the sync and store update steps.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.services.SettingResult
import com.bridabex.subtemp.services.SettingStatus
import io.reactivex.Observable
import io.reactivex.SingleEmitter

/** What starts a configuration update: the store, and whether it follows a portal (Nome) login. */
data class UpdateConfigFlowInput(
    val store: Store,
    val isNomeLogin: Boolean,
    val reloadAllConfig: Boolean = false,
    val skipSettings: Boolean = false
)

/**
 * LoadingConfig and LoadingUpdatingNomeConfiguration carry the input's reloadAllConfig and
 * skipSettings; the other phases carry only what they need.
 */
sealed class State {
    /**
     * skipSettings defaults to false, like the input's flag.
     */
    data class LoadingConfig(val store: Store, val reloadAllConfig: Boolean, val skipSettings: Boolean = false) : State()
    data class UpdatingConfiguration(val store: Store) : State()
    data class LoadingUpdatingNomeConfiguration(val store: Store, val reloadAllConfig: Boolean, val skipSettings: Boolean = false) : State()
    /**
     * Keeps isNomeLogin so the post-update step can tell which login path it follows.
     */
    data class PostUpdateConfiguration(val store: Store, val isNomeLogin: Boolean) : State()
}

/**
 * Results fed back by the feedbacks; Failure is the one event shared by every phase's failure
 * handler.
 */
sealed class Event {
    /**
     * Whether the stored files were already current.
     */
    data class LoadedConfiguration(val filesUpToDate: Boolean) : Event()
    object UpdatedConfiguration : Event()
    data class UpdatedNomeConfiguration(val configurationUpToDate: Boolean) : Event()
    object PostUpdateConfigurationCompleted : Event()
    /**
     * Carries only message text; the exception itself is not kept.
     */
    data class Failure(val message: String) : Event()
}

// The stepper's handlers: each state's typed transition behind its adapter.
internal val LoadingConfigLoadedHandler = LoadingConfigLoadedOn(LoadingConfigLoadedTransition)
/**
 * Each state has two handlers, one for its success event and one for Failure, each wrapping its
 * transition object.
 */
internal val LoadingConfigFailureHandler = LoadingConfigFailedOn(LoadingConfigFailedTransition)
internal val UpdatingConfigUpdatedHandler = UpdatingConfigUpdatedOn(UpdatingConfigUpdatedTransition)
internal val UpdatingConfigFailureHandler = UpdatingConfigFailedOn(UpdatingConfigFailedTransition)
internal val NomeConfigUpdatedHandler = LoadingUpdatingNomeUpdatedOn(LoadingUpdatingNomeUpdatedTransition)
internal val NomeConfigFailureHandler = LoadingUpdatingNomeFailedOn(LoadingUpdatingNomeFailedTransition)
internal val PostUpdateCompletedHandler = PostUpdateCompletedOn(PostUpdateCompletedTransition)
internal val PostUpdateFailureHandler = PostUpdateFailedOn(PostUpdateFailedTransition)

// The feedbacks' queries and effects.
internal val UpdateConfigurationQuery = UpdatingConfigurationSelector
/**
 * The effects run for the state the paired selector picks out.
 */
internal val UpdateConfigurationEffects = UpdateConfigFeedback
internal val PostUpdateConfigFeedbackQuery = PostUpdateStateSelector
internal val PostUpdateConfigFeedbackEffects = PostUpdateConfigFeedback
/**
 * Maps an error in the post-update effects to an event, so the flow ends on a transition instead
 * of a stream error.
 */
internal val PostUpdateConfigFeedbackError = PostUpdateFailureMapper

/**
 * For the Nome phase, the events come from UpdateNomeConfigurationFlow built with that state.
 */
internal fun flatMapFetchLogs(state: State.LoadingUpdatingNomeConfiguration): Observable<Event> = UpdateNomeConfigurationFlow(state)

// The callbacks that finish the sync and store-list Singles.
internal fun syncDataWithOpsCallback(emitter: SingleEmitter<Boolean>) = SyncDataResultHandler(emitter)
/**
 * Each factory binds one emitter to a handler that completes its Single with a Boolean.
 */
internal fun syncNomeConfigCallback(emitter: SingleEmitter<Boolean>) = SyncNomeResultHandler(emitter)
internal fun updateStoreConfigCallback(emitter: SingleEmitter<Boolean>) = UpdateStoreResultHandler(emitter)

/** Whether the cloud gave settings newer than the stored ones (which the load then stored). */
internal val SettingResult.newSettingsLoaded: Boolean
    get() = listOf(store, account, inventory).any { it is SettingStatus.Loaded }
