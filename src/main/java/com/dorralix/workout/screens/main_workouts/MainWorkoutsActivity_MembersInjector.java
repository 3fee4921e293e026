/*
 * Fills the four dependency fields of MainWorkoutsActivity from providers. The fields are
 * package-private, which lets this class in the same package assign them directly. Provider names
 * follow the activity's field names rather than the types: workoutRepositoryProvider supplies a
 * WorkoutController, and workoutItemsProvider supplies a WorkoutRepository.
 */
package com.dorralix.workout.screens.main_workouts;

import dagger.MembersInjector;

import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.util.FullscreenAd;

public final class MainWorkoutsActivity_MembersInjector implements MembersInjector<MainWorkoutsActivity> {
  private final javax.inject.Provider<WorkoutController> workoutRepositoryProvider;

  private final javax.inject.Provider<WorkoutAdapter> listControllerProvider;

  private final javax.inject.Provider<WorkoutRepository> workoutItemsProvider;

  private final javax.inject.Provider<FullscreenAd> fullscreenAdProvider;

  /**
   * Providers are only stored here. Their values are fetched each time injectMembers is called.
   */
  public MainWorkoutsActivity_MembersInjector(
      javax.inject.Provider<WorkoutController> workoutRepositoryProvider,
      javax.inject.Provider<WorkoutAdapter> listControllerProvider,
      javax.inject.Provider<WorkoutRepository> workoutItemsProvider,
      javax.inject.Provider<FullscreenAd> fullscreenAdProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.listControllerProvider = listControllerProvider;
    this.workoutItemsProvider = workoutItemsProvider;
    this.fullscreenAdProvider = fullscreenAdProvider;
  }

  /**
   * Static factory that returns a new injector over the same four providers, passed in constructor
   * order.
   */
  public static MembersInjector<MainWorkoutsActivity> create(
      javax.inject.Provider<WorkoutController> workoutRepositoryProvider,
      javax.inject.Provider<WorkoutAdapter> listControllerProvider,
      javax.inject.Provider<WorkoutRepository> workoutItemsProvider,
      javax.inject.Provider<FullscreenAd> fullscreenAdProvider) {  
      return new MainWorkoutsActivity_MembersInjector(workoutRepositoryProvider, listControllerProvider, workoutItemsProvider, fullscreenAdProvider);
  }

  @Override
  public void injectMembers(MainWorkoutsActivity instance) {  
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call runs get on every provider, so whether instances are shared across activities
    // depends on how each provider is bound.
    instance.workoutRepository = workoutRepositoryProvider.get();
    instance.listController = listControllerProvider.get();
    instance.workoutItems = workoutItemsProvider.get();
    instance.fullscreenAd = fullscreenAdProvider.get();
  }
}
