/*
 * Abstract binding for a plan card that exposes its root FrameLayout, background image, title text
 * and amount text as public final fields, set once by the constructor from a subclass's lookup.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;
import com.dorralix.workout.custom_view.RoundRectCornerImageView;

public abstract class PlanCardBase extends ViewDataBinding {
    
    public final MTextView amount;
    
    public final RoundRectCornerImageView planBackground;
    
    /**
     * This is the card's FrameLayout from slot 0 in PlanCardBinding, not the _root constructor
     * parameter.
     */
    public final FrameLayout root;
    
    public final MTextView workoutTitle;

    protected PlanCardBase(Object _bindingComponent, View _root, int _localFieldCount
        ,MTextView amount
        ,RoundRectCornerImageView planBackground
        ,FrameLayout root
        ,MTextView workoutTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.planBackground = planBackground;
        this.root = root;
        this.workoutTitle = workoutTitle;
    }

}
