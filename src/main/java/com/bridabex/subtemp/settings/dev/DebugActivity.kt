/*
 * Builds a developer settings screen as a kformmaster form on a RecyclerView, where each row
 * either runs an action when clicked or writes a switch value straight into Preferences. A switch
 * change reaches onValueChanged(formElement), which looks up the handler that the private
 * onValueChanged helper stored in blocks for that element. Server switching, DayLog deletion and
 * the portal-login toggle each ask for confirmation in an AlertDialog before they sign out, clear
 * data, finish activities or end the process. The FormBuildHelper.switch extension at the end
 * supplies the Boolean switch rows used throughout.
 */
package com.bridabex.subtemp.settings.dev

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.example.obviria.activity.RealmClassesExplorerActivity
import com.thejuki.kformmaster.model.BaseFormElement
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.databinding.ActivityDebugBinding
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.ProgressDialogManager
import com.bridabex.subtemp.utilities.ZYLog
import io.realm.Realm
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import result.ApiResult
import com.thejuki.kformmaster.helper.form
import com.thejuki.kformmaster.helper.header
import com.thejuki.kformmaster.helper.label
import com.thejuki.kformmaster.helper.textView
import com.thejuki.kformmaster.listener.OnFormElementValueChangedListener
import com.thejuki.kformmaster.model.FormSwitchElement
import com.thejuki.kformmaster.helper.FormBuildHelper

class DebugActivity: FragmentActivity(),
    OnFormElementValueChangedListener {
    lateinit var viewBinding: ActivityDebugBinding
    /**
     * Each entry pairs a form element with an untyped handler. Entries are only ever appended, so
     * one element can collect several, and dispatch compares elements by identity and uses the
     * last match.
     */
    internal val blocks: MutableList<Pair<BaseFormElement<*>, (Any) -> Unit>> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.recyclerView.form(this) {
            header {
                title = "General"
            }
            textView {
                title = "Server"
                onClick = ::changeServer
                // Shows the name of the currently stored environment, which changeServer replaces.
                value = Preferences.environment
            }
            header {
                title = "Database"
            }
            label {
                title = "Realm Explorer"
                onClick = ::startObviRia
            }
            label {
                title = "Delete All DayLogs"
                onClick = ::deleteAllDayLogs
            }
            switch {
                title = "Sync DayLogs"
                value = Preferences.isSyncDayLogsEnabled
                // Inside the switch block, this is the FormSwitchElement being built, so the
                // handler is stored in blocks under that element.
                onValueChanged<Boolean>(this) { value ->
                    Preferences.isSyncDayLogsEnabled = value
                }
            }
            header {
                title = "Configuration"
            }
            switch {
                title = getString(R.string.portal_login)
                value = Preferences.isPortalLoginEnabled
                // The toggle is not saved here; the new state travels as isOn into the dialog and
                // is written only if the user continues.
                onValueChanged<Boolean>(this) { value ->
                    fun showSignOutAlert(isOn: Boolean) {
                        AlertDialog.Builder(this@DebugActivity)
                            .setTitle(getString(R.string.alert))
                            .setMessage(getString(R.string.portal_login_alert_message))
                            .setPositiveButton(getString(R.string.Continue)) { _, _ ->
                                Preferences.isPortalLoginEnabled = isOn
                                // The preference is written before signing out and asking for the
                                // startup scene, so the next login flow sees the new setting; the
                                // activity then finishes itself.
                                AuthorizationService().signOut(this@DebugActivity)
                                MainActivity.requestStartupScene()
                                this@DebugActivity.finish()
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                // Swallow the change caused by resetting the switch, then ask again on the next toggle
                                onValueChanged<Boolean>(this) {}
                                this.value = Preferences.isPortalLoginEnabled
                                // The switch was reset to the stored state, so the next toggle
                                // produces the same isOn again and reusing the captured value
                                // matches it. Each cancel appends two more entries to blocks.
                                onValueChanged<Boolean>(this) { showSignOutAlert(isOn) }
                                dialog.dismiss()
                            }
                            .show()
                    }

                    showSignOutAlert(value)
                }
            }
            switch {
                title = "Use Dev Sheets"
                value = Preferences.devSheets
                onValueChanged<Boolean>(this) { value ->
                    Preferences.devSheets = value
                }
            }
            switch {
                title = "Show All Items Everyday"
                value = Preferences.showAllItemsEveryday
                onValueChanged<Boolean>(this) { value ->
                    Preferences.showAllItemsEveryday = value
                }
            }
            header {
                title = "Miscellaneous"
            }
            label {
                title = "Crash App"
                onClick = {
                    throw NullPointerException("Test Crash From Debug settings")
                }
            }
            header {
                title = "Report"
            }
            label {
                title = "Open Report Css"
                onClick = ::openReportCss
            }
            header {
                title = "Unregister Device"
            }
            label {
                title = "Unregister Device"
                onClick = ::unregisterDevice
            }
        }
    }

    internal fun changeServer() {
        // The array is indexed by the which position from the list dialog, so env[which] is the
        // environment name the user picked.
        val env = ServerEnvironments.standardEnvironmentNames().map { it }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(env) { _, which ->
                AlertDialog.Builder(this)
                    .setTitle("Switch to ${env[which]}")
                    .setMessage("Switching the server will force quit the app. You may also choose to delete the current database. Do you wish to proceed?")
                    .setPositiveButton("Proceed, Keep Database") { _, _ ->
                        switchServer(env[which], false)
                    }
                    .setNegativeButton("Proceed, Remove Database") { _, _ ->
                        switchServer(env[which], true)
                    }
                    .setNeutralButton("Cancel") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Steps run in order: optionally wipe every Realm object and clear DatabaseConfig data, store
     * the new environment, sign out, finish all activities in the task, then end the process. As a
     * result, the app starts in a fresh process the next time it is opened.
     */
    private fun switchServer(environment: String, deleteDatabase: Boolean) {
        if (deleteDatabase) {
            Realm.getDefaultInstance().executeTransaction { r -> r.deleteAll() }
            DatabaseConfig.removeDataAndCloseDriver()
        }
        Preferences.environment = environment
        AuthorizationService().signOut(this)
        finishAffinity()
        // Ending the process after a 1000 ms delay on the main looper lets finishAffinity's
        // teardown run first.
        Handler(Looper.getMainLooper()).postDelayed({
            exitProcess(0)
        }, 1000)
    }

    internal fun startObviRia() {
        startActivity(Intent(this, RealmClassesExplorerActivity::class.java))
    }

    internal fun deleteAllDayLogs() {
        AlertDialog.Builder(this)
            .setTitle("Alert")
            .setMessage("Are you sure you want to delete all DayLogs?")
            .setPositiveButton("Yes") { _, _ ->
                ProgressDialogManager.getInstance().show(supportFragmentManager, "Deleting DayLogs from local database...", "Deleting DayLogs from local database...")
                // The delete runs off the main thread while the progress dialog is shown. A Realm
                // instance belongs to the thread that opened it, so this thread opens its own.
                thread {
                    // Register a Realm for this worker thread while deleting
                    val realm = Realm.getDefaultInstance()
                    // The instance is keyed by this thread's id and stays in the map only while
                    // cascadeDeleteAll runs. It is removed before it is closed, so the map never
                    // holds a closed instance.
                    SubWayApplication.threadedRealms[Thread.currentThread().id] = realm
                    RealmService.getInstance().cascadeDeleteAll(DayLog::class.java)
                    SubWayApplication.threadedRealms.remove(Thread.currentThread().id)
                    realm.close()
                    // The dialog changes must happen on the UI thread, so the worker hands them
                    // back through runOnUiThread.
                    runOnUiThread {
                        ProgressDialogManager.getInstance().hide()
                        AlertDialog.Builder(this)
                            .setTitle("Success")
                            .setMessage("Deleted all DayLogs from local database")
                            .setPositiveButton("Dismiss") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                }
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    internal fun openReportCss() {
        // Reads the whole asset as text; use closes the reader even if reading fails, and the
        // result only goes to standard output.
        val string = SubWayApplication.getAppContext().resources.assets.open("BaseDailyReport.css").bufferedReader().use { it.readText() }
        print("report css $string")
    }

    /**
     * Dispatches to the newest handler registered for this element, so a later registration
     * replaces an earlier one. Null values are ignored, and an element with no registered handler
     * makes last throw NoSuchElementException.
     */
    override fun onValueChanged(formElement: BaseFormElement<*>) {
        print(formElement.value)
        formElement.value?.let { value ->
            blocks.last { it.first === formElement }.second(value)
        }
    }

    // Registers a typed value-change handler for the given form element
    private inline fun <reified T> onValueChanged(element: BaseFormElement<T>, noinline block: (T) -> Unit) {
        // Because T is reified and the function is inlined, the cast is checked against the
        // concrete type, such as Boolean for the switches. A value of any other type therefore
        // throws ClassCastException when it is dispatched.
        blocks.add(element to { valueAny: Any ->
            block(valueAny as T)
        })
    }

    internal fun unregisterDevice() {
        // Runs in lifecycleScope, so the call is cancelled if the activity is destroyed; the
        // outcome is only logged and does not change the screen.
        lifecycleScope.launch {
            when (val result = LoginUseCase.unregisterDevice()) {
                is ApiResult.Failure -> ZYLog.log("Failure Unregister device")
                is ApiResult.Success -> ZYLog.log("Success Unregister device")
            }
        }
    }
}

/**
 * Adds a Boolean switch element to the form, preconfigured with true/false
 * as its on/off values, and lets [init] configure it further.
 */
fun FormBuildHelper.switch(id: Int = -1, init: FormSwitchElement<Boolean>.() ->
        Unit): FormSwitchElement<Boolean> {
    // The id defaults to -1. The on and off values are set before init runs, so init can override
    // them, and the element that addFormElement returns is handed back to the caller.
    val formSwitch = FormSwitchElement<Boolean>(id)
    formSwitch.onValue = true
    formSwitch.offValue = false
    init(formSwitch)
    return addFormElement(formSwitch)
}
