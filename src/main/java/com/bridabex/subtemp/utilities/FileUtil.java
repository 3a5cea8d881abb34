package com.bridabex.subtemp.utilities;

import android.content.Context;

import java.io.File;

/** The app's cache and export files, and the measurement pictures kept on the device. */
public class FileUtil {
    /** Full-resolution measurement pictures carry this mark in their file name. */
    static final String FULL_RES_MARK = "_fullres";

    private final Context context;

    public FileUtil(Context context) {
        this.context = context;
    }

    /** A file of that name in the cache folder, for files made to be shared (e.g. CSV exports). */
    public File getFile(String name) {
        return new File(context.getCacheDir(), name);
    }

    /** Empties the cache folder (the generated reports among others). */
    public void clearCache() {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) for (File file : files) deleteRecursively(file, false);
    }

    /** Deletes the full-resolution measurement pictures, below the app's external files folder. */
    public void deleteFullResMeasurementImages(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root != null) deleteRecursively(root, true);
    }

    private static void deleteRecursively(File file, boolean onlyFullRes) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child, onlyFullRes);
        if (!onlyFullRes || (file.isFile() && file.getName().contains(FULL_RES_MARK))) file.delete();
    }
}
