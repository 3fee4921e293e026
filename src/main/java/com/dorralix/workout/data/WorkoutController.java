/*
 * Gives screens one entry point to the workout data. Most methods pass straight through to the
 * injected repository or tree copier, and the time getters format repository durations with
 * TimeFormatter. The few methods that write here wrap their changes in the repository's begin and
 * commit helpers, so they join any transaction already open on the repository's Realm. swapOrder
 * instead works on its own default Realm instance.
 */
package com.dorralix.workout.data;

import android.content.Context;

import com.dorralix.workout.App;
import com.dorralix.workout.R;
import com.dorralix.workout.data.model.ExerciseLogEntry;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutHistory;
import com.dorralix.workout.screens.dialogs.OnDoneCallback;
import com.dorralix.workout.screens.dialogs.YesNoDialog;
import com.dorralix.workout.time.TimeFormatter;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkoutController {

	private final WorkoutTreeCopier treeCopier;
	private final WorkoutRepository repository;

	public WorkoutController(WorkoutRepository repository, WorkoutTreeCopier treeCopier) {
		this.repository = repository;
		this.treeCopier = treeCopier;
	}

	public Workout getNodeById(String workoutId) {
		return repository.findNodeById(workoutId);
	}

	public long countItems(Workout node) {
		return repository.countItems(node);
	}

	public WorkoutHistory getWorkoutById(String workoutId) {
		return repository.findWorkoutById(workoutId);
	}

	public void flattenLeaves(Workout node, WorkoutTreeCopier.TreeCopyCallback callback) {
		treeCopier.flattenLeaves(node, callback);
	}

	/**
	 * The tree is deleted only when the dialog's confirming listener runs, and callback may be
	 * null.
	 */
	public void showDeleteWorkoutDialog(Context context, Workout node, final OnDoneCallback callback) {
		new YesNoDialog(
			context,
			node.getDisplayTitle(),
			App.getStringById(R.string.delete_workout),
			v -> { repository.deleteNodeTree(node); if (callback != null) callback.onDone(); }
		).show();
	}

	public void updateWorkout(Workout updateNode, ArrayList<String> nodeIds, boolean updateName) {
		repository.updateNodes(updateNode, nodeIds, updateName);
	}

	public boolean hasChildren(Workout workout) {
		// A child is any row whose parent value equals this node's code text.
		return !repository.findChildren(workout.getCodeText()).isEmpty();
	}

	/**
	 * Both indexes must be valid for subList. Example: oldPos 2 and newPos 5 give the node at 2
	 * the value 5 and the node at 5 the value 2, then the two list positions swap and every row takes its position.
	 */
	public void swapOrder(List<Workout> subList, int oldPos, int newPos) {
		Realm realm = Realm.getDefaultInstance();
		// copyFromRealm detaches the rows so their order values can be changed freely, and all of
		// them are written back in one transaction.
		realm.executeTransaction(unmanagedRealm -> {
			final List<Workout> unmanagedChildren = unmanagedRealm.copyFromRealm(subList);
			final Workout node = unmanagedChildren.get(oldPos);
			final Workout nodeSwapWith = unmanagedChildren.get(newPos);
			node.withCreatedAt(newPos);
			nodeSwapWith.withCreatedAt(oldPos);
			Collections.swap(unmanagedChildren, oldPos, newPos);
			// This pass sets every row to its list index, so after the swap the list holds order
			// values 0 to size-1 with no gaps.
			for (int i = 0; i < unmanagedChildren.size(); i++) unmanagedChildren.get(i).withCreatedAt(i);

			unmanagedRealm.copyToRealmOrUpdate(unmanagedChildren, new ImportFlag[0]);
		});
		// Closing releases the instance obtained at the start of this method.
		realm.close();
	}

	public RealmResults<WorkoutHistory> getAllWorkouts() {
		return repository.findAllWorkouts();
	}

	public String getTotalTimeLabel() {
		long totalTime = repository.computeTotalDuration();
		return TimeFormatter.formatLabel(totalTime);
	}

	public String getFormattedTotalTime() {
		long totalTime = repository.computeTotalDuration();
		return TimeFormatter.format(totalTime);
	}

	public long getWorkoutDuration(WorkoutHistory workout) {
		return repository.computeWorkoutDuration(workout);
	}

	public String getFormattedNodeDuration(Workout node) {
		long duration = repository.computeDuration(node);
		return TimeFormatter.format(duration);
	}

	public RealmResults<ExerciseLogEntry> getLogsByExerciseId(String nodeId) {
		return repository.findLogsByExerciseId(nodeId);
	}

	public void setPhotoPath(WorkoutHistory workout, String path) {
		// Writing to the managed workout needs an open transaction, and the helpers reuse one if
		// the repository already has it open.
		repository.beginTransactionIfNeeded();
		workout.withPhotoPath(path);
		repository.commitTransactionIfNeeded();
	}

	public void deleteWorkout(WorkoutHistory workout) {
		repository.beginTransactionIfNeeded();
		// The entries go first because the workout's list can no longer be read once the workout
		// itself is deleted.
		workout.getEntriesList().deleteAllFromRealm();
		workout.deleteFromRealm();
		repository.commitTransactionIfNeeded();
	}

	public RealmResults<WorkoutHistory> getWorkoutsByWorkoutId(String workoutId) {
		return repository.findWorkoutsByWorkoutId(workoutId);
	}

	public RealmResults<ExerciseLogEntry> getExercisesByDuration() {
		// Returns every log entry from the repository, sorted by timestamp with the newest first.
		return repository.findAllExercises();
	}

	public String getFormattedWorkoutDuration(WorkoutHistory workout) {
		// Formats the sum of the workout's entry durations the same way getFormattedTotalTime
		// formats the total.
		return TimeFormatter.format(getWorkoutDuration(workout));
	}

}
