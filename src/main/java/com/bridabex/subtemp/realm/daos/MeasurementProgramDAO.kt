/*
 * Queries MeasurementProgram records in the constructor's Realm, each query narrowed to one store
 * id; key and type lookups return the first match or null, and the store lookup returns every
 * match.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import io.realm.Realm
import io.realm.RealmResults

/**
 * This class handles and query all measurement programs information.
 */
class MeasurementProgramDAO(val realm: Realm) {

    fun getProgramByKey(key : String, storeId : Int) : MeasurementProgram? {
        return realm.where(MeasurementProgram::class.java).equalTo("key",key)
            .equalTo("storeId", storeId).findFirst()
    }

    fun getProgramByType(type : String, storeId : Int) : MeasurementProgram? {
        return realm.where(MeasurementProgram::class.java).equalTo("type",type)
            .equalTo("storeId", storeId).findFirst()
    }

    /**
     * Returns live RealmResults, so the contents follow later writes to that Realm.
     */
    fun getProgramsByStoreId(storeId: Int) : RealmResults<MeasurementProgram> {
        return realm.where(MeasurementProgram::class.java).equalTo("storeId", storeId).findAll()
    }
}
