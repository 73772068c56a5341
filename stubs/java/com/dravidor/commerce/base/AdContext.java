// Stand-in for the maker's ad framework (com.dravidor.commerce): the context an ad loads in, with the
// activity it shows in when there is one.
package com.dravidor.commerce.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class AdContext extends ContextWrapper {
    private final Activity activity;

    public AdContext(Context base, Activity activity) {
        super(base);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
