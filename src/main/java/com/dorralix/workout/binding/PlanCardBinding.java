/*
 * Binds a plan card with no include and a single dirty flag. mapBindings fills a four-slot array
 * using the id table; slot 0 becomes the root field and slots 1 to 3 the image and two text views.
 * invalidateAll() in the constructor sets the flag and requests a rebind, executeBindings() only
 * clears it, and hasPendingBindings() reports whether it is nonzero.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MTextView;
import com.dorralix.workout.custom_view.RoundRectCornerImageView;

public class PlanCardBinding extends PlanCardBase  {


    // plan
    private long mPlanDirtyFlags = -1;

    /**
     * Null because the card has no include; mapBindings receives it as the includes argument.
     */
    private static final IncludedLayouts sPlanIncludes = null;
    private static final SparseIntArray sPlanViewsWithIds;

    static {
        sPlanViewsWithIds = new SparseIntArray();
        sPlanViewsWithIds.put(R.id.planBackground, 1);
        sPlanViewsWithIds.put(R.id.workoutTitle, 2);
        sPlanViewsWithIds.put(R.id.amount, 3);
    }

    public PlanCardBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: slot 0 and the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sPlanIncludes, sPlanViewsWithIds));
    }

    private PlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MTextView) bindings[3]
                , (RoundRectCornerImageView) bindings[1]
                , (FrameLayout) bindings[0]
                , (MTextView) bindings[2]
        );
        // this.root is the FrameLayout field from slot 0. The bare root is the constructor
        // parameter handed to setRootView().
        this.root.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // plan
            mPlanDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // plan
                if (mPlanDirtyFlags != 0) {
                    return true;
                }
        }

        return false;
    }

    /**
     * The constructor's call here is what turns the initial -1 into 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // plan
                mPlanDirtyFlags = 1;
        }
        requestRebind();
    }
}
