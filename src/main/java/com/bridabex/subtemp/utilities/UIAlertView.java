package com.bridabex.subtemp.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

/**
 * Alerts with a title, a message and one or two buttons. Each button closes the alert, then calls
 * its callback, if any.
 */
public class UIAlertView {

    /** One OK button. */
    @Nullable
    public static AlertDialog showAlertWithTitle(@Nullable Activity activity, @Nullable String title, @Nullable String message,
                                                 @Nullable Handler.Callback onOk) {
        if (activity == null) return null;
        return showAlertWithTitle(activity, title, message, null, activity.getString(android.R.string.ok), null, onOk);
    }

    /** An optional cancel button that only closes the alert, and an OK button. */
    @Nullable
    public static AlertDialog showAlertWithTitle(@Nullable Activity activity, @Nullable String title, @Nullable String message,
                                                 @Nullable String cancelTitle, String okTitle, @Nullable Handler.Callback onOk) {
        return showAlertWithTitle(activity, title, message, cancelTitle, okTitle, null, onOk);
    }

    /** A cancel button (left out when its title is null) and an OK button, each with a callback. */
    @Nullable
    public static AlertDialog showAlertWithTitle(@Nullable Activity activity, @Nullable String title, @Nullable String message,
                                                 @Nullable String cancelTitle, String okTitle,
                                                 @Nullable Handler.Callback onCancel, @Nullable Handler.Callback onOk) {
        if (activity == null || activity.isFinishing()) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okTitle, (dialog, which) -> call(onOk));
        if (cancelTitle != null) builder.setNegativeButton(cancelTitle, (dialog, which) -> call(onCancel));
        return builder.show();
    }

    private static void call(@Nullable Handler.Callback callback) {
        if (callback != null) callback.handleMessage(Message.obtain());
    }
}
