package com.bridabex.subtemp.permissions;

/** What became of a snack bar: its OK action was tapped, or it went away without it. */
public interface SnackBarCallback {
    void onSnackBarDismissed();

    void onSnackBarOK();
}
