package com.dorralix.workout.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import b.a.a.e_2;
import b.b.a.k.b_2;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.custom_view.ImageTransformation;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.screens.exersice_edit.ExerciseEditActivity;
import com.dorralix.workout.screens.history.LogsActivity;

import io.realm.Realm;

import java.util.Random;

public class ViewUtils {

    /**
     * Picks from the colors array. An empty array makes nextInt throw IllegalArgumentException.
     */
    public static int randomColor() {
        int[] colors = App.getIntArray2(R.array.colors);
        int range = colors.length;
        Random random = new Random();
        return colors[random.nextInt(range)];
    }

    /**
     * The oval takes whatever bounds the view gives it, so it is a circle only in a square view.
     */
    public static Drawable createCircleDrawable(int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        final Paint paint = oval.getPaint();
        paint.setColor(color);
        return oval;
    }

    public static void setRoundedBackground(View view, int color) {
        Drawable unwrappedDrawable = a.a.k.a.a_2.c(view.getContext(), R.drawable.rounded_rect);
        Drawable wrappedDrawable = DrawableCompat.h(unwrappedDrawable);
        DrawableCompat.b(wrappedDrawable, color);
        view.setBackground(unwrappedDrawable);
    }

    /**
     * On a pick, the workout's order is set and r.b(workout) runs before the callback. The
     * callback therefore receives the updated order number.
     */
    public static void showColorPicker(
            ExerciseEditActivity editActivity,
            Workout workout,
            IntCallback onNumberPicked
    ) {
        final b_2 builder = b_2.a(editActivity);
        builder.b(Color.parseColor("#e5e5e5"));
        builder.a(b.b.a.c_2.c_3.CIRCLE);
        builder.b();
        builder.a(6);
        // The close handler adds no action of its own.
        builder.a(App.getStringById(R.string.close), (dialog, which, allNumbers) -> {
        });
        builder.a(selectedNumber -> {
            Realm.m().a(r -> {
                workout.withOrder(selectedNumber);
                r.b(workout);
                onNumberPicked.accept(workout.getOrderNumber());
            });
        });
        builder.a().show();
    }

    /**
     * The ImageTransformation is built with the application context rather than the activity, and
     * it is applied before loading into im.
     */
    public static void loadLogImage(LogsActivity itemView, String t, ImageView im) {
        b.a.a.a_2 t1 = e_2.a(itemView).a(t);
        t1.b(new ImageTransformation(App.getInstance().getApplicationContext()));
        t1.a(im);
    }

    public static void loadImageInto(Object path, ImageView im) {
        e_2.b(im.getContext()).a(path).a(im);
    }

    /**
     * Reports the order number stored after a pick.
     */
    public interface IntCallback {

        void accept(int selectedNumber);
    }
}
