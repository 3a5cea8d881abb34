package com.bridabex.subtemp.signinviews

/** Why a terminal sign-in failed. */
enum class SignInFailureReason { NoAuthorizedStores, Other }

/** A failed terminal sign-in: the reason and the text shown to the user. */
data class SignInFailure(val reason: SignInFailureReason, val message: String)
