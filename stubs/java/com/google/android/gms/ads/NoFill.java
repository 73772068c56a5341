// Stand-in for the ad server of Google Mobile Ads: every request is logged and answered later on the
// main thread with "no fill"; nothing is fetched from a network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class NoFill {
    static final String TAG = "Ads";

    private NoFill() {
    }

    static void answer(String what, String adUnitId, final AdListener listener) {
        Log.i(TAG, what + " " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
