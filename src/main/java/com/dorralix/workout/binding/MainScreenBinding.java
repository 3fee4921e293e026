/*
 * Binds the main screen. mapBindings fills a 14-slot array, and the private constructor casts the
 * slots and hands them to MainScreenBase, keeping the two outer layouts in slots 0 and 1 as
 * private fields. One dirty flag tracks this binding's own state while the included floating menu
 * binding keeps its own. invalidateAll(), executeBindings() and hasPendingBindings() each also
 * reach that include, so a forced or pending rebind covers both. No view value is set during
 * executeBindings().
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MTextView;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MainScreenBinding extends MainScreenBase  {

    private static final IncludedLayouts sMainIncludes;
    private static final SparseIntArray sMainViewsWithIds;

    static {
        // 14 is the same slot count passed to mapBindings; setIncludes(1, ...) says the layout in
        // slot 1 holds the fab_main_menu include, whose binding goes into slot 2 with layout
        // R.layout.fab_main_menu.
        sMainIncludes = new IncludedLayouts(14);
        sMainIncludes.setIncludes(1, new String[]{"fab_main_menu"}, new int[]{2}, new int[]{R.layout.fab_main_menu});

        sMainViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 through 13, since slots 0 to 2 are the two outer layouts and the
        // include; each number must match a cast in the private constructor.
        sMainViewsWithIds.put(R.id.app_bar, 3);
        sMainViewsWithIds.put(R.id.toolbar2, 4);
        sMainViewsWithIds.put(R.id.topPanel, 5);
        sMainViewsWithIds.put(R.id.totalCalories, 6);
        sMainViewsWithIds.put(R.id.totalHoursTime, 7);
        sMainViewsWithIds.put(R.id.totalWorkoutsLog, 8);
        sMainViewsWithIds.put(R.id.planList, 9);
        sMainViewsWithIds.put(R.id.myPlansTitle, 10);
        sMainViewsWithIds.put(R.id.myWorkoutTitle, 11);
        sMainViewsWithIds.put(R.id.newList, 12);
        sMainViewsWithIds.put(R.id.adView, 13);
    }
    // views
    private final LinearLayout rootLayout;
    private final CoordinatorLayout coordinatorRoot;

    // main
    private long mMainDirtyFlags = -1;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sMainIncludes, sMainViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is passed as the local field count, where the bindings without an include pass 0.
        super(bindingComponent, root, 1
                , (AdView) bindings[13]
                , (AppBarLayout) bindings[3]
                , (MainFabMenuBaseBinding) bindings[2]
                , (MTextView) bindings[10]
                , (MTextView) bindings[11]
                , (WorkoutsListView) bindings[12]
                , (RecyclerView) bindings[9]
                , (CollapsingToolbarLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (MTextView) bindings[6]
                , (MTextView) bindings[7]
                , (MTextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        setRootView(root);
        // rebind dirty flags
        invalidateAll();
    }



    /**
     * Own flags are cleared under the lock. The include goes to ViewDataBinding.executeBindingsOn only after the
     * lock is released.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // main
            mMainDirtyFlags = 0;
        }
        // fabMainMenu
        ViewDataBinding.executeBindingsOn(fabMainMenu);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // main
                if (mMainDirtyFlags != 0) {
                    return true;
                }
        }
        // Checked after the lock is released, so when this binding's own flag is clear the
        // include's state decides the answer.
        if (fabMainMenu.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Sets 2 rather than 1, as in the other bindings with an include. The include is flagged
     * before requestRebind() is called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // main
                mMainDirtyFlags = 2;
        }
        fabMainMenu.invalidateAll();
        requestRebind();
    }
}
