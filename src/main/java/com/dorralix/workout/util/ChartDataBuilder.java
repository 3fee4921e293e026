/*
 * Builds pie-chart data counting how many stored logs belong to each exercise and each workout,
 * and gives a PieChart a shared look. Each build method walks the repository results and keeps
 * only the first log seen for each label. For that label it asks the repository for all logs with
 * the same id and uses their number as the slice value. The color comes from the current workout
 * node or, without one, from the log itself. Colors and map entries are added in the same loop
 * step, so the i-th color lands on the i-th slice. Each setup method configures the chart and then
 * sets the data from its build method.
 */
package com.dorralix.workout.util;

import android.graphics.Color;

import androidx.databinding.ObservableArrayList;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.ExerciseLogEntry;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ChartDataBuilder {

    WorkoutController repository;

    public ChartDataBuilder(WorkoutController repository) {
        this.repository = repository;
    }

    public PieData buildExercisesChartData() {
        final List<Integer> colors = new LinkedList<>();
        final ObservableArrayList<PieEntry> entries = new ObservableArrayList<>();
        final RealmResults<ExerciseLogEntry> logs = repository.getExercisesByDuration();
        // exercise chart
        //do not show duplicate items
        final HashMap<String, Long> hash = new LinkedHashMap<>();
        // The LinkedHashMap keeps first-seen order, so the keys come out in the same order the
        // colors were added.
        for (ExerciseLogEntry log : logs) {
            final String text = log.getLabelText();
            // A repeated label is skipped. Its count comes from the exercise name of the first log
            // that carried that label.
            if (!hash.containsKey(text)) {
                final String exerciseName = log.getExerciseName();
                final Workout workout = repository.getNodeById(exerciseName);
                final RealmResults<ExerciseLogEntry> exerciseLogs =
                        repository.getLogsByExerciseId(exerciseName);
                // Without a matching node, the log entry's own color is used.
                colors.add(workout != null ? workout.getColor() : log.getColor());
                // The value is the number of logs for that exercise, not a duration. For example,
                // three logs for one exercise give a slice value of 3.
                hash.put(text, (long) exerciseLogs.size());
            }
        }
        // create inputs
        for (String key : hash.keySet()) {
            final Long value = hash.get(key);
            entries.add(new PieEntry(value, key));
        }

        final PieDataSet dataSet = new PieDataSet(entries, App.getStringById(R.string.exercises));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Colors are applied by index and line up with the entries because of the shared insertion
        // order above.
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // With setUsePercentValues on, the value passed here is a percentage, and the cast
                // drops the fraction. For example, counts 1 and 2 show as "33%" and "66%".
                return (int) v + "%";
            }
        });
        data.setValueTextColor(App.getColorById(R.color.white));
        return data;
    }

    public void setupExercisesChart(PieChart chart) {
        // Makes slices show shares of the total instead of raw counts.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleRadius(61f);
        // The data is set after the chart's look is configured.
        chart.setData(buildExercisesChartData());
    }

    /**
     * Same steps as buildExercisesChartData, but grouped by workout title and counted by workout
     * code.
     */
    public PieData buildWorkoutsChartData() {
        final List<Integer> colors = new LinkedList<>();
        final ObservableArrayList<PieEntry> entries = new ObservableArrayList<>();
        final RealmResults<WorkoutHistory> logs = repository.getAllWorkouts();
        //do not show duplicate items
        final HashMap<String, Long> hash = new LinkedHashMap<>();
        for (WorkoutHistory log : logs) {
            final String title = log.getTitleValue();
            if (!hash.containsKey(title)) {
                // add to chart
                final String workoutCode = log.getWorkoutCodeText();
                final RealmResults<WorkoutHistory> workoutHistories
                        = repository.getWorkoutsByWorkoutId(workoutCode);
                // the workout's current color
                final Workout workout = repository.getNodeById(workoutCode);
                // Without a matching node, the log's own color is used.
                colors.add(workout != null ? workout.getColor() : log.getColor());
                // The value is the number of stored histories with that workout code.
                hash.put(title, (long) workoutHistories.size());
            }
        }
        // create inputs
        for (String key : hash.keySet()) {
            final Long value = hash.get(key);
            entries.add(new PieEntry(value, key));
        }

        final PieDataSet dataSet = new PieDataSet(entries, App.getStringById(R.string.workouts));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return (int) v + "%";
            }
        });
        data.setValueTextColor(App.getColorById(R.color.white));
        return data;
    }

    /**
     * Same chart settings as setupExercisesChart, so both charts look alike.
     */
    public void setupWorkoutsChart(PieChart chart) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleRadius(61f);
        chart.setData(buildWorkoutsChartData());
    }
}
