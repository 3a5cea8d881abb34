/*
 * Binds the DayLogReview model to a Realm table row. Each accessor reads or writes its column
 * directly on the row held in the proxy state b, using the column keys cached in the a_2 column
 * info a. The static a() builds the expected five-property schema once, and a_2 resolves each
 * property name to its column key in a live schema. Copying into a Realm goes through
 * copyOrUpdate, which returns an object already managed at the same path, overwrites the row with
 * a matching id via c(), or creates a new row via copy(); a shared cache map makes an object met
 * twice in one pass produce one row. The insert and insertOrUpdate overloads write through native
 * table calls without building proxies, while createDetachedCopy fills plain DayLogReview objects
 * from managed ones.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DayLogReview;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class x2_2 extends DayLogReview
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the five DayLogReview properties as resolved in one schema. Fields
     * e through i map to id, userName, userKey, dayLogId and lastUpdatedDate in that order, and
     * every accessor and writer in this class takes its column key from here.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;
        long i;

        a_2(OsSchemaInfo schemaInfo) {
            // The count passed up is 5, matching the five addColumnDetails calls below; adding a
            // property means raising this count and the one in a().
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DayLogReview");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.g = addColumnDetails("userKey", "userKey", objectSchemaInfo);
            this.h = addColumnDetails("dayLogId", "dayLogId", objectSchemaInfo);
            this.i = addColumnDetails("lastUpdatedDate", "lastUpdatedDate", objectSchemaInfo);
        }

        /**
         * Overwrites every column key in dst with the one in src so a column info can be refreshed
         * in place; both arguments must be a_2 or the casts throw ClassCastException. A new column
         * field must also be copied here, or it keeps its old key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo c = a();

    /**
     * Filled by realm$injectObjectContext from the thread's object context and null until then;
     * the accessors read their column keys from it.
     */
    private a_2 a;
    /**
     * Holds the realm, the row and the construction flags for this proxy; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<DayLogReview> b;

    /**
     * Must be called only while BaseRealm.objectContext holds this object's realm, row and column
     * info, as b() and copyOrUpdate arrange. Marking construction finished switches the setters
     * from the construction path to direct row writes and makes realmSet$id throw.
     */
    x2_2() {
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen once: a later call keeps the realm and row already set.
        if (this.b != null) {
            return;
        }

        // The context is per thread, so injection sees only values set on the thread that
        // constructs the object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();

        this.b = new ProxyState<DayLogReview>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made during construction reach the
        // row; b() passes false.
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter validates the owning Realm before reading the row.
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.e);
    }

    public void realmSet$id(String value) {
        // During construction the key already sits in the row, so the call is ignored; afterwards
        // any call throws RealmException, even with the current value.
        if (b.isUnderConstruction()) {
            // the primary key is written when the row is created
            return;
        }
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$userName() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.f);
    }

    public void realmSet$userName(String value) {
        // Calls made while the object is under construction are dropped unless accept-default is
        // on; when kept, they go through the table with the last argument true, marking the write
        // as a default value.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = b.getRow$realm();
            // Null is rejected in both phases because the column is marked required in a().
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }
        // After construction the Realm is validated first, so an invalid Realm fails before the
        // null check is reached.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
        }
        b.getRow$realm().setString(a.f, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userKey() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.g);
    }

    public void realmSet$userKey(String value) {
        // Same two-phase rule as realmSet$userName, applied to column g.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userKey' to null.");
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userKey' to null.");
        }
        b.getRow$realm().setString(a.g, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$dayLogId() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.h);
    }

    public void realmSet$dayLogId(String value) {
        // Same two-phase rule as realmSet$userName, applied to column h.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dayLogId' to null.");
            }
            row.getTable().setString(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'dayLogId' to null.");
        }
        b.getRow$realm().setString(a.h, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$lastUpdatedDate() {
        b.getRealm$realm().checkIfValid();
        // Reads column i, the lastUpdatedDate key resolved in a_2.
        return (java.util.Date) b.getRow$realm().getDate(a.i);
    }

    public void realmSet$lastUpdatedDate(Date value) {
        // Same two-phase rule as realmSet$userName, but the value is written through setDate.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedDate' to null.");
            }
            row.getTable().setDate(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedDate' to null.");
        }
        b.getRow$realm().setDate(a.i, value);
    }

    private static OsObjectSchemaInfo a() {
        // Declares the table name with five persisted properties and no computed ones; the five
        // must equal the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DayLogReview", false, 5, 0);
        // Only id has the primary-key flag set, and all five are marked required, which matches
        // the null checks in the setters.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "userKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "dayLogId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "lastUpdatedDate", RealmFieldType.DATE, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Resolves the five column keys against the given live schema, giving one a_2 per schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row and the
     * DayLogReview column info, with accept-default false so setter calls during construction
     * leave the row untouched, and it is cleared right after so a later construction on this
     * thread does not pick up this row.
     */
    static x2_2 b(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DayLogReview.class), false, Collections.<String>emptyList());
        io.realm.x2_2 obj = new io.realm.x2_2();
        objectContext.clear();
        return obj;
    }

    public static DayLogReview copyOrUpdate(Realm realm, a_2 columnInfo, DayLogReview object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object that is not frozen may already live in this Realm: on the same thread
        // and at the same path it is returned unchanged, while one from a Realm on another thread
        // is rejected. Frozen and unmanaged objects fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        // The cache maps source objects to proxies already produced in this pass, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DayLogReview) cachedRealmObject;
        }

        DayLogReview realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row has the same
        // id, so a missing row turns an update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DayLogReview.class);
            // Looks up the row whose id column equals the source's id; for example, id "r1" with
            // no such row gives NO_MATCH.
            long rowIndex = table.findFirstString(columnInfo.e, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Builds the proxy the same way as b(), but inside try/finally so the context
                    // is cleared even if construction throws. The proxy is cached before c()
                    // overwrites its fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.x2_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either the found row is overwritten from the source, or a new row is created.
        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all five fields of newObject and returns a proxy bound to it.
     */
    public static DayLogReview copy(Realm realm, a_2 columnInfo, DayLogReview newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already produced for this source in the current pass.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DayLogReview) cachedRealmObject;
        }

        Table table = realm.getTable(DayLogReview.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are staged in the builder and written together by createNewObject, which returns
        // the new row that b() then wraps.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$userName());
        builder.addString(columnInfo.g, newObject.realmGet$userKey());
        builder.addString(columnInfo.h, newObject.realmGet$dayLogId());
        builder.addDate(columnInfo.i, newObject.realmGet$lastUpdatedDate());

        x2_2 realmObject = b(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source in this pass resolve to
        // this proxy.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes one object as a new row without building a proxy and returns the row's object key. An
     * object already managed by a Realm at the same path returns its own key and writes nothing.
     */
    public static long insert(Realm realm, DayLogReview object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DayLogReview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLogReview.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup and leaves NO_MATCH, so a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this id is an error here, because insert never overwrites;
            // insertOrUpdate reuses the row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are set, so a lookup of this object later in the
        // pass finds the row.
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        // Null fields are skipped and the column keeps the value the row was created with. The
        // last argument false is the same default flag that the setters pass as true.
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userName, false);
        }
        String realmGet$userKey = object.realmGet$userKey();
        if (realmGet$userKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userKey, false);
        }
        String realmGet$dayLogId = object.realmGet$dayLogId();
        if (realmGet$dayLogId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$dayLogId, false);
        }
        Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null) {
            // Dates are stored as milliseconds since the epoch via getTime(); for example, new
            // Date(1000) stores 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects, looking up the table and column info once before the loop; each
     * element must be a DayLogReview or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DayLogReview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLogReview.class);
        long pkColumnIndex = columnInfo.e;
        DayLogReview object = null;
        while (objects.hasNext()) {
            object = (DayLogReview) objects.next();
            // Objects already in the cache were handled earlier in this pass and are skipped, so
            // an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a Realm at the same path is only recorded under
                        // its existing key.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate id stops the loop with an exception; this method does not undo
                    // rows already written for earlier elements.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userName, false);
                }
                String realmGet$userKey = object.realmGet$userKey();
                if (realmGet$userKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userKey, false);
                }
                String realmGet$dayLogId = object.realmGet$dayLogId();
                if (realmGet$dayLogId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$dayLogId, false);
                }
                Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
                if (realmGet$lastUpdatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a row with the same id is reused and overwritten instead of
     * raising a duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, DayLogReview object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DayLogReview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLogReview.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$userKey = object.realmGet$userKey();
        if (realmGet$userKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$dayLogId = object.realmGet$dayLogId();
        if (realmGet$dayLogId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$dayLogId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-path shortcut as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DayLogReview.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLogReview.class);
        long pkColumnIndex = columnInfo.e;
        DayLogReview object = null;
        while (objects.hasNext()) {
            object = (DayLogReview) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Only an id with no matching row creates a row; a match is reused and every field
                // below is rewritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$userKey = object.realmGet$userKey();
                if (realmGet$userKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$userKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$dayLogId = object.realmGet$dayLogId();
                if (realmGet$dayLogId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$dayLogId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
                if (realmGet$lastUpdatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DayLogReview holding the field values of a managed one, returning null
     * for null input or beyond maxDepth.
     */
    public static DayLogReview createDetachedCopy(DayLogReview realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DayLogReview unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DayLogReview();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DayLogReview) cachedObject.object;
            } else {
                // The source is met at a shallower depth than before, so the cached copy is
                // refilled and its depth lowered; for example, first seen at depth 2 and now at
                // depth 1, minDepth becomes 1.
                unmanagedObject = (DayLogReview) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        DayLogReview unmanagedCopy = unmanagedObject;
        DayLogReview realmSource = realmObject;
        // Each of the five fields is read from the managed source and set on the plain copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$userKey(realmSource.realmGet$userKey());
        unmanagedCopy.realmSet$dayLogId(realmSource.realmGet$dayLogId());
        unmanagedCopy.realmSet$lastUpdatedDate(realmSource.realmGet$lastUpdatedDate());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with every field of newObject, id included, and returns the
     * proxy passed in, which already points at that row.
     */
    static DayLogReview c(Realm realm, a_2 columnInfo, DayLogReview realmObject, DayLogReview newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DayLogReview.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$userName());
        builder.addString(columnInfo.g, newObject.realmGet$userKey());
        builder.addString(columnInfo.h, newObject.realmGet$dayLogId());
        builder.addDate(columnInfo.i, newObject.realmGet$lastUpdatedDate());

        // Writes the staged values to a row that already exists instead of creating one; the
        // staged id equals the row's id because copyOrUpdate found the row by it.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed string instead of having its getters called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, DayLogReview =
        // proxy[{id:r1},{userName:u},{userKey:k},{dayLogId:d1},{lastUpdatedDate:...}].
        StringBuilder stringBuilder = new StringBuilder("DayLogReview = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userKey:");
        stringBuilder.append(realmGet$userKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayLogId:");
        stringBuilder.append(realmGet$dayLogId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedDate:");
        stringBuilder.append(realmGet$lastUpdatedDate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, the table name and the object key, which equals also compares,
        // so equal proxies hash alike. The version is left out, and that only widens collisions.
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for example, key 5 contributes 5 and key 2^32
        // contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        x2_2 aDayLogReview = (x2_2)o;

        final BaseRealm realm = b.getRealm$realm();
        final BaseRealm otherRealm = aDayLogReview.b.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies on a frozen and a live Realm, or on different versions, are unequal even when
        // they point at the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aDayLogReview.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the rows themselves must match by object key.
        if (b.getRow$realm().getObjectKey() != aDayLogReview.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
