package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.Platen
import io.realm.Realm
import io.realm.RealmResults
import java.util.UUID

/**
 * This class handles and query all platens information.
 */
class PlatenDAO(realm: Realm) : BaseDAO<Platen, String>(realm) {

    /**
     * Get the platen with the given name for a store, creating it if it doesn't exist
     *
     * @param storeId The id of the store
     * @param platenName The name of the platen
     * @return The found or created platen
     */
    fun createPlatenForStore(storeId: Int, platenName: String): Platen {
        // Look up first so that repeated calls for the same store and name return the existing
        // platen instead of adding a duplicate.
        var platen = this.getPlatenByNameForStore(storeId, platenName)
        if (platen == null) {
            // The random UUID prefix makes the key unique, so the call below inserts rather than
            // updates. Example key: "<uuid>_<platenName>".
            val primaryKey = "${UUID.randomUUID()}_$platenName"
            val toPersist = Platen(primaryKey, storeId, platenName)
            // Realm requires an open write transaction here.
            platen = realm.copyToRealmOrUpdate(toPersist)!!
        }
        return platen
    }

    /**
     * Get a platen by its name
     *
     * @param storeId The id of the store
     * @param platenName The name of the platen
     * @return The found platen
     */
    fun getPlatenByNameForStore(storeId: Int, platenName: String): Platen? {
        // Narrows the store's results, so a platen with the same name in another store is never
        // returned.
        return this.getPlatensForStore(storeId).where().equalTo("platenName", platenName).findFirst()
    }

    /**
     * Get the platens for a store
     *
     * @param storeId The id of the store
     * @return The platens of the store
     */
    fun getPlatensForStore(storeId: Int): RealmResults<Platen> {
        val query = realm.where(Platen::class.java)
        return query.equalTo("storeId", storeId).findAll()
    }
}
