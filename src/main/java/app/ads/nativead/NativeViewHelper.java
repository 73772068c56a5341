/*
 * Null-tolerant helpers that fill the text and image views of native ads.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravidor.utils.Log2;
import com.mopub.common.logging.MoPubLog;
import com.mopub.nativeads.NativeImageHelper;

public class NativeViewHelper {
    public static void setTextSafely(@Nullable final TextView view, @Nullable final String contents) {
        if (view == null) {
            Log2.debug("Attempted to add text (" + contents + ") to null TextView.");
            return;
        }

        // The text is cleared first so that null contents leave the view empty instead of showing
        // earlier text.
        view.setText(null);
        if (contents == null) {
            MoPubLog.i("Attempted to set TextView contents to null.");
        } else {
            view.setText(contents);
        }
    }

    public static void setImageSafely(ImageView view, BaseNativeAd.NativeImage imageInfo) {
        if (view == null || imageInfo == null) {
            return;
        }
        // A missing URL hides the view with INVISIBLE, which keeps its layout space, and drops any
        // click listener. A null view or info leaves the view unchanged.
        if (imageInfo.getUrl() == null) {
            view.setImageDrawable(null);
            view.setOnClickListener(null);
            view.setVisibility(View.INVISIBLE);
        } else {
            if (view.getContext() == null) {
                return;
            }
            // Loading is delegated to MoPub's NativeImageHelper, and the view is made visible
            // right after the call.
            NativeImageHelper.loadImageView(imageInfo.getUrl(), view);
            view.setVisibility(View.VISIBLE);
        }
    }
}
