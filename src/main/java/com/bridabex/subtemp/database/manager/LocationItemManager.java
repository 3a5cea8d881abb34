/*
 * Finds the first LocationItem in a given result set whose linked location has the given id, or
 * null when none matches, and deletes items through RealmService.
 */
package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.LocationItem;

import io.realm.RealmResults;

public class LocationItemManager {


    public static LocationItem findFirstByLocationId(RealmResults<LocationItem> collection, int value) {

       return (LocationItem) collection.where().equalTo("location.id", value).findFirst();
    }


    public static void delete(LocationItem object) {

        RealmService.getInstance().delete(object);
    }
}
