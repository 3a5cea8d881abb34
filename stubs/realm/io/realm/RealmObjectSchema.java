// Stand-in for Realm Java (io.realm): the fields of one class by name. transform() runs over the stored objects of
// the class.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps only field names and the primary key; field types, nullability, indexes and link targets
 * are not recorded here, unlike Realm.
 */
public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final InMemoryStore store;
    private final String className;
    private final Class<?> type;
    private final Set<String> fields = new LinkedHashSet<>();
    private String primaryKey;

    RealmObjectSchema(InMemoryStore store, String className, Class<?> type) {
        this.store = store;
        this.className = className;
        this.type = type;
        if (type != null) {
            ModelInfo info = ModelInfo.of(type);
            for (Field f : info.fields) fields.add(f.getName());
            for (Field f : info.backlinks) fields.add(f.getName());
            if (info.primaryKey != null) primaryKey = info.primaryKey.getName();
        }
    }

    private void check(String fieldName) {
        if (!fields.contains(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    private RealmObjectSchema add(String fieldName) {
        if (!fields.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        return this;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        add(fieldName);
        for (FieldAttribute attribute : attributes) {
            // Attributes other than PRIMARY_KEY are ignored here, while Realm applies REQUIRED and
            // INDEXED to the new field.
            if (attribute == FieldAttribute.PRIMARY_KEY) primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        check(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        check(currentFieldName);
        Set<String> renamed = new LinkedHashSet<>();
        for (String f : fields) renamed.add(f.equals(currentFieldName) ? newFieldName : f);
        fields.clear();
        fields.addAll(renamed);
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields);
    }

    public boolean isPrimaryKey(String fieldName) {
        check(fieldName);
        return fieldName.equals(primaryKey);
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    /**
     * This only checks that the field exists and ignores the flag, unlike Realm, which changes the
     * field's nullability.
     */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        check(fieldName);
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        check(fieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (type != null) {
            for (RealmObject row : store.all(type)) function.apply(new DynamicRealmObject(row));
        }
        return this;
    }
}
