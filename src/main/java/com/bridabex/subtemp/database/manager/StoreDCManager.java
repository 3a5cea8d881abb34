/*
 * Keeps a store's distribution-center rows (StoreDCEntity) in Realm in step with a server list,
 * and moves each center's customer settings to and from JSON. updateDistCenterInfoWithStore builds
 * a key-to-row map for the store and consumes it while walking the new list. Along the way it
 * creates missing rows, updates names and primary flags, and copies the primary center's code and
 * name onto the store. Rows left in the map are deleted, and the method reports whether anything
 * changed. updateAllStoreDistCenterCustomSettingsWithStore reads JSON in the same shape that
 * jsonArrayForStoreDistCenterCustomSettingsWithStore produces.
 */
package com.bridabex.subtemp.database.manager;

import android.content.Context;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.StoreDCEntity;
import com.bridabex.subtemp.services.common.StoresResponse.DistCentersItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreDCManager {

    public StoreDCManager() {

    }

    public static JSONArray jsonArrayForStoreDistCenterCustomSettingsWithStore (Store store) {

        JSONArray distCenterInfo = new JSONArray();

        for (StoreDCEntity storeDistCenter : store.getStoreDistCenters()) {
            // One object per center with its key, customer id and customer name; an exception
            // while filling it skips only that center.
            JSONObject distCenterEntry = new JSONObject();
            try {
                distCenterEntry.put(StoreDCSettingKeys.KEY, storeDistCenter.getKey());
                distCenterEntry.put(StoreDCSettingKeys.CUSTOMER_ID, storeDistCenter.getCustomerId());
                distCenterEntry.put(StoreDCSettingKeys.CUSTOMER_NAME, storeDistCenter.getCustomerName());
                distCenterInfo.put(distCenterEntry);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return distCenterInfo;
    }

    public static StoreDCEntity primaryDistCenterInfoWithStore(Store store) {

        // Returns the first primary center in list order, or null when the store has none.
        ArrayList<StoreDCEntity> primaryStoreDistCenters = new ArrayList<>(store.getStoreDistCenters());

        for (StoreDCEntity distCenterInfo : primaryStoreDistCenters) {

            if (distCenterInfo.isPrimary() == true) {
                return distCenterInfo;
            }
        }
        return null;
    }

    public static List<StoreDCEntity> secondaryDistCenterInfoWithStore(Store store) {

        List<StoreDCEntity> secondaryStoreDistCenters = new ArrayList<>(store.getStoreDistCenters());
        List<StoreDCEntity> transferStoreDistCenters = new ArrayList<>();

        for (StoreDCEntity distCenterInfo : secondaryStoreDistCenters) {

            // Keeps list order; the result is a new list, not bound to Realm.
            if (distCenterInfo.isPrimary() == false) {

                transferStoreDistCenters.add(distCenterInfo);
            }
        }
        return transferStoreDistCenters;
    }

    public static StoreDCEntity storeDistCenterForStore(Store store, String key) {

        // Narrows the store's rows to the given key and returns the first match, or null.
        RealmResults<StoreDCEntity> storeDistCenters = RealmService.getInstance().findAll("store.id", store.getId(), StoreDCEntity.class);

        return storeDistCenters.where().equalTo("key", key).findFirst();
    }

    public static Map<String, StoreDCEntity> storeDistCenterLookupForStoreNumber(Context context, String storeNumber) {

        Map<String, StoreDCEntity> storeDistCenterLookup = new HashMap<>();

        Store store = StoreManager.INSTANCE.storeWithNumber(storeNumber);

        RealmResults<StoreDCEntity> results = RealmService.getInstance().findAll("store.id", store.getId(), StoreDCEntity.class);

        // Rows with a null key never enter the map, so updateDistCenterInfoWithStore never deletes
        // them.
        RealmResults<StoreDCEntity> storeDistCenters = results.where().isNotNull("key").findAll();

        for (StoreDCEntity storeDistCenter : storeDistCenters) {

            // If two rows share a key, the later one replaces the earlier one in the map.
            storeDistCenterLookup.put(storeDistCenter.getKey(), storeDistCenter);
        }
        return storeDistCenterLookup;
    }

    public static void updateAllStoreDistCenterCustomSettingsWithStore(Store store, JSONArray json, boolean forceOverwrite) {

        for (int i = 0; i < json.length(); i++) {

            JSONObject distCenterSetting = json.optJSONObject(i);
            // optString returns an empty string for a missing key, so such entries look up the
            // empty key instead of being skipped.
            String key = distCenterSetting.optString(StoreDCSettingKeys.KEY);

            if (key != null) {

                StoreDCEntity transferStoreDistCenter = storeDistCenterForStore(store, key);

                // Writes only to rows that already exist, and only when forceOverwrite is set;
                // missing fields become empty strings.
                if (transferStoreDistCenter != null && forceOverwrite) {

                    RealmService.getInstance().update(new RealmService.OnTransaction()
                    {
                        @Override
                        public void onTransactionBody(Realm realm)
                        {
                            transferStoreDistCenter.setCustomerId(distCenterSetting.optString(StoreDCSettingKeys.CUSTOMER_ID, ""));
                            transferStoreDistCenter.setCustomerName(distCenterSetting.optString(StoreDCSettingKeys.CUSTOMER_NAME, ""));
                        }
                    });
                }
            }
        }
    }

    public static boolean updateDistCenterInfoWithStore(Context context, Store store, List<DistCentersItem> newDistCenterInfo) {

        StoreDCEntity storeDistCenter;

        boolean distCenterInfoChanged = false;

        // Every matched key is removed from this map, so whatever remains at the end is no longer
        // on the server list.
        Map<String, StoreDCEntity> storeDistCenterLookup = storeDistCenterLookupForStoreNumber(context, store.getNumber());

        for (int i = 0; i < newDistCenterInfo.size(); i++) {

            DistCentersItem distCenter = newDistCenterInfo.get(i);
            String key = distCenter.getCode();

            if (key != null) {

                // remove both fetches the row and marks it as seen.
                storeDistCenter = storeDistCenterLookup.remove(key);

                if (storeDistCenter == null) {

                    // The new row is created in its own transaction, then read back by this id,
                    // because the object made inside the callback is local to it.
                    int storeEntityId = UUID.randomUUID().toString().hashCode();

                    RealmService.getInstance().update(new RealmService.OnTransaction()
                    {
                        @Override
                        public void onTransactionBody(Realm realm)
                        {
                            StoreDCEntity storeDistCenter = RealmService.getInstance().createObject(StoreDCEntity.class, storeEntityId);
                            storeDistCenter.setStore(store);
                            storeDistCenter.setKey(key);
                        }
                    });
                    storeDistCenter = RealmService.getInstance().findNoCopy("id", storeEntityId, StoreDCEntity.class);
                    distCenterInfoChanged = true;
                }

                boolean isPrimary = distCenter.getPrimary();

                // Compared before the flag is overwritten below; a change in name alone never sets
                // distCenterInfoChanged.
                if (isPrimary != storeDistCenter.isPrimary()) {

                    distCenterInfoChanged = true;
                }
                // Two copies of the same reference, each effectively final so the anonymous
                // transactions can capture it.
                StoreDCEntity finalStoreDistCenter2 = storeDistCenter;

                StoreDCEntity finalStoreDistCenter = storeDistCenter;
                RealmService.getInstance().update(new RealmService.OnTransaction()
                {
                    @Override
                    public void onTransactionBody(Realm realm)
                    {
                        finalStoreDistCenter.setName(distCenter.getName());
                        finalStoreDistCenter.setPrimary(isPrimary);
                    }
                });

                // If the list marks several centers primary, the last one wins the store's code
                // and name.
                if (isPrimary == true) {

                    RealmService.getInstance().update(new RealmService.OnTransaction()
                    {
                        @Override
                        public void onTransactionBody(Realm realm)
                        {
                            store.setDistCenterCode(key);
                            // Reads the name that the previous transaction just wrote.
                            store.setDistCenterName(finalStoreDistCenter2.getName());
                        }
                    });
                }
            }
        }

        //remove any old distcenters
        if (storeDistCenterLookup.size() > 0) {
            // Each leftover row is deleted in a separate call, and any deletion counts as a
            // change.
            for (StoreDCEntity storeDistCenterForRemoval : storeDistCenterLookup.values()) {
                RealmService.getInstance().delete(storeDistCenterForRemoval);
            }

            distCenterInfoChanged = true;
        }

        return distCenterInfoChanged;
    }
}
