// Stand-in for Realm Java (io.realm): Realm's native core does not load on a desktop JVM, so this Realm works on an
// in-memory store of the app's own model objects (InMemoryStore), one store per configuration for the life of the
// process. As in Realm, an instance belongs to the thread that opened it (one cached instance per thread and
// configuration, counted by getInstance and close) and the store's objects change only inside a write transaction,
// one writer at a time. Unlike Realm, a transaction that fails is not rolled back.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<String, Map<Long, Realm>> OPEN = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final InMemoryStore store;
    private final long threadId = Thread.currentThread().getId();
    private int references = 1;
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = InMemoryStore.named(configuration.getPath());
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** Opens the store; a store kept at a lower schema version than the configuration's is migrated first. */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (OPEN) {
            Map<Long, Realm> instances = OPEN.computeIfAbsent(configuration.getPath(), p -> new HashMap<>());
            Realm realm = instances.get(Thread.currentThread().getId());
            if (realm != null) {
                realm.references++;
                return realm;
            }
            InMemoryStore store = InMemoryStore.named(configuration.getPath());
            synchronized (store) {
                if (store.schemaVersion >= 0 && store.schemaVersion < configuration.getSchemaVersion()) {
                    if (configuration.getMigration() == null) {
                        // Realm signals a needed migration with RealmMigrationNeededException;
                        // this stub throws IllegalStateException instead, and it migrates only
                        // when the stored schema version is lower, never on a schema change alone.
                        throw new IllegalStateException("Migration is required, but no migration is set.");
                    }
                    configuration.getMigration().migrate(DynamicRealm.getInstance(configuration), store.schemaVersion, configuration.getSchemaVersion());
                }
                // A configuration whose schema version is lower than the store's opens without
                // error, and the store keeps the higher version; Realm refuses to open a file
                // whose schema version is higher than the configuration's.
                store.schemaVersion = Math.max(store.schemaVersion, configuration.getSchemaVersion());
            }
            realm = new Realm(configuration);
            instances.put(realm.threadId, realm);
            return realm;
        }
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (OPEN) {
            int count = 0;
            for (Realm realm : OPEN.getOrDefault(configuration.getPath(), new HashMap<>()).values()) count += realm.references;
            return count;
        }
    }

    /** The store lives in memory: there is no file to compact. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void refresh() {
        // Only the open and thread checks run. Every instance of a configuration works on the same
        // objects, so writes show at once; Realm's refresh moves an instance to the latest
        // committed version.
        checkOpen();
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed without a write transaction.");
        }
        try {
            // Until commit, a link field, or a list the app put in place of the stored one, still
            // holds the app's unmanaged object; Realm copies such an object in at the moment it is
            // set.
            store.adoptLinked();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        // Changes made since beginTransaction stay in the store; Realm discards them on cancel.
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Runs the transaction on a thread of its own, with its own instance; the callbacks come on this thread's Looper. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        Looper looper = Looper.myLooper();
        Handler handler = looper != null ? new Handler(looper) : null;
        boolean[] cancelled = {false};
        Thread worker = new Thread(() -> {
            Runnable result;
            try (Realm background = Realm.getInstance(configuration)) {
                background.executeTransaction(transaction);
                result = () -> { if (onSuccess != null) onSuccess.onSuccess(); };
            } catch (Throwable e) {
                result = () -> { if (onError != null) onError.onError(e); };
            }
            if (cancelled[0]) return;
            if (handler != null) handler.post(result); else result.run();
        }, "Realm async transaction");
        worker.start();
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.create(clazz, primaryKeyValue);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkOpen();
        // The import flags are ignored; Realm uses CHECK_SAME_VALUES_BEFORE_SET to skip writing
        // fields whose values are unchanged.
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkOpen();
        if (ModelInfo.of(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E object : objects) out.add(copyToRealm(object));
        return out;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E object : objects) out.add(copyToRealmOrUpdate(object));
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.copy(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) insertOrUpdate(object);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (!RealmObject.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return store.detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            if (!RealmObject.isManaged(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            out.add(store.detach(object, done));
        }
        return out;
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    /** Writes the store as plain text (one line per object); the file must not exist yet. */
    public void writeCopyTo(File destination) {
        checkOpen();
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file must not exist: " + destination);
        }
        try (FileWriter out = new FileWriter(destination)) {
            out.write(store.dump());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        checkOpen();
        synchronized (OPEN) {
            if (--references > 0) return;
            if (inTransaction) cancelTransaction();
            closed = true;
            OPEN.get(getPath()).remove(threadId);
        }
    }
}
