// Stands in for the interface that Realm's annotation processor generates for Account: the accessors its
// transformed model declares.
package io.realm;

import java.util.Date;

/**
 * Each field has a realmGet$ and realmSet$ pair of the same type. The primitive fields can never
 * be null, while key, the string fields, lastModifiedDate and the boxed hideProductImage can.
 */
public interface com_bridabex_subtemp_realm_pojos_AccountRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$key();
    void realmSet$key(String key);
    boolean realmGet$showIllogicalMeasurementAlert();
    /**
     * Java parameter names are not part of a method's signature, so setter parameters that differ
     * from the property name change nothing for callers.
     */
    void realmSet$showIllogicalMeasurementAlert(boolean showMeasurementAlert);
    float realmGet$ppmIllogicalThreshold();
    void realmSet$ppmIllogicalThreshold(float ppmIquivThreshold);
    float realmGet$temperatureIllogicalThreshold();
    void realmSet$temperatureIllogicalThreshold(float temperatureIquivThreshold);
    int realmGet$removeMeasurementsAfter();
    void realmSet$removeMeasurementsAfter(int removeMeasurementsAfter);
    int realmGet$extendTimeframe();
    void realmSet$extendTimeframe(int extendTimeframe);
    int realmGet$willMissTimeFrameFranchiseeAlert();
    void realmSet$willMissTimeFrameFranchiseeAlert(int willMissTimeFrameFranchiseeAlert);
    int realmGet$actionNotTakenFranchiseeAlert();
    void realmSet$actionNotTakenFranchiseeAlert(int actionNotTakenFranchiseeAlert);
    boolean realmGet$receiveDailyReports();
    void realmSet$receiveDailyReports(boolean receiveDailyReports);
    boolean realmGet$receiveWeeklyReports();
    void realmSet$receiveWeeklyReports(boolean receiveWeeklyReports);
    String realmGet$reportsEmailRecipients();
    void realmSet$reportsEmailRecipients(String reportsEmailRecipients);
    String realmGet$phoneNumberNotifications();
    void realmSet$phoneNumberNotifications(String phoneNumberNotifications);
    boolean realmGet$showUseProbeWarningForHotItems();
    void realmSet$showUseProbeWarningForHotItems(boolean showUseProbeWarningForHotItems);
    /**
     * autoSignOutIdlePeriod is a long, while the other count-like fields are ints, so a value
     * copied between them may need a range check.
     */
    long realmGet$autoSignOutIdlePeriod();
    void realmSet$autoSignOutIdlePeriod(long autoSignOutIdlePeriod);
    boolean realmGet$autoSignOutWhenIdle();
    void realmSet$autoSignOutWhenIdle(boolean autoSignOutWhenIdle);
    /**
     * hideProductImage is a boxed Boolean, so a null unboxed into boolean throws
     * NullPointerException. Check it before use.
     */
    Boolean realmGet$hideProductImage();
    void realmSet$hideProductImage(Boolean hideProductImage);
    Date realmGet$lastModifiedDate();
    void realmSet$lastModifiedDate(Date lastModifiedDate);
    /**
     * modified and lastModifiedDate are separate accessors. Setting one through this interface
     * does not change the other.
     */
    boolean realmGet$modified();
    void realmSet$modified(boolean modified);
}
