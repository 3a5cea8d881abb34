/*
 * Declares a get and set pair of the same type for each field of a measurement log entry. These
 * cover the keys and names of its item, section, container and category, its display orders and
 * occurrence rules, its sessions and program, and the day logs and measurement logs it is linked
 * to. Reads and writes of each field go through the realmGet$ and realmSet$ methods of that
 * field's name.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.MeasurementProgram;
import com.bridabex.subtemp.realm.pojos.MeasurementSession;

import java.util.Date;

/**
 * Integer and Boolean accessors can return null. Callers must check them before unboxing into int
 * or boolean.
 */
public interface com_bridabex_subtemp_realm_pojos_MeasurementLogEntryRealmProxyInterface {

    /**
     * id is a String here, not an int as in the account interfaces, so it is compared as text.
     */
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$itemKey();
    void realmSet$itemKey(String value);
    String realmGet$sectionKey();
    void realmSet$sectionKey(String value);
    String realmGet$containerKey();
    void realmSet$containerKey(String value);
    String realmGet$itemCategory();
    void realmSet$itemCategory(String value);
    String realmGet$itemName();
    void realmSet$itemName(String value);
    String realmGet$itemImageName();
    void realmSet$itemImageName(String value);
    String realmGet$categoryKey();
    void realmSet$categoryKey(String value);
    String realmGet$ingKey();
    void realmSet$ingKey(String value);
    /**
     * Both display orders are boxed Integers. A comparator over them must handle null, since
     * natural Integer ordering throws on null.
     */
    Integer realmGet$sectionDisplayOrder();
    void realmSet$sectionDisplayOrder(Integer value);
    Integer realmGet$taskDisplayOrder();
    void realmSet$taskDisplayOrder(Integer value);
    String realmGet$containerName();
    void realmSet$containerName(String value);
    String realmGet$dayLogId();
    void realmSet$dayLogId(String value);
    /**
     * dayLogId and measurementLogId are plain string fields, separate from the dayLogs and
     * measurementLogs results declared below.
     */
    String realmGet$measurementLogId();
    void realmSet$measurementLogId(String value);
    String realmGet$taskMetaKey();
    void realmSet$taskMetaKey(String value);
    /**
     * Unboxing a null isMultipleOccurrences or isRequired into boolean throws
     * NullPointerException.
     */
    Boolean realmGet$isMultipleOccurrences();
    void realmSet$isMultipleOccurrences(Boolean value);
    Integer realmGet$minimumOccurrences();
    void realmSet$minimumOccurrences(Integer value);
    /**
     * measurementSessions is a RealmList holding many sessions, while measurementProgram below is
     * a single reference that can be null.
     */
    RealmList<MeasurementSession> realmGet$measurementSessions();
    void realmSet$measurementSessions(RealmList<MeasurementSession> value);
    Boolean realmGet$isRequired();
    void realmSet$isRequired(Boolean value);
    Date realmGet$lastUpdatedDate();
    void realmSet$lastUpdatedDate(Date value);
    MeasurementProgram realmGet$measurementProgram();
    void realmSet$measurementProgram(MeasurementProgram value);
    /**
     * dayLogs and measurementLogs use raw RealmResults with no element type, so callers must cast
     * the elements they read.
     */
    RealmResults realmGet$dayLogs();
    RealmResults realmGet$measurementLogs();
    void realmSet$dayLogs(RealmResults value);
    void realmSet$measurementLogs(RealmResults value);
}
