/*
 * Reads and writes the workout tree and the workout history through one Realm instance, taken from
 * the default configuration when the repository is built. Each tree node links to its parent by
 * storing the parent's code text, so children, subtree deletion, cloning, item counts and
 * durations all come from recursive child queries. Nearly every method wraps its work in
 * beginTransactionIfNeeded() and commitTransactionIfNeeded(). A method called from inside another
 * therefore joins the outer transaction, but its inner commit also ends that transaction.
 * Selection is stored in the nodes' collapsed column.
 */
package com.dorralix.workout.data;

import com.dorralix.workout.data.model.ExerciseLogEntry;
import com.dorralix.workout.data.model.NodeType;
import com.dorralix.workout.data.model.Workout;
import com.dorralix.workout.data.model.WorkoutFactory;
import com.dorralix.workout.data.model.WorkoutHistory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkoutRepository {

	public interface NodeCallback {
		void onNode(Workout node);
	}

	/**
	 * The instance is obtained on the thread that constructs the repository, and a Realm instance
	 * may only be used on that thread.
	 */
	private Realm realm = Realm.getDefaultInstance();

	/**
	 * Collects the code text of every row whose collapsed column is true into a plain list, which
	 * does not change when the rows change later.
	 */
	public ArrayList<String> getSelectedIds() {
		final ArrayList<String> selectedItems = new ArrayList<>();

		beginTransactionIfNeeded();
		RealmQuery<Workout> query = realm.where(Workout.class);
		query.equalTo("collapsed", true);
		RealmResults<Workout> result = query.findAll();

		for (Workout item : result) {
			selectedItems.add(item.getCodeText());
		}

		commitTransactionIfNeeded();

		return selectedItems;
	}

	/**
	 * Runs the same query as getSelectedIds but returns the live results.
	 */
	public RealmResults<Workout> findSelected() {
		beginTransactionIfNeeded();
		RealmQuery<Workout> query = realm.where(Workout.class);
		query.equalTo("collapsed", true);
		RealmResults<Workout> result = query.findAll();
		commitTransactionIfNeeded();
		return result;
	}

	public Workout findNodeById(String workoutId) {
		beginTransactionIfNeeded();
		final RealmQuery<Workout> query = realm.where(Workout.class);
		query.equalTo("code", workoutId);
		// findFirst() gives null when no node has this code.
		final Workout result = query.findFirst();
		commitTransactionIfNeeded();
		return result;
	}

	public RealmResults<Workout> findChildren(String parentId) {
		beginTransactionIfNeeded();
		final RealmQuery<Workout> query = realm.where(Workout.class);
		// The parent link is stored in the description column, and the results come back in
		// ascending createdAt order.
		query.equalTo("description", parentId);
		query.sort("createdAt");
		final RealmResults<Workout> result = query.findAll();
		commitTransactionIfNeeded();
		return result;
	}

	public void toggleSelected(final Workout node) {
		Realm defaultRealm = Realm.getDefaultInstance();
		// The flip runs on a newly obtained default instance, which is closed afterwards; the
		// repository's own transaction helpers are not used.
		defaultRealm.executeTransaction(transactionRealm -> node.withSelected(!node.isSelected()));
		defaultRealm.close();
	}

	public boolean hasSelected() {
		return !findSelected().isEmpty();
	}

	public void deleteSelected() {
		// Each selected node is deleted together with its whole subtree.
		final RealmResults<Workout> selected = findSelected();

		for (Workout node : selected) {
			deleteNodeTree(node);
		}
	}

	/**
	 * Children are fetched before deleteFromRealm() is called on subRoot, so the lookup uses subRoot's code text
	 * as it was. Recursion depth equals subtree depth.
	 */
	public void deleteNodeTree(Workout subRoot) {
		final RealmResults<Workout> children = findChildren(subRoot.getCodeText());
		final boolean isLeaf = children.isEmpty();

		beginTransactionIfNeeded();
		subRoot.deleteFromRealm();
		commitTransactionIfNeeded();

		if (!isLeaf) {
			for (Workout child : children) {
				deleteNodeTree(child);
			}
		}
	}

	public void cloneSelectedNodes() {
		// Each selected node is cloned together with its whole subtree.
		final RealmResults<Workout> selected = findSelected();
		for (Workout node : selected) {
			cloneNodeTree(node);
		}
	}

	public void cloneNodeTree(Workout node) {
		final RealmResults<Workout> children = findChildren(node.getCodeText());
		// Passing the source's own parent value makes the cloned root a sibling of the source.
		cloneSubtree(node, children, node.getParentId());
	}

	/**
	 * or() is called before each condition only when more than one type is given. With no types,
	 * only the sort is applied.
	 */
	public RealmResults<Workout> findNodesByTypes(NodeType... types) {
		beginTransactionIfNeeded();
		final RealmQuery<Workout> query = realm.where(Workout.class);
		for (NodeType type : types) {
			if (types.length > 1)
				query.or();
			query.equalTo("nodeTypeId", type.getValue());
		}
		query.sort("createdAt", Sort.ASCENDING);

		final RealmResults<Workout> result = query.findAll();
		commitTransactionIfNeeded();

		return result;
	}

	/**
	 * Matches rows whose code is any of the given ids. With an empty list no condition is added,
	 * so every node row is returned, sorted by createdAt.
	 */
	public RealmResults<Workout> findNodesByIds(List<String> ids) {
		beginTransactionIfNeeded();
		final RealmQuery<Workout> query = realm.where(Workout.class);
		for (String id : ids) {
			if (ids.size() > 1)
				query.or();
			query.equalTo("code", id);
		}
		query.sort("createdAt", Sort.ASCENDING);

		final RealmResults<Workout> result = query.findAll();
		commitTransactionIfNeeded();

		return result;
	}

	public void updateNodes(Workout unmanagedNode, ArrayList<String> selectedIds, boolean updateName) {
		// Because the rows come from findNodesByIds, an empty id list updates every node row.
		final RealmResults<Workout> selected = findNodesByIds(selectedIds);
		beginTransactionIfNeeded();

		// Work with managed list.
		if (updateName) selected.setValue("title", unmanagedNode.getDisplayTitle());
		selected.setValue("nodeTypeId", unmanagedNode.getNodeType().getValue());
		selected.setValue("exerciseTypeId", unmanagedNode.getExerciseTypeId());
		selected.setValue("durationMs", unmanagedNode.getDuration());
		selected.setValue("restSeconds", unmanagedNode.getReps());
		selected.setValue("order", unmanagedNode.getColor());
		selected.setValue("id", unmanagedNode.getDescription());
		commitTransactionIfNeeded();

		// This runs after the commit, so the bulk update and the selection reset are separate
		// transactions.
		clearSelection();
	}

	public void clearSelection() {
		beginTransactionIfNeeded();
		final RealmQuery<Workout> query = realm.where(Workout.class);
		query.equalTo("collapsed", true);
		final RealmResults<Workout> selected = query.findAll();
		selected.setValue("collapsed", false);
		commitTransactionIfNeeded();
	}

	/**
	 * Counts leaf rows and multiplies by each parent's repeats on the way up; a childless
	 * container or break counts 0. Example: repeats 3 over two exercise children gives 1*3 + 1*3 =
	 * 6. Unlike computeDuration, this expands any node that has children, container or not.
	 */
	public long countItems(Workout node) {
		final RealmResults<Workout> children = findChildren(node.getCodeText());

		if (children.isEmpty()) {
			if (node.isContainer() || node.getNodeType() == NodeType.BREAK)
				return 0;
			else
				return 1;
		} else {
			long count = 0;
			for (Workout child : children) {
				count += countItems(child) * node.getRepeats();
			}
			return count;
		}
	}

	public RealmResults<WorkoutHistory> findAllWorkouts() {
		beginTransactionIfNeeded();
		RealmQuery<WorkoutHistory> query = realm.where(WorkoutHistory.class);
		query.sort("startTime", Sort.DESCENDING);
		RealmResults<WorkoutHistory> results = query.findAll();
		commitTransactionIfNeeded();

		return results;
	}

	public long computeTotalDuration() {
		beginTransactionIfNeeded();
		RealmQuery<WorkoutHistory> query = realm.where(WorkoutHistory.class);
		RealmResults<WorkoutHistory> results = query.findAll();
		long totalDuration = 0;
		// Each computeWorkoutDuration call ends in a commit that closes the transaction opened
		// above, so the next call opens a new one. As a result the final commit here only has work
		// to do when there were no histories.
		for (WorkoutHistory result : results) {
			totalDuration += computeWorkoutDuration(result);
		}
		commitTransactionIfNeeded();

		return totalDuration;
	}

	public WorkoutHistory findWorkoutById(String workoutId) {
		beginTransactionIfNeeded();
		RealmQuery<WorkoutHistory> query = realm.where(WorkoutHistory.class);
		// Matches on the id column and gives null when no history has that id.
		query.equalTo("id", workoutId);
		WorkoutHistory workout = query.findFirst();
		commitTransactionIfNeeded();

		return workout;
	}

	public RealmResults<ExerciseLogEntry> findLogsByExerciseId(String nodeId) {
		beginTransactionIfNeeded();
		RealmQuery<ExerciseLogEntry> query = realm.where(ExerciseLogEntry.class);
		// The exerciseName column is matched against the node id passed in.
		query.equalTo("exerciseName", nodeId);
		RealmResults<ExerciseLogEntry> logs = query.findAll();
		commitTransactionIfNeeded();

		return logs;
	}

	public RealmResults<ExerciseLogEntry> findAllExercises() {
		beginTransactionIfNeeded();
		RealmQuery<ExerciseLogEntry> query = realm.where(ExerciseLogEntry.class);
		query.sort("timestamp", Sort.DESCENDING);
		RealmResults<ExerciseLogEntry> exercises = query.findAll();
		commitTransactionIfNeeded();

		return exercises;
	}

	public RealmResults<WorkoutHistory> findWorkoutsByWorkoutId(String workoutId) {
		beginTransactionIfNeeded();
		RealmQuery<WorkoutHistory> query = realm.where(WorkoutHistory.class);
		// Matches histories whose workoutCode equals the given id.
		query.equalTo("workoutCode", workoutId);
		RealmResults<WorkoutHistory> results = query.findAll();
		commitTransactionIfNeeded();

		return results;
	}

	/**
	 * Containers and plans recurse, and any other node returns its own duration even if it has
	 * children. Example: repeats 2 over children of 30 and 60 gives (30 + 60) * 2 = 180.
	 */
	public long computeDuration(Workout node) {
		if (node.isContainer() || node.getNodeType() == NodeType.PLAN_PARENT) {
			final RealmResults<Workout> children = findChildren(node.getCodeText());
			long duration = 0;
			for (Workout child : children) {
				duration += computeDuration(child) * node.getRepeats();
			}
			return duration;
		} else {
			return node.getDuration();
		}
	}

	/**
	 * The begin helper runs before findWorkoutById, whose own helpers then find isInTransaction() already true.
	 */
	public long computeWorkoutDuration(WorkoutHistory workout) {
		beginTransactionIfNeeded();
		// The entries are read from the row found again by id in this repository's Realm, so the
		// passed workout supplies only its id, and that row must still exist.
		WorkoutHistory result = findWorkoutById(workout.getIdValue());

		long totalDuration = 0;
		for (ExerciseLogEntry entry : result.getEntriesList()) {
			totalDuration += entry.getDurationMs();
		}
		commitTransactionIfNeeded();

		return totalDuration;
	}

	/**
	 * color is set only when title is non-null. For child types, a null unmanagedParent means insertOrUpdate()
	 * is never called, yet the callback still receives the node.
	 */
	public void createNode(NodeType type, Workout unmanagedParent, String title, int color, NodeCallback callback) {
		beginTransactionIfNeeded();
		// The node is built unmanaged and stays that way: insertOrUpdate() stores a copy, and the
		// callback receives this detached object.
		final Workout unmanagedNode = WorkoutFactory.create(type);
		if (title != null) {
			unmanagedNode.withTitle(title);
			unmanagedNode.withColor(color);
		}

		if (unmanagedNode != null) {
			switch (type) {
				case WORKOUT_PARENT:
				case PLAN_PARENT: {
					// Root types are stored without a parent value.
					realm.insertOrUpdate(unmanagedNode);
					break;
				}
				case PLAN_WORKOUT_PARENT:
				case BREAK:
				case GROUP:
				case EXERCISE:
					if (unmanagedParent != null) {
						// The parent link is the parent's code text, which is what findChildren()
						// queries on.
						unmanagedNode.withParentId(unmanagedParent.getCodeText());
						realm.insertOrUpdate(unmanagedNode);
					}
					break;
				default:
					break;
			}
		}
		commitTransactionIfNeeded();

		callback.onNode(unmanagedNode);
	}

	/**
	 * The copy is passed to insertOrUpdate() before its children are cloned, so each child gets the copy's new
	 * code text as its parent value.
	 */
	private void cloneSubtree(Workout unmanagedSrc, RealmResults<Workout> managedChildren, String newParentId) {
		Workout node = duplicateNode(unmanagedSrc);
		beginTransactionIfNeeded();
		// Apart from the new code and the cleared selection set by duplicateNode(), only the
		// parent value differs from the source.
		node.withParentId(newParentId);
		realm.insertOrUpdate(node);
		commitTransactionIfNeeded();

		final boolean isLeaf = managedChildren.isEmpty();

		if (!isLeaf) {
			for (Workout child : managedChildren) {
				// Grandchildren are looked up under the source child's code, so the walk follows
				// the source subtree while each copy goes under its parent copy's new code.
				RealmResults<Workout> grandChildren = findChildren(child.getCodeText());
				cloneSubtree(child, grandChildren, node.getCodeText());
			}
		}
	}

	private Workout duplicateNode(Workout node) {
		beginTransactionIfNeeded();
		// copyFromRealm() detaches the copy, so the edits below do not touch the source row.
		Workout copy =  realm.copyFromRealm(node);
		copy.withSelected(false);
		// A new random code gives the copy its own identity, which its cloned children then store
		// as their parent value.
		copy.withCode(UUID.randomUUID().toString());
		commitTransactionIfNeeded();

		return copy;
	}

	/**
	 * beginTransaction() is called only when isInTransaction() is false, so nested calls from other methods of this class reuse
	 * the open pair.
	 */
	public void beginTransactionIfNeeded() {
		if (!realm.isInTransaction()) {
			realm.beginTransaction();
		}
	}

	/**
	 * commitTransaction() is called whenever isInTransaction() is true, even when an outer caller, not the matching begin,
	 * triggered beginTransaction().
	 */
	public void commitTransactionIfNeeded() {
		if (realm.isInTransaction()) {
			realm.commitTransaction();
		}
	}

}
