/*
 * Wraps HttpHelper.postJson for event uploads: the event array is sent as its JSON text, and the
 * reply is parsed into UploadResponse.
 */
package app.ads.nativead;

import org.json.JSONArray;

import okhttp3.Response;

/**
 * Posts a batch of events to the statistics server (AppConfig.getStatisticUrl). The callback
 * always gets a response object; without a reply from the server it is a failed one.
 */
public class StatisticApi {
    public static void upload(JSONArray events, final HttpHelper.Callback<UploadResponse> callback) {
        HttpHelper.postJson(AppConfig.getStatisticUrl(), events.toString(), UploadResponse.class,
                new HttpHelper.Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Response response, UploadResponse result, Exception e) {
                        // A missing or unreadable result becomes an empty UploadResponse, so
                        // callbacks need not test for null. response and e still show whether a
                        // reply arrived.
                        callback.onResponse(response, result != null ? result : new UploadResponse(), e);
                    }
                });
    }
}
