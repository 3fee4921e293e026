/*
 * Button whose typeface comes from the customFont attribute in its XML, loaded through a
 * FontLoader that each constructor creates before applyFont runs.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MButton extends AppCompatButton {
    protected FontLoader fontHelper;

    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontHelper = new FontLoader();

        applyFont(context, attrs);
    }

    public MButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontHelper = new FontLoader();
        applyFont(context, attrs);
    }

    public void applyFont(Context ctx, AttributeSet attrs) {
        // Skipped in the layout editor preview; any failure to read the attribute or load the
        // asset is swallowed, and the typeface stays as it was.
        if (isInEditMode()) return;
        try {
            Typeface typeFace = fontHelper.loadFromAttrs(ctx, attrs);
            setTypeface(typeFace);
        } catch (Exception e) {
        }
    }
}
