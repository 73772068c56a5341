// Stand-in for MoPub's copy of Volley: ImageLoader. Nothing is fetched from a network: every
// request is answered on the calling thread with an error.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.VolleyError;

public class ImageLoader {

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    public interface ImageContainer {
        Bitmap getBitmap();
    }

    public void get(String requestUrl, ImageListener listener) {
        // Fails at once; real Volley answers onResponse, then fetches the image.
        listener.onErrorResponse(new VolleyError("No network for " + requestUrl));
    }
}
