/*
 * Uploads cached events of the chosen types in batches of 20, newest first. Each batch is deleted
 * once the server accepts it, and the next is sent until none remain. A request made within
 * delayMillis of the last finished run is deferred once, and the uploading flag keeps a second run
 * from starting while one is in progress. A batch gets up to three attempts before the run ends.
 */
package app.ads.nativead;

import com.dravidor.app_base.util.ThreadUtil;
import com.dravidor.utils.LogUtils;
import com.surmobi.statistic.logic.model.CacheEvent;

import java.util.Collection;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;

public class EventUploader {
    CacheEventDao eventDao = new CacheEventDao();
    private final Collection<Integer> eventTypes;
    private final long delayMillis; // 延时时间
    private boolean uploading = false;
    private int retryCount = 0;
    private long lastUploadTime;

    public EventUploader(Collection<Integer> eventTypes, long delayMillis) {
        this.eventTypes = eventTypes;
        this.delayMillis = delayMillis;
        // Starting the window at construction means the first upload with a positive delay is
        // deferred too.
        lastUploadTime = System.currentTimeMillis();
    }


    public void upload() {
        uploadIfDue(false);
    }


    private void uploadIfDue(boolean afterDelay) {
        // Math.abs makes a backwards clock change count as elapsed time.
        long elapsed = Math.abs(System.currentTimeMillis() - lastUploadTime);
        if (delayMillis > 0 && elapsed < delayMillis) {
            if (!afterDelay) {
                LogUtils.i("Statistic2", "uploadData: delay: " + delayMillis / 1000 + "s");
                // The deferred call passes afterDelay true, so it never posts again; if the window
                // still has not passed by then, that request is dropped. It is posted with the
                // full delayMillis, not the time remaining.
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        uploadIfDue(true);
                    }
                }, delayMillis);
            }
            return;
        }
        if (uploading) {
            return;
        }
        uploading = true;
        retryCount = 0;
        uploadNextBatch();
    }

    private void uploadNextBatch() {
        final List<CacheEvent> events = eventDao.query(eventTypes, 20);
        final JSONArray array = CacheEvent.getContents(events);
        if (array == null || array.length() == 0) {
            // 无数据
            finishUpload();
            return;
        }
        LogUtils.i("Statistic2", "tryUpload: " + array);
        final HttpHelper.Callback<UploadResponse> callback = new HttpHelper.Callback<UploadResponse>() {
            @Override
            public void onResponse(Response response, UploadResponse result, Exception e) {
                if (result.isSuccess()) {
                    removeUploaded(events);
                } else {
                    retryUpload();
                }
            }
        };
        StatisticApi.upload(array, callback);
    }

    private void removeUploaded(List<CacheEvent> events) {
        retryCount = 0;
        eventDao.delete(events);
        uploadNextBatch();
    }

    /**
     * Counts consecutive failures for the current batch. The first two resend; the third ends the
     * run and leaves the events in the database for the next run.
     */
    private void retryUpload() {
        retryCount++;
        if (retryCount == 1) {
            uploadNextBatch();
        } else if (retryCount == 2) {
            uploadNextBatch();
        } else {
            finishUpload();
        }
    }

    private void finishUpload() {
        LogUtils.i("Statistic2", "finishUpload: ");
        uploading = false;
        // Restarts the throttle window from the moment the run ended.
        lastUploadTime = System.currentTimeMillis();
    }
}
