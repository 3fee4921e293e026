/*
 * Holds the name editor's text field, colour button, and save and cancel buttons as public final
 * fields, set once by a subclass constructor such as NameEditBinding.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MButton;
import com.dorralix.workout.custom_view.MEditText;

public abstract class NameEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final MButton cancelButton;
    @NonNull
    public final ImageView changeColorButton;
    @NonNull
    public final MEditText editText;
    @NonNull
    public final MButton saveButton;

    /**
     * cancelButton and saveButton are both MButton, so a caller that swaps them still compiles but
     * stores each view under the other's name.
     */
    protected NameEditBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final MButton cancelButton
            , final ImageView changeColorButton
            , final MEditText editText
            , final MButton saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.changeColorButton = changeColorButton;
        this.editText = editText;
        this.saveButton = saveButton;
    }

}
