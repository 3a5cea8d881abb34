/*
 * Binds ConfigurationEntity objects to rows of a Realm table with nine columns keyed by an int id,
 * and copies such objects into and out of a Realm. Each proxy reads and writes its row through
 * column keys held in a_2. It gets those keys, along with the realm and row, from a per-thread
 * object context that is set just before the constructor runs and cleared just after. copyOrUpdate
 * and copy turn plain objects into managed proxies through OsObjectBuilder, while the insert and
 * insertOrUpdate methods write straight into the native table and only record row keys.
 * createDetachedCopy goes the other way, filling a plain ConfigurationEntity from a managed one,
 * and every such method shares a caller-supplied cache so an object met twice is handled once.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for one ConfigurationEntity row: the overriding realmGet$ and realmSet$ methods
 * read and write the row through the column keys in a, not any field of the superclass, so values
 * change as soon as the row does.
 */
public class l2_2 extends ConfigurationEntity implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the nine persisted properties, looked up by name in
     * the ConfigurationEntity object schema. Adding a property means adding a field, raising the
     * count passed to super, registering it in the constructor and copying it in copy; missing any
     * step leaves a key unset or stale.
     */
    static final class a_2 extends ColumnInfo {

        /**
         * Column keys in schema order: e is id, f key, g updateToken, h data, i dataLength, j
         * lastLoaded, k loadedFrom, l name, m type. Every accessor and write path below selects
         * its column through these.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        a_2(OsSchemaInfo schemaInfo) {
            // Keep this count equal to the number of addColumnDetails calls below.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo =
                    schemaInfo.getObjectSchemaInfo("ConfigurationEntity");
            // Each call passes the Java field name and the stored property name, identical here,
            // and returns the key the given schema assigned to that property.
            this.e =
                    addColumnDetails("id", "id", objectSchemaInfo);
            this.f =
                    addColumnDetails("key", "key", objectSchemaInfo);
            this.g = addColumnDetails(
                    "updateToken",
                    "updateToken",
                    objectSchemaInfo
            );
            this.h = addColumnDetails("data", "data", objectSchemaInfo);
            this.i =
                    addColumnDetails("dataLength", "dataLength", objectSchemaInfo);
            this.j =
                    addColumnDetails("lastLoaded", "lastLoaded", objectSchemaInfo);
            this.k =
                    addColumnDetails("loadedFrom", "loadedFrom", objectSchemaInfo);
            this.l = addColumnDetails("name", "name", objectSchemaInfo);
            this.m = addColumnDetails("type", "type", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2 or these casts throw ClassCastException.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            // Every key is overwritten; a field left out here would keep its old key in dst after
            // the copy.
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }

    /**
     * Column keys for this proxy, taken from the object context in realm$injectObjectContext; null
     * until then.
     */
    private a_2 a;
    /**
     * Realm, row and construction flags of this proxy. It stays null until
     * realm$injectObjectContext runs, and once set it makes later calls of that method return at
     * once.
     */
    private ProxyState<ConfigurationEntity> b;
    /**
     * Built once when the class loads by a(), and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo c = a();

    l2_2() {
        // The body dereferences b, so realm$injectObjectContext must already have filled it before
        // this line; b() and copyOrUpdate set the thread-local context first so there is something
        // to inject. Until this call the realmSet$ methods treat the object as under construction
        // and drop their writes or store them as defaults.
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing the state and column info of a proxy
        // that is already bound.
        if (this.b != null) {
            return;
        }
        // Reads the per-thread context filled by objectContext.set in b() or copyOrUpdate; its
        // column info must be an a_2 or the cast fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        // This flag decides whether realmSet$ calls made during construction reach the row; b()
        // and copyOrUpdate both pass false, so such calls are dropped on those paths.
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Every accessor checks the realm before touching the row, so a closed realm or one used
        // from the wrong thread fails here instead of in native code.
        b.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 would read back as 1.
        return (int) b.getRow$realm().getLong(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the primary key is already fixed in the row, so the assignment is
        // dropped without error.
        if (b.isUnderConstruction()) {
            // ignored while the object is being constructed
            return;
        }
        // Outside construction the validity check runs first, so a closed realm reports that
        // instead; otherwise every call throws, even one passing the current id.
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    @Override
    public void realmSet$key(String value) {
        if (b.isUnderConstruction()) {
            // During construction a write reaches the row only if the context accepted default
            // values; it then goes through the table with a trailing true, which flags it as a
            // default-value write.
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                // A null during construction is stored as an explicit null cell, which the
                // nullable key column allows.
                row.getTable().setNull(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }
        // After construction the write goes through the row itself, after the validity check; null
        // clears the cell.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
            return;
        }
        b.getRow$realm().setString(a.f, value);
    }

    @Override
    public String realmGet$updateToken() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.g);
    }

    @Override
    public void realmSet$updateToken(String value) {
        // Same construction and null rules as realmSet$key, applied to column g.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.g);
            return;
        }
        b.getRow$realm().setString(a.g, value);
    }

    @Override
    public String realmGet$data() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.h);
    }

    @Override
    public void realmSet$data(String value) {
        // Same construction and null rules as realmSet$key, applied to column h.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.h);
            return;
        }
        b.getRow$realm().setString(a.h, value);
    }

    @Override
    public long realmGet$dataLength() {
        b.getRealm$realm().checkIfValid();
        // dataLength is required in the schema, so the read never meets a null cell and needs no
        // isNull check.
        return b.getRow$realm().getLong(a.i);
    }

    @Override
    public void realmSet$dataLength(long value) {
        // There is no null branch: the parameter is a primitive long, matching the required
        // column.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.i, value);
    }

    @Override
    public Date realmGet$lastLoaded() {
        b.getRealm$realm().checkIfValid();
        // A null cell is returned as Java null before getDate is reached.
        if (b.getRow$realm().isNull(a.j)) {
            return null;
        }
        return b.getRow$realm().getDate(a.j);
    }

    @Override
    public void realmSet$lastLoaded(Date value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
                return;
            }
            // The Date is stored as a timestamp column value through the table, flagged as a
            // default-value write.
            row.getTable().setDate(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
            return;
        }
        // A non-null Date replaces the stored timestamp; null above clears it instead.
        b.getRow$realm().setDate(a.j, value);
    }

    @Override
    public String realmGet$loadedFrom() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.k);
    }

    @Override
    public void realmSet$loadedFrom(String value) {
        // Same construction and null rules as realmSet$key, applied to column k.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.k, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.k);
            return;
        }
        b.getRow$realm().setString(a.k, value);
    }

    @Override
    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.l);
    }

    @Override
    public void realmSet$name(String value) {
        // Same construction and null rules as realmSet$key, applied to column l.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.l, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.l);
            return;
        }
        b.getRow$realm().setString(a.l, value);
    }

    @Override
    public String realmGet$type() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.m);
    }

    @Override
    public void realmSet$type(String value) {
        // Same construction and null rules as realmSet$key, applied to column m.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.m, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.m);
            return;
        }
        b.getRow$realm().setString(a.m, value);
    }

    /**
     * Describes the table this proxy expects: nine persisted properties, id as the integer primary
     * key, dataLength as the only other required column, and all remaining string and date columns
     * nullable. The nine passed to the builder matches the properties added below.
     */
    private static OsObjectSchemaInfo a() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ConfigurationEntity", false, 9, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "data", RealmFieldType.STRING, false, false, false);
        // Required and non-null, so every insert path writes dataLength even when it is zero.
        builder.addPersistedProperty("", "dataLength", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lastLoaded", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "loadedFrom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        // The result is stored in c at class load and never rebuilt.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class load; no new description is created per call.
        return c;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves fresh column keys against the given schema, which must contain
        // ConfigurationEntity for the lookups in a_2 to succeed.
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context carries the realm, the row, the realm's
     * current column info, a refusal of default values and no excluded fields; the constructor
     * picks them up and the context is cleared so a later construction on this thread cannot reuse
     * them.
     */
    static l2_2 b(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConfigurationEntity.class), false, Collections.<String>emptyList());
        l2_2 proxy = new l2_2();
        objectContext.clear();
        return proxy;
    }

    public static ConfigurationEntity copyOrUpdate(Realm realm, a_2 columnInfo, ConfigurationEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
            // A live managed proxy is checked before any copying; frozen objects and plain objects
            // skip this block and are always copied.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                    // Objects managed by a realm on another thread are rejected before any lookup,
                    // even when both realms share a path.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                    }
                    // An object already managed by a realm at the same path is returned as is,
                    // with no write; one from a different path falls through and is copied.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return object;
                    }
                }
            }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A prior visit in the same run returns the proxy made then, so an object reached twice
        // yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConfigurationEntity) cachedRealmObject;
        }

        ConfigurationEntity realmObject = null;
        boolean canUpdate = update;
        // With update set, the id decides between updating and creating. Example: id 7 present, so
        // a proxy is bound to that row and c overwrites its columns; id 8 absent, so canUpdate
        // turns false and copy creates a new row.
        if (canUpdate) {
            Table table = realm.getTable(ConfigurationEntity.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The row comes from findFirstLong on column e, and the finally block clears
                    // the context even if the constructor throws, so the thread is not left
                    // holding that row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new l2_2();
                    // Cached before c writes, so any later reference to object in this run
                    // resolves to the same row proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was set and a row with this id was found.
        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ConfigurationEntity copy(Realm realm, a_2 columnInfo, ConfigurationEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this run returns its earlier proxy instead of creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConfigurationEntity) cachedRealmObject;
        }

        // The builder collects one value per column and applies the import flags when it writes.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ConfigurationEntity.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addString(columnInfo.g, newObject.realmGet$updateToken());
        builder.addString(columnInfo.h, newObject.realmGet$data());
        builder.addInteger(columnInfo.i, newObject.realmGet$dataLength());
        builder.addDate(columnInfo.j, newObject.realmGet$lastLoaded());
        builder.addString(columnInfo.k, newObject.realmGet$loadedFrom());
        builder.addString(columnInfo.l, newObject.realmGet$name());
        builder.addString(columnInfo.m, newObject.realmGet$type());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        l2_2 realmObjectCopy = b(realm, row);
        // Caching the new proxy lets later references to newObject in the same run resolve to this
        // row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with direct table calls and returns its object key without
     * creating a proxy. Example: inserting a plain object with id 3 creates the row, fills its
     * columns and returns the key; inserting another with id 3 throws the duplicate-key error.
     */
    public static long insert(Realm realm, ConfigurationEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A live proxy already in a realm at this path is not written again; its own object
            // key is returned. Frozen objects are treated as detached data and copied.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConfigurationEntity.class);
        // The native pointer lets each column be written directly by key, without going through a
        // Row.
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ConfigurationEntity.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its id already set and returns its key,
            // used as rowIndex for every later write.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // An existing row with the same id is never overwritten by insert; the duplicate-key
            // exception is raised instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps object to its row key before the other columns are filled.
        cache.put(object, rowIndex);
        // Null strings are skipped, so the new row keeps its initial value for that nullable
        // column. The trailing false on each write marks it as an ordinary value, not a default.
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        }
        String realmGet$updateToken = object.realmGet$updateToken();
        if (realmGet$updateToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$updateToken, false);
        }
        String realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$data, false);
        }
        // Written unconditionally, since dataLength is a required primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$dataLength(), false);
        Date realmGet$lastLoaded = object.realmGet$lastLoaded();
        if (realmGet$lastLoaded != null) {
            // The Date goes in as milliseconds since the epoch, taken from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastLoaded.getTime(), false);
        }
        String realmGet$loadedFrom = object.realmGet$loadedFrom();
        if (realmGet$loadedFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$loadedFrom, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$name, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$type, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for each element, with the table, native
     * pointer and column info fetched once for the whole run. Two different instances sharing an
     * id still trigger the duplicate-key exception on the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConfigurationEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ConfigurationEntity.class);
        long pkColumnIndex = columnInfo.e;
        ConfigurationEntity object = null;
        while (objects.hasNext()) {
            // Each element must be a ConfigurationEntity or this cast throws ClassCastException.
            object = (ConfigurationEntity) objects.next();
            // An instance already in the cache was handled earlier, so passing the same instance
            // twice inserts it only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live proxy at this path is only recorded in the cache with its existing
                    // key; no row is written.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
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
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
            }
            String realmGet$updateToken = object.realmGet$updateToken();
            if (realmGet$updateToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$updateToken, false);
            }
            String realmGet$data = object.realmGet$data();
            if (realmGet$data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$data, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$dataLength(), false);
            Date realmGet$lastLoaded = object.realmGet$lastLoaded();
            if (realmGet$lastLoaded != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastLoaded.getTime(), false);
            }
            String realmGet$loadedFrom = object.realmGet$loadedFrom();
            if (realmGet$loadedFrom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$loadedFrom, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$name, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$type, false);
            }
        }
    }

    /**
     * Like the single-object insert, but a row with the same id is reused instead of rejected, and
     * every column is rewritten. Returns the key of the created or reused row.
     */
    public static long insertOrUpdate(Realm realm, ConfigurationEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConfigurationEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ConfigurationEntity.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing id creates a row; a found row is overwritten by the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            // Unlike insert, null is written explicitly: on a reused row a null field must clear
            // the old value. Example: stored name "x" and object name null leave name null
            // afterwards.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$updateToken = object.realmGet$updateToken();
        if (realmGet$updateToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$updateToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        // dataLength is always overwritten, so a reused row takes the object's value even when it
        // is zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$dataLength(), false);
        Date realmGet$lastLoaded = object.realmGet$lastLoaded();
        if (realmGet$lastLoaded != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastLoaded.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$loadedFrom = object.realmGet$loadedFrom();
        if (realmGet$loadedFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$loadedFrom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to each element, looking up the table and
     * column info once. Instances already in the cache are skipped, and live proxies at this path
     * are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConfigurationEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ConfigurationEntity.class);
        long pkColumnIndex = columnInfo.e;
        ConfigurationEntity object = null;
        while (objects.hasNext()) {
            object = (ConfigurationEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A row is created only when no row has this id; otherwise the existing row is
                // rewritten in full below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
            } else {
                // Clearing nullable columns on null keeps a reused row from keeping values the
                // object no longer has.
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$updateToken = object.realmGet$updateToken();
            if (realmGet$updateToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$updateToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$data = object.realmGet$data();
            if (realmGet$data != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$data, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$dataLength(), false);
            Date realmGet$lastLoaded = object.realmGet$lastLoaded();
            if (realmGet$lastLoaded != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.j, rowIndex, realmGet$lastLoaded.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$loadedFrom = object.realmGet$loadedFrom();
            if (realmGet$loadedFrom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$loadedFrom, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
        }
    }

    /**
     * Returns a plain ConfigurationEntity holding the nine values of a managed realmObject, or
     * null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed
     * object to its copy and the smallest depth it was copied at.
     */
    public static ConfigurationEntity createDetachedCopy(ConfigurationEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConfigurationEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConfigurationEntity();
            // A first visit records the new copy at currentDepth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. Example: first copied
            // at depth 1 and met again at depth 2, so 2 >= 1 and the cached copy is returned
            // unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (ConfigurationEntity) cachedObject.object;
            }
            // Met again at a shallower depth, say first at 3 and now at 1, the same instance is
            // refilled below and minDepth becomes 1.
            unmanagedObject = (ConfigurationEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are read through the proxy accessors, so each read checks that the realm is still
        // valid; the copy is filled through its own setters.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$updateToken(realmObject.realmGet$updateToken());
        unmanagedObject.realmSet$data(realmObject.realmGet$data());
        unmanagedObject.realmSet$dataLength(realmObject.realmGet$dataLength());
        unmanagedObject.realmSet$lastLoaded(realmObject.realmGet$lastLoaded());
        unmanagedObject.realmSet$loadedFrom(realmObject.realmGet$loadedFrom());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        return unmanagedObject;
    }

    /**
     * Rewrites all nine columns of the row whose id matches newObject and returns realmObject, the
     * proxy copyOrUpdate bound to that row; realmObject itself is only passed back, not read.
     */
    static ConfigurationEntity c(Realm realm, a_2 columnInfo, ConfigurationEntity realmObject, ConfigurationEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ConfigurationEntity.class), flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addString(columnInfo.g, newObject.realmGet$updateToken());
        builder.addString(columnInfo.h, newObject.realmGet$data());
        builder.addInteger(columnInfo.i, newObject.realmGet$dataLength());
        builder.addDate(columnInfo.j, newObject.realmGet$lastLoaded());
        builder.addString(columnInfo.k, newObject.realmGet$loadedFrom());
        builder.addString(columnInfo.l, newObject.realmGet$name());
        builder.addString(columnInfo.m, newObject.realmGet$type());
        // Applies the collected values to the existing row instead of creating a new one, so the
        // returned proxy sees newObject's values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose realm is closed prints a fixed text instead of touching
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ConfigurationEntity = proxy[{id:3},{key:null},...,{type:null}], one
        // brace group per column in schema order.
        StringBuilder stringBuilder = new StringBuilder("ConfigurationEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        // Each nullable getter is called twice when its value is non-null: once for the test and
        // once for the append.
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateToken:");
        stringBuilder.append(realmGet$updateToken() != null ? realmGet$updateToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataLength:");
        stringBuilder.append(realmGet$dataLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastLoaded:");
        // A non-null date is appended through Date.toString.
        stringBuilder.append(realmGet$lastLoaded() != null ? realmGet$lastLoaded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadedFrom:");
        stringBuilder.append(realmGet$loadedFrom() != null ? realmGet$loadedFrom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null before realm$injectObjectContext has run; copyOrUpdate, the insert methods
        // and createDetachedCopy read it to find an object's realm and row.
        return b;
    }

}
