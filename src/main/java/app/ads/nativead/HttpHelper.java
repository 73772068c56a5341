/*
 * Sends a JSON string as a POST body through one shared OkHttpClient and Gson, then hands the
 * caller the raw response and the body parsed into the requested class. postJson returns at once.
 * The Callback fires later, exactly once, from either the network-failure path or the reply path.
 */
package app.ads.nativead;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * JSON requests over OkHttp. Callbacks run on OkHttp's worker thread.
 */
public class HttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public interface Callback<T> {
        /**
         * result is null when the request failed or the body could not be read as T; e tells why.
         */
        void onResponse(Response response, T result, Exception e);
    }

    public static <T> void postJson(String url, String json, final Class<T> resultType, final Callback<T> callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No reply arrived, so there is neither a response nor a result, and e is the
                // IOException from OkHttp.
                callback.onResponse(null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP status reaches this path, so an error status with a JSON body is still
                // parsed. An empty body gives a null result with a null error.
                T result = null;
                Exception error = null;
                // try-with-resources closes the body before the callback runs, so callers must use
                // result, not response.body().
                try (ResponseBody body = response.body()) {
                    result = GSON.fromJson(body.string(), resultType);
                } catch (IOException | JsonParseException e) {
                    error = e;
                }
                callback.onResponse(response, result, error);
            }
        });
    }
}
