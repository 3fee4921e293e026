/*
 * Binds the workout log layout, which has views but no data expressions or includes. The public
 * constructor maps twelve slots from the id table. The private constructor casts them into
 * WorkoutLogBaseBinding's parameter order, keeps the root LinearLayout and ends with invalidateAll
 * so a first pass is requested. All state is one long dirty flag under the instance lock:
 * invalidateAll sets it to 0x1 and requests a rebind, hasPendingBindings tests it for nonzero, and
 * executeBindings sets it to 0.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;

/**
 * Binding for the workout log layout. Nothing in it is bound to data, so a binding pass only
 * clears the flags.
 */
public class WorkoutLogBinding extends WorkoutLogBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Null because the layout has no include tags.
        includedLayouts = null;
        // Slot 0 is the root, and the eleven ids take slots 1 to 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.deleteButton, 1);
        viewsWithIds.put(R.id.cameraButton, 2);
        viewsWithIds.put(R.id.imagePreview, 3);
        viewsWithIds.put(R.id.totalTime, 4);
        viewsWithIds.put(R.id.date, 5);
        viewsWithIds.put(R.id.exercises, 6);
        viewsWithIds.put(R.id.calories, 7);
        viewsWithIds.put(R.id.laps, 8);
        viewsWithIds.put(R.id.description, 9);
        viewsWithIds.put(R.id.topExerciseList, 10);
        viewsWithIds.put(R.id.saveButton, 11);
    }

    /**
     * Starts with all bits set, so the binding is pending even before invalidateAll narrows it to
     * 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public WorkoutLogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array holds 12 slots: the root plus eleven ids. The size must stay above the highest
        // slot put above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private WorkoutLogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots are passed in the base class's parameter order. For example, calories comes first
        // but reads slot 7, and totalTime comes last but reads slot 4.
        super(bindingComponent, root, 0
                , (com.dorralix.workout.custom_view.MTextView) bindings[7]
                , (android.widget.ImageButton) bindings[2]
                , (com.dorralix.workout.custom_view.MTextView) bindings[5]
                , (android.widget.ImageButton) bindings[1]
                , (com.dorralix.workout.custom_view.MEditText) bindings[9]
                , (com.dorralix.workout.custom_view.MTextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (com.dorralix.workout.custom_view.MTextView) bindings[8]
                , (android.widget.Button) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.dorralix.workout.custom_view.MTextView) bindings[4]
        );
        // Slot 0 is the inflated root. The cast throws if the XML root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootView(root);
        // This runs last, so the flag moves from -1 to 0x1 only once the root and all fields are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after the flag write, outside the lock, so the pass it schedules sees the flag
        // already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag completes the pass, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }
}
