// Stand-in for Realm Java's io.realm.RealmQuery: equalTo/or conditions and sorts over one model class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Holds conditions as in-memory predicates over reflected fields, OR-ing groups of AND-ed
 * conditions.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    // or() starts a new group; an object matches when all conditions of one non-empty group hold.
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    /**
     * Only String, Boolean and Integer overloads exist; Realm Java also accepts long, Date, byte[]
     * and other types.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        Field f = Realm.field(clazz, fieldName);
        groups.get(groups.size() - 1).add(o -> Realm.same(Realm.get(f, o), value));
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = Realm.order(clazz, fieldName, sortOrder, order);
        return this;
    }

    public RealmResults<E> findAll() {
        List<List<Predicate<Object>>> any = new ArrayList<>();
        for (List<Predicate<Object>> group : groups) if (!group.isEmpty()) any.add(new ArrayList<>(group));
        return new RealmResults<>(realm, clazz, o -> any.isEmpty()
                || any.stream().anyMatch(group -> group.stream().allMatch(p -> p.test(o))), order);
    }

    public E findFirst() {
        List<E> all = findAll().run();
        return all.isEmpty() ? null : all.get(0);
    }
}
