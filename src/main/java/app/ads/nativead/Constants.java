/*
 * Holds a log tag taken from ApiClient's simple name and two mutable static flags, both false at
 * start.
 */
package app.ads.nativead;

import com.dravidor.calculator.http.retrofit.ApiClient;

public class Constants {
    public static final String TAG = ApiClient.class.getSimpleName();
    public static boolean logEnabled = false;
    public static boolean rateDialogShown = false;
}
