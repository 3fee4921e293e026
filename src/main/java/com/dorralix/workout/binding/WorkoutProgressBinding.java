/*
 * Binds the workout progress screen with no include. mapBindings fills a 19-slot array from the id
 * table; slot 0 becomes the root field, and slots 1 to 18 are cast and passed to the base
 * constructor in its parameter order, not in slot order. invalidateAll() in the constructor sets
 * the dirty flag to 1 and requests a rebind, and executeBindings() clears it without writing any
 * view.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.HoloCircularProgressBar;
import com.dorralix.workout.custom_view.MTextView;

public class WorkoutProgressBinding extends WorkoutProgressBase  {


    /**
     * -1 sets all bits, so hasPendingBindings() sees pending work before executeBindings() first clears it.
     */
    private long mProgressDirtyFlags = -1;

    /**
     * Null as the screen has no include; passed to mapBindings as the includes argument.
     */
    private static final IncludedLayouts sProgressIncludes = null;
    private static final SparseIntArray sProgressViewsWithIds;

    static {
        sProgressViewsWithIds = new SparseIntArray();
        // Slots 1 to 18 follow this id order; for example R.id.counterView is slot 15, which the
        // private constructor casts to FrameLayout and passes second, as counterView.
        sProgressViewsWithIds.put(R.id.elapsedTime, 1);
        sProgressViewsWithIds.put(R.id.totalTimeLeft, 2);
        sProgressViewsWithIds.put(R.id.parentProgress, 3);
        sProgressViewsWithIds.put(R.id.childProgress, 4);
        sProgressViewsWithIds.put(R.id.icon, 5);
        sProgressViewsWithIds.put(R.id.currentWorkoutName, 6);
        sProgressViewsWithIds.put(R.id.totalExTime, 7);
        sProgressViewsWithIds.put(R.id.currentWorkoutPosition, 8);
        sProgressViewsWithIds.put(R.id.toggleSpeaker, 9);
        sProgressViewsWithIds.put(R.id.nextExercise, 10);
        sProgressViewsWithIds.put(R.id.repsCount, 11);
        sProgressViewsWithIds.put(R.id.next, 12);
        sProgressViewsWithIds.put(R.id.start, 13);
        sProgressViewsWithIds.put(R.id.prev, 14);
        sProgressViewsWithIds.put(R.id.counterView, 15);
        sProgressViewsWithIds.put(R.id.parentName, 16);
        sProgressViewsWithIds.put(R.id.preworkoutCounter, 17);
        sProgressViewsWithIds.put(R.id.preworkoutTitle, 18);
    }

    public WorkoutProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the array length: slot 0 plus the eighteen id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sProgressIncludes, sProgressViewsWithIds));
    }

    private WorkoutProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slot indexes jump around:
        // bindings[4] comes first as childProgress, and bindings[0] comes fifteenth as root.
        super(bindingComponent, root, 0
                , (HoloCircularProgressBar) bindings[4]
                , (FrameLayout) bindings[15]
                , (MTextView) bindings[6]
                , (TextView) bindings[8]
                , (MTextView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageButton) bindings[12]
                , (MTextView) bindings[10]
                , (MTextView) bindings[16]
                , (HoloCircularProgressBar) bindings[3]
                , (ImageButton) bindings[14]
                , (MTextView) bindings[17]
                , (MTextView) bindings[18]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[0]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[9]
                , (MTextView) bindings[7]
                , (MTextView) bindings[2]
        );
        // this.root is the FrameLayout field from slot 0. The bare root is the constructor
        // parameter passed to setRootView().
        this.root.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    /**
     * The clear runs under the lock shared with invalidateAll() and hasPendingBindings(), so a
     * concurrent invalidateAll() either is overwritten by the clear or leaves 1 after it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // progress
            mProgressDirtyFlags = 0;
        }
    }

    /**
     * Returns true while the flag is nonzero: from construction until the first executeBindings(),
     * and again after each invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // progress
                if (mProgressDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    /**
     * Sets the flag to 1 under the lock and calls requestRebind() once it is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // progress
                mProgressDirtyFlags = 1;
        }
        requestRebind();
    }
}
