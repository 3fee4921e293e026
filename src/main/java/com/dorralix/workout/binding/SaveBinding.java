/*
 * Maps the save layout onto SaveBaseBinding. The table numbers the save view 1, and mapBindings
 * fills a two-slot array with the root at 0. The root is passed as the base's container instead of
 * being kept in a separate field. The dirty flag is the only binding state, and executeBindings
 * only clears it.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;

public class SaveBinding extends SaveBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.save, 1);
    }

    private long dirtyFlags = -1L;

    public SaveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private SaveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.dorralix.workout.custom_view.MTextView) bindings[1]
        );
        // The root's tag is cleared through container, because the root has no field of its own
        // here.
        this.container.setTag(null);
        setRootView(root);
        // Replaces the initial -1 flag with 0x1 and requests a rebind.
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
