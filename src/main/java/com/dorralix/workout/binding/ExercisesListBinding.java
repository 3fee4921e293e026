/*
 * Binds the exercise list layout, including a nested fab_exercise_menu binding, with no data
 * expressions. mapBindings fills a twelve-slot array from the include table and the id map. The
 * private constructor then casts each slot into ExercisesListBase's parameter order. This class's
 * own dirty flag is guarded by the instance lock. Every invalidate, pending check and binding pass
 * is also forwarded to the fabMenu child, so the parent reports pending whenever either side is.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MTextView;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.shawnlin.numberpicker.NumberPicker;

public class ExercisesListBinding extends ExercisesListBase  {

    /**
     * Only slot 0 has an include. mapBindings uses it to create the child binding and place it in
     * slot 1.
     */
    private static final IncludedLayouts sExerciseIncludes;
    private static final SparseIntArray sExerciseViewsWithIds;

    static {
        // Twelve slots: 0 is exerciseRoot, 1 the included fab_exercise_menu, and 2 to 11 the views
        // listed below.
        sExerciseIncludes = new IncludedLayouts(12);
        // The include sits inside the view in slot 0, and its binding lands in slot 1.
        sExerciseIncludes.setIncludes(0, new String[]{"fab_exercise_menu"}, new int[]{1}, new int[]{R.layout.fab_exercise_menu});

        sExerciseViewsWithIds = new SparseIntArray();
        sExerciseViewsWithIds.put(R.id.topPanel, 2);
        sExerciseViewsWithIds.put(R.id.exName, 3);
        sExerciseViewsWithIds.put(R.id.totalTime, 4);
        sExerciseViewsWithIds.put(R.id.showAsFlat, 5);
        sExerciseViewsWithIds.put(R.id.totalExercises, 6);
        sExerciseViewsWithIds.put(R.id.newList, 7);
        sExerciseViewsWithIds.put(R.id.repsPicker, 8);
        sExerciseViewsWithIds.put(R.id.delete, 9);
        sExerciseViewsWithIds.put(R.id.back, 10);
        sExerciseViewsWithIds.put(R.id.start, 11);
    }
    // views
    private final FrameLayout exerciseRoot;

    // exercise
    private long mExerciseDirtyFlags = -1;

    public ExercisesListBinding(DataBindingComponent bindingComponent, View root) {
        // 12 must equal the IncludedLayouts size and stay above the highest slot used, which is
        // 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sExerciseIncludes, sExerciseViewsWithIds));
    }

    /**
     * invalidateAll() must stay after super(), because it calls fabMenu.invalidateAll() and fabMenu is only assigned by
     * the superclass constructor.
     */
    private ExercisesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, against 0 in layouts without an include. Casts must match the
        // id map; for example, back is slot 10.
        super(bindingComponent, root, 1
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (MTextView) bindings[3]
                , (ExerciseFabMenuBaseBinding) bindings[1]
                , (WorkoutsListView) bindings[7]
                , (NumberPicker) bindings[8]
                , (MTextView) bindings[5]
                , (ImageButton) bindings[11]
                , (FrameLayout) bindings[2]
                , (MTextView) bindings[6]
                , (MTextView) bindings[4]
        );
        // The root FrameLayout is kept privately; the superclass has no field for it.
        this.exerciseRoot = (FrameLayout) bindings[0];
        // The tag is cleared after mapBindings has read it from the inflated root.
        this.exerciseRoot.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    /**
     * Clears its own flags under the lock. It then hands fabMenu to ViewDataBinding.executeBindingsOn only after
     * the lock is released.
     */
    @Override
    protected void executeBindings() {
        // The flag is cleared before the child runs, so an invalidateAll that arrives during the
        // child's pass sets it again and is not lost.
        synchronized(this) {
            // exercise
            mExerciseDirtyFlags = 0;
        }
        // fabMenu
        ViewDataBinding.executeBindingsOn(fabMenu);
    }

    /**
     * Pending if either this binding's flags or the included menu report it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // exercise
                if (mExerciseDirtyFlags != 0) {
                    return true;
                }
        }
        // The child is queried outside this binding's lock, so the two locks are never nested
        // here.
        if (fabMenu.hasPendingBindings()) {
            return true;
        }

        // This returns false only when this flag is 0 and the menu reports nothing pending, as
        // right after executeBindings has run on both.
        return false;
    }

    /**
     * Sets 2, not the 1 used by bindings without an include. The include and requestRebind() are called after
     * the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // exercise
                mExerciseDirtyFlags = 2;
        }
        fabMenu.invalidateAll();
        // The child is invalidated first, then this binding requests its own rebind. The next pass
        // clears both through executeBindings.
        requestRebind();
    }
}
