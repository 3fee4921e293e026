/*
 * Wraps one interstitial ad that starts loading when the object is built and loads again each time
 * it is closed, so a later show call can display a fresh ad. It also builds one AdRequest that
 * loadBannerAd reuses for every banner view it is given.
 */
package com.dorralix.workout.util;

import android.content.Context;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FullscreenAd {

    private InterstitialAd interstitial;
    private AdRequest adRequest;

    public FullscreenAd(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(App.getStringById(R.string.fullscreen_ad_unit));
        interstitial.loadAd(new AdRequest.Builder().build());
        // Closing the ad starts the next load. Without this, show would find nothing loaded after
        // the first display.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {

            }
        });
        // Built once and passed to every banner load.
        this.adRequest = new AdRequest.Builder().build();
    }

    public void show() {
        // The ad is shown only when isLoaded() passes. Otherwise the call does nothing.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void loadBannerAd(AdView adView) {
        if (adRequest != null) {
            adView.loadAd(adRequest);
        }
    }

}
