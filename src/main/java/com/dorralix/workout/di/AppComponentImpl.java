/*
 * Wires every provider and members injector once, in initialize, when build is called; later
 * inject calls only forward to the stored injector. The order inside initialize matters because
 * each provider is built from ones created before it: context feeds the timer controller, which
 * feeds the workout session, then the presenter and the InWorkoutActivity injector. Repository and
 * tree-copier providers come from static provider() calls. The Context comes from the AppModule
 * that the Builder must receive.
 */
package com.dorralix.workout.di;

import android.content.Context;

import com.dorralix.workout.PhotoCapturer;
import com.dorralix.workout.PhotoCapturerFactory;
import com.dorralix.workout.adapter.WorkoutAdapter;
import com.dorralix.workout.adapter.WorkoutAdapterFactory;
import com.dorralix.workout.adapter.WorkoutViewHolder;
import com.dorralix.workout.adapter.WorkoutViewHolderMembersInjector;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.dorralix.workout.custom_view.WorkoutsListViewMembersInjector;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutControllerFactory;
import com.dorralix.workout.data.WorkoutRepositoryFactory;
import com.dorralix.workout.data.WorkoutTreeCopierFactory;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.ExercisesListActivityMembersInjector;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivityMembersInjector;
import com.dorralix.workout.screens.history.LogsActivity;
import com.dorralix.workout.screens.history.LogsActivityMembersInjector;
import com.dorralix.workout.screens.history.WorkoutHistoryActivity;
import com.dorralix.workout.screens.history.WorkoutHistoryActivityMembersInjector;
import com.dorralix.workout.screens.history.adapter.TopExercisesAdapter;
import com.dorralix.workout.screens.history.adapter.TopExercisesAdapterFactory;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryAdapter;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryAdapterFactory;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryViewHolder;
import com.dorralix.workout.screens.history.adapter.WorkoutHistoryViewHolderMembersInjector;
import com.dorralix.workout.screens.in_workout.InWorkoutActivity;
import com.dorralix.workout.screens.in_workout.InWorkoutActivityMembersInjector;
import com.dorralix.workout.screens.in_workout.InWorkoutPresenter;
import com.dorralix.workout.screens.in_workout.InWorkoutPresenterFactory;
import com.dorralix.workout.screens.in_workout.WorkoutSession;
import com.dorralix.workout.screens.in_workout.WorkoutSessionFactory;
import com.dorralix.workout.screens.main_workouts.MainWorkoutsActivity;
import com.dorralix.workout.screens.main_workouts.MainWorkoutsActivity_MembersInjector;
import com.dorralix.workout.screens.plans.PlanEditActivity;
import com.dorralix.workout.screens.plans.PlanEditActivity_MembersInjector;
import com.dorralix.workout.screens.plans.PlanViewHolder;
import com.dorralix.workout.screens.plans.PlanViewHolder_MembersInjector;
import com.dorralix.workout.adapter2.SuggestionAdapter;
import com.dorralix.workout.adapter2.SuggestionAdapterFactory;
import com.dorralix.workout.time.TimerController;
import com.dorralix.workout.time.TimerControllerFactory;
import com.dorralix.workout.time.TimerModule;
import com.dorralix.workout.time.TimerService;
import com.dorralix.workout.time.TimerServiceMembersInjector;
import com.dorralix.workout.util.ChartDataBuilder;
import com.dorralix.workout.util.ChartDataBuilderFactory;
import com.dorralix.workout.util.FullscreenAd;
import com.dorralix.workout.util.FullscreenAdFactory;

public final class AppComponentImpl implements AppComponent {
  /**
   * Reads the AppModule's Context on each get; every provider that needs a context below is built
   * on it.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<WorkoutSession> workoutSessionProvider;

  private javax.inject.Provider<TimerController> timerControllerProvider;

  private javax.inject.Provider<InWorkoutPresenter> inWorkoutPresenterProvider;

  private javax.inject.Provider<FullscreenAd> fullscreenAdProvider;

  private dagger.MembersInjector<InWorkoutActivity> inWorkoutActivityMembersInjector;

  private javax.inject.Provider<WorkoutController> workoutControllerProvider;

  private dagger.MembersInjector<ExercisesListActivity> exercisesListActivityMembersInjector;

  /**
   * Shared by the MainWorkoutsActivity and WorkoutsListView injectors; each get builds a new
   * adapter.
   */
  private javax.inject.Provider<WorkoutAdapter> workoutAdapterProvider;

  private dagger.MembersInjector<MainWorkoutsActivity> mainWorkoutsActivityMembersInjector;

  /**
   * Used by injectWorkoutViewHolder; it gives rows the same repository and controller sources that
   * the screens get.
   */
  private dagger.MembersInjector<WorkoutViewHolder> workoutViewHolderMembersInjector;

  private dagger.MembersInjector<PlanEditActivity> planEditActivityMembersInjector;

  private javax.inject.Provider<SuggestionAdapter> suggestionAdapterProvider;

  private dagger.MembersInjector<ExerciseEditActivity> exerciseEditActivityMembersInjector;

  private dagger.MembersInjector<PlanViewHolder> planViewHolderMembersInjector;

  private javax.inject.Provider<TopExercisesAdapter> topExercisesAdapterProvider;

  private javax.inject.Provider<PhotoCapturer> photoCapturerProvider;

  private dagger.MembersInjector<LogsActivity> logsActivityMembersInjector;

  private javax.inject.Provider<WorkoutHistoryAdapter> workoutHistoryAdapterProvider;

  private javax.inject.Provider<ChartDataBuilder> chartDataBuilderProvider;

  private dagger.MembersInjector<WorkoutHistoryActivity> workoutHistoryActivityMembersInjector;

  private dagger.MembersInjector<WorkoutHistoryViewHolder> workoutHistoryViewHolderMembersInjector;

  private dagger.MembersInjector<WorkoutsListView> workoutsListViewMembersInjector;

  private dagger.MembersInjector<TimerService> timerServiceMembersInjector;

  /**
   * Private, so instances come only from Builder.build, after its module check.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Moving a line above the provider it reads would pass
   * null to that factory, because the field is still unassigned at that point.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = AppModuleProvideContextFactory.create(builder.appModule);

    // The timer controller depends only on the context.
    this.timerControllerProvider = TimerControllerFactory.create(contextProvider);

    // The session combines the repository, the timer controller and the tree copier, and it feeds
    // the in-workout presenter.
    this.workoutSessionProvider =
        WorkoutSessionFactory.create(
            WorkoutRepositoryFactory.provider(),
            timerControllerProvider,
            WorkoutTreeCopierFactory.provider());

    this.inWorkoutPresenterProvider = InWorkoutPresenterFactory.create(workoutSessionProvider);

    this.fullscreenAdProvider = FullscreenAdFactory.create(contextProvider);

    this.inWorkoutActivityMembersInjector =
        InWorkoutActivityMembersInjector.create(inWorkoutPresenterProvider, fullscreenAdProvider);

    // Built from the same repository and tree-copier sources as the session; eleven of the wirings
    // below use it.
    this.workoutControllerProvider =
        WorkoutControllerFactory.create(
            WorkoutRepositoryFactory.provider(), WorkoutTreeCopierFactory.provider());

    this.exercisesListActivityMembersInjector =
        ExercisesListActivityMembersInjector.create(
            WorkoutRepositoryFactory.provider(), workoutControllerProvider);

    // With the no-op injector, WorkoutAdapterFactory.get returns each adapter just as its
    // constructor left it.
    this.workoutAdapterProvider =
        WorkoutAdapterFactory.create(
            dagger.internal.MembersInjectors.noOp(), contextProvider, workoutControllerProvider);

    // MainWorkoutsActivity receives the controller, an adapter provider, the repository and the
    // fullscreen ad.
    this.mainWorkoutsActivityMembersInjector =
        MainWorkoutsActivity_MembersInjector.create(
            workoutControllerProvider,
            workoutAdapterProvider,
            WorkoutRepositoryFactory.provider(),
            fullscreenAdProvider);

    this.workoutViewHolderMembersInjector =
        WorkoutViewHolderMembersInjector.create(
            WorkoutRepositoryFactory.provider(), workoutControllerProvider);

    this.planEditActivityMembersInjector =
        PlanEditActivity_MembersInjector.create(
            WorkoutRepositoryFactory.provider(), workoutControllerProvider);

    // Same no-op pattern as the workout adapter; the suggestion adapter takes only the context.
    this.suggestionAdapterProvider =
        SuggestionAdapterFactory.create(dagger.internal.MembersInjectors.noOp(), contextProvider);

    this.exerciseEditActivityMembersInjector =
        ExerciseEditActivityMembersInjector.create(
            workoutControllerProvider, suggestionAdapterProvider);

    this.planViewHolderMembersInjector =
        PlanViewHolder_MembersInjector.create(workoutControllerProvider);

    // Takes no dependency other than a no-op injector.
    this.topExercisesAdapterProvider = TopExercisesAdapterFactory.create(dagger.internal.MembersInjectors.noOp());

    // PhotoCapturer is the only provider wrapped by DoubleCheck.provider.
    this.photoCapturerProvider = dagger.internal.DoubleCheck.provider(PhotoCapturerFactory.getFactory());

    // LogsActivity gets the DoubleCheck-wrapped capturer, so repeated gets in this component
    // return one PhotoCapturer.
    this.logsActivityMembersInjector =
        LogsActivityMembersInjector.create(
            workoutControllerProvider, topExercisesAdapterProvider, photoCapturerProvider);

    this.workoutHistoryAdapterProvider = WorkoutHistoryAdapterFactory.create(dagger.internal.MembersInjectors.noOp());

    // The chart builder works through WorkoutController, and the history screen receives it
    // together with its own adapter.
    this.chartDataBuilderProvider = ChartDataBuilderFactory.create(workoutControllerProvider);

    this.workoutHistoryActivityMembersInjector =
        WorkoutHistoryActivityMembersInjector.create(
            workoutControllerProvider, workoutHistoryAdapterProvider, chartDataBuilderProvider);

    // WorkoutsListView gets a WorkoutAdapter provider, so each get builds it a new adapter.
    this.workoutsListViewMembersInjector =
        WorkoutsListViewMembersInjector.create(
            workoutAdapterProvider, WorkoutRepositoryFactory.provider());

    this.workoutHistoryViewHolderMembersInjector =
        WorkoutHistoryViewHolderMembersInjector.create(workoutControllerProvider);

    // TimerService is filled from a TimerModule created here, apart from the context provider.
    this.timerServiceMembersInjector =
        TimerServiceMembersInjector.create(TimerModule.create());
  }

  /**
   * Each inject method only forwards to the injector stored in initialize, so no wiring happens at
   * call time.
   */
  @Override
  public void injectWorkoutsListView(WorkoutsListView view) {
    workoutsListViewMembersInjector.injectMembers(view);
  }

  @Override
  public void injectWorkoutViewHolder(WorkoutViewHolder holder) {
    workoutViewHolderMembersInjector.injectMembers(holder);
  }

  @Override
  public void injectExercisesList(ExercisesListActivity activity) {
    exercisesListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectExerciseEdit(ExerciseEditActivity editActivity) {
    exerciseEditActivityMembersInjector.injectMembers(editActivity);
  }

  @Override
  public void injectLogs(LogsActivity activity) {
    logsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectWorkoutHistory(WorkoutHistoryActivity historyActivity) {
    workoutHistoryActivityMembersInjector.injectMembers(historyActivity);
  }

  @Override
  public void injectHistoryItem(WorkoutHistoryViewHolder itemViewHolder) {
    workoutHistoryViewHolderMembersInjector.injectMembers(itemViewHolder);
  }

  @Override
  public void injectInWorkout(InWorkoutActivity workoutActivity) {
    inWorkoutActivityMembersInjector.injectMembers(workoutActivity);
  }

  @Override
  public void injectMainWorkouts(MainWorkoutsActivity workoutsActivity) {
    mainWorkoutsActivityMembersInjector.injectMembers(workoutsActivity);
  }

  @Override
  public void injectPlanEdit(PlanEditActivity planEditActivity) {
    planEditActivityMembersInjector.injectMembers(planEditActivity);
  }

  @Override
  public void injectPlan(PlanViewHolder cardViewHolder) {
    planViewHolderMembersInjector.injectMembers(cardViewHolder);
  }

  @Override
  public void injectTimerService(TimerService timerService) {
    timerServiceMembersInjector.injectMembers(timerService);
  }

  /**
   * Collects the one required AppModule before the component is built.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Reached only when appModule was never called, because a null argument is already rejected
      // inside appModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      // Throws NullPointerException on null, so once this returns the Builder never holds a null
      // module.
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }
  }
}
