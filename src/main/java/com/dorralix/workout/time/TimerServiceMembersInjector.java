/*
 * Copies the one TimerModule given at construction into the module field of each TimerService
 * passed in, so every injected service shares that instance.
 */
package com.dorralix.workout.time;

import dagger.MembersInjector;

/**
 * Sets the package-private module field of a TimerService.
 */
public final class TimerServiceMembersInjector implements MembersInjector<TimerService> {
  private final TimerModule module;

  public TimerServiceMembersInjector(TimerModule module) {
    this.module = module;
  }

  public static MembersInjector<TimerService> create(TimerModule module) {
    return new TimerServiceMembersInjector(module);
  }

  @Override
  public void injectMembers(TimerService instance) {
    // A null target fails at once instead of at first use.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.module = module;
    }
  }
}
