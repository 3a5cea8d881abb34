/*
 * Finds a day log note by id, but only when it also belongs to the store with the given id;
 * otherwise null.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.DayLogNote
import io.realm.Realm

class DayLogNoteDAO(realm: Realm) : BaseDAO<DayLogNote, String>(realm) {

    fun find(id: String, storeId: Int): DayLogNote? {
        val query = realm.where(DayLogNote::class.java)
        query.equalTo("id", id)
        query.equalTo("store.id", storeId)
        return query.findFirst()
    }

}
