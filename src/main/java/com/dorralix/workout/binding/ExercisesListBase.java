/*
 * Base type for the exercise list binding. It exposes the list's views and the nested fab menu
 * binding as public final fields. A subclass maps the layout and passes each resolved slot to the
 * constructor. The constructor stores them and registers the fab menu binding as contained in this
 * one.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.MTextView;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds the exercise list views plus the included fab menu binding. Parameters run alphabetically,
 * and a subclass must pass the matching bindings slot for each.
 */
public abstract class ExercisesListBase extends ViewDataBinding {
    
    public final ImageView back;
    
    public final ImageView delete;
    
    public final MTextView exerciseName;
    
    /**
     * A child binding for the included menu, not a view. ExercisesListBinding forwards its
     * invalidate, pending and execute calls to it.
     */
    public final ExerciseFabMenuBaseBinding fabMenu;
    
    public final WorkoutsListView newList;
    
    public final NumberPicker repsPicker;
    
    public final MTextView showAsFlat;
    
    public final ImageButton startButton;
    
    public final FrameLayout topPanel;
    
    public final MTextView totalExercises;
    
    public final MTextView totalTime;

    /**
     * Two parameter names differ from their fields: exName fills exerciseName, and start fills
     * startButton.
     */
    protected ExercisesListBase(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView back
        ,ImageView delete
        ,MTextView exName
        ,ExerciseFabMenuBaseBinding fabMenu
        ,WorkoutsListView newList
        ,NumberPicker repsPicker
        ,MTextView showAsFlat
        ,ImageButton start
        ,FrameLayout topPanel
        ,MTextView totalExercises
        ,MTextView totalTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.delete = delete;
        this.exerciseName = exName;
        this.fabMenu = fabMenu;
        // fabMenu is the only field passed to setContainedBinding(); it is a binding, not a view.
        setContainedBinding(this.fabMenu);
        this.newList = newList;
        this.repsPicker = repsPicker;
        this.showAsFlat = showAsFlat;
        this.startButton = start;
        this.topPanel = topPanel;
        this.totalExercises = totalExercises;
        this.totalTime = totalTime;
    }

}
