/*
 * Binds one Workout to the item_workout layout and turns touches into navigation or selection.
 * Before each bind WorkoutAdapter supplies the selectable flag and two listeners. Injection in the
 * constructor supplies session, which tracks selected items and finds nodes, and
 * workoutController, which formats parent durations. A tap opens the node's screen unless
 * something is selected, in which case it toggles selection; a long press always toggles. openItem
 * maps each node type to its screen by code text.
 */
package com.dorralix.workout.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.Glide;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.binding.WorkoutItemBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.WorkoutRepository;
import com.dorralix.workout.data.model.ExerciseType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.di.ComponentProvider;
import com.dorralix.workout.screens.ExercisesListActivity;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.plans.PlanEditActivity;
import com.dorralix.workout.time.TimeFormatter;
import com.dorralix.workout.util.ViewUtils;

/**
 * Row for the workout layout. session and workoutController are filled by injection in the
 * constructor.
 */
public class WorkoutViewHolder extends BaseViewHolder {
    private WorkoutItemBase binding;
    private boolean isHeaderMode = false;
    /**
     * Set by WorkoutAdapter on every bind, before bind installs the drag-handle touch that calls
     * it.
     */
    OnStartDragListener listener;
    WorkoutItemListener clickListener;
    WorkoutRepository session;
    WorkoutController workoutController;
    WorkoutAdapter adapter;
    /**
     * Mirrors the adapter's isRealmBacked: when true, headers may show and the drag handle is
     * hidden.
     */
    boolean selectable;
    public WorkoutViewHolder(WorkoutItemBase binding, int viewType, WorkoutAdapter adapter) {
        super(binding.getRoot());
        // Injection must come before any bind, because bind reads session and workoutController. The
        // component is built from this view's context if none exists yet.
        ComponentProvider.getInstance().getComponent(binding.getRoot().getContext()).injectWorkoutViewHolder(this);
        this.binding = binding;
        this.adapter = adapter;
        // Any other viewType leaves header mode off.
        if (viewType == WorkoutAdapter.VIEW_TYPE_ITEM) isHeaderMode = false;
        else if (viewType == WorkoutAdapter.VIEW_TYPE_HEADER) isHeaderMode = true;
    }

    public WorkoutViewHolder setListener(OnStartDragListener listener) {
        this.listener = listener;
        return this;
    }

    public WorkoutViewHolder setClickListener(WorkoutItemListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bind(final Workout item) {
        // Headers appear only in selectable lists, which WorkoutAdapter ties to isRealmBacked. The
        // node is looked up by the item's description. A title "Legs" with 3 repeats shows "Legs
        // X3", and a missing node shows empty text and opens nothing.
        if (isHeaderMode && selectable) {
            // The key passed to findNodeById is the item's parent id, so the header names the
            // parent node of the run.
            final Workout firstChild = session.findNodeById(item.getParentId());
            binding.headerTitle.setVisibility(View.VISIBLE);
            binding.headerTitle.setText(firstChild == null ? "" : firstChild.getDisplayTitle() + " X" + firstChild.getRepeats());
            // The lambda keeps the node found at bind time and does not look it up again on click.
            binding.headerTitle.setOnClickListener(v -> { if (firstChild != null) openItem(firstChild); });
        } else {
            binding.headerTitle.setVisibility(View.GONE);
        }
        // Selectable rows hide the handle, so only plain lists can be reordered by dragging.
        binding.dragHandle.setVisibility(selectable ? View.GONE : View.VISIBLE);
        binding.workoutTitle.setText(item.getDisplayTitle());
        // Reps take priority over duration: reps 12 shows "X12", and reps 0 shows the formatted
        // duration. The switch below can overwrite this text for group and parent nodes.
        if (item.getReps() > 0) {
            binding.amount.setText("X" + item.getReps());
        } else {
            binding.amount.setText(TimeFormatter.formatDuration(item.getDuration()));
        }
        binding.colorIndicator.setBackground(ViewUtils.createCircleDrawable(item.getColor()));
        if (item.hasExercise()) {
            // BREAK icons are set directly, and other exercises load through Glide. Rows without an
            // exercise keep their current icon.
            if (item.getExerciseType() == ExerciseType.BREAK) {
                binding.icon.setImageResource(item.getExerciseIcon());
            } else {
                com.bumptech.glide.RequestBuilder request = Glide.with(binding.icon.getContext())
                        .load(item.getExerciseIcon());
                request.centerCrop();
                request.into(binding.icon);
                // Padding is in pixels and is set only on the Glide path; a BREAK icon keeps
                // whatever padding the recycled view already had.
                binding.icon.setPadding(4, 4, 4, 4);
            }
        }
        // Set on every bind, so a recycled card does not keep the selection color of an earlier
        // item.
        binding.cardRoot.setBackgroundColor(
            App.getColorById(
                item.isSelected() ? R.color.theme_color_dark : R.color.white
            )
        );
        // Returning false leaves the touch unconsumed while ItemTouchHelper takes over the drag.
        binding.dragHandle.setOnTouchListener((v, event) -> {
            listener.onStartDrag(WorkoutViewHolder.this);
            return false;
        });
        switch (item.getNodeType()) {
            case EXERCISE:
            case BREAK: {
                break;
            }
            case GROUP: {
                // Groups show their repeat count instead: repeats 3 becomes "3x " followed by the
                // laps string.
                binding.amount.setText(item.getRepeats() + "x " + App.getStringById(R.string.laps));
                break;
            }
            case PLAN_PARENT: {
                break;
            }
            case PLAN_WORKOUT_PARENT:
            case WORKOUT_PARENT: {
                // Parent nodes show a total duration formatted by WorkoutController.
                binding.amount.setText(workoutController.getFormattedNodeDuration(item));
                break;
            }
        }
        binding.getRoot().setOnClickListener(v -> {
            // While anything is selected, taps toggle instead of opening. When a toggle empties
            // the selection, onSessionEnd fires if a listener is set.
            if (session.hasSelected()) {
                session.toggleSelected(item);
                // getAdapterPosition is read at tap time, so the refresh targets the row's current
                // slot.
                adapter.notifyItemChanged(getAdapterPosition());
                if (!session.hasSelected() && clickListener != null) clickListener.onSessionEnd();
            } else {
                openItem(item);
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            session.toggleSelected(item);
            if (clickListener != null) clickListener.onLongSelect();
            adapter.notifyItemChanged(getAdapterPosition());
            // After the single-row refresh, the full refresh rebinds every row.
            adapter.notifyDataSetChanged();
            // Returning true consumes the long press, so no click follows it and undoes the toggle.
            return true;
        });
    }

    public WorkoutViewHolder setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    /**
     * Navigates by node type and passes the node's code text; a type not listed here opens
     * nothing. Row taps, header taps and WorkoutAdapter's right swipe on a childless node call it.
     */
    public void openItem(Workout item) {
        switch (item.getNodeType()) {
            case PLAN_PARENT: {
                PlanEditActivity.start(binding.getRoot().getContext(), item.getCodeText());
                break;
            }
            case WORKOUT_PARENT:
            case PLAN_WORKOUT_PARENT:
            case GROUP: {
                ExercisesListActivity.start(binding.getRoot().getContext(), item.getCodeText());
                break;
            }
            case EXERCISE:
            case BREAK: {
                ExerciseEditActivity.start(binding.getRoot().getContext(), item.getCodeText());
                break;
            }
        }
    }

    /**
     * Callbacks to the hosting screen: onSessionEnd after a tap empties the selection,
     * onLongSelect after a long-press toggle.
     */
    public interface WorkoutItemListener {
        void onSessionEnd();
        void onLongSelect();
    }
}
