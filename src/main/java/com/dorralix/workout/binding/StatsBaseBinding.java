/*
 * Holds the statistics screen's views as public final fields: three summary text views, two pie
 * charts, a line chart and a history list. A subclass constructor such as StatsBinding sets them
 * once.
 */
package com.dorralix.workout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.custom_view.MTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class StatsBaseBinding extends ViewDataBinding {
    @NonNull
    public final MTextView calories;
    @NonNull
    public final PieChart exerciseChart;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final MTextView totalDuration;
    @NonNull
    public final MTextView workouts;
    @NonNull
    public final PieChart workoutsChart;
    @NonNull
    public final LineChart workoutsChartLine;

    /**
     * Parameters are positional, in the alphabetical order of the fields. calories, totalDuration
     * and workouts are all MTextView, and exerciseChart and workoutsChart are both PieChart, so a
     * swap in the caller compiles and only shows up as the wrong view at run time.
     */
    protected StatsBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final MTextView calories
            , final PieChart exerciseChart
            , final RecyclerView historyList
            , final MTextView totalDuration
            , final MTextView workouts
            , final PieChart workoutsChart
            , final LineChart workoutsChartLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calories = calories;
        this.exerciseChart = exerciseChart;
        this.historyList = historyList;
        this.totalDuration = totalDuration;
        this.workouts = workouts;
        this.workoutsChart = workoutsChart;
        this.workoutsChartLine = workoutsChartLine;
    }

}
