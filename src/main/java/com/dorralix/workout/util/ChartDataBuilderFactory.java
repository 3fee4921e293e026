package com.dorralix.workout.util;

import com.dorralix.workout.data.WorkoutController;

import inject.b_2;

import e.a.a_2;

/**
 * Each get() builds a new ChartDataBuilder with the controller the provider returns at that time.
 */
public final class ChartDataBuilderFactory implements b_2<ChartDataBuilder> {

    private final a_2<WorkoutController> repositoryProvider;

    public ChartDataBuilderFactory(a_2<WorkoutController> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<ChartDataBuilder> create(a_2<WorkoutController> repositoryProvider) {
        return new ChartDataBuilderFactory(repositoryProvider);
    }

    @Override
    public ChartDataBuilder get() {
        return new ChartDataBuilder(repositoryProvider.get());
    }
}
