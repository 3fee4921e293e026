package com.dorralix.workout.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.binding.PlanCardBase;
import com.dorralix.workout.binding.WorkoutItemBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.in_workout.InWorkoutActivity;
import com.dorralix.workout.screens.plans.PlanViewHolder;

import d.a.a.a.a.a_2;

import io.realm.a0;

import java.util.List;

/**
 * Rows come from items. isRealmBacked decides whether rows get group headers and selection, and
 * layoutMode picks plan cards (0) or workout rows.
 */
public class WorkoutAdapter extends RecyclerView.g<BaseViewHolder> implements BaseViewHolder.OnHolderSelectedListener {
    private List<Workout> items;
    private Context context;
    private WorkoutController workoutRepository;
    private androidx.recyclerview.widget.f_2 itemTouchHelper;
    /**
     * 3 << 2 is 12, the sum of the two swipe codes 4 and 8 handled below.
     */
    androidx.recyclerview.widget.f_2.i itemTouchCallback =
            new androidx.recyclerview.widget.f_2.i(3, 3 << 2) {
                @Override
                public boolean b(final RecyclerView recyclerView, final RecyclerView.d0 viewHolder,
                                 final RecyclerView.d0 target) {
                    final int fromPos = viewHolder.f();
                    final int toPos = target.f();
                    // The stored order is swapped before a(fromPos, toPos) runs, so both already
                    // agree on the new order.
                    workoutRepository.swapOrder(items, fromPos, toPos);
                    WorkoutAdapter.this.a(fromPos, toPos);
                    return true;
                }
                @Override
                public void b(RecyclerView.d0 viewHolder, int i) {
                    Workout workout = items.get(viewHolder.f());
                    // 4: swiped left (delete), 8: swiped right (start or edit)
                    if (i == 4) {
                        // d(...) is only handed to the dialog as a callback and runs only if the
                        // dialog calls it. activity is whatever setActivity last set.
                        workoutRepository.showDeleteWorkoutDialog(activity,
                                workout, () -> WorkoutAdapter.this.d(viewHolder.f()));
                    } else if (i == 8) {
                        if (workoutRepository.hasChildren(workout)) {
                            InWorkoutActivity.start2(context, workout.getCodeText());
                        } else {
                            ((WorkoutViewHolder)viewHolder).openItem(workout);
                            return;
                        }
                    } else {
                        return;
                    }
                    // Reached only from the delete and start branches. Opening an item and any
                    // other swipe code return before this.
                    WorkoutAdapter.this.c();
                }

                @Override
                public void a(Canvas canvas, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    try {
                        Workout workout = items.get(viewHolder.f());
                        a_2.a_3 actionsBuilder = new a_2.a_3(canvas, recyclerView, viewHolder,
                                dX, dY, actionState, isCurrentlyActive);
                        // Same hasChildren test as the swipe handler, so the play or edit icon
                        // matches what swiping right does.
                        if (workoutRepository.hasChildren(workout)) {
                            actionsBuilder.d(App.getColorById(R.color.theme_color))
                                    .c(R.drawable.ic_play);
                        } else {
                            actionsBuilder.d(App.getColorById(R.color.random_3))
                                    .c(R.drawable.ic_edit);
                        }
                        actionsBuilder.b(App.getColorById(R.color.red))
                            .a(R.drawable.ic_delete)
                            .a().a();
                        super.a(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    } catch (ArrayIndexOutOfBoundsException e) {}
                }

                @Override
                public boolean c() {
                    return false;
                }
            };
    private boolean isRealmBacked;
    /**
     * Any value other than 0 builds workout rows.
     */
    private int layoutMode = 1;


    public WorkoutAdapter(Context context, WorkoutController workoutController) {
        this.context = context;
        workoutRepository = workoutController;
        // itemTouchCallback is a field initializer, so it is already set when this runs.
        itemTouchHelper = new androidx.recyclerview.widget.f_2(itemTouchCallback);
    }

    public WorkoutAdapter setLayoutMode(int mode) {
        this.layoutMode = mode;
        return this;
    }

    private WorkoutViewHolder.WorkoutItemListener itemListener;

    public WorkoutAdapter setItemListener(WorkoutViewHolder.WorkoutItemListener clickListener) {
        itemListener = clickListener;
        return this;
    }

    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_HEADER = 0;
    private androidx.appcompat.app.c_2 activity;

    /**
     * A row starts a group when it is first, is null, lacks a description, or has a different
     * description from the row above. Descriptions A, A, B give group starts at 0 and 2. Lists set
     * through the List overload treat every row as a start.
     */
    private boolean isGroupStart(int position) {
        if (!isRealmBacked) return true;
        if (position == 0 || items == null || items.get(position) == null)
            return true;
        Workout item = items.get(position);
        Workout previous = items.get(position - 1);
        if (item.getDescriptionValue() == null
            || previous.getDescriptionValue() == null)
            return true;
        return !item.getDescriptionValue().equals(previous.getDescriptionValue());
    }

    @Override
    public int a() {
        // Zero rows until setItems is called.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public WorkoutAdapter setActivity(androidx.appcompat.app.c_2 activity) {
        this.activity = activity;
        return this;
    }

    public WorkoutAdapter setItems(a0<Workout> items) {
        // The flag is set before c(), so the refresh already sees the new mode.
        isRealmBacked = true;
        this.items = items;
        c();
        return this;
    }

    public WorkoutAdapter setItems(List<Workout> items) {
        this.items = items;
        isRealmBacked = false;
        c();
        return this;
    }


    @Override
    public void onHolderSelected(RecyclerView.d0 holder) {
        // Called from a WorkoutViewHolder's drag-handle touch.
        itemTouchHelper.b(holder);
    }

    @Override
    public void b(BaseViewHolder holder, int position) {
        // Set on each bind, so reused holders pick up the current isRealmBacked and listeners.
        if (holder instanceof WorkoutViewHolder) {
            ((WorkoutViewHolder) holder)
                    .setSelectable(isRealmBacked)
                    .setClickListener(itemListener)
                    .setListener(this);
        }
        holder.bind(items.get(position));
    }

    @Override
    public int b(int position) {
        // Group starts are type 0 and other rows are type 1. WorkoutViewHolder reads this type to
        // choose header mode.
        return isGroupStart(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public BaseViewHolder b(ViewGroup parent, int viewType) {
        // In plan mode viewType is ignored and every row is a PlanViewHolder.
        if (layoutMode == 0) {
            final PlanCardBase binding = androidx.databinding.f_2.a(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_plan,
                    parent,
                    false
            );
            return new PlanViewHolder(binding);
        } else {
            final WorkoutItemBase binding = androidx.databinding.f_2.a(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_workout,
                    parent,
                    false
            );
            return new WorkoutViewHolder(binding, viewType, this);
        }
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        // The adapter and itemTouchHelper are attached to the same view.
        itemTouchHelper.a(recyclerView);
    }
}
