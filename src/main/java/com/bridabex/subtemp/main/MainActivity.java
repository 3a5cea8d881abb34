/*
 * Hosts the app's main screen: one activity whose content area (main_frame) is swapped between
 * fragments through navigate, and which serves as the callback target for the many fragment
 * listener interfaces it implements. Shared fields carry the current measurement log entry id and
 * the corrective measurement session id; these are set before a fragment is pushed and read back
 * through requestMeasurementLogEntryId and requestMeasurementSessionId. Changing a product runs in
 * order through onRequestChangeProduct, a list activity started for a result, onActivityResult,
 * checkProbeAndReplaceMeasurementLogEntry and moveMeasurementLogEntry. On each resume the activity
 * checks the app version and whether configuration must be refreshed, and it shows the startup
 * scene once per request. Rx subscriptions are started in onResume and disposed in onPause or
 * onDestroy.
 */
package com.bridabex.subtemp.main;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.feedbacktree.flow.ui.views.FlowFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bridabex.delightUtils.EntityId;
import com.bridabex.nomeMp.useCase.OpsSyncUseCase;
import com.bridabex.subtemp.MyLifecycleHandler;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.ble.BleEvent;
import com.bridabex.subtemp.ble.BleManager;
import com.bridabex.subtemp.ble.BleScanActivity;
import com.bridabex.subtemp.correctiveActions.ActionNavigateHelper;
import com.bridabex.subtemp.correctiveActions.CorrectiveActionsFragment;
import com.bridabex.subtemp.correctiveActions.MeasurementSessionFragment;
import com.bridabex.subtemp.database.manager.AccountManager;
import com.bridabex.subtemp.database.manager.StoreManager;
import com.bridabex.subtemp.database.manager.SupportNotificationJobService;
import com.bridabex.subtemp.forceUpgrade.AppStatus;
import com.bridabex.subtemp.forceUpgrade.ForceUpgarde;
import com.bridabex.subtemp.fragment.ManualMeasurementFragment;
import com.bridabex.subtemp.fragment.ReviewDayLogFragment;
import com.bridabex.subtemp.fragment.homescreen.HomeFragment;
import com.bridabex.subtemp.fragment.homescreen.OnHomeFragmentInteractionListener;
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow;
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow_ModeSerializableKt;
import com.bridabex.subtemp.fragment.newhomescreen.ModeSerializable;
import com.bridabex.subtemp.fragment.templogcreen.OnTempLogFragmentInteractionListener;
import com.bridabex.subtemp.fragment.templogcreen.TempLogFragment;
import com.bridabex.subtemp.gcm.MyFirebaseMessagingService;
import com.bridabex.subtemp.gcm.NotificationJobScheduler;
import com.bridabex.subtemp.gcm.UploadApnsTokenHelper;
import com.bridabex.subtemp.gotemp360.EquipmentFragment;
import com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow.OnReadingsFragmentInteractionListener;
import com.bridabex.subtemp.help.HelpAndSupportFragment;
import com.bridabex.subtemp.ingredient.EquipmentDetailsFragment;
import com.bridabex.subtemp.ingredient.IngredientDetailsFragment;
import com.bridabex.subtemp.ingredient.IngredientListDataBuilder;
import com.bridabex.subtemp.ingredient.MeasurementLogEntryListActivity;
import com.bridabex.subtemp.measure.MeasureFlow;
import com.bridabex.subtemp.measure.MeasureFlowRoute;
import com.bridabex.subtemp.nome.itemFlows.EquipmentConfigurationFragment;
import com.bridabex.subtemp.nome.itemFlows.IngredientsFragment;
import com.bridabex.subtemp.nome.regularTasksFlow.RegularTaskFragment;
import com.bridabex.subtemp.permissions.PermissionUtils;
import com.bridabex.subtemp.permissions.SnackBarCallback;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Account;
import com.bridabex.subtemp.realm.pojos.Action;
import com.bridabex.subtemp.realm.pojos.ActionNode;
import com.bridabex.subtemp.realm.pojos.AppModule;
import com.bridabex.subtemp.realm.pojos.DayLog;
import com.bridabex.subtemp.realm.pojos.MeasurementLog;
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry;
import com.bridabex.subtemp.realm.pojos.MeasurementSession;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.TimeInterval;
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryExtentionKt;
import com.bridabex.subtemp.realm.pojos.extentions.StoreExtensionsKt;
import com.bridabex.subtemp.reportview.SIActivity;
import com.bridabex.subtemp.reportview.SIEmailActivity;
import com.bridabex.subtemp.reportview.SIUploadToDropBox;
import com.bridabex.subtemp.reportview.WeeklyReportActivity;
import com.bridabex.subtemp.rx.RxBus;
import com.bridabex.subtemp.services.AuthorizationService;
import com.bridabex.subtemp.services.Diagnostics;
import com.bridabex.subtemp.services.RestServiceClient;
import com.bridabex.subtemp.settings.HelpFragment;
import com.bridabex.subtemp.settings.RootSettingsFragment;
import com.bridabex.subtemp.settings.notifications.activity.NotificationRulesActivity;
import com.bridabex.subtemp.signinviews.SignInFragment;
import com.bridabex.subtemp.upgradeview.UpgradeViewActivity;
import com.bridabex.subtemp.usecases.ActionUseCase;
import com.bridabex.subtemp.utilities.Constants;
import com.bridabex.subtemp.utilities.DateExtensionsKt;
import com.bridabex.subtemp.utilities.DateHelper;
import com.bridabex.subtemp.utilities.EntityManager;
import com.bridabex.subtemp.utilities.FileUtil;
import com.bridabex.subtemp.utilities.Preferences;
import com.bridabex.subtemp.utilities.Prefs;
import com.bridabex.subtemp.utilities.SoftwareVersion;
import com.bridabex.subtemp.utilities.UIAlertView;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;
import com.bridabex.subtemp.utilities.UserDefaultsHelperKt;
import com.bridabex.subtemp.utilities.ZYLog;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every listener method below either pushes a fragment with navigate, restarts this activity, or
 * updates the shared entry and session ids that the pushed fragments read back.
 */
public class MainActivity extends BaseActivity implements OnHomeFragmentInteractionListener,
        OnTempLogFragmentInteractionListener, ReviewDayLogFragment.OnReviewDayLogFragmentInteractionListener, CorrectiveActionsFragment.OnCorrectiveActionsFragmentInteractionListener, MeasurementSessionFragment.OnMeasurementSessionFragmentInteractionListener, ManualMeasurementFragment.ManualMeasurementFragmentListener, OnReadingsFragmentInteractionListener, HelpAndSupportFragment.HelpAndSupportFragmentInteractionListener, MeasureFlow.Navigator {

    public static final String BROADCAST_CALIBRATION_BUTTON_CLICKED = "BROADCAST_CALIBRATION_BUTTON_CLICKED";
    /**
     * Passed to startActivityForResult in onRequestChangeProduct; onActivityResult matches on it
     * to receive the id of the picked measurement log entry.
     */
    public static final int REQUEST_CODE_GET_PRODUCT = 666;
    /**
     * Matched in onActivityResult; a result equal to NotificationRulesActivity's go-home code
     * sends the user to the home page.
     */
    public static final int REQUEST_CODE_NOTIFICATION_SETTINGS = 667;

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Bundle keys written in onSaveInstanceState.
     */
    private static final String STATE_ROTATE = "rotate";
    private static final String STATE_FRAGMENT = "fragment";
    /**
     * Static list of fragment class names, created on first use and shared by every instance of
     * this activity; each name is kept at most once.
     */
    private static List<String> fragments;
    /**
     * Static so it outlives the activity instance: requestStartupScene sets it, and the next
     * onResume clears it and builds the startup scene exactly once.
     */
    private static boolean startupSceneRequested;
    /**
     * Static orientation flag, set in onCreate and onConfigurationChanged; here it is only read
     * for the onResume breadcrumb.
     */
    private static boolean isPortrait = true;
    /**
     * Session that CorrectiveActionsFragment works on; it must be set before that fragment is
     * pushed, because the fragment reads it back through requestMeasurementSessionId.
     */
    String correctiveMeasurementSessionId;
    /**
     * Entry that MeasurementSessionFragment and the product-change flow work on, read back through
     * requestMeasurementLogEntryId; null after the last action of the entry is deleted.
     */
    String currentMeasurementLogEntryId;
    /**
     * Application context, assigned in onCreate and null before it; the preference and helper
     * calls use it.
     */
    private Context context;
    /**
     * Commit id returned by navigate when MeasurementSessionFragment was pushed; popping this id
     * inclusively removes that fragment and everything stacked above it.
     */
    private int measurementSessionFragmentTransactionId;
    /**
     * True while the user is picking a replacement entry for an action; while it is set,
     * onSingleMeasurementTaken moves the shared ids to the new measurement.
     */
    private boolean isChangingProduct = false;
    /**
     * Action that will be moved to another entry. It is set in onRequestChangeProduct and cleared
     * after a successful swap or a cancel; checkProbeAndReplaceMeasurementLogEntry reads it
     * without a null check.
     */
    private Action actionPendingChangeMle;
    /**
     * Registered in onCreate for pairing-request broadcasts at priority 999 and unregistered in
     * onDestroy; it only logs the received intent.
     */
    private final BroadcastReceiver mPairingRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, intent.toString());
        }
    };
    /**
     * Read from the launch intent's extras in onCreate; it stays null when the extra is missing.
     */
    String autoSignOutActivityCode = null;
    /**
     * Home mode decoded from the launch intent; setupHomeScreen consumes it once and then sets it
     * back to null.
     */
    private @Nullable MeasureCameraFlow.Mode measureScreenMode = null;

    /**
     * Disposed and reset to null in onPause.
     */
    private Disposable createMeasurementLogDisposable = null;
    /**
     * Created in onResume only while null and disposed in onPause, so each resume subscribes once
     * again.
     */
    private Disposable updateUserSessionDisposable = null;
    /**
     * Created on the first resume and kept across pause and resume; the null check in onResume
     * prevents a second subscription, and onDestroy ends it.
     */
    private Disposable periodicConfigSyncDisposable = null;

    /**
     * Records a fragment class by its fully qualified name. Calling this twice with the same class
     * leaves a single entry, because of the contains check.
     */
    public static void addFragmentToFragmentsStack(Class aClass) {
        String className = aClass.getName();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (!fragments.contains(className)) {
            fragments.add(className);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled: "yes" opens the system location settings and "no"
     * only dismisses it. Nothing is shown once the activity is no longer valid.
     */
    private void buildAlertMessageNoLocation() {
        if (isContextValid()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final String message = getString(R.string.alert_message_location_disabled);

            builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.yes), (dialog, id) -> MainActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))).setNegativeButton(getString(R.string.no), (dialog, id) -> dialog.cancel());
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Marks every store as needing a configuration update when the app version that last refreshed
     * configuration is older than a version in versionsRequiringUpdateConfiguration. With no
     * stored version, a non-empty list is enough to trigger it. For example, with "2.0" stored, a
     * required "2.1" compares as greater and triggers it, while a required "2.0" compares as 0 and
     * does not. The loop does not break, so several newer versions run setStoresNeedsUpdate
     * several times.
     */
    private void checkForceUpdateConfiguration() {
        String lastVersionWithUpdatedConfiguration = UserDefaultsHelperKt.getLastAppVersionWithUpdatedConfiguration(UserDefaultsHelperKt.UserDefaults());
        if (lastVersionWithUpdatedConfiguration.isEmpty()) {
            if(SubWayApplication.versionsRequiringUpdateConfiguration.length > 0){
                setStoresNeedsUpdate();
            }
        } else {
            SoftwareVersion lastUpdate = new SoftwareVersion(lastVersionWithUpdatedConfiguration);
            for(SoftwareVersion updateNeededVersion: SubWayApplication.versionsRequiringUpdateConfiguration){
                if(updateNeededVersion.compareTo(lastUpdate) >= 1){
                    setStoresNeedsUpdate();
                }
            }
        }
    }

    /**
     * Chooses between warning and moving directly. The warning is shown only if the account
     * enables it, the pending action was measured by infrared, and the program type is "hot" or
     * "sink" in any letter case; for example, type "HOT" with an infrared action opens the dialog.
     * Otherwise the action is moved to the latest session of mle.
     */
    private void checkProbeAndReplaceMeasurementLogEntry(MeasurementLogEntry mle) {
        String progType = mle.getMeasurementProgram().getType();
        Account account = AccountManager.INSTANCE.currentAccount();

        if ((account != null) && account.isShowUseProbeWarningForHotItems() && (actionPendingChangeMle.getMethod() == Constants.MeasurementMethod.INFRARED) && (progType.equalsIgnoreCase("hot") || progType.equalsIgnoreCase("sink"))) {
            showProbeWarningDialog(mle);
        } else {
            moveMeasurementLogEntry(mle, ActionUseCase.TakeActionParameter.AttemptOnLatestSession.INSTANCE);
        }
    }

    //Force Update code

    private void checkReturnedAppVersion(final AppStatus aStatus) {
        int daysElapsed;
        // Server-supplied text used as the body of the update alert.
        final String light = aStatus.getUpdateMessage();

        Date lastAlertedOn = UserDefaultsHelperKt.getForceUpdateLastShowAlertDate(UserDefaultsHelper.getInstance(context));
        Date currentDate = new Date();
        // Whole days between the last alert and now; for example, a last alert yesterday gives 1,
        // which allows the alert to show again.
        daysElapsed = DateHelper.daysFromDate(lastAlertedOn, currentDate);
        switch (aStatus.getAppVersionStatus()) {
            case NOUPDATE:
                ZYLog.log("No updates available for the current App Version");
                break;
            case UPDATEAVAILABLE:
                ZYLog.log("Updates available for the current App Version");
                if (daysElapsed >= 1) {
                    Date updateDate = new Date();
                    UserDefaultsHelperKt.setForceUpdateLastShowAlertDate(UserDefaultsHelper.getInstance(context), updateDate);
                    // The dialog is posted to the UI thread because this method runs from the
                    // network completion callback.
                    runOnUiThread(() -> UIAlertView.showAlertWithTitle(MainActivity.this, getString(R.string.s_update_available, getString(R.string.sensename)), light, getString(R.string.ask_later), getString(R.string.update_now), s -> {
                        return false;
                    }, s -> {
                        launchInstallUrl(context);
                        finish();
                        return false;
                    }));
                }
                break;
            case UPDATEREQUIRED:
                ZYLog.log("Updates requires for the current App Version");
                Intent intent = new Intent(MainActivity.this, UpgradeViewActivity.class);
                MainActivity.this.startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Asks the server for the app's version status, passing whether the stored state already said
     * an update was required. On success, checkReturnedAppVersion decides what to do. On error,
     * the stored state decides instead: "UpdateRequired" opens the upgrade screen at once, and
     * "UpdateAvailable" opens it only when a stored update date exists and has been reached.
     */
    private void forceAppUpdate() {

        ZYLog.log("Checking for App Status Updates");
        ForceUpgarde forceupgrade = new ForceUpgarde();

        String updateStateString = UserDefaultsHelper.getInstance(context).appUpdateState();
        boolean updateRequiredEarlier = false;
        // A stored state that is missing leaves updateRequiredEarlier false; otherwise the match
        // ignores letter case.
        if (updateStateString != null){
            updateRequiredEarlier = updateStateString.equalsIgnoreCase("UpdateRequired");
        }
        forceupgrade.checkStatus(MainActivity.this, updateRequiredEarlier, new RestServiceClient.GCompletionHandler<AppStatus>() {
            @Override
            public void callback(@Nullable AppStatus object, @Nullable Object anError) {
                Date currentDate = new Date();
                if (anError == null) {
                    checkReturnedAppVersion(object);
                } else {

                    Date updateDate = UserDefaultsHelperKt.getAppUpdateDate(UserDefaultsHelper.getInstance(context));
                    // String.valueOf turns a null state into "null", which matches no case instead
                    // of making the String switch throw.
                    switch (String.valueOf(UserDefaultsHelper.getInstance(context).appUpdateState())) {
                        case "UpdateRequired":
                            ZYLog.log("Error getting Server data but Updates required for the current App Version");
                            Intent intent = new Intent(MainActivity.this, UpgradeViewActivity.class);
                            MainActivity.this.startActivity(intent);
                            finish();
                            break;
                        case "UpdateAvailable":
                            if (updateDate != null) {
                                // True when now is at or after the stored update date.
                                if (currentDate.compareTo(updateDate) >= 0) {
                                    ZYLog.log("Error getting Server data but Updates available and user reached the update date");
                                    Intent intent1 = new Intent(MainActivity.this, UpgradeViewActivity.class);
                                    MainActivity.this.startActivity(intent1);
                                    finish();
                                }
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * Uses the application context, so the returned manager is not tied to the context that was
     * passed in.
     */
    public static LocalBroadcastManager getLocalBroadcastManager(@NonNull final Context context) {
        return LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    /**
     * Opens the store listing for this package through a market: URI. If no installed app can
     * handle it, the exception is caught and nothing appears, while the caller still finishes the
     * activity.
     */
    private void launchInstallUrl(Context context) {
        final Uri uri = Uri.parse("market://details?id=" + context.getPackageName().toString());

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app can open the store listing on this device.
        }
    }

    /**
     * Only the GPS provider is checked; if the system returns no location service, no prompt is
     * shown.
     */
    private void locationCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if ((manager != null) && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoLocation();
        }
    }

    /**
     * Moves the pending action onto selectedOption. On success it clears the pending state, makes
     * the selected entry current, and pushes MeasurementSessionFragment, keeping its commit id for
     * later inclusive pops. On failure it asks the user: OK retries with a new session, and a
     * further failure comes back to this same dialog; Cancel drops the pending change. If the
     * activity is no longer valid, the pending fields are left as they were.
     */
    private void moveMeasurementLogEntry(MeasurementLogEntry selectedOption, ActionUseCase.TakeActionParameter param) {
        new ActionUseCase().swapAction(actionPendingChangeMle, selectedOption, param).handle(res -> {
            actionPendingChangeMle = null;
            isChangingProduct = false;
            currentMeasurementLogEntryId = selectedOption.getId();

            measurementSessionFragmentTransactionId = navigate(MeasurementSessionFragment.newInstance(), true);
            return null;

        }, error -> {
            if (isContextValid()) {
                new AlertDialog.Builder(this).setTitle(R.string.warning).setMessage(R.string.corrective_action_in_progress_message).setPositiveButton(R.string.ok, ((dialog, which) -> {
                    moveMeasurementLogEntry(selectedOption, ActionUseCase.TakeActionParameter.CreateNewSession.INSTANCE);
                })).setNegativeButton(R.string.cancel, ((dialog, which) -> {
                    actionPendingChangeMle = null;
                    isChangingProduct = false;
                })).create().show();
                return null;
            }

            return null;
        });
    }

    /**
     * Opens the older home fragment preloaded with the entry, so the item can be measured again.
     */
    private void replaceMeasurementUsingProbe(MeasurementLogEntry selectedOption) {
        navigate(HomeFragment.newInstance(selectedOption), true);
    }

    /**
     * Only sets the flag; the scene itself is built on the next onResume.
     */
    public static void requestStartupScene() {
        startupSceneRequested = true;
    }

    /**
     * Marks every stored store with the "configuration update required" message and then resets
     * the sync etag held by OpsSyncUseCase.
     */
    private void setStoresNeedsUpdate() {
        List<Store> stores = StoreManager.INSTANCE.findAll();
        for (Store store : stores) {
            StoreManager.INSTANCE.setNeedsUpdateForStore(store, context.getString(R.string.update_configuration_required));
        }
        OpsSyncUseCase.INSTANCE.resetSyncEtag();
    }

    /**
     * Returns to the home screen. When a home mode is pending, a new HomeFragment is built for it
     * and the field is cleared, so it is used once. The whole back stack is then popped
     * synchronously and the fragment replaces the content without a back-stack entry, so pressing
     * back cannot return to earlier screens. With no pending mode, the left menu loads its home.
     */
    private void setupHomeScreen() {
        Diagnostics.leaveBreadcrumb("MainActivity.SetupHomeScreen");
        getSlidingMenu().setTouchModeAbove(1);
        final MeasureCameraFlow.Mode mode = measureScreenMode;
        if (mode != null) {
            final com.bridabex.subtemp.fragment.newhomescreen.HomeFragment newHomeFragment = com.bridabex.subtemp.fragment.newhomescreen.HomeFragment.Companion.newInstance(mode);
            this.measureScreenMode = null;
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            navigate(newHomeFragment, false);
        } else {
            leftMenuFragment.loadHome();
        }
    }

    /**
     * "Retake with probe" deletes the pending action and opens a fresh measurement of the item;
     * isChangingProduct stays true on that path, so onSingleMeasurementTaken records the new
     * measurement's entry and session. "Use IR measurement" moves the action as usual.
     */
    private void showProbeWarningDialog(MeasurementLogEntry mle) {
        if (isContextValid()) {
            new AlertDialog.Builder(this).setTitle(getString(R.string.warning)).setMessage(getString(R.string.hot_items_probe_warning)).setPositiveButton(R.string.retake_with_probe, ((dialog, which) -> {
                new ActionUseCase().deleteAction(actionPendingChangeMle);
                replaceMeasurementUsingProbe(mle);
            })).setNegativeButton(R.string.use_ir_measurement, ((dialog, which) -> {
                moveMeasurementLogEntry(mle, ActionUseCase.TakeActionParameter.AttemptOnLatestSession.INSTANCE);
            })).show();
        }
    }

    @Override
    public void actionsViewRequested(MeasurementSession session) {
        correctiveMeasurementSessionId = session.getId();
        navigate(CorrectiveActionsFragment.newInstance(-1), true);
    }

    @Override
    public void goToBleRequested() {
        final Intent intent = new Intent(this, BleScanActivity.class);
        startActivity(intent);
    }

    /**
     * Restarts this activity with no home mode, which leads to the left menu's default home.
     */
    public void goToHomePage() {
        goToHomePage(null);
    }

    /**
     * Replaces whatever fills main_frame, optionally under a back-stack name equal to the
     * fragment's simple class name. The commit returns the back-stack id when the fragment was
     * added to the stack and a negative number otherwise. commitAllowingStateLoss lets this run
     * from dialog callbacks and activity results after state was saved, without throwing.
     */
    public int navigate(final Fragment fragment, final boolean shouldAddToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_frame, fragment);
        if (shouldAddToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void navigate(final MeasureFlowRoute route) {
        MainActivityExtensionKt.handleMeasureFlowNavigationRequest(this, route);
    }

    public void navigateToEquipmentDetails(EntityId equipmentId) {
        final Fragment fragment = EquipmentDetailsFragment.Companion.create(equipmentId);
        navigate(fragment, true);
    }

    public void navigateToIngredientDetails(EntityId ingredientId) {
        final Fragment fragment = IngredientDetailsFragment.Companion.create(ingredientId);
        navigate(fragment, true);
    }

    /**
     * Dispatches on request code. For code 5, a cancelled result without camera permission shows a
     * snackbar whose callbacks do nothing. For code 1010, OK goes home. For code 1011, OK pushes a
     * BLE scan event, but only when a store is selected. For notification settings, the go-home
     * result goes home. A product pick either starts the probe check or, when cancelled, pushes
     * the measurement session screen that onRequestChangeProduct had popped. Any other code goes
     * to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5) {
            if ((resultCode == Activity.RESULT_CANCELED) && !PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                PermissionUtils.showSnackBar(findViewById(R.id.main_frame), getString(R.string.camera_permission_denied), null, 0, new SnackBarCallback() {
                    @Override
                    public void onSnackBarDismissed() {
                    }

                    @Override
                    public void onSnackBarOK() {

                    }
                });
            }
        } else if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                goToHomePage();
            }
        } else if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK && EntityManager.currentStore() != null) {
                BleManager.pushNewEvent(new BleEvent.Scan());
            }
        } else if (requestCode == REQUEST_CODE_NOTIFICATION_SETTINGS) {
            if (resultCode == NotificationRulesActivity.Companion.getRESULT_CODE_GOTO_HOME()) {
                goToHomePage();
            }
        } else if (requestCode == REQUEST_CODE_GET_PRODUCT) {

            if (resultCode == Activity.RESULT_OK) {
                // The list activity returns the chosen entry's id in the "MeasurementLogEntryId"
                // extra.
                String mleId = data.getStringExtra("MeasurementLogEntryId");
                final RealmService realmService = RealmService.getInstance();
                MeasurementLogEntry selectedOption = realmService.findNoCopy("id", mleId, MeasurementLogEntry.class);
                checkProbeAndReplaceMeasurementLogEntry(selectedOption);
            } else {
                // The session fragment was popped when the change began, so it is pushed again
                // under a new commit id.
                measurementSessionFragmentTransactionId = navigate(MeasurementSessionFragment.newInstance(), true);
                isChangingProduct = false;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Applies the back rules in order. With no fragment or on sign-in, the activity finishes.
     * Settings returns to the home screen. The new home fragment may handle back itself. A
     * corrective-actions fragment first sends its result and then falls through. The equipment,
     * ingredient, configuration and regular-task screens go home when they do not handle back
     * themselves. A flow fragment that handles back stops here. Everything else falls to the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        Diagnostics.leaveBreadcrumb("MainActivity.onBackPressed");
        final Store currentStore = EntityManager.currentStore();
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);

        if (currentFragment == null) {
            finish();
            return;
        }

        if (currentFragment instanceof SignInFragment) {
            finish();
            return;
        }

        if (currentFragment instanceof RootSettingsFragment) {
            setupHomeScreen();
            return;
        }

        if (currentFragment instanceof com.bridabex.subtemp.fragment.newhomescreen.HomeFragment) {
            final com.bridabex.subtemp.fragment.newhomescreen.HomeFragment homeFragment = (com.bridabex.subtemp.fragment.newhomescreen.HomeFragment) currentFragment;
            if (homeFragment.shouldGoHomeOnBackPressed()) {
                homeFragment.goBackHome();
                return;
            }
        }

        if (currentFragment instanceof CorrectiveActionsFragment) {
            ((CorrectiveActionsFragment) currentFragment).sendResult();
        }

        if (currentFragment instanceof EquipmentFragment) {
            // Equipment goes home only when it did not handle back and the current store is
            // licensed for the Temp module; otherwise it continues to the checks below and then to
            // the default handling.
            if (!((EquipmentFragment) currentFragment).onBackPressed() && (currentStore != null && StoreExtensionsKt.getLicensedModules(currentStore).contains(AppModule.Temp))) {
                setupHomeScreen();
                return;
            }
        }

        if (currentFragment instanceof IngredientsFragment) {
            if (!((IngredientsFragment) currentFragment).onBackPressed()) {
                setupHomeScreen();
                return;
            }
        }

        if (currentFragment instanceof EquipmentConfigurationFragment) {
            if (!((EquipmentConfigurationFragment) currentFragment).onBackPressed()) {
                setupHomeScreen();
                return;
            }
        }

        if (currentFragment instanceof RegularTaskFragment) {
            if (!((RegularTaskFragment) currentFragment).onBackPressed()) {
                setupHomeScreen();
                return;
            }
        }

        if (currentFragment instanceof FlowFragment) {
            if (((FlowFragment) currentFragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCancelManualMeasurementClicked() {
        onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfiguration) {
        // The flag is updated before the base class handles the change.
        isPortrait = newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;

        super.onConfigurationChanged(newConfiguration);
    }

    /**
     * Deletes the session's first action. The entry is looked up before the delete, and the delete
     * decides whether any actions remain on it. If none remain, the current entry is cleared and
     * the stack is popped through the measurement session fragment; otherwise only the top
     * fragment is popped.
     */
    @Override
    public void onCorrectiveActionFragmentRequestedDelete(MeasurementSession aMeasurementSession) {
        MeasurementLogEntry selectedOption = MeasurementLogEntry.getMeasurementLogEntryById(currentMeasurementLogEntryId);
        final Action firstAction = aMeasurementSession.getFirstAction();
        new ActionUseCase().deleteAction(firstAction);

        if (!MeasurementLogEntryExtentionKt.hasActions(selectedOption)) {
            currentMeasurementLogEntryId = null;
            getSupportFragmentManager().popBackStack(measurementSessionFragmentTransactionId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCorrectiveActionRequested(Action action, int fragmentTransactionMode) {
        // Both ids are set before the fragment is pushed, because it reads them back through the
        // request methods.
        currentMeasurementLogEntryId = action.getMeasurementSession().getMeasurementLogEntry().getId();
        correctiveMeasurementSessionId = action.getMeasurementSession().getId();
        navigate(CorrectiveActionsFragment.newInstance(fragmentTransactionMode), true);
    }

    @Override
    public void onCorrectiveMeasurementRequested(MeasurementSession session, ActionNode actionNode, Function1<? super Boolean, Unit> completionHandler) {
        final MeasurementLogEntry mle = session.getMeasurementLogEntry();
        // The session's own entry is the one handed to the helper, together with the requested
        // action node.
        ActionNavigateHelper.navigateAction(this, actionNode, session, mle, completionHandler);
    }

    /**
     * Builds the activity and runs its one-time start-up steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Full-resolution measurement images are deleted each time the activity is created.
        new FileUtil(this).deleteFullResMeasurementImages(this);

        Intent notificationService = new Intent(this, NotificationJobScheduler.class);
        startService(notificationService);

        // These correction settings are written with fixed values on every create, replacing
        // whatever was stored before.
        Prefs.setProbeCorrectionEnabled(this, true);
        Prefs.setProbeCorrectionPoly(this, "-1.2;1.02");
        Prefs.setInfraredCorrRelativeToAmbientEnabled(this, 1);
        Prefs.setAmbientCorrectionFactor(this, Float.toString(0.06f));

        context = getApplicationContext();
        ZYLog.log(TAG, "onCreate MainActivity");
        //check app upgrade time
        String lastUpgrade = Prefs.getAppUpgradeDate(context);
        if (lastUpgrade.equals("")) {
            ZYLog.log(TAG, "app not upgraded");
            Date lastupgradeDate = new Date();
            Date currentDate = DateHelper.weekStartingDate(new Date());
            String displayDate;
            if (DateHelper.compareTwoDays(currentDate, lastupgradeDate) < 0) {
                currentDate = DateHelper.getDayAfter(currentDate, 7);
                currentDate = DateHelper.weekStartingDate(currentDate);
            }
            displayDate = DateHelper.dateToISO8601String(currentDate);
            ZYLog.log(TAG, "next week upgraded" + displayDate);
            Prefs.setAppUpgradeDate(context, displayDate);
        }

        isPortrait = (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            autoSignOutActivityCode = extras.getString("autoSignOutActivityCode");
            // The home mode arrives as a ModeSerializable written by startMainActivity and is
            // decoded against the Realm instance; setupHomeScreen uses it later.
            final Serializable serializable = extras.getSerializable("measureScreenMode");
            if (serializable != null) {
                final ModeSerializable mode = (ModeSerializable) serializable;
                measureScreenMode = MeasureCameraFlow_ModeSerializableKt.decode(MeasureCameraFlow.Mode.Companion, mode, RealmService.getmRealm());
            }
        }

        // Only a fresh start asks for the startup scene; after a restore, the fragments that were
        // restored stay in place.
        if (savedInstanceState == null) {
            requestStartupScene();
        }

        locationCheck();

        BleManager.alertEnableBluetooth(this);
        new IntentFilter().addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // A high priority, so this receiver runs early among the receivers of the ordered
        // pairing-request broadcast.
        final IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.setPriority(999);
        registerReceiver(mPairingRequestReceiver, filter);

        // The content is laid out as though the navigation bar were hidden.
        findViewById(R.id.rootLayout).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void onDayLogSelected(DayLog aDayLog) {
        // Opens the day log with no time interval selected.
        final Fragment fragment = TempLogFragment.Companion.newInstance(aDayLog.getId(), null);
        navigate(fragment, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the config sync subscription ends here rather
        // than in onPause.
        unregisterReceiver(mPairingRequestReceiver);

        if (periodicConfigSyncDisposable != null) {
            periodicConfigSyncDisposable.dispose();
            periodicConfigSyncDisposable = null;
        }
    }

    @Override
    public void onDoneManualMeasurementClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Diagnostics.leaveBreadcrumb("MainActivity.onPause");
        if (createMeasurementLogDisposable != null) {
            createMeasurementLogDisposable.dispose();
            createMeasurementLogDisposable = null;
        }
        if (updateUserSessionDisposable != null) {
            updateUserSessionDisposable.dispose();
            updateUserSessionDisposable = null;
        }
    }

    @Override
    public void onRequestChangeProduct(Action action, int fragmentTransactionMode) {
        getSupportFragmentManager().popBackStack(measurementSessionFragmentTransactionId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragmentTransactionMode == 0) {
            new Handler().postDelayed(() -> RxBus.INSTANCE.publish(CorrectiveActionsFragment.Result.RequestedProductChange.INSTANCE), 100);
        } else {
            isChangingProduct = true;
            actionPendingChangeMle = action;

            MeasurementLogEntry pendingMle = MeasurementLogEntry.getMeasurementLogEntryById(currentMeasurementLogEntryId);
            MeasurementLog measurementLog = pendingMle.getMeasurementLog();
            String dayLogId = pendingMle.getRootDaylog().getId();

            // An entry without a measurement log passes a null log id to the builder.
            String measurementLogId = measurementLog != null ? measurementLog.getId() : null;
            final Intent intent = MeasurementLogEntryListActivity.create(MainActivity.this, new IngredientListDataBuilder(pendingMle.getRootDaylog().getStore()).mlesForMeasurementLog(measurementLogId).includeDailyMles(dayLogId).filterVariableType(pendingMle.getMeasurementProgram().getMainMeasurementVariable()));
            startActivityForResult(intent, REQUEST_CODE_GET_PRODUCT);
        }
    }

    @Override
    public void onRequestDelete(@NonNull MeasurementSession aMeasurementSession) {
        MeasurementLogEntry selectedOption = aMeasurementSession.getMeasurementLogEntry();
        final Action lastAction = aMeasurementSession.getLastMeasurementAction();

        new ActionUseCase().deleteAction(lastAction);

        if (!MeasurementLogEntryExtentionKt.hasActions(selectedOption)) {
            currentMeasurementLogEntryId = null;
            getSupportFragmentManager().popBackStack(measurementSessionFragmentTransactionId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @androidx.annotation.NonNull final String[] permissions, @androidx.annotation.NonNull final int[] grantResults) {
        if (requestCode == 8) {
            Log.i("PermissionUtils", "Received response for Location permission request.");

            if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Log.i("PermissionUtils", "Location permission has now been granted. BLE working.");
            } else {
                Log.i("PermissionUtils", "Location permission was NOT granted.");

                PermissionUtils.showSnackBar(findViewById(R.id.main_frame), getString(R.string.location_permission_denied), null, 0, new SnackBarCallback() {
                    @Override
                    public void onSnackBarDismissed() {
                    }

                    @Override
                    public void onSnackBarOK() {

                    }
                });
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ZYLog.log("force onResume");
        forceAppUpdate();

        checkForceUpdateConfiguration();

        Diagnostics.leaveBreadcrumb("MainActivity.onResume: isPortrait= %s", isPortrait ? "true" : "false");

        if (leftMenuFragment != null) {
            leftMenuFragment.updateLeftMenu();
        }

        // The flag is cleared before the scene is built, so a second resume does not rebuild it.
        if (startupSceneRequested) {
            startupSceneRequested = false;
            setStartupScene(false);
        }

        SupportNotificationJobService.scheduleSyncJob(this);

        if (!UserDefaultsHelperKt.getAppLanguage(UserDefaultsHelper.getInstance(context)).equals(UserDefaultsHelperKt.getLatestLanguageSentToServer(UserDefaultsHelper.getInstance(context)))) {
            ZYLog.log("Language changed");
            final UploadApnsTokenHelper uploadApnsTokenHelper = new UploadApnsTokenHelper();
            uploadApnsTokenHelper.uploadApnsToken(context);
        }

        if (updateUserSessionDisposable == null) updateUserSessionDisposable = MainActivityExtensionKt.showUsersPopUpWhenUserSessionEnds(this);
        if (periodicConfigSyncDisposable == null) periodicConfigSyncDisposable = MainActivityExtensionKt.startLoggedInRootFlow(this);
    }

    @Override
    public void onReviewTempLogClicked() {
        final Fragment fragment = new ReviewDayLogFragment();
        navigate(fragment, true);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        String fragmentName = "LocationFragment";
        outState.putString(STATE_FRAGMENT, fragmentName);
        outState.putBoolean(STATE_ROTATE, isChangingConfigurations());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSingleMeasurementCompleted() {
        onBackPressed();
    }

    @Override
    public void onSingleMeasurementTaken(Action action) {
        if (isChangingProduct) {
            MeasurementLogEntry mle = action.getMeasurementSession().getMeasurementLogEntry();
            currentMeasurementLogEntryId = mle.getId();
            MeasurementSession session = action.getMeasurementSession();
            correctiveMeasurementSessionId = session.getId();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (!MyLifecycleHandler.isApplicationInForeground) {
            SubWayApplication.shouldCheckForAppUpdate = true;
            SubWayApplication.allowBounceOnDisplay = true;
        }
    }

    @Override
    public void onTakeCorrectiveActionNow(MeasurementSession aMeasurementSession) {
        // Both ids are set before the fragment is pushed; -1 is the transaction mode.
        currentMeasurementLogEntryId = aMeasurementSession.getMeasurementLogEntry().getId();
        correctiveMeasurementSessionId = aMeasurementSession.getId();
        final Fragment fragment =  CorrectiveActionsFragment.newInstance(-1);
        navigate(fragment, true);
    }

    @Override
    public void onTakeMeasurementClicked(MeasurementLogEntry measurementLogEntry, @Nullable MeasurementSession measurementSession, Function1<? super Boolean, Unit> completionHandler) {
        final ActionNode action = measurementLogEntry.getMeasurementProgram().getRootActionNode();
        ActionNavigateHelper.navigateAction(MainActivity.this, action, measurementSession, measurementLogEntry, completionHandler);
    }

    @Override
    public void onTakeMeasurementsClicked(DayLog dayLog, @Nullable MeasurementLog measurementLog) {
        final MeasureCameraFlow.Mode mode = new MeasureCameraFlow.Mode.MultipleMeasurements(dayLog, measurementLog);
        goToHomePage(mode);
    }

    @Override
    public void onTempLogFragmentInteraction(MeasurementLogEntry selectedOption) {
        isChangingProduct = false;
        currentMeasurementLogEntryId = selectedOption.getId();
        measurementSessionFragmentTransactionId = navigate(MeasurementSessionFragment.newInstance(), true);
    }

    @Override
    public void onTopMenuHelpClicked() {
        final HelpFragment helpFragment = new HelpFragment();
        navigate(helpFragment, true);
    }

    @Override
    public void onUpdateTempLogClicked(DayLog dayLog, @Nullable TimeInterval timeInterval) {
        // The interval is passed by its uuid, or null when no interval is given.
        final Fragment fragment = TempLogFragment.Companion.newInstance(dayLog.getId(), timeInterval != null ? timeInterval.getUuid() : null);
        navigate(fragment, true);
    }

    @Override
    public void onUploadDropBox(String path) {
        // The file path is passed both when the upload activity is built (with no store number)
        // and when its items are prepared.
        SIActivity dropboxActivity = SIUploadToDropBox.uploadToDOPActivityWithStoreNumber(new String[]{path}, null, this);
        dropboxActivity.prepareWithActivityItems(new String[]{path});
        dropboxActivity.start(this);

    }

    @Override
    public void onUploadEmail(String path, String subject) {

        // Email with the given subject, an empty title and body, no recipients and the file as its
        // only item.
        SIActivity emailActivity = SIEmailActivity.emailActivityWithTitle(this, "", subject, "", new String[0], false, false, true);

        emailActivity.prepareWithActivityItems(new String[]{path});
        emailActivity.start(this);
    }

    @Override
    public String requestMeasurementLogEntryId() {
        return currentMeasurementLogEntryId;
    }

    @Override
    public String requestMeasurementSessionId() {
        return correctiveMeasurementSessionId;
    }

    public void setStartupScene(final boolean replace) {
        // Picks the first screen. In demo mode or on a demo store, the user is signed out unless
        // the last demo login was within 30 minutes; for example, a login 45 minutes ago is older
        // than minsAgo(30), so the user is signed out. An empty token or no authorized stores
        // leads to sign-in. With a current store, recognition and the home screen are set up and
        // the push tokens are uploaded; with stores but no current store, the user is signed out
        // and sent to sign-in.
        final Store currentStore = EntityManager.currentStore();
        boolean isDemoStore = currentStore != null && StoreManager.INSTANCE.isDemoStore(currentStore);

        final boolean isDemoLogin = AuthorizationService.Companion.getLastDemoLoginDate().getTime() >= DateExtensionsKt.minsAgo(30).getTime();
        if (UserDefaultsHelper.getInstance(context).demoMode() || isDemoStore) {
            if (!isDemoLogin) {
                new AuthorizationService().signOut(context);
            }
        }
        final List<Store> stores = StoreManager.INSTANCE.authorizedStoresSortedByNumber();
        if (Preferences.INSTANCE.getZyToken().isEmpty() || stores.size() <= 0) {
            getSlidingMenu().setTouchModeAbove(0);
            showSignInFragment();
        } else {
            if (currentStore != null) {
                SubWayApplication.initRecognitionManager();

                setupHomeScreen();

                final UploadApnsTokenHelper uploadApnsTokenHelper = new UploadApnsTokenHelper();
                uploadApnsTokenHelper.uploadApnsToken(context);

                FirebaseInstanceId.getInstance().getToken();
                // A failed instance-id request is only logged; a successful one uploads its token.
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("FCM", "getInstanceId failed", task.getException());
                        return;
                    }

                    final InstanceIdResult instanceIdResult = task.getResult();

                    if (instanceIdResult != null) {
                        final String token = instanceIdResult.getToken();
                        Log.d("FCM", "Current FCM token: " + token);
                        MyFirebaseMessagingService.uploadFCMToken(token);
                    }
                });
            } else {
                new AuthorizationService().signOut(context);
                getSlidingMenu().setTouchModeAbove(0);
                showSignInFragment();
            }
        }
    }

    /**
     * Pushed without a back-stack entry, so back on this screen finishes the activity through
     * onBackPressed.
     */
    public void showSignInFragment() {
        getSlidingMenu().setTouchModeAbove(2);
        navigate(new SignInFragment(), false);
    }

    /**
     * Replaces this activity with a fresh instance, with no animation. An optional mode is encoded
     * into the "measureScreenMode" extra, which onCreate decodes. Because that instance starts
     * without saved state, it also requests the startup scene.
     */
    public void startMainActivity(@Nullable final MeasureCameraFlow.Mode mode) {
        final Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        if (mode != null) {
            intent.putExtra("measureScreenMode", MeasureCameraFlow_ModeSerializableKt.encode(mode));
        }

        finish(); //finishing activity
        startActivity(intent);
    }

    @Override
    public void weeklyDayLogSelected(ArrayList<String> aDayLogArray, boolean aIsConcatenated) {
        final Intent intent = new Intent(this, WeeklyReportActivity.class);
        intent.putStringArrayListExtra("DayLogs", aDayLogArray);
        intent.putExtra("ConcatenatedDayLogs", aIsConcatenated);
        startActivity(intent);
    }

    /**
     * Sets the sliding menu's touch mode before the restart that carries the optional mode.
     */
    private void goToHomePage(@Nullable final MeasureCameraFlow.Mode mode) {
        Diagnostics.leaveBreadcrumb("MainActivity.showStartScreen");
        getSlidingMenu().setTouchModeAbove(1);
        startMainActivity(mode);
    }
}
