/*
 * Backs StoreConfiguration objects with rows of the StoreConfiguration table: an integer primary
 * key id, two integer columns store_id and configuration_id, and object links to Store and
 * ConfigurationEntity. Each instance reads and writes its row through proxyState and the column
 * keys held in a_2, both filled in by realm$injectObjectContext from the context that
 * newProxyInstance or copyOrUpdate sets just before construction. The static copyOrUpdate, copy
 * and update methods turn objects into rows through OsObjectBuilder, while insert and
 * insertOrUpdate write straight to the native table and return object keys. Every import path
 * shares a cache map from source object to result, so a linked object met twice, even in a cycle,
 * is written once; createDetachedCopy goes the other way and builds unmanaged copies down to a
 * depth limit.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.StoreConfiguration;

import io.realm.exceptions.RealmException;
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

@SuppressWarnings("all")
public class l5_2 extends StoreConfiguration
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the five StoreConfiguration columns, looked up once from the schema
     * so the getters and setters never search columns by name.
     */
    static final class a_2 extends ColumnInfo {
        long idColumnKey;
        long store_idColumnKey;
        long configuration_idColumnKey;
        long storeColumnKey;
        long configurationColumnKey;

        a_2(OsSchemaInfo schemaInfo) {
            // Sized for the five columns registered below.
            super(5);
            // Every key below is read from this one object schema, so the table has to be named
            // "StoreConfiguration" in the schema passed in.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreConfiguration");
            this.idColumnKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.store_idColumnKey = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.configuration_idColumnKey = addColumnDetails("configuration_id", "configuration_id", objectSchemaInfo);
            this.storeColumnKey = addColumnDetails("store", "store", objectSchemaInfo);
            this.configurationColumnKey = addColumnDetails("configuration", "configuration", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments have to be a_2 instances; any other ColumnInfo makes these casts
            // throw ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            // All five keys are copied, so dst ends up pointing at exactly the same columns as
            // src.
            dst.idColumnKey = src.idColumnKey;
            dst.store_idColumnKey = src.store_idColumnKey;
            dst.configuration_idColumnKey = src.configuration_idColumnKey;
            dst.storeColumnKey = src.storeColumnKey;
            dst.configurationColumnKey = src.configurationColumnKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every getter and setter dereferences it without a
     * check.
     */
    private a_2 columnInfo;
    /**
     * Set together with columnInfo in realm$injectObjectContext and returned by
     * realmGet$proxyState, so it is null before injection.
     */
    private ProxyState<StoreConfiguration> proxyState;

    l5_2() {
        // proxyState has to be non-null by this point, so the object context must already be
        // filled in before construction; once construction is marked finished, the setters stop
        // taking their under-construction branch and write straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens only once per instance; later calls keep the Realm and row already
        // bound.
        if (this.proxyState != null) {
            return;
        }
        // The context read here is the one newProxyInstance and copyOrUpdate set just before
        // calling the constructor and clear right after, so it only carries values during
        // construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made while the object is under
        // construction are written to the row or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and is narrowed back to int; every write in this class takes an
        // int, so no value is lost on the way back.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnKey);
    }

    @Override
    public void realmSet$id(int value) {
        // Setter calls made during construction are ignored here, because the primary key is
        // already fixed when the row is created.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call throws, after first checking the Realm is still valid,
        // so the key of an existing row never changes through this proxy.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$store_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.store_idColumnKey);
    }

    @Override
    public void realmSet$store_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, as with newProxyInstance, the call
            // during construction is dropped and the row keeps what it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value, which goes through the table
            // rather than through the row.
            row.getTable().setLong(columnInfo.store_idColumnKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction a write needs a valid Realm, so the validity check runs before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.store_idColumnKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$configuration_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.configuration_idColumnKey);
    }

    @Override
    public void realmSet$configuration_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // Same construction rule as store_id: with default values off the call is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written through the table and flagged as a default value, like store_id.
            row.getTable().setLong(columnInfo.configuration_idColumnKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Ordinary write path once construction has finished, after the Realm validity check.
        proxyState.getRow$realm().setLong(columnInfo.configuration_idColumnKey, value);
    }

    @Override
    public Store realmGet$store() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is reported as null rather than as an object over a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.storeColumnKey)) {
            return null;
        }
        // Builds an object over the row whose key is stored in the link, with no excluded fields.
        return proxyState.getRealm$realm().get(Store.class, proxyState.getRow$realm().getLink(columnInfo.storeColumnKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$store(Store value) {
        // The cast runs on every call, so this proxy has to belong to a Realm instance rather than
        // to another BaseRealm kind.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the context's exclude list are left untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("store")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // During construction an unmanaged Store is first copied into (or updated in) this
                // Realm, so the link always points at a managed row.
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.storeColumnKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is written as a default value through the table, using the object key
                // of the linked row.
                row.getTable().setLink(columnInfo.storeColumnKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.storeColumnKey);
        } else {
            // Outside construction there is no copy step: the value has to be a managed proxy
            // already, since its object key is read through the RealmObjectProxy cast.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.storeColumnKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public ConfigurationEntity realmGet$configuration() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link gives null; otherwise an object is built over the linked ConfigurationEntity
        // row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.configurationColumnKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ConfigurationEntity.class, proxyState.getRow$realm().getLink(columnInfo.configurationColumnKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$configuration(ConfigurationEntity value) {
        // As with store, this cast demands that the proxy belong to a Realm instance.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named "configuration" in the exclude list is skipped while constructing.
            if (proxyState.getExcludeFields$realm().contains("configuration")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged ConfigurationEntity is copied into this Realm before linking, so
                // only managed rows are referenced.
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.configurationColumnKey);
            } else {
                proxyState.checkValidObject(value);
                // Linked by object key as a default-value write through the table.
                row.getTable().setLink(columnInfo.configurationColumnKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.configurationColumnKey);
        } else {
            proxyState.checkValidObject(value);
            // Same rule as for store: only a managed proxy can be linked here, because its row key
            // is read through its proxy state.
            proxyState.getRow$realm().setLink(columnInfo.configurationColumnKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes a "StoreConfiguration" class with room for five persisted properties and no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StoreConfiguration", false, 5, 0);
        // id is flagged as the primary key and as required, which is why realmSet$id refuses
        // changes after creation.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // store_id and configuration_id are required integers, so they always hold a number and
        // are never null.
        builder.addPersistedProperty("", "store_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "configuration_id", RealmFieldType.INTEGER, false, false, true);
        // The two links are object links to other classes and may be null, matching the null
        // checks in the getters and setters.
        builder.addPersistedLinkProperty("", "store", RealmFieldType.OBJECT, "Store");
        builder.addPersistedLinkProperty("", "configuration", RealmFieldType.OBJECT, "ConfigurationEntity");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a fresh a_2 by looking up the column keys in the schema passed in.
        return new a_2(schemaInfo);
    }

    static l5_2 newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Accept-default is false here, so any setter call made while the new proxy is being
        // constructed is ignored and the row keeps its values.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(StoreConfiguration.class), false, Collections.<String>emptyList());
        l5_2 obj = new l5_2();
        // The context is cleared right after construction so a later constructor on this thread
        // does not bind to the same row.
        objectContext.clear();
        return obj;
    }

    public static StoreConfiguration copyOrUpdate(Realm realm, a_2 columnInfo, StoreConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies skip these checks and are always copied as new data.
            if (!RealmObject.isFrozen(proxy)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                    // A managed object from a Realm on another thread is rejected rather than read
                    // across threads.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // An object already managed by a Realm at the same path is returned as it is,
                    // with nothing written.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied in this pass returns its earlier result, which breaks
        // cycles between linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreConfiguration) cachedRealmObject;
        }

        StoreConfiguration realmObject = null;
        boolean canUpdate = update;
        // Only with update set is an existing row looked up; for example with update true and id 7
        // already stored, a proxy over that row is built and update overwrites it, while with no
        // row for id 7 the code falls through to copy.
        if (canUpdate) {
            Table table = realm.getTable(StoreConfiguration.class);
            long pkColumnKey = columnInfo.idColumnKey;
            long rowIndex = table.findFirstLong(pkColumnKey, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled so the new proxy binds to the existing row, with
                    // default values turned off.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l5_2();
                    // The result is cached before update runs so nested links that lead back to
                    // this object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing happens in finally, so the context is emptied even if construction
                    // throws.
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's update flag, so linked objects are copied or updated by
        // the same rule.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static StoreConfiguration copy(Realm realm, a_2 columnInfo, StoreConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier copy when this source object was already handled in the current
        // pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreConfiguration) cachedRealmObject;
        }

        Table table = realm.getTable(StoreConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnKey, newObject.realmGet$id());
        // Scalar columns go into the builder first, since the row is created from these values in
        // one step.
        builder.addInteger(columnInfo.store_idColumnKey, newObject.realmGet$store_id());
        builder.addInteger(columnInfo.configuration_idColumnKey, newObject.realmGet$configuration_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built with default values turned off, so its fields are not overwritten
        // during construction.
        l5_2 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Store storeObj = newObject.realmGet$store();
        // A null store is written as a null link on the new row.
        if (storeObj == null) {
            realmObjectCopy.realmSet$store(null);
        } else {
            // A Store already copied in this pass is linked directly instead of being copied
            // again.
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectCopy.realmSet$store(cachestore);
            } else {
                // Otherwise the Store passes through t5_2.copyOrUpdate with the same update flag,
                // cache and import flags, and its result is linked.
                realmObjectCopy.realmSet$store(t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), storeObj, update, cache, flags));
            }
        }
        ConfigurationEntity configurationObj = newObject.realmGet$configuration();
        // A null configuration becomes a null link.
        if (configurationObj == null) {
            realmObjectCopy.realmSet$configuration(null);
        } else {
            // Reuses a ConfigurationEntity already handled in this pass.
            ConfigurationEntity cacheconfiguration = (ConfigurationEntity) cache.get(configurationObj);
            if (cacheconfiguration != null) {
                realmObjectCopy.realmSet$configuration(cacheconfiguration);
            } else {
                // Otherwise the ConfigurationEntity passes through l2_2.copyOrUpdate and the
                // result is linked.
                realmObjectCopy.realmSet$configuration(l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(ConfigurationEntity.class), configurationObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, StoreConfiguration object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by a Realm at this path is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StoreConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreConfiguration.class);
        long pkColumnKey = columnInfo.idColumnKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // Looks for a row that already has this primary key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            // Plain insert refuses a key that is already stored and throws instead of overwriting
            // it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written, so a link chain that returns to this object
        // finds it in the cache instead of inserting it twice.
        cache.put(object, rowIndex);
        // The final false means these are ordinary writes, not default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumnKey, rowIndex, object.realmGet$store_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.configuration_idColumnKey, rowIndex, object.realmGet$configuration_id(), false);

        Store storeObj = object.realmGet$store();
        // A null store writes nothing, since the row was just created and holds no link yet.
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                // A Store not yet written in this pass is inserted through t5_2.insert, which
                // returns the key to link.
                cachestore = t5_2.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeColumnKey, rowIndex, cachestore, false);
        }

        ConfigurationEntity configurationObj = object.realmGet$configuration();
        // As with store, a null configuration leaves the new row without a link.
        if (configurationObj != null) {
            Long cacheconfiguration = cache.get(configurationObj);
            if (cacheconfiguration == null) {
                // A ConfigurationEntity not yet in the cache is inserted through l2_2.insert for
                // its key.
                cacheconfiguration = l2_2.insert(realm, configurationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configurationColumnKey, rowIndex, cacheconfiguration, false);
        }
        // Returns the object key of the newly created row.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StoreConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        // Table, native pointer and column keys are looked up once and reused for every object in
        // the iterator.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreConfiguration.class);
        long pkColumnKey = columnInfo.idColumnKey;
        StoreConfiguration object = null;
        while (objects.hasNext()) {
            object = (StoreConfiguration) objects.next();
            // Objects already in the cache, such as ones inserted earlier as a link or repeated in
            // the iterator, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm is only recorded by its existing key,
                        // then the loop moves on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                } else {
                    // As in the single-object insert, an existing primary key throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links are written, for the same cycle reason as the
                // single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumnKey, rowIndex, object.realmGet$store_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.configuration_idColumnKey, rowIndex, object.realmGet$configuration_id(), false);

                Store storeObj = object.realmGet$store();
                if (storeObj != null) {
                    Long cachestore = cache.get(storeObj);
                    if (cachestore == null) {
                        cachestore = t5_2.insert(realm, storeObj, cache);
                    }
                    // The link is written only when store is non-null; a fresh row has no old link
                    // to clear.
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeColumnKey, rowIndex, cachestore, false);
                }

                ConfigurationEntity configurationObj = object.realmGet$configuration();
                if (configurationObj != null) {
                    Long cacheconfiguration = cache.get(configurationObj);
                    if (cacheconfiguration == null) {
                        cacheconfiguration = l2_2.insert(realm, configurationObj, cache);
                    }
                    // Configuration is linked the same way, inserting it first through l2_2.insert
                    // when it is not cached.
                    Table.nativeSetLink(tableNativePtr, columnInfo.configurationColumnKey, rowIndex, cacheconfiguration, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, StoreConfiguration object, Map<RealmModel,Long> cache) {
        // A managed object of a Realm at this path returns its own key without any write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(StoreConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreConfiguration.class);
        long pkColumnKey = columnInfo.idColumnKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // Unlike insert, an existing row with this key is reused and overwritten instead of
        // raising an error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        // Both scalar columns are always rewritten, so an existing row takes on the source
        // object's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumnKey, rowIndex, object.realmGet$store_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.configuration_idColumnKey, rowIndex, object.realmGet$configuration_id(), false);

        // Linked objects go through t5_2.insertOrUpdate, so they are updated too when their keys
        // already exist.
        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeColumnKey, rowIndex, cachestore, false);
        } else {
            // A null store clears the link, because an existing row may still hold an older one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeColumnKey, rowIndex);
        }

        ConfigurationEntity configurationObj = object.realmGet$configuration();
        if (configurationObj != null) {
            Long cacheconfiguration = cache.get(configurationObj);
            if (cacheconfiguration == null) {
                cacheconfiguration = l2_2.insertOrUpdate(realm, configurationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configurationColumnKey, rowIndex, cacheconfiguration, false);
        } else {
            // Likewise a null configuration removes any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.configurationColumnKey, rowIndex);
        }
        // Returns the key of the row that was created or updated.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StoreConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreConfiguration.class);
        long pkColumnKey = columnInfo.idColumnKey;
        StoreConfiguration object = null;
        while (objects.hasNext()) {
            object = (StoreConfiguration) objects.next();
            // Objects already in the cache are skipped, so each object is written at most once per
            // call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this Realm are just recorded by key and not
                        // rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                // A missing key creates a row; an existing one is reused, as in the single-object
                // insertOrUpdate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.store_idColumnKey, rowIndex, object.realmGet$store_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.configuration_idColumnKey, rowIndex, object.realmGet$configuration_id(), false);

                Store storeObj = object.realmGet$store();
                if (storeObj != null) {
                    Long cachestore = cache.get(storeObj);
                    if (cachestore == null) {
                        cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeColumnKey, rowIndex, cachestore, false);
                } else {
                    // Null store clears any earlier link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeColumnKey, rowIndex);
                }

                ConfigurationEntity configurationObj = object.realmGet$configuration();
                if (configurationObj != null) {
                    Long cacheconfiguration = cache.get(configurationObj);
                    if (cacheconfiguration == null) {
                        cacheconfiguration = l2_2.insertOrUpdate(realm, configurationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.configurationColumnKey, rowIndex, cacheconfiguration, false);
                } else {
                    // Null configuration clears any earlier configuration link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.configurationColumnKey, rowIndex);
                }
            }
        }
    }

    public static StoreConfiguration createDetachedCopy(StoreConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth the link is cut to null; for example with maxDepth 1, the top object is
        // copied at depth 0, its store and configuration at depth 1, and their own links at depth
        // 2 become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StoreConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StoreConfiguration();
            // The cache records the depth at which this object was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when it is reached again at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the earlier copy is already at
                // least as full, so it is returned unchanged.
                return (StoreConfiguration) cachedObject.object;
            } else {
                unmanagedObject = (StoreConfiguration) cachedObject.object;
                // Reached at a smaller depth, for example first at 2 and now at 0, the same copy
                // is filled again and minDepth drops to 0 so its links get copied further down.
                cachedObject.minDepth = currentDepth;
            }
        }
        // The source has to be a managed object of a typed Realm.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalars are copied on every pass that fills the copy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$store_id(realmObject.realmGet$store_id());
        unmanagedObject.realmSet$configuration_id(realmObject.realmGet$configuration_id());

        // Deep copy of store
        unmanagedObject.realmSet$store(t5_2.createDetachedCopy(realmObject.realmGet$store(), currentDepth + 1, maxDepth, cache));

        // Deep copy of configuration
        unmanagedObject.realmSet$configuration(l2_2.createDetachedCopy(realmObject.realmGet$configuration(), currentDepth + 1, maxDepth, cache));

        // Returns the unmanaged copy, which the cache shares with every other path that reaches
        // the same source.
        return unmanagedObject;
    }

    static StoreConfiguration update(Realm realm, a_2 columnInfo, StoreConfiguration realmObject, StoreConfiguration newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(StoreConfiguration.class);
        // update collects every column and writes them together onto the existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.store_idColumnKey, newObject.realmGet$store_id());
        builder.addInteger(columnInfo.configuration_idColumnKey, newObject.realmGet$configuration_id());

        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            // A null store is written as null, so an old link on the row is cleared.
            builder.addNull(columnInfo.storeColumnKey);
        } else {
            // A Store already handled in this pass is linked through its cached result.
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                builder.addObject(columnInfo.storeColumnKey, cachestore);
            } else {
                // Linked objects are always passed on with update true, so existing linked rows
                // are overwritten as well.
                builder.addObject(columnInfo.storeColumnKey, t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), storeObj, true, cache, flags));
            }
        }

        ConfigurationEntity configurationObj = newObject.realmGet$configuration();
        if (configurationObj == null) {
            // Null configuration clears the old link in the same way.
            builder.addNull(columnInfo.configurationColumnKey);
        } else {
            ConfigurationEntity cacheconfiguration = (ConfigurationEntity) cache.get(configurationObj);
            if (cacheconfiguration != null) {
                builder.addObject(columnInfo.configurationColumnKey, cacheconfiguration);
            } else {
                // The ConfigurationEntity goes through l2_2.copyOrUpdate with update forced to
                // true.
                builder.addObject(columnInfo.configurationColumnKey, l2_2.copyOrUpdate(realm, (l2_2.a_2) realm.getSchema().getColumnInfo(ConfigurationEntity.class), configurationObj, true, cache, flags));
            }
        }

        // Writes all collected values onto the existing top-level object in one step.
        builder.updateExistingTopLevelObject();
        // Returns the proxy over the existing row built in copyOrUpdate, not the source object.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-over object prints "Invalid object" instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example id 3, store_id 10, configuration_id 4, a linked store and no configuration
        // give "StoreConfiguration =
        // proxy[{id:3},{store_id:10},{configuration_id:4},{store:Store},{configuration:null}]".
        StringBuilder stringBuilder = new StringBuilder("StoreConfiguration = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configuration_id:");
        stringBuilder.append(realmGet$configuration_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // Linked objects are shown only by their class name or null, never with their own fields.
        stringBuilder.append(realmGet$store() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configuration:");
        stringBuilder.append(realmGet$configuration() != null ? "ConfigurationEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null before realm$injectObjectContext has run; copy, insert and the setters read the
        // Realm and row of linked objects through this.
        return proxyState;
    }

}
