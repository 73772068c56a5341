// Stands in for the maker's statistics SDK: records events into the app's statistics cache (CacheEventDao).
package com.surmobi.statistic;

import android.content.Context;

import app.ads.nativead.CacheEventDao;

import com.surmobi.statistic.logic.model.CacheEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsManager {
    public static final int EVENT_TYPE_COMMON = 1;

    private static StatisticsManager instance;
    private final String packageName;
    private String channel = "";

    private StatisticsManager(Context context) {
        packageName = context.getPackageName();
    }

    public static void init(Context context) {
        instance = new StatisticsManager(context);
    }

    public static StatisticsManager getInstance() {
        return instance;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Needs StatisticDbHelper initialised; before that the event is lost.
     */
    public void recordEvent(int eventType, String name, String value) {
        JSONObject content = new JSONObject();
        try {
            content.put("name", name);
            content.put("value", value);
            content.put("package", packageName);
            content.put("channel", channel);
            content.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new CacheEventDao().insert(new CacheEvent(eventType, content.toString()));
    }
}
