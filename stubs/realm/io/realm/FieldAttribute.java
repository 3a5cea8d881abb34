// Stand-in for Realm Java (io.realm): attributes of a field added through RealmObjectSchema.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
