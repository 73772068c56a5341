/*
 * Turns a two-dimensional colour array into an opaque ARGB_8888 bitmap.
 */
package com.dravidor.calculator.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Builds an opaque bitmap from colours indexed [x][y], as CameraPreview.convertPreviewFrame
     * returns them (their alpha byte is 0). An empty array gives null.
     */
    public static Bitmap createFromPixels(int[][] pixels) {
        if (pixels.length == 0 || pixels[0].length == 0) {
            return null;
        }
        int width = pixels.length;
        // The first column sets the height, so every column must be at least that long.
        int height = pixels[0].length;
        int[] colors = new int[width * height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Bitmap rows are stored one after another, so [x][y] lands at y * width + x: in a
                // bitmap 3 wide, [2][1] lands at 5. The alpha byte is forced to ff.
                colors[y * width + x] = 0xff000000 | pixels[x][y];
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
