/*
 * Abstract binding for a workout row that exposes seven views as public final fields: a header
 * title, the card root, a colour indicator, an icon, title and amount texts, and a drag handle.
 * The constructor passes its first three arguments to ViewDataBinding and only stores the rest.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;

public abstract class WorkoutItemBase extends ViewDataBinding {
    
    public final MTextView amount;
    
    public final LinearLayout cardRoot;
    
    public final ImageView colorIndicator;
    
    public final ImageButton dragHandle;
    
    public final MTextView headerTitle;
    
    public final ImageView icon;
    
    public final MTextView workoutTitle;

    /**
     * Three MTextView parameters share a type, so their order must match WorkoutItemBinding's
     * slots 6, 1 and 5 for amount, headerTitle and workoutTitle.
     */
    protected WorkoutItemBase(Object _bindingComponent, View _root, int _localFieldCount
        ,MTextView amount
        ,LinearLayout cardRoot
        ,ImageView colorIndicator
        ,ImageButton dragHandle
        ,MTextView headerTitle
        ,ImageView icon
        ,MTextView workoutTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.cardRoot = cardRoot;
        this.colorIndicator = colorIndicator;
        this.dragHandle = dragHandle;
        this.headerTitle = headerTitle;
        this.icon = icon;
        this.workoutTitle = workoutTitle;
    }

}
