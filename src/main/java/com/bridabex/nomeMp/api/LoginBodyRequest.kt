/*
 * Login request body; kotlinx still serializes these private properties, and authenticationKey
 * defaults to null.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class LoginBodyRequest(private val serialNumber: String, private val authenticationKey: String? = null)
