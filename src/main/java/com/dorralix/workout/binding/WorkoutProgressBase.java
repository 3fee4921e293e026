/*
 * Abstract binding for the workout progress screen that exposes nineteen views as public final
 * fields. They are two circular progress bars, time and name texts, a counter area, a rep count, a
 * preworkout counter and title, the prev, start, next and speaker buttons, and the root
 * FrameLayout. The constructor passes its first three arguments to ViewDataBinding and stores the
 * rest in parameter order, so a subclass only has to find the views.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.HoloCircularProgressBar;
import com.dorralix.workout.custom_view.MTextView;

public abstract class WorkoutProgressBase extends ViewDataBinding {
    
    public final HoloCircularProgressBar childProgress;
    
    public final FrameLayout counterView;
    
    public final MTextView currentWorkoutName;
    
    public final TextView currentWorkoutPosition;
    
    public final MTextView elapsedTime;
    
    public final ImageView icon;
    
    public final ImageButton next;
    
    public final MTextView nextExercise;
    
    public final MTextView parentName;
    
    public final HoloCircularProgressBar parentProgress;
    
    public final ImageButton prev;
    
    public final MTextView preworkoutCounter;
    
    public final MTextView preworkoutTitle;
    
    public final TextView repsCount;
    
    /**
     * The screen's FrameLayout, set from slot 0 by WorkoutProgressBinding; it is not the _root
     * constructor parameter.
     */
    public final FrameLayout root;
    
    public final ImageButton start;
    
    public final ImageButton toggleSpeaker;
    
    public final MTextView totalExTime;
    
    public final MTextView totalTimeLeft;

    /**
     * Many parameters share a type: eight MTextView, four ImageButton, and two each of
     * HoloCircularProgressBar, TextView and FrameLayout. A reordering still compiles but puts
     * views in the wrong fields, so the subclass's casts must follow this order.
     */
    protected WorkoutProgressBase(Object _bindingComponent, View _root, int _localFieldCount
        ,HoloCircularProgressBar childProgress
        ,FrameLayout counterView
        ,MTextView currentWorkoutName
        ,TextView currentWorkoutPosition
        ,MTextView elapsedTime
        ,ImageView icon
        ,ImageButton next
        ,MTextView nextExercise
        ,MTextView parentName
        ,HoloCircularProgressBar parentProgress
        ,ImageButton prev
        ,MTextView preworkoutCounter
        ,MTextView preworkoutTitle
        ,TextView repsCount
        ,FrameLayout root
        ,ImageButton start
        ,ImageButton toggleSpeaker
        ,MTextView totalExTime
        ,MTextView totalTimeLeft
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childProgress = childProgress;
        this.counterView = counterView;
        this.currentWorkoutName = currentWorkoutName;
        this.currentWorkoutPosition = currentWorkoutPosition;
        this.elapsedTime = elapsedTime;
        this.icon = icon;
        this.next = next;
        this.nextExercise = nextExercise;
        this.parentName = parentName;
        this.parentProgress = parentProgress;
        this.prev = prev;
        this.preworkoutCounter = preworkoutCounter;
        this.preworkoutTitle = preworkoutTitle;
        this.repsCount = repsCount;
        this.root = root;
        this.start = start;
        this.toggleSpeaker = toggleSpeaker;
        this.totalExTime = totalExTime;
        this.totalTimeLeft = totalTimeLeft;
    }

}
