/*
 * Realm coroutine FlowFactory holding one Boolean fixed at construction.
 */
package app.realm.frozen

class FrozenObjectsPolicy(private val returnFrozenObjects: Boolean) : io.realm.coroutines.FlowFactory
