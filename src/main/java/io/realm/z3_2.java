/*
 * Maps the OrderDCSettings model onto rows of an eight-column "OrderDCSettings" table. Getters and
 * setters first check that the realm is valid, then read or write the bound Row through column
 * keys held in an a_2. To bind a proxy, the code fills the thread's shared object context,
 * constructs a z3_2 (whose realm$injectObjectContext picks up the realm, row and column info) and
 * then clears the context. The static helpers bring unmanaged objects in: copyOrUpdate and copy
 * build rows through OsObjectBuilder and return proxies, while insert and insertOrUpdate write raw
 * table values and return row keys; createDetachedCopy goes the other way. Each path keys an
 * identity cache by the source object and hands the orderSettings link on to b4_2 with the same
 * cache.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.OrderDCSettings;
import com.bridabex.subtemp.realm.pojos.OrderSettings;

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

public class z3_2 extends OrderDCSettings
        implements RealmObjectProxy {

    /**
     * Holds the column key of each of the eight properties, looked up by property name in the
     * "OrderDCSettings" schema. Field e is the id primary-key column, k is the orderSettings link,
     * and f, g, h and l are the string columns. Every accessor and static helper in this class
     * indexes rows through these keys.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;

        a_2(OsSchemaInfo schemaInfo) {
            // The 8 matches the eight addColumnDetails calls below and the property count passed
            // to the schema builder in a().
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OrderDCSettings");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("distCenterKey", "distCenterKey", objectSchemaInfo);
            this.g = addColumnDetails("orderDays", "orderDays", objectSchemaInfo);
            this.h = addColumnDetails("deliveryDays", "deliveryDays", objectSchemaInfo);
            this.i = addColumnDetails("order_id", "order_id", objectSchemaInfo);
            this.j = addColumnDetails("orderSettings_id", "orderSettings_id", objectSchemaInfo);
            this.k = addColumnDetails("orderSettings", "orderSettings", objectSchemaInfo);
            this.l = addColumnDetails("orderDeliveryDays", "orderDeliveryDays", objectSchemaInfo);
        }

        /**
         * Overwrites every key in dst with the matching key from src; both arguments must be a_2
         * instances or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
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
        }
    }

    /**
     * Built once when the class loads, by a(), and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo c = a();

    /**
     * Column keys for this proxy, taken from the shared object context; null until
     * realm$injectObjectContext has run.
     */
    private a_2 a;
    /**
     * Binds this proxy to its realm and row and carries the construction flags; being non-null
     * marks the context as already injected.
     */
    private ProxyState<OrderDCSettings> b;

    /**
     * Marking construction finished moves every setter off its under-construction branch, where
     * values go straight to the table or are dropped, onto the normal branch that checks validity
     * first.
     */
    z3_2() {
        b.setConstructionFinished();
    }

    /**
     * Copies the realm, row, default-value flag and excluded fields out of the thread's shared
     * object context. b(...) and copyOrUpdate fill that context just before constructing a z3_2
     * and clear it right after. Returning early when b is already set keeps a second call from
     * rebinding the proxy to whatever the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<OrderDCSettings>(this);
        b.setRealm$realm(context.a());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The value is stored as a long and narrowed to int, so a stored 4294967297 would read back as
     * 1.
     */
    @Override
    public int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        /* int cast from long */
        return (int)b.getRow$realm().getLong(a.e);
    }

    /**
     * Writes made during construction are dropped. Any later write, even of the current id, throws
     * after the validity check, so a managed row's primary key is fixed once the row exists; to
     * change it, create a new object instead.
     */
    @Override
    public void realmSet$id(int value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * A null column comes back as null; checkIfValid runs first so a read on a closed or invalid
     * realm stops before touching the row.
     */
    @Override
    public String realmGet$distCenterKey() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.f);
    }

    /**
     * During construction the value is written only when default values are accepted, straight
     * through the Table with the row's object key and a trailing true. After construction, null
     * clears column f and any other string overwrites it.
     */
    @Override
    public void realmSet$distCenterKey(String value) {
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

    /**
     * Reads column g; returns null when the column holds null.
     */
    @Override
    public String realmGet$orderDays() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.g);
    }

    /**
     * Same two-branch pattern as distCenterKey, applied to column g.
     */
    @Override
    public void realmSet$orderDays(String value) {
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

    /**
     * Reads column h; returns null when the column holds null.
     */
    @Override
    public String realmGet$deliveryDays() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.h);
    }

    /**
     * Same two-branch pattern as distCenterKey, applied to column h.
     */
    @Override
    public void realmSet$deliveryDays(String value) {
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

    /**
     * Narrowed from long to int in the same way as id.
     */
    @Override
    public int realmGet$order_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.i);
    }

    /**
     * Has no null branch because the column is a required integer; only the default-value check
     * applies during construction.
     */
    @Override
    public void realmSet$order_id(int value) {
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

    /**
     * Narrowed from long to int; this is a plain integer column, separate from the orderSettings
     * link in column k.
     */
    @Override
    public int realmGet$orderSettings_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.j);
    }

    /**
     * Same shape as realmSet$order_id, applied to column j; changing this value does not move the
     * orderSettings link.
     */
    @Override
    public void realmSet$orderSettings_id(int value) {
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

    /**
     * An unset link yields null. Otherwise the link's object key is passed to the realm's d(...)
     * with an empty excluded-field list, and the result is returned as an OrderSettings.
     */
    @Override
    public OrderSettings realmGet$orderSettings() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.k)) {
            return null;
        }
        return b.getRealm$realm().d(OrderSettings.class, b.getRow$realm().getLink(a.k), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is set only when defaults are accepted and "orderSettings" is
     * not an excluded field. In that branch an unmanaged value is first copied in with
     * copyToRealmOrUpdate, because setLink needs the object key of a managed row. After
     * construction, value goes through checkValidObject before its row's object key is linked.
     */
    @Override
    public void realmSet$orderSettings(OrderSettings value) {
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("orderSettings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.k);
                return;
            }
            b.checkValidObject(value);
            row.getTable().setLink(a.k, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.k);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.k, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads column l; returns null when the column holds null.
     */
    @Override
    public String realmGet$orderDeliveryDays() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.l);
    }

    /**
     * Same two-branch pattern as distCenterKey, applied to column l.
     */
    @Override
    public void realmSet$orderDeliveryDays(String value) {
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

    /**
     * Binds a new proxy to row by loading the shared context with realm, row and the schema's
     * column info, constructing the proxy, and then clearing the context so a later construction
     * on this thread does not pick up this row.
     */
    static z3_2 b(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.set(realm, row, realm.getSchema().c(OrderDCSettings.class), false, Collections.<String>emptyList());
        z3_2 obj = new z3_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is an unfrozen proxy whose realm has the same path as realm,
     * and throws when that realm's b field differs from realm's. Otherwise, if object was already
     * handled earlier in the same call tree, the proxy cached for it is returned, so shared or
     * cyclic references resolve to one managed copy.
     */
    public static OrderDCSettings copyOrUpdate(Realm realm, a_2 columnInfo, OrderDCSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderDCSettings) cachedRealmObject;
        }

        z3_2 realmObject = null;
        boolean canUpdate = update;
        // With update set, a row whose id equals object's id is reused: a proxy is bound to it and
        // cached, then c(...) overwrites its fields. When no such row exists, canUpdate drops to
        // false and copy(...) creates a new row. The original update flag is still passed on, so
        // linked objects may be updated.
        if (canUpdate) {
            Table table = realm.s(OrderDCSettings.class);
            long pkColumnKey = columnInfo.e;
            long colKey = table.findFirstLong(pkColumnKey, object.realmGet$id());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The try/finally clears the shared context even if construction throws, so no
                    // stale row reaches the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new z3_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Chooses between overwriting the row that was found and creating a fresh one; either way
        // the result is a managed proxy that is already in cache.
        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's scalar fields, binds a proxy to it through b(...), and
     * only then resolves orderSettings. The cache check at the top keeps one source object from
     * producing two rows within a single call tree.
     */
    public static OrderDCSettings copy(Realm realm, a_2 columnInfo, OrderDCSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderDCSettings) cachedRealmObject;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.s(OrderDCSettings.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$distCenterKey());
        builder.addString(columnInfo.g, newObject.realmGet$orderDays());
        builder.addString(columnInfo.h, newObject.realmGet$deliveryDays());
        builder.addInteger(columnInfo.i, newObject.realmGet$order_id());
        builder.addInteger(columnInfo.j, newObject.realmGet$orderSettings_id());
        // Column k, the orderSettings link, is left out of the builder because the link is set
        // only after the row exists.
        builder.addString(columnInfo.l, newObject.realmGet$orderDeliveryDays());

        // Create the underlying object and cache it before setting object references
        Row row = builder.createNewObject();
        // Caching before the link is resolved means that if orderSettings leads back to newObject,
        // the nested copy finds this proxy in cache instead of copying newObject a second time.
        z3_2 realmObjectCopy = b(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally set the fields that reference other Realm objects
        OrderSettings orderSettingsObj = newObject.realmGet$orderSettings();
        // The link is set through realmSet$orderSettings after construction, so the normal branch
        // runs and the value must already be managed. A cached proxy is reused if there is one;
        // otherwise the result of b4_2.copyOrUpdate, given the same update flag, cache and flags,
        // is linked.
        if (orderSettingsObj == null) {
            realmObjectCopy.realmSet$orderSettings(null);
        } else {
            OrderSettings cacheorderSettings = (OrderSettings) cache.get(orderSettingsObj);
            if (cacheorderSettings != null) {
                realmObjectCopy.realmSet$orderSettings(cacheorderSettings);
            } else {
                realmObjectCopy.realmSet$orderSettings(b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().c(OrderSettings.class), orderSettingsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object's fields straight into the table and returns the row key, without building a
     * proxy. An unfrozen proxy whose realm has the same path as realm just returns its own key and
     * writes nothing.
     */
    public static long insert(Realm realm, OrderDCSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.s(OrderDCSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(OrderDCSettings.class);
        long pkColumnKey = columnInfo.e;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // insert does not reuse an existing id: when the lookup finds a row,
        // Table.throwDuplicatePrimaryKeyException is called instead of writing. For example, if id
        // 7 is already stored, inserting another object with id 7 writes no fields.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching the key before any link is followed lets a link that leads back to object
        // resolve to this row rather than inserting it again.
        cache.put(object, rowKey);
        // Null strings are left unwritten because the row was just created; insertOrUpdate instead
        // writes nulls explicitly, since its row may already hold values.
        String realmGet$distCenterKey = object.realmGet$distCenterKey();
        if (realmGet$distCenterKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$distCenterKey, false);
        }
        String realmGet$orderDays = object.realmGet$orderDays();
        if (realmGet$orderDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$orderDays, false);
        }
        String realmGet$deliveryDays = object.realmGet$deliveryDays();
        if (realmGet$deliveryDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$deliveryDays, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$order_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object.realmGet$orderSettings_id(), false);

        // A linked OrderSettings already inserted in this call tree is reused by its row key;
        // otherwise b4_2.insert is called with the same cache and its returned key is linked. A
        // null link is left unset on the new row.
        OrderSettings orderSettingsObj = object.realmGet$orderSettings();
        if (orderSettingsObj != null) {
            Long cacheorderSettings = cache.get(orderSettingsObj);
            if (cacheorderSettings == null) {
                cacheorderSettings = b4_2.insert(realm, orderSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowKey, cacheorderSettings, false);
        }
        String realmGet$orderDeliveryDays = object.realmGet$orderDeliveryDays();
        if (realmGet$orderDeliveryDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$orderDeliveryDays, false);
        }
        return rowKey;
    }

    /**
     * Runs the same per-object steps as the single insert, but looks up the table and column info
     * once for the whole iterator. Objects already in cache, for instance ones reached earlier as
     * another object's link, are skipped, and every element must be an OrderDCSettings or the cast
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(OrderDCSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(OrderDCSettings.class);
        long pkColumnKey = columnInfo.e;
        OrderDCSettings object = null;
        while (objects.hasNext()) {
            object = (OrderDCSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    // A proxy that is already in this realm only records its existing key, so
                    // later links to it resolve without writing anything.
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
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
                    // As in the single insert, an id that already exists stops the batch with the
                    // duplicate-key exception; rows written for earlier elements are not undone
                    // here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$distCenterKey = object.realmGet$distCenterKey();
                if (realmGet$distCenterKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$distCenterKey, false);
                }
                String realmGet$orderDays = object.realmGet$orderDays();
                if (realmGet$orderDays != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$orderDays, false);
                }
                String realmGet$deliveryDays = object.realmGet$deliveryDays();
                if (realmGet$deliveryDays != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$deliveryDays, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$order_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object.realmGet$orderSettings_id(), false);

                OrderSettings orderSettingsObj = object.realmGet$orderSettings();
                if (orderSettingsObj != null) {
                    Long cacheorderSettings = cache.get(orderSettingsObj);
                    if (cacheorderSettings == null) {
                        cacheorderSettings = b4_2.insert(realm, orderSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.k, rowKey, cacheorderSettings, false);
                }
                String realmGet$orderDeliveryDays = object.realmGet$orderDeliveryDays();
                if (realmGet$orderDeliveryDays != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$orderDeliveryDays, false);
                }
            }
        }
    }

    /**
     * Differs from insert in two ways. A row with the same id is reused instead of raising an
     * error, and every column is written, with nulls and a cleared link wherever object holds
     * null, so no value from the old row survives.
     */
    public static long insertOrUpdate(Realm realm, OrderDCSettings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.s(OrderDCSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(OrderDCSettings.class);
        long pkColumnKey = columnInfo.e;
        long rowKey = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // Only a missing id creates a row; with id 7 already stored, that row's key is kept and
        // all its columns below are overwritten.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, rowKey);
        String realmGet$distCenterKey = object.realmGet$distCenterKey();
        if (realmGet$distCenterKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$distCenterKey, false);
        } else {
            // Writing null explicitly replaces any string left from the existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
        }
        String realmGet$orderDays = object.realmGet$orderDays();
        if (realmGet$orderDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$orderDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
        }
        String realmGet$deliveryDays = object.realmGet$deliveryDays();
        if (realmGet$deliveryDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$deliveryDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$order_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object.realmGet$orderSettings_id(), false);

        OrderSettings orderSettingsObj = object.realmGet$orderSettings();
        if (orderSettingsObj != null) {
            Long cacheorderSettings = cache.get(orderSettingsObj);
            if (cacheorderSettings == null) {
                // Recursing through insertOrUpdate, not insert, lets a linked OrderSettings whose
                // id already exists be overwritten rather than rejected.
                cacheorderSettings = b4_2.insertOrUpdate(realm, orderSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowKey, cacheorderSettings, false);
        } else {
            // Clears a link the existing row may still hold when object has no orderSettings.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.k, rowKey);
        }
        String realmGet$orderDeliveryDays = object.realmGet$orderDeliveryDays();
        if (realmGet$orderDeliveryDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$orderDeliveryDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Runs the insertOrUpdate steps for each element of the iterator, with the table and column
     * info looked up once. Elements already in cache or already stored in this realm are skipped,
     * and an existing id overwrites that row instead of stopping the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(OrderDCSettings.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(OrderDCSettings.class);
        long pkColumnKey = columnInfo.e;
        OrderDCSettings object = null;
        while (objects.hasNext()) {
            object = (OrderDCSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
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
                String realmGet$distCenterKey = object.realmGet$distCenterKey();
                if (realmGet$distCenterKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$distCenterKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
                }
                String realmGet$orderDays = object.realmGet$orderDays();
                if (realmGet$orderDays != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$orderDays, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                }
                String realmGet$deliveryDays = object.realmGet$deliveryDays();
                if (realmGet$deliveryDays != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowKey, realmGet$deliveryDays, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowKey, object.realmGet$order_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.j, rowKey, object.realmGet$orderSettings_id(), false);

                OrderSettings orderSettingsObj = object.realmGet$orderSettings();
                if (orderSettingsObj != null) {
                    Long cacheorderSettings = cache.get(orderSettingsObj);
                    if (cacheorderSettings == null) {
                        cacheorderSettings = b4_2.insertOrUpdate(realm, orderSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.k, rowKey, cacheorderSettings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.k, rowKey);
                }
                String realmGet$orderDeliveryDays = object.realmGet$orderDeliveryDays();
                if (realmGet$orderDeliveryDays != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowKey, realmGet$orderDeliveryDays, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain OrderDCSettings, following orderSettings one level
     * deeper on each step. Returns null past maxDepth or for a null input, so a maxDepth of 0
     * still copies this object's own fields.
     */
    public static OrderDCSettings createDetachedCopy(OrderDCSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderDCSettings unmanagedObject;
        // A cached copy is returned as is unless this visit is shallower than the cached one. For
        // example, an object reached first at depth 2 and again at depth 1 is refilled on the
        // second visit and its minDepth is lowered to 1, so its link is copied at depth 2 instead
        // of 3 and may survive a maxDepth of 2.
        if (cachedObject == null) {
            // Create new unmanaged object
            unmanagedObject = new OrderDCSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderDCSettings) cachedObject.object;
            }
            unmanagedObject = (OrderDCSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$distCenterKey(realmObject.realmGet$distCenterKey());
        unmanagedObject.realmSet$orderDays(realmObject.realmGet$orderDays());
        unmanagedObject.realmSet$deliveryDays(realmObject.realmGet$deliveryDays());
        unmanagedObject.realmSet$order_id(realmObject.realmGet$order_id());
        unmanagedObject.realmSet$orderSettings_id(realmObject.realmGet$orderSettings_id());

        // Deep copy of orderSettings
        unmanagedObject.realmSet$orderSettings(b4_2.createDetachedCopy(realmObject.realmGet$orderSettings(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$orderDeliveryDays(realmObject.realmGet$orderDeliveryDays());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with newObject's values, nulls
     * included, through updateExistingTopLevelObject, and returns that same proxy. The link is
     * rebuilt with update forced to true, so a linked OrderSettings that is not cached is also
     * updated by id.
     */
    static OrderDCSettings c(Realm realm, a_2 columnInfo, OrderDCSettings realmObject, OrderDCSettings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.s(OrderDCSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$distCenterKey());
        builder.addString(columnInfo.g, newObject.realmGet$orderDays());
        builder.addString(columnInfo.h, newObject.realmGet$deliveryDays());
        builder.addInteger(columnInfo.i, newObject.realmGet$order_id());
        builder.addInteger(columnInfo.j, newObject.realmGet$orderSettings_id());

        OrderSettings orderSettingsObj = newObject.realmGet$orderSettings();
        if (orderSettingsObj == null) {
            // Adding null explicitly clears a link the existing row may hold.
            builder.addNull(columnInfo.k);
        } else {
            OrderSettings cacheorderSettings = (OrderSettings) cache.get(orderSettingsObj);
            if (cacheorderSettings != null) {
                builder.addObject(columnInfo.k, cacheorderSettings);
            } else {
                builder.addObject(columnInfo.k, b4_2.copyOrUpdate(realm, (b4_2.a_2) realm.getSchema().c(OrderSettings.class), orderSettingsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.l, newObject.realmGet$orderDeliveryDays());
        // Applied only after every column, the link included, has been added to the builder, so
        // the row is written in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints "Invalid object" for an invalid proxy. A valid one prints each field as {name:value}
     * inside "OrderDSettings = proxy[...]", with the link shown only as "OrderSettings" or "null"
     * so linked objects are not expanded.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderDCSettings = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distCenterKey:");
        stringBuilder.append(realmGet$distCenterKey() != null ? realmGet$distCenterKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderDays:");
        stringBuilder.append(realmGet$orderDays() != null ? realmGet$orderDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deliveryDays:");
        stringBuilder.append(realmGet$deliveryDays() != null ? realmGet$deliveryDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderSettings_id:");
        stringBuilder.append(realmGet$orderSettings_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderSettings:");
        stringBuilder.append(realmGet$orderSettings() != null ? "OrderSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderDeliveryDays:");
        stringBuilder.append(realmGet$orderDeliveryDays() != null ? realmGet$orderDeliveryDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding that the static helpers read to detect managed objects and
     * to get object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * Describes the table as eight persisted properties and no computed ones. The id property is
     * flagged as the primary key and, along with order_id and orderSettings_id, as required, while
     * the string columns may hold null and orderSettings links to the "OrderSettings" table.
     */
    private static OsObjectSchemaInfo a() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OrderDCSettings", false, 8, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "distCenterKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "orderDays", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deliveryDays", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "orderSettings_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "orderSettings", RealmFieldType.OBJECT, "OrderSettings");
        builder.addPersistedProperty("", "orderDeliveryDays", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once by a(); every call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Builds a new a_2 from schemaInfo, which must contain an "OrderDCSettings" object schema for
     * the column lookups to succeed.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }
}
