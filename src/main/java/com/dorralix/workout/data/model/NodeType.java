/*
 * Kinds of tree node stored by integer value. fromValue maps any unknown value to WORKOUT_PARENT
 * rather than null, which backs the @NonNull getNodeType in Workout.
 */
package com.dorralix.workout.data.model;

public enum NodeType {
    PLAN_WORKOUT_PARENT(0),
    WORKOUT_PARENT(1),
    GROUP(2),
    PLAN_PARENT(3),
    BREAK(4),
    EXERCISE(5);

    int value;

    NodeType(int i) {
        value = i;
    }

    public static NodeType fromValue(int typeID) {
        for (NodeType w : values()) {
            if (w.value == typeID)
                return w;
        }
        return WORKOUT_PARENT;
    }

    public int getValue() {
        return value;
    }
}
