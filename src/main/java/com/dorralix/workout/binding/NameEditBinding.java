/*
 * Maps the name edit layout onto NameEditBaseBinding. The static table gives the colour button,
 * text field, save and cancel views the indices 1 to 4, mapBindings places them in a five-slot
 * array after the root at 0, and the private constructor reorders them into the base's parameters.
 * No variables are bound, so the dirty flag is the whole rebind state.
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

public class NameEditBinding extends NameEditBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.changeColor, 1);
        viewsWithIds.put(R.id.edit_text, 2);
        viewsWithIds.put(R.id.save, 3);
        viewsWithIds.put(R.id.cancel, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public NameEditBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private NameEditBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The order follows the base's parameters, not the table: bindings[4] (R.id.cancel) goes
        // first as cancelButton, and bindings[3] (R.id.save) goes last as saveButton.
        super(bindingComponent, root, 0
                , (com.dorralix.workout.custom_view.MButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.dorralix.workout.custom_view.MEditText) bindings[2]
                , (com.dorralix.workout.custom_view.MButton) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootView(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 0x1 makes hasPendingBindings report true until executeBindings
        // clears it to 0.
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
