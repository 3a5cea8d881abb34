// Stands in for the interface that Realm's annotation processor generates for MeasurementLogEntry: o3_2 (the same
// accessors under its other name) and the backlinks.
package io.realm;

public interface com_bridabex_subtemp_realm_pojos_MeasurementLogEntryRealmProxyInterface extends o3_2 {
    RealmResults realmGet$dayLogs();
    RealmResults realmGet$measurementLogs();
    void realmSet$dayLogs(RealmResults value);
    void realmSet$measurementLogs(RealmResults value);
}
