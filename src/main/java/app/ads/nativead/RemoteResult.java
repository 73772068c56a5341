/*
 * Reads the referrer and two timestamps from the Bundle the service returned.
 */
package app.ads.nativead;

import android.os.Bundle;

/**
 * What the store's referrer service answered for this app.
 */
public class RemoteResult {
    private final Bundle bundle;

    RemoteResult(Bundle bundle) {
        // A missing reply becomes an empty Bundle, so getReferrer gives null and both timestamps
        // give 0 instead of throwing.
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getReferrer() {
        return bundle.getString("install_referrer");
    }

    public long getClickTimestampSeconds() {
        return bundle.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return bundle.getLong("install_begin_timestamp_seconds");
    }
}
