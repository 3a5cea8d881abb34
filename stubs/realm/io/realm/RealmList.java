// Stand-in for Realm Java (io.realm): a list field of a model. A managed list (a field of a stored object) stores
// the unmanaged objects added to it, as Realm does.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

// It names List among its own interfaces, as Realm's RealmList does (through OrderedRealmCollection).
public class RealmList<E> extends ArrayList<E> implements List<E> {
    transient InMemoryStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    private E managed(E item) {
        if (store != null && item instanceof RealmObject && ((RealmObject) item).store != store) {
            return store.copy(item, ModelInfo.of(item.getClass()).primaryKey != null, new IdentityHashMap<>());
        }
        return item;
    }

    @Override
    public boolean add(E item) {
        return super.add(managed(item));
    }

    @Override
    public void add(int index, E item) {
        super.add(index, managed(item));
    }

    @Override
    public E set(int index, E item) {
        return super.set(index, managed(item));
    }

    @Override
    public boolean addAll(Collection<? extends E> items) {
        for (E item : new ArrayList<>(items)) add(item);
        return !items.isEmpty();
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> items) {
        for (E item : new ArrayList<>(items)) add(index++, item);
        return !items.isEmpty();
    }

    void removeIdentical(Object item) {
        removeIf(e -> e == item);
    }

    public boolean isManaged() {
        return store != null;
    }

    /**
     * Always true here; Realm reports false for a managed list once its Realm is closed or its
     * parent object is deleted.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * An unmanaged list can be queried and sorted here; Realm throws UnsupportedOperationException
     * for where and sort on an unmanaged list.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, null, this);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    public boolean deleteAllFromRealm() {
        for (E item : new ArrayList<>(this)) ((RealmObject) item).deleteFromRealm();
        clear();
        return true;
    }
}
