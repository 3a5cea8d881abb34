package app.realm.frozen

/**
 * Stores only the returnFrozenObjects flag passed in.
 */
class FrozenObjectsPolicy(private val returnFrozenObjects: Boolean) : q4.a_2
