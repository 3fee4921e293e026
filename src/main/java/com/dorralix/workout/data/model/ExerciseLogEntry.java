/*
 * Realm-persisted record of one logged step, holding a name, a trimmed label, a duration in
 * milliseconds, a repetition count and a color, each set through chained with-methods that return
 * this. The constructor assigns a random UUID string as the primary key, so each new instance gets
 * a distinct id.
 */
package com.dorralix.workout.data.model;

import com.dorralix.workout.time.TimeFormatter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class ExerciseLogEntry extends RealmObject {
    @PrimaryKey
    String id;
    private String exerciseName;
    private String label;// "Squat"
    private int reps;
    public ExerciseLogEntry() {
        super();
        // Every new instance gets its own UUID
        id = UUID.randomUUID().toString();
    }

    public long getDurationMs() {
        return timestamp;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    /**
     * Formats the same timestamp field that getDurationMs returns, using
     * TimeFormatter.formatDuration.
     */
    public String getFormattedTime() {
        return TimeFormatter.formatDuration(timestamp);
    }

    public String getLabelText() {
        return label;
    }

    public int getReps() {
        return position;
    }

    public ExerciseLogEntry withDurationMs(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * The color value is kept in the reps field and read back by getColor; the repetition count
     * lives in position instead.
     */
    public ExerciseLogEntry withColor(int reps) {
        this.reps = reps;
        return this;
    }

    public ExerciseLogEntry withReps(int position) {
        this.position = position;
        return this;
    }

    public ExerciseLogEntry withName(String name) {
        exerciseName = name;
        return this;
    }

    public ExerciseLogEntry withLabel(String label) {
        // trim() throws NullPointerException on a null label, so callers must pass non-null text.
        this.label = label.trim();
        return this;
    }

    public int getColor() {
        return reps;
    }

    private long timestamp;
    private int position;
}
