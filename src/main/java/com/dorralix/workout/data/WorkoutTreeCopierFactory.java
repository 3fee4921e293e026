/*
 * A stateless shared Dagger factory; every get() returns a new WorkoutTreeCopier, which takes its
 * own default Realm instance.
 */
package com.dorralix.workout.data;

import dagger.internal.Factory;

public final class WorkoutTreeCopierFactory implements Factory<WorkoutTreeCopier> {
  private static final WorkoutTreeCopierFactory INSTANCE = new WorkoutTreeCopierFactory();

  public static Factory<WorkoutTreeCopier> provider() {
    return INSTANCE;
  }

  @Override
  public WorkoutTreeCopier get() {
    return new WorkoutTreeCopier();
  }
}
