/*
 * Loads a native ad image into an ImageView through MoPub's networking image loader and clears the
 * view when no URL is available.
 */
package app.ads.nativead;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.dravidor.utils.Log2;
import com.mopub.common.Preconditions;
import com.mopub.network.Networking;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageLoadHelper {

    public static void loadImage(@Nullable final BaseNativeAd.NativeImage imageInfo,
            @Nullable final ImageView imageView) {
        final String imageUrl = (imageInfo != null) ? imageInfo.getUrl() : null;

        // A null ImageView ends the call; the NoThrow check returns false instead of throwing.
        if (!Preconditions.NoThrow.checkNotNull(imageView, "Cannot load image into null ImageView")) {
            return;
        }

        // A null info or a null URL clears any previous image so that stale content is not shown.
        if (!Preconditions.NoThrow.checkNotNull(imageUrl, "Cannot load image with null url")) {
            imageView.setImageDrawable(null);
            return;
        }

        // The request and all view updates run on the main thread.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Networking.getImageLoader(imageView.getContext()).get(imageUrl, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(final ImageLoader.ImageContainer response, final boolean isImmediate) {
                        // Volley's ImageLoader may call this first with isImmediate true and a
                        // null bitmap when the image is not cached, then again with the bitmap, so
                        // the view can be set twice.
                        if (!isImmediate) {
                            Log2.debug("Image was not loaded immediately into your ad view. " +
                                    "You should call preCacheImages as part of your custom event loading process.");
                        }

                        imageView.setImageBitmap(response.getBitmap());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        Log2.debug("Failed to load image.", error);
                        imageView.setImageDrawable(null);
                    }
                });
            }
        });
    }
}
