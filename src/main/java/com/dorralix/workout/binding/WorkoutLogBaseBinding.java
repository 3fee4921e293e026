/*
 * Base binding for the workout log screen. It exposes the text fields, buttons, image preview,
 * description editor and top-exercise list as non-null public fields. WorkoutLogBinding resolves
 * each view from mapBindings and passes it in. The constructor first initializes ViewDataBinding
 * with the component, root and local field count, then assigns every field once. Nothing here
 * reads or changes the views.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorralix.workout.custom_view.MEditText;
import com.dorralix.workout.custom_view.MTextView;

/**
 * Holds the workout log views. WorkoutLogBinding fills every field from its mapped slots.
 */
public abstract class WorkoutLogBaseBinding extends ViewDataBinding {
    @NonNull
    public final MTextView calories;
    @NonNull
    public final ImageButton cameraButton;
    @NonNull
    public final MTextView date;
    @NonNull
    public final ImageButton deleteButton;
    /**
     * description is the only editable text field, an MEditText among otherwise read-only
     * MTextView labels.
     */
    @NonNull
    public final MEditText description;
    @NonNull
    public final MTextView exercises;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final MTextView laps;
    /**
     * saveButton is a plain Button, unlike the two ImageButton fields, so it takes a different
     * cast in the subclass.
     */
    @NonNull
    public final Button saveButton;
    @NonNull
    public final RecyclerView topExerciseList;
    @NonNull
    public final MTextView totalTime;

    /**
     * Parameters follow field-name order, not slot order. Five are MTextView and two are
     * ImageButton, so a swap among those still compiles but binds the wrong view.
     */
    protected WorkoutLogBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final MTextView calories
            , final ImageButton cameraButton
            , final MTextView date
            , final ImageButton deleteButton
            , final MEditText description
            , final MTextView exercises
            , final ImageView imagePreview
            , final MTextView laps
            , final Button saveButton
            , final RecyclerView topExerciseList
            , final MTextView totalTime
    ) {
        // ViewDataBinding is initialized with the root before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.calories = calories;
        this.cameraButton = cameraButton;
        this.date = date;
        this.deleteButton = deleteButton;
        this.description = description;
        this.exercises = exercises;
        this.imagePreview = imagePreview;
        this.laps = laps;
        this.saveButton = saveButton;
        this.topExerciseList = topExerciseList;
        this.totalTime = totalTime;
    }

}
