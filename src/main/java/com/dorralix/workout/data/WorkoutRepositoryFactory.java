package com.dorralix.workout.data;

import dagger.internal.Factory;

public final class WorkoutRepositoryFactory implements Factory<WorkoutRepository> {
  /**
   * There are no dependencies, so one shared factory serves every request. Each get() builds a new
   * repository with its own Realm.getDefaultInstance() result.
   */
  private static final WorkoutRepositoryFactory INSTANCE = new WorkoutRepositoryFactory();

  public static Factory<WorkoutRepository> provider() {
    return INSTANCE;
  }

  @Override
  public WorkoutRepository get() {
    return new WorkoutRepository();
  }
}
