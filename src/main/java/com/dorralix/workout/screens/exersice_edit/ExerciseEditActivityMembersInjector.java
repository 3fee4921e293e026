/*
 * Dagger members injector for ExerciseEditActivity. Each injectMembers call takes one
 * WorkoutController and one SuggestionAdapter from its providers and writes them into the
 * activity's package-private fields, which is why it lives in the same package.
 */
package com.dorralix.workout.screens.exersice_edit;

import dagger.MembersInjector;

import com.dorralix.workout.adapter2.SuggestionAdapter;
import com.dorralix.workout.data.WorkoutController;

public final class ExerciseEditActivityMembersInjector implements MembersInjector<ExerciseEditActivity> {

	/**
	 * Source of exerciseRepository.
	 */
	private final javax.inject.Provider<WorkoutController> repositoryProvider;
	/**
	 * Source of suggestionAdapter.
	 */
	private final javax.inject.Provider<SuggestionAdapter> suggestionAdapterProvider;

	public ExerciseEditActivityMembersInjector(
			javax.inject.Provider<WorkoutController> repositoryProvider,
			javax.inject.Provider<SuggestionAdapter> suggestionAdapterProvider) {
		this.repositoryProvider = repositoryProvider;
		this.suggestionAdapterProvider = suggestionAdapterProvider;
	}

	/**
	 * Static factory form of the constructor, with the same result.
	 */
	public static MembersInjector<ExerciseEditActivity> create(
			javax.inject.Provider<WorkoutController> repositoryProvider,
			javax.inject.Provider<SuggestionAdapter> suggestionAdapterProvider) {
		return new ExerciseEditActivityMembersInjector(repositoryProvider, suggestionAdapterProvider);
	}

	@Override
	public void injectMembers(ExerciseEditActivity instance) {
		// A null target throws before any provider is read.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.exerciseRepository = repositoryProvider.get();
		instance.suggestionAdapter = suggestionAdapterProvider.get();
	}
}
