/*
 * Binds a history row layout that has no data expressions and no includes. mapBindings fills six
 * slots from the id map, and the private constructor casts them into the base class's order. A
 * lock-guarded dirty flag records whether a pass is due: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package com.dorralix.workout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MTextView;

public class HistoryItemBindingImpl extends HistoryItemBindingBase {

    /**
     * Null because the row layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is the root LinearLayout, so
        // the ids use 1 to 5 and mapBindings is sized 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_item, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.dateTime, 4);
        sViewsWithIds.put(R.id.totalTime, 5);
    }

    // views
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5, so adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by id, not in parameter order: dateTime is slot 4, icon 2, name 3,
        // root_item 1 and totalTime 5.
        super(bindingComponent, root, 0
          , (MTextView) bindings[4]
          , (ImageView) bindings[2]
          , (MTextView) bindings[3]
          , (LinearLayout) bindings[1]
          , (MTextView) bindings[5]
          );
        // Slot 0 is the inflated root. The cast throws if the XML root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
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
            // This returns true both for the initial -1 and for the 0x1 set by invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the pass consists only of clearing the flag.
            dirtyFlags = 0;
        }
    }

}
