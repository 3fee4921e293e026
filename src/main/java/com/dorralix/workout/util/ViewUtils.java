/*
 * Static helpers for view colors and images: a random palette color, a filled circle drawable, a
 * tinted rounded background, a color-picker dialog that saves a workout's color, and Glide image
 * loads.
 */
package com.dorralix.workout.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.ImageTransformation;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.history.LogsActivity;

import io.realm.Realm;

import java.util.Random;

public class ViewUtils {

    public static int randomColor() {
        // An index is picked uniformly from the color array resource. With 8 colors, nextInt(8)
        // gives 0 to 7. An empty array would make nextInt throw.
        int[] colors = App.getIntArray(R.array.colors);
        int range = colors.length;
        Random random = new Random();
        return colors[random.nextInt(range)];
    }

    public static Drawable createCircleDrawable(int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        final Paint paint = oval.getPaint();
        paint.setColor(color);
        return oval;
    }

    public static void setRoundedBackground(View view, int color) {
        // mutate gives this view its own drawable state, so tinting does not change other users of
        // the same resource.
        Drawable unwrappedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.rounded_rect).mutate();
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        view.setBackground(unwrappedDrawable);
    }

    /**
     * On a pick, the workout's order is set and r.insertOrUpdate(workout) runs before the callback. The
     * callback therefore receives the updated order number.
     */
    public static void showColorPicker(
            ExerciseEditActivity editActivity,
            Workout workout,
            IntCallback onNumberPicked
    ) {
        final ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(editActivity);
        builder.initialColor(Color.parseColor("#e5e5e5"));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
        builder.noSliders();
        builder.density(6);
        // The button has no action of its own beyond closing the dialog.
        builder.setPositiveButton(App.getStringById(R.string.close), (dialog, which, allNumbers) -> {
        });
        // Each selection opens a Realm instance, writes inside one transaction and closes the
        // instance again.
        builder.setOnColorSelectedListener(selectedNumber -> {
            Realm realm = Realm.getDefaultInstance();
            // The callback runs inside the transaction, so an exception thrown from it cancels the
            // write as well.
            realm.executeTransaction(r -> {
                workout.withColor(selectedNumber);
                r.insertOrUpdate(workout);
                onNumberPicked.accept(workout.getColor());
            });
            realm.close();
        });
        builder.build().show();
    }

    public static void loadLogImage(LogsActivity activity, String path, ImageView im) {
        RequestBuilder request = Glide.with(activity).load(path);
        // The transformation is added before into(), so the image is loaded already transformed.
        request.transform(new ImageTransformation(App.getInstance().getApplicationContext()));
        request.into(im);
    }

    public static void loadImageInto(Object path, ImageView im) {
        // The path is taken as Object, so any model Glide accepts, such as a string path or a
        // resource id, can be passed.
        Glide.with(im.getContext()).load(path).into(im);
    }

    public interface IntCallback {

        void accept(int selectedNumber);
    }
}
