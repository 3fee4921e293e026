// Stand-in for Realm Java's io.realm.RealmResults: a live list that re-runs its query on every read.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> filter, Comparator<Object> order) {
        this.realm = realm;
        this.clazz = clazz;
        this.filter = filter;
        this.order = order;
    }

    List<E> run() {
        List<E> matches = new ArrayList<>();
        // Runs even after the Realm is closed, whereas Realm throws IllegalStateException on a
        // closed instance.
        for (RealmObject object : realm.table(clazz).values()) if (filter.test(object)) matches.add(clazz.cast(object));
        if (order != null) matches.sort(order);
        return matches;
    }

    @Override
    public E get(int location) {
        return run().get(location);
    }

    @Override
    public int size() {
        return run().size();
    }

    // As in Realm, a loop walks a snapshot taken when it starts.
    @Override
    public Iterator<E> iterator() {
        return run().iterator();
    }

    public RealmResults<E> sort(String fieldName) {
        return new RealmResults<>(realm, clazz, filter, Realm.order(clazz, fieldName, Sort.ASCENDING, order));
    }

    public void setValue(String fieldName, Object value) {
        Field f = Realm.field(clazz, fieldName);
        // No write transaction is needed here, whereas Realm's setValue throws
        // IllegalStateException outside one.
        for (E object : run()) Realm.set(f, object, value);
    }
}
