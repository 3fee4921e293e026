// Stand-in for Realm Java's io.realm.RealmObject: the base of the models; managed objects are the stored instances.
package io.realm;

public abstract class RealmObject {

    Realm realm;
    private boolean deleted;

    public final void deleteFromRealm() {
        // No transaction check here, unlike Realm.
        realm.table(getClass()).values().remove(this);
        realm = null;
        deleted = true;
    }

    // Unmanaged objects are valid; a deleted one is not.
    public final boolean isValid() {
        return !deleted;
    }
}
