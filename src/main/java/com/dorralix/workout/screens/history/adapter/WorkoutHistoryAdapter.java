/*
 * Feeds a list of past workouts to a RecyclerView, one row each, using the history item layout.
 * attach stores the list, installs the adapter and triggers a full redraw. Each row is bound by
 * WorkoutHistoryViewHolder, which also makes the row open that workout's log when tapped.
 */
package com.dorralix.workout.screens.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.R;
import com.dorralix.workout.binding.HistoryItemBindingBase;
import com.dorralix.workout.data.model.WorkoutHistory;

import java.util.List;

public class WorkoutHistoryAdapter extends RecyclerView.Adapter<WorkoutHistoryViewHolder> {

    private List<WorkoutHistory> items;

    @Override
    public int getItemCount() {
        // The count is 0 until attach supplies a list, so a null list shows an empty view.
        return items == null ? 0 : items.size();
    }

    public WorkoutHistoryAdapter attach(RecyclerView view, List<WorkoutHistory> items) {
        view.setAdapter(this);
        this.items = items;
        // This refresh follows the assignment of the list, so the redraw sees the new items.
        this.notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(WorkoutHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public WorkoutHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView places it itself.
        HistoryItemBindingBase inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_history_workout, parent, false);
        return new WorkoutHistoryViewHolder(inflate);
    }
}
