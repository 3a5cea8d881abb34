// Stand-in for Realm Java (io.realm): Realm's native core does not load on a desktop JVM. Marker of a model class.
package io.realm;

public interface RealmModel {
}
