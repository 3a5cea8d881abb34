/*
 * Static helpers over RealmService for DistCenterItem. getDiscenterItemSQLite looks a row up by
 * its "id" field, findFirstByKey searches a given list by its "key" field, and the other two save
 * or delete one item.
 */
package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.DistCenterItem;

import io.realm.RealmList;

public class DistCenterItemManager {

    public static DistCenterItem getDiscenterItemSQLite(int configID) {

        return RealmService.getInstance().findNoCopy("id", configID, DistCenterItem.class);
    }


    public static void createOrUpdate(DistCenterItem object) {

        RealmService.getInstance().createOrUpdateNoCopy(object);
    }

    public static DistCenterItem findFirstByKey(RealmList<DistCenterItem> collection, String key) {

        return RealmService.getInstance().search(collection, "key", key);
    }

    public static void delete(DistCenterItem object) {

        RealmService.getInstance().delete(object);
    }
}
