/*
 * Binds the ReportTable model to a Realm table row, overriding each ReportTable getter and setter
 * so it reads or writes a column of that row instead of a Java field. The nested a_2 holds one
 * column key per property, looked up by name from the schema. The proxy state b carries the realm,
 * the row and the construction flags, taken from the thread's BaseRealm.objectContext. Static
 * methods move data in both directions: copy and copyOrUpdate build managed proxies through an
 * OsObjectBuilder, insert and insertOrUpdate write straight into the native table, and
 * createDetachedCopy reads a managed object back into a plain ReportTable. Each construction of
 * this class here happens between setting and clearing that context.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ReportTable;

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
 * Instances are always tied to one row. Field a gives the column keys, field b gives the realm and
 * row, and the static field c is the schema this class expects the ReportTable table to have.
 */
public class x4_2 extends ReportTable
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the eleven ReportTable properties, e through o in
     * declaration order. Every getter, setter and static writer in the outer class indexes the row
     * with these keys rather than with names.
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
        long m;
        long n;
        long o;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity 11 matches the eleven addColumnDetails calls below and the property
            // count declared in the schema builder a().
            super(11);
            // The column keys come from the "ReportTable" object schema of the opened realm, so
            // they are only valid for that realm's schema. This is why copyOrUpdate and the insert
            // methods take or look up a matching a_2 rather than building their own.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReportTable");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("key", "key", objectSchemaInfo);
            this.g = addColumnDetails("name", "name", objectSchemaInfo);
            this.h = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.i = addColumnDetails("order", "order", objectSchemaInfo);
            this.j = addColumnDetails("headerTitle", "headerTitle", objectSchemaInfo);
            this.k = addColumnDetails("dailyReportTypeString", "dailyReportTypeString", objectSchemaInfo);
            this.l = addColumnDetails("showPlaten", "showPlaten", objectSchemaInfo);
            this.m = addColumnDetails("showAmountCooked", "showAmountCooked", objectSchemaInfo);
            this.n = addColumnDetails("categoryTitleDisplay", "categoryTitleDisplay", objectSchemaInfo);
            this.o = addColumnDetails("template", "template", objectSchemaInfo);
        }

        /**
         * Copies every column key from one a_2 to another; both casts fail with ClassCastException
         * if either argument is a different ColumnInfo subclass. A new property needs a line both
         * here and in the constructor, or the copied info keeps a stale key.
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
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller shares this one instance.
     */
    private static final OsObjectSchemaInfo c = a();

    /**
     * Column keys for this proxy's realm, assigned together with b in realm$injectObjectContext
     * and read by every accessor.
     */
    private a_2 a;
    /**
     * Stays null until realm$injectObjectContext runs; every accessor, equals and hashCode
     * dereference it without a null check.
     */
    private ProxyState<ReportTable> b;

    /**
     * The body assumes b is already set, and in this class only realm$injectObjectContext sets it,
     * from the thread's object context. Callers therefore set that context before new x4_2() and
     * clear it afterwards, as b(...) and copyOrUpdate do. From this point on, setters stop taking
     * the construction branch.
     */
    x4_2() {
        b.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and construction flags out of the thread-local object
     * context, so the context must be filled for the current thread before this runs.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first one, so repeated injection can never rebind
        // the proxy to a different row.
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with ReportTable column info; b(...) and
        // copyOrUpdate both pass it.
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<ReportTable>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the realm, so reads fail on a closed realm or on
     * the wrong thread instead of reaching the native row.
     */
    @Override
    public String realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        // While the proxy is still being built, any write to the key is dropped, so a default id
        // set during construction never reaches the row.
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        b.getRealm$realm().checkIfValid();
        // Once the object exists, any assignment to id throws after the validity check, even one
        // that repeats the current value; this matches id being declared as the primary key in
        // a().
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    @Override
    public void realmSet$key(String value) {
        // During construction, writes are honoured only when the context allowed default values;
        // otherwise the row keeps whatever the object builder already stored.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            }
            // Writes through the table with the row's object key and passes true as the last
            // argument, the same flag every construction-time setter passes; the later path below
            // goes through the row instead.
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        // key is declared required in a(), so null is rejected on both paths before anything is
        // written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
        }
        b.getRow$realm().setString(a.f, value);
    }

    @Override
    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.g);
    }

    @Override
    public void realmSet$name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        b.getRow$realm().setString(a.g, value);
    }

    @Override
    public int realmGet$storeId() {
        b.getRealm$realm().checkIfValid();
        // The column is stored as a long, and the cast keeps only its low 32 bits. A stored
        // 4294967297 (2^32 + 1) would read back as 1; values written by this class's setters
        // always come from an int.
        return (int) b.getRow$realm().getLong(a.h);
    }

    /**
     * Integer and boolean setters have no null case, so they differ from the string setters only
     * in the type of the write.
     */
    @Override
    public void realmSet$storeId(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.h, value);
    }

    @Override
    public int realmGet$order() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.i);
    }

    @Override
    public void realmSet$order(int value) {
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
    public String realmGet$headerTitle() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.j);
    }

    @Override
    public void realmSet$headerTitle(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'headerTitle' to null.");
            }
            row.getTable().setString(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'headerTitle' to null.");
        }
        b.getRow$realm().setString(a.j, value);
    }

    @Override
    public String realmGet$dailyReportTypeString() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.k);
    }

    @Override
    public void realmSet$dailyReportTypeString(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dailyReportTypeString' to null.");
            }
            row.getTable().setString(a.k, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'dailyReportTypeString' to null.");
        }
        b.getRow$realm().setString(a.k, value);
    }

    @Override
    public boolean realmGet$showPlaten() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.l);
    }

    @Override
    public void realmSet$showPlaten(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.l, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.l, value);
    }

    @Override
    public boolean realmGet$showAmountCooked() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.m);
    }

    @Override
    public void realmSet$showAmountCooked(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.m, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.m, value);
    }

    @Override
    public String realmGet$categoryTitleDisplay() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.n);
    }

    /**
     * categoryTitleDisplay is the one property declared nullable in a(), so null is stored as a
     * null cell here instead of being rejected.
     */
    @Override
    public void realmSet$categoryTitleDisplay(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                // The construction path clears the cell through the table with the default flag,
                // in the same way the string write below stores a value.
                row.getTable().setNull(a.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.n, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null goes through the row's setNull, and the method returns so
            // the string write below is skipped.
            b.getRow$realm().setNull(a.n);
            return;
        }
        b.getRow$realm().setString(a.n, value);
    }

    @Override
    public String realmGet$template() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.o);
    }

    @Override
    public void realmSet$template(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'template' to null.");
            }
            row.getTable().setString(a.o, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'template' to null.");
        }
        b.getRow$realm().setString(a.o, value);
    }

    /**
     * Builds a one-line dump in declaration order, as "ReportTable =
     * proxy[{id:...},{key:...},...]", through the checked getters.
     */
    @Override
    public String toString() {
        // Checks validity first, so a deleted object or one from a closed realm prints "Invalid
        // object" instead of throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReportTable = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headerTitle:");
        stringBuilder.append(realmGet$headerTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dailyReportTypeString:");
        stringBuilder.append(realmGet$dailyReportTypeString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showPlaten:");
        stringBuilder.append(realmGet$showPlaten());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showAmountCooked:");
        stringBuilder.append(realmGet$showAmountCooked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryTitleDisplay:");
        // The nullable column is printed as the literal text "null" when empty, and its getter is
        // called a second time when the value is present.
        stringBuilder.append(realmGet$categoryTitleDisplay() != null ? realmGet$categoryTitleDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template:");
        stringBuilder.append(realmGet$template());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state b, which the static copy and insert methods use to tell whether an
     * object already lives in a given realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * The hash is built from the same realm path, table name and object key that equals compares,
     * so proxies of one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing the high half into the low half. For
        // a key of 0x100000002 this gives 0x100000002 ^ 0x1 = 0x100000003, and the cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table, in realms with
     * the same path, the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing exact classes means a plain, unmanaged ReportTable is never equal to a proxy,
        // even when it holds the same field values.
        if (getClass() != o.getClass()) {
            return false;
        }

        x4_2 aReportTable = (x4_2) o;

        BaseRealm otherRealm = aReportTable.b.getRealm$realm();
        BaseRealm realm = b.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal, even when they point at
        // the same object key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aReportTable.b.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return b.getRow$realm().getObjectKey() == aReportTable.b.getRow$realm().getObjectKey();
    }

    /**
     * Returns the schema built once by a() and held in c.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Resolves fresh column keys against the given realm schema; the keys are not shared between
     * realms.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Declares the eleven properties in the same order as the a_2 fields. In each call the first
     * flag is set only for id, which the setter treats as the primary key, and the last flag is
     * clear only for categoryTitleDisplay, the one setter that accepts null.
     */
    private static OsObjectSchemaInfo a() {
        // The count 11 must match the number of addPersistedProperty calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ReportTable", false, 11, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "storeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "headerTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "dailyReportTypeString", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "showPlaten", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "showAmountCooked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "categoryTitleDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "template", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    // Creates a proxy bound to the given row, with the column info of ReportTable.
    static x4_2 b(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills the thread's context with this realm's ReportTable column info, with default
        // values refused and no excluded fields, so the constructor's injection binds the new
        // proxy to row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ReportTable.class), false, Collections.emptyList());
        x4_2 proxy = new x4_2();
        // Clears the context right after construction so a later proxy on this thread cannot pick
        // up this row by mistake.
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns a managed ReportTable for object in realm. A live proxy already in this realm is
     * returned as it is. Otherwise, when update is set and a row with the same id exists, that row
     * is overwritten through c. In every other case a new row is created through copy.
     */
    public static ReportTable copyOrUpdate(Realm realm, a_2 columnInfo, ReportTable object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so they are always copied or used to update even when
        // they come from this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live proxy whose realm belongs to another thread is refused before any cache
                // or table access.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Realms are compared by file path. A proxy from the same file is returned
                // unchanged, and one from another file is copied like a plain object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so an
        // object reached twice gets one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReportTable) cachedRealmObject;
        }

        ReportTable realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ReportTable.class);
            long pkColumnIndex = columnInfo.e;
            // Looks up an existing row by the id column. Unlike the insert methods, it does not
            // check id for null first.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            // With no matching row, this falls back to creating a new object even though an update
            // was asked for.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds the proxy to the found row with the given column info, refusing
                    // default values so construction-time setters leave the stored data alone.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new x4_2();
                    // The proxy is cached before c writes its fields, so other lookups of this
                    // source object during the same call find it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the thread's context from leaking a row if
                    // construction throws.
                    objectContext.clear();
                }
            }
        }

        // c overwrites the row just bound; copy creates a new row and still receives the caller's
        // original update flag.
        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all eleven fields of newObject and returns a proxy bound to it,
     * unless the cache already holds a proxy for newObject.
     */
    public static ReportTable copy(Realm realm, a_2 columnInfo, ReportTable newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReportTable) cachedRealmObject;
        }

        Table table = realm.getTable(ReportTable.class);
        // Values are gathered in the builder and written together in createNewObject, so no partly
        // filled row is created while the getters below run.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addString(columnInfo.g, newObject.realmGet$name());
        builder.addInteger(columnInfo.h, newObject.realmGet$storeId());
        builder.addInteger(columnInfo.i, newObject.realmGet$order());
        builder.addString(columnInfo.j, newObject.realmGet$headerTitle());
        builder.addString(columnInfo.k, newObject.realmGet$dailyReportTypeString());
        builder.addBoolean(columnInfo.l, newObject.realmGet$showPlaten());
        builder.addBoolean(columnInfo.m, newObject.realmGet$showAmountCooked());
        builder.addString(columnInfo.n, newObject.realmGet$categoryTitleDisplay());
        builder.addString(columnInfo.o, newObject.realmGet$template());

        // createNewObject inserts the row, and b(...) wraps it in a proxy using the schema's
        // column info.
        x4_2 managedCopy = b(realm, builder.createNewObject());
        // Caching the new proxy lets later references to newObject in the same operation resolve
        // to this row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object into a new row straight through native table calls, without creating a proxy,
     * and returns the row's object key. It throws if a row with the same id already exists.
     */
    public static long insert(Realm realm, ReportTable object, Map<RealmModel,Long> cache) {
        // A live proxy already in this realm is not written again; its own object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ReportTable.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ReportTable.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        // A null id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Finding an existing row means the id is already taken; this throws, so insert never
            // overwrites a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is cached with its row key before the field writes.
        cache.put(object, rowIndex);
        // Null strings are skipped, leaving that column as the new row holds it, while numbers and
        // booleans are always written.
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$storeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$order(), false);
        String realmGet$headerTitle = object.realmGet$headerTitle();
        if (realmGet$headerTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$headerTitle, false);
        }
        String realmGet$dailyReportTypeString = object.realmGet$dailyReportTypeString();
        if (realmGet$dailyReportTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dailyReportTypeString, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$showPlaten(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$showAmountCooked(), false);
        String realmGet$categoryTitleDisplay = object.realmGet$categoryTitleDisplay();
        if (realmGet$categoryTitleDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$categoryTitleDisplay, false);
        }
        String realmGet$template = object.realmGet$template();
        if (realmGet$template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$template, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as the single-object insert does, but reads the table
     * pointer and column info only once for the whole batch. Objects already in the cache are
     * skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReportTable.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ReportTable.class);
        long pkColumnIndex = columnInfo.e;
        ReportTable object = null;
        while (objects.hasNext()) {
            object = (ReportTable) objects.next();
            // Skips objects already handled, whether earlier in this batch or by the caller, so a
            // repeated reference produces one row.
            if (cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this realm is only recorded in the cache with its existing key, and
            // no row is written for it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // A duplicate id throws part-way through the batch, leaving earlier rows written.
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
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$storeId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$order(), false);
            String realmGet$headerTitle = object.realmGet$headerTitle();
            if (realmGet$headerTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$headerTitle, false);
            }
            String realmGet$dailyReportTypeString = object.realmGet$dailyReportTypeString();
            if (realmGet$dailyReportTypeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dailyReportTypeString, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$showPlaten(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$showAmountCooked(), false);
            String realmGet$categoryTitleDisplay = object.realmGet$categoryTitleDisplay();
            if (realmGet$categoryTitleDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$categoryTitleDisplay, false);
            }
            String realmGet$template = object.realmGet$template();
            if (realmGet$template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$template, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is overwritten,
     * so the call never fails on a duplicate key.
     */
    public static long insertOrUpdate(Realm realm, ReportTable object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ReportTable.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ReportTable.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Creates a row only when no row has this id; when one is found, its key is used as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // As in insert, the cache entry is made before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            // Unlike insert, each string column is written on both branches, with a null source
            // value stored as null, so a reused row keeps none of its earlier string values.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$storeId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$order(), false);
        String realmGet$headerTitle = object.realmGet$headerTitle();
        if (realmGet$headerTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$headerTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$dailyReportTypeString = object.realmGet$dailyReportTypeString();
        if (realmGet$dailyReportTypeString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dailyReportTypeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$showPlaten(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$showAmountCooked(), false);
        String realmGet$categoryTitleDisplay = object.realmGet$categoryTitleDisplay();
        if (realmGet$categoryTitleDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$categoryTitleDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$template = object.realmGet$template();
        if (realmGet$template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$template, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with one table and column-info lookup for the whole iteration.
     * Cached objects and live proxies of this realm are skipped in the same way as in the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReportTable.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ReportTable.class);
        long pkColumnIndex = columnInfo.e;
        ReportTable object = null;
        while (objects.hasNext()) {
            object = (ReportTable) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A match reuses the existing row instead of throwing, which is the one difference in
            // control flow from the batch insert loop.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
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
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$storeId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$order(), false);
            String realmGet$headerTitle = object.realmGet$headerTitle();
            if (realmGet$headerTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$headerTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            String realmGet$dailyReportTypeString = object.realmGet$dailyReportTypeString();
            if (realmGet$dailyReportTypeString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$dailyReportTypeString, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$showPlaten(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$showAmountCooked(), false);
            String realmGet$categoryTitleDisplay = object.realmGet$categoryTitleDisplay();
            if (realmGet$categoryTitleDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$categoryTitleDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            String realmGet$template = object.realmGet$template();
            if (realmGet$template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$template, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed ReportTable into a new plain ReportTable whose fields are independent of
     * the realm. The cache makes an object reached twice map to one copy, and it records the
     * smallest depth at which each object was seen.
     */
    public static ReportTable createDetachedCopy(ReportTable realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input. With maxDepth 0, a call at depth
        // 0 copies the object and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReportTable unmanagedObject;
        // The first visit creates the copy and records it with the current depth before any field
        // is read.
        if (cachedObject == null) {
            unmanagedObject = new ReportTable();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ReportTable)cachedObject.object;
            }
            unmanagedObject = (ReportTable)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a plain ReportTable, so these setters store into the object itself. The
        // source getters run checkIfValid, so the source realm must be open and on this thread.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$storeId(realmObject.realmGet$storeId());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        unmanagedObject.realmSet$headerTitle(realmObject.realmGet$headerTitle());
        unmanagedObject.realmSet$dailyReportTypeString(realmObject.realmGet$dailyReportTypeString());
        unmanagedObject.realmSet$showPlaten(realmObject.realmGet$showPlaten());
        unmanagedObject.realmSet$showAmountCooked(realmObject.realmGet$showAmountCooked());
        unmanagedObject.realmSet$categoryTitleDisplay(realmObject.realmGet$categoryTitleDisplay());
        unmanagedObject.realmSet$template(realmObject.realmGet$template());

        return unmanagedObject;
    }

    // Writes all fields of newObject into the existing row behind realmObject.
    static ReportTable c(Realm realm, a_2 columnInfo, ReportTable realmObject, ReportTable newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Puts every field of newObject into a builder, including the id used to find the row.
        Table table = realm.getTable(ReportTable.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addString(columnInfo.g, newObject.realmGet$name());
        builder.addInteger(columnInfo.h, newObject.realmGet$storeId());
        builder.addInteger(columnInfo.i, newObject.realmGet$order());
        builder.addString(columnInfo.j, newObject.realmGet$headerTitle());
        builder.addString(columnInfo.k, newObject.realmGet$dailyReportTypeString());
        builder.addBoolean(columnInfo.l, newObject.realmGet$showPlaten());
        builder.addBoolean(columnInfo.m, newObject.realmGet$showAmountCooked());
        builder.addString(columnInfo.n, newObject.realmGet$categoryTitleDisplay());
        builder.addString(columnInfo.o, newObject.realmGet$template());

        // Writes the gathered values into the existing object instead of creating one. realmObject
        // is returned unchanged because it is already bound to that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }
}
