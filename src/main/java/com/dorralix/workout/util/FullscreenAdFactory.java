/*
 * Dagger factory that creates a new FullscreenAd on every get, so each call starts its own
 * interstitial load with the context its provider returns then.
 */
package com.dorralix.workout.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullscreenAdFactory implements Factory<FullscreenAd> {

    private final Provider<Context> contextProvider;

    public FullscreenAdFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<FullscreenAd> create(Provider<Context> contextProvider) {
        return new FullscreenAdFactory(contextProvider);
    }

    @Override
    public FullscreenAd get() {
        return new FullscreenAd(contextProvider.get());
    }
}
