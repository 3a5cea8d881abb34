/*
 * Wraps Realm database access behind create, query, copy, upsert and delete helpers that most
 * methods run against the Realm bound to the calling thread. getmRealm picks that Realm: on the
 * main thread it reuses or reopens the Realm held by SubWayApplication, and on any other thread it
 * reads SubWayApplication.threadedRealms, so a worker thread must register its Realm there before
 * calling. Write helpers check isInTransaction first: inside an open transaction they write
 * directly and join it, otherwise they open their own with executeTransaction or begin/commit.
 * This lets them be nested inside update or executeTransactionBatch bodies. A few methods instead
 * use the realm field, which only the RealmService(Realm) constructor sets.
 */
package com.bridabex.subtemp.realm;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RealmService {

    private static final String TAG = "RealmService";
    public static final String REALM_NAME = "SubTemp.realm";
    /**
     * Number of retries with fresh random keys after the first createObject attempt fails, so up
     * to 11 attempts in total. It is public and not final, so other code can change it at runtime.
     */
    public static int PRIMARY_KEY_ATTEMPTS = 10;

    /**
     * Lazily filled by getInstance with the no-arg constructor, so the shared instance's realm
     * field is null.
     */
    private static RealmService instance = null;

    /**
     * Used only by findAllResults, findWithPredicate and createOrUpdateForMigration. All other
     * methods go through switchRealm.
     */
    private Realm realm;

    /**
     * Leaves realm null, so this instance must only be used through methods that call switchRealm.
     */
    public RealmService() {
        Log.i(TAG, "Static instance is being instantiated!");
    }

    public RealmService(Realm realm) {
        this.realm = realm;
    }

    /**
     * Does nothing off the main thread. On the main thread it closes the UI Realm and compacts
     * only when no Realm instance for that configuration is still open anywhere. The UI Realm is
     * left closed, and the next getmRealm call on the main thread reopens it.
     */
    public static void compactRealm() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        Realm uiRealm = getmRealm();
        RealmConfiguration realmConfiguration = uiRealm.getConfiguration();
        uiRealm.close();
        if (Realm.getGlobalInstanceCount(realmConfiguration) == 0) {
            Realm.compactRealm(realmConfiguration);
        }
    }

    /**
     * Opens its own default Realm, compacts it, replaces any earlier export.realm in the external
     * cache directory, and writes a copy there. If writeCopyTo throws, the error is only printed
     * and the File is still returned, so a non-null result does not prove the export finished.
     */
    public static File exportRealmAndGetPath(Context context) {
        final Realm realm = Realm.getDefaultInstance();
        Realm.compactRealm(realm.getConfiguration());
        File exportRealmFile = null;
        try {
            exportRealmFile = new File(context.getExternalCacheDir(), "export.realm");
            exportRealmFile.delete();
            realm.writeCopyTo(exportRealmFile);
        } catch (Exception e) {
            if(!realm.isClosed())
            realm.close();
            e.printStackTrace();
        }
        realm.close();
        return exportRealmFile;
    }

    /**
     * Creates the shared instance on first call and returns the same object afterwards.
     */
    public static RealmService getInstance() {
        if (instance == null) {
            instance = new RealmService();
        }
        return instance;
    }

    /**
     * Chooses the Realm for the current thread. On the main thread a null or closed cached Realm
     * is replaced by a new default instance and stored back in SubWayApplication. On other threads
     * the Realm is looked up by thread id, and a RuntimeException is thrown if none was
     * registered.
     */
    public static Realm getmRealm() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Realm realmUI = SubWayApplication.getRealmUI();
            if (realmUI == null || realmUI.isClosed()) {
                realmUI = Realm.getDefaultInstance();
                SubWayApplication.setRealmUI(realmUI);
            }
            return realmUI;
        } else {
            Realm localRealm = SubWayApplication.threadedRealms.get(Thread.currentThread().getId());
            if(localRealm == null)
                throw new RuntimeException("Thread was launched with no Realm associated to it!" + Thread.currentThread().getId());
            return localRealm;
        }
    }

    /**
     * Safe to call with null or with an already cancelled task. Both cases are skipped.
     */
    public void cancelAsyncTransaction(RealmAsyncTask asyncTask) {
        if(asyncTask != null && !asyncTask.isCancelled())
            asyncTask.cancel();
    }

    private Realm switchRealm() {
        return getmRealm();
    }

    /**
     * Creates a managed object with the given primary key in the current thread's Realm. When a
     * transaction is already open, the object joins it and any failure propagates without rollback
     * here. Otherwise the method opens its own transaction, cancels it on a RuntimeException
     * before rethrowing, and commits on success.
     */
    private <T extends RealmObject> T tryToCreate(Class<T> clazz, Object primaryKey) {
        if (clazz == null) {
            throw new IllegalArgumentException("Clazz should not be null");
        }
        T realmObjectInstance;

        Realm labRealm = switchRealm();
        if (labRealm.isInTransaction()) {
            realmObjectInstance = labRealm.createObject(clazz, primaryKey);
            return realmObjectInstance;
        } else {
            labRealm.beginTransaction();
            try {
                realmObjectInstance = labRealm.createObject(clazz, primaryKey);
            } catch (RuntimeException e) {
                labRealm.cancelTransaction();
                throw e;
            }
            labRealm.commitTransaction();

            return realmObjectInstance;
        }
    }

    /**
     * Runs the DeleteRules-based delete on every stored object of the class. Each delete call
     * opens its own transaction unless the caller already holds one.
     */
    public <T extends RealmObject & DeleteRules> void cascadeDeleteAll(Class<T> clazz){
        Realm localRealm = switchRealm();
        RealmResults<T> realmResults = localRealm.where(clazz).findAll();
        for (T t : realmResults) {
            Log.d(TAG, "Cascade Deleting " + clazz.getSimpleName());
            delete(t);
        }
        Log.d(TAG, "done deleting all instances of " + clazz.getSimpleName());
    }

    /**
     * Returns an unmanaged in-memory copy, detached from the Realm, that can be read or changed
     * without a transaction.
     */
    public <T extends RealmObject> T copy(T realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("object instance should not be null");
        }
        T copyObject;
        Realm localRealm = switchRealm();
        copyObject = localRealm.copyFromRealm(realmObject);
        return copyObject;
    }

    /**
     * Same as the single-object copy, but for each object yielded by the iterable, returned as a
     * List.
     */
    public <T extends RealmObject> List<T> copy(Iterable<T> realmObjects) {
        if (realmObjects == null) {
            throw new IllegalArgumentException("realmObjects instance should not be null");
        }
        Realm localRealm = switchRealm();
        return localRealm.copyFromRealm(realmObjects);
    }

    /**
     * Starts with a random UUID key. On any failure it tries up to PRIMARY_KEY_ATTEMPTS more fresh
     * UUIDs and returns null if all of them fail, rather than throwing.
     */
    public <T extends RealmObject> T createObject(Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("Clazz should not be null");
        }

        String primaryKey = UUID.randomUUID().toString();
        boolean created = false;
        int count = 0;
        T realmObject = null;

        try {
            realmObject = tryToCreate(clazz, primaryKey);
        } catch (Exception e) {
            // primary key collision: retry with fresh random keys
            while (!created && count < PRIMARY_KEY_ATTEMPTS) {
                try {
                    realmObject = tryToCreate(clazz, UUID.randomUUID().toString());
                    created = true;
                } catch (Exception ex) {
                    count++;
                }
            }
        }

        return realmObject;
    }

    /**
     * If the given key fails, retries use random UUID strings instead. The returned object may
     * therefore carry a different key than the one requested, or be null after all retries fail.
     */
    public <T extends RealmObject> T createObject(Class<T> clazz, String primaryKey) {
        if (clazz == null) {
            throw new IllegalArgumentException("Clazz should not be null");
        }
        T realmObject = null;
        boolean created = false;
        int count = 0;
        try {
            realmObject = tryToCreate(clazz, primaryKey);
        } catch (Exception e) {
            while (!created && count < PRIMARY_KEY_ATTEMPTS) {
                try {
                    realmObject = tryToCreate(clazz, UUID.randomUUID().toString());
                    created = true;
                } catch (Exception ex) {
                    count++;
                }
            }
        }

        return realmObject;
    }

    /**
     * Retries use the hashCode of a random UUID string, so a retried key can be any int, including
     * a negative one.
     */
    public <T extends RealmObject> T createObject(Class<T> clazz, int primaryKey) {
        if (clazz == null) {
            throw new IllegalArgumentException("Clazz should not be null");
        }
        T realmObject = null;
        boolean created = false;
        int count = 0;
        try {
            realmObject = tryToCreate(clazz, primaryKey);
        } catch (Exception e) {
            while (!created && count < PRIMARY_KEY_ATTEMPTS) {
                try {
                    realmObject = tryToCreate(clazz, UUID.randomUUID().toString().hashCode());
                    created = true;
                } catch (Exception ex) {
                    count++;
                }
            }
        }

        return realmObject;
    }

    /**
     * Queries the realm field, not the per-thread Realm.
     */
    public <T extends RealmObject> RealmResults<T> findAllResults(Class<T> clazz) {
        return realm.where(clazz).findAll();
    }

    public <T extends RealmObject> RealmResults<T> findAll(Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("clazz instance should not be null");
        }
        Realm localRealm = switchRealm();
        return localRealm.where(clazz).findAll();
    }

    /**
     * Returns live managed results matching one String field equality in the current thread's
     * Realm.
     */
    public <T extends RealmObject> RealmResults<T> findAll(String fieldName, String predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");
        }
        return switchRealm().where(clazz).equalTo(fieldName, predicateValue).findAll();
    }

    /**
     * ANDs one equalTo per map entry against the Realm passed in. Only String and Integer values
     * add a condition and other value types are ignored. Example: {"name":"A","id":3} matches only
     * objects with name A and id 3, while an empty map matches every object.
     */
    public <T extends RealmObject> RealmResults<T> findAll(Realm realm, HashMap<String, Object> bundle, Class<T> clazz) {
        if (bundle == null || clazz == null) {
            throw new IllegalArgumentException("Bundle or clazz should not be null");
        }
        RealmQuery<T> predicate = realm.where(clazz);
        for (Map.Entry<String, Object> item : bundle.entrySet()) {
            Object value = item.getValue();
            if (value instanceof String) {
                predicate.equalTo(item.getKey(), (String) value);
            } else if (value instanceof Integer) {
                predicate.equalTo(item.getKey(), (Integer) value);
            }
        }
        return predicate.findAll();
    }

    /**
     * Copies the matches into a new, unmanaged RealmList, so the returned list is not updated as
     * the database changes.
     */
    public <T extends RealmObject> RealmList<T> findAllAndConvert(String fieldName, Integer predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");
        }
        RealmResults<T> iRealmObjectResults = switchRealm().where(clazz).equalTo(fieldName, predicateValue).findAll();
        RealmList<T> results = new RealmList<>();

        if (iRealmObjectResults == null) {
            return results;
        }

        results.addAll(iRealmObjectResults);
        return results;
    }

    /**
     * Integer counterpart of the String findAll, with the same null checks.
     */
    public <T extends RealmObject> RealmResults<T> findAll(String fieldName, Integer predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate Key, predicate value or clazz value should not be null");
        }
        return switchRealm().where(clazz).equalTo(fieldName, predicateValue).findAll();
    }

    /**
     * Returns the first managed match, or null when nothing matches. Because no copy is made, the
     * object belongs to the current thread's Realm.
     */
    public <T extends RealmObject> T findNoCopy(String fieldName, String predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate, predicate value or clazz value should not be null");
        }
        return switchRealm().where(clazz).equalTo(fieldName, predicateValue).findFirst();
    }

    /**
     * Same as the String findNoCopy but queries the Realm passed in instead of the thread's Realm.
     */
    public <T extends RealmObject> T findNoCopy(Realm realm, String fieldName, String predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate, predicate value or clazz value should not be null");
        }
        return realm.where(clazz).equalTo(fieldName, predicateValue).findFirst();
    }

    /**
     * Integer-valued lookup in the current thread's Realm. Returns the first managed match, or
     * null.
     */
    public <T extends RealmObject> T findNoCopy(String fieldName, Integer predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate key, predicate or clazz value should not be null");
        }
        return switchRealm().where(clazz).equalTo(fieldName, predicateValue).findFirst();
    }

    /**
     * Integer-valued lookup in the supplied Realm. Returns the first managed match, or null.
     */
    public <T extends RealmObject> T findNoCopy(Realm realm, String fieldName, Integer predicateValue, Class<T> clazz) {
        if (fieldName == null || predicateValue == null || clazz == null) {
            throw new IllegalArgumentException("Predicate key, predicate or clazz value should not be null");
        }
        return realm.where(clazz).equalTo(fieldName, predicateValue).findFirst();
    }

    /**
     * Builds the same AND query as the map-based findAll, but on the thread's Realm, and returns
     * only the first managed match or null.
     */
    public <T extends RealmObject> T findNoCopy(HashMap<String, Object> bundle, Class<T> clazz) {
        if (bundle == null || clazz == null) {
            throw new IllegalArgumentException("Bundle or clazz should not be null");
        }
        RealmQuery<T> predicate = switchRealm().where(clazz);
        for (Map.Entry<String, Object> item : bundle.entrySet()) {
            Object value = item.getValue();
            if (value instanceof String) {
                predicate.equalTo(item.getKey(), (String) value);
            } else if (value instanceof Integer) {
                predicate.equalTo(item.getKey(), (Integer) value);
            }
        }
        return predicate.findFirst();
    }

    /**
     * Matches on the field literally named "id" and uses the realm field.
     */
    public <T extends RealmObject> T findWithPredicate(int mColumnId, Class<T> clazz) {
        return realm.where(clazz).equalTo("id", mColumnId).findFirst();
    }

    /**
     * Upserts the object by primary key and returns an unmanaged copy of the stored result rather
     * than the managed object. A null argument returns null without touching the Realm.
     */
    public <T extends RealmObject> T createOrUpdate(T t) {
        T realmObject = null;
        if (t == null) {
            return null;
        }

        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            realmObject = localRealm.copyFromRealm(localRealm.copyToRealmOrUpdate(t));
        } else {
            localRealm.beginTransaction();
            realmObject = localRealm.copyFromRealm(localRealm.copyToRealmOrUpdate(t));
            localRealm.commitTransaction();
        }
        return realmObject;
    }

    /**
     * Writes to the realm field with no transaction of its own, so the caller must already hold a
     * write transaction on that Realm.
     */
    public <T extends RealmObject> void createOrUpdateForMigration(Collection<T> rliList) {
        Log.d(TAG, "Copying From ORM To Realm...");
        realm.copyToRealmOrUpdate(rliList);
    }

    /**
     * Same upsert as createOrUpdate, but returns nothing, so no unmanaged copy is made.
     */
    public <T extends RealmObject> void createOrUpdateNoCopy(final T t) {
        if (t == null) {
            return;
        }

        Realm localRealm = switchRealm();

        if (localRealm.isInTransaction()) {
            localRealm.copyToRealmOrUpdate(t);
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(t);
                }
            });
        }
    }

    /**
     * switchRealm runs before the empty check, so on a thread with no registered Realm this throws
     * even for an empty collection.
     */
    public <T extends RealmObject> void createOrUpdate(final Collection<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("List instance should not be null");
        }

        Realm localRealm = switchRealm();
        if (list.size() == 0) {
            return;
        }
        if (localRealm.isInTransaction()) {
            localRealm.copyToRealmOrUpdate(list);
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(list);
                }
            });
        }
    }

    /**
     * Unlike createOrUpdate, uses insertOrUpdate, which returns no managed objects.
     */
    public <T extends RealmObject> void insertOrUpdate(final T t) {
        if (t == null) {
            throw new IllegalArgumentException("object instance should not be null");
        }

        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            localRealm.insertOrUpdate(t);
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.insertOrUpdate(t);
                }
            });
        }
    }

    /**
     * Runs the batch body on a Realm background transaction. The success and error callbacks are
     * then forwarded to the batch. The returned task can be passed to cancelAsyncTransaction.
     */
    public RealmAsyncTask updateAsync (final Realm asyncRealm, final RealmService.OnTransactionBatch transactionBatch) {
        if (transactionBatch == null) {
            throw new IllegalArgumentException("Transaction batch instance should not be null");
        }
        return asyncRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                transactionBatch.onTransactionBody(realm);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                transactionBatch.onTransactionSuccess();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                transactionBatch.onTransactionError(error);
            }
        });
    }
    /**
     * Empty collections return before any Realm lookup.
     */
    public <T extends RealmObject> void insertOrUpdate(final Collection<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("list instance should not be null");
        }

        if (list.size() == 0) {
            return;
        }
        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            localRealm.insertOrUpdate(list);
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.insertOrUpdate(list);
                }
            });
        }
    }

    /**
     * Uses plain insert rather than insertOrUpdate, so objects are added without the
     * update-on-existing-key path.
     */
    public <T extends RealmObject> void insert(final Collection<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("list instance should not be null");
        }

        if (list.size() == 0) {
            return;
        }
        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            localRealm.insert(list);
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.insert(list);
                }
            });
        }
    }

    /**
     * Runs the caller's body inside the current transaction when one is open, otherwise inside a
     * new one. This lets helper calls made from the body join the same transaction.
     */
    public void update(final OnTransaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction batch instance should not be null");
        }

        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            transaction.onTransactionBody(localRealm);
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    transaction.onTransactionBody(realm);
                }
            });
        }
    }

    /**
     * Unlike update, does not check isInTransaction and always calls executeTransaction.
     * onTransactionSuccess runs inside the transaction before commit. Any exception from the body,
     * from onTransactionSuccess or from the commit is caught and passed to onTransactionError once
     * the transaction has been rolled back by executeTransaction.
     */
    public void executeTransactionBatch(final OnTransactionBatch transactionBatch) {
        if (transactionBatch == null) {
            throw new IllegalArgumentException("Transaction batch instance should not be null");
        }

        Realm localRealm = switchRealm();

        try {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    transactionBatch.onTransactionBody(realm);
                    transactionBatch.onTransactionSuccess();
                }
            });
        } catch (Exception e) {
            transactionBatch.onTransactionError(e);
        }
    }

    /**
     * Hands the object a new DeleteRulesVisitorImpl, and the object's own delete(visitor) decides
     * what gets removed. The work is wrapped in a transaction unless one is already open.
     */
    public <T extends DeleteRules> void delete(final T t) {
        if (t == null) {
            throw new IllegalArgumentException("Object instance should not be null");
        }

        Realm localRealm = switchRealm();

        if (localRealm.isInTransaction()) {
            t.delete(new DeleteRulesVisitorImpl());
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    t.delete(new DeleteRulesVisitorImpl());
                }
            });
        }
    }

    <T extends RealmObject> void deleteWithoutCascade(final T t) {
        // Removes only this object from the Realm.
        if (t == null) {
            throw new IllegalArgumentException("Object instance should not be null");
        }

        Realm localRealm = switchRealm();

        if (localRealm.isInTransaction()) {
            t.deleteFromRealm();
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    t.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Does nothing when no object matches.
     */
    public <T extends RealmObject> void deleteWithoutCascade(String fieldName, Integer actionId, Class<T> tClass) {
        if ((fieldName == null) || actionId == null || tClass == null) {
            throw new IllegalArgumentException("Clazz or predicate value should not be null");
        }
        T realmObject = switchRealm().where(tClass).equalTo(fieldName, actionId).findFirst();
        if (realmObject != null) {
            deleteWithoutCascade(realmObject);
        }
    }

    /**
     * Unlike the Integer overload, a missing match is passed on as null and ends in
     * IllegalArgumentException.
     */
    public <T extends RealmObject> void deleteWithoutCascade(String fieldName, String predicateKey, Class<T> clazz) {
        if ((fieldName == null) || predicateKey == null || clazz == null) {
            throw new IllegalArgumentException("Clazz or predicate value should not be null");
        }

        T realmObject = findNoCopy(fieldName, predicateKey, clazz);
        deleteWithoutCascade(realmObject);
    }

    /**
     * Both branches iterate an ArrayList snapshot, so deletions cannot shrink the collection being
     * walked when it is a live Realm list. Null elements are skipped, and each delete call sees
     * the open transaction and joins it.
     */
    public <T extends RealmObject & DeleteRules> void deleteList(final Collection<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("Provided list should not be null");
        }

        if (list.size() == 0) {
            return;
        }
        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            ArrayList<T> items = new ArrayList<>(list);
            for (int i = 0; i < items.size(); i++) {
                T t = items.get(i);
                if (t != null) {
                    delete(t);
                }
            }

        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    ArrayList<T> items = new ArrayList<>(list);
                    for (int i = 0; i < items.size(); i++) {
                        T t = items.get(i);
                        if (t != null) {
                            delete(t);
                        }
                    }
                }
            });
        }
    }

    /**
     * A RealmList is cleared with one deleteAllFromRealm call. Any other collection is copied and
     * deleted element by element, skipping nulls.
     */
    public <T extends RealmObject> void deleteWithoutCascade(final Collection<T> list) {
        if (list == null) {
            throw new IllegalArgumentException("Provided list should not be null");
        }

        if (list.size() == 0) {
            return;
        }
        Realm localRealm = switchRealm();
        if (localRealm.isInTransaction()) {
            if (list instanceof RealmList) {
                ((RealmList<T>) list).deleteAllFromRealm();
            } else {
                ArrayList<T> items = new ArrayList<>(list);
                for (int i = 0; i < items.size(); i++) {
                    T t = items.get(i);
                    if (t != null) {
                        t.deleteFromRealm();
                    }
                }
            }
        } else {
            localRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (list instanceof RealmList) {
                        ((RealmList<T>) list).deleteAllFromRealm();
                    } else {
                        ArrayList<T> items = new ArrayList<>(list);
                        for (int i = 0; i < items.size(); i++) {
                            T t = items.get(i);
                            if (t != null) {
                                t.deleteFromRealm();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens no transaction itself, so it must run inside one, for example from an update body.
     */
    public <T extends RealmObject> void deleteAllWithoutCascade(Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("Clazz instance should not be null");
        }
        RealmResults<T> predicate = findAll(clazz);
        predicate.deleteAllFromRealm();
    }

    /**
     * Deletes every match of the String equality and, like the method above, needs an open write
     * transaction.
     */
    public <T extends RealmObject> void deleteAllWithoutCascade(String predicateKey, String predicateValue,
                                                                Class<T> clazz) {
        if (clazz == null || predicateKey == null || predicateValue == null) {
            throw new IllegalArgumentException("Clazz instance, predicate or predicate value should not be null");
        }

        RealmResults<T> predicate = findAll(predicateKey, predicateValue, clazz);
        predicate.deleteAllFromRealm();
    }

    /**
     * Integer-valued variant. Also needs the caller's write transaction.
     */
    public <T extends RealmObject> void deleteAllWithoutCascade(String predicateKey, Integer predicateValue,
                                                                Class<T> clazz) {
        if (clazz == null || predicateKey == null || predicateValue == null) {
            throw new IllegalArgumentException("Clazz instance, predicate or predicate value should not be null");
        }

        RealmResults<T> predicate = findAll(predicateKey, predicateValue, clazz);
        predicate.deleteAllFromRealm();
    }

    /**
     * Returns the largest "id" plus one, or 1 when the class has no rows or the query throws.
     * Example: a max id of 41 gives 42.
     */
    public <T extends RealmObject> int getNextKey(Class<T> clazz) {
        int index = 1;
        Realm localRealm = switchRealm();
        try {
            Number num = localRealm.where(clazz).max("id");
            if (num != null) {
                index += num.intValue();
            }
        } catch (Exception e) {
            // keep the default key if the query fails
        }
        return index;
    }

    /**
     * Queries only the objects inside the given list and returns the first match. An empty list
     * returns null without running a query.
     */
    public <T extends RealmObject> T search(RealmList<T> list, String predicateName, String s) {
        if (list == null || predicateName == null || s == null) {
            throw new IllegalArgumentException("List, predicate or predicateValue should not be null");
        }

        if (list.size() == 0) {
            return null;
        }

        return list.where().equalTo(predicateName, s).findFirst();
    }

    /**
     * Same as the two-argument search, with sensitive choosing case-sensitive or case-insensitive
     * String comparison.
     */
    public <T extends RealmObject> T search(RealmList<T> list, String predicateName, String s, boolean sensitive) {
        if (list == null || predicateName == null || s == null) {
            throw new IllegalArgumentException("List, predicate or predicateValue should not be null");
        }

        if (list.size() == 0) {
            return null;
        }

        return list.where().equalTo(predicateName, s, (sensitive) ? Case.SENSITIVE : Case.INSENSITIVE).findFirst();
    }

    /**
     * Integer-valued search within the list. An empty list returns null.
     */
    public <T extends RealmObject> T search(RealmList<T> list, String predicateName, Integer s) {
        if (list == null || predicateName == null || s == null) {
            throw new IllegalArgumentException("List, predicate or predicateValue should not be null");
        }

        if (list.size() == 0) {
            return null;
        }

        return list.where().equalTo(predicateName, s).findFirst();
    }

    /**
     * Body callback for update. It receives the Realm that owns the running transaction.
     */
    public interface OnTransaction {
        void onTransactionBody(Realm realm);
    }

    public interface NativeTransaction {
        void onTransactionBody(Table realm);
    }

    /**
     * In executeTransactionBatch, success is reported from inside the transaction. In updateAsync,
     * the three methods are driven by Realm's async transaction callbacks.
     */
    public interface OnTransactionBatch {
        void onTransactionBody(Realm realm);

        void onTransactionError(Throwable error);

        void onTransactionSuccess();
    }
}
