/*
 * Binds the UOMConversion model to a row of a Realm table. Each getter reads a column of the row
 * held in the proxy state, and each setter writes that column, with a separate path while the
 * object is still being built. The nested column info maps the eight persisted fields to column
 * keys looked up from the schema. The static schema describes the same eight columns, with id as
 * primary key and store as a link to Store. The static helpers move objects into the database
 * (copy and copyOrUpdate through an object builder and a proxy cache, insert and insertOrUpdate
 * straight into the native table) and back out (createDetachedCopy). Callers must set the
 * thread-local BaseRealm.objectContext before constructing a proxy, because
 * realm$injectObjectContext reads the realm, row and column info from it.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.UOMConversion;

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

/**
 * Proxy subclass of UOMConversion whose realmGet$/realmSet$ accessors go through the row in b
 * rather than plain fields, so reads and writes reach the stored object directly.
 */
public class d6_2 extends UOMConversion
    implements RealmObjectProxy {

    /**
     * Column keys for the UOMConversion table, resolved by field name when constructed; copy lets
     * the base class move them between two instances of this same layout.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Fields e to l hold, in order, the keys of id, alias, factor, key, type, name, store_id
         * and store; every accessor and static writer in this class reaches the row through them.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo schemaInfo) {
            // Sized for exactly eight columns, matching the eight addColumnDetails calls below and
            // the property count given to the schema builder in a().
            super(8);
            // Lookup is by the class name "UOMConversion"; each addColumnDetails call passes the
            // same field name as both Java and internal name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UOMConversion");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("alias", "alias", objectSchemaInfo);
            this.g = addColumnDetails("factor", "factor", objectSchemaInfo);
            this.h = addColumnDetails("key", "key", objectSchemaInfo);
            this.i = addColumnDetails("type", "type", objectSchemaInfo);
            this.j = addColumnDetails("name", "name", objectSchemaInfo);
            this.k = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.l = addColumnDetails("store", "store", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a_2, so copy only works between column infos of this
            // class; all eight keys are overwritten.
            final a_2 src2 = (a_2) src;
            final a_2 dst2 = (a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
        }
    }

    /**
     * Column keys used by this proxy, taken once from the object context during injection.
     */
    private a_2 a;
    /**
     * Holds the realm, row, accept-default flag and excluded fields for this proxy; it stays null
     * until injection, which is what the early return in realm$injectObjectContext tests.
     */
    private ProxyState<UOMConversion> b;

    /**
     * Callers set BaseRealm.objectContext before new d6_2() and clear it afterwards; marking
     * construction finished here ends the phase in which setters take their isUnderConstruction
     * branch.
     */
    d6_2() {
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection runs only once per proxy; a repeat call keeps the realm and row from the first
        // call.
        if (this.b != null) {
            return;
        }

        // The context is thread-local, so it carries whatever the caller on this thread set just
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<UOMConversion>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the realm is still valid; integer columns are stored as long
     * and narrowed to int here.
     */
    public int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.e);
    }

    public void realmSet$id(int value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, but we are not under construction, so throw an exception
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public String realmGet$alias() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    public void realmSet$alias(String value) {
        // During construction the value is written only when default values are accepted, through
        // the table with the row's object key; after construction the realm is checked and the
        // write goes through the row, so a null string is stored as an explicit null.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
        if (value == null) {
            row.getTable().setNull(a.f, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
            return;
        }
        b.getRow$realm().setString(a.f, value);
    }

    public double realmGet$factor() {
        b.getRealm$realm().checkIfValid();
        return (double) b.getRow$realm().getDouble(a.g);
    }

    /**
     * Same pattern as the string setters, but factor is a required column, so there is no null
     * branch.
     */
    public void realmSet$factor(double value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
        row.getTable().setDouble(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setDouble(a.g, value);
    }

    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.h);
    }

    public void realmSet$key(String value) {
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

    public String realmGet$type() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.i);
    }

    public void realmSet$type(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
        if (value == null) {
            row.getTable().setNull(a.i, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.i);
            return;
        }
        b.getRow$realm().setString(a.i, value);
    }

    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.j);
    }

    public void realmSet$name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
        if (value == null) {
            row.getTable().setNull(a.j, row.getObjectKey(), true);
            return;
        }
        row.getTable().setString(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
            return;
        }
        b.getRow$realm().setString(a.j, value);
    }

    public int realmGet$store_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.k);
    }

    /**
     * store_id is a required integer column; the int is widened to long for setLong.
     */
    public void realmSet$store_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
        row.getTable().setLong(a.k, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.k, value);
    }

    /**
     * An empty link yields null; otherwise a managed Store is fetched from the same realm by the
     * linked object key, with no excluded fields.
     */
    public Store realmGet$store() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.l)) {
          return null;
        }
        return b.getRealm$realm().get(Store.class, b.getRow$realm().getLink(a.l), false, Collections.<String> emptyList());
    }

    public void realmSet$store(Store value) {
        // The realm is cast to Realm because copyToRealmOrUpdate below is called on it.
        Realm realm = (Realm) this.b.getRealm$realm();

        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed in the excluded fields is left untouched during construction.
            if (b.getExcludeFields$realm().contains("store")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged Store is first turned into a
            // managed one through copyToRealmOrUpdate before its object key is read.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }

            final Row row = this.b.getRow$realm();

            if (value == null) {
                row.nullifyLink(a.l);
                return;
            }

            // The value is checked before its proxy state is read; the cast to RealmObjectProxy
            // depends on value being managed at this point.
            b.checkValidObject(value);
            row.getTable().setLink(a.l, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);

        } else {
            b.getRealm$realm().checkIfValid();
            if (value == null) {
                b.getRow$realm().nullifyLink(a.l);
                return;
            }

            b.checkValidObject(value);
            b.getRow$realm().setLink(a.l, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Builds the expected schema for the class "UOMConversion": not embedded, eight persisted and
     * zero computed properties, declared in the same order as the keys in a_2.
     */
    private static OsObjectSchemaInfo a() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UOMConversion", false, 8, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // alias, key, type and name pass false as the last flag, so they are nullable; factor and
        // store_id pass true and are required.
        builder.addPersistedProperty("", "alias", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "factor", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "store_id", RealmFieldType.INTEGER, false, false, true);
        // store is a link to the Store class; link properties carry no required flag.
        builder.addPersistedLinkProperty("", "store", RealmFieldType.OBJECT, "Store");
        return builder.build();
    }

    /**
     * Returns the schema held in c, which a() builds once when the class is loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    private static final OsObjectSchemaInfo c = a();

    /**
     * Wraps an existing row in a proxy: the context is set with default values refused and no
     * excluded fields, the proxy is constructed, then the context is cleared so later
     * constructions on this thread do not pick up this row.
     */
    static d6_2 b(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UOMConversion.class), false, Collections.<String> emptyList());
        d6_2 obj = new d6_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Builds an unmanaged copy, returning null past maxDepth or for a null input; for example,
     * maxDepth -1 with currentDepth 0 returns null at once. The cache maps each managed object to
     * its unmanaged copy and the smallest depth at which it was met.
     */
    public static UOMConversion createDetachedCopy(UOMConversion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UOMConversion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UOMConversion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was made at the same or a shallower depth, so it already
                // reaches at least as deep and is returned unchanged.
                return (UOMConversion)cachedObject.object;
            }
            // Met now at a shallower depth: the same instance is refilled and minDepth is lowered,
            // so references already handed out see the deeper copy.
            unmanagedObject = (UOMConversion)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$alias(realmObject.realmGet$alias());
        unmanagedObject.realmSet$factor(realmObject.realmGet$factor());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$store_id(realmObject.realmGet$store_id());

        // Deep copy of store
        unmanagedObject.realmSet$store(t5_2.createDetachedCopy(realmObject.realmGet$store(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row: every scalar column is re-added from newObject, the store link
     * is resolved through the cache or t5_2.copyOrUpdate with update true, and
     * updateExistingTopLevelObject writes them to the row matched by the builder's values. It
     * returns realmObject, the proxy made in copyOrUpdate, not newObject.
     */
    static UOMConversion c(Realm realm, a_2 columnInfo, UOMConversion realmObject, UOMConversion newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(UOMConversion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$alias());
        builder.addDouble(columnInfo.g, newObject.realmGet$factor());
        builder.addString(columnInfo.h, newObject.realmGet$key());
        builder.addString(columnInfo.i, newObject.realmGet$type());
        builder.addString(columnInfo.j, newObject.realmGet$name());
        builder.addInteger(columnInfo.k, newObject.realmGet$store_id());

        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            // Adding an explicit null clears any link the existing row already had.
            builder.addNull(columnInfo.l);
        } else {
            // A cache hit reuses the proxy already made during this same operation, so shared or
            // circular references end up on one row.
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                builder.addObject(columnInfo.l, cachestore);
            } else {
                t5_2.a_2 columnInfoOfCachestore = (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class);
                builder.addObject(columnInfo.l, t5_2.copyOrUpdate(realm, columnInfoOfCachestore, storeObj, true, cache, flags));
            }
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // For an invalid object the marker is returned without touching the row, since the getters
        // would check validity first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UOMConversion = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alias:");
        stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{factor:");
        stringBuilder.append(realmGet$factor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // The linked store is shown only by its type name, so printing does not recurse into the
        // linked object.
        stringBuilder.append(realmGet$store() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * If the object is managed, not frozen, and belongs to a realm at the same path, its existing
     * object key is returned and nothing is written. Otherwise a row is created for its id, and an
     * id that already exists raises a duplicate primary key exception. Then the columns are filled
     * in, null strings are skipped, and the row key is returned.
     */
    public static long insert(Realm realm, UOMConversion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UOMConversion.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UOMConversion.class);
        // Despite its name this holds the column key of id taken from a_2.e, not a positional
        // index.
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // For example, if a row with id 5 already exists, inserting another object with id 5
            // throws here instead of overwriting it; insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded in the cache before the store link is written, so the cache
        // already knows this object while the linked Store is being inserted.
        cache.put(object, rowIndex);
        String realmGet$alias = object.realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$alias, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$factor(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$store_id(), false);

        // For a non-null store, the key is reused from the cache if present; otherwise the Store
        // is passed to t5_2.insert with the same cache. A null store writes no link.
        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = t5_2.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cachestore, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once. Objects
     * already in the cache are skipped, which covers repeats in the iterator and objects already
     * written as another object's store. Managed objects from a realm at the same path only have
     * their key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UOMConversion.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UOMConversion.class);
        long pkColumnIndex = columnInfo.e;
        UOMConversion object = null;
        while (objects.hasNext()) {
            object = (UOMConversion) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$alias = object.realmGet$alias();
            if (realmGet$alias != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$alias, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$factor(), false);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$store_id(), false);

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = t5_2.insert(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cachestore, false);
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same id is reused and overwritten rather than
     * rejected. Every nullable string is written, null included, and a null store nullifies the
     * link, so no old value survives on a reused row.
     */
    public static long insertOrUpdate(Realm realm, UOMConversion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UOMConversion.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UOMConversion.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$alias = object.realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$alias, false);
        } else {
            // Writing an explicit null matters here because the row may be an existing one holding
            // an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$factor(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$store_id(), false);

        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cachestore, false);
        } else {
            // Clears a link left over from an earlier write of the same id.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skips and same-realm shortcut as the batch
     * insert; existing rows are overwritten column by column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UOMConversion.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UOMConversion.class);
        long pkColumnIndex = columnInfo.e;
        UOMConversion object = null;
        while (objects.hasNext()) {
            object = (UOMConversion) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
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
            String realmGet$alias = object.realmGet$alias();
            if (realmGet$alias != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$alias, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$factor(), false);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$store_id(), false);

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cachestore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
            }
        }
    }

    /**
     * A managed, non-frozen object from a realm on another thread is rejected, and one already in
     * a realm at the same path is returned unchanged. A cache hit returns the proxy made earlier
     * in the same operation. With update true and an existing row for the id, a proxy for that row
     * is built and cached and then overwritten by c; in every other case copy creates a new row.
     */
    public static UOMConversion copyOrUpdate(Realm realm, a_2 columnInfo, UOMConversion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UOMConversion) cachedRealmObject;
        }

        UOMConversion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UOMConversion.class);
            long pkColumnIndex = columnInfo.e;
            // The search uses the id column and the object's int id; Table.NO_MATCH means no row
            // has that id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // With no row to update, the object falls to copy, which still receives the
                // original update flag for its nested Store.
                canUpdate = false;
            } else {
                try {
                    // The try/finally clears the thread-local context even if constructing the
                    // proxy throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new d6_2();
                    // The proxy is cached before c runs, so references back to this object during
                    // the nested Store copy resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns the cached proxy if this object was already copied. Otherwise it builds a new row
     * from the scalar fields, wraps it with b, caches it, and then sets the store link through the
     * proxy.
     */
    public static UOMConversion copy(Realm realm, a_2 columnInfo, UOMConversion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UOMConversion) cachedRealmObject;
        }

        Table table = realm.getTable(UOMConversion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$alias());
        builder.addDouble(columnInfo.g, newObject.realmGet$factor());
        builder.addString(columnInfo.h, newObject.realmGet$key());
        builder.addString(columnInfo.i, newObject.realmGet$type());
        builder.addString(columnInfo.j, newObject.realmGet$name());
        builder.addInteger(columnInfo.k, newObject.realmGet$store_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy has finished construction, so the realmSet$store calls below take the
        // checked path that writes through the row.
        d6_2 realmObjectCopy = d6_2.b(realm, row);
        cache.put(newObject, realmObjectCopy);

        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            // A null store nullifies the link explicitly through the proxy.
            realmObjectCopy.realmSet$store(null);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectCopy.realmSet$store(cachestore);
            } else {
                t5_2.a_2 columnInfoOfCachestore = (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class);
                // The update flag is passed on, so the linked Store follows the same
                // copy-or-update choice as the caller asked for.
                realmObjectCopy.realmSet$store(t5_2.copyOrUpdate(realm, columnInfoOfCachestore, storeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }
}
