package com.dorralix.workout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Holds a floating action menu and two buttons.
 */
public abstract class PlanFabMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addWorkoutButton;
    @NonNull
    public final FloatingActionButton addPlanButton;
    @NonNull
    public final FloatingActionMenu fabMenu;

    /**
     * addAddWorkout is stored in addWorkoutButton and addAddPlan in addPlanButton. Both are
     * FloatingActionButton, so only the argument order tells them apart.
     */
    protected PlanFabMenuBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final FloatingActionButton addAddWorkout
            , final FloatingActionButton addAddPlan
            , final FloatingActionMenu fabMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addWorkoutButton = addAddWorkout;
        this.addPlanButton = addAddPlan;
        this.fabMenu = fabMenu;
    }

}
