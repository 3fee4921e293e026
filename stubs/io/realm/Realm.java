// Stand-in for Realm Java's io.realm.Realm: an in-memory object store, one per configuration file path.
// Each getDefaultInstance() counts a reference that close() gives back; with none left the Realm is
// closed until it is opened again, and using it throws IllegalStateException.
package io.realm;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Realm> instances = new HashMap<>();
    static File directory;
    private static RealmConfiguration defaultConfiguration;

    // One table per model class: primary key (or the object itself) -> stored object, in insertion order.
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;
    private int references;

    public static void init(Context context) {
        // Unlike Realm.init, no default configuration is set here, so getDefaultInstance needs
        // setDefaultConfiguration first or it throws NullPointerException.
        directory = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        Realm realm = instances.computeIfAbsent(defaultConfiguration.path, path -> new Realm());
        realm.references++;
        return realm;
    }

    public void close() {
        if (references > 0) references--;
    }

    private void checkOpen() {
        if (references == 0) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("The Realm is not in a write transaction");
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } finally {
            // A failing transaction only ends here and its writes stay, whereas Realm cancels it
            // and rolls them back.
            inTransaction = false;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void insertOrUpdate(RealmObject object) {
        // Needs neither an open Realm nor a write transaction here, whereas Realm throws
        // IllegalStateException outside a write transaction.
        store(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(store(object));
        return managed;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Unmanaged objects are copied too, whereas Realm throws IllegalArgumentException for
        // them.
        return detach(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(detach(object));
        return copies;
    }

    LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    // Upsert by @PrimaryKey. A stored object with the same key takes the new values and stays the
    // managed instance; an unmanaged object is copied in, so its later changes are not saved.
    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E store(E object) {
        Class<?> clazz = object.getClass();
        Field key = null;
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
        Object id = key == null ? null : get(key, object);
        E stored = object;
        if (object.realm != this) {
            // A class without a @PrimaryKey gets a new row each time here, whereas Realm's
            // copyToRealmOrUpdate rejects such classes.
            stored = key == null ? null : (E) table(clazz).get(id);
            if (stored == null) stored = (E) create(clazz);
        }
        for (Field f : fields(clazz)) set(f, stored, convert(get(f, object), true));
        stored.realm = this;
        table(clazz).put(key == null ? stored : id, stored);
        return stored;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E detach(E object) {
        E copy = (E) create(object.getClass());
        for (Field f : fields(object.getClass())) set(f, copy, convert(get(f, object), false));
        return copy;
    }

    // Linked objects and list elements go into the store, or out of it as detached copies.
    private Object convert(Object value, boolean toRealm) {
        if (value instanceof RealmObject) return toRealm ? store((RealmObject) value) : detach((RealmObject) value);
        if (!(value instanceof RealmList)) return value;
        RealmList<Object> list = new RealmList<>();
        for (Object element : (RealmList<?>) value) list.add(convert(element, toRealm));
        return list;
    }

    private static Object create(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // The persisted fields: declared below RealmObject, neither static nor transient.
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        if (value instanceof Number && field.getType() == int.class) value = ((Number) value).intValue();
        if (value instanceof Number && field.getType() == long.class) value = ((Number) value).longValue();
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number)
            return ((Number) a).longValue() == ((Number) b).longValue()
                    && ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    // Orders by the field (nulls first when ascending); ties keep the earlier order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparator<Object> order(Class<?> clazz, String name, Sort sort, Comparator<Object> earlier) {
        Field f = field(clazz, name);
        Comparator<Object> by = (a, b) -> {
            Comparable x = (Comparable) get(f, a);
            Object y = get(f, b);
            return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
        };
        if (sort == Sort.DESCENDING) by = by.reversed();
        return earlier == null ? by : by.thenComparing(earlier);
    }
}
