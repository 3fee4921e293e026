package com.dorralix.workout.adapter;

import c.a_2;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;

/**
 * Fills session and titleFormatter on a WorkoutViewHolder, asking each provider again on every
 * call.
 */
public final class WorkoutViewHolderMembersInjector implements a_2<WorkoutViewHolder> {
  private final e.a.a_2<WorkoutRepository> sessionProvider;

  private final e.a.a_2<WorkoutController> repositoryProvider;

  public WorkoutViewHolderMembersInjector(
      e.a.a_2<WorkoutRepository> sessionProvider, e.a.a_2<WorkoutController> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void a(WorkoutViewHolder instance) {
    // A null holder is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
    instance.titleFormatter = repositoryProvider.get();
  }

  public static a_2<WorkoutViewHolder> create(
      e.a.a_2<WorkoutRepository> sessionProvider, e.a.a_2<WorkoutController> repositoryProvider) {
    return new WorkoutViewHolderMembersInjector(sessionProvider, repositoryProvider);
  }
}
