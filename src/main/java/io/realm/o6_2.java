/*
 * Getter and setter pairs for local and server keys, date, event type, event data, id and store
 * number as Strings, plus a didUpdateServer flag and two long values.
 */
package io.realm;

public interface o6_2 {

    String realmGet$localKey();
    void realmSet$localKey(String value);
    String realmGet$serverKey();
    void realmSet$serverKey(String value);
    /**
     * date is kept as a String rather than a date type, so this contract puts no format on it.
     */
    String realmGet$date();
    void realmSet$date(String value);
    String realmGet$eventType();
    void realmSet$eventType(String value);
    String realmGet$eventDataString();
    void realmSet$eventDataString(String value);
    String realmGet$id();
    void realmSet$id(String value);
    boolean realmGet$didUpdateServer();
    void realmSet$didUpdateServer(boolean value);
    long realmGet$scheduledCallId();
    void realmSet$scheduledCallId(long value);
    long realmGet$lastUpdatedTimeStamp();
    void realmSet$lastUpdatedTimeStamp(long value);
    String realmGet$storeNumber();
    void realmSet$storeNumber(String value);
}
