// Stands in for the interface that Realm's annotation processor generates for EntityHelper: the accessors its
// transformed model declares.
package io.realm;


public interface com_bridabex_subtemp_realm_EntityHelperRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
}
