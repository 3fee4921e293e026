/*
 * Binds the confirm dialog layout to typed view references. The static viewsWithIds table gives
 * each view id an index, mapBindings fills an array by those indices, and the private constructor
 * hands the array slots to DialogBaseBinding. No variables are bound, so the dirty flag is the
 * whole rebind state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;

public class ConfirmDialogBinding extends DialogBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Index 0 is left for the root layout, so ids start at 1; the highest index, 5, plus one
        // gives the array size of 6 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.msg, 2);
        viewsWithIds.put(R.id.buttons, 3);
        viewsWithIds.put(R.id.no, 4);
        viewsWithIds.put(R.id.yes, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ConfirmDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ConfirmDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Arguments are positional and four of them are MTextView, so their order must match
        // DialogBaseBinding's parameters. For example, R.id.no maps to 4, and bindings[4] is the
        // third argument, which becomes noButton.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (com.dorralix.workout.custom_view.MTextView) bindings[2]
                , (com.dorralix.workout.custom_view.MTextView) bindings[4]
                , (com.dorralix.workout.custom_view.MTextView) bindings[1]
                , (com.dorralix.workout.custom_view.MTextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootView(root);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
