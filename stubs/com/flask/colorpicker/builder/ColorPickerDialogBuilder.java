// Stand-in for QuadFlask's ColorPickerDialogBuilder: builds a dialog offering the initial colour and
// a grid of `density` hues by `density` saturations (at the initial colour's brightness) as round
// swatches; a tap selects a colour and tells the listener, the positive button reports the last pick.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialogBuilder {

    private final Context context;
    private int selectedColor = Color.WHITE;
    private int density = 8;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private OnColorSelectedListener selectedListener;
    private View selectedSwatch;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /** CIRCLE: equal swatches; FLOWER: swatches grow with saturation. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    /** This stand-in shows no lightness or alpha sliders in any case. */
    public ColorPickerDialogBuilder noSliders() {
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public AlertDialog build() {
        float dp = context.getResources().getDisplayMetrics().density;
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        List<Integer> colors = new ArrayList<>();
        colors.add(selectedColor);
        // Where the library draws a wheel, this makes density × density flat swatches after the
        // initial colour: with the default 8, that gives 1 + 64 = 65 swatches in 8 columns, with
        // saturation rising from 1/8 to 1 by row.
        for (int s = 1; s <= density; s++) {
            for (int h = 0; h < density; h++) {
                colors.add(Color.HSVToColor(new float[]{h * 360f / density, (float) s / density, hsv[2]}));
            }
        }
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(density);
        for (int color : colors) {
            Color.colorToHSV(color, hsv);
            int size = (int) (dp * (wheelType == ColorPickerView.WHEEL_TYPE.FLOWER ? 18 + 18 * hsv[1] : 36));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            View swatch = new View(context);
            swatch.setBackground(dot);
            swatch.setOnClickListener(v -> select(v, color, dp));
            grid.addView(swatch, params);
            if (selectedSwatch == null) {
                select(swatch, color, dp);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(grid);
        if (positiveText != null) {
            Integer[] all = colors.toArray(new Integer[0]);
            builder.setPositiveButton(positiveText,
                    (dialog, which) -> positiveListener.onClick(dialog, selectedColor, all));
        }
        return builder.create();
    }

    /** Rings the tapped swatch, remembers its colour and, once the dialog is up, tells the listener. */
    private void select(View swatch, int color, float dp) {
        if (selectedSwatch != null) {
            ((GradientDrawable) selectedSwatch.getBackground()).setStroke(0, 0);
            if (selectedListener != null) {
                selectedListener.onColorSelected(color);
            }
        }
        ((GradientDrawable) swatch.getBackground()).setStroke((int) (3 * dp), Color.DKGRAY);
        selectedSwatch = swatch;
        selectedColor = color;
    }
}
