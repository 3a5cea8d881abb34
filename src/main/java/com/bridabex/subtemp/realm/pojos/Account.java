/*
 * Holds one account's settings as a Realm object: alert toggles and illogical-measurement
 * thresholds, report and notification recipients, idle sign-out, and a modified flag with a
 * last-modified date. Each public getter or setter goes through a matching realmGet$ or realmSet$
 * method. These read and write the plain fields here, and a RealmObjectProxy subclass can override
 * them. Identity is the integer id, which both equals and hashCode use. Related distribution
 * centers and stores are found by querying RealmService for objects whose account.id matches, and
 * deletion is handed to a DeleteRulesVisitor.
 */
package com.bridabex.subtemp.realm.pojos;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_bridabex_subtemp_realm_pojos_AccountRealmProxyInterface;

import java.util.Date;

public class Account extends RealmObject implements DeleteRules, com_bridabex_subtemp_realm_pojos_AccountRealmProxyInterface {
    @PrimaryKey @Expose private int id;
    @Expose private String key;
    @Expose private boolean showIllogicalMeasurementAlert;
    /**
     * The default of 150 comes from the constructor, and the setter accepts any float without
     * checking it.
     */
    @Expose private float ppmIllogicalThreshold;
    @Expose private float temperatureIllogicalThreshold;
    /**
     * The constructor sets no default for this or the two alert values below, so a new account
     * starts them at 0.
     */
    @Expose private int removeMeasurementsAfter;
    @Expose private int extendTimeframe;

    @Expose private int willMissTimeFrameFranchiseeAlert;
    @Expose private int actionNotTakenFranchiseeAlert;
    @Expose private boolean receiveDailyReports;
    @Expose private boolean receiveWeeklyReports;
    /**
     * Each of these is stored as a single string; this class neither splits nor validates it.
     */
    @Expose private String reportsEmailRecipients;
    @Expose private String phoneNumberNotifications;
    @Expose private boolean showUseProbeWarningForHotItems;
    @Expose private long autoSignOutIdlePeriod;
    @Expose private boolean autoSignOutWhenIdle;
    /**
     * Boxed so that null can mean "never set", unlike the primitive flags, which default to false.
     */
    @Expose private Boolean hideProductImage;
    @Expose private Date lastModifiedDate;
    @Expose private boolean modified;

    /**
     * For a proxy instance, the object context is injected first, so the default writes below go
     * through the proxy's realmSet$ overrides. A new account starts with the illogical-measurement
     * alert on, a ppm threshold of 150, a temperature threshold of 5 and extendTimeframe 60. Every
     * other field keeps its Java default of false, 0 or null.
     */
    public Account() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$showIllogicalMeasurementAlert(true);
        realmSet$ppmIllogicalThreshold(150f);
        realmSet$temperatureIllogicalThreshold(5f);
        realmSet$extendTimeframe(60);
    }

    /**
     * Passes this object with its static type Account, so the visitor's delete overload that takes
     * an Account is the one chosen.
     */
    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    /**
     * Any two Accounts with the same id are equal, managed or not, so two unsaved Accounts, both
     * at id 0, compare equal. Arguments that are not Accounts fall back to RealmObject.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Account) {
            return ((Account) obj).getId() == this.getId();
        }

        return super.equals(obj);
    }

    /**
     * Not a stored field: each call runs a fresh RealmService lookup of AccountDistCenter rows
     * whose account.id equals this id, and returns the result typed as a RealmList.
     */
    public RealmList<AccountDistCenter> getDistCenters() {
        return RealmService.getInstance().findAllAndConvert("account.id",
                this.getId(), AccountDistCenter.class);
    }

    public int getActionNotTakenFranchiseeAlert() {
        return realmGet$actionNotTakenFranchiseeAlert();
    }

    public void setActionNotTakenFranchiseeAlert(int actionNotTakenFranchiseeAlert) {
        realmSet$actionNotTakenFranchiseeAlert(actionNotTakenFranchiseeAlert);
    }

    public long getAutoSignOutIdlePeriod() {
        return realmGet$autoSignOutIdlePeriod();
    }

    public void setAutoSignOutIdlePeriod(long autoSignOutIdlePeriod) {
        realmSet$autoSignOutIdlePeriod(autoSignOutIdlePeriod);
    }

    public int getExtendTimeframe() {
        return realmGet$extendTimeframe();
    }

    public void setExtendTimeframe(int extendTimeframe) {
        realmSet$extendTimeframe(extendTimeframe);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Only stored here; no other setter in this class updates this date.
     */
    public Date getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public String getPhoneNumberNotifications() {
        return realmGet$phoneNumberNotifications();
    }

    public void setPhoneNumberNotifications(String phoneNumberNotifications) {
        realmSet$phoneNumberNotifications(phoneNumberNotifications);
    }

    public float getPpmIllogicalThreshold() {
        return realmGet$ppmIllogicalThreshold();
    }

    public void setPpmIllogicalThreshold(float ppmIllogicalThreshold) {
        realmSet$ppmIllogicalThreshold(ppmIllogicalThreshold);
    }

    public int getRemoveMeasurementsAfter() {
        return realmGet$removeMeasurementsAfter();
    }

    public void setRemoveMeasurementsAfter(int removeMeasurementsAfter) {
        realmSet$removeMeasurementsAfter(removeMeasurementsAfter);
    }

    public String getReportsEmailRecipients() {
        return realmGet$reportsEmailRecipients();
    }

    public void setReportsEmailRecipients(String reportsEmailRecipients) {
        realmSet$reportsEmailRecipients(reportsEmailRecipients);
    }

    /**
     * Same lookup as getDistCenters, but for Store rows linked by account.id, so repeated calls
     * repeat the query.
     */
    public RealmList<Store> getStores() {
        return RealmService.getInstance().findAllAndConvert("account.id",
                this.getId(), Store.class);
    }

    public float getTemperatureIllogicalThreshold() {
        return realmGet$temperatureIllogicalThreshold();
    }

    public void setTemperatureIllogicalThreshold(float temperatureIllogicalThreshold) {
        realmSet$temperatureIllogicalThreshold(temperatureIllogicalThreshold);
    }

    public int getWillMissTimeFrameFranchiseeAlert() {
        return realmGet$willMissTimeFrameFranchiseeAlert();
    }

    public void setWillMissTimeFrameFranchiseeAlert(int willMissTimeFrameFranchiseeAlert) {
        realmSet$willMissTimeFrameFranchiseeAlert(willMissTimeFrameFranchiseeAlert);
    }

    /**
     * Uses the id directly so it stays consistent with equals: Accounts with equal ids always hash
     * alike.
     */
    @Override
    public int hashCode() {
        return this.getId();
    }

    public boolean isAutoSignOutWhenIdle() {
        return realmGet$autoSignOutWhenIdle();
    }

    public void setAutoSignOutWhenIdle(boolean autoSignOutWhenIdle) {
        realmSet$autoSignOutWhenIdle(autoSignOutWhenIdle);
    }

    /**
     * Returns the stored Boolean, which is null when never set, so callers must check it before
     * unboxing.
     */
    @Nullable
    public Boolean isHideProductImage() {
        return realmGet$hideProductImage();
    }

    public void setHideProductImage(Boolean hideProductImage) {
        realmSet$hideProductImage(hideProductImage);
    }

    /**
     * Only reads and writes the flag; none of the other setters here change it.
     */
    public boolean isModified() {
        return realmGet$modified();
    }

    public void setModified(boolean modified) {
        realmSet$modified(modified);
    }

    public boolean isReceiveDailyReports() {
        return realmGet$receiveDailyReports();
    }

    public void setReceiveDailyReports(boolean receiveDailyReports) {
        realmSet$receiveDailyReports(receiveDailyReports);
    }

    public boolean isReceiveWeeklyReports() {
        return realmGet$receiveWeeklyReports();
    }

    public void setReceiveWeeklyReports(boolean receiveWeeklyReports) {
        realmSet$receiveWeeklyReports(receiveWeeklyReports);
    }

    public boolean isShowIllogicalMeasurementAlert() {
        return realmGet$showIllogicalMeasurementAlert();
    }

    public void setShowIllogicalMeasurementAlert(boolean showIllogicalMeasurementAlert) {
        realmSet$showIllogicalMeasurementAlert(showIllogicalMeasurementAlert);
    }

    public boolean isShowUseProbeWarningForHotItems() {
        return realmGet$showUseProbeWarningForHotItems();
    }

    public void setShowUseProbeWarningForHotItems(boolean showUseProbeWarningForHotItems) {
        realmSet$showUseProbeWarningForHotItems(showUseProbeWarningForHotItems);
    }

    /**
     * The realmGet$/realmSet$ pairs from here on implement the proxy interface over the plain
     * fields. The public accessors above call only these, never the fields, so a proxy override
     * sees every access made through them.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public boolean realmGet$showIllogicalMeasurementAlert() {
        return showIllogicalMeasurementAlert;
    }

    @Override
    public void realmSet$showIllogicalMeasurementAlert(boolean showMeasurementAlert) {
        this.showIllogicalMeasurementAlert = showMeasurementAlert;
    }

    @Override
    public float realmGet$ppmIllogicalThreshold() {
        return ppmIllogicalThreshold;
    }

    @Override
    public void realmSet$ppmIllogicalThreshold(float ppmIquivThreshold) {
        this.ppmIllogicalThreshold = ppmIquivThreshold;
    }

    @Override
    public float realmGet$temperatureIllogicalThreshold() {
        return temperatureIllogicalThreshold;
    }

    @Override
    public void realmSet$temperatureIllogicalThreshold(float temperatureIquivThreshold) {
        this.temperatureIllogicalThreshold = temperatureIquivThreshold;
    }

    @Override
    public int realmGet$removeMeasurementsAfter() {
        return removeMeasurementsAfter;
    }

    @Override
    public void realmSet$removeMeasurementsAfter(int removeMeasurementsAfter) {
        this.removeMeasurementsAfter = removeMeasurementsAfter;
    }

    @Override
    public int realmGet$extendTimeframe() {
        return extendTimeframe;
    }

    @Override
    public void realmSet$extendTimeframe(int extendTimeframe) {
        this.extendTimeframe = extendTimeframe;
    }

    @Override
    public int realmGet$willMissTimeFrameFranchiseeAlert() {
        return willMissTimeFrameFranchiseeAlert;
    }

    @Override
    public void realmSet$willMissTimeFrameFranchiseeAlert(
            int willMissTimeFrameFranchiseeAlert) {
        this.willMissTimeFrameFranchiseeAlert = willMissTimeFrameFranchiseeAlert;
    }

    @Override
    public int realmGet$actionNotTakenFranchiseeAlert() {
        return actionNotTakenFranchiseeAlert;
    }

    @Override
    public void realmSet$actionNotTakenFranchiseeAlert(int actionNotTakenFranchiseeAlert) {
        this.actionNotTakenFranchiseeAlert = actionNotTakenFranchiseeAlert;
    }

    @Override
    public boolean realmGet$receiveDailyReports() {
        return receiveDailyReports;
    }

    @Override
    public void realmSet$receiveDailyReports(boolean receiveDailyReports) {
        this.receiveDailyReports = receiveDailyReports;
    }

    @Override
    public boolean realmGet$receiveWeeklyReports() {
        return receiveWeeklyReports;
    }

    @Override
    public void realmSet$receiveWeeklyReports(boolean receiveWeeklyReports) {
        this.receiveWeeklyReports = receiveWeeklyReports;
    }

    @Override
    public String realmGet$reportsEmailRecipients() {
        return reportsEmailRecipients;
    }

    @Override
    public void realmSet$reportsEmailRecipients(String reportsEmailRecipients) {
        this.reportsEmailRecipients = reportsEmailRecipients;
    }

    @Override
    public String realmGet$phoneNumberNotifications() {
        return phoneNumberNotifications;
    }

    @Override
    public void realmSet$phoneNumberNotifications(String phoneNumberNotifications) {
        this.phoneNumberNotifications = phoneNumberNotifications;
    }

    @Override
    public boolean realmGet$showUseProbeWarningForHotItems() {
        return showUseProbeWarningForHotItems;
    }

    @Override
    public void realmSet$showUseProbeWarningForHotItems(
            boolean showUseProbeWarningForHotItems) {
        this.showUseProbeWarningForHotItems = showUseProbeWarningForHotItems;
    }

    @Override
    public long realmGet$autoSignOutIdlePeriod() {
        return autoSignOutIdlePeriod;
    }

    @Override
    public void realmSet$autoSignOutIdlePeriod(long autoSignOutIdlePeriod) {
        this.autoSignOutIdlePeriod = autoSignOutIdlePeriod;
    }

    @Override
    public boolean realmGet$autoSignOutWhenIdle() {
        return autoSignOutWhenIdle;
    }

    @Override
    public void realmSet$autoSignOutWhenIdle(boolean autoSignOutWhenIdle) {
        this.autoSignOutWhenIdle = autoSignOutWhenIdle;
    }

    @Override
    public Boolean realmGet$hideProductImage() {
        return hideProductImage;
    }

    @Override
    public void realmSet$hideProductImage(Boolean hideProductImage) {
        this.hideProductImage = hideProductImage;
    }

    @Override
    public Date realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public void realmSet$lastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public boolean realmGet$modified() {
        return modified;
    }

    @Override
    public void realmSet$modified(boolean modified) {
        this.modified = modified;
    }
}
