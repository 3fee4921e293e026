/*
 * Holds the floating action menu and its three buttons as public final fields, set once by a
 * subclass constructor such as ExerciseFabMenuBinding.
 */
package com.dorralix.workout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class ExerciseFabMenuBaseBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton breakFab;
    @NonNull
    public final FloatingActionButton exerciseFab;
    @NonNull
    public final FloatingActionButton groupFab;
    @NonNull
    public final FloatingActionMenu menu;

    /**
     * Parameter names differ from field names: addBreakButton becomes breakFab, addExerciseButton
     * becomes exerciseFab, addGroupButton becomes groupFab and fabMenu becomes menu. The three
     * buttons share a type, so their order must match the caller's.
     */
    protected ExerciseFabMenuBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final FloatingActionButton addBreakButton
            , final FloatingActionButton addExerciseButton
            , final FloatingActionButton addGroupButton
            , final FloatingActionMenu fabMenu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breakFab = addBreakButton;
        this.exerciseFab = addExerciseButton;
        this.groupFab = addGroupButton;
        this.menu = fabMenu;
    }

}
