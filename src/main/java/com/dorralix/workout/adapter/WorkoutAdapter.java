/*
 * Shows a list of Workout nodes in a RecyclerView and turns swipes and handle drags into actions.
 * Items arrive through either setItems overload. A RealmList makes rows selectable and groups
 * them, so the first row of each run that shares a parent gets the header view type. An
 * ItemTouchHelper runs itemTouchCallback: a drag reorders through WorkoutController.swapOrder, a
 * left swipe asks for a delete, and a right swipe starts or edits the node. attachTo joins the
 * adapter and the helper to one RecyclerView, and the setters configure the rows that later binds
 * create.
 */
package com.dorralix.workout.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.binding.PlanCardBase;
import com.dorralix.workout.binding.WorkoutItemBase;
import com.dorralix.workout.data.WorkoutController;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.in_workout.InWorkoutActivity;
import com.dorralix.workout.screens.plans.PlanViewHolder;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import io.realm.RealmList;

import java.util.List;

/**
 * Implements OnStartDragListener so each WorkoutViewHolder it binds can forward a drag-handle
 * touch to itemTouchHelper.startDrag.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<BaseViewHolder> implements BaseViewHolder.OnStartDragListener {
    /**
     * Null until a setItems call, and getItemCount reports 0 while it is null; bind, swipe and
     * draw code read it by adapter position.
     */
    private List<Workout> items;
    private Context context;
    private WorkoutController workoutRepository;
    private androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    /**
     * Drag directions are UP and DOWN, and swipe directions are LEFT and RIGHT. As a field
     * initializer it is built before the constructor body hands it to the ItemTouchHelper.
     */
    androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback itemTouchCallback =
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                                 final RecyclerView.ViewHolder target) {
                    // Both positions come straight from the holders; dragging row 2 over row 3
                    // passes fromPos 2 and toPos 3 to both swapOrder and notifyItemMoved.
                    final int fromPos = viewHolder.getAdapterPosition();
                    final int toPos = target.getAdapterPosition();
                    // The stored order is swapped before notifyItemMoved(fromPos, toPos) runs, so both already
                    // agree on the new order.
                    workoutRepository.swapOrder(items, fromPos, toPos);
                    WorkoutAdapter.this.notifyItemMoved(fromPos, toPos);
                    // Returning true tells ItemTouchHelper the move was accepted.
                    return true;
                }
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    Workout workout = items.get(viewHolder.getAdapterPosition());
                    // swiped left: delete, swiped right: start or edit
                    if (direction == ItemTouchHelper.LEFT) {
                        // notifyItemRemoved(...) is only handed to the dialog as a callback and runs only if the
                        // dialog calls it. activity is whatever setActivity last set.
                        workoutRepository.showDeleteWorkoutDialog(activity,
                                workout, () -> WorkoutAdapter.this.notifyItemRemoved(viewHolder.getAdapterPosition()));
                    } else if (direction == ItemTouchHelper.RIGHT) {
                        // A node with children starts a session in InWorkoutActivity, keyed by its
                        // code text. A childless node opens its editor through the holder and
                        // returns before notifyDataSetChanged.
                        if (workoutRepository.hasChildren(workout)) {
                            InWorkoutActivity.start(context, workout.getCodeText());
                        } else {
                            ((WorkoutViewHolder)viewHolder).openItem(workout);
                            return;
                        }
                    } else {
                        // Any direction other than LEFT or RIGHT changes nothing.
                        return;
                    }
                    // Reached after a left swipe, as soon as the dialog is shown and not when it
                    // closes, and after a session start; it rebinds every row.
                    WorkoutAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // The try covers the whole draw: when items.get throws
                    // ArrayIndexOutOfBoundsException for a stale position, neither the decoration
                    // nor super.onChildDraw runs for that frame.
                    try {
                        Workout workout = items.get(viewHolder.getAdapterPosition());
                        RecyclerViewSwipeDecorator.Builder actionsBuilder = new RecyclerViewSwipeDecorator.Builder(canvas, recyclerView, viewHolder,
                                dX, dY, actionState, isCurrentlyActive);
                        // The right-swipe look mirrors onSwiped: theme color with a play icon when
                        // the node has children, random_3 with an edit icon otherwise. The left
                        // side is always red with a delete icon.
                        if (workoutRepository.hasChildren(workout)) {
                            actionsBuilder.addSwipeRightBackgroundColor(App.getColorById(R.color.theme_color))
                                    .addSwipeRightActionIcon(R.drawable.ic_play);
                        } else {
                            actionsBuilder.addSwipeRightBackgroundColor(App.getColorById(R.color.random_3))
                                    .addSwipeRightActionIcon(R.drawable.ic_edit);
                        }
                        actionsBuilder.addSwipeLeftBackgroundColor(App.getColorById(R.color.red))
                            .addSwipeLeftActionIcon(R.drawable.ic_delete)
                            .create().decorate();
                        // The decoration is painted on the canvas first, and super then moves the
                        // row by dX over that background.
                        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    } catch (ArrayIndexOutOfBoundsException e) {}
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    // A long press never starts a drag. Drags begin only through onStartDrag,
                    // which WorkoutViewHolder calls when its drag handle is touched.
                    return false;
                }
            };
    /**
     * True after setItems(RealmList) and false after setItems(List). It turns on header grouping
     * in isGroupStart and reaches each WorkoutViewHolder as its selectable flag.
     */
    private boolean isRealmBacked;
    /**
     * 0 inflates plan cards, and any other value, including the default 1, inflates workout rows.
     * It is read only when holders are created.
     */
    private int layoutMode = 1;


    public WorkoutAdapter(Context context, WorkoutController workoutController) {
        this.context = context;
        workoutRepository = workoutController;
        // Built here so it can use itemTouchCallback; it acts on no RecyclerView until attachTo.
        itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(itemTouchCallback);
    }

    /**
     * Setters return this so calls chain, e.g. new WorkoutAdapter(ctx,
     * controller).setLayoutMode(0).setItems(list).
     */
    public WorkoutAdapter setLayoutMode(int mode) {
        this.layoutMode = mode;
        return this;
    }

    /**
     * Handed to each WorkoutViewHolder on bind; it may stay null, and holders check for null
     * before each call.
     */
    private WorkoutViewHolder.WorkoutItemListener itemListener;

    public WorkoutAdapter setItemListener(WorkoutViewHolder.WorkoutItemListener clickListener) {
        itemListener = clickListener;
        return this;
    }

    /**
     * getItemViewType returns these, and WorkoutViewHolder turns header mode on for
     * VIEW_TYPE_HEADER.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_HEADER = 0;
    private androidx.appcompat.app.AppCompatActivity activity;

    /**
     * A row is a header when it begins a run of rows with one parent, and outside Realm mode every
     * row is a header. Example parent ids A, A, B, null: positions 0 (first row), 2 (parent
     * changes) and 3 (null parent) are headers, and position 1 is not.
     */
    private boolean isGroupStart(int position) {
        if (!isRealmBacked) return true;
        // Position 0 has no previous row to compare with.
        if (position == 0 || items == null || items.get(position) == null)
            return true;
        Workout item = items.get(position);
        Workout previous = items.get(position - 1);
        if (item.getParentId() == null
            || previous.getParentId() == null)
            return true;
        return !item.getParentId().equals(previous.getParentId());
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public WorkoutAdapter setActivity(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The overload is picked by static type: an argument declared as RealmList picks this one, and
     * one declared as a plain List picks the next one, even when it holds a RealmList.
     */
    public WorkoutAdapter setItems(RealmList<Workout> items) {
        // The flag is set before notifyDataSetChanged(), so the refresh already sees the new mode.
        isRealmBacked = true;
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Every row then gets the header type, but rows bind as not selectable, so header titles stay
     * hidden and drag handles show.
     */
    public WorkoutAdapter setItems(List<Workout> items) {
        this.items = items;
        isRealmBacked = false;
        notifyDataSetChanged();
        return this;
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Drags the holder inside the RecyclerView given to attachTo.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holders are recycled, so the selectable flag and both listeners are set again on every
        // bind, before bind reads them. PlanViewHolder rows only get bind.
        if (holder instanceof WorkoutViewHolder) {
            ((WorkoutViewHolder) holder)
                    .setSelectable(isRealmBacked)
                    .setClickListener(itemListener)
                    .setListener(this);
        }
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return isGroupStart(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // In plan mode viewType is ignored, and every row is a PlanViewHolder over item_plan.
        if (layoutMode == 0) {
            final PlanCardBase binding = androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_plan,
                    parent,
                    false
            );
            return new PlanViewHolder(binding);
        } else {
            final WorkoutItemBase binding = androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_workout,
                    parent,
                    false
            );
            // viewType sets header mode inside the holder, and the adapter is passed so row clicks
            // can refresh rows.
            return new WorkoutViewHolder(binding, viewType, this);
        }
    }

    /**
     * Both steps use the same RecyclerView; without the second one, swipes and handle drags do
     * nothing.
     */
    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}
