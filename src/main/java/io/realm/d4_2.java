/*
 * Maps POSDistributor objects onto rows of a Realm table with five columns (id, distId, name,
 * typeId and a posInfo link to POSInfo), and moves data between unmanaged objects and those rows.
 * A proxy instance holds a ProxyState (realm plus row) and an a_2 of column keys. Both are filled
 * by realm$injectObjectContext from the thread-local BaseRealm.objectContexts, so callers set that
 * context before new d4_2() and clear it afterwards. Getters and setters read and write the bound
 * row directly, and setters called while the proxy is still under construction take a separate
 * default-value path. The static copyOrUpdate/copy/update, insert and insertOrUpdate methods write
 * unmanaged objects into the realm keyed by the id primary key, using a cache map so an object
 * reached twice, including through posInfo, maps to one row; createDetachedCopy goes the other
 * way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.POSDistributor;
import com.bridabex.subtemp.realm.pojos.POSInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

public class d4_2 extends POSDistributor
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the five POSDistributor properties, resolved by name from the
     * schema once, so every accessor can address a row cell by key instead of looking the name up
     * on each call.
     */
    static final class a_2 extends ColumnInfo {
        long idColumn;
        long distIdColumn;
        long nameColumn;
        long typeIdColumn;
        long posInfoColumn;

        a_2(OsSchemaInfo schemaInfo) {
            // The 5 passed to the superclass matches the five addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("POSDistributor");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.distIdColumn = addColumnDetails("distId", "distId", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.typeIdColumn = addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.posInfoColumn = addColumnDetails("posInfo", "posInfo", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColumn = src.idColumn;
            dst.distIdColumn = src.distIdColumn;
            dst.nameColumn = src.nameColumn;
            dst.typeIdColumn = src.typeIdColumn;
            dst.posInfoColumn = src.posInfoColumn;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be
     * injected before any getter or setter runs.
     */
    private a_2 columnInfo;
    /**
     * Same lifetime as columnInfo: null until injection, then it carries the realm, the row, the
     * default-value flag and the excluded field names for this proxy.
     */
    private ProxyState<POSDistributor> proxyState;

    /**
     * proxyState must already be set when this body runs; the callers in this file prepare
     * BaseRealm.objectContexts before new d4_2() and clear it afterwards. Marking construction
     * finished makes later setter calls take the direct row-write path instead of the
     * default-value path.
     */
    d4_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per proxy; a second call keeps the first realm and row
        // instead of rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        }

        // The context comes from a thread-local that newProxyInstance or copyOrUpdate fills just
        // before constructing, so it only holds meaningful values during that construction.
        final BaseRealm.ObjectContext context = BaseRealm.objectContexts.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<POSDistributor>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$distId() {
        // Each getter validates the realm before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; values reach it from int setters and from the insert paths,
        // which write int getters, so the narrowing cast gives back the stored int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.distIdColumn);
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumn);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColumn);
    }

    @Override
    public POSInfo realmGet$posInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link is answered with null directly rather than asking the realm for an object at
        // a missing key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.posInfoColumn)) {
            return null;
        }
        // A new managed POSInfo is looked up from the link's key on every call; nothing is cached
        // in this proxy, so two calls return two distinct instances for the same row.
        return proxyState.getRealm$realm().get(POSInfo.class, proxyState.getRow$realm().getLink(columnInfo.posInfoColumn), false, Collections.<String>emptyList());
    }

    @Override
    public int realmGet$typeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIdColumn);
    }

    @Override
    public void realmSet$distId(int value) {
        // During construction the value is either dropped or written as a default; outside
        // construction it is written through the row after a validity check.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Writes through the table with the row's object key and a final true flag, rather
            // than through row.setLong as the normal path below does.
            row$realm.getTable().setLong(columnInfo.distIdColumn, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: the realm must be valid, then the cell is overwritten in place.
        proxyState.getRow$realm().setLong(columnInfo.distIdColumn, value);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, any call ends in an exception, even if the value
        // matches: realmSet$id(5) on an object whose id is already 5 still throws.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // name is the only nullable scalar column in the schema, so null is stored as a null
            // cell instead of being rejected.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameColumn, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.nameColumn, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColumn, value);
    }

    @Override
    public void realmSet$posInfo(POSInfo value) {
        // Read before the construction check because the construction path may need
        // copyToRealmOrUpdate on a Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed in the context's excluded set are left untouched during construction,
            // even when defaults are accepted.
            if (proxyState.getExcludeFields$realm().contains("posInfo")) {
                return;
            }
            // An unmanaged POSInfo has no row key to link to, so it is first copied into the realm
            // and the managed result is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link rather than leaving whatever the row held.
                row$realm.nullifyLink(columnInfo.posInfoColumn);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the other object's row key, read from its proxy state; the cast
            // works because value is managed by this point.
            row$realm.getTable().setLink(columnInfo.posInfoColumn, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null removes the link instead of pointing it anywhere.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.posInfoColumn);
            return;
        }
        proxyState.checkValidObject(value);
        // Unlike the construction path, no copyToRealmOrUpdate happens here; value goes straight
        // to checkValidObject and is then cast to read its row key.
        proxyState.getRow$realm().setLink(columnInfo.posInfoColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void realmSet$typeId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.typeIdColumn, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIdColumn, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes five persisted properties and no computed ones under the class name
        // POSDistributor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "POSDistributor", false, 5, 0);
        // id is the primary key and required, which is why realmSet$id refuses changes and the
        // insert paths create rows with it.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "distId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // name is the only non-required scalar, matching the null handling in realmSet$name,
        // insertOrUpdate and toString.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "typeId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // posInfo is a single-object link into the POSInfo table.
        builder.addPersistedLinkProperty("", "posInfo", RealmFieldType.OBJECT, "POSInfo");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new a_2, resolving the column keys again against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds a managed proxy bound to the given row of this realm.
    static d4_2 newProxyInstance(BaseRealm realm, Row row) {
        // The thread-local context is filled, the constructor picks it up through
        // realm$injectObjectContext, then it is cleared.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContexts.get();
        // false and an empty list mean the new proxy accepts no default values and excludes no
        // fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(POSDistributor.class), false, Collections.<String>emptyList());
        d4_2 proxy = new d4_2();
        // Clearing stops a later construction on this thread from being bound to this row by
        // mistake.
        objectContext.clear();
        return proxy;
    }

    /**
     * Chooses among five outcomes: a managed object from another thread throws, one from the same
     * realm path is returned as is, a cached object is returned from the cache, an update with an
     * existing id goes to update, and everything else goes to copy.
     */
    public static POSDistributor copyOrUpdate(Realm realm, a_2 columnInfo, POSDistributor object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are treated like unmanaged ones, so they are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Comparing thread ids rejects a proxy opened on another thread before any of its
                // data is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different realm path falls through and is copied into this
                // realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContexts.get();
        // An object already handled earlier in the same operation, for example through a posInfo
        // cycle, maps to its existing proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (POSDistributor) cachedRealmObject;
        }

        POSDistributor realmObject = null;
        boolean canUpdate = update;
        // With update true and id 7 absent from the table, findFirstLong returns NO_MATCH,
        // canUpdate becomes false and copy creates a new row with id 7; if id 7 exists, a proxy
        // for that row is built and passed to update.
        if (canUpdate) {
            Table table = realm.getTable(POSDistributor.class);
            long pkColumnIndex = columnInfo.idColumn;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is bound through the same thread-local context as
                    // newProxyInstance; the finally clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new d4_2();
                    // Cached before update runs so any object reached again through posInfo
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag so linked objects follow the same
        // insert-or-update choice.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all scalar fields in one builder call, then wires the posInfo link
     * through the new proxy's setter.
     */
    public static POSDistributor copy(Realm realm, a_2 columnInfo, POSDistributor newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also reachable without passing through copyOrUpdate's
        // cache lookup.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (POSDistributor) cachedRealmObject;
        }

        Table table = realm.getTable(POSDistributor.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumn, newObject.realmGet$id());
        builder.addInteger(columnInfo.distIdColumn, newObject.realmGet$distId());
        builder.addString(columnInfo.nameColumn, newObject.realmGet$name());
        builder.addInteger(columnInfo.typeIdColumn, newObject.realmGet$typeId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is bound to the freshly created row; its construction has finished, so the
        // setters below take the direct row-write path.
        d4_2 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        POSInfo posInfoObj = newObject.realmGet$posInfo();
        if (posInfoObj == null) {
            // Null is set explicitly so the new row's link is cleared rather than left to the
            // builder.
            realmObjectCopy.realmSet$posInfo(null);
        } else {
            // A linked object already copied in this operation is reused, so two distributors
            // sharing one POSInfo link to the same row.
            POSInfo cachePosInfo = (POSInfo) cache.get(posInfoObj);
            if (cachePosInfo != null) {
                realmObjectCopy.realmSet$posInfo(cachePosInfo);
            } else {
                // Otherwise the linked object goes through f4_2.copyOrUpdate with the same update
                // flag, cache and import flags.
                realmObjectCopy.realmSet$posInfo(f4_2.copyOrUpdate(realm, (f4_2.a_2) realm.getSchema().getColumnInfo(POSInfo.class), posInfoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table and returns its row key; a primary key that
     * already exists is an error rather than an update.
     */
    public static long insert(Realm realm, POSDistributor object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by a realm with this path is not written again; its
                // existing key is returned.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(POSDistributor.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(POSDistributor.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed here and then searched for in the primary key column.
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A match means a row with this id exists: inserting two objects that both have id 3
            // succeeds for the first and throws on the second.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link is written so a posInfo path leading back to this object finds
        // its key in the cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.distIdColumn, rowIndex, object.realmGet$distId(), false);
        String realmGet$name = object.realmGet$name();
        // Only a non-null name is written; unlike insertOrUpdate, there is no explicit null write.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIdColumn, rowIndex, object.realmGet$typeId(), false);

        POSInfo posInfoObj = object.realmGet$posInfo();
        if (posInfoObj != null) {
            // A POSInfo already inserted in this operation keeps its single row; otherwise
            // f4_2.insert supplies the key.
            Long cachePosInfo = cache.get(posInfoObj);
            if (cachePosInfo == null) {
                cachePosInfo = f4_2.insert(realm, posInfoObj, cache);
            }
            // The link stores the POSInfo row key taken from the cache or from the insert just
            // done.
            Table.nativeSetLink(tableNativePtr, columnInfo.posInfoColumn, rowIndex, cachePosInfo, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column keys are fetched once before the
     * loop, and the cache is shared across all objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(POSDistributor.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(POSDistributor.class);
        long pkColumnIndex = columnInfo.idColumn;
        POSDistributor object = null;
        while (objects.hasNext()) {
            object = (POSDistributor) objects.next();
            // An object already in the cache, from earlier in the batch or reached through a link,
            // is skipped, so the same instance listed twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this realm only contributes its existing key to the
                        // cache.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    // As in the single insert, a second object with an id already present throws
                    // and ends the batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.distIdColumn, rowIndex, object.realmGet$distId(), false);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIdColumn, rowIndex, object.realmGet$typeId(), false);

                POSInfo posInfoObj = object.realmGet$posInfo();
                if (posInfoObj != null) {
                    Long cachePosInfo = cache.get(posInfoObj);
                    if (cachePosInfo == null) {
                        cachePosInfo = f4_2.insert(realm, posInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.posInfoColumn, rowIndex, cachePosInfo, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of raising a
     * duplicate key error.
     */
    public static long insertOrUpdate(Realm realm, POSDistributor object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(POSDistributor.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(POSDistributor.class);
        long pkColumnIndex = columnInfo.idColumn;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A row is created only when the id is absent; otherwise the found row is reused and all
        // its columns are rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.distIdColumn, rowIndex, object.realmGet$distId(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            // Null is written explicitly so an old name on a reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIdColumn, rowIndex, object.realmGet$typeId(), false);

        POSInfo posInfoObj = object.realmGet$posInfo();
        if (posInfoObj != null) {
            Long cachePosInfo = cache.get(posInfoObj);
            if (cachePosInfo == null) {
                cachePosInfo = f4_2.insertOrUpdate(realm, posInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posInfoColumn, rowIndex, cachePosInfo, false);
        } else {
            // A null posInfo clears any link the reused row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.posInfoColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same caching and skipping as the batch insert,
     * overwriting rows whose id already exists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(POSDistributor.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(POSDistributor.class);
        long pkColumnIndex = columnInfo.idColumn;
        POSDistributor object = null;
        while (objects.hasNext()) {
            object = (POSDistributor) objects.next();
            // Skips objects already handled in this batch so each instance is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.distIdColumn, rowIndex, object.realmGet$distId(), false);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIdColumn, rowIndex, object.realmGet$typeId(), false);

                POSInfo posInfoObj = object.realmGet$posInfo();
                if (posInfoObj != null) {
                    Long cachePosInfo = cache.get(posInfoObj);
                    if (cachePosInfo == null) {
                        cachePosInfo = f4_2.insertOrUpdate(realm, posInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.posInfoColumn, rowIndex, cachePosInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.posInfoColumn, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged POSDistributor from a managed one, following posInfo one level deeper
     * per step; the cache maps each managed object to its copy and the shallowest depth at which
     * it was copied.
     */
    public static POSDistributor createDetachedCopy(POSDistributor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, a call at currentDepth 2 returns null, so links past the limit come
        // back as null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        POSDistributor unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (POSDistributor) cachedObject.object;
            } else {
                unmanagedObject = (POSDistributor) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled, so a cycle back through posInfo
            // finds it instead of recursing without end.
            unmanagedObject = new POSDistributor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ProxyState<?> proxyState = ((RealmObjectProxy)realmObject).realmGet$proxyState();
        Realm realm$realm = (Realm) proxyState.getRealm$realm();
        // Deep copy of id
        unmanagedObject.realmSet$id((realmObject).realmGet$id());
        // Deep copy of distId
        unmanagedObject.realmSet$distId((realmObject).realmGet$distId());
        // Deep copy of name
        unmanagedObject.realmSet$name((realmObject).realmGet$name());
        // Deep copy of typeId
        unmanagedObject.realmSet$typeId((realmObject).realmGet$typeId());
        // Deep copy of posInfo
        unmanagedObject.realmSet$posInfo(f4_2.createDetachedCopy((realmObject).realmGet$posInfo(), currentDepth + 1, maxDepth, cache));
        // The returned object is plain POSDistributor, so later changes to it do not reach the
        // realm.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject and returns realmObject, the proxy copyOrUpdate
     * built for that row.
     */
    static POSDistributor update(Realm realm, a_2 columnInfo, POSDistributor realmObject, POSDistributor newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(POSDistributor.class);
        // All values, including the link, are collected in the builder and applied together by
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumn, newObject.realmGet$id());
        builder.addInteger(columnInfo.distIdColumn, newObject.realmGet$distId());
        builder.addString(columnInfo.nameColumn, newObject.realmGet$name());
        builder.addInteger(columnInfo.typeIdColumn, newObject.realmGet$typeId());

        // Add all remaining "object reference" fields
        POSInfo posInfoObj = newObject.realmGet$posInfo();
        if (posInfoObj == null) {
            // A null posInfo is written as null, clearing any link the existing row had.
            builder.addNull(columnInfo.posInfoColumn);
        } else {
            // A linked object already handled in this operation is reused from the cache.
            POSInfo cachePosInfo = (POSInfo) cache.get(posInfoObj);
            if (cachePosInfo != null) {
                builder.addObject(columnInfo.posInfoColumn, cachePosInfo);
            } else {
                // Unlike copy, the linked object is passed with update forced to true, so an
                // existing POSInfo with the same key is updated too.
                builder.addObject(columnInfo.posInfoColumn, f4_2.copyOrUpdate(realm, (f4_2.a_2) realm.getSchema().getColumnInfo(POSInfo.class), posInfoObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object is reported as "Invalid object" instead of failing inside a
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid object with id 1, distId 2, no name, typeId 3 and no link prints as
        // POSDistributor = proxy[{id:1},{distId:2},{name:null},{typeId:3},{posInfo:null}].
        StringBuilder stringBuilder = new StringBuilder("POSDistributor = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distId:");
        stringBuilder.append(realmGet$distId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(realmGet$typeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posInfo:");
        // Only the type name POSInfo is printed for a present link, so its contents are never read
        // here.
        stringBuilder.append(realmGet$posInfo() != null ? "POSInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives the static copy and insert methods of this and other proxies access to this
        // object's realm and row.
        return proxyState;
    }

}
