/*
 * Flattens a workout tree into a list of its non-container nodes in child order. flattenLeaves
 * adds each such node once, while flattenRepeatedLeaves expands each container by its repeats.
 * Both wrap the walk in this class's own transaction helpers, whose ownTransaction flag makes them
 * commit only a transaction they opened. Each then hands the filled list to the callback.
 */
package com.dorralix.workout.data;

import com.dorralix.workout.data.model.Workout;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class WorkoutTreeCopier {

	private Realm realm = Realm.getDefaultInstance();
	/**
	 * Each beginTransactionIfNeeded() call sets this flag, so every begin must be matched by its
	 * commit before another begin runs on this object.
	 */
	private boolean ownTransaction;

	public interface TreeCopyCallback {
		void onLeaves(RealmList<Workout> leaves);
	}

	public RealmResults<Workout> getChildren(String parentId) {
		RealmQuery<Workout> query = realm.where(Workout.class);
		query.equalTo("description", parentId);
		query.sort("nodeTypeId", Sort.DESCENDING);
		// The results are sorted again by createdAt, so siblings come back in createdAt order.
		return query.findAll().sort("createdAt");
	}

	public void flattenLeaves(Workout workout, TreeCopyCallback callback) {
		// A new RealmList not attached to any Realm, used here as a plain list of managed nodes.
		final RealmList<Workout> leaves = new RealmList<>();

		beginTransactionIfNeeded();
		collectLeaves(workout, leaves);
		commitTransactionIfNeeded();

		callback.onLeaves(leaves);
	}

	public void flattenRepeatedLeaves(Workout workout, TreeCopyCallback callback) {
		final RealmList<Workout> leaves = new RealmList<>();

		beginTransactionIfNeeded();
		collectRepeatedLeaves(workout, leaves);
		commitTransactionIfNeeded();

		callback.onLeaves(leaves);
	}

	private void collectLeaves(Workout node, List<Workout> leaves) {
		if (node.isContainer()) {
			final RealmResults<Workout> children = getChildren(node.getCodeText());
			for (Workout child : children) {
				collectLeaves(child, leaves);
			}
		} else {
			leaves.add(node);
		}
	}

	private void collectRepeatedLeaves(Workout node, List<Workout> leaves) {
		if (node.isContainer()) {
			// Children are queried again for each repeat. Example: repeats 2 over leaves A and B
			// adds A, B, A, B; nested repeats multiply, and repeats 0 adds nothing.
			for (int i = 0; i < node.getRepeats(); i++) {
				final RealmResults<Workout> children = getChildren(node.getCodeText());
				for (Workout child : children) {
					collectRepeatedLeaves(child, leaves);
				}
			}
		} else {
			leaves.add(node);
		}
	}

	/**
	 * beginTransaction() is called only when isInTransaction() is false, so a pair already opened by the caller is reused.
	 */
	private void beginTransactionIfNeeded() {
		ownTransaction = !realm.isInTransaction();
		if (ownTransaction) {
			realm.beginTransaction();
		}
	}

	/**
	 * commitTransaction() is called only for a transaction that beginTransactionIfNeeded() opened; one the caller opened
	 * is left for the caller to commit.
	 */
	private void commitTransactionIfNeeded() {
		if (ownTransaction && realm.isInTransaction()) {
			realm.commitTransaction();
		}
	}

}
