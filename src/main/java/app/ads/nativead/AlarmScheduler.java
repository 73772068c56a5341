package app.ads.nativead;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmScheduler {
    /**
     * By default the first alarm fires one interval from now.
     */
    public static void scheduleRepeating(Context context, int requestCode, long interval, String action) {
        scheduleRepeating(context, requestCode, interval, action, false);
    }

    /**
     * With startNow true the alarm fires at once and then every interval, and RTC_WAKEUP wakes the
     * device. FLAG_UPDATE_CURRENT with the same request code and action replaces an earlier alarm
     * rather than adding one.
     */
    public static void scheduleRepeating(Context context, int requestCode, long interval, String action, boolean startNow) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(action),
                PendingIntent.FLAG_UPDATE_CURRENT);
        long triggerAtMillis = System.currentTimeMillis();
        triggerAtMillis = startNow ? triggerAtMillis : triggerAtMillis + interval;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, interval, pendingIntent);
    }
}
