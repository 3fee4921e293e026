/*
 * Abstract binding for the main screen that exposes its views as public final fields: an ad
 * banner, an app bar with a collapsing toolbar, a top panel with three total text views, plan and
 * workout lists with their titles, and an included floating menu binding. The constructor stores
 * each argument, so a subclass only has to find the objects and pass them in order.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.custom_view.MTextView;
import com.dorralix.workout.custom_view.WorkoutsListView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MainScreenBase extends ViewDataBinding {
    
    public final AdView adView;
    
    public final AppBarLayout appBar;
    
    public final MainFabMenuBaseBinding fabMainMenu;
    
    public final MTextView myPlansTitle;
    
    public final MTextView myWorkoutTitle;
    
    public final WorkoutsListView newList;
    
    public final RecyclerView planList;
    
    public final CollapsingToolbarLayout toolbar2;
    
    public final LinearLayout topPanel;
    
    public final MTextView totalCalories;
    
    public final MTextView totalHoursTime;
    
    public final MTextView totalWorkoutsLog;

    /**
     * The arguments must arrive in this order; MainScreenBinding passes slots from its mapped
     * array in the same order. A swapped pair of the same type, such as two MTextView titles,
     * would compile but bind the wrong view.
     */
    protected MainScreenBase(Object _bindingComponent, View _root, int _localFieldCount
        ,AdView adView
        ,AppBarLayout appBar
        ,MainFabMenuBaseBinding fabMainMenu
        ,MTextView myPlansTitle
        ,MTextView myWorkoutTitle
        ,WorkoutsListView newList
        ,RecyclerView planList
        ,CollapsingToolbarLayout toolbar2
        ,LinearLayout topPanel
        ,MTextView totalCalories
        ,MTextView totalHoursTime
        ,MTextView totalWorkoutsLog
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.appBar = appBar;
        this.fabMainMenu = fabMainMenu;
        // fabMainMenu is the only field passed to setContainedBinding(); it is a binding, not a view.
        setContainedBinding(this.fabMainMenu);
        this.myPlansTitle = myPlansTitle;
        this.myWorkoutTitle = myWorkoutTitle;
        this.newList = newList;
        this.planList = planList;
        this.toolbar2 = toolbar2;
        this.topPanel = topPanel;
        this.totalCalories = totalCalories;
        this.totalHoursTime = totalHoursTime;
        this.totalWorkoutsLog = totalWorkoutsLog;
    }

}
