/*
 * Backs a BarcodeProductMeasure with a row of the Realm table of that name. It holds the column
 * keys, a schema of three integer columns and two object links, and accessors that read and write
 * the row whenever realmGet$ and realmSet$ calls reach a managed instance. Each accessor goes
 * through proxyState, whose realm and row come from the thread-local BaseRealm.objectContext;
 * newProxyInstance and copyOrUpdate fill that context just before constructing a proxy and clear
 * it just after. Unmanaged objects enter the table either through copyOrUpdate, which picks update
 * or copy by looking up the id, or through the insert and insertOrUpdate variants, which write by
 * raw row key. These methods follow the productMeasure and barcode links recursively and share one
 * cache per call, so an object met twice, or through a cycle, maps to a single row, while
 * createDetachedCopy goes the other way and builds unmanaged objects down to a chosen depth.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Barcode;
import com.bridabex.subtemp.realm.pojos.BarcodeProductMeasure;
import com.bridabex.subtemp.realm.pojos.ProductMeasure;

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

public class f2_2 extends BarcodeProductMeasure
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the five BarcodeProductMeasure columns, looked up once by name in
     * the schema; every accessor and import method reaches its column through these fields instead
     * of by name.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long productMeasure_idIndex;
        long barcode_idIndex;
        long productMeasureIndex;
        long barcodeIndex;

        /**
         * Resolves each column key from the schema's BarcodeProductMeasure entry; the 5 passed to
         * super matches the five columns added below.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BarcodeProductMeasure");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.productMeasure_idIndex = addColumnDetails("productMeasure_id", "productMeasure_id", objectSchemaInfo);
            this.barcode_idIndex = addColumnDetails("barcode_id", "barcode_id", objectSchemaInfo);
            this.productMeasureIndex = addColumnDetails("productMeasure", "productMeasure", objectSchemaInfo);
            this.barcodeIndex = addColumnDetails("barcode", "barcode", objectSchemaInfo);
        }

        /**
         * Overwrites every column key of rawDst with the one in rawSrc; both arguments must be a_2
         * instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.productMeasure_idIndex = src.productMeasure_idIndex;
            dst.barcode_idIndex = src.barcode_idIndex;
            dst.productMeasureIndex = src.productMeasureIndex;
            dst.barcodeIndex = src.barcodeIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private a_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so none of them
     * may be called before injection.
     */
    private ProxyState<BarcodeProductMeasure> proxyState;

    /**
     * Ends the under-construction phase: from here on the setters skip their default-value path
     * and write to the row after checkIfValid.
     */
    f2_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column keys, default-value flag and excluded fields from the thread's
     * current object context, so that context must already be set when this runs; a second call
     * returns early because proxyState exists, keeping the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<BarcodeProductMeasure>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then reads the id column, which is stored as a long
     * and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes to id are dropped while the proxy is under construction; after that every call throws
     * RealmException, once checkIfValid has had its chance to fail, so a row's id is fixed from
     * creation on.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key can only be written once.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Same checked read as realmGet$id, on the productMeasure_id column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$productMeasure_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productMeasure_idIndex);
    }

    /**
     * During construction the value is written only when default values are accepted, directly
     * through the row's table by object key with the final flag true; newProxyInstance and
     * copyOrUpdate set that flag false, so construction through them ignores these writes. Outside
     * construction the row is written after checkIfValid.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$productMeasure_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productMeasure_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productMeasure_idIndex, value);
    }

    /**
     * Same checked read as realmGet$id, on the barcode_id column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$barcode_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.barcode_idIndex);
    }

    /**
     * Follows the same construction and managed paths as realmSet$productMeasure_id, on the
     * barcode_id column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$barcode_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.barcode_idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.barcode_idIndex, value);
    }

    /**
     * Returns null for an empty link; otherwise asks the realm for a ProductMeasure bound to the
     * linked row key, with no excluded fields.
     */
    @Override
    public ProductMeasure realmGet$productMeasure() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.productMeasureIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProductMeasure.class, proxyState.getRow$realm().getLink(columnInfo.productMeasureIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths: while under construction it honours the default-value flag and the exclude
     * list and may copy the value into the realm; afterwards it only checks validity and sets or
     * clears the link.
     */
    @Override
    public void realmSet$productMeasure(ProductMeasure value) {
        // The cast to Realm is needed only for copyToRealmOrUpdate in the construction branch.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the context's exclude list keeps whatever the row already holds.
            if (proxyState.getExcludeFields$realm().contains("productMeasure")) {
                return;
            }
            // Unmanaged objects are copied into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged value first gets its own row, because the link stores a row key.
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // If the link is being set to `null` we just reflect that locally.
            if (value == null) {
                row.nullifyLink(columnInfo.productMeasureIndex);
            } else {
                // checkValidObject runs before the value's row key is read through the
                // RealmObjectProxy cast.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.productMeasureIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction an unmanaged value is not copied into the realm; it goes straight
        // to checkValidObject.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.productMeasureIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.productMeasureIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$productMeasure, on the barcode link and returning a Barcode.
     */
    @Override
    public Barcode realmGet$barcode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.barcodeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Barcode.class, proxyState.getRow$realm().getLink(columnInfo.barcodeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$productMeasure step for step, on the barcode link and the "barcode" exclude
     * entry.
     */
    @Override
    public void realmSet$barcode(Barcode value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("barcode")) {
                return;
            }
            // Unmanaged objects are copied into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // If the link is being set to `null` we just reflect that locally.
            if (value == null) {
                row.nullifyLink(columnInfo.barcodeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.barcodeIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.barcodeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.barcodeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema built in createExpectedObjectSchemaInfo, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the result is the kind of columnInfo the copy
     * and update methods expect.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Declares five persisted properties and no computed ones: three INTEGER columns, with id
     * flagged as primary key, and two OBJECT links targeting ProductMeasure and Barcode.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BarcodeProductMeasure", false, 5, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "productMeasure_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "barcode_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "productMeasure", RealmFieldType.OBJECT, "ProductMeasure");
        builder.addPersistedLinkProperty("", "barcode", RealmFieldType.OBJECT, "Barcode");
        return builder.build();
    }

    /**
     * Binds the thread's object context to realm and row for the length of the constructor, with
     * default values refused and nothing excluded, then clears it so the next proxy built on this
     * thread does not inherit this binding.
     */
    static f2_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BarcodeProductMeasure.class), false, Collections.<String>emptyList());
        f2_2 proxyObject = new f2_2();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns a managed BarcodeProductMeasure for object. For example, with update true and
     * object.id 7, an existing row with id 7 gets a proxy that is cached and overwritten by
     * update; with no such row, or with update false, copy creates a new row.
     */
    public static BarcodeProductMeasure copyOrUpdate(Realm realm, a_2 columnInfo, BarcodeProductMeasure object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from a realm on another thread is refused, and one already in this realm's
        // file is returned unchanged; frozen proxies skip both checks and are copied like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this call graph returns its existing proxy, which
        // keeps link cycles from recursing without end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BarcodeProductMeasure) cachedRealmObject;
        }

        f2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BarcodeProductMeasure.class);
            // Looks up the row whose id matches object's id; Table.NO_MATCH means no such row
            // exists.
            long rowKey = table.findFirstLong(columnInfo.idIndex, object.realmGet$id());
            if (rowKey == Table.NO_MATCH) {
                // No existing row to update, so a new copy is made.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new f2_2();
                    // Cached before update runs, so links that lead back to this object resolve to
                    // this row.
                    cache.put(object, realmObject);
                } finally {
                    // Cleared in finally so that a failing constructor does not leave the thread's
                    // context pointing at this row.
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the same id was found.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the three integer columns in one builder call, then sets the links
     * through the managed setters. The new proxy is cached before the links are followed, so a
     * link back to newObject resolves to this row instead of to a second copy.
     */
    public static BarcodeProductMeasure copy(Realm realm, a_2 columnInfo, BarcodeProductMeasure newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BarcodeProductMeasure) cachedRealmObject;
        }

        Table table = realm.getTable(BarcodeProductMeasure.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.productMeasure_idIndex, newObject.realmGet$productMeasure_id());
        builder.addInteger(columnInfo.barcode_idIndex, newObject.realmGet$barcode_id());

        // The row exists from this point on, so the links below can be set on it by object key.
        f2_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects
        ProductMeasure productMeasureObj = newObject.realmGet$productMeasure();
        if (productMeasureObj == null) {
            managedCopy.realmSet$productMeasure(null);
        } else {
            // A linked object already copied in this call is reused; otherwise the result of
            // p4_2.copyOrUpdate, called with the same update flag and cache, is linked.
            ProductMeasure cacheproductMeasure = (ProductMeasure) cache.get(productMeasureObj);
            if (cacheproductMeasure != null) {
                managedCopy.realmSet$productMeasure(cacheproductMeasure);
            } else {
                managedCopy.realmSet$productMeasure(p4_2.copyOrUpdate(realm, (p4_2.a_2) realm.getSchema().getColumnInfo(ProductMeasure.class), productMeasureObj, update, cache, flags));
            }
        }

        Barcode barcodeObj = newObject.realmGet$barcode();
        if (barcodeObj == null) {
            managedCopy.realmSet$barcode(null);
        } else {
            // Same reuse-or-copy choice as for productMeasure, through h2_2.copyOrUpdate.
            Barcode cachebarcode = (Barcode) cache.get(barcodeObj);
            if (cachebarcode != null) {
                managedCopy.realmSet$barcode(cachebarcode);
            } else {
                managedCopy.realmSet$barcode(h2_2.copyOrUpdate(realm, (h2_2.a_2) realm.getSchema().getColumnInfo(Barcode.class), barcodeObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Writes one object by raw row key and returns that key instead of a proxy; an object already
     * managed in this realm's file just yields its existing key, and no thread check is made.
     */
    public static long insert(Realm realm, BarcodeProductMeasure object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BarcodeProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(BarcodeProductMeasure.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // A new row is created keyed by the id; if a row with that id already exists, insert
        // reports it through throwDuplicatePrimaryKeyException instead of overwriting it.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are followed, so a cycle back to this object finds its row key
        // instead of inserting it again.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.productMeasure_idIndex, rowKey, object.realmGet$productMeasure_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.barcode_idIndex, rowKey, object.realmGet$barcode_id(), false);

        // Links are set only when non-null, since the row was just created; a linked object not
        // yet in the cache is inserted through p4_2.insert and its returned key linked.
        ProductMeasure productMeasureObj = object.realmGet$productMeasure();
        if (productMeasureObj != null) {
            Long cacheproductMeasureObj = cache.get(productMeasureObj);
            if (cacheproductMeasureObj == null) {
                cacheproductMeasureObj = p4_2.insert(realm, productMeasureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productMeasureIndex, rowKey, cacheproductMeasureObj, false);
        }

        // Same handling for the barcode link, through h2_2.insert.
        Barcode barcodeObj = object.realmGet$barcode();
        if (barcodeObj != null) {
            Long cachebarcodeObj = cache.get(barcodeObj);
            if (cachebarcodeObj == null) {
                cachebarcodeObj = h2_2.insert(realm, barcodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.barcodeIndex, rowKey, cachebarcodeObj, false);
        }
        return rowKey;
    }

    /**
     * Runs the single-object insert steps over every element, fetching the table and column keys
     * once. Objects already in the cache, including ones inserted earlier as links of other items,
     * are skipped, and managed objects of this realm only record their existing key. Each element
     * must be a BarcodeProductMeasure or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BarcodeProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(BarcodeProductMeasure.class);
        long pkColumnKey = columnInfo.idIndex;
        BarcodeProductMeasure object = null;
        while (objects.hasNext()) {
            object = (BarcodeProductMeasure) objects.next();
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
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.productMeasure_idIndex, rowKey, object.realmGet$productMeasure_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.barcode_idIndex, rowKey, object.realmGet$barcode_id(), false);

            ProductMeasure productMeasureObj = object.realmGet$productMeasure();
            if (productMeasureObj != null) {
                Long cacheproductMeasureObj = cache.get(productMeasureObj);
                if (cacheproductMeasureObj == null) {
                    cacheproductMeasureObj = p4_2.insert(realm, productMeasureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productMeasureIndex, rowKey, cacheproductMeasureObj, false);
            }

            Barcode barcodeObj = object.realmGet$barcode();
            if (barcodeObj != null) {
                Long cachebarcodeObj = cache.get(barcodeObj);
                if (cachebarcodeObj == null) {
                    cachebarcodeObj = h2_2.insert(realm, barcodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.barcodeIndex, rowKey, cachebarcodeObj, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * reported as a duplicate. For example, with id 7 already present, its key is kept, both
     * integer columns are rewritten and both links are set or cleared.
     */
    public static long insertOrUpdate(Realm realm, BarcodeProductMeasure object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BarcodeProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(BarcodeProductMeasure.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.productMeasure_idIndex, rowKey, object.realmGet$productMeasure_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.barcode_idIndex, rowKey, object.realmGet$barcode_id(), false);

        ProductMeasure productMeasureObj = object.realmGet$productMeasure();
        if (productMeasureObj != null) {
            Long cacheproductMeasureObj = cache.get(productMeasureObj);
            if (cacheproductMeasureObj == null) {
                cacheproductMeasureObj = p4_2.insertOrUpdate(realm, productMeasureObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productMeasureIndex, rowKey, cacheproductMeasureObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.productMeasureIndex, rowKey);
        }

        Barcode barcodeObj = object.realmGet$barcode();
        if (barcodeObj != null) {
            Long cachebarcodeObj = cache.get(barcodeObj);
            if (cachebarcodeObj == null) {
                cachebarcodeObj = h2_2.insertOrUpdate(realm, barcodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.barcodeIndex, rowKey, cachebarcodeObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.barcodeIndex, rowKey);
        }
        return rowKey;
    }

    /**
     * Loops the single-object insertOrUpdate steps over every element with one table and
     * column-key lookup, skipping cached objects and only recording the keys of objects already
     * managed in this realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BarcodeProductMeasure.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(BarcodeProductMeasure.class);
        long pkColumnKey = columnInfo.idIndex;
        BarcodeProductMeasure object = null;
        while (objects.hasNext()) {
            object = (BarcodeProductMeasure) objects.next();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.productMeasure_idIndex, rowKey, object.realmGet$productMeasure_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.barcode_idIndex, rowKey, object.realmGet$barcode_id(), false);

            ProductMeasure productMeasureObj = object.realmGet$productMeasure();
            if (productMeasureObj != null) {
                Long cacheproductMeasureObj = cache.get(productMeasureObj);
                if (cacheproductMeasureObj == null) {
                    cacheproductMeasureObj = p4_2.insertOrUpdate(realm, productMeasureObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productMeasureIndex, rowKey, cacheproductMeasureObj, false);
            } else {
                // Clears a stale link left on a reused row, as in the single-object version.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.productMeasureIndex, rowKey);
            }

            Barcode barcodeObj = object.realmGet$barcode();
            if (barcodeObj != null) {
                Long cachebarcodeObj = cache.get(barcodeObj);
                if (cachebarcodeObj == null) {
                    cachebarcodeObj = h2_2.insertOrUpdate(realm, barcodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.barcodeIndex, rowKey, cachebarcodeObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.barcodeIndex, rowKey);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and of its links down to maxDepth, sharing copies
     * through cache. For example, with maxDepth 0 the root is copied at depth 0, but both links
     * come back null because their depth 1 exceeds 0.
     */
    public static BarcodeProductMeasure createDetachedCopy(BarcodeProductMeasure realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returning null here is what cuts a link once the depth limit is passed.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BarcodeProductMeasure unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BarcodeProductMeasure();
            // Put the current object in the cache before recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same depth or deeper, the cached copy already holds at
                // least as much, so it is returned as is.
                return (BarcodeProductMeasure) cachedObject.object;
            }
            // Reached at a shallower depth, the cached copy is filled again so its links can go
            // further. For example, first met at depth 2 with maxDepth 2 its links were cut; met
            // again at depth 1, they are copied at depth 2.
            unmanagedObject = (BarcodeProductMeasure) cachedObject.object;
            // Record the new minimum depth.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The setters act on the plain unmanaged model object, while the getters read
        // realmObject's managed row.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$productMeasure_id(realmObject.realmGet$productMeasure_id());
        unmanagedObject.realmSet$barcode_id(realmObject.realmGet$barcode_id());

        // Deep copy of productMeasure
        unmanagedObject.realmSet$productMeasure(p4_2.createDetachedCopy(realmObject.realmGet$productMeasure(), currentDepth + 1, maxDepth, cache));

        // Deep copy of barcode
        unmanagedObject.realmSet$barcode(h2_2.createDetachedCopy(realmObject.realmGet$barcode(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the row behind realmObject from newObject, writing null for absent
     * links, and returns realmObject itself. Linked objects not yet in the cache are passed
     * through copyOrUpdate with update forced true, so their rows are also updated by id.
     */
    static BarcodeProductMeasure update(Realm realm, a_2 columnInfo, BarcodeProductMeasure realmObject, BarcodeProductMeasure newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(BarcodeProductMeasure.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.productMeasure_idIndex, newObject.realmGet$productMeasure_id());
        builder.addInteger(columnInfo.barcode_idIndex, newObject.realmGet$barcode_id());

        ProductMeasure productMeasureObj = newObject.realmGet$productMeasure();
        if (productMeasureObj == null) {
            builder.addNull(columnInfo.productMeasureIndex);
        } else {
            ProductMeasure cacheproductMeasure = (ProductMeasure) cache.get(productMeasureObj);
            if (cacheproductMeasure != null) {
                builder.addObject(columnInfo.productMeasureIndex, cacheproductMeasure);
            } else {
                builder.addObject(columnInfo.productMeasureIndex, p4_2.copyOrUpdate(realm, (p4_2.a_2) realm.getSchema().getColumnInfo(ProductMeasure.class), productMeasureObj, true, cache, flags));
            }
        }

        Barcode barcodeObj = newObject.realmGet$barcode();
        if (barcodeObj == null) {
            builder.addNull(columnInfo.barcodeIndex);
        } else {
            Barcode cachebarcode = (Barcode) cache.get(barcodeObj);
            if (cachebarcode != null) {
                builder.addObject(columnInfo.barcodeIndex, cachebarcode);
            } else {
                builder.addObject(columnInfo.barcodeIndex, h2_2.copyOrUpdate(realm, (h2_2.a_2) realm.getSchema().getColumnInfo(Barcode.class), barcodeObj, true, cache, flags));
            }
        }

        // The collected column values reach the row only at this call; linked objects were already
        // written by the copyOrUpdate calls above.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object" without reading its row; otherwise each field
     * appears in braces, with links shown only by type name or null so linked objects are never
     * expanded.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BarcodeProductMeasure = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMeasure_id:");
        stringBuilder.append(realmGet$productMeasure_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode_id:");
        stringBuilder.append(realmGet$barcode_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMeasure:");
        stringBuilder.append(realmGet$productMeasure() != null ? "ProductMeasure" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(realmGet$barcode() != null ? "Barcode" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
