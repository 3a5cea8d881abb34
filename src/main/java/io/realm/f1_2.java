package io.realm;

import com.bridabex.subtemp.model.RecognitionLabel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses the model so that code written against RecognitionLabel works unchanged on a row;
 * each overridden accessor redirects to the row held in b.
 */
public class f1_2 extends RecognitionLabel
    implements RealmObjectProxy {

    // Column keys of the RecognitionLabel table.
    static final class a_2 extends ColumnInfo {
        /**
         * Column key of label, the field that the setter and the lookups treat as the primary key.
         */
        long e;
        /**
         * Column key of group.
         */
        long f;
        /**
         * Column key of description.
         */
        long g;

        /**
         * Keys are looked up by column name in the live schema, so they stay correct whatever
         * order the columns have in the file; super(3) sizes the details for exactly these three
         * columns.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecognitionLabel");
            this.e = addColumnDetails("label", "label", objectSchemaInfo);
            this.f = addColumnDetails("group", "group", objectSchemaInfo);
            this.g = addColumnDetails("description", "description", objectSchemaInfo);
        }

        /**
         * Copies all three keys from src into dst; both arguments must really be a_2 instances, or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    // Expected schema of the RecognitionLabel table.
    private static final OsObjectSchemaInfo c = a();

    // Column keys of this object's table.
    private a_2 a;
    // Realm and row this object is bound to.
    private ProxyState<RecognitionLabel> b;

    /**
     * b must already be non-null when this runs, which means realm$injectObjectContext has filled
     * it from the thread context; otherwise this line throws NullPointerException.
     */
    f1_2() {
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run at most once per object, so a later call cannot
        // rebind an existing proxy to another row.
        if (this.b != null) {
            return;
        }

        // Reads whatever the caller stored in the thread-local context just before construction;
        // outside that set/clear window the values here would be stale or absent.
        final BaseRealm.RealmObjectContext context = BaseRealm.k.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<RecognitionLabel>(this);
        b.setRealm$realm(context.a());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    @Override
    public String realmGet$label() {
        // The realm is validated before the row is read, so a read through an unusable realm fails
        // there instead of touching the row.
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    @Override
    public void realmSet$label(String value) {
        // While the object is being built, a value for label is dropped silently, because the row
        // was already created with its key.
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key cannot be changed after object was created.
        b.getRealm$realm().checkIfValid();
        // Validity is checked before the throw, so a call on an unusable realm reports that
        // problem rather than the key rule.
        throw new io.realm.exceptions.RealmException("Primary key field 'label' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$group() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    @Override
    public void realmSet$group(String value) {
        // During construction a value is written only when the context accepted default values;
        // otherwise it is discarded without error.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // Null is stored through setNull, because setString is not used for null; the trailing
            // true flag is passed only on this construction path.
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }

        // After construction the change goes straight to the row, again with a separate branch for
        // null; for example, setting group to null on a managed object clears its cell.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
            return;
        }
        b.getRow$realm().setString(a.f, value);
    }

    @Override
    public String realmGet$description() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.g);
    }

    @Override
    public void realmSet$description(String value) {
        // Same rules as the group setter, applied to column g.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // Under construction, null and non-null go through separate table calls, mirroring the
            // group setter.
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }

        // Writes after construction validate the realm first, then update the row directly.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.g);
            return;
        }
        b.getRow$realm().setString(a.g, value);
    }

    // Builds the expected schema of the RecognitionLabel table.
    private static OsObjectSchemaInfo a() {
        // The builder is sized for three persisted properties and no computed ones, matching the
        // three columns that a_2 resolves.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RecognitionLabel", false, 3, 0);
        // Only label receives true in the first flag position, consistent with its role as the
        // primary key elsewhere in this class; all three flags are false for the other two
        // strings.
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "group", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once, when the class was initialised, so each call shares the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * A new a_2 resolves its keys from the schema given here, so callers should build one per
     * schema rather than reuse one across schemas.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a managed proxy bound to the given row.
    static f1_2 b(BaseRealm realm, Row row) {
        // The context is filled with the schema's column keys and no default values or excluded
        // fields, so the constructor binds to row and then the context is cleared for the next
        // object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        objectContext.set(realm, row, realm.getSchema().c(RecognitionLabel.class), false, Collections.emptyList());
        f1_2 obj = new f1_2();
        objectContext.clear();
        return obj;
    }

    public static RecognitionLabel copyOrUpdate(Realm realm, a_2 columnInfo, RecognitionLabel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed, unfrozen object needs no copy. One from another thread is rejected first, and
        // one from the same file is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.k.get();
        // The cache maps each source object to its managed result, so an object reached twice
        // during one copy produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecognitionLabel) cachedRealmObject;
        }

        f1_2 realmObject = null;
        boolean canUpdate = update;
        // With update on, the existing row is looked up by label; a null label matches the first
        // row whose label is null.
        if (canUpdate) {
            Table table = realm.s(RecognitionLabel.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$label();
            long objKey;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // Without a match the call falls through to copy, which creates a new row; with a
            // match, a proxy for that row is built under the context and cached.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new f1_2();
                    cache.put(object, realmObject);
                } finally {
                    // The finally block clears the context even if construction throws, so later
                    // constructions on this thread do not pick up this row.
                    objectContext.clear();
                }
            }
        }

        // Exactly one of the two paths runs: c overwrites the matched row, and copy creates a new
        // one.
        return canUpdate ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RecognitionLabel copy(Realm realm, a_2 columnInfo, RecognitionLabel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the earlier managed copy without adding a row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecognitionLabel) cachedRealmObject;
        }

        Table table = realm.s(RecognitionLabel.class);
        // All values are collected in the builder first, then written in one createNewObject call,
        // which returns the row that b wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$label());
        builder.addString(columnInfo.f, newObject.realmGet$group());
        builder.addString(columnInfo.g, newObject.realmGet$description());

        f1_2 managedCopy = b(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static long insert(Realm realm, RecognitionLabel object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm at the same path is not written again; its
        // existing object key is returned.
        if ((object instanceof RealmObjectProxy)
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.s(RecognitionLabel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(RecognitionLabel.class);
        long labelColumnKey = columnInfo.e;
        java.lang.String primaryKeyValue = object.realmGet$label();
        long objKey;
        // Looks up the label first: for example, inserting label "cat" when a row with "cat"
        // already exists throws the duplicate-key exception instead of creating a row.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, labelColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, labelColumnKey, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, labelColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the other columns are written, so the caller's map always holds
        // the row created here.
        cache.put(object, objKey);
        java.lang.String realmGet$group = object.realmGet$group();
        // Null values are skipped rather than written, so a new row keeps whatever its columns
        // hold on creation.
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$group, false);
        }
        java.lang.String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$description, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, its pointer and the column keys are resolved once, outside
     * the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(RecognitionLabel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(RecognitionLabel.class);
        long labelColumnKey = columnInfo.e;
        RecognitionLabel object = null;
        while (objects.hasNext()) {
            object = (RecognitionLabel) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this realm only record their existing key and add no row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            java.lang.String primaryKeyValue = object.realmGet$label();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, labelColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, labelColumnKey, primaryKeyValue);
            }
            // A label already present throws, as in the single-object insert; nothing is
            // overwritten.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, labelColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            java.lang.String realmGet$group = object.realmGet$group();
            if (realmGet$group != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$group, false);
            }
            java.lang.String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$description, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, RecognitionLabel object, Map<RealmModel, Long> cache) {
        // Like insert, except that an existing row with the same label is reused rather than
        // rejected.
        if ((object instanceof RealmObjectProxy)
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.s(RecognitionLabel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(RecognitionLabel.class);
        long labelColumnKey = columnInfo.e;
        java.lang.String primaryKeyValue = object.realmGet$label();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, labelColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, labelColumnKey, primaryKeyValue);
        }
        // A new row is created only when no row has this label; otherwise the existing key is kept
        // and updated.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, labelColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        java.lang.String realmGet$group = object.realmGet$group();
        // Nulls are written explicitly here, so that a null in the source clears an old value in a
        // reused row.
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$group, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        java.lang.String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping of cached and already managed objects
     * as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s(RecognitionLabel.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().c(RecognitionLabel.class);
        long labelColumnKey = columnInfo.e;
        RecognitionLabel object = null;
        while (objects.hasNext()) {
            object = (RecognitionLabel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy)
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            java.lang.String primaryKeyValue = object.realmGet$label();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, labelColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, labelColumnKey, primaryKeyValue);
            }
            // Reuses a matching row, or creates one, for each object in turn.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, labelColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            java.lang.String realmGet$group = object.realmGet$group();
            // Both columns are always written, with null clearing earlier values, so each row ends
            // up matching its source object.
            if (realmGet$group != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$group, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            java.lang.String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
        }
    }

    public static RecognitionLabel createDetachedCopy(RecognitionLabel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, null is returned and no copy is made.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the depth at which each copy was made. A copy made at the same depth
        // or shallower is reused as it is; for example, cached at depth 1 and reached again at
        // depth 2, it is returned unchanged.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecognitionLabel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecognitionLabel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the object is reached at a shallower depth than before, say depth 1 after depth
            // 2, the existing copy is refilled and its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (RecognitionLabel) cachedObject.b;
            }
            unmanagedObject = (RecognitionLabel) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The source is cast to RealmObjectProxy, so it must be a managed object.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        RecognitionLabel realmSource = (RecognitionLabel) realmObject;
        RecognitionLabel unmanagedCopy = (RecognitionLabel) unmanagedObject;
        // The plain copy is filled through its own setters, with values read from the row through
        // this proxy's getters.
        unmanagedCopy.realmSet$label(realmSource.realmGet$label());
        unmanagedCopy.realmSet$group(realmSource.realmGet$group());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject.
    static RecognitionLabel c(Realm realm, a_2 columnInfo, RecognitionLabel realmObject, RecognitionLabel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder is given no row key, so the row to update is located from the values added,
        // which include label; realmObject is returned as the managed handle.
        Table table = realm.s(RecognitionLabel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$label());
        builder.addString(columnInfo.f, newObject.realmGet$group());
        builder.addString(columnInfo.g, newObject.realmGet$description());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is described by a fixed text, without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecognitionLabel = proxy[");
        stringBuilder.append("{label:");
        // Null column values are printed as the word null, so the output never throws on missing
        // values.
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(realmGet$group() != null ? realmGet$group() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three things that equals compares for location: realm path, table name
        // and object key. Objects that are equal therefore get the same hash.
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int, for example key 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only other instances of this exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        f1_2 aRecognitionLabel = (f1_2)o;

        BaseRealm realm = b.getRealm$realm();
        BaseRealm otherRealm = aRecognitionLabel.b.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Rows are equal only if both realms have the same frozen state and the same version, so
        // one row seen in two snapshots of different versions compares unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        // The table name and object key then have to match as well.
        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aRecognitionLabel.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getRow$realm().getObjectKey() != aRecognitionLabel.b.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
