/*
 * Holds one store as a Realm record: its identity and authorization flags, links to its Account
 * and StoreSettings, distribution center codes, four configuration entities each beside a token
 * string, update flags, and location and contact text. Almost every member is a plain field
 * accessor with no checks, so any value, null included, is stored as given. The derived members
 * sit at the end. One picks the product image flag from the account or the store. The other four
 * run a query through the RealmService singleton, filtered by this store's id, each time they are
 * called, so id must be set before they return anything useful.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.RealmService;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A store: number and name, its account and settings, its configurations and their tokens, and whether its configuration needs an update.
 */
public class Store extends RealmObject {
    /**
     * Primary key, so no two stored stores share it. The four query methods below match other
     * records against this value, so a store whose id is still 0 matches records that point to id
     * 0.
     */
    @PrimaryKey private int id;
    private String number;
    private String displayName;
    /**
     * Kept apart from goTemp360Authorized; nothing here derives one flag from the other.
     */
    private boolean authorized;
    private boolean goTemp360Authorized;
    /**
     * Nullable link; the accessors neither check it nor load it.
     */
    private Account account;
    /**
     * Link to the settings record. StoreSettings has its own store link, and neither setter
     * updates the other side.
     */
    private StoreSettings storeSettings;
    private String distCenterCode;
    private String distCenterName;
    /**
     * All the other codes sit in one String; no splitting or parsing is done here.
     */
    private String otherDistCenterCodes;
    private String altDCCode;
    private String altSubShopCode;
    /**
     * Each of the four ConfigurationEntity links is stored beside its token (masterConfig with
     * masterConfigToken, and so on), but the setters are independent. Replacing a configuration
     * leaves its old token in place until the token setter is called as well.
     */
    private ConfigurationEntity masterConfig;
    private String masterConfigToken;
    private ConfigurationEntity productConfig;
    private String productConfigToken;
    private ConfigurationEntity uomConfig;
    private String uomConfigToken;
    private ConfigurationEntity posConfig;
    private String posConfigToken;
    /**
     * One String for the tokens of distribution center configurations, unlike the four single
     * tokens above; it is held as given.
     */
    private String distCenterConfigTokens;
    private String uomRegion;
    private Date configDate;
    /**
     * configDate, needsUpdate, needsUpdateOn and needsUpdateReason are separate columns.
     * setNeedsUpdate(true) stamps no date or reason, and clearing the flag leaves the old date and
     * reason readable.
     */
    private boolean needsUpdate;
    private Date needsUpdateOn;
    private String needsUpdateReason;
    private boolean qualityNetLicensed;
    /**
     * Starts as an empty String rather than null on a Store built with the no-arg constructor; the
     * setter still accepts null.
     */
    private String licensedModulesString = "";
    private String country;
    private String address2;
    /**
     * The store's own value. hideProductImageView can return the account's setting instead of this
     * one.
     */
    private boolean hideProductImage;
    /**
     * Coordinates are kept as text. Nothing here parses them, so malformed values are stored
     * without error.
     */
    private String latitude;
    private String longitude;
    /**
     * Held as text; no zone lookup or check happens here.
     */
    private String timeZone;
    private String market;
    private String daNumber;
    private boolean canChangeSettings;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String address1;
    private String city;
    private String state;
    private String postalCode;
    private String posSoftware;
    private String uomSystem;
    private String includeProductFlags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * Returns the same field as isAuthorized. Every boolean field in this class has both an is-
     * and a get- accessor reading one value, so a change to one accessor must be mirrored in the
     * other.
     */
    public boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean isGoTemp360Authorized() {
        return goTemp360Authorized;
    }

    public boolean getGoTemp360Authorized() {
        return goTemp360Authorized;
    }

    public void setGoTemp360Authorized(boolean goTemp360Authorized) {
        this.goTemp360Authorized = goTemp360Authorized;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public StoreSettings getStoreSettings() {
        return storeSettings;
    }

    public void setStoreSettings(StoreSettings storeSettings) {
        this.storeSettings = storeSettings;
    }

    public String getDistCenterCode() {
        return distCenterCode;
    }

    public void setDistCenterCode(String distCenterCode) {
        this.distCenterCode = distCenterCode;
    }

    public String getDistCenterName() {
        return distCenterName;
    }

    public void setDistCenterName(String distCenterName) {
        this.distCenterName = distCenterName;
    }

    public String getOtherDistCenterCodes() {
        return otherDistCenterCodes;
    }

    public void setOtherDistCenterCodes(String otherDistCenterCodes) {
        this.otherDistCenterCodes = otherDistCenterCodes;
    }

    public String getAltDCCode() {
        return altDCCode;
    }

    public void setAltDCCode(String altDCCode) {
        this.altDCCode = altDCCode;
    }

    public String getAltSubShopCode() {
        return altSubShopCode;
    }

    public void setAltSubShopCode(String altSubShopCode) {
        this.altSubShopCode = altSubShopCode;
    }

    public ConfigurationEntity getMasterConfig() {
        return masterConfig;
    }

    public void setMasterConfig(ConfigurationEntity masterConfig) {
        this.masterConfig = masterConfig;
    }

    public String getMasterConfigToken() {
        return masterConfigToken;
    }

    public void setMasterConfigToken(String masterConfigToken) {
        this.masterConfigToken = masterConfigToken;
    }

    public ConfigurationEntity getProductConfig() {
        return productConfig;
    }

    public void setProductConfig(ConfigurationEntity productConfig) {
        this.productConfig = productConfig;
    }

    public String getProductConfigToken() {
        return productConfigToken;
    }

    public void setProductConfigToken(String productConfigToken) {
        this.productConfigToken = productConfigToken;
    }

    public ConfigurationEntity getUomConfig() {
        return uomConfig;
    }

    public void setUomConfig(ConfigurationEntity uomConfig) {
        this.uomConfig = uomConfig;
    }

    public String getUomConfigToken() {
        return uomConfigToken;
    }

    public void setUomConfigToken(String uomConfigToken) {
        this.uomConfigToken = uomConfigToken;
    }

    public ConfigurationEntity getPosConfig() {
        return posConfig;
    }

    public void setPosConfig(ConfigurationEntity posConfig) {
        this.posConfig = posConfig;
    }

    public String getPosConfigToken() {
        return posConfigToken;
    }

    public void setPosConfigToken(String posConfigToken) {
        this.posConfigToken = posConfigToken;
    }

    public String getDistCenterConfigTokens() {
        return distCenterConfigTokens;
    }

    public void setDistCenterConfigTokens(String distCenterConfigTokens) {
        this.distCenterConfigTokens = distCenterConfigTokens;
    }

    public String getUomRegion() {
        return uomRegion;
    }

    public void setUomRegion(String uomRegion) {
        this.uomRegion = uomRegion;
    }

    public Date getConfigDate() {
        return configDate;
    }

    public void setConfigDate(Date configDate) {
        this.configDate = configDate;
    }

    public boolean isNeedsUpdate() {
        return needsUpdate;
    }

    public boolean getNeedsUpdate() {
        return needsUpdate;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    public Date getNeedsUpdateOn() {
        return needsUpdateOn;
    }

    public void setNeedsUpdateOn(Date needsUpdateOn) {
        this.needsUpdateOn = needsUpdateOn;
    }

    public String getNeedsUpdateReason() {
        return needsUpdateReason;
    }

    public void setNeedsUpdateReason(String needsUpdateReason) {
        this.needsUpdateReason = needsUpdateReason;
    }

    public boolean isQualityNetLicensed() {
        return qualityNetLicensed;
    }

    public boolean getQualityNetLicensed() {
        return qualityNetLicensed;
    }

    public void setQualityNetLicensed(boolean qualityNetLicensed) {
        this.qualityNetLicensed = qualityNetLicensed;
    }

    public String getLicensedModulesString() {
        return licensedModulesString;
    }

    /**
     * Replaces the empty default outright; passing null makes the getter return null.
     */
    public void setLicensedModulesString(String licensedModulesString) {
        this.licensedModulesString = licensedModulesString;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public boolean isHideProductImage() {
        return hideProductImage;
    }

    public boolean getHideProductImage() {
        return hideProductImage;
    }

    public void setHideProductImage(boolean hideProductImage) {
        this.hideProductImage = hideProductImage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getDaNumber() {
        return daNumber;
    }

    public void setDaNumber(String daNumber) {
        this.daNumber = daNumber;
    }

    public boolean isCanChangeSettings() {
        return canChangeSettings;
    }

    public boolean getCanChangeSettings() {
        return canChangeSettings;
    }

    public void setCanChangeSettings(boolean canChangeSettings) {
        this.canChangeSettings = canChangeSettings;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPosSoftware() {
        return posSoftware;
    }

    public void setPosSoftware(String posSoftware) {
        this.posSoftware = posSoftware;
    }

    public String getUomSystem() {
        return uomSystem;
    }

    public void setUomSystem(String uomSystem) {
        this.uomSystem = uomSystem;
    }

    public String getIncludeProductFlags() {
        return includeProductFlags;
    }

    public void setIncludeProductFlags(String includeProductFlags) {
        this.includeProductFlags = includeProductFlags;
    }

    /** Whether product images are hidden: the account's setting when it has one, else the store's. */
    public boolean hideProductImageView() {
        // Boxed so that a missing account yields null, which the next line treats as having no
        // account setting. Example: with account null and hideProductImage true the result is
        // true; with an account reporting false the result is false even when the store field is
        // true.
        Boolean accountSetting = account != null ? account.isHideProductImage() : null;
        return accountSetting != null ? accountSetting : hideProductImage;
    }

    /** Not stored on the store: each call queries the categories whose store is this one. */
    public RealmResults<Category> getCategories() {
        // Matches categories through their store link's id (the store.id path), not through a
        // stored id column, and returns the query result directly rather than a copied list.
        return RealmService.getInstance().findAll("store.id", id, Category.class);
    }

    /** A list of its own each call, which the settings restorer sorts in place. */
    public List<Product> getProducts() {
        // The copy separates order and membership from the query. Sorting or removing items in the
        // returned list leaves the stored products and later calls unaffected, though the elements
        // are the same objects the query returned.
        return new ArrayList<>(RealmService.getInstance().findAll("store.id", id, Product.class));
    }

    public RealmResults<MeasurementProgram> getMeasurementPrograms() {
        // Unlike the other three queries, this one filters on a plain storeId field of
        // MeasurementProgram rather than on a store link, so it matches by the number alone.
        return RealmService.getInstance().findAll("storeId", id, MeasurementProgram.class);
    }

    public RealmResults<StoreDCEntity> getStoreDistCenters() {
        // Returns the query result directly, not a copied list as getProducts does.
        return RealmService.getInstance().findAll("store.id", id, StoreDCEntity.class);
    }
}
