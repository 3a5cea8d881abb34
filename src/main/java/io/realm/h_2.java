/*
 * Wraps a Date as a RealmAny of type DATE, built from a Java Date or read as a date from a
 * NativeRealmAny; createNativeRealmAny converts the held Date back.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.util.Date;

final class h_2 extends d0_2 {
    h_2(Date value) {
        super(value, RealmAny.Type.DATE);
    }

    h_2(NativeRealmAny nativeRealmAny) {
        // Keeps the native value it was read from alongside the Date.
        super(nativeRealmAny.asDate(), RealmAny.Type.DATE, nativeRealmAny);
    }

    @Override
    protected NativeRealmAny createNativeRealmAny() {
        return new NativeRealmAny(super.getValue(Date.class));
    }
}
