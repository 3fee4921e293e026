package com.dorralix.workout.screens.exersice_edit;

import c.a_2;

import com.dorralix.workout.adapter2.SuggestionAdapter;
import com.dorralix.workout.data.WorkoutController;

/**
 * Sets exerciseRepository and suggestionAdapter on ExerciseEditActivity. Those fields are
 * package-private, so this class must share its package. Each field takes whatever its provider's
 * get() returns.
 */
public final class ExerciseEditActivityMembersInjector implements a_2<ExerciseEditActivity> {

	private final e.a.a_2<WorkoutController> repositoryProvider;
	private final e.a.a_2<SuggestionAdapter> suggestionAdapterProvider;

	public ExerciseEditActivityMembersInjector(
			e.a.a_2<WorkoutController> repositoryProvider,
			e.a.a_2<SuggestionAdapter> suggestionAdapterProvider) {
		this.repositoryProvider = repositoryProvider;
		this.suggestionAdapterProvider = suggestionAdapterProvider;
	}

	public static a_2<ExerciseEditActivity> create(
			e.a.a_2<WorkoutController> repositoryProvider,
			e.a.a_2<SuggestionAdapter> suggestionAdapterProvider) {
		return new ExerciseEditActivityMembersInjector(repositoryProvider, suggestionAdapterProvider);
	}

	@Override
	public void a(ExerciseEditActivity instance) {
		// A null target fails before either provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.exerciseRepository = repositoryProvider.get();
		instance.suggestionAdapter = suggestionAdapterProvider.get();
	}
}
