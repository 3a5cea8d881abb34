/*
 * Builds a store's Location records from the locations array of the master configuration. For each
 * location it records, per store category, whether case, inner, loose and other measures are
 * allowed. updateWithContext is the entry point: it loads the store, reads the store's location
 * flags, indexes the categories by key, and adds each accepted sheet row through
 * addLocationWithDict. In developer mode it then adds an "unknown" location. The fields store,
 * categoriesByKey and the three allow flags are state shared between calls, so they must be set
 * before any location is added.
 */
package com.bridabex.subtemp.loadconfiguration.core.updaters;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.subtemp.database.manager.CategoryManager;
import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.AllowedMeasures;
import com.bridabex.subtemp.realm.pojos.Category;
import com.bridabex.subtemp.realm.pojos.Location;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.utilities.CollectionUtils;
import com.bridabex.subtemp.utilities.Log;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUpdater extends BaseUpdater {
    /**
     * Either value in a category filter enables every store category; the front and freezer
     * overrides substitute AllCategoriesFilter.
     */
    public static final String AllCategoriesFilterAlt = "x";
    public static final String AllCategoriesFilter = "all";
    private static final boolean kCoolerLocationHasVirtual = false;
    /**
     * Store categories indexed by key, filled in updateWithContext before any location is added so
     * that virtual-category lookups can resolve.
     */
    private Map<String, Category> categoriesByKey = new HashMap<>();
    /**
     * Cache of AllowedMeasures per location key, so each location and category pair gets one
     * record across the four measure passes.
     */
    private Map<String, List<AllowedMeasures>> allowedMeasuresForLocation = new HashMap<>();
    /**
     * The store being updated, fetched in updateWithContext; each new location is linked to it,
     * and its categories drive the allowed-measure passes.
     */
    private Store store;
    /**
     * Set from the store's locationsAllowedFlags. When true, they widen the front or freezer
     * filters to all categories; they keep their earlier values when the store has no flags.
     */
    Boolean allowCaseInFrontCounter = false;
    Boolean allowInnerInFrontCounter = false;
    Boolean allowLooseOtherInFreezer = false;
    public LocationUpdater(Log logger, UpdateSession updateSession) {
        super.init(logger, updateSession);
    }

    /**
     * Creates one Location from a sheet row, then sets its virtual category and allowed measures.
     * A missing posKey or exportPOSKey becomes null instead of 0, and a missing imageName becomes
     * the empty string because optString is called with no fallback.
     */
    private void addLocationWithDict(Realm realm, final JSONObject dict, final UpdateContext context) {
        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                int id = UUID.randomUUID().toString().hashCode();
                final Location location = RealmService.getInstance().createObject(Location.class, id);
                location.setStore(store);
                location.setKey(dict.optString("key", null));
                location.setName(dict.optString("name", null));
                location.setFlags(dict.optString("flags", null));
                location.setImageName(dict.optString("imageName"));
                if (dict.has("posKey")) {
                    location.setPosKey(dict.optInt("posKey"));
                } else {
                    location.setPosKey(null);
                }
                if (dict.has("exportPOSKey")) {
                    location.setExportPOSKey(dict.optInt("exportPOSKey"));
                } else {
                    location.setExportPOSKey(null);
                }
                location.setPosition((int) numberFromObject(dict.optString("position")));
                // Cooler locations skip this step; an unknown or non-virtual category only
                // produces a log entry.
                updateLocationWithVirtualCategoryKey(realm, location, dict.optString("useVirtualCategory", null));
                String casesCategories = dict.optString("case", null);
                String innerCategories = dict.optString("inner", null);
                String looseCategories = dict.optString("loose", null);
                String otherCategories = dict.optString("other", null);
                // Example: with casesInFront set, a row whose key is "Front" and whose case is
                // "bread" gets case "all", which enables case for every category. The key match
                // ignores case.
                if (!TextUtils.isEmpty(location.getKey())) {
                    if (location.getKey().equalsIgnoreCase("front")) {
                        if (allowCaseInFrontCounter) {
                            casesCategories = AllCategoriesFilter;
                        }
                        if (allowInnerInFrontCounter) {
                            innerCategories = AllCategoriesFilter;
                        }
                    } else if (location.getKey().equalsIgnoreCase("freezer")) {
                        if (allowLooseOtherInFreezer) {
                            looseCategories = AllCategoriesFilter;
                            otherCategories = AllCategoriesFilter;
                        }
                    }
                }
                // Runs once per measure type, so every store category ends up with an explicit
                // true or false for each of the four flags on this location.
                updateAllowedMeasuresWithLocation(realm, location, store.getCategories(), casesCategories, "case");
                updateAllowedMeasuresWithLocation(realm, location, store.getCategories(), innerCategories, "inner");
                updateAllowedMeasuresWithLocation(realm, location, store.getCategories(), looseCategories, "loose");
                updateAllowedMeasuresWithLocation(realm, location, store.getCategories(), otherCategories, "other");
                validateImageName(location.getImageName(), "Location", location.getKey());
            }
        });

    }

    /**
     * Only in developer mode, adds a location with key "unknown", name "Unknown" and position
     * "9999" through the same path as sheet rows. Its row has no category filters, so every
     * category is disallowed for every measure.
     */
    private void addUnknownLocationWithContext(Realm realm, Context context, UpdateContext updateContext) {
        if (UserDefaultsHelper.getInstance(context).developerMode(context)) {
            JSONObject unknownDict = new JSONObject();
            try {
                unknownDict.put("key", "unknown");
                unknownDict.put("name", "Unknown");
                unknownDict.put("position", "9999");
            } catch (JSONException el){}
            addLocationWithDict(realm, unknownDict, updateContext);
        }
    }

    /**
     * Returns the AllowedMeasures for this location and category, creating it when absent.
     * Existing records are found only in the in-memory cache for the location key, so records made
     * before this updater ran are not looked up.
     */
    private AllowedMeasures allowedMeasuresWithLocation(Realm realm, final Location location, final Category category) {
        AllowedMeasures allowedMeasures = null;

        List<AllowedMeasures> allowedMeasuresList = allowedMeasuresForLocation.get(location.getKey());
        if (allowedMeasuresList != null) {
            allowedMeasures = (AllowedMeasures) CollectionUtils.findFirstWithPredicate(allowedMeasuresList, new CollectionUtils.PredicateBlock() {
                @Override
                public boolean callback(Object object) {
                    return ((AllowedMeasures)object).getCategory().getId() == category.getId();
                }
            });
        } else {
            // The first visit to a location key starts an empty cached list for it.
            allowedMeasuresList = new ArrayList<AllowedMeasures>();
            allowedMeasuresForLocation.put(location.getKey(), allowedMeasuresList);
        }

        final int id = allowedMeasures == null ? UUID.randomUUID().toString().hashCode() : allowedMeasures.getId();

        if (allowedMeasures == null) {
            RealmService.getInstance().update(new RealmService.OnTransaction() {
                @Override
                public void onTransactionBody(Realm realm) {
                    AllowedMeasures allowedMeasures1 = RealmService.getInstance().createObject(AllowedMeasures.class, id);
                    // The location and the category are looked up again by id in the transaction's
                    // realm before they are linked.
                    Location location1 = realm.where(Location.class).equalTo("id", location.getId()).findFirst();
                    allowedMeasures1.setLocation(location1);
                    allowedMeasures1.setCategory(realm.where(Category.class).equalTo("id", category.getId()).findFirst());
                }
            });
            // Caching the new record lets the later measure passes for the same location find it
            // instead of creating another one.
            allowedMeasuresList.add(RealmService.getInstance().findNoCopy("id", id, AllowedMeasures.class));
        }

        return RealmService.getInstance().findNoCopy("id", id, AllowedMeasures.class);
    }

    private List<Category> filterCategoriesWithFilter(List<Category> categories, String filter) {
        // A null or empty filter enables nothing; "all" or "x" returns the input list unchanged.
        if (filter == null || filter.length() <= 0) {
            return new ArrayList<>();
        } else if (filter.equals(AllCategoriesFilterAlt) || filter.equals(AllCategoriesFilter)) {
            // do nothing
        } else {
            // A comma list such as "bread,meat" keeps only categories with those keys, in list
            // order. Keys are matched exactly as split, with no trimming, and unknown keys are
            // logged and skipped.
            String[] categoryKeys = filter.split(",");

            List<Category> filteredCategories = new ArrayList<>();
            for (String categoryKey : categoryKeys) {
                Category category = CategoryManager.findFirstByKey(categories, categoryKey);
                if (category != null) {
                    filteredCategories.add(category);
                } else {
                    log.info("Location: Allowed category for key not found: " + categoryKey);
                }
            }
            categories = new ArrayList<>(filteredCategories);
        }
        return categories;
    }

    private boolean isCoolerLocation(Location location) {
        return location.getKey().equalsIgnoreCase("cooler");
    }

    /**
     * Sets one of the four flags. Any other measuredType still fetches or creates the record but
     * changes no flag.
     */
    private void setAllow(Realm realm, final boolean allow, final String measuredType, final Location location, final Category category) {
        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                AllowedMeasures allowedMeasures = allowedMeasuresWithLocation(realm, location, category);
                switch (measuredType) {
                    case "case":
                        allowedMeasures.setCaseAllowed(allow);
                        break;
                    case "inner":
                        allowedMeasures.setInnerAllowed(allow);
                        break;
                    case "loose":
                        allowedMeasures.setLooseAllowed(allow);
                        break;
                    case "other":
                        allowedMeasures.setOtherAllowed(allow);
                        break;
                }
            }
        });

    }

    /**
     * Example: with store categories A, B and C, filter "A" and type case, caseAllowed is set true
     * for A and false for B and C. An empty filter sets it false for all three, and "all" sets it
     * true for all.
     */
    private void updateAllowedMeasuresWithLocation(Realm realm, Location location, Collection<Category> _categories, String filter, String measuredType) {
        List<Category> categories = new ArrayList<>(_categories);
        List<Category> enabledCategories = filterCategoriesWithFilter(categories, filter);
        for (Category category : enabledCategories) {
            setAllow(realm, true, measuredType, location, category);
        }
        // The disabled set is everything the filter did not select, so no category is left without
        // an explicit value.
        List<Category> disabledCategories = new ArrayList<>(categories);
        disabledCategories.removeAll(enabledCategories);
        for (Category category : disabledCategories) {
            setAllow(realm, false, measuredType, location, category);
        }
    }

    private void updateLocationWithVirtualCategoryKey(Realm realm, final Location location, String categoryKey) {
        if (isCoolerLocation(location)) {
            return;     // cooler location should not have virtual categories
        }

        // Only a non-empty key that resolves in categoriesByKey to a virtual category is assigned;
        // any other case leaves the location unchanged and logs the reason.
        if (categoryKey != null && categoryKey.length() > 0) {
            final Category category = categoriesByKey.get(categoryKey);
            if (category != null) {
                if (category.isVirtual()) {
                    RealmService.getInstance().update(new RealmService.OnTransaction() {
                        @Override
                        public void onTransactionBody(Realm realm) {
                            location.setVirtualCategory(category);
                        }
                    });
                } else {
                    log.info("Virtual category %s assigned to location %s is not virtual!", categoryKey, location.getKey());
                }
            } else {
                log.info("Virtual category %s assigned to location %s is missing!", categoryKey, location.getKey());
            }
        }
    }

    @Override
    public void updateWithContext(Context context, UpdateContext updateContext) {
        // The order of steps matters: store, the allow flags and categoriesByKey must be ready
        // before locations are added, because addLocationWithDict reads all of them.
        store = RealmService.getmRealm().where(Store.class).equalTo("id", updateContext.store.getId()).findFirst();
        if (updateContext.store.getStoreSettings() != null) {
            // Example: flags "casesInFront,looseOtherInFreezer" turn on the front-case and freezer
            // loose/other overrides and turn off front-inner.
            if (!TextUtils.isEmpty(store.getStoreSettings().getLocationsAllowedFlags())) {
                String[] allowedLocationsList = store.getStoreSettings().getLocationsAllowedFlags().split(",");
                ArrayList<String> allowedLocations = new ArrayList<>(Arrays.asList(allowedLocationsList));
                allowCaseInFrontCounter = allowedLocations.contains("casesInFront");
                allowInnerInFrontCounter = allowedLocations.contains("innerInFront");
                allowLooseOtherInFreezer = allowedLocations.contains("looseOtherInFreezer");
            }
        }
        // prepare categoriesByKey
        for (Category category : store.getCategories()) {
            // A later category with the same key replaces the earlier one in the index.
            categoriesByKey.put(category.getKey(), category);
        }

        // Rows come from the ZY_Locations array of the master config; rows without a key, or
        // rejected by useItemWithStoreNumber for this store's number, are skipped.
        JSONArray locationsArray = updateContext.masterConfig.optJSONArray(SIConfigCommon.SIZYLocationsSheetName);
        for (int i = 0; i < locationsArray.length(); ++i) {
            JSONObject item = locationsArray.optJSONObject(i);
            String itemKey = item.optString("key", null);
            if (itemKey != null && useItemWithStoreNumber(updateContext.store.getNumber(), itemKey, item)) {
                addLocationWithDict(RealmService.getmRealm(), item, updateContext);
            }
        }

        // Runs after the sheet rows, so the unknown location is added alongside the configured
        // ones.
        addUnknownLocationWithContext(RealmService.getmRealm(), context, updateContext);
    }

}
