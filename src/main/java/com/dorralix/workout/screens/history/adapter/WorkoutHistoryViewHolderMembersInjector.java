/*
 * Dagger members injector that sets the repository field of a history row holder from its
 * provider.
 */
package com.dorralix.workout.screens.history.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dorralix.workout.data.WorkoutController;

public final class WorkoutHistoryViewHolderMembersInjector implements MembersInjector<WorkoutHistoryViewHolder> {
    private final Provider<WorkoutController> repositoryProvider;

    public WorkoutHistoryViewHolderMembersInjector(Provider<WorkoutController> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<WorkoutHistoryViewHolder> create(
            Provider<WorkoutController> provider) {
        return new WorkoutHistoryViewHolderMembersInjector(provider);
    }

    @Override
    public void injectMembers(WorkoutHistoryViewHolder instance) {
        // A null holder fails at once with a clear message, instead of failing later in bind.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A value is taken from the provider on each injection. Whether rows share one controller
        // depends on the provider's scope.
        instance.repository = repositoryProvider.get();
    }
}
