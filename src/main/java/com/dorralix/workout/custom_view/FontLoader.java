/*
 * Loads fonts from the app's assets, by a file name taken from the view's customFont XML attribute
 * or by a name passed in directly; each load also keeps its result in the typeface field, which
 * holds only the latest one.
 */
package com.dorralix.workout.custom_view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.dorralix.workout.R;

public class FontLoader {
    private Typeface typeface;

    public static Typeface loadFromAsset(AssetManager manager, String fileName) {
        return Typeface.createFromAsset(manager, fileName);
    }

    public Typeface loadFromAttrs(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        String fontName = arr.getString(R.styleable.TextViewPlus_customFont);
        // The finally block recycles the TypedArray even when createFromAsset throws on a missing
        // or unreadable font.
        try {
            typeface = loadFromAsset(context.getAssets(), fontName);
        } finally {
            arr.recycle();
        }
        return typeface;
    }

    public Typeface loadFromName(Context context, String font) {
        typeface = loadFromAsset(context.getAssets(), font);
        return typeface;
    }
}
