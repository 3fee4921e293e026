package com.dorralix.workout.screens.history;

import c.a_2;

import com.dorralix.workout.PhotoCapturer;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.screens.history.adapter.TopExercisesAdapter;

/**
 * Fills repository, adapter and imagePicker on LogsActivity; photoPickerProvider supplies
 * imagePicker. The fields are package-private, so this class must stay in the same package, and
 * onCreate reads all three right after injection.
 */
public final class LogsActivityMembersInjector implements a_2<LogsActivity> {

	private final e.a.a_2<WorkoutController> repositoryProvider;
	private final e.a.a_2<TopExercisesAdapter> adapterProvider;
	private final e.a.a_2<PhotoCapturer> photoPickerProvider;

	public LogsActivityMembersInjector(
			e.a.a_2<WorkoutController> repositoryProvider,
			e.a.a_2<TopExercisesAdapter> adapterProvider,
			e.a.a_2<PhotoCapturer> photoPickerProvider) {
		this.repositoryProvider = repositoryProvider;
		this.adapterProvider = adapterProvider;
		this.photoPickerProvider = photoPickerProvider;
	}

	public static a_2<LogsActivity> create(
			e.a.a_2<WorkoutController> repositoryProvider,
			e.a.a_2<TopExercisesAdapter> adapterProvider,
			e.a.a_2<PhotoCapturer> photoPickerProvider) {
		return new LogsActivityMembersInjector(repositoryProvider, adapterProvider, photoPickerProvider);
	}

	@Override
	public void a(LogsActivity instance) {
		// A null target fails before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = repositoryProvider.get();
		instance.adapter = adapterProvider.get();
		instance.imagePicker = photoPickerProvider.get();
	}
}
