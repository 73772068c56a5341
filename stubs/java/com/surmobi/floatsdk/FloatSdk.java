// Stands in for the maker's float-window SDK (plain): no window is shown.
package com.surmobi.floatsdk;

import android.content.Context;

public class FloatSdk {
    public static void init(Context context) {
    }
}
