/*
 * Dagger factory that gives out a fresh history adapter on each get(). The members injector runs
 * on it before it is returned.
 */
package com.dorralix.workout.screens.history.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WorkoutHistoryAdapterFactory implements Factory<WorkoutHistoryAdapter> {
    private final MembersInjector<WorkoutHistoryAdapter> membersInjector;

    public WorkoutHistoryAdapterFactory(MembersInjector<WorkoutHistoryAdapter> injector) {
        this.membersInjector = injector;
    }

    public static Factory<WorkoutHistoryAdapter> create(MembersInjector<WorkoutHistoryAdapter> injector) {
        return new WorkoutHistoryAdapterFactory(injector);
    }

    @Override
    public WorkoutHistoryAdapter get() {
        // The returned object is the one just built, after injection.
        return MembersInjectors.injectMembers(membersInjector, new WorkoutHistoryAdapter());
    }
}
