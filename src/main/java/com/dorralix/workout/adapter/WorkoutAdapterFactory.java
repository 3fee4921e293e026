/*
 * Supplies WorkoutAdapter instances for injection. Each get builds a new adapter from the current
 * context and controller providers, then runs the given members injector on it. AppComponentImpl
 * passes a no-op injector, so the constructor arguments are all the adapter receives.
 */
package com.dorralix.workout.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.dorralix.workout.data.WorkoutController;

public final class WorkoutAdapterFactory implements Factory<WorkoutAdapter> {
  private final MembersInjector<WorkoutAdapter> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WorkoutController> repositoryProvider;

  public WorkoutAdapterFactory(
      MembersInjector<WorkoutAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkoutController> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkoutAdapter get() {
    // Both providers are asked again on every get, and the adapter is never cached here.
    WorkoutAdapter adapter = new WorkoutAdapter(contextProvider.get(), repositoryProvider.get());
    MembersInjectors.injectMembers(membersInjector, adapter);
    return adapter;
  }

  /**
   * Static entry point that AppComponentImpl uses; it does the same as the constructor.
   */
  public static Factory<WorkoutAdapter> create(
      MembersInjector<WorkoutAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WorkoutController> repositoryProvider) {
    return new WorkoutAdapterFactory(membersInjector, contextProvider, repositoryProvider);
  }
}
