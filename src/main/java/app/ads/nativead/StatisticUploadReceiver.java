/*
 * Reacts to the statistics alarm broadcast by asking an EventUploader to send the events it has
 * stored.
 */
package app.ads.nativead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.surmobi.statistic.StatisticsManager;

import java.util.Collections;

/**
 * Uploads the cached events each time the statistics alarm goes off. The alarm already spaces
 * uploads 4 hours apart, so the uploader has no delay window of its own.
 */
public class StatisticUploadReceiver extends BroadcastReceiver {
    public static final String ACTION = "alarm_task_submit_common_statistics";

    /**
     * Built once per receiver object and limited to the single event type
     * StatisticsManager.EVENT_TYPE_COMMON.
     */
    private final EventUploader uploader =
            new EventUploader(Collections.singletonList(StatisticsManager.EVENT_TYPE_COMMON), 0);

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's intent is not inspected, so every delivery triggers an upload.
        uploader.upload();
    }
}
