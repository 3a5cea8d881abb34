/*
 * Generic helpers on BaseDAO: query starts a query for the DAO's reified entity type on the DAO's
 * Realm, while each create overload makes a new object with an Int or String primary key through
 * RealmService.
 */
@file:JvmName("BaseDAOKt")

package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.RealmService
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmObject> BaseDAO<T, Int>.create(primaryKey: Int): T {
    return RealmService.getInstance().createObject(T::class.java, primaryKey)
}

inline fun <reified T : RealmObject, Id : Any> BaseDAO<T, Id>.query(): RealmQuery<T> {
    return realm.where(T::class.java)
}


inline fun <reified T : RealmObject> BaseDAO<T, String>.create(primaryKey: String): T {
    return RealmService.getInstance().createObject(T::class.java, primaryKey)
}
