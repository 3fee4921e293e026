/*
 * A Realm migration that leaves the schema and the data unchanged for any version change.
 */
package com.dorralix.workout.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class NoOpRealmMigration implements RealmMigration {
	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
		// No op the migration
	}
}
