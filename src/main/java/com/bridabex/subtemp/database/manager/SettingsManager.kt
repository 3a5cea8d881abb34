/*
 * SettingsManager uploads a store's account and store settings to the settings service, writes the
 * server's last-modified dates back into Realm, and tells in-process listeners when settings
 * change. saveSettings is the entry point: it asks the user to confirm, then runs
 * saveAccountSettings and saveStoreSettings (each only if the user has the matching right)
 * together with the dashboard config upload, and shows a progress dialog and then a success or
 * failure alert. updateStoreSettings sets the isModified flag, and
 * settingsNeedSavingAndUserCanUpdateWithStore reads it to decide whether a save is pending. The
 * object also builds device and user metadata for uploads and restores general settings from an
 * exported configuration JSON.
 */
package com.bridabex.subtemp.database.manager

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bridabex.nomeMp.useCase.OpsSyncUseCase
import com.bridabex.nomeMp.useCase.UploadDashboardConfigUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.loadconfiguration.core.uploadconfig.uploadConfig
import com.bridabex.subtemp.loadconfiguration.settings.SettingsExporter
import com.bridabex.subtemp.model.settingsjson.MetadataJSON
import com.bridabex.subtemp.model.settingsjson.SettingsJSON
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Settings
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.recognition.ImageRecognitionManager
import com.bridabex.subtemp.recognition.RecognitionEvent
import com.bridabex.subtemp.rxfeedback.Alert
import com.bridabex.subtemp.rxfeedback.AlertAction
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.rxfeedback.presentAlertDialog
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.settings.MeasurementMode
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.ProgressDialogManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.ZYLog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import result.ApiResult

object SettingsManager {

    /**
     * Broadcast action for settings changes. Receivers must register an IntentFilter with this
     * action that also lists Intent.CATEGORY_DEFAULT, because every category on the intent must
     * appear in the filter for it to match.
     */
    const val SETTINGS_STATE_CHANGED_NOTIFICATION_NAME = "SettingsStateChangedNotification"

    /**
     * A store with no account counts as unmodified.
     */
    private val Store.isAccountSettingsModifiedWithStore: Boolean get() =
        this.account?.isModified ?: false

    private val Store.isStoreSettingsModifiedWithStore: Boolean get() =
        this.storeSettings?.isModified ?: false

    /**
     * Sends a payload holding only the account part, with developer mode as the string "true" or
     * "false". The call completes once the returned lastModifiedAccountSettings has been stored on
     * the account. If the response has no date, it fails, and saveSettings turns that failure into
     * the failure alert.
     */
    private fun saveAccountSettings(ctx: Context, store: Store): Completable {
        val accountSettingsJSON = AccountManager.objectOfAccountSettingsWithStore(ctx, store, store.account)
        val settingsJSON = SettingsJSON(
            if(UserDefaultsHelper.getInstance(ctx).developerMode(ctx)) "true" else "false",
            accountSettingsJSON,
            null
        )
        val zyToken = Preferences.zyToken

        return RestClientFactory.settingsService().saveSettings(
            zyToken,
            store.number,
            settingsJSON
        ).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { settingsResponse ->
            if (settingsResponse.lastModifiedAccountSettings != null) {
                RealmService.getInstance().update {
                    // Expects the store to have an account; the !! throws if it does not.
                    store.account!!.lastModifiedDate = settingsResponse.lastModifiedAccountSettings
                    AccountManager.updateAccount(ctx, store.account!!, "Saving account settings with store: ${store.number}", false, true, null)
                }
                Completable.complete()
            } else {
                Completable.error(Throwable("Last Modified date wasn't there..."))
            }
        }
    }

    /**
     * The broadcast is sent as soon as this function is called, which is when the chain is
     * assembled, not when the returned Completable is subscribed.
     */
    private fun postSettingsSavedNotification(context: Context): Completable {
        postSettingsChangedNotification(context)
        return Completable.complete()
    }

    /**
     * ignoreElements drops the dialog's button result, so only completion or an error passes
     * downstream.
     */
    private fun showSaveSettingsFailureAlert(activity: FragmentActivity): Completable {
        return activity.presentAlertDialog(
            Alert(
                "FailureAlert",
                getString(R.string.save_settings_error),
                "",
                AlertAction(getString(R.string.ok), Unit),
                null,
                null,
                Unit
            )
        ).ignoreElements()
    }

    private fun showSaveSettingsSuccessAlert(activity: FragmentActivity): Completable {
        return activity.presentAlertDialog(
            Alert(
                "SuccessAlert",
                getString(R.string.save_settings),
                getString(R.string.the_settings_have_been_saved_),
                AlertAction(getString(R.string.ok), Unit),
                null,
                null,
                Unit
            )
        ).ignoreElements()
    }

    /**
     * Completes only when both merged sources complete: the settings upload with its Realm
     * write-back, and the Ops sync. An error from either one fails the whole Completable.
     */
    private fun saveStoreSettings(ctx: Context, store: Store): Completable {

        ZYLog.log("**Preparing to save store settings**")
        val storeSettingsJSON = SettingsExporter.storeSettingsJson(store)
        val settingsJSON = SettingsJSON(
            if(UserDefaultsHelper.getInstance(ctx).developerMode(ctx)) "true" else "false",
            null,
            storeSettingsJSON
        )
        // A missing token is sent as an empty string.
        val zyToken: String = Preferences.zyToken ?: ""

        return RestClientFactory.settingsService().saveSettings(
            zyToken,
            store.number,
            settingsJSON
        ).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { settingsResponse ->
            if (settingsResponse.lastModifiedStoreSettings != null) {
                RealmService.getInstance().update {
                    store.storeSettings!!.subVentoryLastModifiedDate = settingsResponse.lastModifiedStoreSettings
                    // Passing false clears isModified, so after this write the store settings no
                    // longer count as needing a save.
                    SettingsManager.updateStoreSettings(ctx, store.storeSettings!!, "Saving store settings with store: ${store.number}", false, true, null)
                }
                Completable.complete()
            } else {
                Completable.error(Throwable("Last Modified date wasn't there..."))
            }
        }.mergeWith { emitter ->
            OpsSyncUseCase.syncDataWithOps(store.number, false) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        emitter.onComplete()
                    }

                    is ApiResult.Failure -> {
                        // The failure's error value becomes the Throwable's message.
                        emitter.onError(Throwable(result.error))
                    }
                }
            }
        }
    }

    /**
     * Looks up the Settings row whose key field equals key. The result is nullable.
     */
    fun getSettingsByKey(key: String): Settings? {
        return RealmService.getInstance().findNoCopy("key", key, Settings::class.java)
    }

    /**
     * A save is pending only if a modified part is one the user may update. Example: the user can
     * update store settings but not account settings, the account is modified and the store
     * settings are not, so the result is false. Demo stores always return false.
     */
    fun settingsNeedSavingAndUserCanUpdateWithStore(context: Context, store: Store): Boolean {
        if(StoreManager.isDemoStore(store)) {
            return false
        }

        val userDefaults = UserDefaultsHelper.getInstance(context)
        val userHasAccountRights: Boolean = userDefaults.canUpdateAccountSettings()
        val accountIsModified: Boolean = store.isAccountSettingsModifiedWithStore
        val userHasStoreRights: Boolean = userDefaults.canUpdateStoreSettings()
        val storeIsModified: Boolean = store.isStoreSettingsModifiedWithStore
        return ((userHasAccountRights && accountIsModified)
                || (userHasStoreRights && storeIsModified))
    }

    /**
     * Returns false when there is no current store.
     */
    fun settingsNeedsSavingWithCurrentStoreInContext(context: Context): Boolean {
        val currentStore = EntityManager.currentStore()
        if(currentStore != null) {
            return settingsNeedSavingAndUserCanUpdateWithStore(context, currentStore
            )
        }

        return false
    }

    fun postSettingsChangedNotification(context: Context) {
        ZYLog.log("Posting $SETTINGS_STATE_CHANGED_NOTIFICATION_NAME")

        // Create broadcast intent
        val intent = Intent()
        intent.action = SETTINGS_STATE_CHANGED_NOTIFICATION_NAME
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // LocalBroadcastManager delivers only to receivers in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * ctx must be a FragmentActivity, or the cast throws. The lazy list is built only when the
     * user taps Save, so the rights checks and payload building happen after confirmation.
     * Example: a user with only store rights gets two sources, saveStoreSettings and uploadConfig.
     * The dashboard upload is always included.
     */
    fun saveSettings(ctx: Context, store: Store): Completable {
        val activity = ctx as FragmentActivity
        val saveSettingsCompletables : List<Completable> by lazy {
            val userDefaults = UserDefaultsHelper.getInstance(activity)
            listOfNotNull(
                if(userDefaults.canUpdateAccountSettings()) {
                    SettingsManager.saveAccountSettings(ctx, store)
                } else {
                    null
                },
                if(userDefaults.canUpdateStoreSettings()) {
                    SettingsManager.saveStoreSettings(ctx, store)
                } else {
                    null
                },
                UploadDashboardConfigUseCase.uploadConfig(store)
            )
        }
        // The dialog emits true for Save and false for Cancel, and flatMapCompletable branches on
        // that value.
        return activity.presentAlertDialog(
            Alert("SaveSettingsAlert",
                getString(R.string.save_settings_),
                String.format(getString(R.string.the_settings_for_restaurant_s_may_be_saved_on_the_cloud_and_shared_with_other_devices_used_for_this_restaurant_),
                    store.displayName),
                AlertAction(getString(R.string.save), true),
                negativeAction = AlertAction(getString(R.string.cancel), false),
                null,
                false
            )
        ).subscribeOn(AndroidSchedulers.mainThread()).flatMapCompletable {
            // Cancel completes without uploading anything.
            if(it) {
                // merge subscribes to all sources at once. The first error fails the merged
                // Completable and disposes the others. doFinally hides the progress dialog on
                // success, error or disposal.
                Completable.merge(saveSettingsCompletables).doOnSubscribe {
                    ProgressDialogManager.getInstance().show((ctx as FragmentActivity).supportFragmentManager, "", ctx.getString(R.string.saving_settings_))
                }.doFinally {
                    ProgressDialogManager.getInstance().hide()
                }.observeOn(AndroidSchedulers.mainThread())
                    .andThen(showSaveSettingsSuccessAlert(activity))
                    .andThen(postSettingsSavedNotification(ctx))
                    .onErrorResumeNext { showSaveSettingsFailureAlert(activity) }
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Runs the caller's closure inside the same Realm write that sets isModified, so the caller's
     * changes and the flag commit together. Passing true marks the store settings for upload; the
     * save path passes false to clear the mark. Observers are notified only when
     * shouldNotifyObservers is true.
     */
    fun updateStoreSettings(context: Context,
                            storeSettings: StoreSettings,
                            reason: String,
                            shouldNotifyBackendForSync: Boolean,
                            shouldNotifyObservers: Boolean,
                            onUpdatedClosure: (()->Unit)?) {

        RealmService.getInstance().update {
            onUpdatedClosure?.invoke()
            storeSettings.isModified = shouldNotifyBackendForSync
        }

        ZYLog.log("update Store Settings - modified: $shouldNotifyBackendForSync, reason: $reason)")

        if(shouldNotifyObservers) {
            postSettingsChangedNotification(context)
        }
    }

    /**
     * Builds upload metadata from the store, the user defaults, the device and the app build.
     */
    fun metadataJsonObjectWithStore(ctx:Context, store:Store):MetadataJSON {

        val metadataJSON = MetadataJSON(
            if(!TextUtils.isEmpty(store.number)) {
                store.number
            } else {
                null
            },
            if(TextUtils.isEmpty(UserDefaultsHelper.getInstance(ctx).userName())) {
                ""
            } else {
                UserDefaultsHelper.getInstance(ctx).userName()
            },
            if(TextUtils.isEmpty(UserDefaultsHelper.getInstance(ctx).userName())) {
                ""
            } else {
                UserDefaultsHelper.getInstance(ctx).userEmail()
            },
            if(TextUtils.isEmpty(UserDefaultsHelper.getInstance(ctx).userName())) {
                ""
            } else {
                UserDefaultsHelper.getInstance(ctx).userPhone()
            },
            Utilities.getUtilities().getDeviceName(false),
            Utilities.getUtilities().deviceLocalizedModel(),
            Utilities.getUtilities().deviceModel(),
            Utilities.getUtilities().deviceSystemName(),
            Utilities.getUtilities().deviceSystemVersion(),
            "SubTemp",
            Utilities.getUtilities().getVersionName(ctx),
            if(SubWayApplication.isDebugMode) "Debug" else "Release",
            Utilities.getUtilities().getVersionCode(ctx),
            Utilities.getUtilities().getVersionName(ctx) + " b" + Utilities.getUtilities().getVersionCode(ctx),
            UserDefaultsHelper.getInstance(ctx).appInstanceId(),
            DateHelper.dateToISO8601String(Date())
        )

        return metadataJSON
    }

    /**
     * Copies general settings from the GENERAL_SETTINGS object onto the store settings, with no
     * Realm transaction opened here. For most keys, a missing value keeps the current value.
     */
    fun restoreGeneralSettings(store: Store, configuration: JSONObject) {
        val storeSettings: StoreSettings = store.storeSettings

        try {
            configuration.getJSONObject(SettingsExporter.GENERAL_SETTINGS).apply {
                // The float threshold goes through optDouble and back, so a missing key keeps the
                // current value.
                storeSettings.settingsImageRecognitionAccuracyThreshold = optDouble(
                    SettingsExporter.IMAGE_RECOGNITION_THRESHOLD,
                    storeSettings.settingsImageRecognitionAccuracyThreshold.toDouble()
                ).toFloat()
                storeSettings.setSettingsImageRecognition(
                    optBoolean(
                        SettingsExporter.IMAGE_RECOGNITION,
                        storeSettings.isSettingsImageRecognition
                    )
                )
                storeSettings.setSettingsTemperatureFrequency(
                    optInt(
                        SettingsExporter.TEMPERATURE_FREQUENCY,
                        storeSettings.settingsTemperatureFrequency
                    )
                )
                storeSettings.setSettingsTemperatureSampleSize(
                    optInt(
                        SettingsExporter.TEMPERATURE_SAMPLE_SIZE,
                        storeSettings.settingsTemperatureSampleSize
                    )
                )

                // A missing key sets offline recognition to true rather than keeping the current
                // value.
                storeSettings.isOfflineRecognitionEnabled =
                    optBoolean(SettingsExporter.OFFLINE_RECOGNITION, true)
                // A missing key sets the mode to the FoodRecognition value rather than keeping the
                // current one.
                storeSettings.setSettingsMeasurementMode(
                    optString(
                        SettingsExporter.MEASUREMENT_MODE,
                        MeasurementMode.FoodRecognition.value
                    )
                )

                storeSettings.isCorrectiveActionsCanBeTakenLater = optBoolean(
                    SettingsExporter.CORRECTIVE_ACTIONS_CAN_BE_TAKEN_LATER,
                    storeSettings.isCorrectiveActionsCanBeTakenLater
                )
                storeSettings.isAutomaticallyPromptForNextTask = optBoolean(
                    SettingsExporter.AUTOMATICALLY_PROMPT_FOR_NEXT_TASK,
                    storeSettings.isAutomaticallyPromptForNextTask
                )

                // Tells the recognition manager the restored offline flag so it can enable or
                // disable offline recognition.
                ImageRecognitionManager.pushNewEvent(RecognitionEvent.EnableOrDisableOfflineRecognition(storeSettings.isOfflineRecognitionEnabled))
            }
        } catch (e: JSONException) {
            // The opt* calls do not throw, so this is reached when GENERAL_SETTINGS is absent or
            // is not an object, before any field has changed.
            ZYLog.log("Error restoring general settings$e")
        }
    }

}
