package com.dorralix.workout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Holds a floating action menu and its three buttons.
 */
public abstract class ExerciseFabMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addBreakButton;
    @NonNull
    public final FloatingActionButton addExerciseButton;
    @NonNull
    public final FloatingActionButton addGroupButton;
    @NonNull
    public final FloatingActionMenu fabMenu;

    /**
     * The three buttons share one type and follow field-name order, not slot order.
     * ExerciseFabMenuBinding therefore passes slots 3, 2 and 4, and any swap still compiles.
     */
    protected ExerciseFabMenuBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final FloatingActionButton addBreakButton
            , final FloatingActionButton addExerciseButton
            , final FloatingActionButton addGroupButton
            , final FloatingActionMenu fabMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBreakButton = addBreakButton;
        this.addExerciseButton = addExerciseButton;
        this.addGroupButton = addGroupButton;
        this.fabMenu = fabMenu;
    }

}
