/*
 * Carries the Realm that each transaction() action runs against.
 */
package com.bridabex.subtemp.realm

import io.realm.Realm

class TransactionContext(val realm: Realm)
