/*
 * Dagger factory that builds a new presenter around a session taken from the provider on each
 * get() call.
 */
package com.dorralix.workout.screens.in_workout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InWorkoutPresenterFactory implements Factory<InWorkoutPresenter> {
    private final Provider<WorkoutSession> sessionProvider;

    public InWorkoutPresenterFactory(Provider<WorkoutSession> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static Factory<InWorkoutPresenter> create(Provider<WorkoutSession> sessionProvider) {
        return new InWorkoutPresenterFactory(sessionProvider);
    }

    @Override
    public InWorkoutPresenter get() {
        return new InWorkoutPresenter(sessionProvider.get());
    }
}
