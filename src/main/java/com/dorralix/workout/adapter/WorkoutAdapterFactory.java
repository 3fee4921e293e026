package com.dorralix.workout.adapter;

import android.content.Context;

import c.a_2;
import inject.b_2;
import inject.c_2;

import com.dorralix.workout.data.WorkoutController;

/**
 * Builds a new WorkoutAdapter on every get, from the provider's current context and controller.
 */
public final class WorkoutAdapterFactory implements b_2<WorkoutAdapter> {
  private final a_2<WorkoutAdapter> membersInjector;

  private final e.a.a_2<Context> contextProvider;

  private final e.a.a_2<WorkoutController> repositoryProvider;

  public WorkoutAdapterFactory(
      a_2<WorkoutAdapter> membersInjector,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<WorkoutController> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutAdapter get() {
    WorkoutAdapter adapter = new WorkoutAdapter(contextProvider.get(), repositoryProvider.get());
    // Member injection runs after construction, so fields it sets are not yet filled inside the
    // constructor.
    c_2.a(membersInjector, adapter);
    return adapter;
  }

  public static b_2<WorkoutAdapter> create(
      a_2<WorkoutAdapter> membersInjector,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<WorkoutController> repositoryProvider) {
    return new WorkoutAdapterFactory(membersInjector, contextProvider, repositoryProvider);
  }
}
