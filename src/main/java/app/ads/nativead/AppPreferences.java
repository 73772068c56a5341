/*
 * Wraps three persisted values: the last open-log generation time, an open count and an A/B test
 * string. Each is bound once in the constructor to a ReactivePreference from PreferencesManager,
 * and the getters and setters read and write through those objects.
 */
package app.ads.nativead;

import android.content.Context;

import com.dravidor.app_base.logic.PreferencesManager;

/**
 * App配置文件管理
 */
public class AppPreferences {

    private final PreferencesManager preferences;

    private final ReactivePreference<Long> lastGenerateOpenLogTime;
    private final ReactivePreference<Integer> openAppCount;
    private final ReactivePreference<String> abTest;


    public AppPreferences(Context context) {
        this.preferences = new PreferencesManager(context);
        // Defaults apply when a key was never written: 0 for the time and the count, and the empty
        // string for the A/B value.
        this.lastGenerateOpenLogTime = preferences.getLong("lastGenerateOpenLogTime", 0L);
        this.openAppCount = preferences.getInteger("openAppCount ", 0);
        this.abTest = preferences.getString("PK_AB_TEST", "");
    }


    public long getLastGenerateOpenLogTime() {
        return lastGenerateOpenLogTime.get();
    }

    public void setLastGenerateOpenLogTime(long lastGenerateOpenLogTime) {
        this.lastGenerateOpenLogTime.set(lastGenerateOpenLogTime);
    }

    public int getOpenAppCount() {
        return openAppCount.get();
    }

    public void setOpenAppCount(int openAppCount) {
        this.openAppCount.set(openAppCount);
    }

    public void setAbTest(String abTest) {
        this.abTest.set(abTest);
    }

    public String getAbTest() {
        return abTest.get();
    }
}
