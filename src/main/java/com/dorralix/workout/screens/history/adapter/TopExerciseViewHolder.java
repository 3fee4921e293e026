/*
 * Shows one exercise log entry as a list row, filling in its label, color swatch and time text.
 * When the entry has a nonzero rep count, the rep count is added after the time.
 */
package com.dorralix.workout.screens.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.binding.ExerciseItemBase;
import com.dorralix.workout.data.model.ExerciseLogEntry;

public class TopExerciseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the row's inflated views. The adapter hands it in when it creates the holder.
     */
    private ExerciseItemBase binding;

    public TopExerciseViewHolder(ExerciseItemBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final ExerciseLogEntry model) {
        // Every field is written on every bind, so a recycled row never keeps text or color from
        // an earlier entry.
        binding.name.setText(model.getLabelText());
        binding.color.setBackgroundColor(model.getColor());
        binding.totalTimeAndReps.setText(model.getFormattedTime());
        if (model.getReps() != 0) {
            // With getReps() 12 this shows "<time> - x12 Reps". Zero reps keep the plain
            // time.
            binding.totalTimeAndReps.setText(model.getFormattedTime() + " - x" + model.getReps() + " Reps");
        }
    }
}
