/*
 * Dagger factory that builds a new ChartDataBuilder on every get, taking the WorkoutController
 * from its provider at that call rather than when the factory is created.
 */
package com.dorralix.workout.util;

import com.dorralix.workout.data.WorkoutController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChartDataBuilderFactory implements Factory<ChartDataBuilder> {

    private final Provider<WorkoutController> repositoryProvider;

    public ChartDataBuilderFactory(Provider<WorkoutController> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<ChartDataBuilder> create(Provider<WorkoutController> repositoryProvider) {
        return new ChartDataBuilderFactory(repositoryProvider);
    }

    @Override
    public ChartDataBuilder get() {
        return new ChartDataBuilder(repositoryProvider.get());
    }
}
