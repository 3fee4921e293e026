/*
 * Binds a layout that has a frame root and three floating-button views and no data variables.
 * Static ids map each view to a slot in the array that mapBindings() fills, and the private
 * constructor casts those slots into the base fields. The dirty flag decides whether a rebind is
 * still pending.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class FabMenuBindingImpl extends FabMenuBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root layout and these ids take slots 1 to 3, which is why
        // mapBindings() is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fabMenu, 1);
        sViewsWithIds.put(R.id.addWorkout, 2);
        sViewsWithIds.put(R.id.fromExiting, 3);
    }

    // views
    private final FrameLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public FabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above: slot 2 becomes addWorkoutButton, slot 1 fabMenu
        // and slot 3 fromExistingFab.
        super(bindingComponent, root, 0
          , (FloatingActionButton) bindings[2]
          , (FloatingActionMenu) bindings[1]
          , (FloatingActionButton) bindings[3]
          );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll() runs last so the flag ends at 1. dirtyFlags starts at -1, so hasPendingBindings() stays true until
        // executeBindings() clears it to 0.
        setRootView(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked, and requestRebind() runs after the lock is released.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so clearing the flag is the whole binding pass.
            dirtyFlags = 0;
        }
    }

}
