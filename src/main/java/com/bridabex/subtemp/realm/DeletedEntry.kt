/*
 * Realm-stored record of one deleted entity: its id, type string, owning day log id and time.
 */
package com.bridabex.subtemp.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class DeletedEntry : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var date: Date = Date()
    var entityId: String = ""
    var entityType: String = ""
    var dayLogId: String = ""
}
