// Stands in for the maker's statistics SDK: reports activity events through StatisticsManager.
package com.surmobi.statistic;

import android.app.Activity;

public class StatisticAgent {
    public static void onMainActivityCreated(Activity activity, boolean isMain) {
        StatisticsManager.getInstance().recordEvent(StatisticsManager.EVENT_TYPE_COMMON,
                isMain ? "main_activity_create" : "activity_create", activity.getClass().getName());
    }
}
