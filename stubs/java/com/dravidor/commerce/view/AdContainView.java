// Stand-in for the maker's ad framework (com.dravidor.commerce): the frame in a native ad layout that
// holds an image asset view.
package com.dravidor.commerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdContainView extends FrameLayout {
    public AdContainView(Context context) {
        super(context);
    }

    public AdContainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
