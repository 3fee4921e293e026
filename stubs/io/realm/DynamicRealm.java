// Stand-in for Realm Java's io.realm.DynamicRealm (only named by RealmMigration).
package io.realm;

public class DynamicRealm {
}
