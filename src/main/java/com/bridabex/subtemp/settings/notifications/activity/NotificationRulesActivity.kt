package com.bridabex.subtemp.settings.notifications.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * The alert rules of the store's notifications. It finishes with [RESULT_CODE_GOTO_HOME] when the user
 * asks for the home screen, which MainActivity then shows.
 */
class NotificationRulesActivity : AppCompatActivity() {

    companion object {
        val RESULT_CODE_GOTO_HOME = Activity.RESULT_FIRST_USER + 1
    }
}
