/*
 * Holds the five dialog views as public final fields that a subclass such as ConfirmDialogBinding
 * fills once through the constructor; it keeps no other state.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final MTextView message;
    @NonNull
    public final MTextView noButton;
    @NonNull
    public final MTextView title;
    @NonNull
    public final MTextView yesButton;

    protected DialogBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final LinearLayout buttons
            , final MTextView message
            , final MTextView noButton
            , final MTextView title
            , final MTextView yesButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttons = buttons;
        this.message = message;
        this.noButton = noButton;
        this.title = title;
        this.yesButton = yesButton;
    }

}
