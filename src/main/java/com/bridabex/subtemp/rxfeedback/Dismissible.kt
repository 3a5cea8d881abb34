/*
 * Either carries the Event to emit on dismissal or marks something as not dismissible.
 */
package com.bridabex.subtemp.rxfeedback

sealed class Dismissible<Event> {
    data class IsDismissible<Event>(val dismissEvent: Event) : Dismissible<Event>()
    class NotDismissible<Event> : Dismissible<Event>()
}
