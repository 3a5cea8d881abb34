// Stand-in for Realm Java (io.realm): a schema migration, run with a DynamicRealm.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
