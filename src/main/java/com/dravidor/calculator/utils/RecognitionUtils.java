/*
 * Only logs a debug line under the tag RecognitionUtils when a frame is reported as captured.
 */
package com.dravidor.calculator.utils;

import com.dravidor.utils.LogUtils;

public class RecognitionUtils {

    /**
     * Called once a preview frame has been taken and converted, before its text is recognised.
     */
    public static void onFrameCaptured() {
        LogUtils.d("RecognitionUtils", "frame captured for recognition");
    }
}
