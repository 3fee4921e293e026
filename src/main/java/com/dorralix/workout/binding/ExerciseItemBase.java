/*
 * Abstract binding that exposes the four views of an exercise row as public final fields; a
 * subclass finds the views and passes them in through the constructor.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;

public abstract class ExerciseItemBase extends ViewDataBinding {
    
    public final FrameLayout color;
    
    public final MTextView name;
    
    public final LinearLayout rootItem;
    
    public final MTextView totalTimeAndReps;

    /**
     * The first three arguments go straight to ViewDataBinding; the four views are only stored,
     * and none is checked for null.
     */
    protected ExerciseItemBase(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout color
        ,MTextView name
        ,LinearLayout rootItem
        ,MTextView totalTimeAndReps
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.color = color;
        this.name = name;
        this.rootItem = rootItem;
        this.totalTimeAndReps = totalTimeAndReps;
    }

}
