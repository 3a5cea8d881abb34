/*
 * Binds the DistCenter model to rows of a Realm table named "DistCenter", with ten columns from
 * the integer primary key id to the storeDistCenter link. Each instance pairs the column keys in
 * a_2 (field a) with a ProxyState (field b) that holds its realm and row, and every getter and
 * setter reads or writes that row. The static methods declare the expected schema, build column
 * info, and write plain objects in as rows, either by native inserts keyed on id or by
 * OsObjectBuilder copies; createDetachedCopy goes the other way and returns unmanaged objects. A
 * cache map passed through each of these calls, including the nested p5_2 calls for the
 * storeDistCenter link, lets a shared or circular reference resolve to a single row.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DistCenter;
import com.bridabex.subtemp.realm.pojos.StoreDistCenter;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class d3_2 extends DistCenter
    implements RealmObjectProxy {

    /**
     * Fills a and b from the thread-local object context that b() and copyOrUpdate set just before
     * constructing a proxy. The early return when b is already set keeps a second call from
     * replacing the bound row. The constructor dereferences b, so this method must have populated
     * it before the constructor body runs. The acceptDefaultValue and excludeFields values copied
     * here decide how setters behave while construction is still in progress.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<DistCenter>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    // Column keys of the DistCenter table.
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for one property: e is id, f
         * key, g name, h updateToken, i updatedOn, j exportName, k emails, l phoneNumbers, m
         * timeZone and n the storeDistCenter link.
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
        long n;

        /**
         * The 10 passed to super matches the ten addColumnDetails calls below and the ten
         * properties declared in a(). Keys are read from the DistCenter object schema of the given
         * OsSchemaInfo, so two instances built from different schemas can hold different keys.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DistCenter");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("key", "key", objectSchemaInfo);
            this.g = addColumnDetails("name", "name", objectSchemaInfo);
            this.h = addColumnDetails("updateToken", "updateToken", objectSchemaInfo);
            this.i = addColumnDetails("updatedOn", "updatedOn", objectSchemaInfo);
            this.j = addColumnDetails("exportName", "exportName", objectSchemaInfo);
            this.k = addColumnDetails("emails", "emails", objectSchemaInfo);
            this.l = addColumnDetails("phoneNumbers", "phoneNumbers", objectSchemaInfo);
            this.m = addColumnDetails("timeZone", "timeZone", objectSchemaInfo);
            this.n = addColumnDetails("storeDistCenter", "storeDistCenter", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to a_2, so any other ColumnInfo type would throw
         * ClassCastException. Every key field must be listed here, or the destination keeps its
         * old key for that column after a copy.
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
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
        }
    }

    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo c = a();

    /**
     * Column keys for the realm this proxy belongs to. Every accessor indexes the row with them,
     * and they are set only in realm$injectObjectContext.
     */
    private a_2 a;
    /**
     * Null until realm$injectObjectContext runs, which is what that method tests to avoid binding
     * twice.
     */
    private ProxyState<DistCenter> b;

    /**
     * After this call isUnderConstruction is false, so every later setter call skips the
     * default-value branch and writes straight to the row after a validity check.
     */
    d3_2() {
        b.setConstructionFinished();
    }

    /**
     * Fails through checkIfValid if the realm can no longer be used, then reads the emails string
     * from column k of the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$emails() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.k);
    }

    /**
     * Takes one of two paths. While the proxy is being built, values are written through the Table
     * with the final flag true, which marks them as default writes. After construction, the realm
     * is checked first and the value goes through the Row. On either path a null value clears the
     * column instead of storing a string.
     */
    @Override
    public void realmSet$emails(String value) {
        if (b.isUnderConstruction()) {
            // b() and copyOrUpdate set acceptDefaultValue to false, so any value assigned while
            // binding to an existing row is dropped and cannot overwrite the stored emails.
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                // Looks up the table through the row and addresses the row by its object key,
                // because the proxy is not finished yet.
                row$realm.getTable().setNull(a.k, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.k, row$realm.getObjectKey(), value, true);
            return;
        }
        // The validity check comes before the write, so a closed realm fails here rather than
        // inside the native setter.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.k);
            return;
        }
        b.getRow$realm().setString(a.k, value);
    }

    /**
     * Reads column j, with the same validity check as the other string getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$exportName() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.j);
    }

    /**
     * Follows the same two-path pattern as realmSet$emails, but on column j for exportName.
     */
    @Override
    public void realmSet$exportName(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.j, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.j, row$realm.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
            return;
        }
        b.getRow$realm().setString(a.j, value);
    }

    /**
     * The column holds a long. The cast narrows it back to the int the model uses, and every write
     * path in this class takes its value from an int, so the stored value fits.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.e);
    }

    /**
     * The id can therefore be set only when a row is created: by createRowWithPrimaryKey in the
     * insert paths, or by addInteger in copy and c. Any call after construction throws, even if
     * the new value equals the current one.
     */
    @Override
    public void realmSet$id(int value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // Primary key fields are not allowed to be changed externally.
        b.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the key string from column f.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.f);
    }

    /**
     * Follows the realmSet$emails pattern on column f: a null clears the column, and default
     * writes are ignored when acceptDefaultValue is false.
     */
    @Override
    public void realmSet$key(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.f, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.f, row$realm.getObjectKey(), value, true);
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
     * Reads the name string from column g.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.g);
    }

    /**
     * Follows the realmSet$emails pattern on column g.
     */
    @Override
    public void realmSet$name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.g, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.g, row$realm.getObjectKey(), value, true);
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
     * Reads column l for phoneNumbers.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$phoneNumbers() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.l);
    }

    /**
     * Follows the realmSet$emails pattern on column l.
     */
    @Override
    public void realmSet$phoneNumbers(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.l, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.l, row$realm.getObjectKey(), value, true);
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
     * Returns null for an empty link. Otherwise it asks the realm for the StoreDistCenter row
     * whose object key the link holds, with no excluded fields, so the caller gets a managed
     * object rather than a stored copy.
     */
    @Override
    @SuppressWarnings("cast")
    public StoreDistCenter realmGet$storeDistCenter() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.n)) {
            return null;
        }
        return b.getRealm$realm().get(StoreDistCenter.class, b.getRow$realm().getLink(a.n), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm because copyToRealmOrUpdate needs that type. This method can run
     * while copy is still linking a freshly built row, so both branches must be able to handle the
     * value.
     */
    @Override
    public void realmSet$storeDistCenter(StoreDistCenter value) {
        final Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skip the link when the field is explicitly excluded
            if (b.getExcludeFields$realm().contains("storeDistCenter")) {
                return;
            }
            // An unmanaged value has no row yet. It is copied into this realm first, and the
            // managed result supplies the object key to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.n);
                return;
            }
            // checkValidObject runs before the value is cast to RealmObjectProxy and its row key
            // is read.
            b.checkValidObject(value);
            // The link stores the target row's object key, and the final true marks it as a
            // default write, like the scalar setters.
            row.getTable().setLink(a.n, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction no copy is made, so the value must already be a managed proxy,
        // because the cast below requires RealmObjectProxy.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.n);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.n, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the timeZone string from column m.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$timeZone() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.m);
    }

    /**
     * Follows the realmSet$emails pattern on column m.
     */
    @Override
    public void realmSet$timeZone(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.m, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.m, row$realm.getObjectKey(), value, true);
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
     * Reads the updateToken string from column h.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$updateToken() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.h);
    }

    /**
     * Follows the realmSet$emails pattern on column h.
     */
    @Override
    public void realmSet$updateToken(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.h, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(a.h, row$realm.getObjectKey(), value, true);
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
     * Checks column i for null first, so a missing date returns null instead of being read through
     * getDate.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updatedOn() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.i)) {
            return null;
        }
        return (java.util.Date) b.getRow$realm().getDate(a.i);
    }

    /**
     * Follows the realmSet$emails pattern on column i, but writes through setDate. A null value
     * clears the timestamp column.
     */
    @Override
    public void realmSet$updatedOn(Date value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = b.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(a.i, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(a.i, row$realm.getObjectKey(), (java.util.Date) value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.i);
            return;
        }
        b.getRow$realm().setDate(a.i, (java.util.Date) value);
    }

    /**
     * Declares the schema this class expects: the DistCenter class with 10 persisted properties
     * and 0 computed ones. Only id takes true in the first and third flags, which marks it as the
     * primary key and non-nullable, matching the int field. The seven string properties and
     * updatedOn pass false for all three flags, which is why the setters can write null to them.
     * storeDistCenter is declared as an OBJECT link to the StoreDistCenter class.
     */
    private static OsObjectSchemaInfo a() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DistCenter", false, 10, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedOn", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "exportName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "emails", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phoneNumbers", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeZone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "storeDistCenter", RealmFieldType.OBJECT, "StoreDistCenter");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Each call builds a new a_2 that reads its column keys from the given schema, so keys are
     * never shared between schemas.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a proxy bound to the given row of this realm.
    static d3_2 b(BaseRealm realm, Row row) {
        // The context is thread-local. acceptDefaultValue is false and no fields are excluded, so
        // the constructor binds to the given row without letting initial values overwrite it.
        // Clearing the context afterwards stops a later construction on this thread from picking
        // up this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DistCenter.class), false, Collections.<String>emptyList());
        d3_2 proxy = new d3_2();
        objectContext.clear();
        return proxy;
    }

    /**
     * Writes one object as a new row and returns its object key. A live proxy from a realm with
     * the same path is not written again; its existing key is returned. Frozen proxies skip that
     * check and are written like plain objects. An id already present in the table raises the
     * duplicate-primary-key exception. For example, inserting id 7 when a row with id 7 exists
     * fails before any other column is written.
     */
    public static long insert(Realm realm, DistCenter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The native table pointer and the column keys are fetched once and reused for every
        // column write below.
        Table table = realm.getTable(DistCenter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DistCenter.class);
        long idColumn = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Searches the id column for the first row holding the same int. NO_MATCH means the id
            // is free.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumn, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColumn, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row key goes into the cache before the link is followed, so if the linked graph
        // points back to this object, it finds this key instead of inserting again.
        cache.put(object, rowIndex);
        // Only non-null values are written. A null leaves the new row's column as created. The
        // last argument false marks these as ordinary writes, not default values.
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }
        String realmGet$updateToken = object.realmGet$updateToken();
        if (realmGet$updateToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateToken, false);
        }
        java.util.Date realmGet$updatedOn = object.realmGet$updatedOn();
        if (realmGet$updatedOn != null) {
            // The date is stored as its epoch-millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedOn.getTime(), false);
        }
        String realmGet$exportName = object.realmGet$exportName();
        if (realmGet$exportName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$exportName, false);
        }
        String realmGet$emails = object.realmGet$emails();
        if (realmGet$emails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$emails, false);
        }
        String realmGet$phoneNumbers = object.realmGet$phoneNumbers();
        if (realmGet$phoneNumbers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumbers, false);
        }
        String realmGet$timeZone = object.realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$timeZone, false);
        }

        // A StoreDistCenter already in the cache is linked by its recorded key. Otherwise
        // p5_2.insert is called with the same cache, so a StoreDistCenter shared by several
        // DistCenter objects is written once.
        StoreDistCenter storeDistCenterObj = object.realmGet$storeDistCenter();
        if (storeDistCenterObj != null) {
            Long cacheitem_storeDistCenter = cache.get(storeDistCenterObj);
            if (cacheitem_storeDistCenter == null) {
                cacheitem_storeDistCenter = p5_2.insert(realm, storeDistCenterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheitem_storeDistCenter, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are looked up once for all objects.
     * An object already in the cache is skipped, so an instance that appears twice in the iterator
     * is written once and does not trip the duplicate-id check. Same-realm proxies only have their
     * existing key recorded in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DistCenter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DistCenter.class);
        long idColumn = columnInfo.e;
        DistCenter object = null;
        while (objects.hasNext()) {
            object = (DistCenter) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each new object goes through the same steps as the single-object
                // insert: find or create the id row, cache its key, write the non-null columns,
                // then resolve the link.
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumn, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, idColumn, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                }
                String realmGet$updateToken = object.realmGet$updateToken();
                if (realmGet$updateToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateToken, false);
                }
                java.util.Date realmGet$updatedOn = object.realmGet$updatedOn();
                if (realmGet$updatedOn != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedOn.getTime(), false);
                }
                String realmGet$exportName = object.realmGet$exportName();
                if (realmGet$exportName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$exportName, false);
                }
                String realmGet$emails = object.realmGet$emails();
                if (realmGet$emails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$emails, false);
                }
                String realmGet$phoneNumbers = object.realmGet$phoneNumbers();
                if (realmGet$phoneNumbers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumbers, false);
                }
                String realmGet$timeZone = object.realmGet$timeZone();
                if (realmGet$timeZone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$timeZone, false);
                }

                StoreDistCenter storeDistCenterObj = object.realmGet$storeDistCenter();
                if (storeDistCenterObj != null) {
                    Long cacheitem_storeDistCenter = cache.get(storeDistCenterObj);
                    if (cacheitem_storeDistCenter == null) {
                        cacheitem_storeDistCenter = p5_2.insert(realm, storeDistCenterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheitem_storeDistCenter, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row whose id already exists is reused rather than rejected, and
     * every column is written. A null value explicitly clears its column and a null link is
     * nullified, so the row ends up matching the object. For example, if the stored row with id 3
     * has name "A" and the object has id 3 and a null name, the name column becomes null.
     */
    public static long insertOrUpdate(Realm realm, DistCenter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DistCenter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DistCenter.class);
        long idColumn = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumn, object.realmGet$id());
        }
        // A new row is created only when no row holds this id. Otherwise rowIndex keeps the found
        // row, and the writes below overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, idColumn, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            // Setting null here, which insert does not do, removes a value the old row may still
            // carry.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$updateToken = object.realmGet$updateToken();
        if (realmGet$updateToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        java.util.Date realmGet$updatedOn = object.realmGet$updatedOn();
        if (realmGet$updatedOn != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedOn.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$exportName = object.realmGet$exportName();
        if (realmGet$exportName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$exportName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$emails = object.realmGet$emails();
        if (realmGet$emails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$emails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$phoneNumbers = object.realmGet$phoneNumbers();
        if (realmGet$phoneNumbers != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumbers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$timeZone = object.realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$timeZone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }

        StoreDistCenter storeDistCenterObj = object.realmGet$storeDistCenter();
        if (storeDistCenterObj != null) {
            Long cacheitem_storeDistCenter = cache.get(storeDistCenterObj);
            if (cacheitem_storeDistCenter == null) {
                // The nested call uses insertOrUpdate, so an existing StoreDistCenter row with the
                // same key is updated rather than rejected.
                cacheitem_storeDistCenter = p5_2.insertOrUpdate(realm, storeDistCenterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheitem_storeDistCenter, false);
        } else {
            // Clears a link the existing row may hold when the object has no storeDistCenter.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the cache are skipped, same-realm proxies
     * are only recorded, and every other object overwrites or creates its id row with every column
     * set, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DistCenter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DistCenter.class);
        long idColumn = columnInfo.e;
        DistCenter object = null;
        while (objects.hasNext()) {
            object = (DistCenter) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, idColumn, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, idColumn, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$updateToken = object.realmGet$updateToken();
                if (realmGet$updateToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$updateToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                java.util.Date realmGet$updatedOn = object.realmGet$updatedOn();
                if (realmGet$updatedOn != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.i, rowIndex, realmGet$updatedOn.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$exportName = object.realmGet$exportName();
                if (realmGet$exportName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$exportName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$emails = object.realmGet$emails();
                if (realmGet$emails != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$emails, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$phoneNumbers = object.realmGet$phoneNumbers();
                if (realmGet$phoneNumbers != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$phoneNumbers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String realmGet$timeZone = object.realmGet$timeZone();
                if (realmGet$timeZone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$timeZone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }

                StoreDistCenter storeDistCenterObj = object.realmGet$storeDistCenter();
                if (storeDistCenterObj != null) {
                    Long cacheitem_storeDistCenter = cache.get(storeDistCenterObj);
                    if (cacheitem_storeDistCenter == null) {
                        cacheitem_storeDistCenter = p5_2.insertOrUpdate(realm, storeDistCenterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheitem_storeDistCenter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
                }
            }
        }
    }

    /**
     * Returns a managed DistCenter for the given object. A proxy owned by a realm on another
     * thread is rejected with IllegalArgumentException. A proxy from a realm with the same path is
     * returned as it is, and an object already in the cache returns its earlier copy. When update
     * is true and a row with the same id exists, c overwrites that row. Otherwise copy creates a
     * new row.
     */
    public static DistCenter copyOrUpdate(Realm realm, a_2 columnInfo, DistCenter object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (DistCenter) realmObject;
        }
        d3_2 realmObject_ = null;
        // canUpdate starts as the caller's update flag and drops to false when no row holds the
        // id, so copy creates the row. copy still receives the original update value, which it
        // passes on to the nested StoreDistCenter copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DistCenter.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the existing row with acceptDefaultValue false, so
                    // construction does not disturb its values. The finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject_ = new d3_2();
                    // Caching the proxy before c follows links lets a cycle back to this object
                    // resolve to the same proxy.
                    cache.put(object, realmObject_);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? c(realm, columnInfo, realmObject_, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the object's values and returns a proxy bound to it, or the cached
     * proxy if this object was already copied. All scalar columns, including the id, are collected
     * in the OsObjectBuilder, and one createNewObject call inserts the row.
     */
    public static DistCenter copy(Realm realm, a_2 columnInfo, DistCenter newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);

        if (realmObject != null) {
            return (DistCenter) realmObject;
        }

        Table table = realm.getTable(DistCenter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addString(columnInfo.g, newObject.realmGet$name());
        builder.addString(columnInfo.h, newObject.realmGet$updateToken());
        builder.addDate(columnInfo.i, newObject.realmGet$updatedOn());
        builder.addString(columnInfo.j, newObject.realmGet$exportName());
        builder.addString(columnInfo.k, newObject.realmGet$emails());
        builder.addString(columnInfo.l, newObject.realmGet$phoneNumbers());
        builder.addString(columnInfo.m, newObject.realmGet$timeZone());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        d3_2 realmObjectCopy = b(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Add "object reference" fields
        StoreDistCenter storeDistCenterObj = newObject.realmGet$storeDistCenter();
        if (storeDistCenterObj == null) {
            realmObjectCopy.realmSet$storeDistCenter(null);
        } else {
            StoreDistCenter cachestoreDistCenter = (StoreDistCenter) cache.get(storeDistCenterObj);
            if (cachestoreDistCenter != null) {
                realmObjectCopy.realmSet$storeDistCenter(cachestoreDistCenter);
            } else {
                // The nested copy receives this call's update flag and the same cache and flags,
                // so one copyToRealm or copyToRealmOrUpdate call applies the same rules across the
                // whole object graph.
                realmObjectCopy.realmSet$storeDistCenter(p5_2.copyOrUpdate(realm, (p5_2.a_2) realm.getSchema().getColumnInfo(StoreDistCenter.class), storeDistCenterObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed DistCenter, following links until currentDepth would
     * exceed maxDepth. For example, with maxDepth 0 this object is copied at depth 0, but the
     * nested call for storeDistCenter runs at depth 1, returns null, and so the copy's link is
     * null. The cache maps each source object to its copy and the smallest depth at which it was
     * filled.
     */
    public static DistCenter createDetachedCopy(DistCenter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DistCenter unmanagedObject;
        if (cachedObject == null) {
            // Not copied yet: build a new unmanaged copy.
            unmanagedObject = new DistCenter();
            // The copy is cached before its fields are filled, so a link cycle that leads back
            // here returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at the same or a lower depth: reuse that copy as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (DistCenter) cachedObject.object;
            }
            // Otherwise refill the cached copy from this lower depth.
            unmanagedObject = (DistCenter) cachedObject.object;
            // Recording the lower depth first stops the same object from being refilled again when
            // it is reached later at the same depth.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar values are read through the managed getters and assigned to the plain object, so
        // the copy keeps them after the realm closes.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$updateToken(realmObject.realmGet$updateToken());
        unmanagedObject.realmSet$updatedOn(realmObject.realmGet$updatedOn());
        unmanagedObject.realmSet$exportName(realmObject.realmGet$exportName());
        unmanagedObject.realmSet$emails(realmObject.realmGet$emails());
        unmanagedObject.realmSet$phoneNumbers(realmObject.realmGet$phoneNumbers());
        unmanagedObject.realmSet$timeZone(realmObject.realmGet$timeZone());

        // Deep copy of storeDistCenter
        unmanagedObject.realmSet$storeDistCenter(p5_2.createDetachedCopy(realmObject.realmGet$storeDistCenter(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that has the object's id with every value from newObject, then
     * returns the proxy copyOrUpdate already bound to that row. That proxy reads the row directly,
     * so after the update it shows the new values. The id is added too, because the builder needs
     * it to find the row to update.
     */
    static DistCenter c(Realm realm, a_2 columnInfo, DistCenter realmObject, DistCenter newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DistCenter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addString(columnInfo.g, newObject.realmGet$name());
        builder.addString(columnInfo.h, newObject.realmGet$updateToken());
        builder.addDate(columnInfo.i, newObject.realmGet$updatedOn());
        builder.addString(columnInfo.j, newObject.realmGet$exportName());
        builder.addString(columnInfo.k, newObject.realmGet$emails());
        builder.addString(columnInfo.l, newObject.realmGet$phoneNumbers());
        builder.addString(columnInfo.m, newObject.realmGet$timeZone());
        // Add "object reference" fields
        StoreDistCenter storeDistCenterObj = newObject.realmGet$storeDistCenter();
        if (storeDistCenterObj == null) {
            // A null link is written as null, so an update removes a storeDistCenter the row may
            // still hold.
            builder.addNull(columnInfo.n);
        } else {
            StoreDistCenter cachestoreDistCenter = (StoreDistCenter) cache.get(storeDistCenterObj);
            if (cachestoreDistCenter != null) {
                builder.addObject(columnInfo.n, cachestoreDistCenter);
            } else {
                // The nested call passes true for update, so a linked StoreDistCenter with an
                // existing id is updated along with this row.
                builder.addObject(columnInfo.n, p5_2.copyOrUpdate(realm, (p5_2.a_2) realm.getSchema().getColumnInfo(StoreDistCenter.class), storeDistCenterObj, true, cache, flags));
            }
        }

        // No default values to add when updating.

        // In this case the row should already exist.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy rather than reading the row, since a
     * getter would fail its validity check. Null fields print as null, and a set link prints only
     * the class name StoreDistCenter, so linked objects are never expanded. A result might look
     * like DistCenter = proxy[{id:5},{key:null},...,{storeDistCenter:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DistCenter = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateToken:");
        stringBuilder.append(realmGet$updateToken() != null ? realmGet$updateToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedOn:");
        stringBuilder.append(realmGet$updatedOn() != null ? realmGet$updatedOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exportName:");
        stringBuilder.append(realmGet$exportName() != null ? realmGet$exportName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emails:");
        stringBuilder.append(realmGet$emails() != null ? realmGet$emails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumbers:");
        stringBuilder.append(realmGet$phoneNumbers() != null ? realmGet$phoneNumbers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeZone:");
        stringBuilder.append(realmGet$timeZone() != null ? realmGet$timeZone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeDistCenter:");
        stringBuilder.append(realmGet$storeDistCenter() != null ? "StoreDistCenter" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes b. The insert and copy paths read it on other proxies to learn their realm and row
     * key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

}
