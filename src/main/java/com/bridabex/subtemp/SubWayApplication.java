/*
 * Sets up the process when Android starts the app: dependencies, a global RxJava error handler,
 * activity lifecycle callbacks, the Realm database with schema and data migration plus startup
 * cleanup, the Bluetooth client, diagnostics and a JobScheduler job for ScheduledCallsService.
 * Static fields hold process-wide state that the static methods share: the UI Realm, a map of
 * Realms, the image-recognition subscription, the sign-out flags and the application instance.
 * Order matters in onCreate: the Realm schema is opened before the migration fields are read, and
 * the default configuration is set before compaction, diagnostics and store lookups run.
 */
package com.bridabex.subtemp;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.polidea.rxandroidble2.RxBleClient;
import com.bridabex.nomeMp.useCase.OpsSyncUseCase;
import com.bridabex.subtemp.app.AppFlavorCurrentKt;
import com.bridabex.subtemp.app.ApplicationSetupKt;
import com.bridabex.subtemp.ble.BleManager;
import com.bridabex.subtemp.camera.CameraStartStopManager;
import com.bridabex.subtemp.database.manager.ConfigurationEntityManager;
import com.bridabex.subtemp.database.manager.ProductManager;
import com.bridabex.subtemp.database.manager.StoreManager;
import com.bridabex.subtemp.migrations.TempDataMigrationKt;
import com.bridabex.subtemp.realm.Migration;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.manager.DayLogManager;
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;
import com.bridabex.subtemp.realm.pojos.ContextHelp;
import com.bridabex.subtemp.realm.pojos.DayLog;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.Tenant;
import com.bridabex.subtemp.recognition.ImageRecognitionManager;
import com.bridabex.subtemp.recognition.RecognitionState;
import com.bridabex.subtemp.services.AuthorizationService;
import com.bridabex.subtemp.services.Diagnostics;
import com.bridabex.subtemp.services.scheduled.ScheduledCallsService;
import com.bridabex.subtemp.settings.notifications.model.NotificationParameterValidator;
import com.bridabex.subtemp.settings.notifications.model.NotificationParameterValidatorFactory;
import com.bridabex.subtemp.settings.notifications.util.ParametersValidatorUtil;
import com.bridabex.subtemp.utilities.DateHelper;
import com.bridabex.subtemp.utilities.EntityManager;
import com.bridabex.subtemp.utilities.FileUtil;
import com.bridabex.subtemp.utilities.JobUtils;
import com.bridabex.subtemp.utilities.Preferences;
import com.bridabex.subtemp.utilities.SoftwareVersion;
import com.bridabex.subtemp.utilities.SubwayLog;
import com.bridabex.subtemp.utilities.ThrowableExtensionsKt;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;
import com.bridabex.subtemp.utilities.UserDefaultsHelperKt;
import com.bridabex.subtemp.utilities.Utilities;
import com.bridabex.subtemp.utilities.ZYLog;
import com.bridabex.utils.system.AppFlavor;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.obviria.RealmCache;

import app.obviria.configuration.ClassConfiguration;
import app.obviria.configuration.ObviRiaConfiguration;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Most static fields are filled in onCreate, so code that reads them before onCreate runs sees
 * null or default values.
 */
public class SubWayApplication extends MultiDexApplication {

    public static boolean allowBounceOnDisplay = true;

    /**
     * Set in onCreate from the FLAG_DEBUGGABLE bit; it stays false if the package lookup fails.
     */
    public static boolean isDebugMode;

    /**
     * Both stay null until initRecognitionManager finds a store and a tenant, and
     * disposeRecognitionManagerSubscription clears them together.
     */
    private static Observable<RecognitionState> recognitionStateObservable;
    private static Disposable recognitionManagerSubscription;

    private static Realm realmUI;
    /**
     * Stays null until the Realm setup in onCreate creates it as a synchronized map.
     */
    public static Map<Long, Realm> threadedRealms;

    public static int contextHelpId = -1;
    public static ContextHelp contextHelp;

    public static boolean shouldCheckForAppUpdate = true;

    /**
     * Number of days after the last recorded clear before the report cache is cleared again at
     * startup.
     */
    public static int daysToClearReportCache = 10;

    /**
     * Volatile so that a write from attachBaseContext or onCreate is visible to getAppContext on
     * other threads.
     */
    private static volatile SubWayApplication subWayApplicationContextInstance;

    public static boolean appInBlockingMode = false;

    /**
     * Assigned in onCreate and read by initRecognitionManager, which therefore needs onCreate to
     * have run.
     */
    private static Context context;

    /**
     * Ascending version list that ends with 3.28.0, the same value as BuildConfig.VERSION_NAME.
     */
    public static SoftwareVersion[] versionsRequiringUpdateConfiguration = new SoftwareVersion[]{
        new SoftwareVersion("2.4.22"),
        new SoftwareVersion("2.16"),
        new SoftwareVersion("2.17"),
        new SoftwareVersion("2.18"),
        new SoftwareVersion("3.2.0"),
        new SoftwareVersion("3.4.0"),
        new SoftwareVersion("3.5.0"),
        new SoftwareVersion("3.12.0"),
        new SoftwareVersion("3.13.0"),
        new SoftwareVersion("3.16.0"),
        new SoftwareVersion("3.18.0"),
        new SoftwareVersion("3.19.0"),
        new SoftwareVersion("3.24.0"),
        new SoftwareVersion("3.28.0")
    };

    public static RxBleClient rxBleClient;

    private Disposable errorsDisposable = null;

    /**
     * Read at the end of the Realm setup in onCreate. They are set by setShouldSignOut or, for
     * shouldSignOut alone, by the migration callback.
     */
    private static boolean shouldSignOut = false;
    private static boolean shouldResetAccountSettings = false;
    private static boolean shouldResetStoreSettings = false;
    public static CameraStartStopManager cameraStartStopManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // The static context and instance are assigned before dependency setup, so from here on
        // getAppContext returns this instance.
        cameraStartStopManager = new CameraStartStopManager();
        context = this;
        subWayApplicationContextInstance = this;

        ApplicationSetupKt.setupApplicationDependencies(this);
        // The handler is installed before Realm, Bluetooth and recognition streams start, so their
        // undeliverable errors reach it.
        setupRxIgnoreUnderivableException();

        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        initRealmConfigurationAndDoMigrationIfNeeded();
        // Compaction runs after the previous call has set the default Realm configuration.
        RealmService.compactRealm();

        setupBluetoothSystem();

        try {
            ApplicationInfo applicationInfo = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo;
            // Masks the flags with FLAG_DEBUGGABLE, so any flags value that has that bit set gives
            // true.
            isDebugMode = (0 != (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e("Err SubTemp.onCreate", e.getMessage());
        }

        // Calls EntityManager.currentStore, so it has to run after the Realm setup above.
        initDiagnostics(context);

        ComponentName serviceComponent = new ComponentName(this, ScheduledCallsService.class);
        // The job uses id 2. The platform raises a periodic interval of 0 to its minimum periodic
        // interval.
        JobInfo.Builder builder = new JobInfo.Builder(2, serviceComponent);
        builder.setPeriodic(0);
        JobInfo jobInfo = builder.build();
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            // Scheduling a job with an existing id replaces that job, so the check keeps the job
            // already scheduled on earlier launches.
            if (JobUtils.isJobScheduled(jobScheduler, jobInfo.getId())) {
                ZYLog.logNoFormat("ScheduledCallsService, services call job already scheduled, ignoring new jobinfo");
            }
            else {
                jobScheduler.schedule(jobInfo);
                ZYLog.logNoFormat("ScheduledCallsService, scheduled services call job");
            }
        }

        if (isDebugMode) {
            initObviRiaConfiguration();
        }

        // Written on every launch.
        UserDefaultsHelperKt.setMultiTenant(UserDefaultsHelperKt.UserDefaults(), true);
        configureNotificationParameterValidators();
        forceLogoutOnBohaPortalUpdate();
    }

    /**
     * Copies each entry of the validator map, keyed by notification type, into
     * NotificationParameterValidatorFactory.
     */
    private void configureNotificationParameterValidators() {
        HashMap<String, NotificationParameterValidator> validators = ParametersValidatorUtil.INSTANCE.getNotificationParametersValidators();
        for (String type : validators.keySet()) {
            NotificationParameterValidatorFactory.addValidator(type, validators.get(type));
        }
    }

    private void forceLogoutOnBohaPortalUpdate() {
        // Runs only for the Boha flavor. The preference flag limits the sign-out to one launch: it
        // is set only after signOut and the sync etag reset return, so if either throws, the next
        // launch tries again.
        if (AppFlavorCurrentKt.getCurrent(AppFlavor.Companion) == AppFlavor.Boha) {
            Preferences preferences = Preferences.INSTANCE;
            if (!preferences.getLoggedOutUserOnBohaPortalUpdate()) {
                new AuthorizationService().signOut(this);
                OpsSyncUseCase.INSTANCE.resetSyncEtag();
                preferences.setLoggedOutUserOnBohaPortalUpdate(true);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the static instance is available from this
        // point on.
        subWayApplicationContextInstance = this;
    }

    public static Context getAppContext() {
        // Before the base context is attached, this returns an instance created here rather than
        // the one the system started.
        if (subWayApplicationContextInstance == null) {
            subWayApplicationContextInstance = new SubWayApplication();
        }
        return subWayApplicationContextInstance;
    }

    public static void disposeRecognitionManagerSubscription() {
        // All three fields are cleared so that the next initRecognitionManager call creates a
        // fresh observable.
        if (recognitionManagerSubscription != null) {
            recognitionManagerSubscription.dispose();
            recognitionManagerSubscription = null;
            recognitionStateObservable = null;
        }
    }

    public static void initRecognitionManager() {
        // Nothing happens while an observable exists or an undisposed subscription is held.
        if(recognitionStateObservable == null &&
                (recognitionManagerSubscription == null || recognitionManagerSubscription.isDisposed() )) {
            Store store = EntityManager.currentStore();
            Tenant tenant = UserDefaultsHelperKt.getLastSelectedTenant(UserDefaultsHelperKt.UserDefaults());

            // With no current store or no last selected tenant nothing is created, and a later
            // call can try again.
            if (store != null && tenant != null) {
                boolean isOfflineFeatureEnabled = store.getStoreSettings().isOfflineRecognitionEnabled();
                recognitionStateObservable = ImageRecognitionManager
                        .init(context,store.getNumber(), tenant, isOfflineFeatureEnabled);
                // subscribe() is called without an error consumer, so RxJava sends stream errors
                // to RxJavaPlugins wrapped in OnErrorNotImplementedException. The handler
                // installed in onCreate unwraps that exception.
                recognitionManagerSubscription = recognitionStateObservable.subscribe();
            }
        }
    }

    public static Realm getRealmUI() {
        return realmUI;
    }

    public static void setRealmUI(Realm realmUI) {
        SubWayApplication.realmUI = realmUI;
    }

    public static void setShouldSignOut(boolean should) {
        // This overload also clears both reset flags.
        setShouldSignOut(should, false, false);
    }

    public static void setShouldSignOut(boolean should, boolean shouldResetAccountSettings, boolean shouldResetStoreSettings) {
        // Sets all three flags together. updateStoresForSignOut reads them the next time the Realm
        // setup runs with shouldSignOut true.
        shouldSignOut = should;
        SubWayApplication.shouldResetAccountSettings = shouldResetAccountSettings;
        SubWayApplication.shouldResetStoreSettings = shouldResetStoreSettings;
    }

    private void setupBluetoothSystem() {
        // Stores the client returned by BleManager.init in the static rxBleClient field.
        rxBleClient = BleManager.init(this);
        // The Disposable is dropped, so this subscription keeps running for the life of the
        // process, and its errors go to the global handler.
        BleManager.getBleStateObservable().subscribe();
    }

    private void setupRxIgnoreUnderivableException() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Unwraps exactly one level. For example, an UndeliverableException wrapping a
            // SocketException becomes the SocketException, which the next check logs and drops.
            if (throwable instanceof UndeliverableException || throwable instanceof OnErrorNotImplementedException) {
                throwable = throwable.getCause();
            }

            if (throwable instanceof IOException || throwable instanceof SocketException) {
                ZYLog.log("IOException: " + ThrowableExtensionsKt.formattedStacktrace(throwable));
                return;
            }
            else if (throwable instanceof InterruptedException) {
                // Interruptions are dropped without logging.
                return;
            }
            else if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
                ZYLog.log("Error: " + ThrowableExtensionsKt.formattedStacktrace(throwable));
                // Passing the error to the current thread's uncaught-exception handler makes these
                // programming errors reach the crash path, unlike the I/O errors above.
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                return;
            }
            else if (throwable instanceof IllegalStateException) {
                ZYLog.log("Error: " + ThrowableExtensionsKt.formattedStacktrace(throwable));
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                return;
            }

            // Any other type is only logged, and the process continues.
            ZYLog.error("Undeliverable exception received, not sure what to do", throwable);
        });
    }

    private void initDiagnostics(Context context) {
        // Initializes Realm with the passed context before the current store is read further down.
        Realm.init(context);
        Diagnostics.setupLogging(context);
        Diagnostics.setupCrashReporting(context);
        Diagnostics.leaveBreadcrumb("SubwayApplication.onCreate");

        // The app instance id from UserDefaultsHelper is set as the user identifier in the
        // diagnostics reports.
        Diagnostics.setUserIdentifier(context, UserDefaultsHelper.getInstance(context).appInstanceId());

        Store currentStore = EntityManager.currentStore();
        if (currentStore != null) {
            // The store number is attached only when a current store exists, with an empty string
            // as the third argument.
            Diagnostics.setUserNameAndMetadataWithStoreNumber(context, currentStore.getNumber(), "");
        }

        String appName = Utilities.getUtilities().getAppName(context);
        String appVersion = Utilities.getUtilities().getVersionName(context);
        String appBuild = Utilities.getUtilities().getVersionCode(context);

        String systemName = Utilities.getUtilities().deviceSystemName();
        String systemVersion = Utilities.getUtilities().deviceSystemVersion();
        String deviceModel = Utilities.getUtilities().deviceModel();
        String platform = Utilities.getUtilities().deviceLocalizedModel();

        Diagnostics.leaveBreadcrumb("App: name=%s, version=%s, build=%s", appName, appVersion, appBuild);
        Diagnostics.leaveBreadcrumb("Device: systemName=%s, version=%s, model=%s, platform=%s", systemName, systemVersion, deviceModel, platform);
        Diagnostics.leaveBreadcrumb("developerMode = " + (UserDefaultsHelper.getInstance(context).developerMode(context) ? "YES" : "NO"));
    }

    /**
     * Opening the database with this version runs the migration callback when the file on disk has
     * an older schema.
     */
    private static final long REALM_SCHEMA_VERSION = 73;

    /**
     * Filled by the migration callback and read by initDataMigrationIfNeeded. A value of -1 means
     * no schema migration ran on this launch.
     */
    private boolean needsDataMigration = false;
    private long oldVersion = -1;
    private long newVersion = -1;
    private void initRealmConfigurationAndDoMigrationIfNeeded() {
        ZYLog.log("Setting up realm database");
        Realm.init(this);

        Migration migration = new Migration() {
            @Override
            public void onRealmMigrated(long oldVersion, long newVersion) {
                needsDataMigration = true;
                SubWayApplication.this.oldVersion = oldVersion;
                SubWayApplication.this.newVersion = newVersion;

                if (newVersion == 11) {
                    // Asks for a sign-out when the reported new version is 11. The flag is acted
                    // on further down in this method.
                    shouldSignOut = true;
                }
            }
        };

        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("SubTemp.realm")
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(migration)
                .build();

        // Opening the instance is what triggers the migration callback, so needsDataMigration is
        // settled before initDataMigrationIfNeeded reads it.
        Realm realm = Realm.getInstance(config);

        // Becomes the default configuration for later Realm instances. This temporary instance is
        // only needed for the migration and is closed right away.
        Realm.setDefaultConfiguration(config);
        realm.close();

        initDataMigrationIfNeeded();
        TempDataMigrationKt.tempDataMigration();

        threadedRealms =  Collections.synchronizedMap(new HashMap<Long, Realm>());

        UserDefaultsHelper userDefaultsHelper = UserDefaultsHelper.getInstance(this);

        { // perform day logs Cleanup
            if (EntityManager.currentStore() != null) {
                // The cutoff is today minus the account's removeMeasurementsAfter days. With 30,
                // the cutoff is 30 days before today, and the day logs found for that date are
                // removed.
                Date fineDate = DateHelper.getDayAfter(new Date(),  (-1) * EntityManager.currentStore().getAccount().getRemoveMeasurementsAfter());

                RealmResults<DayLog> dayLogs = DayLogManager.Companion.getDayLogsForDate(EntityManager.currentStore(), fineDate);
                DayLogManager.Companion.getInstance().removeVeryOldDayLogs(dayLogs);
            }
        }

        // Runs once. The stored flag stops later launches from validating the exclude areas again.
        if (!userDefaultsHelper.didValidateExcludeAreas()) {
            ProductManager.validateAllProductUserExcludeAreas(this);
            userDefaultsHelper.setExcludeAreasValidated(this);
        }

        if (userDefaultsHelper.lastCacheClearTime() == null) {
            // On the first launch the current time is recorded and the cache is not cleared.
            UserDefaultsHelper.getInstance(this).setLastCacheClearTime(this, new Date());
        }
        else {
            // With daysToClearReportCache at 10 and a last clear on the 1st, the cache is cleared on
            // the first launch on or after the 11th. The stored date is reset after each clear.
            if (DateHelper.compareTwoDays(new Date(), DateHelper.getDayAfter(UserDefaultsHelper.getInstance(this).lastCacheClearTime(), daysToClearReportCache)) >= 0) {  // clear the report cache once daysToClearReportCache days have passed since the last clear
                FileUtil fileUtil = new FileUtil(this);
                fileUtil.clearCache();

                UserDefaultsHelper.getInstance(this).setLastCacheClearTime(this, new Date());
            }
        }

        if (shouldSignOut) {
            // The sign-out reset runs after the schema and data migrations.
            // setShouldSignOut(false) then clears the two reset flags as well, so they do not
            // carry over.
            updateStoresForSignOut();
            setShouldSignOut(false);
        }

        ZYLog.log("Setting up realm database: Success");
    }

    private void initObviRiaConfiguration() {
        // Registered only in debuggable builds. Each ClassConfiguration names a class followed by
        // three of its field names.
        RealmCache.Companion.configure(this, new ObviRiaConfiguration() {
            @Override
            public ArrayList<ClassConfiguration> getClassesConfiguration() {
                ArrayList<ClassConfiguration> classesConfiguration = new ArrayList<>();

                ClassConfiguration measurementLogEntryConfiguration = new ClassConfiguration("MeasurementLogEntry", "itemName", "itemKey", "id");
                classesConfiguration.add(measurementLogEntryConfiguration);

                ClassConfiguration sessionTypeConfiguration = new ClassConfiguration("SessionType", "ztTitle", "ztSessionTypeKey", "uuid");
                classesConfiguration.add(sessionTypeConfiguration);

                return classesConfiguration;
            }
        }
        );
    }

    private void initDataMigrationIfNeeded() {
        // Runs only when the schema callback fired. AppMigration gets the versions it recorded and
        // works inside one RealmService transaction.
        if (needsDataMigration) {
            final AppMigration appMigration = new AppMigration();

            RealmService.getInstance().update(new RealmService.OnTransaction() {
                @Override
                public void onTransactionBody(Realm realm) {
                    appMigration.migrate(oldVersion, newVersion, realm);
                }
            });
        }
    }

    private void updateStoresForSignOut() {
        SubwayLog.i("Updating stores...");

        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {

                // All store and configuration changes below happen inside one transaction, so they
                // are saved together.
                List<Store> stores = StoreManager.INSTANCE.findAll();

                for (Store store : stores) {
                    // clear last update date from all stores
                    store.setConfigDate(null);
                    // The account and store-settings dates are cleared only when the matching
                    // flags were passed to setShouldSignOut.
                    if (shouldResetAccountSettings) {
                        store.getAccount().setLastModifiedDate(null);
                    }
                    if (shouldResetStoreSettings) {
                        store.getStoreSettings().setLastModifiedDate(null);
                    }
                }

                SubwayLog.i("Updating Configurations...");
                List<ConfigurationEntity> configs = ConfigurationEntityManager.allConfigs();

                for (ConfigurationEntity config : configs) {
                    config.setUpdateToken(null);
                }
            }
        });

        // sign out system
        SubwayLog.i("Signing out...");

        AuthorizationService authorizationService = new AuthorizationService();
        // Sign-out happens after the transaction above has run, so the stores are reset before
        // signOut is called.
        authorizationService.signOut(this);
    }
}
