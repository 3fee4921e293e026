/*
 * Feeds a list of exercise log entries to a RecyclerView, one top-exercise row per entry. attach
 * is the entry point: it stores the list, installs this adapter on the view and asks for a full
 * redraw. Rows are inflated on demand and then filled by TopExerciseViewHolder.bind.
 */
package com.dorralix.workout.screens.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.R;
import com.dorralix.workout.binding.ExerciseItemBase;
import com.dorralix.workout.data.model.ExerciseLogEntry;

import java.util.List;

public class TopExercisesAdapter extends RecyclerView.Adapter<TopExerciseViewHolder> {

    private List<ExerciseLogEntry> items;

    @Override
    public int getItemCount() {
        // Before attach runs the list is null, and the count is 0, so no row is bound.
        return items == null ? 0 : items.size();
    }

    public TopExercisesAdapter attach(RecyclerView view, List<ExerciseLogEntry> items) {
        this.items = items;
        view.setAdapter(this);
        // A full refresh is requested, because the whole list may have been replaced.
        this.notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(TopExerciseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public TopExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ExerciseItemBase inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_top_exercises, parent, false);
        return new TopExerciseViewHolder(inflate);
    }
}
