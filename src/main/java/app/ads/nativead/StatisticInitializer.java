/*
 * Sets up statistics for the application. On construction it works out which activity is the main
 * one, registers lifecycle callbacks that report that activity's creation to StatisticAgent, and
 * schedules a repeating broadcast for statistic uploads. The main activity is the first manifest
 * activity whose meta-data sets entrance to true, or else the launcher activity. The name is kept
 * in a static field that the callbacks read, and resolution runs before the callbacks are
 * registered.
 */
package app.ads.nativead;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravidor.utils.LogUtils;

public class StatisticInitializer {
    private static String mainActivityName = null;
    private static Boolean resolved = false;

    public StatisticInitializer(Application application) {
        resolveMainActivity(application);
        registerLifecycleCallbacks(application);
        scheduleStatisticTask(application);
    }

    /**
     * Fires every 4 × 60 × 60 × 1000 = 14,400,000 ms, that is every four hours, the first time one
     * interval after construction.
     */
    private static void scheduleStatisticTask(Context context) {
        AlarmScheduler.scheduleRepeating(context, 10009,
                4 * 60 * 60 * 1000L, StatisticUploadReceiver.ACTION);
    }

    private void resolveMainActivity(Context application) {
        try {
            String entranceName = findEntranceActivity(application);
            // An empty result falls back to the component of the launch intent. Any exception,
            // such as the package having no launch intent, leaves mainActivityName null.
            if (TextUtils.isEmpty(entranceName)) {
                ComponentName componentName = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()).getComponent();
                mainActivityName = componentName.getClassName();
            } else {
                mainActivityName = entranceName;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("Statistic2", "jd getMainActivity: " + mainActivityName);
    }

    private String findEntranceActivity(Context context) {
        synchronized (resolved) {
            // The scan runs only while resolved is false. After a scan with no match it sets
            // resolved, so later calls return the empty string at once. A match returns before
            // resolved is set, so the next call scans again.
            if (!resolved) {
                Context app = context.getApplicationContext();
                PackageManager packageManager = app.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
                    ActivityInfo[] activityInfos = packageInfo.activities;
                    if (activityInfos != null && activityInfos.length > 0) {
                        for (int i = 0; i < activityInfos.length; i++) {
                            ActivityInfo activityInfo = activityInfos[i];
                            Bundle metaData = activityInfo.metaData;
                            if (metaData != null) {
                                // getBoolean gives false when the key is missing, so only
                                // activities that set entrance to true qualify.
                                if (metaData.getBoolean("entrance")) {
                                    return activityInfo.name;
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                resolved = true;
            }
            return "";
        }
    }

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // With no resolved name the comparison is always false and nothing is reported.
                if (activity.getClass().getName().equals(mainActivityName)) {
                    LogUtils.i("Statistic2", "jd on main activity create: " + mainActivityName);
                    com.surmobi.statistic.StatisticAgent.onMainActivityCreated(activity, true);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
