package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Plural;
import com.bridabex.subtemp.utilities.EntityManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The plural formats of the current store by key, read once from its Plural rows; resetPlurals makes them be read
 * again (when the current store changes).
 */
public class PluralManager {
    private static Map<String, String> plurals;

    public static synchronized String pluralFormat(String key) {
        if (plurals == null) {
            plurals = new HashMap<>();
            if (EntityManager.currentStore() != null) {
                for (Plural plural : RealmService.getInstance().findAll("store.id", EntityManager.currentStore().getId(), Plural.class)) {
                    plurals.put(plural.getKey(), plural.getPluralFormat());
                }
            }
        }
        return plurals.get(key);
    }

    public static synchronized void resetPlurals() {
        plurals = null;
    }
}
