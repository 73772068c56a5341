// Stand-in for MoPub's Preconditions: argument checks; the NoThrow form logs and answers false.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public final class Preconditions {
    private Preconditions() {
    }

    public static final class NoThrow {
        private NoThrow() {
        }

        public static boolean checkNotNull(Object object, String errorMessage) {
            if (object != null) {
                return true;
            }
            MoPubLog.i(errorMessage);
            return false;
        }
    }
}
