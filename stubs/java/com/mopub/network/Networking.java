// Stand-in for MoPub's Networking: hands out the shared image loader.
package com.mopub.network;

import android.content.Context;

import com.mopub.volley.toolbox.ImageLoader;

public final class Networking {
    private static ImageLoader imageLoader;

    private Networking() {
    }

    public static synchronized ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }
}
