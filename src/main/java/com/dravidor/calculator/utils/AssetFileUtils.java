/*
 * Reads assets into memory as text or copies them to files, both through one buffered copy loop.
 * Failures are printed and reported as null or false, never thrown.
 */
package com.dravidor.calculator.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetFileUtils {

    private AssetFileUtils() {
    }

    /**
     * The asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetAsString(Context context, String assetPath) {
        // try-with-resources closes the asset stream whether the read succeeds or fails.
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the asset to the file, creating its folder; false when it fails.
     */
    public static boolean copyAssetToFile(Context context, String assetPath, String filePath) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        // A missing folder is created first; if that fails, nothing is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is deleted, so a failed copy leaves no truncated file behind.
            file.delete();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads up to 8192 bytes at a time and writes only the count read; -1 marks the end of the
        // stream.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
