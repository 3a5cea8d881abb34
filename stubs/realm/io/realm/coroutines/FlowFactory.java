// Stand-in for Realm Java (io.realm.coroutines): the factory of Kotlin flows that a RealmConfiguration may be
// given. The stand-in makes no flows and the app calls none of the factory's methods, so it has no members.
package io.realm.coroutines;

public interface FlowFactory {
}
