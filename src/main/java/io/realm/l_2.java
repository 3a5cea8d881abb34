/*
 * Wraps a double read from a NativeRealmAny under the RealmAny DOUBLE type and builds a
 * NativeRealmAny back from that stored value.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

final class l_2 extends d0_2 {

    l_2(NativeRealmAny nativePointer) {
        super(nativePointer.asDouble(), RealmAny.Type.DOUBLE, nativePointer);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(getValue(Double.class));
    }
}
