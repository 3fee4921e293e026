// Stand-in for Realm Java's io.realm.RealmList: a plain list of linked objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        // No write transaction is needed here, unlike Realm.
        for (E element : this) ((RealmObject) element).deleteFromRealm();
        clear();
        return any;
    }
}
