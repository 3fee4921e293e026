/*
 * Supplies PlanEditActivity's repository and controller. The constructor and create take the
 * providers in the same order, and injectMembers copies one value from each into the activity's
 * package-private fields.
 */
package com.dorralix.workout.screens.plans;

import dagger.MembersInjector;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;

/**
 * Sets the two injected fields of PlanEditActivity. Providers are stored, and their values are
 * fetched only when injectMembers is called.
 */
public final class PlanEditActivity_MembersInjector implements MembersInjector<PlanEditActivity> {
  /**
   * Supplies the activity's workoutItems field, typed WorkoutRepository.
   */
  private final javax.inject.Provider<WorkoutRepository> workoutItemsProvider;

  /**
   * Supplies the workoutRepository field, typed WorkoutController.
   */
  private final javax.inject.Provider<WorkoutController> workoutRepositoryProvider;

  public PlanEditActivity_MembersInjector(javax.inject.Provider<WorkoutRepository> workoutItemsProvider,
      javax.inject.Provider<WorkoutController> workoutRepositoryProvider) {
    this.workoutItemsProvider = workoutItemsProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<PlanEditActivity> create(
      javax.inject.Provider<WorkoutRepository> workoutItemsProvider,
      javax.inject.Provider<WorkoutController> workoutRepositoryProvider) {  
      return new PlanEditActivity_MembersInjector(workoutItemsProvider, workoutRepositoryProvider);
  }

  @Override
  public void injectMembers(PlanEditActivity instance) {  
    // A null activity throws before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workoutItems = workoutItemsProvider.get();
    instance.workoutRepository = workoutRepositoryProvider.get();
  }
}
