// Stand-in for Facebook Audience Network's NativeAd: a native ad of a placement. Plain: it is never
// filled, so its assets stay empty.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {

    public NativeAd(Context context, String placementId) {
    }

    /**
     * Always null in this stub, while the real NativeAd returns the headline of the ad it has
     * loaded.
     */
    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public Image getAdCoverImage() {
        return null;
    }

    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
