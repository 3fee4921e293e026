/*
 * Base row type for WorkoutAdapter: each holder shows one Workout through bind, and
 * OnStartDragListener lets a row ask the adapter to begin a drag.
 */
package com.dorralix.workout.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.data.model.Workout;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View v) {
        super(v);
    }

    public abstract void bind(Workout workout);

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }
}
