package com.bridabex.subtemp.database.manager

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Product

/**
 * Lookups of products.
 */
object ProductManager {
    /** The inventory key of a product key: the key without surrounding blanks. */
    @JvmStatic
    fun ZYInvKey(key: String): String = key.trim()

    /** The key entries and task metas use for a product: its inventory key. */
    @JvmStatic
    fun uniqueItemKey(key: String): String = ZYInvKey(key)

    @JvmStatic
    fun getProductsByStoreId(storeId: Int): List<Product> =
        RealmService.getInstance().findAll("store.id", storeId, Product::class.java)
}
