/*
 * Finds stores by their number field or by the authorized flag, returning null when no number
 * matches.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.Store
import io.realm.Realm

/**
 * This class handles and query all store information.
 */
class StoreDAO(realm: Realm) : BaseDAO<Store, Int>(realm) {

    fun find(number: String): Store? {
        val query = realm.where(Store::class.java)
        return query.equalTo("number", number).findFirst()
    }

    fun findAuthorizedStores(): List<Store> {
        val query = realm.where(Store::class.java)
        // The live RealmResults is returned typed as a List.
        return query.equalTo("authorized", true).findAll()
    }
}
