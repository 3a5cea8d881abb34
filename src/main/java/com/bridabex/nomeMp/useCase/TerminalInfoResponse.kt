/*
 * The possible results of a terminal check: registered, or not registered or missing a location,
 * each with a message.
 */
package com.bridabex.nomeMp.useCase

sealed class TerminalInfoResponse {
    object TerminalRegistered : TerminalInfoResponse()
    data class TerminalNotRegistered(val errorMessage: String) : TerminalInfoResponse()
    data class TerminalNoLocation(val errorMessage: String) : TerminalInfoResponse()
}
