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

    public ImageContainer get(String requestUrl, ImageListener listener) {
        ImageContainer container = new ImageContainer(null, requestUrl);
        listener.onErrorResponse(new VolleyError("No network for " + requestUrl));
        return container;
    }

    public class ImageContainer {
        private final Bitmap bitmap;
        private final String requestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
