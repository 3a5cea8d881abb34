// Stand-in for Realm Java (io.realm): a query over the stored objects of one class, or over a list or results.
// Field names may be dotted paths through links and lists ("store.id"); a condition on a list path holds when any
// element fulfils it (a list at the end of a path too). A field name that the class lacks is an error, as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions are checked only when results are read, so a field name the class lacks throws at
 * findFirst, a read of the results or max, not when equalTo or sort is called as in Realm, and it
 * never throws while no object is stored.
 */
public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object row);
    }

    final InMemoryStore store;
    private final Class<?> type;
    private final Collection<?> source;
    private final List<Condition> conditions = new ArrayList<>();
    private final Map<String, Field[]> paths = new HashMap<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(InMemoryStore store, Class<?> type, Collection<?> source) {
        this.store = store;
        this.type = type;
        this.source = source;
    }

    private RealmQuery<E> copy() {
        RealmQuery<E> q = new RealmQuery<>(store, type, source);
        q.conditions.addAll(conditions);
        q.sortField = sortField;
        q.sortOrder = sortOrder;
        return q;
    }

    private Field[] path(Class<?> rowType, String dotted) {
        return paths.computeIfAbsent(rowType.getName() + "/" + dotted, k -> {
            String[] parts = dotted.split("\\.");
            Field[] fields = new Field[parts.length];
            Class<?> c = rowType;
            for (int i = 0; i < parts.length; i++) {
                if (c == null) {
                    throw new IllegalArgumentException("Invalid query: '" + parts[i - 1] + "' in '" + dotted + "' is not a link.");
                }
                fields[i] = ModelInfo.of(c).field(parts[i]);
                c = ModelInfo.target(fields[i]);
            }
            return fields;
        });
    }

    /** The values at the end of a path; a null link ends a path with no value. */
    private List<Object> values(Object row, String dotted) {
        List<Object> out = new ArrayList<>();
        collect(row, path(row.getClass(), dotted), 0, out);
        return out;
    }

    private static void collect(Object row, Field[] path, int i, List<Object> out) {
        Object value = ModelInfo.get(row, path[i]);
        if (i == path.length - 1) {
            if (value instanceof Collection) out.addAll((Collection<?>) value); else out.add(value);
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) collect(item, path, i + 1, out);
        } else if (value != null) {
            collect(value, path, i + 1, out);
        }
    }

    private RealmQuery<E> any(String field, Predicate<Object> test) {
        conditions.add(row -> {
            for (Object v : values(row, field)) {
                if (test.test(v)) return true;
            }
            return false;
        });
        return this;
    }

    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a instanceof Date && b instanceof Date) return ((Date) a).getTime() == ((Date) b).getTime();
        if (casing == Case.INSENSITIVE && a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        if (a.getClass() != b.getClass() && !(a instanceof RealmModel)) {
            throw new IllegalArgumentException("Type mismatch: a " + b.getClass().getSimpleName()
                    + " compared with a field of type " + a.getClass().getSimpleName());
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return any(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    RealmQuery<E> linkingTo(String fieldName, Object target) {
        return any(fieldName, v -> v == target);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<Object> rows = source != null ? new ArrayList<>(source) : new ArrayList<>(store.all(type));
        List<E> out = new ArrayList<>();
        for (Object row : rows) {
            boolean match = row != null;
            for (int i = 0; match && i < conditions.size(); i++) match = conditions.get(i).test(row);
            if (match) out.add((E) row);
        }
        if (sortField != null) {
            // A path that reaches a list sorts by its first value here, and an empty list sorts as
            // null; Realm does not sort through a list.
            Comparator<E> order = (a, b) -> compare(first(a), first(b));
            out.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return out;
    }

    private Object first(Object row) {
        List<Object> v = values(row, sortField);
        return v.isEmpty() ? null : v.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy());
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Long for whole-number fields, Double for the others; null when nothing matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : evaluate()) {
            for (Object v : values(row, fieldName)) {
                if (v != null && (max == null || compare(v, max) > 0)) max = (Number) v;
            }
        }
        if (max == null) return null;
        return max instanceof Float || max instanceof Double ? (Number) max.doubleValue() : (Number) max.longValue();
    }
}
