/*
 * Maps MeasurementLogEntry objects onto rows of the Realm table "MeasurementLogEntry", whose
 * string column id is the primary key. The nested a_2 holds column keys looked up by name from the
 * live schema, and every getter and setter of n3_2 reads or writes one of those columns through
 * proxyState, which carries the owning Realm and the row. The static methods bring whole objects
 * into a Realm: copyOrUpdate finds an existing row by id and hands it to update, or else calls
 * copy; insert and insertOrUpdate write through native table calls; all of them follow the program
 * link and the session list into r3_2 and t3_2. createDetachedCopy goes the other way and builds
 * plain objects down to a depth limit. Each of these paths takes an identity cache, so a source
 * object reached twice maps to one row or one copy.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DayLog;
import com.bridabex.subtemp.realm.pojos.MeasurementLog;
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry;
import com.bridabex.subtemp.realm.pojos.MeasurementProgram;
import com.bridabex.subtemp.realm.pojos.MeasurementSession;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Managed proxy for {@link MeasurementLogEntry} that reads and writes its fields through the underlying Realm row.
 */
public class n3_2 extends MeasurementLogEntry
    implements RealmObjectProxy {

    /**
     * Column keys of the MeasurementLogEntry table.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, insert and insertOrUpdate search this
         * column to decide whether a row already exists.
         */
        long idColumn;
        long itemNameColumn;
        long itemImageNameColumn;
        long itemCategoryColumn;
        long itemKeyColumn;
        long ingKeyColumn;
        long containerKeyColumn;
        long containerNameColumn;
        /**
         * Key of a single-object link column. realmGet$measurementProgram tests it with isNullLink
         * before following it, so an unset link reads as null.
         */
        long measurementProgramColumn;
        /**
         * Key of a list-of-links column. Code never reads it as a scalar; it always goes through
         * getModelList or new OsList, which give an ordered list of row keys.
         */
        long measurementSessionsColumn;
        long lastUpdatedDateColumn;
        long dayLogIdColumn;
        long measurementLogIdColumn;
        /**
         * Key of the one column whose setters reject null: both branches of realmSet$taskMetaKey
         * throw IllegalArgumentException for a null value, and the expected schema marks this
         * property as required.
         */
        long taskMetaKeyColumn;
        long isMultipleOccurrencesColumn;
        /**
         * The three integer columns are stored as long. Getters narrow them to int, and setters
         * widen an Integer to long.
         */
        long minimumOccurrencesColumn;
        long taskDisplayOrderColumn;
        long sectionDisplayOrderColumn;
        long categoryKeyColumn;
        long sectionKeyColumn;
        long isRequiredColumn;

        /**
         * Resolves the key of each of the 21 persisted columns by name from the schema in use. The
         * two backlink properties are registered too, but they get no field here because they have
         * no stored column.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // Sizes the base class for 21 column entries, one per addColumnDetails call below.
            super(21);
            // Every key below comes from this object, so the keys match the actual layout of the
            // opened file rather than the order in which createExpectedObjectSchemaInfo lists the
            // properties.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MeasurementLogEntry");
            // addColumnDetails takes the Java field name and the internal name, which are
            // identical for every column here, and returns the key stored in the matching field.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.itemNameColumn = addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.itemImageNameColumn = addColumnDetails("itemImageName", "itemImageName", objectSchemaInfo);
            this.itemCategoryColumn = addColumnDetails("itemCategory", "itemCategory", objectSchemaInfo);
            this.itemKeyColumn = addColumnDetails("itemKey", "itemKey", objectSchemaInfo);
            this.ingKeyColumn = addColumnDetails("ingKey", "ingKey", objectSchemaInfo);
            this.containerKeyColumn = addColumnDetails("containerKey", "containerKey", objectSchemaInfo);
            this.containerNameColumn = addColumnDetails("containerName", "containerName", objectSchemaInfo);
            this.measurementProgramColumn = addColumnDetails("measurementProgram", "measurementProgram", objectSchemaInfo);
            this.measurementSessionsColumn = addColumnDetails("measurementSessions", "measurementSessions", objectSchemaInfo);
            this.lastUpdatedDateColumn = addColumnDetails("lastUpdatedDate", "lastUpdatedDate", objectSchemaInfo);
            this.dayLogIdColumn = addColumnDetails("dayLogId", "dayLogId", objectSchemaInfo);
            this.measurementLogIdColumn = addColumnDetails("measurementLogId", "measurementLogId", objectSchemaInfo);
            this.taskMetaKeyColumn = addColumnDetails("taskMetaKey", "taskMetaKey", objectSchemaInfo);
            this.isMultipleOccurrencesColumn = addColumnDetails("isMultipleOccurrences", "isMultipleOccurrences", objectSchemaInfo);
            this.minimumOccurrencesColumn = addColumnDetails("minimumOccurrences", "minimumOccurrences", objectSchemaInfo);
            this.taskDisplayOrderColumn = addColumnDetails("taskDisplayOrder", "taskDisplayOrder", objectSchemaInfo);
            this.sectionDisplayOrderColumn = addColumnDetails("sectionDisplayOrder", "sectionDisplayOrder", objectSchemaInfo);
            this.categoryKeyColumn = addColumnDetails("categoryKey", "categoryKey", objectSchemaInfo);
            this.sectionKeyColumn = addColumnDetails("sectionKey", "sectionKey", objectSchemaInfo);
            this.isRequiredColumn = addColumnDetails("isRequired", "isRequired", objectSchemaInfo);
            // measurementLogs holds no data of its own. It describes the MeasurementLog objects
            // whose measurementLogEntries list points at this row, and realmGet$measurementLogs
            // answers it by querying those links.
            addBacklinkDetails(schemaInfo, "measurementLogs", "MeasurementLog", "measurementLogEntries");
            // dayLogs is computed the same way, from the dailyMeasurementLogEntries list of DayLog
            // objects.
            addBacklinkDetails(schemaInfo, "dayLogs", "DayLog", "dailyMeasurementLogEntries");
        }

        /**
         * Copies all 21 keys from one a_2 into another. Both arguments are cast to a_2, so passing
         * any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The fields of dst are overwritten in place rather than dst being replaced, so any
            // code that holds the dst instance sees the new keys from then on.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColumn = src.idColumn;
            dst.itemNameColumn = src.itemNameColumn;
            dst.itemImageNameColumn = src.itemImageNameColumn;
            dst.itemCategoryColumn = src.itemCategoryColumn;
            dst.itemKeyColumn = src.itemKeyColumn;
            dst.ingKeyColumn = src.ingKeyColumn;
            dst.containerKeyColumn = src.containerKeyColumn;
            dst.containerNameColumn = src.containerNameColumn;
            dst.measurementProgramColumn = src.measurementProgramColumn;
            dst.measurementSessionsColumn = src.measurementSessionsColumn;
            dst.lastUpdatedDateColumn = src.lastUpdatedDateColumn;
            dst.dayLogIdColumn = src.dayLogIdColumn;
            dst.measurementLogIdColumn = src.measurementLogIdColumn;
            dst.taskMetaKeyColumn = src.taskMetaKeyColumn;
            dst.isMultipleOccurrencesColumn = src.isMultipleOccurrencesColumn;
            dst.minimumOccurrencesColumn = src.minimumOccurrencesColumn;
            dst.taskDisplayOrderColumn = src.taskDisplayOrderColumn;
            dst.sectionDisplayOrderColumn = src.sectionDisplayOrderColumn;
            dst.categoryKeyColumn = src.categoryKeyColumn;
            dst.sectionKeyColumn = src.sectionKeyColumn;
            // Each field declared above must be copied here. A field added to a_2 but left out of
            // this list would keep its old key in dst.
            dst.isRequiredColumn = src.isRequiredColumn;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, taken from the thread's object context. Every
     * accessor dereferences it, so it must be injected before any getter or setter runs.
     */
    private a_2 columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this proxy.
     * This private field is assigned only in realm$injectObjectContext.
     */
    private ProxyState<MeasurementLogEntry> proxyState;
    /**
     * Created on the first call to realmGet$measurementSessions and reused for the life of this
     * proxy.
     */
    private RealmList<MeasurementSession> measurementSessionsList;
    /**
     * Backlink results are built on the first call to realmGet$measurementLogs and then reused, so
     * repeat calls return the same RealmResults instance.
     */
    private RealmResults<MeasurementLog> measurementLogsResults;
    private RealmResults<DayLog> dayLogsResults;

    /**
     * Only newProxyInstance and copyOrUpdate call this constructor, and each fills the thread's
     * object context first, so the injected state comes from that context.
     */
    n3_2() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run during superclass construction, or this line throws NullPointerException. Once
        // construction is marked finished, setters take the checked live path instead of the
        // default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the context that the caller placed in the thread-local BaseRealm.objectContext into
     * this proxy. This happens once: later calls return at the guard below.
     */
    @Override
    public void realm$injectObjectContext() {
        // Keeps the first injection. Without this guard a second call would overwrite the row and
        // Realm with whatever the thread's context held at that moment, possibly an already
        // cleared context.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the code that sets it, the construction that reads it, and
        // the clear must all run on one thread and in that order.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<MeasurementLogEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the object is still under construction are
        // written as defaults or dropped. newProxyInstance and copyOrUpdate both pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Validates the Realm before each read, then reads the current value straight from the
        // row. Nothing is cached, so two calls can return different values if the row changes in
        // between.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * The primary key can only be given when the row is created, through OsObjectBuilder in copy
     * or createRowWithPrimaryKey in insert. This setter never writes it.
     */
    @Override
    public void realmSet$id(String value) {
        // During construction any value is ignored, even when default values are accepted, so
        // field initialisers of the model cannot clash with the key already stored in the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key and it can never be changed
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, including a call that passes the value already
        // stored. The exception comes after checkIfValid, so a closed or invalid Realm reports
        // that problem first.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemNameColumn);
    }

    /**
     * Setters have two modes. While under construction, the value is dropped unless default values
     * are accepted; if they are, it is written through the table with a trailing true that marks
     * it as a default. After construction, the Realm is validated and the value is written through
     * the row.
     */
    @Override
    public void realmSet$itemName(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate pass false here, so on those paths any setter call
            // made during construction has no effect on the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default writes go through row.getTable() with the row's object key rather than
                // through the row setters; only this path can pass the flag that marks the write
                // as a default.
                row.getTable().setNull(columnInfo.itemNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemNameColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the column with setNull, since setString is given only non-null
        // values. The expected schema marks this column as not required, so null is a legal stored
        // value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemImageName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemImageNameColumn);
    }

    @Override
    public void realmSet$itemImageName(String value) {
        // Same two-mode pattern as realmSet$itemName: dropped or written as a default while under
        // construction, otherwise checked and written live, with null mapped to setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemImageNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemImageNameColumn, row.getObjectKey(), value, true);
            return;
        }
        // Validation happens only on the live path. The construction path writes without calling
        // checkIfValid, because construction happens inside the copy or proxy-creation code that
        // already holds the Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemImageNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemImageNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemCategoryColumn);
    }

    @Override
    public void realmSet$itemCategory(String value) {
        // When default values are accepted during construction, null and non-null values go to the
        // same column through setNull and setString, both flagged as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemCategoryColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemCategoryColumn, row.getObjectKey(), value, true);
            return;
        }
        // On the live path every write goes through the row, so it changes the stored object at
        // once; there is no separate commit step inside this method.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemCategoryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemCategoryColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemKeyColumn);
    }

    @Override
    public void realmSet$itemKey(String value) {
        // A null argument never throws here: this column is nullable, unlike taskMetaKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        // The live branch is the one taken by ordinary application writes after the proxy exists.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemKeyColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ingKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ingKeyColumn);
    }

    @Override
    public void realmSet$ingKey(String value) {
        // While under construction with defaults refused, the method returns before touching the
        // row, whatever the value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ingKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ingKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        // The live write replaces any earlier value in the column; passing null stores null rather
        // than leaving the old value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ingKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ingKeyColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$containerKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.containerKeyColumn);
    }

    @Override
    public void realmSet$containerKey(String value) {
        // Follows the itemName pattern. Construction-time writes are flagged as defaults, live
        // writes are not.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.containerKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.containerKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        // The Realm check comes before the null test, so a null value on an invalid Realm fails on
        // validation.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.containerKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.containerKeyColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$containerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.containerNameColumn);
    }

    @Override
    public void realmSet$containerName(String value) {
        // Same nullable-string setter pattern; null is stored as SQL-style null, not as an empty
        // string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.containerNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.containerNameColumn, row.getObjectKey(), value, true);
            return;
        }
        // Live path for an application write after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.containerNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.containerNameColumn, value);
    }

    /**
     * Returns null when the link is unset. Otherwise the Realm builds an object for the linked row
     * from its key, with no excluded fields, so the caller gets a managed MeasurementProgram.
     */
    @Override
    @SuppressWarnings("cast")
    public MeasurementProgram realmGet$measurementProgram() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.measurementProgramColumn)) {
            return null;
        }
        // getLink yields the target row's object key; the third argument, false, is passed through
        // to the Realm's lookup unchanged.
        return proxyState.getRealm$realm().get(MeasurementProgram.class, proxyState.getRow$realm().getLink(columnInfo.measurementProgramColumn), false, Collections.<String>emptyList());
    }

    /**
     * Links this entry to one MeasurementProgram row, or clears the link on null. Only the
     * construction path copies an unmanaged value into the Realm; the live path expects a managed
     * object.
     */
    @Override
    public void realmSet$measurementProgram(MeasurementProgram value) {
        // Cast made on both paths, so this setter works only when the proxy belongs to a Realm,
        // not to another BaseRealm subclass; otherwise ClassCastException is thrown before
        // anything is written.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Unlike the scalar setters, link setters also honour the context's excluded fields,
            // so a field named there is skipped during construction.
            if (proxyState.getExcludeFields$realm().contains("measurementProgram")) {
                return;
            }
            // An unmanaged program must become a row before a link can point at it, so it is
            // copied in with copyToRealmOrUpdate and the managed result is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clearing the link during construction uses the row directly; there is no default
                // flag on this call.
                row.nullifyLink(columnInfo.measurementProgramColumn);
                return;
            }
            // Validates the target before its row key is read, so a link is never set from an
            // object that fails the check.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.measurementProgramColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null value clears the link but leaves the MeasurementProgram row itself in place.
            proxyState.getRow$realm().nullifyLink(columnInfo.measurementProgramColumn);
            return;
        }
        proxyState.checkValidObject(value);
        // No copy on this path: the value's own row key is linked, so the value must already be a
        // managed object for checkValidObject and the key lookup to succeed.
        proxyState.getRow$realm().setLink(columnInfo.measurementProgramColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The first call wraps the row's list column in a RealmList and caches it; later calls return
     * the same instance. The list reads through the OsList rather than holding its own entries.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MeasurementSession> realmGet$measurementSessions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (measurementSessionsList != null) {
            return measurementSessionsList;
        } else {
            // getModelList returns the native list of row keys stored in the measurementSessions
            // column of this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.measurementSessionsColumn);
            measurementSessionsList = new RealmList<MeasurementSession>(MeasurementSession.class, osList, proxyState.getRealm$realm());
            return measurementSessionsList;
        }
    }

    /**
     * Replaces the linked sessions of this entry with those in value. Unlike the other setters,
     * the construction branch does not return: after preparing value, it falls through into the
     * same write as the live path.
     */
    @Override
    public void realmSet$measurementSessions(RealmList<MeasurementSession> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("measurementSessions")) {
                return;
            }
            // An unmanaged list is rebuilt as a new local list in which every unmanaged, non-null
            // item is replaced by its managed copy. The caller's list is left unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MeasurementSession> original = value;
                value = new RealmList<MeasurementSession>();
                for (MeasurementSession item : original) {
                    // Null items and already managed items are kept as they are; only unmanaged
                    // items are copied into the Realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Reached on both paths, so during construction with defaults accepted the Realm is
        // validated here as well.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.measurementSessionsColumn);
        // A null value counts as zero items; it is turned into an empty list further down.
        int objects = (value == null) ? 0 : value.size();
        // When the new list has as many items as the stored one, each slot is overwritten.
        // Example: 3 stored links and 3 new items give setRow for i = 0, 1, 2; 3 stored and 2 new
        // take the removeAll path and then two addRow calls.
        if (value != null && value.size() == links.size()) {
            // For lists of equal length the elements are replaced in place.
            MeasurementSession linkedObject;
            for (int i = 0; i < objects; i++) {
                linkedObject = value.get(i);
                // Each item is validated before its row key is taken, so it must be a managed
                // object.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we replace the link table in whole.
            links.removeAll();
            // With a null value the list has just been emptied, so a null argument leaves the
            // entry with no sessions rather than keeping the old ones.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                MeasurementSession linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended in the order of value, so the stored order matches the given
                // list.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The null check lets an unset date read as null instead of going through getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastUpdatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdatedDateColumn)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdatedDateColumn);
    }

    /**
     * Same two-mode pattern as the string setters, using setDate. A null Date is stored as null.
     */
    @Override
    public void realmSet$lastUpdatedDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdatedDateColumn, row.getObjectKey(), true);
                return;
            }
            // During construction the date is written through the table with the default flag; the
            // live branch below uses the row's setDate.
            row.getTable().setDate(columnInfo.lastUpdatedDateColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdatedDateColumn);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastUpdatedDateColumn, value);
    }

    /**
     * Plain nullable string column: no link is kept, only the string value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dayLogId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dayLogIdColumn);
    }

    @Override
    public void realmSet$dayLogId(String value) {
        // Nullable string setter with the usual construction and live branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dayLogIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dayLogIdColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dayLogIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dayLogIdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$measurementLogId() {
        // Another nullable string read directly from the row, with no caching.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.measurementLogIdColumn);
    }

    @Override
    public void realmSet$measurementLogId(String value) {
        // Same nullable string pattern as dayLogId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measurementLogIdColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.measurementLogIdColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measurementLogIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.measurementLogIdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$taskMetaKey() {
        // Reads the required column. taskMetaKey is the one string field that toString appends
        // without a null check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.taskMetaKeyColumn);
    }

    @Override
    public void realmSet$taskMetaKey(String value) {
        // When default values are refused during construction, even a null value is dropped
        // silently by the return below. The null check runs only after that, so the exception
        // comes only from construction with defaults accepted or from the live path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is rejected rather than stored, because the expected schema marks
                // taskMetaKey as required.
                throw new IllegalArgumentException("Trying to set non-nullable field 'taskMetaKey' to null.");
            }
            row.getTable().setString(columnInfo.taskMetaKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Same rule on the live path. The check comes after checkIfValid, so an invalid Realm
            // is reported first.
            throw new IllegalArgumentException("Trying to set non-nullable field 'taskMetaKey' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.taskMetaKeyColumn, value);
    }

    /**
     * A null column reads as null. Otherwise the stored boolean is boxed into the Boolean return
     * value.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isMultipleOccurrences() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isMultipleOccurrencesColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMultipleOccurrencesColumn);
    }

    @Override
    public void realmSet$isMultipleOccurrences(Boolean value) {
        // A null Boolean clears the column; a non-null one is unboxed for setBoolean.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isMultipleOccurrencesColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isMultipleOccurrencesColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isMultipleOccurrencesColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isMultipleOccurrencesColumn, value);
    }

    /**
     * Values are stored as long and narrowed to int by the cast. A stored 4294967301 (2^32 + 5)
     * would read as 5, while values written through the Integer setters always fit.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$minimumOccurrences() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.minimumOccurrencesColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.minimumOccurrencesColumn);
    }

    /**
     * The Integer is unboxed and widened to long for setLong; null becomes setNull.
     */
    @Override
    public void realmSet$minimumOccurrences(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minimumOccurrencesColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.minimumOccurrencesColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimumOccurrencesColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.minimumOccurrencesColumn, value);
    }

    /**
     * Same long-to-int read as minimumOccurrences, with null preserved.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$taskDisplayOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.taskDisplayOrderColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.taskDisplayOrderColumn);
    }

    /**
     * Same Integer-to-long write pattern as realmSet$minimumOccurrences.
     */
    @Override
    public void realmSet$taskDisplayOrder(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taskDisplayOrderColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.taskDisplayOrderColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.taskDisplayOrderColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.taskDisplayOrderColumn, value);
    }

    /**
     * Reads a nullable integer column, narrowing the stored long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$sectionDisplayOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sectionDisplayOrderColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionDisplayOrderColumn);
    }

    /**
     * Integer setter with the usual construction and live branches.
     */
    @Override
    public void realmSet$sectionDisplayOrder(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionDisplayOrderColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.sectionDisplayOrderColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionDisplayOrderColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.sectionDisplayOrderColumn, value);
    }

    /**
     * Plain nullable string getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$categoryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryKeyColumn);
    }

    /**
     * Nullable string setter, same pattern as itemName.
     */
    @Override
    public void realmSet$categoryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryKeyColumn, value);
    }

    /**
     * Plain nullable string getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sectionKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionKeyColumn);
    }

    /**
     * Nullable string setter, same pattern as itemName.
     */
    @Override
    public void realmSet$sectionKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sectionKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sectionKeyColumn, value);
    }

    /**
     * Nullable boolean getter; a stored null stays null rather than becoming false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isRequired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isRequiredColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRequiredColumn);
    }

    /**
     * Nullable boolean setter, same pattern as isMultipleOccurrences.
     */
    @Override
    public void realmSet$isRequired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isRequiredColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isRequiredColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isRequiredColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isRequiredColumn, value);
    }

    /**
     * Returns the MeasurementLog objects whose measurementLogEntries list contains this row. The
     * results are built once and cached, and the query is answered by the Realm rather than stored
     * in this row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmResults<MeasurementLog> realmGet$measurementLogs() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Backlink results need a row that is still attached to its table, so this check runs
        // before any results are created.
        proxyState.getRow$realm().checkIfAttached();
        if (measurementLogsResults == null) {
            measurementLogsResults = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), MeasurementLog.class, "measurementLogEntries");
        }
        return measurementLogsResults;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmResults<DayLog> realmGet$dayLogs() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (dayLogsResults == null) {
            dayLogsResults = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), DayLog.class, "dailyMeasurementLogEntries");
        }
        return dayLogsResults;
    }

    /**
     * Describes the table this class expects: 21 stored properties and 2 computed ones. These
     * counts must match the add calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MeasurementLogEntry", false, 21, 2);
        // For addPersistedProperty the trailing booleans are primary key, indexed and required. id
        // is the only primary key here, and taskMetaKey further down is the only required
        // property.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "itemName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "itemImageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "itemCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "itemKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ingKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "containerKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "containerName", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class instead of taking nullability flags; the single
        // link and the list link point at MeasurementProgram and MeasurementSession.
        builder.addPersistedLinkProperty("", "measurementProgram", RealmFieldType.OBJECT, "MeasurementProgram");
        builder.addPersistedLinkProperty("", "measurementSessions", RealmFieldType.LIST, "MeasurementSession");
        builder.addPersistedProperty("", "lastUpdatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dayLogId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "measurementLogId", RealmFieldType.STRING, false, false, false);
        // required is true here, matching the null checks in realmSet$taskMetaKey.
        builder.addPersistedProperty("", "taskMetaKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isMultipleOccurrences", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "minimumOccurrences", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "taskDisplayOrder", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "sectionDisplayOrder", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "categoryKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sectionKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isRequired", RealmFieldType.BOOLEAN, false, false, false);
        // Computed properties take the property name, the source class and the source field whose
        // links point back here; nothing is stored for them in this table.
        builder.addComputedLinkProperty("measurementLogs", "MeasurementLog", "measurementLogEntries");
        builder.addComputedLinkProperty("dayLogs", "DayLog", "dailyMeasurementLogEntries");
        return builder.build();
    }

    /**
     * Returns the instance built once when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new a_2 from the given schema, resolving all column keys by name.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the row, the schema's
     * column info, default values refused and no excluded fields, read by
     * realm$injectObjectContext during construction, and then cleared.
     */
    static n3_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means setter calls made during construction of the
        // proxy leave the row untouched.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MeasurementLogEntry.class), false, Collections.<String>emptyList());
        n3_2 obj = new n3_2();
        // Clearing leaves no row reference in the thread's context for a later, unrelated
        // construction to pick up.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings object into realm and returns the managed result. update selects whether an existing
     * row with the same id is overwritten; cache maps source objects to the proxies already
     * produced during this operation.
     */
    public static MeasurementLogEntry copyOrUpdate(Realm realm, a_2 columnInfo, MeasurementLogEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live, non-frozen object with a Realm attached can be returned unchanged. Frozen
        // or unmanaged objects always go on to be copied or updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                // A managed object from another thread's Realm cannot be read here, so it is
                // rejected before any of its fields are touched.
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                // An object already managed by a Realm on the same path is returned as it is, with
                // no copy and no update even when update is true.
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the proxy created earlier for this object. This keeps shared or
        // cyclic references pointing at one row and stops endless recursion.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MeasurementLogEntry) cachedRealmObject;
        }

        n3_2 realmObject = null;
        boolean canUpdate = update;
        // With update on, the row is searched by id. A null id is looked up with findFirstNull. A
        // match yields a proxy on that row, which update then overwrites; no match turns canUpdate
        // off.
        if (canUpdate) {
            Table table = realm.getTable(MeasurementLogEntry.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = object.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            if (objKey != Table.NO_MATCH) {
                try {
                    // The context is set just before construction and cleared in the finally
                    // block, so a failing constructor cannot leave a stale context on the thread.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new n3_2();
                    // The proxy is cached before update runs, so links that lead back to this
                    // object during the update resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this id exists, so the object is created by copy. copy still
                // receives the original update flag, which it hands on to linked objects.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Reached for new objects and for any object when update is false.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. Scalar columns, id
     * included, are written in one builder call; links are set afterwards through the new proxy.
     */
    public static MeasurementLogEntry copy(Realm realm, a_2 columnInfo, MeasurementLogEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MeasurementLogEntry) cachedRealmObject;
        }
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(MeasurementLogEntry.class), flags);

        // The id is written with the other scalars, so createNewObject creates the row with its
        // primary key already set; the link and list columns are left to the steps below.
        builder.addString(columnInfo.idColumn, newObject.realmGet$id());
        builder.addString(columnInfo.itemNameColumn, newObject.realmGet$itemName());
        builder.addString(columnInfo.itemImageNameColumn, newObject.realmGet$itemImageName());
        builder.addString(columnInfo.itemCategoryColumn, newObject.realmGet$itemCategory());
        builder.addString(columnInfo.itemKeyColumn, newObject.realmGet$itemKey());
        builder.addString(columnInfo.ingKeyColumn, newObject.realmGet$ingKey());
        builder.addString(columnInfo.containerKeyColumn, newObject.realmGet$containerKey());
        builder.addString(columnInfo.containerNameColumn, newObject.realmGet$containerName());
        builder.addDate(columnInfo.lastUpdatedDateColumn, newObject.realmGet$lastUpdatedDate());
        builder.addString(columnInfo.dayLogIdColumn, newObject.realmGet$dayLogId());
        builder.addString(columnInfo.measurementLogIdColumn, newObject.realmGet$measurementLogId());
        builder.addString(columnInfo.taskMetaKeyColumn, newObject.realmGet$taskMetaKey());
        builder.addBoolean(columnInfo.isMultipleOccurrencesColumn, newObject.realmGet$isMultipleOccurrences());
        builder.addInteger(columnInfo.minimumOccurrencesColumn, newObject.realmGet$minimumOccurrences());
        builder.addInteger(columnInfo.taskDisplayOrderColumn, newObject.realmGet$taskDisplayOrder());
        builder.addInteger(columnInfo.sectionDisplayOrderColumn, newObject.realmGet$sectionDisplayOrder());
        builder.addString(columnInfo.categoryKeyColumn, newObject.realmGet$categoryKey());
        builder.addString(columnInfo.sectionKeyColumn, newObject.realmGet$sectionKey());
        builder.addBoolean(columnInfo.isRequiredColumn, newObject.realmGet$isRequired());

        // createNewObject writes the row, and newProxyInstance wraps it with default values
        // refused.
        n3_2 realmObject = newProxyInstance(realm, builder.createNewObject());
        // Cached before links are followed, so a linked object that refers back to newObject
        // resolves to this proxy instead of making a second copy.
        cache.put(newObject, realmObject);

        MeasurementProgram measurementProgramObj = newObject.realmGet$measurementProgram();
        if (measurementProgramObj == null) {
            // The proxy is fully built at this point, so realmSet$measurementProgram takes its
            // live path.
            realmObject.realmSet$measurementProgram(null);
        } else {
            MeasurementProgram cachemeasurementProgram = (MeasurementProgram) cache.get(measurementProgramObj);
            if (cachemeasurementProgram != null) {
                realmObject.realmSet$measurementProgram(cachemeasurementProgram);
            } else {
                // An uncached program is passed to r3_2.copyOrUpdate with the same update flag and
                // the program's column info, and the managed result is linked.
                realmObject.realmSet$measurementProgram(r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), measurementProgramObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it was created; a non-null one is copied
        // item by item.
        RealmList<MeasurementSession> measurementSessionsList = newObject.realmGet$measurementSessions();
        if (measurementSessionsList != null) {
            RealmList<MeasurementSession> measurementSessionsRealmList = realmObject.realmGet$measurementSessions();
            // Clearing first means the stored list holds exactly the items appended below, in
            // source order.
            measurementSessionsRealmList.clear();
            for (int i = 0; i < measurementSessionsList.size(); i++) {
                MeasurementSession measurementSessionsItem = measurementSessionsList.get(i);
                // Each item is resolved from the cache or through t3_2.copyOrUpdate, so an item
                // shared with another part of the graph maps to one row.
                MeasurementSession cachemeasurementSessions = (MeasurementSession) cache.get(measurementSessionsItem);
                if (cachemeasurementSessions != null) {
                    measurementSessionsRealmList.add(cachemeasurementSessions);
                } else {
                    measurementSessionsRealmList.add(t3_2.copyOrUpdate(realm, (t3_2.a_2) realm.getSchema().getColumnInfo(MeasurementSession.class), measurementSessionsItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object as a new row using native table calls and returns its row key. An object
     * already managed by a Realm on the same path is not written again, and its existing key is
     * returned.
     */
    public static long insert(Realm realm, MeasurementLogEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // This early return does not record the object in cache.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MeasurementLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the Realm's schema rather than from a caller, so this method can
        // be called with only a Realm and an object.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(MeasurementLogEntry.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // The id is looked up first so that an existing row is detected. A null id is searched
        // with the null-aware lookup.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: a new row is created with the primary key already set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A match means the id is already taken. insert never overwrites, so it raises the
            // duplicate-key exception instead of reusing the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its links are followed, so a linked object that refers back
        // to this one gets this row key instead of triggering another insert.
        cache.put(object, rowIndex);
        String realmGet$itemName = object.realmGet$itemName();
        // Only non-null values are written. Null fields are skipped and keep the contents the new
        // row was created with.
        if (realmGet$itemName != null) {
            // The trailing false writes the value as an ordinary, non-default value.
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameColumn, rowIndex, realmGet$itemName, false);
        }
        String realmGet$itemImageName = object.realmGet$itemImageName();
        if (realmGet$itemImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemImageNameColumn, rowIndex, realmGet$itemImageName, false);
        }
        String realmGet$itemCategory = object.realmGet$itemCategory();
        if (realmGet$itemCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCategoryColumn, rowIndex, realmGet$itemCategory, false);
        }
        String realmGet$itemKey = object.realmGet$itemKey();
        if (realmGet$itemKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemKeyColumn, rowIndex, realmGet$itemKey, false);
        }
        String realmGet$ingKey = object.realmGet$ingKey();
        if (realmGet$ingKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ingKeyColumn, rowIndex, realmGet$ingKey, false);
        }
        String realmGet$containerKey = object.realmGet$containerKey();
        if (realmGet$containerKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.containerKeyColumn, rowIndex, realmGet$containerKey, false);
        }
        String realmGet$containerName = object.realmGet$containerName();
        if (realmGet$containerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.containerNameColumn, rowIndex, realmGet$containerName, false);
        }

        // A null program leaves the link unset on the new row.
        MeasurementProgram measurementProgramObj = object.realmGet$measurementProgram();
        if (measurementProgramObj != null) {
            // A program already written during this call is linked by its cached key; otherwise
            // r3_2.insert writes it and returns its key.
            Long cachemeasurementProgram = cache.get(measurementProgramObj);
            if (cachemeasurementProgram == null) {
                cachemeasurementProgram = r3_2.insert(realm, measurementProgramObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.measurementProgramColumn, rowIndex, cachemeasurementProgram, false);
        }

        RealmList<MeasurementSession> measurementSessionsList = object.realmGet$measurementSessions();
        if (measurementSessionsList != null) {
            // An OsList is opened directly on the new row's list column, and session keys are
            // appended in source order.
            OsList measurementSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementSessionsColumn);
            for (MeasurementSession measurementSessionsItem : measurementSessionsList) {
                Long cacheItemIndexmeasurementSessions = cache.get(measurementSessionsItem);
                if (cacheItemIndexmeasurementSessions == null) {
                    // Uncached sessions are written by t3_2.insert, which returns the key used for
                    // the link.
                    cacheItemIndexmeasurementSessions = t3_2.insert(realm, measurementSessionsItem, cache);
                }
                measurementSessionsOsList.addRow(cacheItemIndexmeasurementSessions);
            }
        }

        java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null) {
            // Dates are stored as milliseconds from getTime, the same value Date holds internally.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateColumn, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        }
        String realmGet$dayLogId = object.realmGet$dayLogId();
        if (realmGet$dayLogId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayLogIdColumn, rowIndex, realmGet$dayLogId, false);
        }
        String realmGet$measurementLogId = object.realmGet$measurementLogId();
        if (realmGet$measurementLogId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementLogIdColumn, rowIndex, realmGet$measurementLogId, false);
        }
        String realmGet$taskMetaKey = object.realmGet$taskMetaKey();
        if (realmGet$taskMetaKey != null) {
            // taskMetaKey is skipped when null, like every other field on this path.
            Table.nativeSetString(tableNativePtr, columnInfo.taskMetaKeyColumn, rowIndex, realmGet$taskMetaKey, false);
        }
        Boolean realmGet$isMultipleOccurrences = object.realmGet$isMultipleOccurrences();
        if (realmGet$isMultipleOccurrences != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleOccurrencesColumn, rowIndex, realmGet$isMultipleOccurrences, false);
        }
        // The Integer is read as a Number and written with longValue; an int always fits in a
        // long.
        Number realmGet$minimumOccurrences = object.realmGet$minimumOccurrences();
        if (realmGet$minimumOccurrences != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.minimumOccurrencesColumn, rowIndex, realmGet$minimumOccurrences.longValue(), false);
        }
        Number realmGet$taskDisplayOrder = object.realmGet$taskDisplayOrder();
        if (realmGet$taskDisplayOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.taskDisplayOrderColumn, rowIndex, realmGet$taskDisplayOrder.longValue(), false);
        }
        Number realmGet$sectionDisplayOrder = object.realmGet$sectionDisplayOrder();
        if (realmGet$sectionDisplayOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionDisplayOrderColumn, rowIndex, realmGet$sectionDisplayOrder.longValue(), false);
        }
        String realmGet$categoryKey = object.realmGet$categoryKey();
        if (realmGet$categoryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyColumn, rowIndex, realmGet$categoryKey, false);
        }
        String realmGet$sectionKey = object.realmGet$sectionKey();
        if (realmGet$sectionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionKeyColumn, rowIndex, realmGet$sectionKey, false);
        }
        Boolean realmGet$isRequired = object.realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, realmGet$isRequired, false);
        }
        // The returned key is the one also stored in cache for object.
        return rowIndex;
    }

    /**
     * Inserts every object of the iterator with the same rules as the single-object insert. The
     * table, its pointer and the column keys are fetched once and reused for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MeasurementLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(MeasurementLogEntry.class);
        long pkColumnIndex = columnInfo.idColumn;
        MeasurementLogEntry object = null;
        while (objects.hasNext()) {
            // Each element is cast to MeasurementLogEntry, so an iterator that yields any other
            // model type throws ClassCastException at this point.
            object = (MeasurementLogEntry) objects.next();
            // Objects already in cache are skipped, such as one inserted earlier in the batch as
            // the target of another object's link.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Unlike the single-object insert, a managed object on the same path is
                    // recorded in cache with its own key, so later links to it in the batch
                    // resolve without a lookup.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // Two objects in one batch with the same id collide. Example: two unmanaged
                    // entries with id "a": the first creates the row, the second finds it and this
                    // call throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links are followed, for the same cycle reason as the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$itemName = object.realmGet$itemName();
                // As in the single-object insert, null values are skipped and the new row keeps
                // its initial contents.
                if (realmGet$itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameColumn, rowIndex, realmGet$itemName, false);
                }
                String realmGet$itemImageName = object.realmGet$itemImageName();
                if (realmGet$itemImageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemImageNameColumn, rowIndex, realmGet$itemImageName, false);
                }
                String realmGet$itemCategory = object.realmGet$itemCategory();
                if (realmGet$itemCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemCategoryColumn, rowIndex, realmGet$itemCategory, false);
                }
                String realmGet$itemKey = object.realmGet$itemKey();
                if (realmGet$itemKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemKeyColumn, rowIndex, realmGet$itemKey, false);
                }
                String realmGet$ingKey = object.realmGet$ingKey();
                if (realmGet$ingKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ingKeyColumn, rowIndex, realmGet$ingKey, false);
                }
                String realmGet$containerKey = object.realmGet$containerKey();
                if (realmGet$containerKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.containerKeyColumn, rowIndex, realmGet$containerKey, false);
                }
                String realmGet$containerName = object.realmGet$containerName();
                if (realmGet$containerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.containerNameColumn, rowIndex, realmGet$containerName, false);
                }

                MeasurementProgram measurementProgramObj = object.realmGet$measurementProgram();
                if (measurementProgramObj != null) {
                    Long cachemeasurementProgram = cache.get(measurementProgramObj);
                    if (cachemeasurementProgram == null) {
                        // Program rows are inserted through r3_2.insert and share cache with this
                        // batch.
                        cachemeasurementProgram = r3_2.insert(realm, measurementProgramObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.measurementProgramColumn, rowIndex, cachemeasurementProgram, false);
                }

                RealmList<MeasurementSession> measurementSessionsList = object.realmGet$measurementSessions();
                if (measurementSessionsList != null) {
                    // The list is built on the row just created, so it starts empty and the loop
                    // only appends.
                    OsList measurementSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementSessionsColumn);
                    for (MeasurementSession measurementSessionsItem : measurementSessionsList) {
                        Long cacheItemIndexmeasurementSessions = cache.get(measurementSessionsItem);
                        if (cacheItemIndexmeasurementSessions == null) {
                            cacheItemIndexmeasurementSessions = t3_2.insert(realm, measurementSessionsItem, cache);
                        }
                        measurementSessionsOsList.addRow(cacheItemIndexmeasurementSessions);
                    }
                }

                java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
                if (realmGet$lastUpdatedDate != null) {
                    // Stored as epoch milliseconds.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateColumn, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
                }
                String realmGet$dayLogId = object.realmGet$dayLogId();
                if (realmGet$dayLogId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dayLogIdColumn, rowIndex, realmGet$dayLogId, false);
                }
                String realmGet$measurementLogId = object.realmGet$measurementLogId();
                if (realmGet$measurementLogId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementLogIdColumn, rowIndex, realmGet$measurementLogId, false);
                }
                String realmGet$taskMetaKey = object.realmGet$taskMetaKey();
                if (realmGet$taskMetaKey != null) {
                    // Written only when non-null; the row keeps its initial value otherwise.
                    Table.nativeSetString(tableNativePtr, columnInfo.taskMetaKeyColumn, rowIndex, realmGet$taskMetaKey, false);
                }
                Boolean realmGet$isMultipleOccurrences = object.realmGet$isMultipleOccurrences();
                if (realmGet$isMultipleOccurrences != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleOccurrencesColumn, rowIndex, realmGet$isMultipleOccurrences, false);
                }
                Number realmGet$minimumOccurrences = object.realmGet$minimumOccurrences();
                if (realmGet$minimumOccurrences != null) {
                    // Number values are widened to long for the integer columns.
                    Table.nativeSetLong(tableNativePtr, columnInfo.minimumOccurrencesColumn, rowIndex, realmGet$minimumOccurrences.longValue(), false);
                }
                Number realmGet$taskDisplayOrder = object.realmGet$taskDisplayOrder();
                if (realmGet$taskDisplayOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.taskDisplayOrderColumn, rowIndex, realmGet$taskDisplayOrder.longValue(), false);
                }
                Number realmGet$sectionDisplayOrder = object.realmGet$sectionDisplayOrder();
                if (realmGet$sectionDisplayOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sectionDisplayOrderColumn, rowIndex, realmGet$sectionDisplayOrder.longValue(), false);
                }
                String realmGet$categoryKey = object.realmGet$categoryKey();
                if (realmGet$categoryKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyColumn, rowIndex, realmGet$categoryKey, false);
                }
                String realmGet$sectionKey = object.realmGet$sectionKey();
                if (realmGet$sectionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionKeyColumn, rowIndex, realmGet$sectionKey, false);
                }
                Boolean realmGet$isRequired = object.realmGet$isRequired();
                if (realmGet$isRequired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, realmGet$isRequired, false);
                }
            }
        }
    }

    /**
     * Writes object into the row with its id, creating the row if none exists, and returns the row
     * key. Unlike insert, an existing row is reused and every column is overwritten.
     */
    public static long insertOrUpdate(Realm realm, MeasurementLogEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object on the same path is returned by its key without any writes and
            // without being cached.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MeasurementLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(MeasurementLogEntry.class);
        long pkColumnIndex = columnInfo.idColumn;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No exception when the row exists: the matched row is reused and its columns are
        // rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed, so cycles back to this object resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$itemName = object.realmGet$itemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameColumn, rowIndex, realmGet$itemName, false);
        } else {
            // Null is written explicitly because a reused row may hold an old value; skipping it
            // as insert does would leave stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameColumn, rowIndex, false);
        }
        String realmGet$itemImageName = object.realmGet$itemImageName();
        if (realmGet$itemImageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemImageNameColumn, rowIndex, realmGet$itemImageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemImageNameColumn, rowIndex, false);
        }
        String realmGet$itemCategory = object.realmGet$itemCategory();
        if (realmGet$itemCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemCategoryColumn, rowIndex, realmGet$itemCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemCategoryColumn, rowIndex, false);
        }
        String realmGet$itemKey = object.realmGet$itemKey();
        if (realmGet$itemKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemKeyColumn, rowIndex, realmGet$itemKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemKeyColumn, rowIndex, false);
        }
        String realmGet$ingKey = object.realmGet$ingKey();
        if (realmGet$ingKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ingKeyColumn, rowIndex, realmGet$ingKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ingKeyColumn, rowIndex, false);
        }
        String realmGet$containerKey = object.realmGet$containerKey();
        if (realmGet$containerKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.containerKeyColumn, rowIndex, realmGet$containerKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.containerKeyColumn, rowIndex, false);
        }
        String realmGet$containerName = object.realmGet$containerName();
        if (realmGet$containerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.containerNameColumn, rowIndex, realmGet$containerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.containerNameColumn, rowIndex, false);
        }

        MeasurementProgram measurementProgramObj = object.realmGet$measurementProgram();
        if (measurementProgramObj != null) {
            Long cachemeasurementProgram = cache.get(measurementProgramObj);
            if (cachemeasurementProgram == null) {
                // Linked programs are written through r3_2.insertOrUpdate, so they are updated by
                // their own key as well.
                cachemeasurementProgram = r3_2.insertOrUpdate(realm, measurementProgramObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.measurementProgramColumn, rowIndex, cachemeasurementProgram, false);
        } else {
            // A null program clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.measurementProgramColumn, rowIndex);
        }

        // Opened before the size check because its current size decides between overwriting in
        // place and rebuilding.
        OsList measurementSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementSessionsColumn);
        RealmList<MeasurementSession> measurementSessionsList = object.realmGet$measurementSessions();
        // Equal sizes overwrite slot by slot. Example: 2 stored links and 2 new sessions give
        // setRow(0) and setRow(1); 2 stored and 3 new, or a null list, take the removeAll path.
        if (measurementSessionsList != null && measurementSessionsList.size() == measurementSessionsOsList.size()) {
            // For lists of equal length each element is set in place.
            int objects = measurementSessionsList.size();
            for (int i = 0; i < objects; i++) {
                MeasurementSession measurementSessionsItem = measurementSessionsList.get(i);
                Long cacheItemIndexmeasurementSessions = cache.get(measurementSessionsItem);
                if (cacheItemIndexmeasurementSessions == null) {
                    cacheItemIndexmeasurementSessions = t3_2.insertOrUpdate(realm, measurementSessionsItem, cache);
                }
                // setRow replaces the link at index i without changing the list's length.
                measurementSessionsOsList.setRow(i, cacheItemIndexmeasurementSessions);
            }
        } else {
            // Always emptied on this path. A null source list therefore leaves the row with no
            // sessions, while a non-null one is appended in order below.
            measurementSessionsOsList.removeAll();
            if (measurementSessionsList != null) {
                for (MeasurementSession measurementSessionsItem : measurementSessionsList) {
                    Long cacheItemIndexmeasurementSessions = cache.get(measurementSessionsItem);
                    if (cacheItemIndexmeasurementSessions == null) {
                        cacheItemIndexmeasurementSessions = t3_2.insertOrUpdate(realm, measurementSessionsItem, cache);
                    }
                    measurementSessionsOsList.addRow(cacheItemIndexmeasurementSessions);
                }
            }
        }

        java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null) {
            // Stored as epoch milliseconds; a null date clears the column on the reused row.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateColumn, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedDateColumn, rowIndex, false);
        }
        String realmGet$dayLogId = object.realmGet$dayLogId();
        if (realmGet$dayLogId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dayLogIdColumn, rowIndex, realmGet$dayLogId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dayLogIdColumn, rowIndex, false);
        }
        String realmGet$measurementLogId = object.realmGet$measurementLogId();
        if (realmGet$measurementLogId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementLogIdColumn, rowIndex, realmGet$measurementLogId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measurementLogIdColumn, rowIndex, false);
        }
        String realmGet$taskMetaKey = object.realmGet$taskMetaKey();
        if (realmGet$taskMetaKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taskMetaKeyColumn, rowIndex, realmGet$taskMetaKey, false);
        } else {
            // The null write is reached only when the source object's taskMetaKey is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.taskMetaKeyColumn, rowIndex, false);
        }
        Boolean realmGet$isMultipleOccurrences = object.realmGet$isMultipleOccurrences();
        if (realmGet$isMultipleOccurrences != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleOccurrencesColumn, rowIndex, realmGet$isMultipleOccurrences, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isMultipleOccurrencesColumn, rowIndex, false);
        }
        Number realmGet$minimumOccurrences = object.realmGet$minimumOccurrences();
        if (realmGet$minimumOccurrences != null) {
            // Integer fields are widened to long; null clears the column.
            Table.nativeSetLong(tableNativePtr, columnInfo.minimumOccurrencesColumn, rowIndex, realmGet$minimumOccurrences.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimumOccurrencesColumn, rowIndex, false);
        }
        Number realmGet$taskDisplayOrder = object.realmGet$taskDisplayOrder();
        if (realmGet$taskDisplayOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.taskDisplayOrderColumn, rowIndex, realmGet$taskDisplayOrder.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taskDisplayOrderColumn, rowIndex, false);
        }
        Number realmGet$sectionDisplayOrder = object.realmGet$sectionDisplayOrder();
        if (realmGet$sectionDisplayOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionDisplayOrderColumn, rowIndex, realmGet$sectionDisplayOrder.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionDisplayOrderColumn, rowIndex, false);
        }
        String realmGet$categoryKey = object.realmGet$categoryKey();
        if (realmGet$categoryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyColumn, rowIndex, realmGet$categoryKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryKeyColumn, rowIndex, false);
        }
        String realmGet$sectionKey = object.realmGet$sectionKey();
        if (realmGet$sectionKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionKeyColumn, rowIndex, realmGet$sectionKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionKeyColumn, rowIndex, false);
        }
        Boolean realmGet$isRequired = object.realmGet$isRequired();
        if (realmGet$isRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, realmGet$isRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, false);
        }
        // The key of the created or reused row, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. Table, pointer and column keys are fetched once; each
     * object not yet cached is created or overwritten by id with the same per-column rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MeasurementLogEntry.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(MeasurementLogEntry.class);
        long pkColumnIndex = columnInfo.idColumn;
        MeasurementLogEntry object = null;
        while (objects.hasNext()) {
            object = (MeasurementLogEntry) objects.next();
            // Objects already cached, from earlier in the batch or as link targets, are not
            // written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object on the same path only has its key recorded, so later links
                    // in the batch resolve to it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id creates the row; an existing one is reused, so duplicate ids in
                    // one batch write to the same row, last object winning.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before any link is followed, matching the single-object method.
                cache.put(object, rowIndex);
                String realmGet$itemName = object.realmGet$itemName();
                if (realmGet$itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameColumn, rowIndex, realmGet$itemName, false);
                } else {
                    // Explicit null clears any value left in a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemNameColumn, rowIndex, false);
                }
                String realmGet$itemImageName = object.realmGet$itemImageName();
                if (realmGet$itemImageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemImageNameColumn, rowIndex, realmGet$itemImageName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemImageNameColumn, rowIndex, false);
                }
                String realmGet$itemCategory = object.realmGet$itemCategory();
                if (realmGet$itemCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemCategoryColumn, rowIndex, realmGet$itemCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemCategoryColumn, rowIndex, false);
                }
                String realmGet$itemKey = object.realmGet$itemKey();
                if (realmGet$itemKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemKeyColumn, rowIndex, realmGet$itemKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemKeyColumn, rowIndex, false);
                }
                String realmGet$ingKey = object.realmGet$ingKey();
                if (realmGet$ingKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ingKeyColumn, rowIndex, realmGet$ingKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ingKeyColumn, rowIndex, false);
                }
                String realmGet$containerKey = object.realmGet$containerKey();
                if (realmGet$containerKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.containerKeyColumn, rowIndex, realmGet$containerKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.containerKeyColumn, rowIndex, false);
                }
                String realmGet$containerName = object.realmGet$containerName();
                if (realmGet$containerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.containerNameColumn, rowIndex, realmGet$containerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.containerNameColumn, rowIndex, false);
                }

                MeasurementProgram measurementProgramObj = object.realmGet$measurementProgram();
                if (measurementProgramObj != null) {
                    Long cachemeasurementProgram = cache.get(measurementProgramObj);
                    if (cachemeasurementProgram == null) {
                        // Linked programs are created or overwritten by r3_2.insertOrUpdate under
                        // the shared cache.
                        cachemeasurementProgram = r3_2.insertOrUpdate(realm, measurementProgramObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.measurementProgramColumn, rowIndex, cachemeasurementProgram, false);
                } else {
                    // Clears an old link on a reused row when the source has no program.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.measurementProgramColumn, rowIndex);
                }

                OsList measurementSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementSessionsColumn);
                RealmList<MeasurementSession> measurementSessionsList = object.realmGet$measurementSessions();
                // Same equal-length rule as the single-object insertOrUpdate: matching sizes
                // overwrite each slot, otherwise the list is emptied and rebuilt.
                if (measurementSessionsList != null && measurementSessionsList.size() == measurementSessionsOsList.size()) {
                    // For lists of equal length each element is set in place.
                    int size = measurementSessionsList.size();
                    for (int i = 0; i < size; i++) {
                        MeasurementSession measurementSessionsItem = measurementSessionsList.get(i);
                        Long cacheItemIndexmeasurementSessions = cache.get(measurementSessionsItem);
                        if (cacheItemIndexmeasurementSessions == null) {
                            cacheItemIndexmeasurementSessions = t3_2.insertOrUpdate(realm, measurementSessionsItem, cache);
                        }
                        measurementSessionsOsList.setRow(i, cacheItemIndexmeasurementSessions);
                    }
                } else {
                    // A null source list ends with an empty stored list.
                    measurementSessionsOsList.removeAll();
                    if (measurementSessionsList != null) {
                        for (MeasurementSession measurementSessionsItem : measurementSessionsList) {
                            Long cacheItemIndexmeasurementSessions = cache.get(measurementSessionsItem);
                            if (cacheItemIndexmeasurementSessions == null) {
                                cacheItemIndexmeasurementSessions = t3_2.insertOrUpdate(realm, measurementSessionsItem, cache);
                            }
                            measurementSessionsOsList.addRow(cacheItemIndexmeasurementSessions);
                        }
                    }
                }

                java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
                if (realmGet$lastUpdatedDate != null) {
                    // Date stored as epoch milliseconds, or cleared when null.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateColumn, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedDateColumn, rowIndex, false);
                }
                String realmGet$dayLogId = object.realmGet$dayLogId();
                if (realmGet$dayLogId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dayLogIdColumn, rowIndex, realmGet$dayLogId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dayLogIdColumn, rowIndex, false);
                }
                String realmGet$measurementLogId = object.realmGet$measurementLogId();
                if (realmGet$measurementLogId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementLogIdColumn, rowIndex, realmGet$measurementLogId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.measurementLogIdColumn, rowIndex, false);
                }
                String realmGet$taskMetaKey = object.realmGet$taskMetaKey();
                if (realmGet$taskMetaKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.taskMetaKeyColumn, rowIndex, realmGet$taskMetaKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskMetaKeyColumn, rowIndex, false);
                }
                Boolean realmGet$isMultipleOccurrences = object.realmGet$isMultipleOccurrences();
                if (realmGet$isMultipleOccurrences != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultipleOccurrencesColumn, rowIndex, realmGet$isMultipleOccurrences, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isMultipleOccurrencesColumn, rowIndex, false);
                }
                Number realmGet$minimumOccurrences = object.realmGet$minimumOccurrences();
                if (realmGet$minimumOccurrences != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.minimumOccurrencesColumn, rowIndex, realmGet$minimumOccurrences.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimumOccurrencesColumn, rowIndex, false);
                }
                Number realmGet$taskDisplayOrder = object.realmGet$taskDisplayOrder();
                if (realmGet$taskDisplayOrder != null) {
                    // Integer widened to long, or the column cleared when null.
                    Table.nativeSetLong(tableNativePtr, columnInfo.taskDisplayOrderColumn, rowIndex, realmGet$taskDisplayOrder.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taskDisplayOrderColumn, rowIndex, false);
                }
                Number realmGet$sectionDisplayOrder = object.realmGet$sectionDisplayOrder();
                if (realmGet$sectionDisplayOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sectionDisplayOrderColumn, rowIndex, realmGet$sectionDisplayOrder.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionDisplayOrderColumn, rowIndex, false);
                }
                String realmGet$categoryKey = object.realmGet$categoryKey();
                if (realmGet$categoryKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyColumn, rowIndex, realmGet$categoryKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryKeyColumn, rowIndex, false);
                }
                String realmGet$sectionKey = object.realmGet$sectionKey();
                if (realmGet$sectionKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionKeyColumn, rowIndex, realmGet$sectionKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionKeyColumn, rowIndex, false);
                }
                Boolean realmGet$isRequired = object.realmGet$isRequired();
                if (realmGet$isRequired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, realmGet$isRequired, false);
                } else {
                    // Boolean written as is, or the column cleared when null.
                    Table.nativeSetNull(tableNativePtr, columnInfo.isRequiredColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MeasurementLogEntry from a managed one, following links only down to
     * maxDepth. cache maps each managed object to its copy and the smallest depth at which it was
     * filled.
     */
    public static MeasurementLogEntry createDetachedCopy(MeasurementLogEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or on null input the result is null, so links beyond the limit read
        // as null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // An object reached more than once returns one copy, which keeps shared and cyclic
        // references shared in the detached graph.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MeasurementLogEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MeasurementLogEntry();
            // Cached before any field is filled, so a cycle back to realmObject at a deeper level
            // returns this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MeasurementLogEntry) cachedObject.object;
            }
            unmanagedObject = (MeasurementLogEntry) cachedObject.object;
            // Records the shallower depth so later visits at depth 1 or deeper reuse this copy.
            cachedObject.minDepth = currentDepth;
        }
        MeasurementLogEntry unmanagedCopy = unmanagedObject;
        MeasurementLogEntry realmSource = realmObject;
        // The cast to RealmObjectProxy requires realmObject to be managed; a plain
        // MeasurementLogEntry would throw ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of itemName
        unmanagedCopy.realmSet$itemName(realmSource.realmGet$itemName());

        // Deep copy of itemImageName
        unmanagedCopy.realmSet$itemImageName(realmSource.realmGet$itemImageName());

        // Deep copy of itemCategory
        unmanagedCopy.realmSet$itemCategory(realmSource.realmGet$itemCategory());

        // Deep copy of itemKey
        unmanagedCopy.realmSet$itemKey(realmSource.realmGet$itemKey());

        // Deep copy of ingKey
        unmanagedCopy.realmSet$ingKey(realmSource.realmGet$ingKey());

        // Deep copy of containerKey
        unmanagedCopy.realmSet$containerKey(realmSource.realmGet$containerKey());

        // Deep copy of containerName
        unmanagedCopy.realmSet$containerName(realmSource.realmGet$containerName());

        // Deep copy of measurementProgram
        unmanagedCopy.realmSet$measurementProgram(r3_2.createDetachedCopy(realmSource.realmGet$measurementProgram(), currentDepth + 1, maxDepth, cache));

        // Deep copy of measurementSessions
        if (currentDepth == maxDepth) {
            // At the limit the list becomes null rather than empty, so a caller can tell an
            // unfetched list from an empty one.
            unmanagedCopy.realmSet$measurementSessions(null);
        } else {
            RealmList<MeasurementSession> managedmeasurementSessionsList = realmSource.realmGet$measurementSessions();
            RealmList<MeasurementSession> unmanagedmeasurementSessionsList = new RealmList<MeasurementSession>();
            // The new list is attached before it is filled; since the copy holds the same list
            // reference, items added below appear in the copy.
            unmanagedCopy.realmSet$measurementSessions(unmanagedmeasurementSessionsList);
            // Each session is copied one level deeper than this entry, the same step the program
            // link takes.
            int nextDepth = currentDepth + 1;
            int size = managedmeasurementSessionsList.size();
            for (int i = 0; i < size; i++) {
                // Items past maxDepth come back from the detached copy as null and are added as
                // null, so the list keeps its length.
                MeasurementSession item = t3_2.createDetachedCopy(managedmeasurementSessionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmeasurementSessionsList.add(item);
            }
        }

        // Deep copy of lastUpdatedDate
        unmanagedCopy.realmSet$lastUpdatedDate(realmSource.realmGet$lastUpdatedDate());

        // Deep copy of dayLogId
        unmanagedCopy.realmSet$dayLogId(realmSource.realmGet$dayLogId());

        // Deep copy of measurementLogId
        unmanagedCopy.realmSet$measurementLogId(realmSource.realmGet$measurementLogId());

        // Deep copy of taskMetaKey
        unmanagedCopy.realmSet$taskMetaKey(realmSource.realmGet$taskMetaKey());

        // Deep copy of isMultipleOccurrences
        unmanagedCopy.realmSet$isMultipleOccurrences(realmSource.realmGet$isMultipleOccurrences());

        // Deep copy of minimumOccurrences
        unmanagedCopy.realmSet$minimumOccurrences(realmSource.realmGet$minimumOccurrences());

        // Deep copy of taskDisplayOrder
        unmanagedCopy.realmSet$taskDisplayOrder(realmSource.realmGet$taskDisplayOrder());

        // Deep copy of sectionDisplayOrder
        unmanagedCopy.realmSet$sectionDisplayOrder(realmSource.realmGet$sectionDisplayOrder());

        // Deep copy of categoryKey
        unmanagedCopy.realmSet$categoryKey(realmSource.realmGet$categoryKey());

        // Deep copy of sectionKey
        unmanagedCopy.realmSet$sectionKey(realmSource.realmGet$sectionKey());

        // Deep copy of isRequired
        unmanagedCopy.realmSet$isRequired(realmSource.realmGet$isRequired());

        // Returns the cached instance, which is also what later visits of realmObject receive.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values and returns
     * realmObject. All columns are sent in one builder call, links included, so the row matches
     * newObject afterwards.
     */
    static MeasurementLogEntry update(Realm realm, a_2 columnInfo, MeasurementLogEntry realmObject, MeasurementLogEntry newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(MeasurementLogEntry.class), flags);

        // The id is included so the builder's update targets the row with this primary key.
        builder.addString(columnInfo.idColumn, newObject.realmGet$id());
        builder.addString(columnInfo.itemNameColumn, newObject.realmGet$itemName());
        builder.addString(columnInfo.itemImageNameColumn, newObject.realmGet$itemImageName());
        builder.addString(columnInfo.itemCategoryColumn, newObject.realmGet$itemCategory());
        builder.addString(columnInfo.itemKeyColumn, newObject.realmGet$itemKey());
        builder.addString(columnInfo.ingKeyColumn, newObject.realmGet$ingKey());
        builder.addString(columnInfo.containerKeyColumn, newObject.realmGet$containerKey());
        builder.addString(columnInfo.containerNameColumn, newObject.realmGet$containerName());
        MeasurementProgram measurementProgramObj = newObject.realmGet$measurementProgram();
        if (measurementProgramObj == null) {
            // A null program clears the link on the existing row.
            builder.addNull(columnInfo.measurementProgramColumn);
        } else {
            MeasurementProgram cachemeasurementProgram = (MeasurementProgram) cache.get(measurementProgramObj);
            if (cachemeasurementProgram != null) {
                builder.addObject(columnInfo.measurementProgramColumn, cachemeasurementProgram);
            }
            else {
                // Linked programs are always copied with update set to true, whatever flag the
                // caller originally gave copyOrUpdate.
                builder.addObject(columnInfo.measurementProgramColumn, r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), measurementProgramObj, true, cache, flags));
            }
        }

        RealmList<MeasurementSession> measurementSessionsList = newObject.realmGet$measurementSessions();
        if (measurementSessionsList != null) {
            // A fresh list of managed sessions is built and handed to the builder, which replaces
            // the stored list with it.
            RealmList<MeasurementSession> measurementSessionsManagedCopy = new RealmList<MeasurementSession>();
            for (int i = 0; i < measurementSessionsList.size(); i++) {
                MeasurementSession measurementSessionsItem = measurementSessionsList.get(i);
                MeasurementSession cachemeasurementSessions = (MeasurementSession) cache.get(measurementSessionsItem);
                if (cachemeasurementSessions != null) {
                    measurementSessionsManagedCopy.add(cachemeasurementSessions);
                }
                else {
                    // Each uncached session goes through t3_2.copyOrUpdate with update true, so
                    // existing session rows are overwritten rather than duplicated.
                    measurementSessionsManagedCopy.add(t3_2.copyOrUpdate(realm, (t3_2.a_2) realm.getSchema().getColumnInfo(MeasurementSession.class), measurementSessionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.measurementSessionsColumn, measurementSessionsManagedCopy);
        }
        else {
            // A null source list is written as an empty list, clearing any sessions the row linked
            // before.
            builder.addObjectList(columnInfo.measurementSessionsColumn, new RealmList<MeasurementSession>());
        }
        builder.addDate(columnInfo.lastUpdatedDateColumn, newObject.realmGet$lastUpdatedDate());
        builder.addString(columnInfo.dayLogIdColumn, newObject.realmGet$dayLogId());
        builder.addString(columnInfo.measurementLogIdColumn, newObject.realmGet$measurementLogId());
        builder.addString(columnInfo.taskMetaKeyColumn, newObject.realmGet$taskMetaKey());
        builder.addBoolean(columnInfo.isMultipleOccurrencesColumn, newObject.realmGet$isMultipleOccurrences());
        builder.addInteger(columnInfo.minimumOccurrencesColumn, newObject.realmGet$minimumOccurrences());
        builder.addInteger(columnInfo.taskDisplayOrderColumn, newObject.realmGet$taskDisplayOrder());
        builder.addInteger(columnInfo.sectionDisplayOrderColumn, newObject.realmGet$sectionDisplayOrder());
        builder.addString(columnInfo.categoryKeyColumn, newObject.realmGet$categoryKey());
        builder.addString(columnInfo.sectionKeyColumn, newObject.realmGet$sectionKey());
        builder.addBoolean(columnInfo.isRequiredColumn, newObject.realmGet$isRequired());
        // All collected values are applied to the existing row in one step; until then the row is
        // unchanged.
        builder.updateExistingTopLevelObject();
        // The proxy passed in reads straight from the row, so it reflects the new values without
        // being rebuilt.
        return realmObject;
    }

    /**
     * Builds a one-line text with every stored field. A proxy whose object is no longer valid
     * prints "Invalid object" instead of reading its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MeasurementLogEntry = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(realmGet$itemName() != null ? realmGet$itemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemImageName:");
        stringBuilder.append(realmGet$itemImageName() != null ? realmGet$itemImageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCategory:");
        stringBuilder.append(realmGet$itemCategory() != null ? realmGet$itemCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemKey:");
        stringBuilder.append(realmGet$itemKey() != null ? realmGet$itemKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ingKey:");
        stringBuilder.append(realmGet$ingKey() != null ? realmGet$ingKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{containerKey:");
        stringBuilder.append(realmGet$containerKey() != null ? realmGet$containerKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{containerName:");
        stringBuilder.append(realmGet$containerName() != null ? realmGet$containerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementProgram:");
        // The program is shown only by its type name, not by its fields, so printing never follows
        // the link further.
        stringBuilder.append(realmGet$measurementProgram() != null ? "MeasurementProgram" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementSessions:");
        // The session list is shown by its size only; this call creates and caches the list
        // wrapper if it did not exist yet.
        stringBuilder.append("RealmList<MeasurementSession>[").append(realmGet$measurementSessions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedDate:");
        stringBuilder.append(realmGet$lastUpdatedDate() != null ? realmGet$lastUpdatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayLogId:");
        stringBuilder.append(realmGet$dayLogId() != null ? realmGet$dayLogId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementLogId:");
        stringBuilder.append(realmGet$measurementLogId() != null ? realmGet$measurementLogId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskMetaKey:");
        // Appended without a null check because the column is required; a null would print as
        // "null" anyway through StringBuilder.
        stringBuilder.append(realmGet$taskMetaKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMultipleOccurrences:");
        stringBuilder.append(realmGet$isMultipleOccurrences() != null ? realmGet$isMultipleOccurrences() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumOccurrences:");
        stringBuilder.append(realmGet$minimumOccurrences() != null ? realmGet$minimumOccurrences() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskDisplayOrder:");
        stringBuilder.append(realmGet$taskDisplayOrder() != null ? realmGet$taskDisplayOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionDisplayOrder:");
        stringBuilder.append(realmGet$sectionDisplayOrder() != null ? realmGet$sectionDisplayOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryKey:");
        stringBuilder.append(realmGet$categoryKey() != null ? realmGet$categoryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionKey:");
        stringBuilder.append(realmGet$sectionKey() != null ? realmGet$sectionKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRequired:");
        stringBuilder.append(realmGet$isRequired() != null ? realmGet$isRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and the copy and insert paths access to this object's Realm and row, for
     * example to read its object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual 31 multiplier. The
     * key's high and low 32 bits are folded by XOR: a key of 0x1_0000_0002 contributes 3.
     */
    @Override
    public int hashCode() {
        // Uses only values that equals also compares, so two objects that are equal always get the
        // same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table, in Realms with the
     * same path, frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Compares exact classes, so an unmanaged MeasurementLogEntry is never equal to a proxy,
        // even with identical field values.
        if (getClass() != o.getClass()) return false;
        n3_2 aMeasurementLogEntry = (n3_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMeasurementLogEntry.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live object of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the same file are not equal, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMeasurementLogEntry.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within its table; matching path, table and key make
        // the two proxies refer to the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aMeasurementLogEntry.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
