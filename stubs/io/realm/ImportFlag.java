// Stand-in for Realm Java's io.realm.ImportFlag (no flag is used).
package io.realm;

public enum ImportFlag {
}
