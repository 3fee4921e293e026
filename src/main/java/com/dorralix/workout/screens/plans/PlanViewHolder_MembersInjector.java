/*
 * Builds an injector for PlanViewHolder from a single WorkoutController provider; the constructor
 * and create are two equal ways to build it.
 */
package com.dorralix.workout.screens.plans;

import dagger.MembersInjector;

import com.dorralix.workout.data.WorkoutController;

/**
 * Sets PlanViewHolder's WorkoutController from its provider when injectMembers is called. A null holder throws
 * at once.
 */
public final class PlanViewHolder_MembersInjector implements MembersInjector<PlanViewHolder> {
  /**
   * Named repositoryProvider, but it supplies the WorkoutController stored in the holder's
   * workoutRepository field.
   */
  private final javax.inject.Provider<WorkoutController> repositoryProvider;

  public PlanViewHolder_MembersInjector(javax.inject.Provider<WorkoutController> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlanViewHolder> create(javax.inject.Provider<WorkoutController> repositoryProvider) {  
      return new PlanViewHolder_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlanViewHolder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class in the same package can assign it directly.
    instance.workoutRepository = repositoryProvider.get();
  }
}
