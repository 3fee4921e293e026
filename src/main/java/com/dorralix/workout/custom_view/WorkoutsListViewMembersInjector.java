/*
 * Dagger members injector that copies one value from each of its two providers into a
 * WorkoutsListView, filling the adapter and repository fields that initViews uses right after
 * injection.
 */
package com.dorralix.workout.custom_view;

import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.data.WorkoutRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the package-private adapter and repository fields of a WorkoutsListView.
 */
public final class WorkoutsListViewMembersInjector implements MembersInjector<WorkoutsListView> {
  private final Provider<WorkoutAdapter> adapterProvider;
  private final Provider<WorkoutRepository> repositoryProvider;

  public WorkoutsListViewMembersInjector(
      Provider<WorkoutAdapter> adapterProvider,
      Provider<WorkoutRepository> repositoryProvider) {
    this.adapterProvider = adapterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<WorkoutsListView> create(
      Provider<WorkoutAdapter> adapterProvider,
      Provider<WorkoutRepository> repositoryProvider) {
    return new WorkoutsListViewMembersInjector(adapterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(WorkoutsListView instance) {
    // A null view fails at once with a NullPointerException and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each call asks the providers again; whether that yields a shared or a new instance depends
      // on how they are scoped.
      instance.adapter = adapterProvider.get();
      instance.repository = repositoryProvider.get();
    }
  }
}
