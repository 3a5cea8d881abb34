package com.bridabex.subtemp.signinviews;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.main.BaseFragmentActivity;
import com.bridabex.subtemp.main.MainActivity;
import com.bridabex.subtemp.permissions.PermissionUtils;
import com.bridabex.subtemp.permissions.SnackBarCallback;
import com.bridabex.subtemp.utilities.UIAlertView;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;
import com.bridabex.subtemp.utilities.UserDefaultsHelperKt;
import com.bridabex.subtemp.utilities.Utilities;
import com.bridabex.subtemp.utilities.ZYLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LaunchViewActivity extends BaseFragmentActivity implements View.OnTouchListener {

    /**
     * Delay in milliseconds before opening MainActivity when no touch is required.
     */
    private static final int AUTO_EXPIRE_DELAY = 1000; // 1 second.
    /**
     * Totals at or below this many GB, but above TOTAL_REQUIRED_MEMORY, get the milder alert; for
     * example, 1.2 GB shows the average-requirement message.
     */
    private static final double AVERAGE_REQUIRED_MEMORY = 1.5; //in GB
    /**
     * Totals at or below this many GB get the stronger minimum-requirement alert.
     */
    private static final double TOTAL_REQUIRED_MEMORY = 1.0; //in GB
    /**
     * Set in validateRAMThenGoToMainScreen and saved in onPermissionsGranted, so the RAM check is
     * skipped on later launches of the same version.
     */
    private String currentAppVersion;
    private Context context;

    /**
     * Builds the permission list for this SDK level and asks for all of it under request code 10,
     * which onRequestPermissionsResult handles; the contacts step is handed to PermissionUtils as
     * a callback.
     */
    private void defaultBehaviour() {
        List<String> permissionRequired = new ArrayList<>();
        permissionRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionRequired.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionRequired.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequired.add(Manifest.permission.CAMERA);
        permissionRequired.add(Manifest.permission.READ_PHONE_STATE);
        // Android 12 and up use the Bluetooth scan, connect and biometric permissions; 6.0 up to
        // 11 use the fingerprint permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequired.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionRequired.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissionRequired.add(Manifest.permission.USE_BIOMETRIC);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionRequired.add(Manifest.permission.USE_FINGERPRINT);
        }

        PermissionUtils.requestPermissions(this, permissionRequired.toArray(new String[0]),
                10, findViewById(R.id.parentView),
                () -> requestContactsPermissionWithExplanation(LaunchViewActivity.this));
    }

    @SuppressWarnings("resource")
    private double getTotalMemoryAPI15AndBelow() {
        BufferedReader reader = null;
        try {
            // The first line of /proc/meminfo is expected to look like "MemTotal: 2097152 kB".
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String load = reader.readLine();
            String[] firstLine = load.split("\\s+");
            // The second token is the size in kB; dividing by 1048576 (1024 squared) gives GB, so
            // 2097152 kB becomes 2.0. Any read or parse failure returns -1.
            return Double.valueOf(firstLine[1]) / 1048576;
        } catch (Exception e) {
            return -1;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private double getTotalMemoryAPI16AndAbove() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        // totalMem is in bytes and 1.073741824E9 is 2 to the 30th, so 2147483648 bytes becomes
        // 2.0.
        double GB = mi.totalMem / 1.073741824E9;
        return GB;
    }

    private void goToMainActivity(int delay) {
        ZYLog.log("Going to Main Activity in" + delay);
        // A Handler made without a Looper posts to the current thread's looper, which is the main
        // thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LaunchViewActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash screen from the back stack, so pressing Back in
                // MainActivity does not return to it.
                finish();
            }
        }, delay);
    }

    /**
     * End of the permission chain, reached from the contacts step whether or not contacts access
     * was granted.
     */
    private void onPermissionsGranted() {
        boolean waitForLaunch = UserDefaultsHelper.getInstance(this).hasWaitForLaunch();
        if (waitForLaunch) {
            // Wait for a touch before moving on.
            RelativeLayout parentView = (RelativeLayout) findViewById(R.id.parentView);
            parentView.setOnTouchListener(this);
        } else {
            goToMainActivity(AUTO_EXPIRE_DELAY);
        }
        // Saving the version here means a launch that exits early or is denied permissions will
        // run the RAM check again next time.
        UserDefaultsHelper.getInstance(context).setAppVersion(context, currentAppVersion);
    }

    /**
     * The contacts permission is asked for only when it is not yet granted and the stored setting
     * to send emails through the device client is on; otherwise the chain moves straight on.
     */
    private void requestContactsPermissionWithExplanation(Activity mActivity) {
        if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS) &&
                UserDefaultsHelperKt.getSendEmailsUsingDeviceClient(UserDefaultsHelperKt.UserDefaults())) {
            UIAlertView.showAlertWithTitle(mActivity, "", mActivity.getString(R.string.app_name) +
                    mActivity.getString(R.string.contact_permission_request), message -> {
                // The request uses code 3, so the result comes back through the case 3 branch of
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        3);
                return false;
            });

        } else {
            onPermissionsGranted();
        }
    }

    /**
     * Exit closes the activity; Continue goes on to the normal permission flow as if the check had
     * passed.
     */
    private void showMinimumRequirementAlert(String message) {
        UIAlertView.showAlertWithTitle(this, getString(R.string.minimum_requirement), message,
                getString(R.string.exit), getString(R.string.Continue),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        finish();
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        defaultBehaviour();
                        return false;
                    }
                });
    }

    private void validateRAMThenGoToMainScreen() {
        // The troubleshoot flag is read and then cleared at once, so it affects one launch only.
        boolean troubleShoot = UserDefaultsHelper.getInstance(context).troubleshootAtLaunch();
        UserDefaultsHelper.getInstance(context).setTroubleshootAtLaunch(context, false);
        // In debug mode a pending troubleshoot request closes the splash screen without opening
        // MainActivity.
        if ((troubleShoot) && (SubWayApplication.isDebugMode)) {
            finish();
        } else {
            String lastVersion = UserDefaultsHelper.getInstance(context).getAppVersion();
            currentAppVersion = Utilities.getUtilities().getVersionName(context);
            // Memory is only checked after a fresh install or an update.
            if ((TextUtils.isEmpty(lastVersion) || (!lastVersion.equalsIgnoreCase(currentAppVersion)))) {
                // Each alert branch returns, so defaultBehaviour runs later only if the user picks
                // Continue.
                double totalMemory = getTotalMemoryAPI16AndAbove();

                if (totalMemory <= TOTAL_REQUIRED_MEMORY) {
                    showMinimumRequirementAlert(String.format(getString(R.string.minimum_requirement_message_s), getString(R.string.app_name)));
                    return;
                } else if (totalMemory <= AVERAGE_REQUIRED_MEMORY) {
                    showMinimumRequirementAlert(getString(R.string.average_requirement_message_s));
                    return;
                }
            }

            defaultBehaviour();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_view);
        // Set before validation because the helpers below read context.
        this.context = this;
        // Validation starts before the label is filled; its alerts and permission requests are
        // asynchronous, so the label is still set in this call.
        validateRAMThenGoToMainScreen();

        TextView versionInfoLabel = (TextView) this.findViewById(R.id.versionInfoLabel);

        String versionName = Utilities.getUtilities().getVersionName(this);
        String libPrefix = "";
        String versionCode = Utilities.getUtilities().getVersionCode(this);
        // With libPrefix empty, version "3.2" and code "45" give "v3.2 (Build 45)".
        String versionFormat = String.format("v%s (%sBuild %s)", versionName, libPrefix, versionCode);
        String patentFormat = getString(R.string.copyright_message_s_, Utilities.getUtilities().getPatentNumber(this));

        versionInfoLabel.setText(String.format("%s\n%s", versionFormat, getString(R.string.copyright) + " " + Utilities.getUtilities().getCompany(this) + "\n" + patentFormat));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10: {
                Log.i("PermissionUtils", "Received response for permissions request.");

                boolean storagePermissionGranted = true;
                // Storage is checked only up to Android 12L (API 32); on later versions it counts
                // as granted whatever the result.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    storagePermissionGranted = PermissionUtils.isPermissionGranted(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                boolean cameraPermissionGranted = PermissionUtils.isPermissionGranted(this,
                        Manifest.permission.CAMERA);

                boolean locationPermissionGranted = PermissionUtils.isPermissionGranted(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        PermissionUtils.isPermissionGranted(this,
                                Manifest.permission.ACCESS_FINE_LOCATION);

                boolean phoneStatePermissionGranted = PermissionUtils.isPermissionGranted(this,
                        Manifest.permission.READ_PHONE_STATE);
                boolean isBLEScanGranted = true;
                boolean isBleConnectGranted = true;

                // On versions before Android 12 both Bluetooth flags stay true, so they never
                // block the check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isBLEScanGranted = PermissionUtils.isPermissionGranted(this,
                            Manifest.permission.BLUETOOTH_SCAN);
                    Log.i("PermissionUtils", "Bluetooth scan permission was " + (isBLEScanGranted ?
                            "granted" : "NOT granted."));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isBleConnectGranted = PermissionUtils.isPermissionGranted(this,
                            Manifest.permission.BLUETOOTH_CONNECT);
                    Log.i("PermissionUtils", "Bluetooth connect permission was " + (isBleConnectGranted ?
                            "granted" : "NOT granted."));
                }


                Log.i("PermissionUtils", "Storage permission was " + (storagePermissionGranted ? "granted" :
                        "NOT granted."));
                Log.i("PermissionUtils", "Camera permission was " + (cameraPermissionGranted ? "granted" :
                        "NOT granted."));
                Log.i("PermissionUtils", "Location permission was " + (locationPermissionGranted ?
                        "granted" : "NOT granted."));
                Log.i("PermissionUtils", "Phone state permission was " + (phoneStatePermissionGranted ?
                        "granted" : "NOT granted."));

                // The biometric and fingerprint permissions requested earlier do not count here;
                // only the six flags decide whether the chain goes on.
                if (storagePermissionGranted && cameraPermissionGranted && locationPermissionGranted &&
                        phoneStatePermissionGranted && isBLEScanGranted && isBleConnectGranted) {
                    requestContactsPermissionWithExplanation(this);
                } else {
                    // If any required permission is missing, the snackbar's dismissal closes the
                    // activity; its OK action does nothing.
                    PermissionUtils.showSnackBar(
                            findViewById(R.id.parentView),
                            getString(R.string.permissions_denied),
                            null, 0,
                            new SnackBarCallback() {
                                @Override
                                public void onSnackBarDismissed() {
                                    finish();
                                }

                                @Override
                                public void onSnackBarOK() {
                                    //Do Nothing
                                }
                            }
                    );
                }
                break;
            }
            // A denied contacts permission is only logged, and the flow goes on.
            case 3: {
                Log.i("PermissionUtils", "Received response for Contacts permission request.");
                boolean contactsPermissionGranted = PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_CONTACTS);
                Log.i("PermissionUtils", "Contacts permission was " + (contactsPermissionGranted ? "granted" :
                        "NOT granted."));

                onPermissionsGranted();
                break;
            }

            default: {
                // Any other request code goes to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Only ACTION_DOWN starts navigation, with no extra delay.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            goToMainActivity(0);
        }
        // Returning true consumes every touch event on the parent view, including those that are
        // not ACTION_DOWN.
        return true;
    }
}
