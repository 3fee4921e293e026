/*
 * Dagger factory for WorkoutSession. Each get() call takes a repository, a timer controller and a
 * tree copier from their providers and returns a new session built from them.
 */
package com.dorralix.workout.screens.in_workout;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.WorkoutTreeCopier;
import com.dorralix.workout.time.TimerController;

public final class WorkoutSessionFactory implements Factory<WorkoutSession> {
    private final Provider<WorkoutRepository> workoutRepositoryProvider;
    private final Provider<TimerController> timerProvider;
    private final Provider<WorkoutTreeCopier> treeCopierProvider;

    public WorkoutSessionFactory(
            Provider<WorkoutRepository> workoutRepositoryProvider,
            Provider<TimerController> timerProvider,
            Provider<WorkoutTreeCopier> treeCopierProvider) {
        this.workoutRepositoryProvider = workoutRepositoryProvider;
        this.timerProvider = timerProvider;
        this.treeCopierProvider = treeCopierProvider;
    }

    public static Factory<WorkoutSession> create(
            Provider<WorkoutRepository> workoutRepositoryProvider,
            Provider<TimerController> timerProvider,
            Provider<WorkoutTreeCopier> treeCopierProvider) {
        return new WorkoutSessionFactory(workoutRepositoryProvider, timerProvider, treeCopierProvider);
    }

    @Override
    public WorkoutSession get() {
        // Each call makes a new session, so state such as index and log is never shared between
        // sessions made here.
        return new WorkoutSession(
                workoutRepositoryProvider.get(),
                timerProvider.get(),
                treeCopierProvider.get());
    }
}
