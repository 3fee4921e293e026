/*
 * Text view that takes its typeface from the customFont XML attribute when inflated, or from an
 * asset name passed to setFont, through a FontLoader that each constructor creates.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MTextView extends AppCompatTextView {
    protected FontLoader fontHelper;

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontHelper = new FontLoader();

        applyFont(context, attrs);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontHelper = new FontLoader();
        applyFont(context, attrs);
    }

    public void applyFont(Context ctx, AttributeSet attrs) {
        // Not applied in the layout editor preview; any loading error is ignored and the current
        // typeface stays.
        if (isInEditMode()) return;
        try {
            Typeface typeFace = fontHelper.loadFromAttrs(ctx, attrs);
            setTypeface(typeFace);
        } catch (Exception e) {
        }
    }

    /**
     * fontName is a file path inside the app's assets.
     */
    public void setFont(String fontName) {
        try {
            Typeface typeFace = fontHelper.loadFromName(getContext(), fontName);
            setTypeface(typeFace);
        } catch (Exception e) {
        }
    }
}
