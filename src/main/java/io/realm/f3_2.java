/*
 * Maps DynamicMeasureInfo objects onto rows of a Realm table with nine columns: an int id used as
 * primary key, two doubles, two nullable strings, two ints and two links to ProductMeasure. A
 * managed instance reads and writes its row through the ProxyState in b, using the column keys
 * held in an a_2; both are taken from the shared RealmObjectContext, which has to be filled before
 * the constructor runs and cleared afterwards. The static insert and insertOrUpdate methods write
 * objects straight into the table, copy and copyOrUpdate turn an object into a managed proxy, and
 * createDetachedCopy turns a managed object back into a plain one. Each of them carries a cache
 * map from object to row key or proxy and hands it to p4_2 for the links, so a ProductMeasure
 * reached twice is written or copied once.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DynamicMeasureInfo;
import com.bridabex.subtemp.realm.pojos.ProductMeasure;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class f3_2 extends DynamicMeasureInfo
        implements RealmObjectProxy {

    // Expected schema of the DynamicMeasureInfo table
    private static final OsObjectSchemaInfo c = a();

    // Column keys of the DynamicMeasureInfo table
    private a_2 a;
    // Realm, row and construction state of this proxy
    private ProxyState<DynamicMeasureInfo> b;

    f3_2() {
        // b must already be set when this runs, and realm$injectObjectContext is the only code in
        // this class that assigns it; b has no initializer that could reset it after the
        // superclass constructor. Marking construction finished moves every setter from the
        // default-value branch to the checked row-write branch.
        b.setConstructionFinished();
    }

    // Creates a managed proxy bound to the given row.
    static f3_2 b(BaseRealm realm, Row row) {
        // The context is filled first because realm$injectObjectContext reads the column info,
        // row, default flag and excluded fields from it during construction. It is cleared
        // afterwards so a later construction cannot pick up this row. Passing false and an empty
        // list means defaults are refused and no field is excluded.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.set(realm, row, realm.getSchema().c(DynamicMeasureInfo.class), false, Collections.<String>emptyList());
        f3_2 proxy = new f3_2();
        objectContext.clear();
        return proxy;
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once b exists, so a second call cannot rebind the proxy to whatever row
        // the context happens to hold at that moment.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        // The context's column info is cast to a_2; column info of any other class here throws
        // ClassCastException.
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<DynamicMeasureInfo>(this);
        b.setRealm$realm(context.a());
        b.setRow$realm(context.getRow());
        // With this flag false, the setters called while the object is still under construction
        // leave the row unchanged.
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        // Each getter checks the realm before reading, so an invalid realm fails here rather than
        // reading the row.
        b.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int; every write path in this class stores
        // it from an int, so the value fits.
        return (int) b.getRow$realm().getLong(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the key can never be changed: the call always ends in an exception,
        // with checkIfValid first so that an invalid realm reports its own error instead.
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$sourceMeasureCount() {
        b.getRealm$realm().checkIfValid();
        return (double) b.getRow$realm().getDouble(a.f);
    }

    @Override
    public void realmSet$sourceMeasureCount(double value) {
        // During construction the incoming value is a default; it is stored only when the context
        // allowed defaults, and it is written through the Table using the row's object key rather
        // than through the Row.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setDouble(a.f, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: validate the realm, then write the double into column f of the bound row.
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setDouble(a.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sourceMeasureName() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.g);
    }

    @Override
    public void realmSet$sourceMeasureName(String value) {
        // Same default handling as the double setters, plus a null branch, because the two string
        // columns are the only scalars that take setNull here.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // A null default becomes a null cell instead of being passed to setString.
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        // Outside construction a null name likewise clears the cell; any other string replaces the
        // stored one.
        if (value == null) {
            b.getRow$realm().setNull(a.g);
            return;
        }
        b.getRow$realm().setString(a.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$targetMeasureCount() {
        b.getRealm$realm().checkIfValid();
        return (double) b.getRow$realm().getDouble(a.h);
    }

    @Override
    public void realmSet$targetMeasureCount(double value) {
        // Same scheme as sourceMeasureCount, on column h: defaults go through the Table only when
        // accepted, later writes go through the validated Row.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setDouble(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setDouble(a.h, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$targetMeasureName() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.i);
    }

    @Override
    public void realmSet$targetMeasureName(String value) {
        // Same null-aware scheme as sourceMeasureName, on column i.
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

    @SuppressWarnings("cast")
    @Override
    public int realmGet$productMeasure_id() {
        // Stored as long and narrowed to int. This is a plain number column, separate from the
        // productMeasure link, and nothing in this class keeps the two in step.
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.j);
    }

    @Override
    public void realmSet$productMeasure_id(int value) {
        // Same default-then-row scheme as the double setters, but writing a long into column j.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.j, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$customProductMeasure_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.k);
    }

    @Override
    public void realmSet$customProductMeasure_id(int value) {
        // Same scheme on column k for the customProductMeasure_id number.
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

    @Override
    @SuppressWarnings("cast")
    public ProductMeasure realmGet$productMeasure() {
        b.getRealm$realm().checkIfValid();
        // An empty link yields null, so the lookup of the linked ProductMeasure below runs only
        // when a key is stored.
        if (b.getRow$realm().isNullLink(a.l)) {
            return null;
        }
        return b.getRealm$realm().d(ProductMeasure.class, b.getRow$realm().getLink(a.l), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$productMeasure(ProductMeasure value) {
        // The realm is cast to Realm before branching, since copyToRealmOrUpdate in the
        // construction branch needs that type.
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the context's exclusion list keeps its current link during
            // construction.
            if (b.getExcludeFields$realm().contains("productMeasure")) {
                return;
            }
            // An unmanaged default is first copied into the realm, or merged with its existing row
            // by primary key, so that the link can point at a real object key.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.l);
                return;
            }
            // The value is checked before its row key is read, so only an object that passes
            // checkValidObject can become a link target.
            b.checkValidObject(value);
            row.getTable().setLink(a.l, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        // Outside construction an unmanaged value is not copied in; it goes straight to
        // checkValidObject, so callers must pass managed objects here.
        if (value == null) {
            b.getRow$realm().nullifyLink(a.l);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.l, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public ProductMeasure realmGet$customProductMeasure() {
        b.getRealm$realm().checkIfValid();
        // Same as realmGet$productMeasure, on the customProductMeasure column m.
        if (b.getRow$realm().isNullLink(a.m)) {
            return null;
        }
        return b.getRealm$realm().d(ProductMeasure.class, b.getRow$realm().getLink(a.m), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$customProductMeasure(ProductMeasure value) {
        // Mirrors realmSet$productMeasure on column m, including the exclusion check by the name
        // customProductMeasure.
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("customProductMeasure")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.m);
                return;
            }
            b.checkValidObject(value);
            row.getTable().setLink(a.m, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.m);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.m, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    // Builds the expected schema of the DynamicMeasureInfo table.
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo a() {
        // Nine properties are added below, the same count passed here and to super(9) in a_2;
        // adding a field means changing both counts, this list and a_2 together.
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "DynamicMeasureInfo", false, 9, 0);
        // id is the only property given true in the first flag position, and it is the column that
        // insert, insertOrUpdate and copyOrUpdate search by primary key.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "sourceMeasureCount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "sourceMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "targetMeasureCount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "targetMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "productMeasure_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "customProductMeasure_id", RealmFieldType.INTEGER, false, false, true);
        // Both link properties point at the ProductMeasure class, whose rows p4_2 writes on the
        // insert and copy paths.
        builder.addPersistedLinkProperty("", "productMeasure", RealmFieldType.OBJECT, "ProductMeasure");
        builder.addPersistedLinkProperty("", "customProductMeasure", RealmFieldType.OBJECT, "ProductMeasure");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema built once by a() during class initialisation; every caller shares
        // that one instance.
        return c;
    }

    @SuppressWarnings("all")
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The a_2 constructor looks up the DynamicMeasureInfo entry by name in schemaInfo and
        // records one key per column.
        return new a_2(schemaInfo);
    }

    public static long insert(Realm realm, DynamicMeasureInfo object, Map<RealmModel, Long> cache) {
        // An object that is already a non-frozen proxy of a realm at the same path is not written
        // again; its own row key is returned. A frozen proxy, or one from another file, falls
        // through and is inserted as a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.s(DynamicMeasureInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(DynamicMeasureInfo.class);
        long pkColumnIndex = columnInfo.e;
        // The id is looked up first: -1 means no row has it yet, so a row keyed by the id is
        // created; any other result means the id is taken and the call throws, so insert never
        // overwrites.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(object.realmGet$id());
        }
        // The row is cached before the links are followed, so any later lookup of this object in
        // the same cache, in this call or a following one, yields this key.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sourceMeasureCount(), false);
        String realmGet$sourceMeasureName = object.realmGet$sourceMeasureName();
        // A null string is skipped rather than written, leaving the new row's initial value in
        // that column.
        if (realmGet$sourceMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$sourceMeasureName, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$targetMeasureCount(), false);
        String realmGet$targetMeasureName = object.realmGet$targetMeasureName();
        if (realmGet$targetMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$targetMeasureName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$productMeasure_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$customProductMeasure_id(), false);

        ProductMeasure productMeasure = object.realmGet$productMeasure();
        if (productMeasure != null) {
            // Example: two objects share one ProductMeasure instance; the first call inserts it
            // through p4_2 and caches its key, the second finds the key here and only sets the
            // link.
            Long cacheProductMeasure = cache.get(productMeasure);
            if (cacheProductMeasure == null) {
                cacheProductMeasure = p4_2.insert(realm, productMeasure, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheProductMeasure, false);
        }

        ProductMeasure customProductMeasure = object.realmGet$customProductMeasure();
        if (customProductMeasure != null) {
            Long cacheCustomProductMeasure = cache.get(customProductMeasure);
            if (cacheCustomProductMeasure == null) {
                cacheCustomProductMeasure = p4_2.insert(realm, customProductMeasure, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheCustomProductMeasure, false);
        }
        // Returns the new row's key, which callers can use as a link target.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column keys are fetched once and reused for every element of
        // the iterator.
        Table table = realm.s(DynamicMeasureInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(DynamicMeasureInfo.class);
        long pkColumnIndex = columnInfo.e;
        DynamicMeasureInfo object;
        while (objects.hasNext()) {
            // Each element is cast to DynamicMeasureInfo; an element of another model class throws
            // ClassCastException.
            object = (DynamicMeasureInfo) objects.next();
            // Objects already in the cache are skipped, so an instance listed twice, or already
            // written as a link target, is inserted once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-realm proxy is recorded under its existing key, but none of its
                    // fields are written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    // Two distinct objects with the same id still collide: the second finds the
                    // first one's row and throws.
                    Table.throwDuplicatePrimaryKeyException(object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sourceMeasureCount(), false);
                String realmGet$sourceMeasureName = object.realmGet$sourceMeasureName();
                if (realmGet$sourceMeasureName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$sourceMeasureName, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$targetMeasureCount(), false);
                String realmGet$targetMeasureName = object.realmGet$targetMeasureName();
                if (realmGet$targetMeasureName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$targetMeasureName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$productMeasure_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$customProductMeasure_id(), false);

                ProductMeasure productMeasure = object.realmGet$productMeasure();
                if (productMeasure != null) {
                    Long cacheProductMeasure = cache.get(productMeasure);
                    if (cacheProductMeasure == null) {
                        cacheProductMeasure = p4_2.insert(realm, productMeasure, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheProductMeasure, false);
                }

                ProductMeasure customProductMeasure = object.realmGet$customProductMeasure();
                if (customProductMeasure != null) {
                    Long cacheCustomProductMeasure = cache.get(customProductMeasure);
                    if (cacheCustomProductMeasure == null) {
                        cacheCustomProductMeasure = p4_2.insert(realm, customProductMeasure, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheCustomProductMeasure, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, DynamicMeasureInfo object, Map<RealmModel, Long> cache) {
        // Same early return as insert: a live proxy of a realm at the same path keeps its row
        // untouched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.s(DynamicMeasureInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(DynamicMeasureInfo.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Object primaryKeyValue = (Object) Integer.valueOf(object.realmGet$id());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Unlike insert, an existing row with this id is reused and all its columns overwritten;
        // only a missing id creates a row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sourceMeasureCount(), false);
        String realmGet$sourceMeasureName = object.realmGet$sourceMeasureName();
        if (realmGet$sourceMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$sourceMeasureName, false);
        } else {
            // Null is written explicitly because the row may be an old one: a stored row with id 5
            // and sourceMeasureName "kg", given an object with id 5 and a null name, ends with a
            // null cell instead of keeping "kg".
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$targetMeasureCount(), false);
        String realmGet$targetMeasureName = object.realmGet$targetMeasureName();
        if (realmGet$targetMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$targetMeasureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$productMeasure_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$customProductMeasure_id(), false);

        ProductMeasure productMeasure = object.realmGet$productMeasure();
        if (productMeasure != null) {
            Long cacheProductMeasure = cache.get(productMeasure);
            if (cacheProductMeasure == null) {
                // Linked objects go through p4_2.insertOrUpdate, so they too are overwritten by
                // primary key instead of being rejected as duplicates.
                cacheProductMeasure = p4_2.insertOrUpdate(realm, productMeasure, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheProductMeasure, false);
        } else {
            // A null link clears any link the existing row already had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
        }

        ProductMeasure customProductMeasure = object.realmGet$customProductMeasure();
        if (customProductMeasure != null) {
            Long cacheCustomProductMeasure = cache.get(customProductMeasure);
            if (cacheCustomProductMeasure == null) {
                cacheCustomProductMeasure = p4_2.insertOrUpdate(realm, customProductMeasure, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheCustomProductMeasure, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(DynamicMeasureInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(DynamicMeasureInfo.class);
        long pkColumnIndex = columnInfo.e;
        DynamicMeasureInfo object;
        while (objects.hasNext()) {
            object = (DynamicMeasureInfo) objects.next();
            // Cache check and same-realm shortcut work as in the iterator insert; only the row
            // handling below differs.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = -1L;
                Object primaryKeyValue = (Object) Integer.valueOf(object.realmGet$id());
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == -1L) {
                    // Rows are created only for unknown ids; a repeated id in the iterator from a
                    // different instance overwrites the row written earlier in the loop.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$sourceMeasureCount(), false);
                String realmGet$sourceMeasureName = object.realmGet$sourceMeasureName();
                if (realmGet$sourceMeasureName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$sourceMeasureName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$targetMeasureCount(), false);
                String realmGet$targetMeasureName = object.realmGet$targetMeasureName();
                if (realmGet$targetMeasureName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$targetMeasureName, false);
                } else {
                    // As in the single-object version, nulls and empty links are written
                    // explicitly so no stale value survives on a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$productMeasure_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$customProductMeasure_id(), false);

                ProductMeasure productMeasure = object.realmGet$productMeasure();
                if (productMeasure != null) {
                    Long cacheProductMeasure = cache.get(productMeasure);
                    if (cacheProductMeasure == null) {
                        cacheProductMeasure = p4_2.insertOrUpdate(realm, productMeasure, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.l, rowIndex, cacheProductMeasure, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.l, rowIndex);
                }

                ProductMeasure customProductMeasure = object.realmGet$customProductMeasure();
                if (customProductMeasure != null) {
                    Long cacheCustomProductMeasure = cache.get(customProductMeasure);
                    if (cacheCustomProductMeasure == null) {
                        cacheCustomProductMeasure = p4_2.insertOrUpdate(realm, customProductMeasure, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheCustomProductMeasure, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
                }
            }
        }
    }

    public static DynamicMeasureInfo createDetachedCopy(DynamicMeasureInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, null is returned; this is how links beyond the depth
        // limit end up empty. Example: with maxDepth 0 the scalar fields are copied, while both
        // ProductMeasure calls receive depth 1 and return null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DynamicMeasureInfo unmanagedObject;
        // First visit: create the unmanaged object and cache it with this depth before recursing,
        // so a cycle back to this object returns the cached copy.
        if (cachedObject == null) {
            unmanagedObject = new DynamicMeasureInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DynamicMeasureInfo) cachedObject.object;
            }
            // Seen before at a greater depth: the same instance is reused but refilled from this
            // shallower depth, so its links can be copied further. Example with maxDepth 2: first
            // met at depth 2, its links were cut off; met again at depth 1, it is refilled and its
            // links are copied at depth 2.
            unmanagedObject = (DynamicMeasureInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject must be a managed proxy; the cast throws ClassCastException for a plain
        // DynamicMeasureInfo.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every scalar is read through the managed getters, so the source realm has to be valid
        // for the whole copy.
        unmanagedObject.realmSet$id(((DynamicMeasureInfo)realmObject).realmGet$id());
        unmanagedObject.realmSet$sourceMeasureCount(((DynamicMeasureInfo)realmObject).realmGet$sourceMeasureCount());
        unmanagedObject.realmSet$sourceMeasureName(((DynamicMeasureInfo)realmObject).realmGet$sourceMeasureName());
        unmanagedObject.realmSet$targetMeasureCount(((DynamicMeasureInfo)realmObject).realmGet$targetMeasureCount());
        unmanagedObject.realmSet$targetMeasureName(((DynamicMeasureInfo)realmObject).realmGet$targetMeasureName());
        unmanagedObject.realmSet$productMeasure_id(((DynamicMeasureInfo)realmObject).realmGet$productMeasure_id());
        unmanagedObject.realmSet$customProductMeasure_id(((DynamicMeasureInfo)realmObject).realmGet$customProductMeasure_id());
        // Deep copy of productMeasure
        unmanagedObject.realmSet$productMeasure(p4_2.createDetachedCopy(((DynamicMeasureInfo)realmObject).realmGet$productMeasure(), currentDepth + 1, maxDepth, cache));
        // Deep copy of customProductMeasure
        unmanagedObject.realmSet$customProductMeasure(p4_2.createDetachedCopy(((DynamicMeasureInfo)realmObject).realmGet$customProductMeasure(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    // Overwrites the existing row of realmObject with the values of newObject.
    static DynamicMeasureInfo c(Realm realm, a_2 columnInfo, DynamicMeasureInfo realmObject, DynamicMeasureInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A fresh OsObjectBuilder collects all nine values from newObject, id included, and writes
        // them onto the existing row in one step at the end.
        Table table = realm.s(DynamicMeasureInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, ((DynamicMeasureInfo) newObject).realmGet$id());
        // Scalars are taken from newObject as they are; null strings go into the builder as null
        // and so clear the stored values.
        builder.addDouble(columnInfo.f, ((DynamicMeasureInfo) newObject).realmGet$sourceMeasureCount());
        builder.addString(columnInfo.g, ((DynamicMeasureInfo) newObject).realmGet$sourceMeasureName());
        builder.addDouble(columnInfo.h, ((DynamicMeasureInfo) newObject).realmGet$targetMeasureCount());
        builder.addString(columnInfo.i, ((DynamicMeasureInfo) newObject).realmGet$targetMeasureName());
        builder.addInteger(columnInfo.j, ((DynamicMeasureInfo) newObject).realmGet$productMeasure_id());
        builder.addInteger(columnInfo.k, ((DynamicMeasureInfo) newObject).realmGet$customProductMeasure_id());

        // Add "object reference" fields
        ProductMeasure productMeasure = ((DynamicMeasureInfo) newObject).realmGet$productMeasure();
        if (productMeasure == null) {
            // A null link is written as null, which clears the link the row had before.
            builder.addNull(columnInfo.l);
        } else {
            // A ProductMeasure already copied in this operation is reused from the cache;
            // otherwise p4_2.copyOrUpdate runs with update true, so the linked object is also
            // merged by primary key.
            ProductMeasure cacheproductMeasure = (ProductMeasure) cache.get(productMeasure);
            if (cacheproductMeasure != null) {
                builder.addObject(columnInfo.l, cacheproductMeasure);
            } else {
                p4_2.a_2 productMeasureColumnInfo = (p4_2.a_2) realm.getSchema().c(ProductMeasure.class);
                builder.addObject(columnInfo.l, p4_2.copyOrUpdate(realm, productMeasureColumnInfo, productMeasure, true, cache, flags));
            }
        }

        ProductMeasure customProductMeasure = ((DynamicMeasureInfo) newObject).realmGet$customProductMeasure();
        if (customProductMeasure == null) {
            // Same handling for customProductMeasure on column m.
            builder.addNull(columnInfo.m);
        } else {
            ProductMeasure cachecustomProductMeasure = (ProductMeasure) cache.get(customProductMeasure);
            if (cachecustomProductMeasure != null) {
                builder.addObject(columnInfo.m, cachecustomProductMeasure);
            } else {
                p4_2.a_2 customProductMeasureColumnInfo = (p4_2.a_2) realm.getSchema().c(ProductMeasure.class);
                builder.addObject(columnInfo.m, p4_2.copyOrUpdate(realm, customProductMeasureColumnInfo, customProductMeasure, true, cache, flags));
            }
        }

        // Nothing is written before this call; the collected values then replace those of the row
        // that copyOrUpdate found by id.
        builder.updateExistingTopLevelObject();
        // The returned proxy is the one already bound to that row, so it shows the new values.
        return realmObject;
    }

    public static DynamicMeasureInfo copy(Realm realm, a_2 columnInfo, DynamicMeasureInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this operation returns its proxy, so shared or repeated
        // references map to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DynamicMeasureInfo) cachedRealmObject;
        }
        Table table = realm.s(DynamicMeasureInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        // Only scalar columns go into the builder; links are set later through the proxy because
        // they may need their targets copied first.
        builder.addDouble(columnInfo.f, newObject.realmGet$sourceMeasureCount());
        builder.addString(columnInfo.g, newObject.realmGet$sourceMeasureName());
        builder.addDouble(columnInfo.h, newObject.realmGet$targetMeasureCount());
        builder.addString(columnInfo.i, newObject.realmGet$targetMeasureName());
        builder.addInteger(columnInfo.j, newObject.realmGet$productMeasure_id());
        builder.addInteger(columnInfo.k, newObject.realmGet$customProductMeasure_id());

        // The row is created with the scalars, and the proxy is built and cached before the links
        // are set, so a link path that reaches newObject again resolves to managedCopy.
        f3_2 managedCopy = b(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        // Add "object reference" fields
        ProductMeasure productMeasure = newObject.realmGet$productMeasure();
        if (productMeasure == null) {
            // Links are set through the proxy's own setters after construction has finished, so
            // they take the checked path that needs managed values; that is why an uncached
            // ProductMeasure is passed to p4_2.copyOrUpdate first.
            managedCopy.realmSet$productMeasure(null);
        } else {
            ProductMeasure cacheproductMeasure = (ProductMeasure) cache.get(productMeasure);
            if (cacheproductMeasure != null) {
                managedCopy.realmSet$productMeasure(cacheproductMeasure);
            } else {
                // The update flag is passed on, so linked objects are merged by primary key only
                // when the caller asked for updates.
                managedCopy.realmSet$productMeasure(p4_2.copyOrUpdate(realm, (p4_2.a_2) realm.getSchema().c(ProductMeasure.class), productMeasure, update, cache, flags));
            }
        }

        ProductMeasure customProductMeasure = newObject.realmGet$customProductMeasure();
        if (customProductMeasure == null) {
            managedCopy.realmSet$customProductMeasure(null);
        } else {
            ProductMeasure cachecustomProductMeasure = (ProductMeasure) cache.get(customProductMeasure);
            if (cachecustomProductMeasure != null) {
                managedCopy.realmSet$customProductMeasure(cachecustomProductMeasure);
            } else {
                managedCopy.realmSet$customProductMeasure(p4_2.copyOrUpdate(realm, (p4_2.a_2) realm.getSchema().c(ProductMeasure.class), customProductMeasure, update, cache, flags));
            }
        }
        return managedCopy;
    }

    // Returns the object itself if it already belongs to this Realm; otherwise updates the row
    // with the same primary key (when update is set and one exists) or copies the object in.
    public static DynamicMeasureInfo copyOrUpdate(Realm realm, a_2 columnInfo, DynamicMeasureInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are handled like unmanaged input, even when they come
        // from this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy whose realm differs from this one in its b field is refused with
                // IllegalArgumentException, before the paths are compared.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy of a realm at the same path is already stored there and is returned as
                // is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // An object already processed in this operation returns its proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DynamicMeasureInfo) cachedRealmObject;
        }

        f3_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.s(DynamicMeasureInfo.class);
            // With update set, the id decides: no row (-1) means copy creates one; an existing row
            // gets a proxy bound to it and c overwrites it. Example: id 7 present, that row is
            // updated in place; id 7 absent, a new row is made.
            long objKey = table.findFirstLong(columnInfo.e, object.realmGet$id());
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The context is filled around the constructor and cleared in finally, so a
                // failing construction does not leave this row in the shared context.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new f3_2();
                    // The proxy is cached before c runs, so links in the input that lead back to
                    // this object reuse it.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // With update false canUpdate stays false, so the object is always copied, and copy throws
        // through the builder if the id already exists.
        return canUpdate ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    @Override
    public String toString() {
        // An invalid object is not read at all, which avoids the exception the getters would
        // raise.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field appears as {name:value}, comma separated; links print only the class name or
        // null, so the text never recurses into ProductMeasure. Example: DynamicMeasureInfo =
        // proxy[{id:3},{sourceMeasureCount:1.0},{sourceMeasureName:null},...].
        StringBuilder stringBuilder = new StringBuilder("DynamicMeasureInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceMeasureCount:");
        stringBuilder.append(realmGet$sourceMeasureCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceMeasureName:");
        // A null string prints as the literal text null, the same as an empty link.
        stringBuilder.append(realmGet$sourceMeasureName() != null ? realmGet$sourceMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetMeasureCount:");
        stringBuilder.append(realmGet$targetMeasureCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetMeasureName:");
        stringBuilder.append(realmGet$targetMeasureName() != null ? realmGet$targetMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMeasure_id:");
        stringBuilder.append(realmGet$productMeasure_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customProductMeasure_id:");
        stringBuilder.append(realmGet$customProductMeasure_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMeasure:");
        stringBuilder.append(realmGet$productMeasure() != null ? "ProductMeasure" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customProductMeasure:");
        stringBuilder.append(realmGet$customProductMeasure() != null ? "ProductMeasure" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the realm and row binding; the static methods read it from other proxies to
        // compare realm paths and take row keys.
        return b;
    }

    @SuppressWarnings("all")
    static final class a_2 extends ColumnInfo {
        long e; // id
        long f; // sourceMeasureCount
        long g; // sourceMeasureName
        long h; // targetMeasureCount
        long i; // targetMeasureName
        long j; // productMeasure_id
        long k; // customProductMeasure_id
        long l; // productMeasure
        long m; // customProductMeasure

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity 9 matches the nine columns registered below and the nine properties in
            // a().
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DynamicMeasureInfo");
            // Each addColumnDetails call takes the property name twice and returns the key that is
            // kept in the matching field.
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("sourceMeasureCount", "sourceMeasureCount", objectSchemaInfo);
            this.g = addColumnDetails("sourceMeasureName", "sourceMeasureName", objectSchemaInfo);
            this.h = addColumnDetails("targetMeasureCount", "targetMeasureCount", objectSchemaInfo);
            this.i = addColumnDetails("targetMeasureName", "targetMeasureName", objectSchemaInfo);
            this.j = addColumnDetails("productMeasure_id", "productMeasure_id", objectSchemaInfo);
            this.k = addColumnDetails("customProductMeasure_id", "customProductMeasure_id", objectSchemaInfo);
            this.l = addColumnDetails("productMeasure", "productMeasure", objectSchemaInfo);
            this.m = addColumnDetails("customProductMeasure", "customProductMeasure", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Copies all nine keys from src to dst; both must be a_2 or the casts throw
            // ClassCastException, and a new column has to be added to this list as well.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
        }
    }
}
