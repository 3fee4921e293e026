/*
 * Dagger members injector that fills the two package-private service fields of
 * ExercisesListActivity. Each injectMembers call draws one instance from each provider.
 */
package com.dorralix.workout.screens;

import dagger.MembersInjector;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;

public final class ExercisesListActivityMembersInjector implements MembersInjector<ExercisesListActivity> {

	/**
	 * Supplies the WorkoutRepository that becomes workoutRepository.
	 */
	private final javax.inject.Provider<WorkoutRepository> actionsProvider;
	/**
	 * Supplies the WorkoutController that becomes exerciseHelper.
	 */
	private final javax.inject.Provider<WorkoutController> repositoryProvider;

	public ExercisesListActivityMembersInjector(
			javax.inject.Provider<WorkoutRepository> actionsProvider,
			javax.inject.Provider<WorkoutController> repositoryProvider) {
		this.actionsProvider = actionsProvider;
		this.repositoryProvider = repositoryProvider;
	}

	/**
	 * Static factory that does the same as the constructor.
	 */
	public static MembersInjector<ExercisesListActivity> create(
			javax.inject.Provider<WorkoutRepository> actionsProvider,
			javax.inject.Provider<WorkoutController> repositoryProvider) {
		return new ExercisesListActivityMembersInjector(actionsProvider, repositoryProvider);
	}

	@Override
	public void injectMembers(ExercisesListActivity instance) {
		// A null target fails at once with NullPointerException, before any provider is asked.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.workoutRepository = actionsProvider.get();
		instance.exerciseHelper = repositoryProvider.get();
	}
}
