/*
 * Finds the views of an exercise row and keeps a single long dirty flag that says whether a rebind
 * is pending. The public constructor has mapBindings fill an array using the id table built in the
 * static block. The private constructor then casts each slot to its view type and passes the views
 * up. invalidateAll() sets the flag and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is still set; no view is written during a rebind.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MTextView;

public class ExerciseItemBinding extends ExerciseItemBase  {


    private final LinearLayout exerciseLayout;

    // exerciseItem
    private long mExerciseItemDirtyFlags = -1;
    /**
     * Null because the row has no include; mapBindings receives it as the includes argument.
     */
    private static final IncludedLayouts sExerciseItemIncludes;
    private static final SparseIntArray sExerciseItemViewsWithIds;

    static {
        {
            sExerciseItemIncludes = null;
        }
        sExerciseItemViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot, and slots 1 to 4 are the indexes the
        // private constructor casts, so changing a number here means changing the matching cast.
        sExerciseItemViewsWithIds.put(R.id.root_item, 1);
        sExerciseItemViewsWithIds.put(R.id.name, 2);
        sExerciseItemViewsWithIds.put(R.id.totalTimeAndReps, 3);
        sExerciseItemViewsWithIds.put(R.id.color, 4);
    }

    public ExerciseItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array length: slot 0 plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sExerciseItemIncludes, sExerciseItemViewsWithIds));
    }

    private ExerciseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (MTextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (MTextView) bindings[3]
        );
        this.exerciseLayout = (LinearLayout) bindings[0];
        this.exerciseLayout.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    /**
     * Clears the flag under the lock; hasPendingBindings() returns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // exerciseItem
            mExerciseItemDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // exerciseItem
                if (mExerciseItemDirtyFlags != 0) {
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
                // exerciseItem
                mExerciseItemDirtyFlags = 1;
        }
        requestRebind();
    }
}
