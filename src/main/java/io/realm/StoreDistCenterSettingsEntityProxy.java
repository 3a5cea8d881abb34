/*
 * Binds StoreDistCenterSettingsEntity objects to rows of a Realm table. The instance getters and
 * setters read and write the bound row through column keys, and the static helpers copy, insert,
 * upsert or detach whole objects. StoreDistCenterSettingsColumnInfo resolves each field's column
 * key from the schema. createProxy and copyOrUpdate put the realm, row and column info into the
 * thread's object context before constructing a proxy, and realm$injectObjectContext reads them
 * back, so construction must happen between set and clear. The copy and insert paths share a cache
 * keyed by source object, so an object or its linked StoreDCEntity already handled is reused
 * instead of written again. The primary key id decides whether a row is reused, rejected or
 * created.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.StoreDCEntity;
import com.bridabex.subtemp.realm.pojos.StoreDistCenterSettingsEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class StoreDistCenterSettingsEntityProxy extends StoreDistCenterSettingsEntity
    implements RealmObjectProxy {
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per persisted field of the "StoreDistCenterSettingsEntity" table,
     * resolved by name so the accessors never search by name at run time.
     */
    static final class StoreDistCenterSettingsColumnInfo extends io.realm.internal.ColumnInfo {
        @SuppressWarnings("UnusedDeclaration")
        long idColumnIndex;
        long customerIdColumnIndex;
        long customerNameColumnIndex;
        long keyColumnIndex;
        long storeDistCenterIdColumnIndex;
        long storeDistCenterColumnIndex;

        /**
         * super(6) sizes the base for the six columns. Each addColumnDetails call maps a Java
         * field name to the internal column name, which are identical here, and returns the column
         * key stored in the matching field.
         */
        StoreDistCenterSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreDistCenterSettingsEntity");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.customerIdColumnIndex = addColumnDetails("customerId", "customerId", objectSchemaInfo);
            this.customerNameColumnIndex = addColumnDetails("customerName", "customerName", objectSchemaInfo);
            this.keyColumnIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.storeDistCenterIdColumnIndex = addColumnDetails("storeDistCenter_id", "storeDistCenter_id", objectSchemaInfo);
            // The link column to StoreDCEntity; its key is read by the link getter and setter and
            // by the insert paths.
            this.storeDistCenterColumnIndex = addColumnDetails("storeDistCenter", "storeDistCenter", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the one in src. Both arguments must be
         * StoreDistCenterSettingsColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final StoreDistCenterSettingsColumnInfo src = (StoreDistCenterSettingsColumnInfo) rawSrc;
            final StoreDistCenterSettingsColumnInfo dst = (StoreDistCenterSettingsColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.customerIdColumnIndex = src.customerIdColumnIndex;
            dst.customerNameColumnIndex = src.customerNameColumnIndex;
            dst.keyColumnIndex = src.keyColumnIndex;
            dst.storeDistCenterIdColumnIndex = src.storeDistCenterIdColumnIndex;
            dst.storeDistCenterColumnIndex = src.storeDistCenterColumnIndex;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor below dereferences
     * them.
     */
    private StoreDistCenterSettingsColumnInfo proxyColumnInfo;
    private ProxyState<StoreDistCenterSettingsEntity> proxyState;

    /**
     * Ends the construction window. Before this, isUnderConstruction reports true and setters take
     * their construction branches, which write only when default values are accepted.
     */
    StoreDistCenterSettingsEntityProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already injected, so a second call cannot rebind the proxy to another
        // row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context filled by createProxy or copyOrUpdate just before the proxy
        // was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.proxyColumnInfo = (StoreDistCenterSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreDistCenterSettingsEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // excludeFields lists the fields that the link setter skips in that phase.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(proxyColumnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // Calls during construction are dropped so the primary key can't be overwritten. After
        // construction, any call throws RealmException once the validity check passes, even if the
        // value is unchanged.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$customerId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(proxyColumnInfo.customerIdColumnIndex);
    }

    /**
     * customerId is nullable, so null is stored as a null cell rather than rejected. The same
     * shape repeats for customerName and key.
     */
    @Override
    public void realmSet$customerId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, construction-time calls leave the row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the
                // post-construction path, which uses the Row setters.
                row.getTable().setNull(proxyColumnInfo.customerIdColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(proxyColumnInfo.customerIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the realm must be open and on this thread before the row is
        // written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(proxyColumnInfo.customerIdColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(proxyColumnInfo.customerIdColumnIndex, value);
    }

    @Override
    public String realmGet$customerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(proxyColumnInfo.customerNameColumnIndex);
    }

    /**
     * Same rules as the customerId setter, applied to the customerName column.
     */
    @Override
    public void realmSet$customerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(proxyColumnInfo.customerNameColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(proxyColumnInfo.customerNameColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(proxyColumnInfo.customerNameColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(proxyColumnInfo.customerNameColumnIndex, value);
    }

    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(proxyColumnInfo.keyColumnIndex);
    }

    /**
     * Same rules as the customerId setter, applied to the key column.
     */
    @Override
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(proxyColumnInfo.keyColumnIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(proxyColumnInfo.keyColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(proxyColumnInfo.keyColumnIndex);
            return;
        }
        proxyState.getRow$realm().setString(proxyColumnInfo.keyColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$storeDistCenter_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(proxyColumnInfo.storeDistCenterIdColumnIndex);
    }

    /**
     * An int can't be null, so both branches write the value directly: as a default during
     * construction, or as a plain write afterwards.
     */
    @Override
    public void realmSet$storeDistCenter_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(proxyColumnInfo.storeDistCenterIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(proxyColumnInfo.storeDistCenterIdColumnIndex, value);
    }

    @Override
    public StoreDCEntity realmGet$storeDistCenter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(proxyColumnInfo.storeDistCenterColumnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(StoreDCEntity.class, proxyState.getRow$realm().getLink(proxyColumnInfo.storeDistCenterColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$storeDistCenter(StoreDCEntity value) {
        // The cast is needed because copyToRealmOrUpdate is a Realm method. The proxy's realm must
        // therefore be a Realm here, or this throws ClassCastException.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped entirely while the object is being built.
            if (proxyState.getExcludeFields$realm().contains("storeDistCenter")) {
                return;
            }
            // During construction an unmanaged value is first copied into the realm, so the link
            // can point at a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate((StoreDCEntity) value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(proxyColumnInfo.storeDistCenterColumnIndex);
                return;
            }
            // checkValidObject throws IllegalArgumentException when value is unmanaged, invalid,
            // or belongs to a different Realm than this proxy.
            proxyState.checkValidObject(value);
            row.getTable().setLink(proxyColumnInfo.storeDistCenterColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction, unmanaged values are not copied; they reach checkValidObject and are
        // rejected there.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(proxyColumnInfo.storeDistCenterColumnIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(proxyColumnInfo.storeDistCenterColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes six persisted and zero computed properties. id is a required INTEGER primary key,
     * the three strings are nullable, storeDistCenter_id is a required INTEGER, and
     * storeDistCenter links to the StoreDCEntity class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StoreDistCenterSettingsEntity", false, 6, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "customerId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "customerName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "storeDistCenter_id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("", "storeDistCenter", RealmFieldType.OBJECT, "StoreDCEntity");
        return builder.build();
    }

    /**
     * Returns the shared instance built in the static initializer.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema.
     */
    public static StoreDistCenterSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreDistCenterSettingsColumnInfo(schemaInfo);
    }

    // Wraps the given row in a new proxy bound to this object's column info.
    static StoreDistCenterSettingsEntityProxy createProxy(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so setter calls made during construction write nothing to
        // the new row. The column info comes from the realm's schema, not from a parameter.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StoreDistCenterSettingsEntity.class), false, Collections.<String>emptyList());
        StoreDistCenterSettingsEntityProxy proxy = new StoreDistCenterSettingsEntityProxy();
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns a managed object for the given one. An existing managed object is returned
     * unchanged, and a cached copy is returned as is. When update is set and the id already has a
     * row, that row is rewritten; otherwise a new row is made through copy. For example, with
     * update true and a row with id 7 present, update runs; with id 7 absent, copy runs and still
     * passes update=true on to the linked StoreDCEntity.
     */
    public static StoreDistCenterSettingsEntity copyOrUpdate(Realm realm, StoreDistCenterSettingsColumnInfo columnInfo, StoreDistCenterSettingsEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects always fall through and are copied, even if they come from this same
        // realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object owned by a realm on another thread can't be read here, so it is
                // rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives in this realm, so
                // nothing is copied. An object from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already copied earlier in the same operation, so both
        // references share one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreDistCenterSettingsEntity) cachedRealmObject;
        }

        StoreDistCenterSettingsEntityProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
            // Looks up the row whose id matches the source; NO_MATCH sends the object to copy,
            // which creates a row.
            long objectKey = table.findFirstLong(columnInfo.idColumnIndex, object.realmGet$id());
            if (objectKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set just for the constructor call and cleared in finally, so
                    // a constructor failure cannot leave it set for later proxies on this thread.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new StoreDistCenterSettingsEntityProxy();
                    // Caching before update runs lets a link that leads back to this object
                    // resolve to the existing proxy instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                // Always true on this branch, since update was true to get here; the else branch
                // below always yields false.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the scalar fields, wraps it in a proxy, and then resolves the link. A
     * cache hit returns the earlier copy without touching the table.
     */
    public static StoreDistCenterSettingsEntity copy(Realm realm, StoreDistCenterSettingsColumnInfo columnInfo, StoreDistCenterSettingsEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreDistCenterSettingsEntity) cachedRealmObject;
        }
        Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
        // Collects column values and writes them in one step when createNewObject runs; flags
        // control how the import treats them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addString(columnInfo.customerIdColumnIndex, newObject.realmGet$customerId());
        builder.addString(columnInfo.customerNameColumnIndex, newObject.realmGet$customerName());
        builder.addString(columnInfo.keyColumnIndex, newObject.realmGet$key());
        builder.addInteger(columnInfo.storeDistCenterIdColumnIndex, newObject.realmGet$storeDistCenter_id());

        StoreDistCenterSettingsEntityProxy managedCopy = createProxy(realm, builder.createNewObject());
        // The proxy is cached before the link is followed, so a chain that leads back to newObject
        // reuses managedCopy instead of creating a second row.
        cache.put(newObject, managedCopy);

        // The link is set through the proxy setter after construction, so it must be a managed
        // object of this realm, which both branches below provide.
        StoreDCEntity storeDistCenterObj = newObject.realmGet$storeDistCenter();
        if (storeDistCenterObj == null) {
            managedCopy.realmSet$storeDistCenter(null);
        } else {
            StoreDCEntity cachestoreDistCenter = (StoreDCEntity) cache.get(storeDistCenterObj);
            if (cachestoreDistCenter != null) {
                managedCopy.realmSet$storeDistCenter(cachestoreDistCenter);
            } else {
                // The linked object has no managed copy yet, so it is copied or updated with the
                // same update flag and cache.
                managedCopy.realmSet$storeDistCenter(com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.copyOrUpdate(realm, (io.realm.StoreDCEntityColumnInfo) realm.getSchema().getColumnInfo(StoreDCEntity.class), storeDistCenterObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realm, StoreDistCenterSettingsEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
        // The native table pointer lets the static Table setters below write cells directly.
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterSettingsColumnInfo columnInfo = (StoreDistCenterSettingsColumnInfo) realm.getSchema().getColumnInfo(StoreDistCenterSettingsEntity.class);
        long idColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = (Integer) object.realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the id column for an existing row with the same primary key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumnIndex, object.realmGet$id());
        }
        // No match creates a row keyed by id. A match is rejected with a duplicate primary key
        // exception, so insert never overwrites an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link is resolved, so a linked object that refers back finds this row
        // in the cache.
        cache.put(object, rowIndex);
        String realmGet$customerId = object.realmGet$customerId();
        // A null string is skipped, leaving the new row's cell at its initial value. The final
        // false means the write is not a default value.
        if (realmGet$customerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdColumnIndex, rowIndex, realmGet$customerId, false);
        }
        String realmGet$customerName = object.realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameColumnIndex, rowIndex, realmGet$customerName, false);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, realmGet$key, false);
        }
        // Required int column, written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.storeDistCenterIdColumnIndex, rowIndex, object.realmGet$storeDistCenter_id(), false);

        StoreDCEntity resolvedLinkstoreDistCenter = object.realmGet$storeDistCenter();
        // A cached key reuses an already inserted StoreDCEntity. Otherwise that entity is inserted
        // recursively with the same cache. A null link leaves the column empty.
        if (resolvedLinkstoreDistCenter != null) {
            Long cacheStoreDistCenter = cache.get(resolvedLinkstoreDistCenter);
            if (cacheStoreDistCenter == null) {
                cacheStoreDistCenter = com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.insert(realm, resolvedLinkstoreDistCenter, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreDistCenter, false);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterSettingsColumnInfo columnInfo = (StoreDistCenterSettingsColumnInfo) realm.getSchema().getColumnInfo(StoreDistCenterSettingsEntity.class);
        long idColumnIndex = columnInfo.idColumnIndex;
        StoreDistCenterSettingsEntity object = null;
        while (objects.hasNext()) {
            // The iterator must yield only StoreDistCenterSettingsEntity instances, or this cast
            // throws ClassCastException.
            object = (StoreDistCenterSettingsEntity) objects.next();
            if(!cache.containsKey(object)) {
                // Live objects already in this realm are recorded with their existing key and not
                // rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, idColumnIndex, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$customerId = object.realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIdColumnIndex, rowIndex, realmGet$customerId, false);
                }
                String realmGet$customerName = object.realmGet$customerName();
                if (realmGet$customerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameColumnIndex, rowIndex, realmGet$customerName, false);
                }
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, realmGet$key, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.storeDistCenterIdColumnIndex, rowIndex, object.realmGet$storeDistCenter_id(), false);

                StoreDCEntity resolvedLinkstoreDistCenter = object.realmGet$storeDistCenter();
                if (resolvedLinkstoreDistCenter != null) {
                    Long cacheStoreDistCenter = cache.get(resolvedLinkstoreDistCenter);
                    if (cacheStoreDistCenter == null) {
                        cacheStoreDistCenter = com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.insert(realm, resolvedLinkstoreDistCenter, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreDistCenter, false);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, StoreDistCenterSettingsEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterSettingsColumnInfo columnInfo = (StoreDistCenterSettingsColumnInfo) realm.getSchema().getColumnInfo(StoreDistCenterSettingsEntity.class);
        long idColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = (Integer) object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumnIndex, object.realmGet$id());
        }
        // Only a missing id creates a row; a found row is updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$customerId = object.realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdColumnIndex, rowIndex, realmGet$customerId, false);
        } else {
            // Null strings are written as null explicitly. Otherwise an update would keep the old
            // value; for example, a stored customerId of "A" becomes null when the source holds
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdColumnIndex, rowIndex, false);
        }
        String realmGet$customerName = object.realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameColumnIndex, rowIndex, realmGet$customerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerNameColumnIndex, rowIndex, false);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.storeDistCenterIdColumnIndex, rowIndex, object.realmGet$storeDistCenter_id(), false);

        StoreDCEntity resolvedLinkstoreDistCenter = object.realmGet$storeDistCenter();
        if (resolvedLinkstoreDistCenter != null) {
            Long cacheStoreDistCenter = cache.get(resolvedLinkstoreDistCenter);
            if (cacheStoreDistCenter == null) {
                // The linked entity is upserted too, so it is reused or rewritten by its own
                // primary key.
                cacheStoreDistCenter = com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.insertOrUpdate(realm, resolvedLinkstoreDistCenter, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreDistCenter, false);
        } else {
            // A null link clears any link the existing row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    @SuppressWarnings("cast")
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterSettingsColumnInfo columnInfo = (StoreDistCenterSettingsColumnInfo) realm.getSchema().getColumnInfo(StoreDistCenterSettingsEntity.class);
        long idColumnIndex = columnInfo.idColumnIndex;
        StoreDistCenterSettingsEntity object = null;
        while (objects.hasNext()) {
            object = (StoreDistCenterSettingsEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = (Integer) object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, idColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$customerId = object.realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIdColumnIndex, rowIndex, realmGet$customerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdColumnIndex, rowIndex, false);
                }
                String realmGet$customerName = object.realmGet$customerName();
                if (realmGet$customerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameColumnIndex, rowIndex, realmGet$customerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerNameColumnIndex, rowIndex, false);
                }
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.storeDistCenterIdColumnIndex, rowIndex, object.realmGet$storeDistCenter_id(), false);

                StoreDCEntity resolvedLinkstoreDistCenter = object.realmGet$storeDistCenter();
                if (resolvedLinkstoreDistCenter != null) {
                    Long cacheStoreDistCenter = cache.get(resolvedLinkstoreDistCenter);
                    if (cacheStoreDistCenter == null) {
                        cacheStoreDistCenter = com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.insertOrUpdate(realm, resolvedLinkstoreDistCenter, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreDistCenter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds unmanaged copies that follow links only up to maxDepth. The cache maps each managed
     * object to its copy and the smallest depth it was copied at.
     */
    public static StoreDistCenterSettingsEntity createDetachedCopy(StoreDistCenterSettingsEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth the link is cut off as null. With maxDepth 1, the root is copied at
        // depth 0 and its StoreDCEntity at depth 1, and anything that entity links to (depth 2)
        // becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StoreDistCenterSettingsEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StoreDistCenterSettingsEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the existing copy already holds at
                // least as many levels, so it is returned unchanged.
                return (StoreDistCenterSettingsEntity)cachedObject.object;
            }
            // Reached at a shallower depth than before, the cached copy is refilled from here so
            // it gains the extra levels allowed by the lower depth.
            unmanagedObject = (StoreDistCenterSettingsEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Setters on the unmanaged object store plain field values, taken from the managed
        // getters.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$customerId(realmObject.realmGet$customerId());
        unmanagedObject.realmSet$customerName(realmObject.realmGet$customerName());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$storeDistCenter_id(realmObject.realmGet$storeDistCenter_id());

        // Deep copy of storeDistCenter
        unmanagedObject.realmSet$storeDistCenter(com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.createDetachedCopy(realmObject.realmGet$storeDistCenter(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row identified by newObject's id, then returns the
     * existing managed proxy, not newObject.
     */
    static StoreDistCenterSettingsEntity update(Realm realm, StoreDistCenterSettingsColumnInfo columnInfo, StoreDistCenterSettingsEntity realmObject, StoreDistCenterSettingsEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(StoreDistCenterSettingsEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addString(columnInfo.customerIdColumnIndex, newObject.realmGet$customerId());
        builder.addString(columnInfo.customerNameColumnIndex, newObject.realmGet$customerName());
        builder.addString(columnInfo.keyColumnIndex, newObject.realmGet$key());
        builder.addInteger(columnInfo.storeDistCenterIdColumnIndex, newObject.realmGet$storeDistCenter_id());

        StoreDCEntity storeDistCenterObj = newObject.realmGet$storeDistCenter();
        if (storeDistCenterObj == null) {
            // A null source link explicitly clears the stored link instead of leaving the old one
            // in place.
            builder.addNull(columnInfo.storeDistCenterColumnIndex);
        } else {
            StoreDCEntity cachesstoreDistCenter = (StoreDCEntity) cache.get(storeDistCenterObj);
            if (cachesstoreDistCenter != null) {
                builder.addObject(columnInfo.storeDistCenterColumnIndex, cachesstoreDistCenter);
            } else {
                // An uncached linked object is always copied with update=true, so an existing
                // StoreDCEntity with the same key is rewritten instead of duplicated.
                builder.addObject(columnInfo.storeDistCenterColumnIndex, com_bridabex_subtemp_realm_pojos_StoreDCEntityRealmProxy.copyOrUpdate(realm, (io.realm.StoreDCEntityColumnInfo) realm.getSchema().getColumnInfo(StoreDCEntity.class), storeDistCenterObj, true, cache, flags));
            }
        }

        // Writes the collected values onto the row that already has this primary key instead of
        // creating one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that an invalid object prints a marker instead of throwing from a
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoreDistCenterSettingsEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId() != null ? realmGet$customerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerName:");
        stringBuilder.append(realmGet$customerName() != null ? realmGet$customerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeDistCenter_id:");
        stringBuilder.append(realmGet$storeDistCenter_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeDistCenter:");
        // The link is printed only as its type name or "null" and never followed, so a cycle of
        // links cannot recurse. For example: StoreDistCenterSettingsEntity =
        // proxy[{id:7},{customerId:null},...,{storeDistCenter:StoreDCEntity}].
        stringBuilder.append(realmGet$storeDistCenter() != null ? "StoreDCEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
