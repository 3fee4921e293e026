/*
 * Dagger factory for the top-exercises adapter. Each get() call builds a new adapter, runs the
 * members injector on it and returns that same instance.
 */
package com.dorralix.workout.screens.history.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TopExercisesAdapterFactory implements Factory<TopExercisesAdapter> {
    private final MembersInjector<TopExercisesAdapter> membersInjector;

    public TopExercisesAdapterFactory(MembersInjector<TopExercisesAdapter> injector) {
        this.membersInjector = injector;
    }

    public static Factory<TopExercisesAdapter> create(MembersInjector<TopExercisesAdapter> injector) {
        return new TopExercisesAdapterFactory(injector);
    }

    @Override
    public TopExercisesAdapter get() {
        // injectMembers runs the injector on the new object and returns it. No instance is kept
        // between calls.
        return MembersInjectors.injectMembers(this.membersInjector, new TopExercisesAdapter());
    }
}
