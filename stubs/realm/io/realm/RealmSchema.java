// Stand-in for Realm Java (io.realm): the classes of a store by name, read from the model classes it has met.
package io.realm;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final InMemoryStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(InMemoryStore store) {
        this.store = store;
        // The schema is read once, when it is built, so classes that reach the store later do not
        // appear; Realm's schema holds every class of its configuration.
        for (Class<?> type : store.classes()) classes.put(type.getSimpleName(), new RealmObjectSchema(store, type.getSimpleName(), type));
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public Set<RealmObjectSchema> getAll() {
        return new LinkedHashSet<>(classes.values());
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
    }
}
