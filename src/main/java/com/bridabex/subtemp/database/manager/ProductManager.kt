package com.bridabex.subtemp.database.manager

import android.content.Context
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

    /**
     * Run once at start. No version of the schema (see Migration) gives products user exclude areas, so there is
     * nothing stored to validate.
     */
    @JvmStatic
    fun validateAllProductUserExcludeAreas(context: Context) {
    }

    @JvmStatic
    fun getProductsByStoreId(storeId: Int): List<Product> =
        RealmService.getInstance().findAll("store.id", storeId, Product::class.java)
}
