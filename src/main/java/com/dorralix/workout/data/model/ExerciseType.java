/*
 * Fixed catalog of exercise kinds, each with a numeric id, a display name and an icon drawable.
 * Names are resolved through App.getStringById while the enum constants are initialized on first
 * use of the class, and the private name field is never reassigned afterwards. fromId maps a
 * stored integer back to a constant, and Workout uses it to derive its icon and to decide whether
 * a node has an exercise.
 */
package com.dorralix.workout.data.model;

import androidx.annotation.Nullable;

import com.dorralix.workout.App;
import com.dorralix.workout.R;

public enum ExerciseType {

    /**
     * Ids run from 1 to 28 with no gaps, and only BREAK uses the drink icon. Workout stores only
     * this id, so renumbering a constant would change which kind an existing stored node maps to.
     */
    BREAK(1, App.getStringById(R.string.breakTime), R.drawable.ic_drink),
    SQUAT(2, App.getStringById(R.string.squat), R.drawable.ic_fitness),

    LEG_PRESS(3, App.getStringById(R.string.leg_press), R.drawable.ic_fitness),
    LUNGE(4, App.getStringById(R.string.lunge), R.drawable.ic_fitness),
    DEAD_LIFT(5, App.getStringById(R.string.deadlift), R.drawable.ic_fitness),
    LEG_EXTENSION(6, App.getStringById(R.string.leg_extension), R.drawable.ic_fitness),
    LEG_CURL(7, App.getStringById(R.string.leg_curl), R.drawable.ic_fitness),
    STANDING_CALF_RAISE(8, App.getStringById(R.string.standing_calf_raise), R.drawable.ic_fitness),
    SEATED_CALF_RAISE(9, App.getStringById(R.string.seated_calf_raise), R.drawable.ic_fitness),
    HIP_ADDUCTOR(10, App.getStringById(R.string.hip_adductor), R.drawable.ic_fitness),

    BENCH_PRESS(11, App.getStringById(R.string.bench_press), R.drawable.ic_fitness),
    CHEST_FLY(12, App.getStringById(R.string.chest_fly), R.drawable.ic_fitness),
    PUSH_UP(13, App.getStringById(R.string.push_up), R.drawable.ic_fitness),

    PULL_DOWN(14, App.getStringById(R.string.pull_down), R.drawable.ic_fitness),
    PULL_UP(15, App.getStringById(R.string.pull_up), R.drawable.ic_fitness),
    BENT_OVER(16, App.getStringById(R.string.bent_over), R.drawable.ic_fitness),

    UPRIGHT_ROW(17, App.getStringById(R.string.upright_row), R.drawable.ic_fitness),
    SHOULDER_PRESS(18, App.getStringById(R.string.shoulder_press), R.drawable.ic_fitness),
    SHOULDER_FLY(19, App.getStringById(R.string.shoulder_fly), R.drawable.ic_fitness),
    LATERAL_RAISE(20, App.getStringById(R.string.lateral_raise), R.drawable.ic_fitness),
    SHOULDER_SHRUG(21, App.getStringById(R.string.shoulder_shrug), R.drawable.ic_fitness),

    PUSH_DOWN(22, App.getStringById(R.string.push_down), R.drawable.ic_fitness),
    TRICEPS_EXTENSION(23, App.getStringById(R.string.triceps_extension), R.drawable.ic_fitness),
    BICEPS_CURL(24, App.getStringById(R.string.biceps_curl), R.drawable.ic_fitness),

    CRUNCH(25, App.getStringById(R.string.crunch), R.drawable.ic_fitness),
    RUSSIAN_TWIST(26, App.getStringById(R.string.russian_twist), R.drawable.ic_fitness),
    LEG_RAISE(27, App.getStringById(R.string.leg_raise), R.drawable.ic_fitness),
    BACK_EXTENSION(28, App.getStringById(R.string.backextension), R.drawable.ic_fitness);


    private int id;
    private String name;
    private int iconRes;

    ExerciseType(int i, String name, int icon) {
        id = i;
        this.name = name;
        iconRes = icon;
    }

    /**
     * Linear scan over values() that returns null when no constant matches. For example, fromId(2)
     * yields SQUAT, while fromId(0) yields null; 0 is the default int of a Workout whose exercise
     * type was never set.
     */
    @Nullable
    public static ExerciseType fromId(int typeId) {
        for (ExerciseType w : values())
            if (w.id == typeId)
                return w;
        return null;
    }

    /**
     * Both branches return the stored resource id, so a zero id gives zero, which
     * Workout.hasExercise reads as having no exercise.
     */
    public int getIconRes() {

        if (iconRes != 0)
            return iconRes;

        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
