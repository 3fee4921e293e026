/*
 * Binds the main floating action menu layout, which holds only views and no data expressions. The
 * public constructor maps four slots from the id table. The private constructor casts them into
 * the base class's parameters, keeps the root FrameLayout and schedules a first pass. One dirty
 * flag under the instance lock carries all binding state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;

/**
 * Binding for the main floating action menu. It has no bound expressions, so it only tracks a
 * dirty flag.
 */
public class MainFabMenuBinding extends MainFabMenuBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Null because the layout has no include tags.
        includedLayouts = null;
        // The menu takes slot 1 and the two buttons take slots 2 and 3. Slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fabMenu, 1);
        viewsWithIds.put(R.id.addWorkout, 2);
        viewsWithIds.put(R.id.addPlan, 3);
    }

    /**
     * Starts with all bits set, so the binding is pending even before invalidateAll narrows it to
     * 0x1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public MainFabMenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array holds 4 slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private MainFabMenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The parameter order is add workout, add plan, menu, so the slots passed are 2, 3 and 1
        // rather than 1, 2 and 3.
        super(bindingComponent, root, 0
                , (com.github.clans.fab.FloatingActionButton) bindings[2]
                , (com.github.clans.fab.FloatingActionButton) bindings[3]
                , (com.github.clans.fab.FloatingActionMenu) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootView(root);
        // This runs last, after the root is set, so the rebind it requests applies to a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock used by the writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there is nothing to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
