/*
 * Realm-persisted record of one workout session. It holds a snapshot of a workout's title, code
 * and color, a start time, and a list of ExerciseLogEntry items. Building it from a Workout copies
 * those values and stamps the start with the current epoch milliseconds. Each addEntry call copies
 * fields from a Workout node into a new entry and appends it, returning this for chaining.
 */
package com.dorralix.workout.data.model;

import com.dorralix.workout.time.TimeFormatter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class WorkoutHistory extends RealmObject {
    @PrimaryKey
    private String id;
    private long startTime;
    private long totalTime;
    private String workoutTitle;// "Leg Day"
    private String workoutCode;
    private int order;
    private int exerciseCount;
    private String description;
    private String notes;
    /**
     * On objects built by these constructors the list stays null until the first addEntry call
     * creates it, so getEntriesList can return null before then.
     */
    private RealmList<ExerciseLogEntry> entries;

    public WorkoutHistory() {
        id = UUID.randomUUID().toString();
    }
    public WorkoutHistory(Workout workout) {
        id = UUID.randomUUID().toString();
        withWorkoutTitle(workout.getDisplayTitle());
        withWorkoutCode(workout.getCodeText());
        startTime = System.currentTimeMillis();
        withColor(workout.getColor());
    }
    public int getColor() {
        return order;
    }
    public RealmList<ExerciseLogEntry> getEntriesList() {
        return entries;
    }
    public String getFormattedDate() {
        return TimeFormatter.formatDate(startTime);
    }
    public String getIdValue() {
        return id;
    }
    public String getPhotoPath() {
        return description;
    }
    public int getExerciseCountText() {
        return exerciseCount;
    }
    public String getTitleValue() {
        return workoutTitle;
    }
    public String getWorkoutCodeText() {
        return workoutCode;
    }
    public long getTotalTimeValue() {
        return totalTime;
    }
    // add entry method
    public WorkoutHistory addEntry(Workout workout, long timestamp) {
        if (this.entries == null) {
            entries = new RealmList<>();
        }
        ExerciseLogEntry entry = new ExerciseLogEntry();
        // The entry name is the node's code, not its title. The title goes into the label, trimmed
        // by withLabel, and timestamp is stored as the entry's duration, which getFormattedTime
        // later formats.
        entry.withName(workout.getCodeText());
        entry.withLabel(workout.getDisplayTitle());
        entry.withDurationMs(timestamp);
        // The node's getReps value, read from its restSeconds field, becomes the entry's rep
        // count, and the node's color is carried over through withColor.
        entry.withReps(workout.getReps());
        entry.withColor(workout.getColor());
        entries.add(entry);
        return this;
    }

    public WorkoutHistory withColor(int order) {
        this.order = order;
        return this;
    }
    public WorkoutHistory withPhotoPath(String description) {
        this.description = description;
        return this;
    }
    public WorkoutHistory withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
    public WorkoutHistory withWorkoutTitle(String workoutTitle) {
        this.workoutTitle = workoutTitle;
        return this;
    }
    public WorkoutHistory withWorkoutCode(String workoutCode) {
        this.workoutCode = workoutCode;
        return this;
    }
}
