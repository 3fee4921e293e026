/*
 * A Dagger factory that creates a new TimerController on demand, reading the context from its
 * provider on each call.
 */
package com.dorralix.workout.time;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TimerController with the context the provider returns at that moment.
 */
public final class TimerControllerFactory implements Factory<TimerController> {
    private final Provider<Context> contextProvider;

    public TimerControllerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * A static entry point for wiring code. It wraps the provider in the same way as calling the
     * constructor.
     */
    public static Factory<TimerController> create(Provider<Context> contextProvider) {
        return new TimerControllerFactory(contextProvider);
    }

    @Override
    public TimerController get() {
        return new TimerController(contextProvider.get());
    }
}
