/*
 * Base binding for the main floating action menu. It exposes the menu and its two action buttons
 * as non-null public fields. A subclass maps the layout and passes the resolved views in. The
 * constructor initializes ViewDataBinding first and then stores each view unchanged.
 */
package com.dorralix.workout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Holds a floating action menu and two buttons.
 */
public abstract class MainFabMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addWorkoutButton;
    @NonNull
    public final FloatingActionButton addPlanButton;
    /**
     * This is the menu view itself, not a nested binding.
     */
    @NonNull
    public final FloatingActionMenu fabMenu;

    /**
     * Both buttons are FloatingActionButton, so only the argument order tells them apart.
     */
    protected MainFabMenuBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final FloatingActionButton addWorkoutButton
            , final FloatingActionButton addPlanButton
            , final FloatingActionMenu fabMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addWorkoutButton = addWorkoutButton;
        this.addPlanButton = addPlanButton;
        this.fabMenu = fabMenu;
    }

}
