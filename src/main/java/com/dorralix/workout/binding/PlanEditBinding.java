/*
 * Binds the plan edit screen. mapBindings fills an eight-slot array: slot 0 is kept as the private
 * root FrameLayout, slot 1 holds the included plan menu binding, and slots 2 to 7 hold the views
 * found by id. One dirty flag tracks this binding's own state, and invalidateAll(),
 * executeBindings() and hasPendingBindings() each also reach the include, so the two rebind as one
 * unit.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MEditText;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.shawnlin.numberpicker.NumberPicker;

public class PlanEditBinding extends PlanEditBase  {

    private static final IncludedLayouts sPlanEditIncludes;
    private static final SparseIntArray sPlanEditViewsWithIds;

    static {
        sPlanEditIncludes = new IncludedLayouts(8);
        // Index 0 says the root layout in slot 0 contains the fab_plan_menu include, whose binding
        // is placed in slot 1.
        sPlanEditIncludes.setIncludes(0, new String[]{"fab_plan_menu"}, new int[]{1}, new int[]{R.layout.fab_plan_menu});

        sPlanEditViewsWithIds = new SparseIntArray();
        sPlanEditViewsWithIds.put(R.id.deleteButton, 2);
        sPlanEditViewsWithIds.put(R.id.planName, 3);
        sPlanEditViewsWithIds.put(R.id.description, 4);
        // R.id.days lands in slot 5, which the private constructor casts to NumberPicker and
        // passes as daysPicker, so the field and the id differ in name.
        sPlanEditViewsWithIds.put(R.id.days, 5);
        sPlanEditViewsWithIds.put(R.id.newList, 6);
        sPlanEditViewsWithIds.put(R.id.existingWorkoutButton, 7);
    }
    // views
    private final FrameLayout rootLayout;

    // planEdit
    private long mPlanEditDirtyFlags = -1;

    public PlanEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sPlanEditIncludes, sPlanEditViewsWithIds));
    }

    private PlanEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, as MainScreenBinding does; the bindings without an
        // include pass 0.
        super(bindingComponent, root, 1
                , (NumberPicker) bindings[5]
                , (ImageView) bindings[2]
                , (MEditText) bindings[4]
                , (Button) bindings[7]
                , (FabMenuBindingBase) bindings[1]
                , (WorkoutsListView) bindings[6]
                , (MEditText) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    /**
     * Own flags are cleared under the lock. The include is handed to ViewDataBinding.executeBindingsOn after the
     * lock is released.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // planEdit
            mPlanEditDirtyFlags = 0;
        }
        // fabPlanMenu
        ViewDataBinding.executeBindingsOn(fabPlanMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // planEdit
                if (mPlanEditDirtyFlags != 0) {
                    return true;
                }
        }
        // Consulted only when this binding's own flag is clear, and outside the lock.
        if (fabPlanMenu.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Sets 2 rather than 1, then flags the include before requestRebind(). Both calls run outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // planEdit
                mPlanEditDirtyFlags = 2;
        }
        fabPlanMenu.invalidateAll();
        requestRebind();
    }
}
