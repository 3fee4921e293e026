package com.dorralix.workout.screens.history;

import c.a_2;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryAdapter;
import com.dorralix.workout.util.ChartDataBuilder;

/**
 * Sets repository, adapter and decorator on WorkoutHistoryActivity; decoratorProvider supplies the
 * ChartDataBuilder. The fields are package-private, so this class shares the activity's package
 * and must run before onCreate attaches the adapter.
 */
public final class WorkoutHistoryActivityMembersInjector implements a_2<WorkoutHistoryActivity> {

	private final e.a.a_2<WorkoutController> repositoryProvider;
	private final e.a.a_2<WorkoutHistoryAdapter> adapterProvider;
	private final e.a.a_2<ChartDataBuilder> decoratorProvider;

	public WorkoutHistoryActivityMembersInjector(
			e.a.a_2<WorkoutController> repositoryProvider,
			e.a.a_2<WorkoutHistoryAdapter> adapterProvider,
			e.a.a_2<ChartDataBuilder> decoratorProvider) {
		this.repositoryProvider = repositoryProvider;
		this.adapterProvider = adapterProvider;
		this.decoratorProvider = decoratorProvider;
	}

	public static a_2<WorkoutHistoryActivity> create(
			e.a.a_2<WorkoutController> repositoryProvider,
			e.a.a_2<WorkoutHistoryAdapter> adapterProvider,
			e.a.a_2<ChartDataBuilder> decoratorProvider) {
		return new WorkoutHistoryActivityMembersInjector(repositoryProvider, adapterProvider, decoratorProvider);
	}

	@Override
	public void a(WorkoutHistoryActivity instance) {
		// A null target fails before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = repositoryProvider.get();
		instance.adapter = adapterProvider.get();
		instance.decorator = decoratorProvider.get();
	}
}
