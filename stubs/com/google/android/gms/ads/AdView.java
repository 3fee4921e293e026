// Plain stand-in for Google Mobile Ads' banner AdView: an empty frame; nothing loads, no ad shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No network here: the request is not sent and the frame stays empty. */
    public void loadAd(AdRequest request) {
    }
}
