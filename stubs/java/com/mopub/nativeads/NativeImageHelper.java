// Stand-in for MoPub's NativeImageHelper: loads an image url into an ImageView through the image loader.
package com.mopub.nativeads;

import android.widget.ImageView;

import com.mopub.network.Networking;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public final class NativeImageHelper {
    private NativeImageHelper() {
    }

    public static void loadImageView(String url, final ImageView imageView) {
        // This stub skips MoPub's null checks on imageView and url, so a null imageView throws
        // here instead of being logged and ignored.
        Networking.getImageLoader(imageView.getContext()).get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    imageView.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                imageView.setImageDrawable(null);
            }
        });
    }
}
