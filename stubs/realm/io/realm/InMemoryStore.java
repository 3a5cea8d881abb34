// Stand-in for Realm Java (io.realm): the store behind every Realm instance of one configuration, kept in memory
// for the life of the process. It holds the app's own model objects: a managed object is the stored instance
// itself, so the app reads and writes its fields directly. Links and lists point at stored objects; copies in and
// out are deep and follow links, as Realm's are.
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    long schemaVersion = -1;

    static synchronized InMemoryStore named(String name) {
        return STORES.computeIfAbsent(name, n -> new InMemoryStore());
    }

    private List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    synchronized Set<Class<?>> classes() {
        return new java.util.LinkedHashSet<>(tables.keySet());
    }

    synchronized List<RealmObject> all(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private RealmObject find(Class<?> type, Object key) {
        Field pk = ModelInfo.of(type).primaryKey;
        for (RealmObject o : table(type)) {
            if (RealmQuery.same(ModelInfo.get(o, pk), key, Case.SENSITIVE)) return o;
        }
        return null;
    }

    synchronized <E> E create(Class<E> type, Object key) {
        checkWrite();
        Field pk = ModelInfo.of(type).primaryKey;
        if (pk == null) {
            throw new RealmException("'" + type.getSimpleName() + "' does not have a primary key defined");
        }
        if (find(type, key) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .(" + type.getSimpleName() + ")");
        }
        E obj = ModelInfo.newInstance(type);
        ModelInfo.set(obj, pk, key);
        add((RealmObject) obj);
        return obj;
    }

    private void add(RealmObject obj) {
        obj.store = this;
        ModelInfo info = ModelInfo.of(obj.getClass());
        for (Field f : info.fields) {
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<?> list = (RealmList<?>) ModelInfo.get(obj, f);
                if (list == null) {
                    list = new RealmList<>();
                    ModelInfo.set(obj, f, list);
                }
                list.store = this;
            }
        }
        for (Field f : info.backlinks) {
            String origin = f.getAnnotation(io.realm.annotations.LinkingObjects.class).value();
            ModelInfo.set(obj, f, new RealmResults<>(new RealmQuery<>(this, ModelInfo.target(f), null).linkingTo(origin, obj)));
        }
        table(obj.getClass()).add(obj);
    }

    /** copyToRealm(OrUpdate): stores a copy of obj and of the unmanaged objects it links to; returns the stored one. */
    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E obj, boolean update, Map<Object, Object> done) {
        if (obj == null) return null;
        RealmObject source = (RealmObject) obj;
        if (source.store == this) return obj;
        Object prior = done.get(obj);
        if (prior != null) return (E) prior;
        checkWrite();
        ModelInfo info = ModelInfo.of(obj.getClass());
        RealmObject target = null;
        if (info.primaryKey != null) {
            target = find(obj.getClass(), ModelInfo.get(obj, info.primaryKey));
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                        + ModelInfo.get(obj, info.primaryKey) + " .(" + obj.getClass().getSimpleName() + ")");
            }
        }
        boolean isNew = target == null;
        if (isNew) target = (RealmObject) ModelInfo.newInstance(obj.getClass());
        done.put(obj, target);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(obj, f);
            if (value instanceof RealmObject) {
                value = copy(value, update, done);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) items.add(item instanceof RealmObject ? copy(item, update, done) : item);
                RealmList<Object> list = isNew ? null : (RealmList<Object>) ModelInfo.get(target, f);
                if (list == null) list = new RealmList<>();
                list.store = null;
                list.clear();
                list.addAll(items);
                list.store = isNew ? null : this;
                value = list;
            }
            // Plain values such as a Date or a byte[] go in as the same reference that the app's
            // object holds, so changing that instance later also changes the stored value; Realm
            // writes its own copy of the value when it is set.
            ModelInfo.set(target, f, value);
        }
        if (isNew) add(target);
        return (E) target;
    }

    /** copyFromRealm: a deep copy that no store manages, links and lists included. */
    @SuppressWarnings("unchecked")
    synchronized <E> E detach(E obj, Map<Object, Object> done) {
        if (obj == null) return null;
        Object prior = done.get(obj);
        if (prior != null) return (E) prior;
        RealmObject copy = (RealmObject) ModelInfo.newInstance(obj.getClass());
        done.put(obj, copy);
        for (Field f : ModelInfo.of(obj.getClass()).fields) {
            Object value = ModelInfo.get(obj, f);
            if (value instanceof RealmObject) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) list.add(item instanceof RealmObject ? detach(item, done) : item);
                value = list;
            } else if (value instanceof Date) {
                // Dates get a new instance, but a byte[] field is handed back as the stored array
                // itself, so writing into it alters the stored object; Realm gives a fresh array
                // on each read.
                value = new Date(((Date) value).getTime());
            }
            ModelInfo.set(copy, f, value);
        }
        return (E) copy;
    }

    /** Removes obj; links to it become null and lists drop it, as in Realm. */
    synchronized void delete(RealmObject obj) {
        checkWrite();
        if (obj.store != this) return;
        table(obj.getClass()).removeIf(o -> o == obj);
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                for (Field f : ModelInfo.of(row.getClass()).fields) {
                    Object value = ModelInfo.get(row, f);
                    if (value == obj) {
                        ModelInfo.set(row, f, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIdentical(obj);
                    }
                }
            }
        }
        // The deleted object keeps its field values, and the app can still read them; Realm throws
        // on any field access of an object that is no longer valid.
        obj.store = null;
        obj.removed = true;
    }

    synchronized void deleteAll() {
        checkWrite();
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                row.store = null;
                row.removed = true;
            }
            rows.clear();
        }
    }

    /**
     * At commit, unmanaged objects that the app put into links or lists of stored objects are stored too (upserted
     * by primary key), as Realm copies them when they are set.
     */
    @SuppressWarnings("unchecked")
    synchronized void adoptLinked() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            for (RealmObject row : new ArrayList<>(table(type))) {
                for (Field f : ModelInfo.of(type).fields) {
                    Object value = ModelInfo.get(row, f);
                    if (value instanceof RealmObject && ((RealmObject) value).store == null) {
                        ModelInfo.set(row, f, adopt(value, done));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        for (int i = 0; i < list.size(); i++) {
                            Object item = list.get(i);
                            if (item instanceof RealmObject && ((RealmObject) item).store == null) list.set(i, adopt(item, done));
                        }
                        list.store = this;
                    }
                }
            }
        }
    }

    private Object adopt(Object obj, Map<Object, Object> done) {
        // A deleted object put into a link or list is dropped here, which leaves a null link or a
        // null list element; Realm throws IllegalArgumentException when an invalid object is set.
        if (((RealmObject) obj).removed) return null;
        return copy(obj, ModelInfo.of(obj.getClass()).primaryKey != null, done);
    }

    /** A plain-text dump of the store (writeCopyTo): one line per object with its values. */
    synchronized String dump() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            for (RealmObject row : e.getValue()) {
                out.append(e.getKey().getSimpleName());
                for (Field f : ModelInfo.of(e.getKey()).fields) {
                    Object value = ModelInfo.get(row, f);
                    out.append(' ').append(f.getName()).append('=');
                    out.append(value instanceof RealmObject ? value.getClass().getSimpleName() : value instanceof RealmList ? "[" + ((RealmList<?>) value).size() + "]" : value);
                }
                out.append('\n');
            }
        }
        return out.toString();
    }
}
