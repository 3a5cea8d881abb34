// Stands in for the interface that Realm's annotation processor generates for MeasurementLog: the accessors its
// transformed model declares.
package io.realm;

import com.bridabex.subtemp.realm.pojos.TimeInterval;
import java.util.Date;

/**
 * The getters all come first and the setters after, each group in name order. Each of the ten
 * getters has a setter of the same type.
 */
public interface com_bridabex_subtemp_realm_pojos_MeasurementLogRealmProxyInterface {
    Date realmGet$createdDate();
    String realmGet$dayLogId();
    RealmResults realmGet$dayLogs();
    String realmGet$id();
    Date realmGet$lastUpdatedDate();
    /**
     * measurementLogEntries is a raw RealmList, so, as with dayLogs, elements come back untyped
     * and must be cast.
     */
    RealmList realmGet$measurementLogEntries();
    /**
     * The two counts are primitive ints, so they can never be null.
     */
    int realmGet$numberOfMeasurements();
    int realmGet$numberOfOutOfRange();
    TimeInterval realmGet$timeInterval();
    String realmGet$username();
    void realmSet$createdDate(Date value);
    void realmSet$dayLogId(String value);
    void realmSet$dayLogs(RealmResults value);
    void realmSet$id(String value);
    void realmSet$lastUpdatedDate(Date value);
    void realmSet$measurementLogEntries(RealmList value);
    void realmSet$numberOfMeasurements(int value);
    void realmSet$numberOfOutOfRange(int value);
    void realmSet$timeInterval(TimeInterval value);
    void realmSet$username(String value);
}
