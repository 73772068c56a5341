// Stands in for the maker's ad SDK core (plain): ads here never fill.
package com.surmobi.libad.core;

import android.content.Context;

public class AdSdk {
    public static void init(Context context) {
    }
}
