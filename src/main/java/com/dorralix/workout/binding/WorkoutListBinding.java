/*
 * Builds the workout list binding from a layout with two nested layouts. The IncludedLayouts table
 * makes mapBindings create a child binding for each, and the private constructor passes both of
 * them and the list view to LayoutListBase. Each lifecycle method also forwards to the two
 * includes, so invalidating, checking and executing bindings cover the nested layouts too.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;

public class WorkoutListBinding extends LayoutListBase {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Included layouts: parent view index, layout name, binding index, layout id
        includedLayouts = new IncludedLayouts(5);
        // Parent view 0 is the root FrameLayout and parent 1 is the LinearLayout kept as
        // contentLayout. Binding slots 3 and 2 are the ones the constructor casts to
        // SaveBaseBinding and MenuBaseBinding.
        includedLayouts.setIncludes(0, new String[] {"layout_no_workouts"}, new int[] {3}, new int[] {R.layout.layout_no_workouts});
        includedLayouts.setIncludes(1, new String[] {"layout_multiselect"}, new int[] {2}, new int[] {R.layout.layout_multiselect});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.workoutList, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout contentLayout;

    public WorkoutListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private WorkoutListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Passes 2 as the local field count, where the other bindings here pass 0, and casts each
        // include slot to the binding type that LayoutListBase expects.
        super(bindingComponent, root, 2
                , (com.dorralix.workout.binding.SaveBaseBinding) bindings[3]
                , (com.dorralix.workout.binding.MenuBaseBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootView(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sets the third bit and leaves the two lowest bits clear; any nonzero value still
            // makes hasPendingBindings return true.
            dirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The method checks its own flag first, then each include, so a pending rebind in either
        // nested layout also counts as pending here.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }
}
