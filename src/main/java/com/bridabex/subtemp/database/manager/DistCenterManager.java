package com.bridabex.subtemp.database.manager;

import android.content.Context;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.DistCenter;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.services.common.StoresResponse.DistCentersItem;

import java.util.List;
import java.util.Set;

/**
 * The distribution centers the stores are supplied from, kept once per key (code).
 */
public class DistCenterManager {
    /**
     * Stores the store's distribution centers that are not stored yet and renames the others. A key already in
     * updatedKeys was handled for an earlier store of the same store list and is skipped; handled keys are added.
     */
    public static void updateDistCentersWithStore(Context context, Store store, List<DistCentersItem> distCenters, Set<String> updatedKeys) {
        RealmService.getInstance().update(realm -> {
            for (DistCentersItem item : distCenters) {
                String key = item.getCode();
                if (key == null || !updatedKeys.add(key)) {
                    continue;
                }
                DistCenter distCenter = realm.where(DistCenter.class).equalTo("key", key).findFirst();
                if (distCenter == null) {
                    distCenter = realm.createObject(DistCenter.class, RealmService.getInstance().getNextKey(DistCenter.class));
                    distCenter.setKey(key);
                }
                distCenter.setName(item.getName());
            }
        });
    }
}
