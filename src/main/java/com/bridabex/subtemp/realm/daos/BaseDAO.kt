/*
 * Shared base for the DAOs: it holds the Realm their queries run on, but save writes objects one
 * by one through RealmService's insertOrUpdate instead.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.RealmService
import io.realm.Realm
import io.realm.RealmObject

open class BaseDAO<T : RealmObject, Id : Any>(val realm: Realm) {

    fun save(vararg ts: T) {
        for (`object` in ts) {
            RealmService.getInstance().insertOrUpdate(`object`)
        }
    }

    fun save(ts: Collection<T>) {
        for (`object` in ts) {
            RealmService.getInstance().insertOrUpdate(`object`)
        }
    }
}
