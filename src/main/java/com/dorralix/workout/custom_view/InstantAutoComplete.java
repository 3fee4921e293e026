/*
 * An auto-complete text view that drops the minimum-length threshold and refilters on focus, so
 * the dropdown can open with no typed text.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An AutoCompleteTextView that offers its suggestions as soon as it gains focus, even when empty.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so text of any length, including empty text, is enough to filter.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Without an adapter there is nothing to filter, so the call is skipped. Losing focus does
        // nothing extra.
        if (focused && getAdapter() != null) {
            performFiltering(getText(), 0);
        }
    }
}
