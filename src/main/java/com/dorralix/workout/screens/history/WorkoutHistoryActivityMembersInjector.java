/*
 * Dagger members injector that takes one object from each of three providers per injectMembers
 * call and writes it into the activity. create and the public constructor build the same injector.
 * The providers are stored once, and each of them is read again on every injection.
 */
package com.dorralix.workout.screens.history;

import dagger.MembersInjector;

import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryAdapter;
import com.dorralix.workout.util.ChartDataBuilder;

/**
 * Sets repository, adapter and chartDataBuilder on WorkoutHistoryActivity; chartDataBuilderProvider supplies the
 * ChartDataBuilder. The fields are package-private, so this class shares the activity's package
 * and must run before onCreate attaches the adapter.
 */
public final class WorkoutHistoryActivityMembersInjector implements MembersInjector<WorkoutHistoryActivity> {

	/**
	 * Providers are kept for the injector's lifetime and read anew on each injectMembers call.
	 */
	private final javax.inject.Provider<WorkoutController> repositoryProvider;
	private final javax.inject.Provider<WorkoutHistoryAdapter> adapterProvider;
	private final javax.inject.Provider<ChartDataBuilder> chartDataBuilderProvider;

	public WorkoutHistoryActivityMembersInjector(
			javax.inject.Provider<WorkoutController> repositoryProvider,
			javax.inject.Provider<WorkoutHistoryAdapter> adapterProvider,
			javax.inject.Provider<ChartDataBuilder> chartDataBuilderProvider) {
		this.repositoryProvider = repositoryProvider;
		this.adapterProvider = adapterProvider;
		this.chartDataBuilderProvider = chartDataBuilderProvider;
	}

	/**
	 * Static factory equivalent to the constructor.
	 */
	public static MembersInjector<WorkoutHistoryActivity> create(
			javax.inject.Provider<WorkoutController> repositoryProvider,
			javax.inject.Provider<WorkoutHistoryAdapter> adapterProvider,
			javax.inject.Provider<ChartDataBuilder> chartDataBuilderProvider) {
		return new WorkoutHistoryActivityMembersInjector(repositoryProvider, adapterProvider, chartDataBuilderProvider);
	}

	@Override
	public void injectMembers(WorkoutHistoryActivity instance) {
		// A null target throws before any provider is read, so no field is half-set.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each get runs on every injection; whether it returns a new or a shared object is up to
		// the provider.
		instance.repository = repositoryProvider.get();
		instance.adapter = adapterProvider.get();
		instance.chartDataBuilder = chartDataBuilderProvider.get();
	}
}
