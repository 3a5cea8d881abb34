package com.bridabex.feedbackTreeUtils

import kotlinx.coroutines.flow.Flow

/**
 * Sealed Coroutines factory class that allows creation of either a function
 * which performs suspend effects or one that returns Flow.
 *
 * @see SuspendEffects
 * @see FlowEffects
 */
sealed class ReactCoroutines<StateT : Any, QueryT : Any, EventT : Any> {

  /**
   * Maps the state to a query and runs a suspending function that produces an event for it.
   */
  class SuspendEffects<StateT : Any, QueryT : Any, EventT : Any>(
    val query: (StateT) -> QueryT?,
    val effects: suspend (QueryT) -> EventT
  ) : ReactCoroutines<StateT, QueryT, EventT>()

  /**
   * Allows creation of a [ReactCoroutines] which returns a Flow of events for a query.
   */
  class FlowEffects<StateT : Any, QueryT : Any, EventT : Any> protected constructor() : ReactCoroutines<StateT, QueryT, EventT>() {

    /**
     * Read by toRx. It is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var query: (StateT) -> QueryT?
      private set
    /**
     * Like query, this must be assigned before toRx builds the feedback.
     */
    lateinit var effects: (QueryT) -> Flow<EventT>
      private set
  }
}
