/*
 * Proxy that backs a Plural model object with a row in a Realm table, and moves Plural data into
 * and out of the database. Each instance resolves its five persisted fields (id, key,
 * pluralFormat, store_id, and a link to a Store) to column keys in PluralColumnInfo, then reads
 * and writes them through the row in its ProxyState. Those two fields are filled in
 * realm$injectObjectContext from a RealmObjectContext, so that context must be set before a proxy
 * is constructed and cleared afterwards. The static helpers turn unmanaged objects into rows:
 * copyOrUpdate picks copy or update, insert and insertOrUpdate write through native table calls,
 * and createDetachedCopy builds unmanaged copies back out. They share an identity cache with
 * StoreRealmProxy, so an object reached twice in a Plural/Store graph maps to a single row or
 * copy.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Plural;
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

/**
 * Realm proxy class for {@link Plural}.
 */
@SuppressWarnings("all")
public class PluralRealmProxy extends Plural
    implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance; getExpectedObjectSchemaInfo
     * hands out this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor. They are assigned only in realm$injectObjectContext, so
     * accessors called before injection fail.
     */
    private PluralColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. The null check there relies on this to tell
     * a fresh proxy from an injected one.
     */
    private ProxyState<Plural> proxyState;

    @SuppressWarnings("unused")
    static final class PluralColumnInfo extends ColumnInfo {
        long idColumn;
        long keyColumn;
        long pluralFormatColumn;
        long store_idColumn;
        long storeColumn;

        PluralColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 is the number of columns registered below. Change it together with the
            // addColumnDetails calls if a field is added or removed.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Plural");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.keyColumn = addColumnDetails("key", "key", objectSchemaInfo);
            this.pluralFormatColumn = addColumnDetails("pluralFormat", "pluralFormat", objectSchemaInfo);
            this.store_idColumn = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.storeColumn = addColumnDetails("store", "store", objectSchemaInfo);
        }

        @SuppressWarnings("all")
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PluralColumnInfo src = (PluralColumnInfo) rawSrc;
            final PluralColumnInfo dst = (PluralColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.keyColumn = src.keyColumn;
            dst.pluralFormatColumn = src.pluralFormatColumn;
            dst.store_idColumn = src.store_idColumn;
            dst.storeColumn = src.storeColumn;
        }
    }

    /**
     * proxyState must already be non-null here. It is only assigned in realm$injectObjectContext,
     * which is why newProxyInstance and copyOrUpdate fill the object context before calling this
     * constructor.
     */
    PluralRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection run only once. A later call keeps the first realm, row
        // and column info.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The cast fails if the context holds column info for a different model class.
        this.columnInfo = (PluralColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Plural>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag decides whether setters write at all while the object is
        // under construction. See realmSet$key.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Every getter checks the realm before touching the row, so reads on an invalid realm fail
        // here rather than inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a 64-bit long and narrowed to int. Values outside the int range
        // are truncated by the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumn);
    }

    public void realmSet$id(int value) {
        // During construction the call is ignored, so the primary key already written into the row
        // by createRowWithPrimaryKey or the builder is kept.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished, every call throws, even one that passes the current
        // value. Changing an id means creating a new row.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyColumn);
    }

    /**
     * There are two write paths. Under construction, the value goes through the table with a
     * trailing true flag, and only if default values are accepted. Otherwise the realm is checked
     * and the value goes through the row. In both paths a null value clears the column instead of
     * storing a string.
     */
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value assigned during construction is
            // dropped silently. The column keeps whatever the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level call addresses the row by object key, because the row reference is
            // not yet used directly while the object is under construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyColumn, value);
    }

    public String realmGet$pluralFormat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pluralFormatColumn);
    }

    public void realmSet$pluralFormat(String value) {
        // Follows the same pattern as realmSet$key, applied to the pluralFormat column, including
        // null clearing the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pluralFormatColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pluralFormatColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pluralFormatColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pluralFormatColumn, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$store_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.store_idColumn);
    }

    public void realmSet$store_id(int value) {
        // Follows the same construction and default-value rules as the String setters, but has no
        // null path because the field is a primitive int.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.store_idColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.store_idColumn, value);
    }

    /**
     * An empty link yields null. Otherwise a Store proxy is made for the linked object key, with
     * default values not accepted and no excluded fields.
     */
    public Store realmGet$store() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.storeColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().d(Store.class, proxyState.getRow$realm().getLink(columnInfo.storeColumn), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the link is skipped when defaults are refused or "store" is in the
     * excluded fields. An unmanaged Store is first copied into this realm with copyOrUpdate, so
     * the link always points at a row.
     */
    public void realmSet$store(Store value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("store")) {
                return;
            }
            // For example, a plain new Store() with id 4 is written or updated as row id 4, and
            // the returned managed proxy replaces value before its object key is read.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.storeColumn);
                return;
            }
            proxyState.checkValidObject(value);
            // The cast to RealmObjectProxy is only reached after checkValidObject, because the
            // target's object key has to be read from its proxy state.
            row.getTable().setLink(columnInfo.storeColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Unlike the construction path, no copy into the realm is made here. The value goes
        // straight to checkValidObject before its key is linked.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.storeColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.storeColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Describes the table the code expects: four scalar properties and one object link to the
     * "Store" class, added in the same order as the columns in PluralColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "Plural", false, 5, 0);
        // id is the only property whose first flag is true; it is the field that findFirstLong and
        // createRowWithPrimaryKey search and create by. The int fields end with true, while the
        // String fields, whose setters write nulls, end with false.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pluralFormat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "store_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "store", RealmFieldType.OBJECT, "Store");
        return builder.build();
    }

    public static PluralColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PluralColumnInfo(schemaInfo);
    }

    /**
     * The context is filled before the constructor reads it and cleared right after, so the next
     * proxy built does not pick up this realm and row.
     */
    static PluralRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().c(Plural.class), false, Collections.<String>emptyList());
        PluralRealmProxy obj = new PluralRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself when it is already managed by a realm at the same path.
     * Otherwise it reuses a cached copy, or looks for an existing row with the same id when update
     * is true, and then either updates that row or creates a new one through copy.
     */
    public static Plural copyOrUpdate(Realm realm, PluralColumnInfo columnInfo, Plural object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so they are always copied or updated rather than
        // returned as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A mismatch here throws before anything is written.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm at another path falls through and is copied into
                // this realm like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // A cache hit returns the proxy made earlier in the same operation, so an object reached
        // twice in the graph maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Plural) cachedRealmObject;
        }

        Plural realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.s(Plural.class);
            long pkColumnKey = columnInfo.idColumn;
            long rowKey = table.findFirstLong(pkColumnKey, object.realmGet$id());
            // No row has this id, so the code falls back to copy. For example, update=true with id
            // 7 absent creates a new row, and the true flag is still passed on to the nested
            // Store.
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if proxy construction throws, so a
                // failed update leaves no stale context behind.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new PluralRealmProxy();
                    // The proxy is cached before update runs, so a Store that links back to this
                    // Plural resolves to the same row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update receives the managed proxy and the source object. copy receives only the source
        // and creates the row itself.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Plural copy(Realm realm, PluralColumnInfo columnInfo, Plural newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Plural) cachedRealmObject;
        }

        Table table = realm.s(Plural.class);
        // All scalar values are collected in the builder and written in one step by
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumn, newObject.realmGet$id());
        builder.addString(columnInfo.keyColumn, newObject.realmGet$key());
        builder.addString(columnInfo.pluralFormatColumn, newObject.realmGet$pluralFormat());
        builder.addInteger(columnInfo.store_idColumn, newObject.realmGet$store_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        PluralRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            // The proxy's construction is already finished, so this takes the managed branch of
            // realmSet$store and clears the link.
            realmObjectCopy.realmSet$store(null);
        } else {
            // A cached Store is reused; otherwise the Store is copied or updated recursively with
            // the same update flag and cache.
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectCopy.realmSet$store(cachestore);
            } else {
                realmObjectCopy.realmSet$store(StoreRealmProxy.copyOrUpdate(realm, (StoreRealmProxy.StoreColumnInfo) realm.getSchema().c(Store.class), storeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its row key. An object
     * already managed by a realm at this path returns its existing key without any write.
     */
    public static long insert(Realm realm, Plural object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.s(Plural.class);
        long tableNativePtr = table.getNativePtr();
        PluralColumnInfo columnInfo = (PluralColumnInfo) realm.getSchema().c(Plural.class);
        long pkColumnKey = columnInfo.idColumn;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // insert never overwrites: for example, if a row with id 3 exists, this throws, and
            // nothing for this object is cached or written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the Store is handled, so a Store graph that leads back to this
        // object finds the row instead of inserting it twice.
        cache.put(object, rowKey);

        String realmGet$key = object.realmGet$key();
        // A null string is not written, so the new row keeps the value it was created with.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowKey, realmGet$key, false);
        }

        String realmGet$pluralFormat = object.realmGet$pluralFormat();
        if (realmGet$pluralFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pluralFormatColumn, rowKey, realmGet$pluralFormat, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumn, rowKey, object.realmGet$store_id(), false);

        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            // A Store already handled in this operation reuses its row key. Otherwise it is
            // inserted with the same cache, and the returned key is linked.
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = StoreRealmProxy.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeColumn, rowKey, cachestore, false);
        }
        return rowKey;
    }

    /**
     * Runs the single-object insert steps for each element, but looks up the table, column info
     * and primary key column once for all of them. Objects already in the cache are skipped, which
     * also skips duplicates within the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s(Plural.class);
        long tableNativePtr = table.getNativePtr();
        PluralColumnInfo columnInfo = (PluralColumnInfo) realm.getSchema().c(Plural.class);
        long pkColumnKey = columnInfo.idColumn;
        Plural object;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than a
            // Plural.
            object = (Plural) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm only records its existing key, so later
                    // links from other objects can find it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                // A duplicate id aborts the loop at this element. Objects handled before it have
                // already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowKey, realmGet$key, false);
            }

            String realmGet$pluralFormat = object.realmGet$pluralFormat();
            if (realmGet$pluralFormat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pluralFormatColumn, rowKey, realmGet$pluralFormat, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumn, rowKey, object.realmGet$store_id(), false);

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = StoreRealmProxy.insert(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.storeColumn, rowKey, cachestore, false);
            }
        }
    }

    /**
     * Same flow as insert, except that an existing row with the same id is reused instead of
     * rejected, and null values are written explicitly. For example, a row with id 5 and key "a"
     * ends with key null when the object has id 5 and key null.
     */
    public static long insertOrUpdate(Realm realm, Plural object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.s(Plural.class);
        long tableNativePtr = table.getNativePtr();
        PluralColumnInfo columnInfo = (PluralColumnInfo) realm.getSchema().c(Plural.class);
        long pkColumnKey = columnInfo.idColumn;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowKey);

        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowKey, realmGet$key, false);
        } else {
            // Clearing the column is what makes an update remove an old value. insert leaves the
            // column untouched instead.
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowKey, false);
        }

        String realmGet$pluralFormat = object.realmGet$pluralFormat();
        if (realmGet$pluralFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pluralFormatColumn, rowKey, realmGet$pluralFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pluralFormatColumn, rowKey, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumn, rowKey, object.realmGet$store_id(), false);

        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = StoreRealmProxy.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeColumn, rowKey, cachestore, false);
        } else {
            // A null store removes any link the existing row had, so the row ends up matching the
            // object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeColumn, rowKey);
        }
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate: the same per-object steps, with cached and already-managed
     * objects skipped as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s(Plural.class);
        long tableNativePtr = table.getNativePtr();
        PluralColumnInfo columnInfo = (PluralColumnInfo) realm.getSchema().c(Plural.class);
        long pkColumnKey = columnInfo.idColumn;
        Plural object;
        while (objects.hasNext()) {
            object = (Plural) objects.next();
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
            long rowKey = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, rowKey);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowKey, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowKey, false);
            }

            String realmGet$pluralFormat = object.realmGet$pluralFormat();
            if (realmGet$pluralFormat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pluralFormatColumn, rowKey, realmGet$pluralFormat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pluralFormatColumn, rowKey, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumn, rowKey, object.realmGet$store_id(), false);

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = StoreRealmProxy.insertOrUpdate(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.storeColumn, rowKey, cachestore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.storeColumn, rowKey);
            }
        }
    }

    /**
     * Builds an unmanaged Plural from a managed one and returns null past maxDepth or for null
     * input. For example, with maxDepth 0 the Plural is copied at depth 0, but the nested store
     * call runs at depth 1 and returns null, so store ends unset.
     */
    public static Plural createDetachedCopy(Plural realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Plural unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Plural();
            // The copy is cached before its fields are filled, so a Store that links back here
            // gets this same object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Plural) cachedObject.b;
            } else {
                unmanagedObject = (Plural) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Plural unmanagedCopy = unmanagedObject;
        Plural realmSource = realmObject;
        // Each value is read from the managed source through its proxy getter and written with the
        // plain setter of the unmanaged copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$pluralFormat(realmSource.realmGet$pluralFormat());
        unmanagedCopy.realmSet$store_id(realmSource.realmGet$store_id());

        // Deep copy of store
        unmanagedCopy.realmSet$store(StoreRealmProxy.createDetachedCopy(realmSource.realmGet$store(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing row that realmObject points to with the values of
     * newObject. The id is written too, but it is unchanged because the row was found by that id.
     */
    static Plural update(Realm realm, PluralColumnInfo columnInfo, Plural realmObject, Plural newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.s(Plural.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumn, newObject.realmGet$id());
        builder.addString(columnInfo.keyColumn, newObject.realmGet$key());
        builder.addString(columnInfo.pluralFormatColumn, newObject.realmGet$pluralFormat());
        builder.addInteger(columnInfo.store_idColumn, newObject.realmGet$store_id());

        // Add all remaining fields
        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            // A null store clears the link, so an update can remove a link that the row had
            // before.
            builder.addNull(columnInfo.storeColumn);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                builder.addObject(columnInfo.storeColumn, cachestore);
            } else {
                // Nested Stores are always copied or updated with true here, whatever flag the
                // caller of copyOrUpdate passed.
                builder.addObject(columnInfo.storeColumn, StoreRealmProxy.copyOrUpdate(realm, (StoreRealmProxy.StoreColumnInfo) realm.getSchema().c(Store.class), storeObj, true, cache, flags));
            }
        }

        // Writes the collected values into the row that already has this primary key, then returns
        // the proxy that was passed in, not a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For example, id 1, key "one", pluralFormat null, store_id 2 and a linked store give
        // "Plural = proxy[{id:1},{key:one},{pluralFormat:null},{store_id:2},{store:Store}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Plural");
        stringBuilder.append(" = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pluralFormat:");
        stringBuilder.append(realmGet$pluralFormat() != null ? realmGet$pluralFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // The store is shown only by its class name, so printing never walks into the linked
        // object.
        stringBuilder.append(realmGet$store() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }
}
