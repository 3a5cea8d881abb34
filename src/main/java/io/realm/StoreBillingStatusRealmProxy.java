/*
 * Maps the StoreBillingStatus model onto a Realm table row: the proxy subclass overrides each
 * realmGet$/realmSet$ accessor so that reads and writes go straight to the row through the Realm
 * internal API. A ColumnInfo subclass caches one column key per field, looked up by name from the
 * opened schema, and every accessor uses those keys. Static helpers move plain objects into a
 * Realm (copy, copyOrUpdate, update, insert, insertOrUpdate) or out of it (createDetachedCopy).
 * Proxies are built only after the shared object context has been filled with realm, row and
 * column info; the constructor then reads that context through realm$injectObjectContext and
 * clears nothing itself.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.StoreBillingStatus;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of the model: instances hold no field values of their own, and every getter and
 * setter is redirected to the row held in proxyState, so a proxy is only usable while its realm is
 * open and valid.
 */
@SuppressWarnings("all")
public class StoreBillingStatusRealmProxy extends com.bridabex.subtemp.realm.pojos.StoreBillingStatus
    implements RealmObjectProxy {

    /**
     * Holds the native column key of each of the eight persisted fields for one opened schema;
     * accessors and the static writers pass these keys to Row and Table calls instead of resolving
     * names each time.
     */
    static final class StoreBillingStatusColumnInfo extends ColumnInfo {
        /**
         * Column keys, filled in the constructor and overwritten by copy; each is valid only for
         * the schema it was read from.
         */
        long storeIdColumn;
        long lastFourDigitsColumn;
        long expiryColumn;
        long renewalDateColumn;
        long planMonthsColumn;
        long hasBillingIssueColumn;
        long issueCodeColumn;
        long failureCountColumn;

        /**
         * Resolves each key by property name from the "StoreBillingStatus" object schema, so the
         * order of these calls does not have to match the order of the columns in the file;
         * super(8) sizes the details for exactly these eight columns.
         */
        StoreBillingStatusColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreBillingStatus");
            this.storeIdColumn = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.lastFourDigitsColumn = addColumnDetails("lastFourDigits", "lastFourDigits", objectSchemaInfo);
            this.expiryColumn = addColumnDetails("expiry", "expiry", objectSchemaInfo);
            this.renewalDateColumn = addColumnDetails("renewalDate", "renewalDate", objectSchemaInfo);
            this.planMonthsColumn = addColumnDetails("planMonths", "planMonths", objectSchemaInfo);
            this.hasBillingIssueColumn = addColumnDetails("hasBillingIssue", "hasBillingIssue", objectSchemaInfo);
            this.issueCodeColumn = addColumnDetails("issueCode", "issueCode", objectSchemaInfo);
            this.failureCountColumn = addColumnDetails("failureCount", "failureCount", objectSchemaInfo);
        }

        /**
         * Copies all eight keys from one info object to another of this type; a new column field
         * must also be copied here, or the destination keeps a stale key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreBillingStatusColumnInfo src = (StoreBillingStatusColumnInfo) rawSrc;
            final StoreBillingStatusColumnInfo dst = (StoreBillingStatusColumnInfo) rawDst;
            dst.storeIdColumn = src.storeIdColumn;
            dst.lastFourDigitsColumn = src.lastFourDigitsColumn;
            dst.expiryColumn = src.expiryColumn;
            dst.renewalDateColumn = src.renewalDateColumn;
            dst.planMonthsColumn = src.planMonthsColumn;
            dst.hasBillingIssueColumn = src.hasBillingIssueColumn;
            dst.issueCodeColumn = src.issueCodeColumn;
            dst.failureCountColumn = src.failureCountColumn;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, from the context current when the proxy is
     * constructed.
     */
    private StoreBillingStatusColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy; null until
     * realm$injectObjectContext runs, and most methods dereference it without a check.
     */
    private ProxyState<com.bridabex.subtemp.realm.pojos.StoreBillingStatus> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this line runs, since it is
     * dereferenced here; until it runs, setters see the proxy as under construction and take their
     * early branches.
     */
    StoreBillingStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row, column info and flags currently stored in the shared
     * object context; a second call is a no-op, so an existing binding is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by newInstanceForRow or copyOrUpdate just before a proxy is
        // constructed and cleared right after, so calling this at any other time would pick up
        // whatever the context holds then.
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StoreBillingStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.bridabex.subtemp.realm.pojos.StoreBillingStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$storeId() {
        // checkIfValid runs before every read, so a closed or otherwise invalid realm fails here
        // instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps the low 32 bits, which is lossless for any
        // value written through realmSet$storeId or the int-based writers below.
        return (int) proxyState.getRow$realm().getLong(columnInfo.storeIdColumn);
    }

    /**
     * storeId is the primary key, so it can only be given when the row is created, through copy,
     * insert or insertOrUpdate, and never through this setter.
     */
    @Override
    public void realmSet$storeId(int value) {
        // During construction any value, including one from a field initializer of the model, is
        // dropped, because the row already carries its key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key column and it can only be changed before it's being added to the Realm.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for every call after construction, whatever the value, even one equal to the
        // stored key; the validity check above runs first, so an invalid realm reports that error
        // instead.
        throw new RealmException("Primary key field 'storeId' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string as read from the row; the column is required, so this is the value
     * written by a setter or by one of the static writers.
     */
    @Override
    public String realmGet$lastFourDigits() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lastFourDigitsColumn);
    }

    /**
     * Setter for a required string column; null is rejected in both the construction branch and
     * the normal branch, so no path through this method stores null.
     */
    @Override
    public void realmSet$lastFourDigits(String value) {
        if (proxyState.isUnderConstruction()) {
            // Values offered while the proxy is being built, such as the model's field
            // initializers, are written only when the context asked for defaults;
            // newInstanceForRow passes false, so wrapping an existing row never overwrites it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through the table with the row's object key rather
            // than through the row setter used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastFourDigits' to null.");
            }
            row.getTable().setString(columnInfo.lastFourDigitsColumn, row.getObjectKey(), value, true);
            return;
        }

        // After construction, a write needs a valid realm; whether a write transaction is open is
        // left to the Row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastFourDigits' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastFourDigitsColumn, value);
    }

    /**
     * Same pattern as lastFourDigits: required string column read straight from the row.
     */
    @Override
    public String realmGet$expiry() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expiryColumn);
    }

    /**
     * Mirrors realmSet$lastFourDigits for the expiry column, including rejection of null and the
     * skip of defaults when the context does not accept them.
     */
    @Override
    public void realmSet$expiry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expiry' to null.");
            }
            row.getTable().setString(columnInfo.expiryColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'expiry' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.expiryColumn, value);
    }

    /**
     * Reads the required date column as a java.util.Date built from the row's stored timestamp.
     */
    @Override
    public Date realmGet$renewalDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.renewalDateColumn);
    }

    /**
     * Mirrors the string setters for the required date column: null throws, defaults are written
     * only when accepted.
     */
    @Override
    public void realmSet$renewalDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'renewalDate' to null.");
            }
            row.getTable().setDate(columnInfo.renewalDateColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'renewalDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.renewalDateColumn, value);
    }

    /**
     * Reads planMonths with the same long-to-int cast as storeId; values only enter through int
     * setters, so they fit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$planMonths() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.planMonthsColumn);
    }

    /**
     * planMonths is a primitive int, so there is no null case; the two branches differ only in
     * writing through the table during construction and through the row afterwards.
     */
    @Override
    public void realmSet$planMonths(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.planMonthsColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.planMonthsColumn, value);
    }

    /**
     * hasBillingIssue is the only nullable column in this schema, so the getter returns a boxed
     * Boolean.
     */
    @Override
    public Boolean realmGet$hasBillingIssue() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes before getBoolean so a stored null is returned as Java null and not
        // turned into a primitive value.
        if (proxyState.getRow$realm().isNull(columnInfo.hasBillingIssueColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasBillingIssueColumn);
    }

    /**
     * Unlike the other setters, null is accepted here and stored as a null cell, in both the
     * construction branch and the normal branch.
     */
    @Override
    public void realmSet$hasBillingIssue(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hasBillingIssueColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.hasBillingIssueColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasBillingIssueColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.hasBillingIssueColumn, value);
    }

    /**
     * Reads issueCode with the long-to-int cast; the number is returned as stored, with no
     * mapping.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$issueCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.issueCodeColumn);
    }

    /**
     * Plain required int column: no null check, defaults written only when the context accepts
     * them.
     */
    @Override
    public void realmSet$issueCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.issueCodeColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.issueCodeColumn, value);
    }

    /**
     * Reads failureCount with the same long-to-int cast as the other int columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$failureCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.failureCountColumn);
    }

    /**
     * Stores the given count as is; nothing here increments it or checks its range.
     */
    @Override
    public void realmSet$failureCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.failureCountColumn, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.failureCountColumn, value);
    }

    /**
     * Describes the table this class expects: storeId is the integer primary key, hasBillingIssue
     * is the one optional column, and every other property is required and unindexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told to expect eight persisted properties, matching the eight
        // addPersistedProperty calls that follow; a new field needs both a call here and a
        // matching column field.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "StoreBillingStatus", false, 8, 0)
            .addPersistedProperty("", "storeId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED)
            .addPersistedProperty("", "lastFourDigits", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED)
            .addPersistedProperty("", "expiry", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED)
            .addPersistedProperty("", "renewalDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED)
            .addPersistedProperty("", "planMonths", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED)
            .addPersistedProperty("", "hasBillingIssue", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED)
            .addPersistedProperty("", "issueCode", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED)
            .addPersistedProperty("", "failureCount", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; callers share the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key cache for the given schema; each call resolves the keys again by
     * name.
     */
    public static StoreBillingStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreBillingStatusColumnInfo(schemaInfo);
    }

    // Wraps an existing row in a new proxy bound to the given realm.
    static StoreBillingStatusRealmProxy newInstanceForRow(BaseRealm otherRealm, Row row) {
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so any values the model's field initializers offer during
        // construction are dropped and the existing row keeps its data; no fields are excluded.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class), false, Collections.<String>emptyList());
        StoreBillingStatusRealmProxy obj = new StoreBillingStatusRealmProxy();
        // Clearing right after construction keeps a later proxy from binding to this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed object for a plain or managed input: the input itself when it already
     * lives in this realm, a cached result when it was handled earlier in the same operation, the
     * existing row updated when update is true and the key exists, and otherwise a new row.
     */
    public static com.bridabex.subtemp.realm.pojos.StoreBillingStatus copyOrUpdate(Realm realm, StoreBillingStatusColumnInfo columnInfo, com.bridabex.subtemp.realm.pojos.StoreBillingStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from a realm opened on another thread cannot be read here, so it
        // is rejected; frozen objects skip this check and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path needs no copy and is returned
        // unchanged, so no second row is created.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results for the whole operation, so the same
        // source reached twice yields one managed object.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.bridabex.subtemp.realm.pojos.StoreBillingStatus) cachedRealmObject;
        }

        com.bridabex.subtemp.realm.pojos.StoreBillingStatus realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row has the key, which
        // sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
            long pkColumnIndex = columnInfo.storeIdColumn;
            // Looks up the row whose storeId equals the source object's key; example: with update
            // true and key 42 present, that row is wrapped and then overwritten by update.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$storeId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false here as well, so building the proxy for the
                    // existing row does not reset its fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.StoreBillingStatusRealmProxy();
                    // Cached before update runs, so a repeat of the same source during this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs even when construction throws, so a failure never leaves the context
                    // pointing at this row.
                    objectContext.clear();
                }
            }
        }

        // On the update path realmObject is the proxy built above; on the copy path it stays null
        // and copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns a proxy for it; a source already
     * in the cache returns its earlier result without writing.
     */
    public static com.bridabex.subtemp.realm.pojos.StoreBillingStatus copy(Realm realm, StoreBillingStatusColumnInfo columnInfo, com.bridabex.subtemp.realm.pojos.StoreBillingStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.bridabex.subtemp.realm.pojos.StoreBillingStatus) realmObject;
        }

        // The builder collects values for the whole row and creates it in one step with
        // createNewObject below.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class), flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.storeIdColumn, newObject.realmGet$storeId());
        builder.addString(columnInfo.lastFourDigitsColumn, newObject.realmGet$lastFourDigits());
        builder.addString(columnInfo.expiryColumn, newObject.realmGet$expiry());
        builder.addDate(columnInfo.renewalDateColumn, newObject.realmGet$renewalDate());
        builder.addInteger(columnInfo.planMonthsColumn, newObject.realmGet$planMonths());
        builder.addBoolean(columnInfo.hasBillingIssueColumn, newObject.realmGet$hasBillingIssue());
        builder.addInteger(columnInfo.issueCodeColumn, newObject.realmGet$issueCode());
        builder.addInteger(columnInfo.failureCountColumn, newObject.realmGet$failureCount());

        // Create the underlying object and cache it
        StoreBillingStatusRealmProxy realmCopy = newInstanceForRow(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source reuse this row instead
        // of copying again.
        cache.put(newObject, realmCopy);

        return realmCopy;
    }

    /**
     * Overwrites the existing row that holds newObject's key with all of newObject's field values
     * and returns the managed proxy given as realmObject.
     */
    static com.bridabex.subtemp.realm.pojos.StoreBillingStatus update(Realm realm, StoreBillingStatusColumnInfo columnInfo, com.bridabex.subtemp.realm.pojos.StoreBillingStatus realmObject, com.bridabex.subtemp.realm.pojos.StoreBillingStatus newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.storeIdColumn, newObject.realmGet$storeId());
        builder.addString(columnInfo.lastFourDigitsColumn, newObject.realmGet$lastFourDigits());
        builder.addString(columnInfo.expiryColumn, newObject.realmGet$expiry());
        builder.addDate(columnInfo.renewalDateColumn, newObject.realmGet$renewalDate());
        builder.addInteger(columnInfo.planMonthsColumn, newObject.realmGet$planMonths());
        builder.addBoolean(columnInfo.hasBillingIssueColumn, newObject.realmGet$hasBillingIssue());
        builder.addInteger(columnInfo.issueCodeColumn, newObject.realmGet$issueCode());
        builder.addInteger(columnInfo.failureCountColumn, newObject.realmGet$failureCount());

        // Writes the collected values onto the existing row rather than adding a new one;
        // copyOrUpdate only calls this after finding a row with the key.
        builder.updateExistingTopLevelObject();
        // The returned proxy reads its row on every get, so it reflects the values written just
        // above.
        return realmObject;
    }

    /**
     * Builds a one-line summary such as StoreBillingStatus =
     * proxy[{storeId:7},{lastFourDigits:1234},...] with fields in schema order.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid proxy cannot read its row, so it gets a fixed text instead of going through
        // getters that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoreBillingStatus = proxy[");
        stringBuilder.append("{").append("storeId").append(":");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("lastFourDigits").append(":");
        stringBuilder.append(realmGet$lastFourDigits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("expiry").append(":");
        stringBuilder.append(realmGet$expiry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("renewalDate").append(":");
        stringBuilder.append(realmGet$renewalDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("planMonths").append(":");
        stringBuilder.append(realmGet$planMonths());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("hasBillingIssue").append(":");
        // The only nullable field is printed as the word null when empty; the getter is called
        // twice because each call reads the row again.
        stringBuilder.append(realmGet$hasBillingIssue() != null ? realmGet$hasBillingIssue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("issueCode").append(":");
        stringBuilder.append(realmGet$issueCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("failureCount").append(":");
        stringBuilder.append(realmGet$failureCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so the static helpers can check the realm and row of any proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and object key, a subset of what equals compares, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; example: key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point to the same object key in
     * the same table, in realms at the same path, with the same frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used instead of instanceof, so a proxy never equals a plain model object,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.StoreBillingStatusRealmProxy aStoreBillingStatus = (io.realm.StoreBillingStatusRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aStoreBillingStatus.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path equals only another null path.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row seen at different versions, as with a frozen realm and a live
        // one, compare as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStoreBillingStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are the final test once realm and table match; field values are never
        // compared.
        if (proxyState.getRow$realm().getObjectKey() != aStoreBillingStatus.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Writes one object as a new row and returns its object key; a key already present in the
     * table throws instead of overwriting, and an object already managed by this realm returns its
     * own key unchanged.
     */
    public static long insert(Realm realm, com.bridabex.subtemp.realm.pojos.StoreBillingStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // Uses the realm's own column info, so this method works without a ColumnInfo passed in.
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long tableNativePtr = table.getNativePtr();
        StoreBillingStatusColumnInfo columnInfo = (StoreBillingStatusColumnInfo) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long pkColumnIndex = columnInfo.storeIdColumn;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$storeId();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the object's storeId before anything is written.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$storeId());
        }
        // Only a missing key creates a row; example: inserting storeId 5 twice fails on the second
        // call with the duplicate key exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$storeId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the mapping exists even if a later write
        // fails.
        cache.put(object, rowIndex);
        String realmGet$lastFourDigits = object.realmGet$lastFourDigits();
        // Null values are skipped here, leaving whatever the new row holds for that column;
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$lastFourDigits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFourDigitsColumn, rowIndex, realmGet$lastFourDigits, false);
        }
        String realmGet$expiry = object.realmGet$expiry();
        if (realmGet$expiry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiryColumn, rowIndex, realmGet$expiry, false);
        }
        Date realmGet$renewalDate = object.realmGet$renewalDate();
        if (realmGet$renewalDate != null) {
            // Dates are stored as their millisecond value from getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.renewalDateColumn, rowIndex, realmGet$renewalDate.getTime(), false);
        }
        // Primitive int fields have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.planMonthsColumn, rowIndex, object.realmGet$planMonths(), false);
        Boolean realmGet$hasBillingIssue = object.realmGet$hasBillingIssue();
        if (realmGet$hasBillingIssue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBillingIssueColumn, rowIndex, realmGet$hasBillingIssue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.issueCodeColumn, rowIndex, object.realmGet$issueCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.failureCountColumn, rowIndex, object.realmGet$failureCount(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: each object is written the same way, and the cache lets repeats within
     * the batch be written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long tableNativePtr = table.getNativePtr();
        StoreBillingStatusColumnInfo columnInfo = (StoreBillingStatusColumnInfo) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long pkColumnIndex = columnInfo.storeIdColumn;
        com.bridabex.subtemp.realm.pojos.StoreBillingStatus object = null;
        // Column info and table pointer are fetched once before the loop and shared by every
        // object.
        while (objects.hasNext()) {
            object = (com.bridabex.subtemp.realm.pojos.StoreBillingStatus) objects.next();
            // An object already handled in this batch, or earlier with the same cache, is skipped
            // without another lookup.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm only record their existing key and are not
            // written again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$storeId();
            if (primaryKeyValue != null) {
                // The key lookup runs per object, so a key that occurs twice in one batch throws
                // on its second object.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$storeId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$storeId());
            } else {
                // A duplicate key stops the batch; rows created for earlier objects are not
                // removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Same ordering as single insert: the mapping is stored before fields are written.
            cache.put(object, rowIndex);
            String realmGet$lastFourDigits = object.realmGet$lastFourDigits();
            // Null optional values are skipped, as in single insert.
            if (realmGet$lastFourDigits != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastFourDigitsColumn, rowIndex, realmGet$lastFourDigits, false);
            }
            String realmGet$expiry = object.realmGet$expiry();
            if (realmGet$expiry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expiryColumn, rowIndex, realmGet$expiry, false);
            }
            Date realmGet$renewalDate = object.realmGet$renewalDate();
            if (realmGet$renewalDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.renewalDateColumn, rowIndex, realmGet$renewalDate.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.planMonthsColumn, rowIndex, object.realmGet$planMonths(), false);
            Boolean realmGet$hasBillingIssue = object.realmGet$hasBillingIssue();
            if (realmGet$hasBillingIssue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBillingIssueColumn, rowIndex, realmGet$hasBillingIssue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.issueCodeColumn, rowIndex, object.realmGet$issueCode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.failureCountColumn, rowIndex, object.realmGet$failureCount(), false);
        }
    }

    /**
     * Writes one object into the row with its storeId, creating that row when the key is missing
     * and overwriting it otherwise; managed objects of this realm return their key unchanged.
     */
    public static long insertOrUpdate(Realm realm, com.bridabex.subtemp.realm.pojos.StoreBillingStatus object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long tableNativePtr = table.getNativePtr();
        StoreBillingStatusColumnInfo columnInfo = (StoreBillingStatusColumnInfo) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long pkColumnIndex = columnInfo.storeIdColumn;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$storeId();
        if (primaryKeyValue != null) {
            // Looks up the key; unlike insert, an existing match is reused and not treated as an
            // error.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$storeId());
        }
        // Only a missing key adds a row, so calling this twice with storeId 5 leaves one row
        // holding the second call's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$storeId());
        }
        // Recorded before the field writes, so the cache holds the row key even for rows that were
        // only updated.
        cache.put(object, rowIndex);
        String realmGet$lastFourDigits = object.realmGet$lastFourDigits();
        if (realmGet$lastFourDigits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFourDigitsColumn, rowIndex, realmGet$lastFourDigits, false);
        } else {
            // Each null is written explicitly so an update clears the old value instead of keeping
            // it; this applies to the required columns too, and the Table call decides what
            // happens there.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastFourDigitsColumn, rowIndex, false);
        }
        String realmGet$expiry = object.realmGet$expiry();
        if (realmGet$expiry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiryColumn, rowIndex, realmGet$expiry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiryColumn, rowIndex, false);
        }
        Date realmGet$renewalDate = object.realmGet$renewalDate();
        if (realmGet$renewalDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.renewalDateColumn, rowIndex, realmGet$renewalDate.getTime(), false);
        } else {
            // A null date clears the stored timestamp, as the string columns do.
            Table.nativeSetNull(tableNativePtr, columnInfo.renewalDateColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.planMonthsColumn, rowIndex, object.realmGet$planMonths(), false);
        Boolean realmGet$hasBillingIssue = object.realmGet$hasBillingIssue();
        if (realmGet$hasBillingIssue != null) {
            // hasBillingIssue takes its boolean value or an explicit null, so an update can reset
            // it to empty.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBillingIssueColumn, rowIndex, realmGet$hasBillingIssue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasBillingIssueColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.issueCodeColumn, rowIndex, object.realmGet$issueCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.failureCountColumn, rowIndex, object.realmGet$failureCount(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: creates or overwrites one row per object, with nulls written
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long tableNativePtr = table.getNativePtr();
        StoreBillingStatusColumnInfo columnInfo = (StoreBillingStatusColumnInfo) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.StoreBillingStatus.class);
        long pkColumnIndex = columnInfo.storeIdColumn;
        com.bridabex.subtemp.realm.pojos.StoreBillingStatus object = null;
        while (objects.hasNext()) {
            object = (com.bridabex.subtemp.realm.pojos.StoreBillingStatus) objects.next();
            // Repeats within the batch are skipped, so only the first occurrence of an object is
            // written.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm only contribute their existing key to the
            // cache.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$storeId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$storeId());
            }
            // Later objects with an existing key overwrite that row, so the last object with a
            // given storeId decides its values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$storeId());
            }
            // Cached before the field writes, as in the single-object form.
            cache.put(object, rowIndex);
            String realmGet$lastFourDigits = object.realmGet$lastFourDigits();
            if (realmGet$lastFourDigits != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastFourDigitsColumn, rowIndex, realmGet$lastFourDigits, false);
            } else {
                // Each null is written explicitly, so overwritten rows lose old values the new
                // object does not carry.
                Table.nativeSetNull(tableNativePtr, columnInfo.lastFourDigitsColumn, rowIndex, false);
            }
            String realmGet$expiry = object.realmGet$expiry();
            if (realmGet$expiry != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expiryColumn, rowIndex, realmGet$expiry, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expiryColumn, rowIndex, false);
            }
            Date realmGet$renewalDate = object.realmGet$renewalDate();
            if (realmGet$renewalDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.renewalDateColumn, rowIndex, realmGet$renewalDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.renewalDateColumn, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.planMonthsColumn, rowIndex, object.realmGet$planMonths(), false);
            Boolean realmGet$hasBillingIssue = object.realmGet$hasBillingIssue();
            if (realmGet$hasBillingIssue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBillingIssueColumn, rowIndex, realmGet$hasBillingIssue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasBillingIssueColumn, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.issueCodeColumn, rowIndex, object.realmGet$issueCode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.failureCountColumn, rowIndex, object.realmGet$failureCount(), false);
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object down to maxDepth, reusing one copy per
     * source within the cache.
     */
    public static com.bridabex.subtemp.realm.pojos.StoreBillingStatus createDetachedCopy(com.bridabex.subtemp.realm.pojos.StoreBillingStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null source the result is null; example: with maxDepth 0,
        // a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.bridabex.subtemp.realm.pojos.StoreBillingStatus unmanagedObject;
        // First visit: a new plain object is made and cached with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new com.bridabex.subtemp.realm.pojos.StoreBillingStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the cached copy already holds
                // enough and is returned unchanged.
                return (com.bridabex.subtemp.realm.pojos.StoreBillingStatus) cachedObject.object;
            }
            // Seen before but deeper; the same copy is filled again and its depth lowered,
            // example: cached at 3, now met at 1, so minDepth becomes 1.
            unmanagedObject = (com.bridabex.subtemp.realm.pojos.StoreBillingStatus) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each field is read from the managed row and set on the plain object; all eight columns
        // are values, so nothing nested needs a depth step.
        unmanagedObject.realmSet$storeId(realmObject.realmGet$storeId());
        unmanagedObject.realmSet$lastFourDigits(realmObject.realmGet$lastFourDigits());
        unmanagedObject.realmSet$expiry(realmObject.realmGet$expiry());
        unmanagedObject.realmSet$renewalDate(realmObject.realmGet$renewalDate());
        unmanagedObject.realmSet$planMonths(realmObject.realmGet$planMonths());
        unmanagedObject.realmSet$hasBillingIssue(realmObject.realmGet$hasBillingIssue());
        unmanagedObject.realmSet$issueCode(realmObject.realmGet$issueCode());
        unmanagedObject.realmSet$failureCount(realmObject.realmGet$failureCount());

        // The copy holds its own values and no longer follows changes to the row.
        return unmanagedObject;
    }

}
