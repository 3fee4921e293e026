/*
 * Holds the delete, duplicate and rename views of a menu layout as public final fields, set once
 * by a subclass constructor such as MenuBinding.
 */
package com.dorralix.workout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;

public abstract class MenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final MTextView delete;
    @NonNull
    public final MTextView duplicate;
    @NonNull
    public final MTextView rename;

    /**
     * All three parameters are MTextView, so a swap in the caller compiles unnoticed.
     */
    protected MenuBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final MTextView delete
            , final MTextView duplicate
            , final MTextView rename
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.duplicate = duplicate;
        this.rename = rename;
    }

}
