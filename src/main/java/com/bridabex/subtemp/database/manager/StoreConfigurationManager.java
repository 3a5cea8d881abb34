/*
 * Links a store to configurations by creating one StoreConfiguration row per configuration id.
 * Each row is created in its own RealmService transaction.
 */
package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.StoreConfiguration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Set;
import java.util.UUID;

public class StoreConfigurationManager {

    private static void create(final Store store, final Integer configId) {

        RealmService.getInstance().update(new RealmService.OnTransaction()
        {
            @Override
            public void onTransactionBody(Realm realm)
            {
                // The primary key is the hash of a random UUID string, so ids are not sequential.
                int storeEntityId = UUID.randomUUID().toString().hashCode();

                StoreConfiguration storeConfiguration = RealmService.getInstance().createObject(StoreConfiguration.class, storeEntityId);

                storeConfiguration.setStore(store);

                // The configuration is fetched by its id inside the same transaction and attached
                // to the new row.
                ConfigurationEntity configuration = RealmService.getInstance().findNoCopy("id", configId, ConfigurationEntity.class);

                    storeConfiguration.setConfiguration(configuration);
            }
        });


    }

    public static void remove(RealmResults<StoreConfiguration> storeConfigurations) {

        // Realm requires an open write transaction for deleteAllFromRealm, and this method does
        // not open one.
        storeConfigurations.deleteAllFromRealm();
    }

    public static void createOrUpdate(final Store store, Set<Integer> configIds) {

        // Each id gets a new row in a separate transaction; nothing here checks for or removes
        // existing rows.
        for (Integer configId : configIds) {

            create(store, configId);
        }

    }
}
