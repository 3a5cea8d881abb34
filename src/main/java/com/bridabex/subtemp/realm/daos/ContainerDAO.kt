/*
 * Finds the container whose uuid equals the given id, or null if none matches.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.Container
import io.realm.Realm

class ContainerDAO(realm: Realm) : BaseDAO<Container, String>(realm) {

    fun getContainerById(id: String): Container? {
        return realm.where(Container::class.java).equalTo("uuid", id)
            .findFirst()
    }
}
