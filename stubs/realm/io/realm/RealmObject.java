// Stand-in for Realm Java (io.realm): base class of the models. An object is managed while the in-memory store
// holds it, and no longer valid once deleted from it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient InMemoryStore store;
    transient boolean removed;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }

    public final boolean isManaged() {
        return store != null;
    }

    public final boolean isValid() {
        return !removed;
    }

    public final boolean isFrozen() {
        return false;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        ((RealmObject) object).deleteFromRealm();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).isManaged();
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!(object instanceof RealmObject) || ((RealmObject) object).isValid());
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
