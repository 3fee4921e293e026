package com.dorralix.workout.screens.plans;

import c.a_2;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;

/**
 * Sets the two injected fields of PlanEditActivity. Providers are stored, and their values are
 * fetched only when a is called.
 */
public final class PlanEditActivity_MembersInjector implements a_2<PlanEditActivity> {
  private final e.a.a_2<WorkoutRepository> workoutItemsProvider;

  private final e.a.a_2<WorkoutController> workoutRepositoryProvider;

  public PlanEditActivity_MembersInjector(e.a.a_2<WorkoutRepository> workoutItemsProvider,
      e.a.a_2<WorkoutController> workoutRepositoryProvider) {
    this.workoutItemsProvider = workoutItemsProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  public static a_2<PlanEditActivity> create(
      e.a.a_2<WorkoutRepository> workoutItemsProvider,
      e.a.a_2<WorkoutController> workoutRepositoryProvider) {  
      return new PlanEditActivity_MembersInjector(workoutItemsProvider, workoutRepositoryProvider);
  }

  @Override
  public void a(PlanEditActivity instance) {  
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workoutItems = workoutItemsProvider.get();
    instance.workoutRepository = workoutRepositoryProvider.get();
  }
}
