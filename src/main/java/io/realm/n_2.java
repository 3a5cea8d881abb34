/*
 * Wraps a Realm-object value held in a NativeRealmAny, resolving it to a DynamicRealmObject before
 * passing it to the u0_2 constructor; e() reports DynamicRealmObject as the value's class.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

final class n_2 extends u0_2 {

    n_2(BaseRealm realm, NativeRealmAny value) {
        super(resolveAnyObject(realm, value));
    }

    /**
     * Turns the table name stored in the value into a class name and passes it, with the row key,
     * to realm.e.
     */
    private static <T extends RealmModel> T resolveAnyObject(BaseRealm realm, NativeRealmAny value) {
        return realm.e(
                DynamicRealmObject.class,
                Table.getClassNameForTable(value.getRealmModelTableName(realm.g())),
                value.getRealmModelRowKey());
    }

    @Override
    Class<?> e() {
        return DynamicRealmObject.class;
    }
}
