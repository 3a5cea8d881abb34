/*
 * Collects the containers of a store's products that allow automatic measurements, querying
 * through the RealmService singleton rather than the constructor's Realm.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Container
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.Store
import io.realm.Realm

class ProductDAO(realm: Realm) : BaseDAO<Product, String>(realm) {

    fun supportedAutoMeasurementContainers(store: Store): List<Container> {
        val products =
            RealmService.getInstance().findAll(Product::class.java)
                .where().equalTo("store.id", store.id).equalTo("supportAutomaticMeasurements", true).findAll()
        val containers = ArrayList<Container>()
        // A container linked to two matching products is added twice, since addAll does not drop
        // duplicates.
        products.forEach { p: Product -> containers.addAll(p.containers) }
        return containers
    }
}
