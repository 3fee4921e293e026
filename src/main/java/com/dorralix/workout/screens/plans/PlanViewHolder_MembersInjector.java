package com.dorralix.workout.screens.plans;

import c.a_2;

import com.dorralix.workout.data.WorkoutController;

/**
 * Sets PlanViewHolder's WorkoutController from its provider when a is called. A null holder throws
 * at once.
 */
public final class PlanViewHolder_MembersInjector implements a_2<PlanViewHolder> {
  private final e.a.a_2<WorkoutController> repositoryProvider;

  public PlanViewHolder_MembersInjector(e.a.a_2<WorkoutController> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static a_2<PlanViewHolder> create(e.a.a_2<WorkoutController> repositoryProvider) {  
      return new PlanViewHolder_MembersInjector(repositoryProvider);
  }

  @Override
  public void a(PlanViewHolder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workoutRepository = repositoryProvider.get();
  }
}
