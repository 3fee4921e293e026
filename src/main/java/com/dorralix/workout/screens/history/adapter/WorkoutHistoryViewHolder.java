/*
 * Binds one past workout to a history row: its title, date, total time and icon tint. A tap on the
 * row opens the log screen for that workout. The holder asks the app's component to inject its
 * WorkoutController when it is built, and bind depends on that controller to format the duration.
 */
package com.dorralix.workout.screens.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.binding.HistoryItemBindingBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.history.LogsActivity;

public class WorkoutHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private so the members injector can set it. It is null until the constructor's
     * injection call returns.
     */
    WorkoutController repository;
    private HistoryItemBindingBase binding;

    public WorkoutHistoryViewHolder(HistoryItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The injection runs in the constructor, so the repository is set before the adapter can
        // call bind.
        ComponentProvider
                .getInstance()
                .getComponent(binding.getRoot().getContext())
                .injectHistoryItem(this);
    }

    public void bind(final WorkoutHistory model) {
        this.binding.nameView.setText(model.getTitleValue());
        this.binding.dateTimeView.setText(model.getFormattedDate());
        this.binding.totalTimeView.setText(repository.getFormattedWorkoutDuration(model));
        // The click listener is replaced on each bind. A recycled row therefore opens the workout
        // it currently shows.
        this.binding.getRoot().setOnClickListener(v -> LogsActivity.start(v.getContext(), model.getIdValue()));
        this.binding.iconView.setColorFilter(model.getColor());
    }
}
