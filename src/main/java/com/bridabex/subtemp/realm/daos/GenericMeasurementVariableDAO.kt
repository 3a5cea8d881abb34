/*
 * Finds a generic measurement variable by store id and key: it first collects all of the store's
 * variables, then narrows those results by key.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
import io.realm.Realm
import io.realm.RealmResults

class GenericMeasurementVariableDAO(realm: Realm) :
    BaseDAO<GenericMeasurementVariable, String>(realm) {

    private fun getGenericMeasurementVariablesForStore(storeId: Int): RealmResults<GenericMeasurementVariable> {
        val query = realm.where(GenericMeasurementVariable::class.java)
        query.equalTo("storeId", storeId)
        return query.findAll()
    }

    fun getGenericMeasurementVariableForStoreByKey(
        storeId: Int,
        key: String
    ): GenericMeasurementVariable? {
        // Returns the first match, or null when the store has no variable with that key.
        return getGenericMeasurementVariablesForStore(storeId).where().equalTo("key", key)
            .findFirst()
    }

}
