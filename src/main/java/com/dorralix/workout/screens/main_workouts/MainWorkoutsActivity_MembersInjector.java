package com.dorralix.workout.screens.main_workouts;

import c.a_2;

import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.util.FullscreenAd;

/**
 * Sets the four injected fields of MainWorkoutsActivity, each from its own provider.
 */
public final class MainWorkoutsActivity_MembersInjector implements a_2<MainWorkoutsActivity> {
  private final e.a.a_2<WorkoutController> workoutRepositoryProvider;

  private final e.a.a_2<WorkoutAdapter> listControllerProvider;

  private final e.a.a_2<WorkoutRepository> workoutItemsProvider;

  private final e.a.a_2<FullscreenAd> toolbarHelperProvider;

  /**
   * Providers are only stored here. Their values are fetched each time a is called.
   */
  public MainWorkoutsActivity_MembersInjector(
      e.a.a_2<WorkoutController> workoutRepositoryProvider,
      e.a.a_2<WorkoutAdapter> listControllerProvider,
      e.a.a_2<WorkoutRepository> workoutItemsProvider,
      e.a.a_2<FullscreenAd> toolbarHelperProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.listControllerProvider = listControllerProvider;
    this.workoutItemsProvider = workoutItemsProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static a_2<MainWorkoutsActivity> create(
      e.a.a_2<WorkoutController> workoutRepositoryProvider,
      e.a.a_2<WorkoutAdapter> listControllerProvider,
      e.a.a_2<WorkoutRepository> workoutItemsProvider,
      e.a.a_2<FullscreenAd> toolbarHelperProvider) {  
      return new MainWorkoutsActivity_MembersInjector(workoutRepositoryProvider, listControllerProvider, workoutItemsProvider, toolbarHelperProvider);
  }

  @Override
  public void a(MainWorkoutsActivity instance) {  
    // A null instance fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workoutRepository = workoutRepositoryProvider.get();
    instance.listController = listControllerProvider.get();
    instance.workoutItems = workoutItemsProvider.get();
    instance.toolbarHelper = toolbarHelperProvider.get();
  }
}
