// Stands in for the maker's commerce ad API (plain): ads here never fill.
package com.dravidor.commerce;

import android.content.Context;

public class AdsApi {
    public static void init(Context context) {
    }
}
