/*
 * Holds the three floating-button views of a data-binding layout as public final fields, which the
 * constructor sets once after the base binding is built from views the subclass has resolved.
 */
package com.dorralix.workout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class FabMenuBindingBase extends ViewDataBinding {
    public final FloatingActionButton addWorkoutButton;
    public final FloatingActionMenu fabMenu;
    public final FloatingActionButton fromExistingFab;
    protected FabMenuBindingBase(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton addWorkoutFab, FloatingActionMenu fabMenu
        , FloatingActionButton fromExistingFab) {
        super(bindingComponent, root, localFieldCount);
        // The constructor argument addWorkoutFab fills the field addWorkoutButton.
        this.addWorkoutButton = addWorkoutFab;
        this.fabMenu = fabMenu;
        this.fromExistingFab = fromExistingFab;
    }
}
