package com.bridabex.subtemp.signinviews

/**
 * A field of the sign-in form: its label, its input type and whether the keyboard toggle button
 * serves it.
 */
data class SignInField(val label: String, val inputType: Int, val showKeyboardType: Boolean = false)
