package com.bridabex.subtemp.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Store;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The current store: the one the user works in. Its id is kept in preferences, so it is the current store again
 * after a restart; the store itself is read from Realm.
 */
public class EntityManager {
    private static final String PREFERENCES = "EntityManager";
    private static final String CURRENT_STORE_ID = "currentStoreId";
    private static final BehaviorSubject<Store> currentStoreSubject = BehaviorSubject.create();

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Null when no store is current or it is no longer stored. */
    public static Store currentStore() {
        return currentStore(SubWayApplication.getAppContext());
    }

    public static Store currentStore(Context context) {
        SharedPreferences preferences = preferences(context);
        if (!preferences.contains(CURRENT_STORE_ID)) {
            return null;
        }
        return RealmService.getInstance().findNoCopy("id", preferences.getInt(CURRENT_STORE_ID, 0), Store.class);
    }

    public static void setCurrentStore(Context context, Store store) {
        preferences(context).edit().putInt(CURRENT_STORE_ID, store.getId()).apply();
        currentStoreSubject.onNext(store);
    }

    public static void removeCurrentStoreInContext(Context context) {
        preferences(context).edit().remove(CURRENT_STORE_ID).apply();
    }

    /** Emits the current store now (if there is one) and each store made current later. */
    public static Observable<Store> getCurrentStoreObservable() {
        Store store = currentStore();
        if (store != null && !currentStoreSubject.hasValue()) {
            currentStoreSubject.onNext(store);
        }
        if (store == null && currentStoreSubject.hasValue()) {
            // Checked again on subscription: a store made current in between is emitted, a removed one is not.
            return Observable.defer(() -> currentStore() == null ? currentStoreSubject.skip(1) : currentStoreSubject);
        }
        return currentStoreSubject;
    }

    /** The POS software a store's record names, trimmed; "" when none. */
    public static String posSoftwareFromString(String posSoftware) {
        return posSoftware == null ? "" : posSoftware.trim();
    }

    public static String posSoftwareFromStore(Store store) {
        return posSoftwareFromString(store.getPosSoftware());
    }

    /** A store whose POS software is Subway's POS gets its configuration from the POS master. */
    public static boolean isSubwayPOSStore(Store store) {
        return posSoftwareFromStore(store).toLowerCase().startsWith("subwaypos");
    }

    /** The store's system of measurement; "" when it has none. */
    public static String uomSystemForStore(Store store) {
        return store.getUomSystem() == null ? "" : store.getUomSystem();
    }
}
