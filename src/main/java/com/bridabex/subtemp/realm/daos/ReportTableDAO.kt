package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.ReportTable
import io.realm.Realm
import io.realm.RealmResults

/**
 * This class handles and query report table values
 */
class ReportTableDAO(realm: Realm) : BaseDAO<ReportTable, String>(realm) {

    /**
     * Get all report tables for a store
     *
     * @param storeId The id of the store
     * @return Report tables found for the store
     */
    fun getReportTableForStore(storeId: Int) : RealmResults<ReportTable> {
        return realm.where(ReportTable::class.java).equalTo("storeId", storeId).findAll()
    }

    /**
     * Get the report table for a store by its type (key)
     *
     * @param storeId The id of the store
     * @param key The type of the report table
     * @return Report table found for the store
     */
    fun getReportTableForStoreByKey(storeId: Int,key : String) : ReportTable? {
        // Refines the store's results, so a key match is limited to this store. Null when none
        // matches. No sort is applied, so which of several matches comes back is not fixed.
        return getReportTableForStore(storeId).where().equalTo("key",key).findFirst()
    }

    /**
     * Get the report table for a store by its daily report type string
     *
     * @param storeId Id of the store
     * @param dailyReportTypeString The daily report type string of the store
     * @return Report table found for the store
     */
    fun getReportTableForStoreByTypeString(storeId: Int,dailyReportTypeString : String) : ReportTable? {
        // Same store scoping as the key lookup, matched on the daily report type string instead.
        return getReportTableForStore(storeId).where().equalTo("dailyReportTypeString",dailyReportTypeString).findFirst()
    }
}
