package com.bridabex.subtemp.signinviews

import android.text.InputType
import androidx.fragment.app.FragmentActivity
import com.bridabex.subtemp.R
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.services.base.RequestError
import com.bridabex.subtemp.services.base.Result
import java.util.Date

/**
 * How the user signs in: with a restaurant number and its access code, or with a restaurant number
 * and a partner's user name and password. Each strategy names its form fields.
 */
enum class ZYSignInStrategy {
    AccessCode, PartnerId;

    fun fields(label: (Int) -> String): List<SignInField> = when (this) {
        AccessCode -> listOf(
            SignInField(label(R.string.signin_restaurant_number), InputType.TYPE_CLASS_NUMBER, true),
            SignInField(label(R.string.signin_access_code), InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        )
        PartnerId -> listOf(
            SignInField(label(R.string.signin_restaurant_number), InputType.TYPE_CLASS_NUMBER, true),
            SignInField(label(R.string.signin_username), InputType.TYPE_CLASS_TEXT),
            SignInField(label(R.string.signin_password), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        )
    }

    /** Signs in with the field values in [userInput], in the order of [fields]. */
    fun signIn(
        activity: FragmentActivity,
        method: SignInState.SignInMethod,
        mode: SignInState.SignInMode,
        userInput: List<String>,
        completion: (SignInResult) -> Unit
    ) {
        val context = activity.applicationContext
        val callback = { result: Result<AuthorizationService.AccessCodeLookup, RequestError> ->
            when (result) {
                is Result.Success -> {
                    editSignInDefaults().putBoolean("demoMode", mode == SignInState.SignInMode.Demo).apply()
                    // A demo sign-in lasts 30 minutes from here (MainActivity.setStartupScene).
                    if (mode == SignInState.SignInMode.Demo) AuthorizationService.lastDemoLoginDate = Date()
                    completion(SignInResult.Succeeded(result.obj))
                }
                is Result.Failure -> completion(SignInResult.Failed(result.error, false))
            }
        }
        val value = { index: Int -> userInput.getOrNull(index)?.trim().orEmpty() }
        when (this) {
            AccessCode -> AuthorizationService().signInAccessCode(context, value(0), value(1), callback)
            PartnerId -> AuthorizationService().signInEmail(context, value(0), value(1), value(2), callback)
        }
    }
}
