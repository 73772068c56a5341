// Stand-in for Google Mobile Ads' formats.MediaView: the view that shows a native ad's main media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stays empty; the real one shows ad media.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
