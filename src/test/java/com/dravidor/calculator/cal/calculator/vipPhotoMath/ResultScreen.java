package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import android.webkit.WebView;

import com.dravidor.calculator.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** Waits for the result screen's background calculation and returns the HTML its WebView shows. */
public final class ResultScreen {

    public static String waitForHtml(VipPhotoMathResultActivity screen) throws InterruptedException {
        ShadowWebView web = Shadows.shadowOf((WebView) screen.findViewById(R.id.webviewSmartMathOutput));
        for (int i = 0; i < 500 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return web.getLastLoadDataWithBaseURL().data;
    }
}
