package com.bridabex.subtemp.reportview

import android.app.Activity

/**
 * Something the user can do with files, such as e-mailing them or uploading them: it is given
 * the files' paths, then started from an activity.
 */
abstract class SIActivity {
    protected var activityItems: List<String> = listOf()

    fun prepareWithActivityItems(items: Array<String>) {
        activityItems = items.toList()
    }

    abstract fun start(activity: Activity)
}
