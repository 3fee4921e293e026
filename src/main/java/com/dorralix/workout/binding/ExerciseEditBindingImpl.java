/*
 * Binds the exercise edit layout's views to typed fields, with no data expressions. The public
 * constructor runs mapBindings over the inflated tree using the static id-to-slot table. The
 * private constructor then casts each slot and hands it to ExerciseEditBaseBinding. A single long
 * dirty flag, guarded by the instance lock, is the only state: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reads it, and executeBindings clears it. The constructor must end
 * with invalidateAll so that a first pass is scheduled.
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

/**
 * Binding for the exercise edit layout. Nothing in it is bound to data, so a binding pass only
 * clears the flags.
 */
public class ExerciseEditBindingImpl extends ExerciseEditBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The layout has no include tags, so mapBindings receives null for included layouts.
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and has no entry
        // here. Some ids differ from the field names: R.id.changeColor fills changeColorButton and
        // R.id.changeIcon fills changeIconButton.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.deleteButton, 1);
        viewsWithIds.put(R.id.changeColor, 2);
        viewsWithIds.put(R.id.exerciseSuggestion, 3);
        viewsWithIds.put(R.id.changeIcon, 4);
        viewsWithIds.put(R.id.timeContainer, 5);
        viewsWithIds.put(R.id.secTitle, 6);
        viewsWithIds.put(R.id.secPicker, 7);
        viewsWithIds.put(R.id.timeDivider, 8);
        viewsWithIds.put(R.id.minTitle, 9);
        viewsWithIds.put(R.id.minPicker, 10);
        viewsWithIds.put(R.id.repsContainer, 11);
        viewsWithIds.put(R.id.repsTitle, 12);
        viewsWithIds.put(R.id.repsPicker, 13);
        viewsWithIds.put(R.id.saveButton, 14);
    }

    /**
     * Starts with all bits set, so the binding is pending even before invalidateAll narrows it to
     * 0x1.
     */
    private long dirtyFlags = -1L;
    /**
     * The root is kept here because the base class only holds the views that have ids.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ExerciseEditBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array holds 15 slots: the root in slot 0 plus the 14 ids in slots 1 to 14. The size
        // must stay above the highest slot put above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    private ExerciseEditBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots are passed in the base class's parameter order, not in numeric order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.dorralix.workout.custom_view.InstantAutoComplete) bindings[3]
                , (com.shawnlin.numberpicker.NumberPicker) bindings[10]
                , (com.dorralix.workout.custom_view.MTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (com.shawnlin.numberpicker.NumberPicker) bindings[13]
                , (com.dorralix.workout.custom_view.MTextView) bindings[12]
                , (com.dorralix.workout.custom_view.MTextView) bindings[14]
                , (com.shawnlin.numberpicker.NumberPicker) bindings[7]
                , (com.dorralix.workout.custom_view.MTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (com.dorralix.workout.custom_view.MTextView) bindings[8]
        );
        // Slot 0 always holds the root view itself. If the XML root were not a LinearLayout, this
        // cast would throw ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootView(root);
        // Marks the binding dirty so that a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses, and any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the flag is already set when the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // set or clear from another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass. After
            // it, hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
