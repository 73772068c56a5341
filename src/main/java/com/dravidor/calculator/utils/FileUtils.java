/*
 * Picks the external cache folder, or the internal one when the external folder is unavailable,
 * and creates named subfolders.
 */
package com.dravidor.calculator.utils;

import android.content.Context;

import java.io.File;

/**
 * Cache directories of the app.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getDirectory(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            // A failed mkdirs is not reported, so the returned folder may not exist.
            dir.mkdirs();
        }
        return dir;
    }
}
