/*
 * Edit field that takes its typeface from the customFont XML attribute or a later setFont call,
 * and reads its text as a non-blank check, a float or an int, giving 0 for anything unparsable.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MEditText extends AppCompatEditText {
    protected FontLoader fontHelper;

    public MEditText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        fontHelper = new FontLoader();

        applyFont(ctx, attrs);
    }

    public MEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontHelper = new FontLoader();
        applyFont(context, attrs);
    }

    public void applyFont(Context ctx, AttributeSet attrs) {
        if (isInEditMode()) return;
        try {
            Typeface typeFace = this.fontHelper.loadFromAttrs(ctx, attrs);
            setTypeface(typeFace);
        } catch (Exception e) {
        }
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    public boolean hasText() {
        return getText() != null && !getText().toString().trim().equals("");
    }

    public float getFloatValue() {
        if (getText() == null || getText().length() < 0)
            return 0f;

        // Unparsable text, including an empty field, returns 0; for example "12.5" gives 12.5 and
        // "abc" gives 0.
        try {
            return Float.parseFloat(getText().toString());
        } catch (Exception e) {
            return 0f;
        }
    }

    public int getIntValue() {
        if (getText() == null || getText().length() < 0)
            return 0;

        // Integer.parseInt rejects decimals, so "12.5" returns 0 here while "42" returns 42.
        try {
            return Integer.parseInt(getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setFont(String fontName) {
        // fontName is a path inside the app's assets; if loading fails, the typeface stays
        // unchanged.
        try {
            Typeface typeFace = this.fontHelper.loadFromName(getContext(), fontName);
            setTypeface(typeFace);
        } catch (Exception e) {
        }
    }
}
