/*
 * Checks and asks for Android runtime permissions, and draws a small snack bar out of plain views.
 * requestPermissions collects the permissions not yet granted, then runs the callback, asks at
 * once, or first shows a bar through showSnackBar whose OK action makes the request. A bar is
 * added to the window's content view and taken away either by a tap on OK or by its timer. Each of
 * the two paths checks whether the bar still has a parent, so whichever runs second does nothing.
 */
package com.bridabex.subtemp.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bridabex.subtemp.R;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission requests and the snack bar that tells about them. */
public class PermissionUtils {
    /**
     * Duration codes for showSnackBar: a positive value is read as milliseconds, LENGTH_LONG
     * becomes 2750 ms, LENGTH_SHORT 1500 ms, and LENGTH_INDEFINITE starts no timer.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a permission request's results grant the permission. */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        // Stops at the shorter of the two arrays, so arrays of different lengths cannot index out
        // of range. The first matching entry decides, and a permission that is not in the results
        // counts as not granted.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) return grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Runs onAllGranted when every permission is already granted. Otherwise asks for the missing
     * ones (answered in the activity's onRequestPermissionsResult with requestCode), after a snack
     * bar on view explains why when the system says an explanation is due.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, @Nullable View view,
                                          Runnable onAllGranted) {
        List<String> missing = new ArrayList<>();
        // Set when the system asks for a rationale for any one missing permission; permissions
        // already granted do not count.
        boolean explain = false;
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Also taken for an empty permissions array, which runs onAllGranted at once.
        if (missing.isEmpty()) {
            onAllGranted.run();
            return;
        }
        // Only the missing permissions are requested; with camera already granted, a call for
        // camera and location asks only for location.
        String[] request = missing.toArray(new String[0]);
        // With no view to attach the bar to, the rationale is skipped and the request goes out
        // straight away.
        if (explain && view != null) {
            // The bar stays until OK is tapped, so the request is made only after that tap; the
            // empty dismiss callback is never reached because no timer is set.
            showSnackBar(view, activity.getString(R.string.permissions_rationale), null, LENGTH_INDEFINITE, new SnackBarCallback() {
                @Override
                public void onSnackBarDismissed() {
                }

                @Override
                public void onSnackBarOK() {
                    ActivityCompat.requestPermissions(activity, request, requestCode);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, request, requestCode);
        }
    }

    /**
     * Shows the message at the bottom of view's window with an OK action (titled actionTitle, or
     * OK). Tapping it calls onSnackBarOK; otherwise, after the duration (LENGTH_LONG, LENGTH_SHORT,
     * a time in milliseconds, or LENGTH_INDEFINITE for never), onSnackBarDismissed.
     */
    @Nullable
    public static View showSnackBar(@Nullable View view, String message, @Nullable String actionTitle, int duration,
                                    @Nullable SnackBarCallback callback) {
        if (view == null) return null;
        View content = view.getRootView().findViewById(android.R.id.content);
        // Falls back to the root view itself when it has no content view; the FrameLayout params
        // below with BOTTOM gravity pin the bar to the bottom of a FrameLayout parent.
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) view.getRootView();
        Context context = view.getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        // 12 dp in pixels; at density 2.0 this is 24 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // Zero width with weight 1 gives the message all the width the button leaves over.
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(context);
        ok.setText(actionTitle != null ? actionTitle : context.getString(android.R.string.ok));
        ok.setTextColor(Color.YELLOW);
        ok.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(ok);
        ok.setOnClickListener(v -> {
            // A tap after the timer has already removed the bar does nothing, so at most one
            // callback is made per bar.
            if (bar.getParent() == null) return;
            parent.removeView(bar);
            if (callback != null) callback.onSnackBarOK();
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(bar, params);
        if (duration != LENGTH_INDEFINITE) {
            // For example, 4000 waits 4000 ms and LENGTH_LONG (0) waits 2750 ms.
            long millis = duration == LENGTH_LONG ? 2750 : duration == LENGTH_SHORT ? 1500 : duration;
            bar.postDelayed(() -> {
                if (bar.getParent() == null) return;
                parent.removeView(bar);
                if (callback != null) callback.onSnackBarDismissed();
            }, millis);
        }
        // The caller may remove the returned bar itself; after that, both guards see no parent and
        // neither callback runs.
        return bar;
    }
}
