package com.dorralix.workout.data.model;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.util.ViewUtils;

public class WorkoutFactory {

    /**
     * Factory method to create a new workout node with defaults based on type.
     * @param type The type of node to create
     * @return A new configured Workout instance ready for insertion
     */
    public static Workout create(NodeType type) {
        // Every branch uses Workout(String), so each node gets a new random code and the next
        // shared creation value.
        Workout workout;
        // Set in every case and passed to withColor below.
        int color;

        switch (type) {
            case EXERCISE:
                workout = new Workout(App.getStringById(R.string.exercise));
                // 30_000 ms is 30 seconds.
                workout.withDurationMs(30_000);//default 30 seconds

                workout.withNodeType(NodeType.EXERCISE);
                color = ViewUtils.randomColor();
                break;
            case BREAK:
                workout = new Workout(App.getStringById(R.string.breakTime));
                workout.withDurationMs(30_000);//default 30 seconds
                // Gives breaks a nonzero icon, so hasExercise is true for them.
                workout.withExerciseType(ExerciseType.BREAK);// setUI icon
                workout.withNodeType(NodeType.BREAK);
                // Breaks always get a fixed color; the other node types get a random one.
                color = App.getColorById(R.color.random_5);
                break;
            case GROUP:
                workout = new Workout(App.getStringById(R.string.group));

                workout.withNodeType(NodeType.GROUP);
                color = ViewUtils.randomColor();
                break;
            case WORKOUT_PARENT:
                workout = new Workout(App.getStringById(R.string.workout));

                workout.withNodeType(NodeType.WORKOUT_PARENT);
                color = ViewUtils.randomColor();
                break;
            case PLAN_PARENT:
                workout = new Workout(App.getStringById(R.string.plan));

                workout.withNodeType(NodeType.PLAN_PARENT);
                color = ViewUtils.randomColor();
                break;
            case PLAN_WORKOUT_PARENT:
                workout = new Workout(App.getStringById(R.string.workout));

                workout.withNodeType(NodeType.PLAN_WORKOUT_PARENT);
                color = ViewUtils.randomColor();
                break;
            // Any NodeType without a case here yields null.
            default:
                return null;

        }
         workout.withColor(color);
        return workout;
    }
}
