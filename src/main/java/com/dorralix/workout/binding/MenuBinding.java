/*
 * Maps the menu layout's three text views onto MenuBaseBinding. The static table numbers them 1 to
 * 3, mapBindings fills a four-slot array with the root at 0, and the private constructor passes
 * slots 1, 2 and 3 in the base's parameter order. The dirty flag is the only binding state:
 * invalidateAll sets it and executeBindings clears it without updating any view.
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

public class MenuBinding extends MenuBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.delete, 1);
        viewsWithIds.put(R.id.duplicate, 2);
        viewsWithIds.put(R.id.rename, 3);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public MenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private MenuBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Here the table order and the parameter order agree, so bindings[1] (R.id.delete) becomes
        // delete and bindings[3] (R.id.rename) becomes rename.
        super(bindingComponent, root, 0
                , (com.dorralix.workout.custom_view.MTextView) bindings[1]
                , (com.dorralix.workout.custom_view.MTextView) bindings[2]
                , (com.dorralix.workout.custom_view.MTextView) bindings[3]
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
        // requestRebind lets the library schedule executeBindings, which here just resets
        // dirtyFlags to 0.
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
