/*
 * Maps a ProductDistCenterItem onto a Realm table row with three int columns (id, productId and
 * distCenterItemId), where id is a primary key that cannot change after creation. newProxyInstance
 * and copyOrUpdate build proxies by loading realm, row and column info into the context from
 * BaseRealm.k and then constructing, which lets realm$injectObjectContext pull that state in.
 * copyOrUpdate routes to copy or update through an OsObjectBuilder. insert and insertOrUpdate
 * write rows through native table calls. createDetachedCopy copies a row back out to a plain
 * object. Caller-supplied caches keep one object from being written twice.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ProductDistCenterItem;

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

public class n4_2 extends ProductDistCenterItem
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them, so a proxy needs injection before any getter or setter runs.
     */
    private ProductDistCenterItemColumnInfo columnInfo;
    private ProxyState<ProductDistCenterItem> proxyState;

    /**
     * Holds the column keys of the three fields, looked up once from the schema so accessors can
     * index rows directly.
     */
    static final class ProductDistCenterItemColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long productIdColumnIndex;
        long distCenterItemIdColumnIndex;

        ProductDistCenterItemColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three addColumnDetails calls that follow.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductDistCenterItem");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.productIdColumnIndex = addColumnDetails("productId", "productId", objectSchemaInfo);
            this.distCenterItemIdColumnIndex = addColumnDetails("distCenterItemId", "distCenterItemId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductDistCenterItemColumnInfo src = (ProductDistCenterItemColumnInfo) rawSrc;
            final ProductDistCenterItemColumnInfo dst = (ProductDistCenterItemColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.productIdColumnIndex = src.productIdColumnIndex;
            dst.distCenterItemIdColumnIndex = src.distCenterItemIdColumnIndex;
        }
    }

    /**
     * Requires proxyState to be set from the object context already; marking construction finished
     * moves the setters from their construction branch to normal row writes.
     */
    n4_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state instead of rebinding the proxy to whatever the
        // context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.columnInfo = (ProductDistCenterItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductDistCenterItem>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key and it has already been set
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdColumnIndex);
    }

    @Override
    public void realmSet$productId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productIdColumnIndex, value);
    }

    @Override
    public int realmGet$distCenterItemId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.distCenterItemIdColumnIndex);
    }

    @Override
    public void realmSet$distCenterItemId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.distCenterItemIdColumnIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.distCenterItemIdColumnIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the three INTEGER properties under the class name ProductDistCenterItem; only id
     * passes true in the first flag, marking it as the primary key that copyOrUpdate and insert
     * search by.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("", "ProductDistCenterItem", false, 3, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "productId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "distCenterItemId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column keys from the given schema on each call.
     */
    public static ProductDistCenterItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductDistCenterItemColumnInfo(schemaInfo);
    }

    /**
     * Loads realm, row and column info into the shared context and constructs the proxy so
     * realm$injectObjectContext picks them up. It then clears the context so a later construction
     * cannot reuse this row.
     */
    static n4_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // The false accept-default flag means setters called during construction ignore their
        // values; no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().c(ProductDistCenterItem.class), false, Collections.<String> emptyList());
        n4_2 proxyObject = new n4_2();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the input unchanged when a realm at the same path already manages it. Otherwise,
     * with update true and a row matching the id, it overwrites that row; in all other cases it
     * creates a new row through copy. Example: with update true and a stored row whose id is 7, an
     * object with id 7 becomes an update of that row; with no such row it falls back to copy.
     */
    public static ProductDistCenterItem copyOrUpdate(Realm realm, ProductDistCenterItemColumnInfo columnInfo, ProductDistCenterItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // When field b differs between the two realms the call fails with
            // IllegalArgumentException before any write.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // The cache maps source objects to proxies already produced in this operation, so the same
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductDistCenterItem) cachedRealmObject;
        }

        ProductDistCenterItem realmObject = null;
        // canUpdate drops to false when no row has this id, which turns the call into a plain
        // copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.s(ProductDistCenterItem.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The try/finally clears the context even if construction throws, so no row is
                    // left in it for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new n4_2();
                    // Cached before update runs, so later references to the same source resolve to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ProductDistCenterItem copy(Realm realm, ProductDistCenterItemColumnInfo columnInfo, ProductDistCenterItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object seen earlier in the same operation returns the proxy made the first time
        // instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductDistCenterItem) cachedRealmObject;
        }

        Table table = realm.s(ProductDistCenterItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes in together with the other values, so the new row is created with its
        // primary key set.
        builder.addInteger(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.productIdColumnIndex, newObject.realmGet$productId());
        builder.addInteger(columnInfo.distCenterItemIdColumnIndex, newObject.realmGet$distCenterItemId());

        // createNewObject makes the row, newProxyInstance wraps it, and the proxy is cached
        // against the source object.
        n4_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row key, throwing if a row with
     * the same id already exists. An object already managed by a realm at this path is not written
     * again; its own key is returned. Example: inserting id 5 into a table that already holds id 5
     * ends in throwDuplicatePrimaryKeyException before any other column is set.
     */
    public static long insert(Realm realm, ProductDistCenterItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.s(ProductDistCenterItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.getSchema().c(ProductDistCenterItem.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the remaining columns are written, so the caller can map this
        // object to its row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, object.realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdColumnIndex, rowIndex, object.realmGet$distCenterItemId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are fetched once,
     * then each object is handled as in the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(ProductDistCenterItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.getSchema().c(ProductDistCenterItem.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ProductDistCenterItem object = null;
        while (objects.hasNext()) {
            object = (ProductDistCenterItem) objects.next();
            // Objects already in the cache are skipped, so an object listed twice in the iterator
            // is written once rather than tripping the duplicate-key check.
            if(!cache.containsKey(object)){
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this realm path are recorded with their existing key
                    // and not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Object primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, object.realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdColumnIndex, rowIndex, object.realmGet$distCenterItemId(), false);
            }
        }
    }

    /**
     * Same flow as insert, except a row that already has the id is reused and its productId and
     * distCenterItemId are overwritten. Example: with a stored row of id 5 and productId 1, an
     * object with id 5 and productId 2 leaves one row whose productId is 2.
     */
    public static long insertOrUpdate(Realm realm, ProductDistCenterItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.s(ProductDistCenterItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.getSchema().c(ProductDistCenterItem.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing id creates a row; a found id keeps rowIndex pointing at the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, object.realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdColumnIndex, rowIndex, object.realmGet$distCenterItemId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps; the cache check writes an
     * object listed twice only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(ProductDistCenterItem.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.getSchema().c(ProductDistCenterItem.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        ProductDistCenterItem object = null;
        while (objects.hasNext()) {
            object = (ProductDistCenterItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Object primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdColumnIndex, rowIndex, object.realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdColumnIndex, rowIndex, object.realmGet$distCenterItemId(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged ProductDistCenterItem and returns null past
     * maxDepth or for null input. The cache records, for each source object, its copy and the
     * shallowest depth at which it was reached.
     */
    public static ProductDistCenterItem createDetachedCopy(ProductDistCenterItem realmObject,
                                                           int currentDepth,
                                                           int maxDepth,
                                                           Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductDistCenterItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductDistCenterItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductDistCenterItem) cachedObject.object;
            }
            // Reached at a shallower depth than before. Example: an object first reached at depth
            // 2 and then at depth 1 gets minDepth 1, and its fields are copied again into the same
            // instance; reached again at depth 3, it is returned as it is.
            unmanagedObject = (ProductDistCenterItem) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All three fields are plain ints, so the copy needs no nested calls and currentDepth goes
        // no further.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
        unmanagedObject.realmSet$distCenterItemId(realmObject.realmGet$distCenterItemId());
        return unmanagedObject;
    }

    /**
     * Writes all three values of newObject onto the existing row through
     * updateExistingTopLevelObject and returns the proxy that copyOrUpdate already bound to that
     * row.
     */
    static ProductDistCenterItem update(Realm realm, ProductDistCenterItemColumnInfo columnInfo, ProductDistCenterItem realmObject, ProductDistCenterItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.s(ProductDistCenterItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.productIdColumnIndex, newObject.realmGet$productId());
        builder.addInteger(columnInfo.distCenterItemIdColumnIndex, newObject.realmGet$distCenterItemId());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductDistCenterItem = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("productId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("distCenterItemId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$distCenterItemId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
