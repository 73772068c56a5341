/*
 * Sets up each app process: attachBaseContext starts the daemon helper and installs multidex, then
 * onCreate, in the main process only, initialises the statistics, config, service, tracking, ad,
 * float and module SDKs, the calculator utilities and the app holder, and finally the skin engine.
 */
package com.dravidor;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.ads.nativead.AppCompatSkinInflater;
import app.ads.nativead.AppConfig;
import app.ads.nativead.AppHolder;
import app.ads.nativead.AppModules;
import app.ads.nativead.AppServices;
import app.ads.nativead.AppTracker;
import app.ads.nativead.CardViewSkinInflater;
import app.ads.nativead.ConstraintSkinInflater;
import app.ads.nativead.CustomSkinLoader;
import app.ads.nativead.MaterialSkinInflater;

import com.dravidor.calculator.damon.DaemonHelper;
import com.dravidor.calculator.utils.CalculatorUtils;
import com.dravidor.commerce.AdsApi;
import com.dravidor.utils.Log2;
import com.surmobi.daemonsdk.cdaemon.DaemonClient;
import com.surmobi.floatsdk.FloatSdk;

import skin.support.SkinCompatManager;

public class CalApplication extends MultiDexApplication {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        //只在主进程中初始化
        if (getPackageName().equals(DaemonClient.getInstance().getProcessName())) {
            // Every process of the app runs onCreate, but only the one whose name equals the
            // package name sets appContext, so getAppContext returns null in the other processes.
            appContext = this;
            com.surmobi.statistic.StatisticsManager.init(this);
            Log2.setDebug(false);
            AppConfig.init(this);
            com.surmobi.statistic.StatisticsManager.getInstance().setChannel("");

            AppServices.start(this);
            AppTracker.init(this);

            AdsApi.init(this);
            FloatSdk.init(this);
            com.surmobi.libad.core.AdSdk.init(this);

            AppModules.init(this);

            CalculatorUtils.init(this);
            // init comes before getInstance on the next line, the same order kept for
            // StatisticsManager above.
            AppHolder.init(this);
            AppHolder.getInstance().setBaseUrl("http://203.0.113.10:8083/");
            initSkin();
        }
    }

    /**
     * Adds inflaters so the skin library can restyle AppCompat, Material, ConstraintLayout and
     * CardView views, leaves the status bar and window background unskinned, and adds
     * CustomSkinLoader as a strategy before loading the skin.
     */
    private void initSkin() {
        SkinCompatManager.withoutActivity(this)
                .addInflater(new AppCompatSkinInflater())
                .addInflater(new MaterialSkinInflater())
                .addInflater(new ConstraintSkinInflater())
                .addInflater(new CardViewSkinInflater())
                .setSkinStatusBarColorEnable(false)
                .setSkinWindowBackgroundEnable(false)
                .addStrategy(new CustomSkinLoader())
                .loadSkin();
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // No process check is made here, so unlike the setup in onCreate this runs in every
        // process of the app.
        DaemonHelper.init(this);

        MultiDex.install(this);
    }
}
