/*
 * Holds a container layout and its save text view as public final fields, set once by a subclass
 * constructor such as SaveBinding.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;

public abstract class SaveBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MTextView saveButton;

    /**
     * In SaveBinding, the container argument is the mapped root view itself.
     */
    protected SaveBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final LinearLayout container
            , final MTextView saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.saveButton = saveButton;
    }

}
