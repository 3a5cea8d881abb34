/*
 * Represents a RealmAny of type NULL: it passes that type to k0_2, creates a default-constructed
 * NativeRealmAny, returns null from getValue for any class and prints as "null".
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class x_2 extends k0_2 {

    x_2() {
        super(RealmAny.Type.NULL);
    }

    x_2(NativeRealmAny nativeRealmAny) {
        super(RealmAny.Type.NULL, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny();
    }

    @Override
    public <T> T getValue(Class<T> clazz) {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // All instances are equal to one another because none holds a value; the class is compared
        // exactly.
        return other != null && x_2.class.equals(other.getClass());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "null";
    }
}
