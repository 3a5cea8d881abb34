/*
 * Holds the shared constants for configuration loading: source tags, file types, unit-of-measure
 * systems, worksheet names and sheet codes. It also keeps raw configuration JSON as
 * ConfigurationEntity rows keyed by a config key. The two update methods look a row up by key,
 * then create or update it inside a RealmService transaction, then fetch it again by id.
 * configDictFromConfiguration turns a stored row back into a JSONObject. resetConfigsForStore
 * clears a store's configuration references, and uomSheetNameForStore builds the per-store UOM
 * sheet name.
 */
package com.bridabex.subtemp.loadconfiguration.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bridabex.subtemp.database.manager.ConfigurationEntityManager;
import com.bridabex.subtemp.database.manager.StoreConfigurationManager;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.StoreConfiguration;
import com.bridabex.subtemp.utilities.EntityManager;
import com.bridabex.subtemp.utilities.JSONHelper;
import com.bridabex.subtemp.utilities.Log;
import com.bridabex.subtemp.utilities.SubwayLog;
import com.bridabex.subtemp.utilities.Utilities;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.Realm;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class SIConfigCommon {
    /**
     * Tags written to ConfigurationEntity.loadedFrom to record where the data came from;
     * updateAlternateConfigurationWithKey always writes the Copy tag.
     */
    public static final String SIConfigSourceSheet = "Sheet";
    public static final String SIConfigSourceService = "Service";
    public static final String SIConfigSourceCloud = "Cloud";
    public static final String SIConfigSourceCopy = "Copy";

    public static final String SIConfigFileTypeDistCenter = "dc";
    public static final String SIConfigFileTypeStore = "store";
    public static final String SIConfigFileTypeMaster = "master";
    public static final String SIConfigFileTypeSubShopProduct = "subShopProduct";
    public static final String SIConfigFileTypeSubShopUOM = "subShopUOM";

    /**
     * The default system is the same string as the US system, so a fallback to the default reads
     * as US.
     */
    public static final String SIUOMSystemMetric = "Metric";
    public static final String SIUOMSystemImperial = "Imperial";
    public static final String SIUOMSystemUS = "US";
    public static final String SIUOMSystemDefault = "US";

    /**
     * Worksheet names, used as keys into the master configuration JSON; LocationUpdater reads its
     * location rows through SIZYLocationsSheetName.
     */
    public static final String SIZYAppSettingsSheetName = "ZY_AppSettings";
    public static final String SIZYBarcodesSheetName = "ZY_Barcodes";
    public static final String SIZYCategoriesSheetName = "ZY_Categories";
    public static final String SIZYContainersSheetName = "ZY_Containers";
    public static final String SIZYContextHelpSheetName = "ZY_ContextHelp";
    public static final String SIZYHelpSheetName = "ZY_ztHelp";
    public static final String SIZYIngredientsSheetName = "ZY_Ingredients";
    public static final String SIZYInventoryItemsSheetName = "ZY_InventoryItems";
    public static final String SIZYLocalizableStringsSheetName = "ZY_LocalizableStrings";
    public static final String SIZYLocationsSheetName = "ZY_Locations";
    public static final String SIZYPluralsSheetName = "ZY_Plurals";
    public static final String SIZYProductByLocationSheetName = "ZY_ProductByLocation";
    public static final String SIZYProductsSheetName = "ZY_Products";
    public static final String SIZYReleaseNotesSheetName = "ZY_ztReleaseNotesAndroid";
    public static final String SIZYUOMConversionsSheetName = "ZY_UOMConversions";
    public static final String SIZYVendorsSheetName = "ZY_Vendors";
    public static final String SIZYztCategoriesSheetName = "ZY_ztCategories";
    public static final String SIZYztItemsSheetName = "ZY_ztItems";
    public static final String SIZYztProgramsSheetName = "ZY_ztWorkflows";
    public static final String SIZYztSchedulesSheetName = "ZY_ztSchedules";
    public static final String SIZYStoresSheetName = "ZY_Stores";

    public static final String SISubExIngredientsSheetName = "SubEx_Ingredients";
    public static final String SISubExInventoryItemsSheetName = "SubEx_InventoryItems";
    public static final String SISubExStatusSheetName = "SubEx_Status";
    public static final String SISubExDeliveryUnitsSheetName = "SubEx_DeliveryUnits";
    public static final String SISubExPackDescriptionsSheetName = "SubEx_PackDescriptions";
    public static final String SISubExPackUOMsSheetName = "SubEx_PackUOMs";
    public static final String SISubExStandardUOMsSheetName = "SubEx_StandardUOMs";
    public static final String SISubExStockLocationsSheetName = "SubEx_StockLocations";
    public static final String SISubExWISRCategoriesSheetName = "SubEx_WISRCategories";
    public static final String SISubExWISRSubCategoriesSheetName = "SubEx_WISRSubCategories";

    public static final String SINotificationTypesSheetName = "ZY_ztNotificationTypes";
    public static final String SIDefaultNotificationTypesSheetName = "ZY_DefaultNotificationTypes";

    public static final String SISubShopUnitsOfMeasureSheetName = "SS_UnitsOfMeasure";
    /**
     * Prefix of the per-store UOM sheet name assembled in uomSheetNameForStore.
     */
    public static final String SISubShopUOMSheetNamePrefix = "SS_UOM";

    public static final String SIZYztTypes = "ZY_ztTypes";
    public static final String SIZYztRecognitionLabelsSheetName = "ZY_ztImageRecognitionLabels";

    public static final String EquipmentsSheetName = "ztItems";

    public static final String SIStorePOSConfigSubventoryKey = "Subventory";
    public static final String SIStorePOSConfigDistributorsKey = "Distributors";
    public static final String SIStorePOSConfigProductLocationsKey = "ProductLocations";
    public static final String SIStorePOSConfigInventoryItemsKey = "InventoryItems";

    public static final String ValidRangesSheetName = "valid_ranges";
    public static final String SIPrimaryDistCenterCode = "DC";
    public static final String SISheetCodeDC = "DC";
    public static final String SISheetCodeDCExtended = "DCX";
    public static final String SISheetCodeBridaBex = "ZY";
    public static final String SISheetCodeSubShop = "SubShop";
    public static final String SISheetCodeSubEx = "SubEx";

    /**
     * Joins code and table with an underscore: ("ZY", "ZY_ztCategories") gives
     * "ZY_ZY_ztCategories"; a null argument is formatted as the text "null".
     */
    public static String configKeyForSheetCode(String sheetCode, String tableName) {
        return String.format("%s_%s", sheetCode, tableName);
    }

    public static String configKeyForZTCategories() {
        return configKeyForSheetCode(SISheetCodeBridaBex, SIZYztCategoriesSheetName);
    }

    /**
     * The master keys are fixed strings that are not built through configKeyForSheetCode, so they
     * carry no sheet-code prefix.
     */
    public static String configKeyForSubwayPOSMaster() {
        return "SubwayPOSMaster";
    }

    public static String configKeyForSubShopMaster() {
        return "SubShopMaster";
    }

    /**
     * Resolves to "ZY_ZY_ztWorkflows", because the programs sheet is named after workflows.
     */
    public static String configKeyForZTPrograms() {
        return configKeyForSheetCode(SISheetCodeBridaBex, SIZYztProgramsSheetName);
    }

    public static String configKeyForZTSchedules() {
        return configKeyForSheetCode(SISheetCodeBridaBex, SIZYztSchedulesSheetName);
    }

    /**
     * Returns the first stored configuration whose key matches, or null if there is none; the
     * update methods use the same lookup to choose between updating and creating.
     */
    public static ConfigurationEntity configurationWithKey(String key) {
        return ConfigurationEntityManager.findFirstByAttribute("key", key);
    }

    /**
     * Upsert: when a row with this key exists, its fields are overwritten; otherwise a new row is
     * created with this key. Key, data and token are asserted non-null up front.
     */
    public static ConfigurationEntity updateLocalConfigurationWithKey(Context context, final String key, final String name, final String type,
                                                                      final String loadedFrom, final String configData, final String updateToken) {

        Utilities.Assert(key != null, "A configuration key is required when updating a local configuration");
        Utilities.Assert(configData != null, "Configuration data is required when updating a local configuration");
        Utilities.Assert(updateToken != null, "An updateToken is required when updating a local configuration");

        // The character count of the JSON string, stored next to the data and logged before the
        // write.
        final int dataLength = configData.length();
        ZYLog.log("  configData.length: %d bytes", dataLength);

        final ConfigurationEntity configurationEntity = ConfigurationEntityManager.findFirstByAttribute("key", key);
        // An existing row keeps its id. A new row gets the hash of a random UUID string, computed
        // outside the transaction so that the same id can fetch the row again afterwards.
        final int id = configurationEntity == null ? UUID.randomUUID().toString().hashCode() : configurationEntity.getId();

        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                // Copied into a local because the captured final variable can't be reassigned; the
                // key is set only on creation, since an existing row already has it.
                ConfigurationEntity configurationEntity1 = configurationEntity;
                if (configurationEntity1 == null) {
                    configurationEntity1 = RealmService.getInstance().createObject(ConfigurationEntity.class, id);
                    configurationEntity1.setKey(key);
                }
                configurationEntity1.setName(name);
                configurationEntity1.setType(type);
                configurationEntity1.setUpdateToken(updateToken);
                configurationEntity1.setData(configData);
                configurationEntity1.setDataLength(dataLength);
                configurationEntity1.setLastLoaded(new Date());
                configurationEntity1.setLoadedFrom(loadedFrom);
            }
        });

        // Fetches the row again by id after the transaction, so the caller gets the written row
        // whether it was new or existing.
        return RealmService.getInstance().findNoCopy("id", id, ConfigurationEntity.class);
    }

    /**
     * Upserts the row under key with every field of alternateConfiguration except key and id, so
     * one configuration is reused under another key. alternateConfiguration must be non-null,
     * because its getters are called inside the transaction.
     */
    public static ConfigurationEntity updateAlternateConfigurationWithKey(Context context, final String key, final ConfigurationEntity alternateConfiguration) {

        final ConfigurationEntity configurationEntity = ConfigurationEntityManager.findFirstByAttribute("key", key);
        final int id = configurationEntity == null ? UUID.randomUUID().toString().hashCode() : configurationEntity.getId();

        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                ConfigurationEntity configurationEntity1 = configurationEntity;
                if (configurationEntity1 == null) {
                    configurationEntity1 = RealmService.getInstance().createObject(ConfigurationEntity.class, id);
                    configurationEntity1.setKey(key);
                }
                configurationEntity1.setName(alternateConfiguration.getName());
                configurationEntity1.setType(alternateConfiguration.getType());
                configurationEntity1.setUpdateToken(alternateConfiguration.getUpdateToken());
                configurationEntity1.setData(alternateConfiguration.getData());
                configurationEntity1.setDataLength(alternateConfiguration.getDataLength());
                // Unlike updateLocalConfigurationWithKey, this keeps the source's lastLoaded
                // instead of the current time and marks the source as Copy.
                configurationEntity1.setLastLoaded(alternateConfiguration.getLastLoaded());
                configurationEntity1.setLoadedFrom(SIConfigSourceCopy);
            }
        });

        return RealmService.getInstance().findNoCopy("id", id, ConfigurationEntity.class);
    }

    /**
     * Parses the stored JSON string into a JSONObject. Returns null for a null entity, for missing
     * data, and when JSONHelper yields null; the last two cases are reported through log when one
     * is given.
     */
    @Nullable
    public static JSONObject configDictFromConfiguration(@Nullable ConfigurationEntity configurationEntity, Log log) {
        if (configurationEntity == null) {
            return null;
        }

        Utilities.Assert(configurationEntity.getKey() != null, "Configuration should have a key and to be loaded correctly");
        // Logged at error level through SubwayLog on every load, not only on failure.
        SubwayLog.e("loading dictionary for local configuration: key=%s", configurationEntity.getKey());

        JSONObject configData = null;
        if (configurationEntity.getData() != null) {
            configData = JSONHelper.objectFromJSONString(configurationEntity.getData());
            if (configData == null) {
                if (log != null) {
                    log.logError("%s", "JsonObject is null");
                }
            }
        } else {
            if (log != null) {
                log.log("Configuration data missing! key: %s", configurationEntity.getKey());
            }
        }

        return configData;
    }

    // MARK: - Configuration Reset Methods -

    public static void resetConfigsForStore(final Store store) {
        // In a single transaction, clears the store's master, distribution-center, POS, product
        // and UOM configs and their tokens, and deletes its StoreConfiguration rows.
        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                store.setMasterConfig(null);
                store.setMasterConfigToken(null);
                store.setDistCenterConfigTokens(null);
                store.setPosConfig(null);
                store.setPosConfigToken(null);
                store.setProductConfig(null);
                store.setProductConfigToken(null);
                store.setUomConfig(null);
                store.setUomConfigToken(null);
                // Deletes every StoreConfiguration row whose store.id equals this store's id.
                StoreConfigurationManager.remove(RealmService.getInstance().findAll("store.id", store.getId(), StoreConfiguration.class));
            }
        });
    }

    // MARK: - helpers -

    public static String uomSheetNameForStore(Store store) {
        // Uses the project's own StringBuilder. System "Metric" with region " CA " gives
        // "SS_UOM_Metric_CA"; a null or blank region gives "SS_UOM_Metric". The system part is
        // whatever EntityManager.uomSystemForStore returns.
        com.bridabex.subtemp.utilities.StringBuilder string = new com.bridabex.subtemp.utilities.StringBuilder();
        string.appendString(SISubShopUOMSheetNamePrefix);
        string.appendString("_");
        string.appendString(EntityManager.uomSystemForStore(store));
        // A region of only whitespace counts as absent; the trimmed value is used both for this
        // check and for the appended text.
        if (store.getUomRegion() != null && !store.getUomRegion().trim().isEmpty()) {
            string.appendString("_");
            string.appendString(store.getUomRegion().trim());
        }
        return string.toString();
    }
}
