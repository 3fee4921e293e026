/*
 * Binds a workout row with no include. mapBindings fills an eight-slot array from the id table;
 * slot 0 is kept as the private root LinearLayout, and slots 1 to 7 go to the base constructor.
 * hasPendingBindings() checks only one dirty flag, which invalidateAll() sets and
 * executeBindings() clears; a rebind writes no view values.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MTextView;

public class WorkoutItemBinding extends WorkoutItemBase  {


    private final LinearLayout rootLayout;

    // workoutItem
    private long mWorkoutItemDirtyFlags = -1;
    private static final IncludedLayouts sWorkoutItemIncludes;
    private static final SparseIntArray sWorkoutItemViewsWithIds;

    static {
        {
            // Null since the row has no include; mapBindings gets it as the includes argument.
            sWorkoutItemIncludes = null;
        }
        sWorkoutItemViewsWithIds = new SparseIntArray();
        // The slot numbers are the indexes the private constructor casts; for example
        // R.id.dragHandle is slot 7, cast to ImageButton and passed as dragHandle.
        sWorkoutItemViewsWithIds.put(R.id.header_title, 1);
        sWorkoutItemViewsWithIds.put(R.id.cardRoot, 2);
        sWorkoutItemViewsWithIds.put(R.id.colorIndicator, 3);
        sWorkoutItemViewsWithIds.put(R.id.icon, 4);
        sWorkoutItemViewsWithIds.put(R.id.workoutTitle, 5);
        sWorkoutItemViewsWithIds.put(R.id.amount, 6);
        sWorkoutItemViewsWithIds.put(R.id.dragHandle, 7);
    }

    public WorkoutItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array length: slot 0 plus the seven id slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sWorkoutItemIncludes, sWorkoutItemViewsWithIds));
    }

    private WorkoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MTextView) bindings[6]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageButton) bindings[7]
                , (MTextView) bindings[1]
                , (ImageView) bindings[4]
                , (MTextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // workoutItem
            mWorkoutItemDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that invalidateAll() and executeBindings() use, so it
     * sees each of their writes whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // workoutItem
                if (mWorkoutItemDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind() after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // workoutItem
                mWorkoutItemDirtyFlags = 1;
        }
        requestRebind();
    }
}
