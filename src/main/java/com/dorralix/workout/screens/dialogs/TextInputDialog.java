/*
 * Shows a full-screen text prompt with a color swatch. The constructor wires the save, cancel and
 * color buttons and then shows itself, and the caller attaches an OnTextConfirmListener
 * afterwards. Save passes the entered text and the current color to that listener. The color
 * picker updates the shared color field, and applyColor keeps the swatch and the save button's
 * text color matched to it.
 */
package com.dorralix.workout.screens.dialogs;

import android.content.Context;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.MButton;
import com.dorralix.workout.custom_view.MEditText;
import com.dorralix.workout.util.ViewUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class TextInputDialog extends TransparentDialog {

    /**
     * Current color, changed by the picker and read by save at click time.
     */
    int color;
    private MEditText editText;
    private OnTextConfirmListener confirmListener;


    public TextInputDialog(Context context, String initText, int initialColor) {
        super(context);
        setContentView(R.layout.dialog_plain_text);
        editText = findViewById(R.id.edit_text);
        color = initialColor;
        // An initial color of 0 means none was chosen, so a random one is used;
        // MainWorkoutsActivity and PlanEditActivity both pass 0.
        if(color == 0){
            color = ViewUtils.randomColor();
        }
        applyColor(color);

        if (initText != null) {
            editText.setText(initText);
            // Puts the caret at the end of the preset text.
            editText.setSelection(initText.length());
        }

        // The listener is read at click time, so setting it after construction works even though
        // show has already run. Empty text shakes the field and keeps the dialog open, and dismiss
        // is reached only when a listener is set.
        findViewById(R.id.save).setOnClickListener(view -> {
            if (editText.hasText()) {
                if (confirmListener!=null) {
                    confirmListener.onConfirm(editText.getText().toString(), color);
                    dismiss();
                }
            } else {
              YoYo.with(Techniques.Shake).playOn(editText);
            }

        });

        findViewById(R.id.cancel).setOnClickListener(view -> dismiss());

        findViewById(R.id.changeColor).setOnClickListener(value -> {
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(getContext());

            builder.initialColor(color);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
            builder.noSliders();
            builder.density(6);
            // The positive button only closes the picker; color was already updated by each
            // selection, so the last pick is kept.
            builder.setPositiveButton(App.getStringById(R.string.close), (dialog, which, allColors) -> {});
            builder.setOnColorSelectedListener(selectedColor -> {
                color = selectedColor;
                applyColor(color);
            });

            builder.build().show();
        });

        show();
    }

    public TextInputDialog setOnConfirmListener(OnTextConfirmListener listener){
        this.confirmListener =listener;
        return this;
    }

    public void applyColor(int color) {
        findViewById(R.id.changeColor).setBackground(ViewUtils.createCircleDrawable(color));
        ((MButton) findViewById(R.id.save)).setTextColor(color);
    }

    public interface OnTextConfirmListener {
        void onConfirm(String input, int color);
    }
}
