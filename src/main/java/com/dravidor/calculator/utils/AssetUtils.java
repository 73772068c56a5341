/*
 * Passes straight to AssetFileUtils.readAssetAsString, so the text is read as UTF-8 and a read
 * error gives null.
 */
package com.dravidor.calculator.utils;

import android.content.Context;

/**
 * Reads a text asset; null when it cannot be read.
 */
public final class AssetUtils {

    private AssetUtils() {
    }

    public static String readAsset(Context context, String fileName) {
        return AssetFileUtils.readAssetAsString(context, fileName);
    }
}
