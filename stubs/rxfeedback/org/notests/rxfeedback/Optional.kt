// Stand-in for RxFeedback.kt (org.notests.rxfeedback), which is not served here: written from the
// project's callers. A value that a feedback query either has (Some) or has not (None).
package org.notests.rxfeedback

sealed class Optional<out T> {
    data class Some<out T>(val data: T) : Optional<T>()

    class None<out T> : Optional<T>() {
        override fun equals(other: Any?): Boolean = other is None<*>
        override fun hashCode(): Int = 0
        override fun toString(): String = "None"
    }
}
