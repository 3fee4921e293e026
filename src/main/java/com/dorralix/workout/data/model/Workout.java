/*
 * Realm-persisted node of a workout tree that can be a plan, workout, group, exercise or break,
 * linked to its parent by a string id and carrying a duration, repeat count, reps value, color and
 * selected flag. Nodes are built with chained with-methods. The titled constructor calls withCode,
 * which sets a random UUID primary key and takes createdAt from the shared Settings.order counter,
 * one higher than the previous call. Node and exercise types are stored as integers and converted
 * through NodeType.fromValue and ExerciseType.fromId on each read.
 */
package com.dorralix.workout.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorralix.workout.prefs.Settings;
import com.dorralix.workout.time.TimeFormatter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Workout extends RealmObject {

    private String id;

    private String title;

    private long createdAt;
    private long durationMs;
    private int quantity;

    private int weight;
    private String description;
    @PrimaryKey
    private String code;
    private int nodeTypeId;

    private boolean collapsed;
    private int  exerciseTypeId;
    private int sortIndex;
    private int order;
    private int restSeconds;


    /**
     * A zero weight, the unset default, reads as one day: weight 0 gives 1, weight 3 gives 3, and
     * negative values pass through unchanged.
     */
    public int getDays() {
        return weight == 0 ? 1 : weight;
    }


    public String getDescription() {
        return id;
    }

    public long getDuration() {
        return durationMs;
    }

    public String getFormattedDuration() {
        return TimeFormatter.formatDuration(durationMs);
    }

    public int getExerciseIcon() {
        return getExerciseType() != null ? getExerciseType().getIconRes() : 0;
    }

    public int getExerciseTypeId() {
        return exerciseTypeId;
    }

    public String getCodeText() {
        return code;
    }

    public int getRepeats(){
        return quantity;
    }

    /** For the main Title text */
    public String getDisplayTitle() {
        return title != null ? title : "Untitled";
    }

    /**
     * Realm needs a public no-argument constructor. This one leaves code null and createdAt 0 and
     * does not draw from the shared counter.
     */
    public Workout() {
        super();
        createdAt = 0;
        quantity = 1;

    }


    public Workout(String title) {
        super();
        this.createdAt = 0;
        this.quantity = 1;
        this.title = title;
        withCode(UUID.randomUUID().toString());
    }

    @Nullable
    public ExerciseType getExerciseType() {
        return ExerciseType.fromId(exerciseTypeId);
    }

    public String getParentId() {
        return description;
    }

    public int getReps() {
        return restSeconds;
    }

    @NonNull
    public NodeType getNodeType() {
        return NodeType.fromValue(nodeTypeId);
    }

    public boolean hasExercise() {
        return getExerciseIcon() != 0;
    }

    public boolean isContainer() {
        // GROUP, WORKOUT_PARENT and PLAN_WORKOUT_PARENT count as containers, while PLAN_PARENT,
        // BREAK and EXERCISE do not.
        return getNodeType() == NodeType.GROUP || getNodeType() == NodeType.WORKOUT_PARENT || getNodeType() == NodeType.PLAN_WORKOUT_PARENT;
    }

    public boolean isSelected() {
        return collapsed;
    }

    public int getColor() {
        return order;
    }

    public Workout withSelected(boolean collapsed) {
        this.collapsed = collapsed;
        return this;
    }

    public Workout withCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public Workout withParentId(String description) {
        this.description = description;
        return this;
    }

    public Workout withDurationMs(long duration) {
        this.durationMs = duration;
        return this;
    }

    public Workout withExerciseType(ExerciseType type) {
        // A null type leaves the previous id in place rather than clearing it.
        if (type != null)
            exerciseTypeId = type.getId();
        return this;
    }

    public Workout withNodeType(NodeType type) {
        nodeTypeId = type.getValue();
        return this;
    }

    public Workout withColor(int order) {
        this.order = order;
        return this;
    }

    public Workout withQuantity(final int quantity) {
        // Non-positive counts are clamped: withQuantity(0) or withQuantity(-3) stores 1, and
        // withQuantity(4) stores 4.
        this.quantity = quantity <= 0 ? 1 : quantity;
        return this;
    }

    public Workout withReps(int restSeconds) {
        this.restSeconds = restSeconds;
        return this;
    }

    public Workout withCode(String code) {
        this.code = code;
        // Creation value is taken from the shared order setting
        createdAt = Settings.order.addAndGet(1L);
        return this;
    }

    public Workout withDescription(String id) {
        // trim() throws NullPointerException on null, so withDescription and withTitle both need
        // non-null text.
        this.id = id.trim();
        return this;
    }

    public Workout withTitle(String title) {
        this.title = title.trim();
        return this;
    }

    public Workout withDays(int weight) {
        this.weight = weight;
        return this;
    }

}
