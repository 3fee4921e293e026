/*
 * Declares the typed view references for the exercise edit screen and passes the remaining
 * arguments on to ViewDataBinding. The subclass locates the views and this base only stores them.
 * There is no binding logic or mutable state here, so each reference is fixed for the life of the
 * binding object.
 */
package com.dorralix.workout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorralix.workout.custom_view.InstantAutoComplete;
import com.dorralix.workout.custom_view.MTextView;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds the exercise edit views as public final references. ExerciseEditBindingImpl looks them up and
 * passes them in.
 */
public abstract class ExerciseEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView changeColorButton;
    @NonNull
    public final ImageView changeIconButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final InstantAutoComplete exerciseSuggestion;
    /**
     * Three fields share the NumberPicker type (minPicker, repsPicker, secPicker), so a swapped
     * argument in a subclass still compiles and only shows up at run time as the wrong picker.
     */
    @NonNull
    public final NumberPicker minPicker;
    @NonNull
    public final MTextView minTitle;
    @NonNull
    public final LinearLayout repsContainer;
    @NonNull
    public final NumberPicker repsPicker;
    @NonNull
    public final MTextView repsTitle;
    @NonNull
    public final MTextView saveButton;
    @NonNull
    public final NumberPicker secPicker;
    @NonNull
    public final MTextView secTitle;
    @NonNull
    public final LinearLayout timeContainer;
    @NonNull
    public final MTextView timeDivider;

    /**
     * Parameters are positional and follow the alphabetical order of the fields. Several share
     * MTextView, ImageView or NumberPicker, so a subclass must pass its views in exactly this
     * order.
     */
    protected ExerciseEditBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
            , final ImageView changeColorButton
            , final ImageView changeIconButton
            , final ImageView deleteButton
            , final InstantAutoComplete exerciseSuggestion
            , final NumberPicker minPicker
            , final MTextView minTitle
            , final LinearLayout repsContainer
            , final NumberPicker repsPicker
            , final MTextView repsTitle
            , final MTextView saveButton
            , final NumberPicker secPicker
            , final MTextView secTitle
            , final LinearLayout timeContainer
            , final MTextView timeDivider
    ) {
        // ExerciseEditBindingImpl passes 0 as _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as given, without a null check, so the @NonNull on the fields rests
        // on the caller.
        this.changeColorButton = changeColorButton;
        this.changeIconButton = changeIconButton;
        this.deleteButton = deleteButton;
        this.exerciseSuggestion = exerciseSuggestion;
        this.minPicker = minPicker;
        this.minTitle = minTitle;
        this.repsContainer = repsContainer;
        this.repsPicker = repsPicker;
        this.repsTitle = repsTitle;
        this.saveButton = saveButton;
        this.secPicker = secPicker;
        this.secTitle = secTitle;
        this.timeContainer = timeContainer;
        this.timeDivider = timeDivider;
    }

}
