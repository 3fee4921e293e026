/*
 * Dagger members injector for LogsActivity. Each call draws one WorkoutController, one
 * TopExercisesAdapter and one PhotoCapturer from its providers and stores them in the activity's
 * package-private fields, so it must stay in the activity's package. The fields are read in
 * onCreate only after the injection request at its start.
 */
package com.dorralix.workout.screens.history;

import dagger.MembersInjector;

import com.dorralix.workout.PhotoCapturer;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.screens.history.adapter.TopExercisesAdapter;

public final class LogsActivityMembersInjector implements MembersInjector<LogsActivity> {

	/**
	 * Supplies the WorkoutController that becomes repository.
	 */
	private final javax.inject.Provider<WorkoutController> repositoryProvider;
	/**
	 * Supplies the TopExercisesAdapter that becomes adapter.
	 */
	private final javax.inject.Provider<TopExercisesAdapter> adapterProvider;
	/**
	 * Supplies the PhotoCapturer that becomes imagePicker.
	 */
	private final javax.inject.Provider<PhotoCapturer> photoPickerProvider;

	public LogsActivityMembersInjector(
			javax.inject.Provider<WorkoutController> repositoryProvider,
			javax.inject.Provider<TopExercisesAdapter> adapterProvider,
			javax.inject.Provider<PhotoCapturer> photoPickerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.adapterProvider = adapterProvider;
		this.photoPickerProvider = photoPickerProvider;
	}

	/**
	 * Static factory that does the same as the constructor.
	 */
	public static MembersInjector<LogsActivity> create(
			javax.inject.Provider<WorkoutController> repositoryProvider,
			javax.inject.Provider<TopExercisesAdapter> adapterProvider,
			javax.inject.Provider<PhotoCapturer> photoPickerProvider) {
		return new LogsActivityMembersInjector(repositoryProvider, adapterProvider, photoPickerProvider);
	}

	@Override
	public void injectMembers(LogsActivity instance) {
		// A null target throws before any provider is read.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = repositoryProvider.get();
		instance.adapter = adapterProvider.get();
		instance.imagePicker = photoPickerProvider.get();
	}
}
