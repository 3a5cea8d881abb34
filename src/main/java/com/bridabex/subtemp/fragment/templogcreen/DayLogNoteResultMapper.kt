/*
 * Maps the result of entering a day-log note, an optional string, into a one-event stream: no
 * value cancels the entry, and a value becomes an entered-note event for the day log carried by
 * the query given to the constructor.
 */
package com.bridabex.subtemp.fragment.templogcreen

import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.Function1
import org.notests.rxfeedback.Optional

internal class DayLogNoteResultMapper(private val enterDayLogNote: TempLogQuery.EnterDayLogNote) :
    Function1<Optional<String>, ObservableSource<out TempLogEvent>> {
    override fun invoke(dayLogNote: Optional<String>): ObservableSource<out TempLogEvent> {
        // Each branch emits exactly one event and then completes, so the caller gets one event for
        // each note result.
        val observable = when (dayLogNote) {
            is Optional.None -> Observable.just(TempLogEvent.CancelEnterDayLogNote)
            is Optional.Some -> {
                val note = dayLogNote.data
                // An empty note is passed on as null
                if (note.isEmpty()) {
                    Observable.just(
                        TempLogEvent.EnteredDayLogNote(enterDayLogNote.dayLog, null)
                    )
                } else {
                    Observable.just(
                        TempLogEvent.EnteredDayLogNote(enterDayLogNote.dayLog, note)
                    )
                }
            }
        }
        return observable
    }
}
