/*
 * A Dagger factory that builds a WorkoutController from a repository provider and a tree-copier
 * provider.
 */
package com.dorralix.workout.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutControllerFactory implements Factory<WorkoutController> {
  private final Provider<WorkoutRepository> repositoryProvider;

  private final Provider<WorkoutTreeCopier> treeCopierProvider;

  public WorkoutControllerFactory(
      Provider<WorkoutRepository> repositoryProvider, Provider<WorkoutTreeCopier> treeCopierProvider) {
    this.repositoryProvider = repositoryProvider;
    this.treeCopierProvider = treeCopierProvider;
  }

  @Override
  public WorkoutController get() {
    // Nothing is cached here: each get() calls both providers and returns a new controller.
    return new WorkoutController(repositoryProvider.get(), treeCopierProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static Factory<WorkoutController> create(
      Provider<WorkoutRepository> repositoryProvider, Provider<WorkoutTreeCopier> treeCopierProvider) {
    return new WorkoutControllerFactory(repositoryProvider, treeCopierProvider);
  }
}
