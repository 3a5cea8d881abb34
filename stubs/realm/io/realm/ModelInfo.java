// Stand-in for Realm Java (io.realm): what the in-memory store knows of a model class, read by reflection from its
// fields: the persisted fields (not static, transient or @Ignore), the @PrimaryKey field and the @LinkingObjects
// backlinks. Real Realm reads the same from generated proxies.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {
    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields = new ArrayList<>();
    final List<Field> backlinks = new ArrayList<>();
    Field primaryKey;

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    private ModelInfo(Class<?> type) {
        this.type = type;
        // Fields declared in superclasses below RealmObject are persisted too; Realm's annotation
        // processor does not accept a model class that extends another model class.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                f.setAccessible(true);
                if (f.isAnnotationPresent(LinkingObjects.class)) {
                    backlinks.add(f);
                } else {
                    fields.add(f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        // If more than one field has @PrimaryKey, the last one met becomes the
                        // key; Realm's annotation processor rejects such a class at build time.
                        primaryKey = f;
                    }
                }
            }
        }
    }

    Field field(String name) {
        for (Field f : fields) {
            if (f.getName().equals(name)) return f;
        }
        for (Field f : backlinks) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    /** The model class a link, list or backlink field leads to, or null for a value field. */
    static Class<?> target(Field f) {
        Class<?> t = f.getType();
        if (RealmModel.class.isAssignableFrom(t)) return t;
        if (Collection.class.isAssignableFrom(t) && f.getGenericType() instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (arg instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
        }
        return null;
    }

    static Object get(Object obj, Field f) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object obj, Field f, Object value) {
        try {
            f.set(obj, convert(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Numbers are stored in the width of the field, as Realm stores them. */
    static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            if (value != null && type.isPrimitive() == false && !type.isInstance(value)) {
                throw new IllegalArgumentException("Value '" + value + "' does not fit a field of type " + type.getSimpleName());
            }
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        throw new IllegalArgumentException("Value '" + value + "' does not fit a field of type " + type.getSimpleName());
    }

    static <E> E newInstance(Class<E> type) {
        try {
            java.lang.reflect.Constructor<E> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + type.getName(), e);
        }
    }
}
