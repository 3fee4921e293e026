// Plain stand-in for Google Mobile Ads' AdListener: the callbacks the app overrides; none is ever fired.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
