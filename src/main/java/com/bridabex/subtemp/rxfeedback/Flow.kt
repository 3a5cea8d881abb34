/*
 * Runs a feedback-loop state machine. run starts the rxfeedback system with the constructor
 * feedbacks plus one backed by a subject, and mirrors each state and the running flag into
 * subjects. attachFeedbacks can add feedbacks later: they read the mirrored state only while the
 * flow is active, and their events are pushed into the subject that the system listens to.
 */
package com.bridabex.subtemp.rxfeedback

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.system

class Flow<State, Event>(
    val reduce: (State, Event) -> State,
    private val scheduler: Scheduler,
    val feedbacks: List<(ObservableSchedulerContext<State>) -> Observable<Event>>
) {
    private val publishSubjectEvents = PublishSubject.create<Event>()
    private var state = BehaviorSubject.create<State>()
    private var active = BehaviorSubject.create<Boolean>()

    // Lets events from feedbacks attached later reach the running system.
    private fun backdoorFeedback(): (ObservableSchedulerContext<State>) -> Observable<Event> = { _ ->
        publishSubjectEvents
    }

    fun attachFeedbacks(
        vararg feedbacks: (ObservableSchedulerContext<State>) -> Observable<Event>
    ): Disposable {
        return attachFeedbacks(feedbacks.toList())
    }

    fun run(initialState: State): Observable<State> {
        // A second run is refused while a subscription is live, because active is set on subscribe
        // and cleared in doFinally.
        check(active.value != true) {
            "Attempting to start a flow that is already running"
        }

        return Observables.system(
            initialState,
            reduce,
            scheduler,
            feedbacks + listOf(backdoorFeedback())
        ).doOnSubscribe {
            active.onNext(true)
        }.doFinally {
            active.onNext(false)
        }.doOnNext { state.onNext(it) }
    }

    fun attachFeedbacks(
        feedbacks: List<(ObservableSchedulerContext<State>) -> Observable<Event>>
    ): Disposable {
        return feedbacks
            .map { feedback ->
                feedback(
                    ObservableSchedulerContext(
                        active.switchMap { isActive ->
                            if (isActive) state else Observable.empty()
                        },
                        scheduler
                    )
                )
            }
            .run { Observable.merge(this) }
            .subscribe(publishSubjectEvents::onNext)
    }
}
