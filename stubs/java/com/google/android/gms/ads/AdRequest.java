// Stand-in for Google Mobile Ads' AdRequest and its Builder: what an ad load asks for.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> testDevices;
    private final String contentUrl;

    private AdRequest(Builder builder) {
        testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
        contentUrl = builder.contentUrl;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();
        private String contentUrl;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            if (contentUrl == null) {
                throw new NullPointerException("Content URL must be non-null.");
            }
            this.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
