/*
 * Defines a kotlinx.serialization request body that carries a list of per-day settings, each
 * pairing a session key and a day number with an enabled flag. The outer class puts the list under
 * the JSON key "customTempSessionDay", and the nested class maps its three fields to same-named
 * keys. Both classes hand-write value equality, hashing and toString over all their fields.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EnableDisableTempSessionsRequest(
    @SerialName("customTempSessionDay") private val customTempSessionDay: List<TempSessionDaysSettings>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableDisableTempSessionsRequest) return false

        // List equality compares element by element, in order, using
        // TempSessionDaysSettings.equals, so the same settings in a different order are unequal.
        if (customTempSessionDay != other.customTempSessionDay) return false

        return true
    }

    override fun hashCode(): Int = customTempSessionDay.hashCode()

    override fun toString(): String =
        "EnableDisableTempSessionsRequest(customTempSessionDay=$customTempSessionDay)"

    @Serializable
    class TempSessionDaysSettings(
        @SerialName("sessionKey") private val sessionKey: String,
        @SerialName("day") private val day: Int,
        @SerialName("isEnabled") private val isEnabled: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TempSessionDaysSettings) return false

            if (sessionKey != other.sessionKey) return false
            if (day != other.day) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sessionKey.hashCode()
            // Folds each field in with multiplier 31; e.g. a key hashing to 7, day 3 and enabled
            // give (7*31+3)*31+1 = 6821.
            result = 31 * result + day
            result = 31 * result + if (isEnabled) 1 else 0
            return result
        }

        override fun toString(): String =
            "TempSessionDaysSettings(sessionKey=$sessionKey, day=$day, isEnabled=$isEnabled)"
    }
}
