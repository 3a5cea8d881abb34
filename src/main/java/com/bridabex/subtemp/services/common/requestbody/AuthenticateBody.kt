package com.bridabex.subtemp.services.common.requestbody

/**
 * Sign-in with the store and either its access code or a user name and password.
 */
data class AuthenticateBody(val store: String, val accessCode: String?, val username: String?, val password: String?)
