package com.dorralix.workout.util;

import android.content.Context;

import inject.b_2;

import e.a.a_2;

/**
 * Each get() builds a new FullscreenAd with the context the provider returns at that moment.
 */
public final class FullscreenAdFactory implements b_2<FullscreenAd> {

    private final a_2<Context> contextProvider;

    public FullscreenAdFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static b_2<FullscreenAd> create(a_2<Context> contextProvider) {
        return new FullscreenAdFactory(contextProvider);
    }

    @Override
    public FullscreenAd get() {
        return new FullscreenAd(contextProvider.get());
    }
}
