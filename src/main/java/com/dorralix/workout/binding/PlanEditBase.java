/*
 * Abstract binding for the plan edit screen that exposes the planName and description edit fields,
 * a days picker, a delete button, existingWorkoutButton, a workouts list and the included
 * fabPlanMenu binding as public final fields.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MEditText;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class PlanEditBase extends ViewDataBinding {
    
    public final NumberPicker daysPicker;
    
    public final ImageView deleteButton;
    
    public final MEditText description;
    
    public final Button existingWorkoutButton;
    
    public final FabMenuBindingBase fabPlanMenu;
    
    public final WorkoutsListView newList;
    
    public final MEditText planName;

    /**
     * Arguments are stored in the order received; PlanEditBinding passes the two MEditText slots
     * as description then planName, and swapping them would compile but mix up the fields.
     */
    protected PlanEditBase(Object _bindingComponent, View _root, int _localFieldCount
        ,NumberPicker daysPicker
        ,ImageView deleteButton
        ,MEditText description
        ,Button existingWorkoutButton
        ,FabMenuBindingBase fabPlanMenu
        ,WorkoutsListView newList
        ,MEditText planName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daysPicker = daysPicker;
        this.deleteButton = deleteButton;
        this.description = description;
        this.existingWorkoutButton = existingWorkoutButton;
        this.fabPlanMenu = fabPlanMenu;
        // fabPlanMenu is the only field passed to setContainedBinding(); it is a binding, not a view.
        setContainedBinding(this.fabPlanMenu);
        this.newList = newList;
        this.planName = planName;
    }

}
