// Stand-in for MoPub's MoPubLog: the SDK's log.
package com.mopub.common.logging;

import android.util.Log;

public final class MoPubLog {
    private static final String TAG = "MoPub";

    private MoPubLog() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
