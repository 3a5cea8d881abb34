// Stand-in for Realm Java (io.realm.internal): the interface of generated proxies. The in-memory stand-in stores
// the model objects themselves, so no object implements it; the models only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
