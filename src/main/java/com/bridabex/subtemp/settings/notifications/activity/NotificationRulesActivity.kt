/*
 * Shows either the store's list of alert rules or an editor for one rule, swapping the activity's
 * whole content view between the two and recording in editing which one is shown. showRules loads
 * the rules through the notification service and builds one row per rule; tapping a row or Add
 * calls edit, which works on a copy of the rule's equipment type keys and on a
 * SenseNotificationTypeParameters holding one parameter per alert that is switched on. Save and
 * Delete send a request and return to a freshly loaded list on success. Every request goes through
 * then, so its subscription lives in subscriptions and is dropped when the editor opens or the
 * activity is destroyed.
 */
package com.bridabex.subtemp.settings.notifications.activity

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.LayoutNotificationRuleItemBinding
import com.bridabex.subtemp.databinding.LayoutNotificationRulePropertyItemBinding
import com.bridabex.subtemp.realm.pojos.TemperatureDistance
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.settings.PopUpItem
import com.bridabex.subtemp.settings.notifications.model.BatteryAlertsChangedListener
import com.bridabex.subtemp.settings.notifications.model.BatteryLevelSelectedListener
import com.bridabex.subtemp.settings.notifications.model.EquipmentTypeAlertsChangedListener
import com.bridabex.subtemp.settings.notifications.model.EquipmentTypeNameForRow
import com.bridabex.subtemp.settings.notifications.model.EquipmentTypeNameForSummary
import com.bridabex.subtemp.settings.notifications.model.NotificationParameterValidatorFactory
import com.bridabex.subtemp.settings.notifications.model.NotificationRule
import com.bridabex.subtemp.settings.notifications.model.OfflineAlertsChangedListener
import com.bridabex.subtemp.settings.notifications.model.OfflineDurationEntered
import com.bridabex.subtemp.settings.notifications.model.OfflineDurationInputDismissed
import com.bridabex.subtemp.settings.notifications.model.OutOfRangeAlertsChangedListener
import com.bridabex.subtemp.settings.notifications.model.OutOfRangeDurationEntered
import com.bridabex.subtemp.settings.notifications.model.OutOfRangeDurationInputDismissed
import com.bridabex.subtemp.settings.notifications.model.OutOfRangeToleranceEntered
import com.bridabex.subtemp.settings.notifications.model.OutOfRangeToleranceInputDismissed
import com.bridabex.subtemp.settings.notifications.model.SenseNotificationTypeParameters
import com.bridabex.subtemp.settings.notifications.model.SenseNotificationTypeParameters.BatteryParameter
import com.bridabex.subtemp.settings.notifications.model.SenseNotificationTypeParameters.OfflineParameter
import com.bridabex.subtemp.settings.notifications.model.SenseNotificationTypeParameters.OutOfRangeParameter
import com.bridabex.subtemp.settings.notifications.util.ParametersValidatorUtil
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.TemperatureFormatter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The alert rules of the store's notifications (Settings, store licensed for Sense): the store's Sense alert
 * rules as the server keeps them, and an editor for one rule (its equipment types, and the battery, offline
 * and out-of-range alerts with their values, typed values checked by the validators registered at app start).
 * It finishes with [RESULT_CODE_GOTO_HOME] when the user asks for the home screen, which MainActivity then shows.
 */
class NotificationRulesActivity : AppCompatActivity() {

    companion object {
        /**
         * Passed to setResult by the list's home button; MainActivity compares the result code
         * against it.
         */
        val RESULT_CODE_GOTO_HOME = Activity.RESULT_FIRST_USER + 1
    }

    private val service by lazy { RestClientFactory.notificationServices() }
    /**
     * Re-read on every use, so each request goes to whichever store is current at that moment.
     */
    private val storeNumber get() = EntityManager.currentStore().number
    /**
     * Loaded on first use, on the main thread, and kept for the activity's life. Only
     * Sense-supported types are kept, so a rule key naming any other type is shown in neither the
     * summary nor the editor.
     */
    private val equipmentTypes by lazy { EquipmentUseCase.loadEquipmentTypes(storeNumber).filter { it.isSenseSupported } }
    /**
     * Shared by the list summaries, the editor's tolerance text and the parameters object, so all
     * of them format temperatures the same way.
     */
    private val formatter = TemperatureFormatter(1)
    /**
     * Holds every request started through then. It is cleared when the editor opens and when the
     * activity is destroyed, so a late reply cannot rebuild a screen that is gone.
     */
    private val subscriptions = CompositeDisposable()
    private var editing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showRules()
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from the editor returns to a reloaded list and discards the edits; only Back from
        // the list closes the activity.
        if (editing) showRules() else super.onBackPressed()
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, where the
     * callbacks touch views. Any error only shows the given string as a long toast, and the screen
     * stays as it is.
     */
    private fun <T : Any> Single<T>.then(failure: Int, onSuccess: (T) -> Unit) {
        subscriptions.add(subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess) {
            Toast.makeText(this@NotificationRulesActivity, failure, Toast.LENGTH_LONG).show()
        })
    }

    /**
     * Each call inflates a fresh list layout, so the editor's views and listeners are discarded.
     */
    private fun showRules() {
        editing = false
        setContentView(R.layout.activity_notification_rules)
        findViewById<View>(R.id.btn_rules_home).setOnClickListener { setResult(RESULT_CODE_GOTO_HOME); finish() }
        findViewById<View>(R.id.btn_add_rule).setOnClickListener { edit(NotificationRule()) }
        service.getNotificationRules(storeNumber).then(R.string.notification_rules_load_failed) { result ->
            val list = findViewById<LinearLayout>(R.id.rules_list)
            // Clears any rows already in the list before one row per returned rule is added.
            list.removeAllViews()
            result.rules.forEach { rule ->
                val row = LayoutNotificationRuleItemBinding.inflate(layoutInflater, list, true)
                // Names follow the order of equipmentTypes, not the rule's key order. A rule whose
                // keys match no loaded type gets an empty title.
                row.txtNotificationTitle.text = equipmentTypes.filter { it.key in rule.equipmentTypeKeys }
                    .joinToString { EquipmentTypeNameForSummary(it) }
                // One line per alert the rule has set. For example, battery 20 and offline 60 with
                // no out-of-range duration give two lines, battery first.
                row.txtNotificationTypeDescription.text = listOfNotNull(
                    rule.batteryLevel?.let { getString(R.string.notification_rule_battery_s, getString(R.string.percent, it)) },
                    rule.offlineDuration?.let { getString(R.string.notification_rule_offline_s, getString(R.string.minutes, it)) },
                    rule.outOfRangeDuration?.let {
                        // A missing tolerance is shown as 0 here, while the editor starts it at 1.
                        getString(R.string.notification_rule_out_of_range_s, getString(R.string.minutes, it),
                            formatter.formatDistance(TemperatureDistance(rule.outOfRangeTolerance ?: 0f)))
                    }
                ).joinToString("\n")
                row.root.setOnClickListener { edit(rule) }
            }
        }
    }

    /**
     * Works on copies and on separate parameter objects, so the passed rule is never changed; only
     * Save sends the edited values.
     */
    private fun edit(rule: NotificationRule) {
        subscriptions.clear() // a list still loading is no longer shown
        editing = true
        setContentView(R.layout.layout_notification_rule_editor)
        val params = SenseNotificationTypeParameters(formatter)
        // These defaults (20 percent, 60 minutes, 30 minutes and a tolerance of 1) only fill in
        // the value of an alert the rule lacks, ready for when its switch is turned on.
        val battery = BatteryParameter(rule.batteryLevel ?: 20)
        val offline = OfflineParameter(rule.offlineDuration ?: 60)
        val outOfRange = OutOfRangeParameter(rule.outOfRangeDuration ?: 30, TemperatureDistance(rule.outOfRangeTolerance ?: 1f))
        // An alert the rule lacks starts out off: takeIf yields null, and a null parameter is how
        // an off alert is represented.
        params.setGotemp360BatteryAlerts(battery.takeIf { rule.batteryLevel != null })
        params.setGotemp360OfflineAlerts(offline.takeIf { rule.offlineDuration != null })
        params.setGotemp360OutOfRangeAlerts(outOfRange.takeIf { rule.outOfRangeDuration != null })
        // A mutable copy of the keys, toggled by the rows and sent on Save.
        val types = rule.equipmentTypeKeys.toMutableSet()
        val save = findViewById<View>(R.id.btn_rule_save)
        // Save is enabled only with at least one equipment type and at least one alert on. For
        // example, two types selected with every alert off leave it disabled.
        val onChanged = {
            save.isEnabled = types.isNotEmpty() && listOfNotNull(params.batteryAlerts, params.offlineAlerts, params.outOfRangeAlerts).isNotEmpty()
        }

        val typeRows = findViewById<LinearLayout>(R.id.rule_equipment_types)
        equipmentTypes.forEach { type ->
            val row = LayoutNotificationRulePropertyItemBinding.inflate(layoutInflater, typeRows, true)
            row.txtPropertyDescription.text = EquipmentTypeNameForRow(type)
            // Invisible rather than gone, so a row keeps its width when it is not selected.
            row.itemSelectedIndicator.isInvisible = type.key !in types
            row.root.setOnClickListener {
                // remove returns false when the key is absent, so one tap flips the selection
                // either way.
                if (!types.remove(type.key)) types.add(type.key)
                row.itemSelectedIndicator.isInvisible = type.key !in types
                EquipmentTypeAlertsChangedListener(onChanged)()
            }
        }

        val batteryLevel = findViewById<TextView>(R.id.txt_battery_level)
        batteryLevel.text = getString(R.string.percent, battery.level)
        batteryLevel.setOnClickListener {
            // Fixed battery thresholds; each PopUpItem carries its Int level as its value.
            val levels = listOf(10, 20, 30, 40, 50).map { PopUpItem(getString(R.string.percent, it), it) }
            AlertDialog.Builder(this).setItems(levels.map { it.key }.toTypedArray()) { _, i ->
                BatteryLevelSelectedListener(battery, params, batteryLevel, onChanged)(levels[i])
            }.show()
        }
        toggle(R.id.switch_battery_alerts, params.batteryAlerts != null, batteryLevel) { on ->
            params.setGotemp360BatteryAlerts(battery.takeIf { on })
            BatteryAlertsChangedListener(onChanged)()
        }

        val offlineDuration = findViewById<TextView>(R.id.txt_offline_duration)
        offlineDuration.text = getString(R.string.minutes, offline.duration)
        offlineDuration.setOnClickListener {
            // The dialog starts with the current duration as text; the entered callback receives
            // the trimmed text only when OK is pressed.
            askFor(ParametersValidatorUtil.OFFLINE_DURATION, offline.duration.toString(),
                OfflineDurationEntered(offline, params, offlineDuration, onChanged), OfflineDurationInputDismissed)
        }
        toggle(R.id.switch_offline_alerts, params.offlineAlerts != null, offlineDuration) { on ->
            params.setGotemp360OfflineAlerts(offline.takeIf { on })
            OfflineAlertsChangedListener(onChanged)()
        }

        val outOfRangeDuration = findViewById<TextView>(R.id.txt_out_of_range_duration)
        val tolerance = findViewById<TextView>(R.id.txt_out_of_range_tolerance)
        outOfRangeDuration.text = getString(R.string.minutes, outOfRange.duration)
        tolerance.text = formatter.formatDistance(outOfRange.temperatureTolerance)
        outOfRangeDuration.setOnClickListener {
            askFor(ParametersValidatorUtil.OUT_OF_RANGE_DURATION, outOfRange.duration.toString(),
                OutOfRangeDurationEntered(outOfRange, params, outOfRangeDuration, onChanged), OutOfRangeDurationInputDismissed)
        }
        tolerance.setOnClickListener {
            // The tolerance is edited as its Celsius value, whatever unit the formatter displays.
            askFor(ParametersValidatorUtil.OUT_OF_RANGE_TOLERANCE, outOfRange.temperatureTolerance.celciusValue.toString(),
                OutOfRangeToleranceEntered(outOfRange, tolerance, params, onChanged), OutOfRangeToleranceInputDismissed)
        }
        toggle(R.id.switch_out_of_range_alerts, params.outOfRangeAlerts != null, outOfRangeDuration, tolerance) { on ->
            params.setGotemp360OutOfRangeAlerts(outOfRange.takeIf { on })
            OutOfRangeAlertsChangedListener(onChanged)()
        }

        save.setOnClickListener {
            // An alert that is off sends null for its values. The rule's id is passed through
            // unchanged, so an edited rule keeps it.
            val saved = NotificationRule(rule.id, types.toList(), params.batteryAlerts?.level, params.offlineAlerts?.duration,
                params.outOfRangeAlerts?.duration, params.outOfRangeAlerts?.temperatureTolerance?.celciusValue)
            service.saveNotification(storeNumber, saved).then(R.string.failed_to_save_changes_to_the_server) { showRules() }
        }
        findViewById<View>(R.id.btn_rule_delete).apply {
            // Hidden for a rule without an id, which is what makes the !! in the click handler
            // hold.
            isVisible = rule.id != null
            setOnClickListener {
                service.deleteNotificationRule(storeNumber, rule.id!!).then(R.string.failed_to_save_changes_to_the_server) { showRules() }
            }
        }
        // Discards every edit and reloads the list without contacting the server for this rule.
        findViewById<View>(R.id.btn_rule_cancel).setOnClickListener { showRules() }
        // Sets the Save button's initial state, since onChanged otherwise runs only after a
        // change.
        onChanged()
    }

    /** An alert's switch: its values can be changed only while it is on. */
    private fun toggle(id: Int, on: Boolean, vararg values: View, onToggled: (Boolean) -> Unit) {
        // Sets the initial enabled state, because the listener below fires only on later changes.
        values.forEach { it.isEnabled = on }
        findViewById<Switch>(id).apply {
            // isChecked is set before the listener is attached, so the initial state does not call
            // onToggled.
            isChecked = on
            setOnCheckedChangeListener { _, checked ->
                values.forEach { it.isEnabled = checked }
                onToggled(checked)
            }
        }
    }

    /** A typed value; OK is enabled only while the validator registered for [type] takes the text. */
    private fun askFor(type: String, current: String, entered: (String) -> Unit, dismissed: () -> Unit) {
        val input = EditText(this).apply {
            // Accepts digits and a decimal point; the validator decides whether a decimal is
            // acceptable for this parameter.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(current)
        }
        // Both the Cancel button and dismissing the dialog with Back or an outside tap call
        // dismissed; only OK calls entered.
        val dialog = AlertDialog.Builder(this).setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> entered(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel) { _, _ -> dismissed() }
            .setOnCancelListener { dismissed() }
            .show()
        // With no validator registered for the type, OK stays enabled for any text.
        val validator = NotificationParameterValidatorFactory.getValidator(type)
        // getButton returns the button only after show(), which is why this check is built after
        // the dialog is shown. It tests the untrimmed text, while entered receives the trimmed
        // one.
        val check = { dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = validator?.isValid(input.text.toString()) ?: true }
        input.doAfterTextChanged { check() }
        // Checks the prefilled text at once, so an invalid current value starts with OK disabled.
        check()
    }
}
