/*
 * Registers event handlers on the given StepperFactory for four configuration states: loading,
 * updating, Nome loading and updating, and post-update. Each state's set handles its own
 * completion event and Failure. These registrations give no handler to any other event arriving in
 * that state.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.feedbacktree.flow.core.StepperFactory

internal object UpdateConfigStepper : (StepperFactory<State, Event, Boolean>) -> Unit {
    override operator fun invoke(create: StepperFactory<State, Event, Boolean>) {
        // Inside with, stateTransitions resolves to the passed factory's own member, so all four
        // sets are registered on that factory.
        with(create) {
            // Each sub state gets its own steppers, registered under a matcher for the state class
            val loadingConfigSteppers = create.SubStateSteppers<State>()
            // The matcher is built from the class alone, so every LoadingConfig instance maps to
            // this set, whatever its fields hold.
            stateTransitions[StepperFactory.Matcher(State.LoadingConfig::class)] = loadingConfigSteppers
            loadingConfigSteppers.on<Event.LoadedConfiguration>(LoadingConfigLoadedHandler)
            loadingConfigSteppers.on<Event.Failure>(LoadingConfigFailureHandler)

            val updatingConfigurationSteppers = create.SubStateSteppers<State>()
            stateTransitions[StepperFactory.Matcher(State.UpdatingConfiguration::class)] = updatingConfigurationSteppers
            updatingConfigurationSteppers.on<Event.UpdatedConfiguration>(UpdatingConfigUpdatedHandler)
            updatingConfigurationSteppers.on<Event.Failure>(UpdatingConfigFailureHandler)

            val nomeConfigurationSteppers = create.SubStateSteppers<State>()
            stateTransitions[StepperFactory.Matcher(State.LoadingUpdatingNomeConfiguration::class)] = nomeConfigurationSteppers
            nomeConfigurationSteppers.on<Event.UpdatedNomeConfiguration>(NomeConfigUpdatedHandler)
            nomeConfigurationSteppers.on<Event.Failure>(NomeConfigFailureHandler)

            val postUpdateSteppers = create.SubStateSteppers<State>()
            stateTransitions[StepperFactory.Matcher(State.PostUpdateConfiguration::class)] = postUpdateSteppers
            postUpdateSteppers.on<Event.PostUpdateConfigurationCompleted>(PostUpdateCompletedHandler)
            postUpdateSteppers.on<Event.Failure>(PostUpdateFailureHandler)
        }
    }
}
