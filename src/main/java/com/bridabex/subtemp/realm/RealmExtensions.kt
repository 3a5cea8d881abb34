package com.bridabex.subtemp.realm

import io.realm.Realm
import java.util.concurrent.atomic.AtomicReference

// Runs the action inside the current transaction, or opens a new one if none is active.
fun <T> Realm.transaction(action: (TransactionContext) -> T?): T? {
    return if (isInTransaction) action(TransactionContext(this))
    else {
        // executeTransaction returns nothing, so the action's result is carried out through this
        // reference.
        val result = AtomicReference<T>()
        executeTransaction {
            result.set(action(TransactionContext(it)))
        }
        result.get()
    }
}

// The same as realm.transaction { }, for callers that pass the realm.
@JvmName("transactionOn")
fun <T> transaction(realm: Realm, action: (TransactionContext) -> T?): T? = realm.transaction(action)
