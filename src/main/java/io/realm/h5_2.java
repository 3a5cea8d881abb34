/*
 * Binds the Settings model to rows of the "Settings" table, with the four fields id, key,
 * currentStore_id and the currentStore link. Instance getters and setters read and write the bound
 * row through the ProxyState in b, using the column keys held in a. The static methods move
 * objects into a Realm by building rows (copyOrUpdate, copy, c), by writing through native table
 * calls (insert, insertOrUpdate), or out of it (createDetachedCopy). Each path follows the
 * currentStore link into the matching Store methods on t5_2. Each path shares an identity cache,
 * so an object reached twice maps to one row. A new proxy only gets its state when the
 * thread-local BaseRealm.objectContext is set before construction and cleared after.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Settings;
import com.bridabex.subtemp.realm.pojos.Store;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class h5_2 extends Settings
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the four Settings columns, looked up by name in the object schema;
     * copy lets one instance take over another's keys.
     */
    static final class a_2 extends ColumnInfo {
        // column key of "id"
        long e;
        // column key of "key"
        long f;
        // column key of "currentStore_id"
        long g;
        // column key of "currentStore"
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            // 4 is the number of columns registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Settings");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("key", "key", objectSchemaInfo);
            this.g = addColumnDetails("currentStore_id", "currentStore_id", objectSchemaInfo);
            this.h = addColumnDetails("currentStore", "currentStore", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2 instances, or the casts throw ClassCastException.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    // schema expected for the Settings table
    private static final OsObjectSchemaInfo c = a();

    // column keys of this object
    @SuppressWarnings("UnusedDeclaration")
    private a_2 a;
    // state of this proxy
    private ProxyState<Settings> b;

    /**
     * The body dereferences b, so realm$injectObjectContext must already have filled it from the
     * object context. Marking construction finished ends the phase in which setters only write
     * accepted default values.
     */
    h5_2() {
        b.setConstructionFinished();
    }

    /**
     * Takes the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context set by b(...) or copyOrUpdate. Returning early when b is set makes a
     * repeated call a no-op.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<Settings>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        // Each getter checks the Realm is still open and on the right thread before touching the
        // row.
        b.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast to int keeps only its low 32 bits.
        return (int) b.getRow$realm().getLong(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        // While under construction the call is ignored, since the row was created with its primary
        // key. Afterwards every call throws, even one that passes the current value.
        if (b.isUnderConstruction()) {
            return;
        }
        b.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    @Override
    public void realmSet$key(String value) {
        if (b.isUnderConstruction()) {
            // During construction values are written only when the context accepted default
            // values, and then through the table with the default flag set.
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction a null clears the column and any other value overwrites it.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
            return;
        }
        b.getRow$realm().setString(a.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$currentStore_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.g);
    }

    @Override
    public void realmSet$currentStore_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            // A value of 5 set during construction is written as the long 5 with the default flag.
            row.getTable().setLong(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.g, value);
    }

    @Override
    public Store realmGet$currentStore() {
        b.getRealm$realm().checkIfValid();
        // A missing link yields null rather than a proxy.
        if (b.getRow$realm().isNullLink(a.h)) {
            return null;
        }
        // Returns a Store proxy for the linked object key with no excluded fields.
        return b.getRealm$realm().get(Store.class, b.getRow$realm().getLink(a.h), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$currentStore(Store value) {
        // The cast assumes a typed Realm, so a proxy bound to any other BaseRealm subclass fails
        // here with ClassCastException.
        Realm realm = (Realm) this.b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude set are left untouched during construction.
            if (b.getExcludeFields$realm().contains("currentStore")) {
                return;
            }
            // An unmanaged Store is first copied into this Realm, so the link always points at a
            // managed row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.h);
            } else {
                // Rejects a target that is not a valid managed object of this Realm before its
                // object key is read.
                b.checkValidObject(value);
                row.getTable().setLink(a.h, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.h);
            return;
        }
        b.checkValidObject(value);
        // Stores only the Store's object key; the Store row itself is not changed.
        b.getRow$realm().setLink(a.h, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object prints as "Invalid object" instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Settings = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentStore_id:");
        stringBuilder.append(realmGet$currentStore_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentStore:");
        // Only the word "Store" is printed for a link, so a Store that points back cannot cause
        // endless recursion.
        stringBuilder.append(realmGet$currentStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    // Builds the schema expected for the Settings table.
    private static OsObjectSchemaInfo a() {
        // The builder is declared with 4 persisted and 0 computed properties, matching the calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Settings", false, 4, 0);
        // id is declared as the primary key and required, key as nullable, and currentStore_id as
        // required.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currentStore_id", RealmFieldType.INTEGER, false, false, true);
        // currentStore is an object link to the "Store" table.
        builder.addPersistedLinkProperty("", "currentStore", RealmFieldType.OBJECT, "Store");
        return builder.build();
    }

    /**
     * Returns the schema built once when the class loads.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Resolves the column keys of the Settings table in the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a proxy bound to the given row.
    static h5_2 b(BaseRealm realm, Row row) {
        // The context is set, the proxy built, then the context cleared. That way
        // realm$injectObjectContext sees this row and later constructions on the thread do not.
        // false means setters called during construction do nothing.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Settings.class), false, Collections.<String>emptyList());
        h5_2 obj = new h5_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a Settings proxy for this Realm. An unfrozen proxy already in a Realm at the same
     * path comes back unchanged. One in a Realm on another thread throws. A cached source returns
     * its cached proxy. With update set and a row holding the same id, that row is overwritten by
     * c. Anything else gets a new row from copy.
     */
    public static Settings copyOrUpdate(Realm realm, a_2 columnInfo, Settings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies of other Realms skip the early return and are copied like
        // unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Same thread id is checked before the path, so a cross-thread proxy throws even
                // if both Realms share a file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        // The cache is keyed by the source object. A source met twice in one import, for example
        // through a cycle, reuses the first proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Settings) cachedRealmObject;
        } else {
            Settings realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Settings.class);
                long pkColumnIndex = columnInfo.e;
                // Example: update set and source id 7. If a row with id 7 exists, a proxy is bound
                // to it and cached, then c overwrites its fields.
                long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new h5_2();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally keeps the thread-local context empty even if the
                        // constructor throws.
                        context.clear();
                    }
                } else {
                    // With no row for this id the update path is dropped and copy creates a new
                    // row.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return c(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from the source's id, key and currentStore_id, then sets the link through
     * the proxy. A cache hit returns the earlier proxy without writing anything.
     */
    public static Settings copy(Realm realm, a_2 columnInfo, Settings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Settings) cachedRealmObject;
        } else {
            Table table = realm.getTable(Settings.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.e, newObject.realmGet$id());
            builder.addString(columnInfo.f, newObject.realmGet$key());
            builder.addInteger(columnInfo.g, newObject.realmGet$currentStore_id());

            // createNewObject fails if a row with the same primary key already exists.
            h5_2 realmObject = b(realm, builder.createNewObject());

            // Caching before following the link means a Store that leads back to this Settings
            // finds this proxy instead of creating another row.
            cache.put(newObject, realmObject);

            Store currentStoreObj = newObject.realmGet$currentStore();
            if (currentStoreObj == null) {
                // A null link on the source is written as a cleared link.
                realmObject.realmSet$currentStore(null);
            } else {
                // A Store already copied in this import reuses its proxy.
                Store cachecurrentStore = (Store) cache.get(currentStoreObj);
                if (cachecurrentStore != null) {
                    realmObject.realmSet$currentStore(cachecurrentStore);
                } else {
                    // The update flag is passed through, so the Store is updated or created under
                    // the same rule as this object.
                    realmObject.realmSet$currentStore(t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), currentStoreObj, update, cache, flags));
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes the object straight into the table and returns its object key, skipping proxy
     * creation. A proxy already in a Realm at this path returns its own key without writing.
     */
    public static long insert(Realm realm, Settings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A new row is created with the id. If a row with the same id already exists, an exception
        // is thrown. Inserting id 3 twice fails on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching before following the link lets a cyclic Store reference resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        // A null key is not written, so the new row keeps its initial value.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$currentStore_id(), false);

        Store currentStoreObj = object.realmGet$currentStore();
        if (currentStoreObj != null) {
            // A Store already written in this batch reuses its cached object key instead of being
            // inserted again.
            Long cachecurrentStore = cache.get(currentStoreObj);
            if (cachecurrentStore == null) {
                cachecurrentStore = t5_2.insert(realm, currentStoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cachecurrentStore, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each element, reusing one table handle and column
     * info for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.e;
        Settings object = null;
        while (objects.hasNext()) {
            object = (Settings) objects.next();
            // Objects already handled, directly or as linked targets of earlier elements, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm are recorded with their existing key and not
                    // rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // A duplicate id aborts the whole loop; rows written for earlier elements are not
                // rolled back here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$currentStore_id(), false);

            Store currentStoreObj = object.realmGet$currentStore();
            if (currentStoreObj != null) {
                Long cachecurrentStore = cache.get(currentStoreObj);
                if (cachecurrentStore == null) {
                    cachecurrentStore = t5_2.insert(realm, currentStoreObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cachecurrentStore, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * throwing.
     */
    public static long insertOrUpdate(Realm realm, Settings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing id creates a row. For example, id 4 already stored means its row is
        // updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            // Unlike insert, a null key explicitly clears the column, so an overwritten row loses
            // its old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$currentStore_id(), false);

        Store currentStoreObj = object.realmGet$currentStore();
        if (currentStoreObj != null) {
            Long cachecurrentStore = cache.get(currentStoreObj);
            if (cachecurrentStore == null) {
                // The linked Store is also inserted or updated rather than strictly inserted.
                cachecurrentStore = t5_2.insertOrUpdate(realm, currentStoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cachecurrentStore, false);
        } else {
            // A null link clears any link left from the row's previous contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: skips cached objects, records managed ones of this Realm, and
     * upserts the rest by id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.e;
        Settings object = null;
        while (objects.hasNext()) {
            object = (Settings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$currentStore_id(), false);

            Store currentStoreObj = object.realmGet$currentStore();
            if (currentStoreObj != null) {
                Long cachecurrentStore = cache.get(currentStoreObj);
                if (cachecurrentStore == null) {
                    cachecurrentStore = t5_2.insertOrUpdate(realm, currentStoreObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cachecurrentStore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links only while currentDepth is at most maxDepth. With
     * maxDepth 1, Settings at depth 0 copies its Store at depth 1, and that Store's own links at
     * depth 2 come back null. The cache keeps one copy per source object.
     */
    public static Settings createDetachedCopy(Settings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Settings unmanagedObject;
        if (cachedObject == null) {
            // If not create it with the given depth
            unmanagedObject = new Settings();
            // Store the new object in the cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the existing object if it had a depth lower or equal to the new object
            if (currentDepth >= cachedObject.minDepth) {
                //noinspection unchecked
                return (Settings) cachedObject.object;
            } else {
                // The cached copy was made at a deeper level and may have cut links short. It is
                // refilled from this shallower depth, and its recorded minimum is lowered.
                unmanagedObject = (Settings) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is unmanaged, so these setters just assign fields; the id setter does not
        // throw here.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$currentStore_id(realmObject.realmGet$currentStore_id());

        // Deep copy of currentStore
        unmanagedObject.realmSet$currentStore(t5_2.createDetachedCopy(realmObject.realmGet$currentStore(), currentDepth + 1, maxDepth, cache));

        // The returned object holds no Realm reference and can be used after the Realm closes.
        return unmanagedObject;
    }

    // Writes the fields of newObject over the existing row and returns realmObject.
    static Settings c(Realm realm, a_2 columnInfo, Settings realmObject, Settings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // All columns, including the unchanged id, are gathered in the builder and written in one
        // step.
        Table table = realm.getTable(Settings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addInteger(columnInfo.g, newObject.realmGet$currentStore_id());

        Store currentStoreObj = newObject.realmGet$currentStore();
        if (currentStoreObj == null) {
            // A null source link clears the existing row's link.
            builder.addNull(columnInfo.h);
        } else {
            Store cachecurrentStore = (Store) cache.get(currentStoreObj);
            if (cachecurrentStore != null) {
                builder.addObject(columnInfo.h, cachecurrentStore);
            } else {
                // The linked Store is always copied with update set to true, whatever flag the
                // caller used.
                builder.addObject(columnInfo.h, t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), currentStoreObj, true, cache, flags));
            }
        }

        // Writes the gathered values into the row whose primary key matches id; realmObject
        // already points at that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

}
