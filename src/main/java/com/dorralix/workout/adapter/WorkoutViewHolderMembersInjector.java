/*
 * MembersInjector that sets WorkoutViewHolder's session and workoutController fields from two
 * providers. AppComponentImpl builds it, and WorkoutViewHolder's constructor runs it through
 * injectWorkoutViewHolder.
 */
package com.dorralix.workout.adapter;

import dagger.MembersInjector;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;

/**
 * Fills session and workoutController on a WorkoutViewHolder, asking each provider again on every
 * call.
 */
public final class WorkoutViewHolderMembersInjector implements MembersInjector<WorkoutViewHolder> {
  private final javax.inject.Provider<WorkoutRepository> sessionProvider;

  private final javax.inject.Provider<WorkoutController> repositoryProvider;

  public WorkoutViewHolderMembersInjector(
      javax.inject.Provider<WorkoutRepository> sessionProvider, javax.inject.Provider<WorkoutController> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(WorkoutViewHolder instance) {
    // A null holder fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
    instance.workoutController = repositoryProvider.get();
  }

  /**
   * Static entry point that AppComponentImpl uses; it does the same as the constructor.
   */
  public static MembersInjector<WorkoutViewHolder> create(
      javax.inject.Provider<WorkoutRepository> sessionProvider, javax.inject.Provider<WorkoutController> repositoryProvider) {
    return new WorkoutViewHolderMembersInjector(sessionProvider, repositoryProvider);
  }
}
