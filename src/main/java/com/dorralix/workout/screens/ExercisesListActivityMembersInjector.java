package com.dorralix.workout.screens;

import c.a_2;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;

/**
 * Sets the two injected fields of ExercisesListActivity, which are package-private, so this class
 * lives in the same package. actionsProvider supplies workoutRepository.
 */
public final class ExercisesListActivityMembersInjector implements a_2<ExercisesListActivity> {

	private final e.a.a_2<WorkoutRepository> actionsProvider;
	private final e.a.a_2<WorkoutController> repositoryProvider;

	public ExercisesListActivityMembersInjector(
			e.a.a_2<WorkoutRepository> actionsProvider,
			e.a.a_2<WorkoutController> repositoryProvider) {
		this.actionsProvider = actionsProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static a_2<ExercisesListActivity> create(
			e.a.a_2<WorkoutRepository> actionsProvider,
			e.a.a_2<WorkoutController> repositoryProvider) {
		return new ExercisesListActivityMembersInjector(actionsProvider, repositoryProvider);
	}

	@Override
	public void a(ExercisesListActivity instance) {
		// A null target fails before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.workoutRepository = actionsProvider.get();
		instance.exerciseHelper = repositoryProvider.get();
	}
}
