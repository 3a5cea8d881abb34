/*
 * Maps a MeasurementSession model onto a Realm table row: each accessor reads or writes one column
 * of the row held in proxyState, using column keys resolved once into an a_2 instance. A proxy
 * gets its Realm, row, column keys and construction flags from the thread's
 * BaseRealm.objectContext, which newProxyInstance and copyOrUpdate fill before calling the
 * constructor and clear afterwards. While construction is unfinished, setters take a separate path
 * where the value may be dropped or written as a default. The static methods move unmanaged
 * objects into a Realm (copyOrUpdate, copy, update, insert, insertOrUpdate) or back out
 * (createDetachedCopy), recursing into the Action list and the sessionType and platen links while
 * sharing an identity cache, so each source object is written once and cycles end.
 */
package io.realm;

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
 * Extends the model class so a proxy can stand wherever a MeasurementSession is expected; because
 * every realmGet$/realmSet$ accessor is overridden, field access goes to the stored row rather
 * than to the inherited fields.
 */
@SuppressWarnings("all")
public class t3_2 extends com.bridabex.subtemp.realm.pojos.MeasurementSession
    implements RealmObjectProxy {

    /**
     * Built once when the class initialises; getExpectedObjectSchemaInfo returns this same
     * instance on every call instead of rebuilding the schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per persisted property, resolved by name against a live schema;
     * accessors and the static writers read keys from here instead of looking columns up on every
     * call.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long isOldWorkFlowIndex;
        long dateIndex;
        long actionsIndex;
        long lastUpdatedDateIndex;
        long measurementLogEntryIdIndex;
        long nextEventDateIndex;
        long lastActionIndexIndex;
        long sessionTypeIndex;
        long cookedAmountIndex;
        long platenIndex;
        long chosenItemNameIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 12 passed to super matches the 12 addColumnDetails calls below; adding a
            // property needs a new key field, a line here, a line in copy and a larger count.
            super(12);
            // Keys are resolved against the MeasurementSession object schema; each
            // addColumnDetails call registers the property and returns the key kept in the
            // matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MeasurementSession");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.isOldWorkFlowIndex = addColumnDetails("isOldWorkFlow", "isOldWorkFlow", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.actionsIndex = addColumnDetails("actions", "actions", objectSchemaInfo);
            this.lastUpdatedDateIndex = addColumnDetails("lastUpdatedDate", "lastUpdatedDate", objectSchemaInfo);
            this.measurementLogEntryIdIndex = addColumnDetails("measurementLogEntryId", "measurementLogEntryId", objectSchemaInfo);
            this.nextEventDateIndex = addColumnDetails("nextEventDate", "nextEventDate", objectSchemaInfo);
            this.lastActionIndexIndex = addColumnDetails("lastActionIndex", "lastActionIndex", objectSchemaInfo);
            this.sessionTypeIndex = addColumnDetails("sessionType", "sessionType", objectSchemaInfo);
            this.cookedAmountIndex = addColumnDetails("cookedAmount", "cookedAmount", objectSchemaInfo);
            this.platenIndex = addColumnDetails("platen", "platen", objectSchemaInfo);
            this.chosenItemNameIndex = addColumnDetails("chosenItemName", "chosenItemName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idIndex = src.idIndex;
            dst.isOldWorkFlowIndex = src.isOldWorkFlowIndex;
            dst.dateIndex = src.dateIndex;
            dst.actionsIndex = src.actionsIndex;
            dst.lastUpdatedDateIndex = src.lastUpdatedDateIndex;
            dst.measurementLogEntryIdIndex = src.measurementLogEntryIdIndex;
            dst.nextEventDateIndex = src.nextEventDateIndex;
            dst.lastActionIndexIndex = src.lastActionIndexIndex;
            dst.sessionTypeIndex = src.sessionTypeIndex;
            dst.cookedAmountIndex = src.cookedAmountIndex;
            dst.platenIndex = src.platenIndex;
            dst.chosenItemNameIndex = src.chosenItemNameIndex;
        }
    }

    /**
     * Filled in realm$injectObjectContext from the context's column info; every accessor indexes
     * the row with these keys.
     */
    private a_2 columnInfo;
    /**
     * Carries this proxy's Realm, row, construction state, default-value flag and excluded fields.
     * It stays null until realm$injectObjectContext runs, and nearly every method dereferences it.
     */
    private ProxyState<com.bridabex.subtemp.realm.pojos.MeasurementSession> proxyState;
    /**
     * Lazily created wrapper for the row's Action list, reused by later realmGet$actions calls on
     * the same proxy.
     */
    private RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList;

    t3_2() {
        // proxyState is dereferenced here, so realm$injectObjectContext must have filled it before
        // this body runs; the field has no initialiser, so that value is not overwritten. After
        // this call setters stop taking their under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so the context is read at most once per proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread value; newProxyInstance and copyOrUpdate call set on it
        // before constructing a proxy and clear it afterwards, so construction must happen between
        // those calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<com.bridabex.subtemp.realm.pojos.MeasurementSession>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Both flags are read only while construction is unfinished: acceptDefaultValue decides
        // whether setters write their value at all, and excludeFields names link fields (actions,
        // sessionType, platen) whose setters skip the write.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // The Realm is validated before the row is touched; every getter, and every setter outside
        // construction, does this first.
        proxyState.getRealm$realm().checkIfValid();
        // Read straight from the row each time, with no caching, so the call reflects the row's
        // current value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the primary key is fixed: after the validity check the method never
        // returns normally, whatever value is passed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isOldWorkFlow() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOldWorkFlowIndex);
    }

    @Override
    public void realmSet$isOldWorkFlow(boolean value) {
        // While construction is unfinished, the value is dropped unless the context accepts
        // defaults; when accepted it is written through the row's table, with the final true
        // marking the write as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOldWorkFlowIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // isOldWorkFlow is a required boolean, so there is no null case to handle.
        proxyState.getRow$realm().setBoolean(columnInfo.isOldWorkFlowIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // date is optional in the schema, so a null cell is checked before getDate and returned as
        // a Java null.
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored with setNull because the column is nullable; compare lastUpdatedDate,
            // whose setter throws on null instead.
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
        } else {
            // Outside construction the write goes through the row itself, without the
            // default-value flag used above.
            proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<com.bridabex.subtemp.realm.pojos.Action> realmGet$actions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (actionsList != null) {
            return actionsList;
        } else {
            // The first call wraps the row's native list in a RealmList bound to this Realm and
            // keeps it in actionsList, so later calls return the same live list instead of a new
            // wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.actionsIndex);
            actionsList = new RealmList<com.bridabex.subtemp.realm.pojos.Action>(com.bridabex.subtemp.realm.pojos.Action.class, osList, proxyState.getRealm$realm());
            return actionsList;
        }
    }

    @Override
    public void realmSet$actions(RealmList<com.bridabex.subtemp.realm.pojos.Action> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded list skips the write entirely during construction; the scalar setters
            // have no exclusion check.
            if (proxyState.getExcludeFields$realm().contains("actions")) {
                return;
            }
            // An unmanaged list is rebuilt so every element can be stored by row key: null entries
            // and entries already managed are kept as they are, and each other entry is replaced
            // by the result of copyToRealmOrUpdate. This branch does not return, so construction
            // continues into the list write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.bridabex.subtemp.realm.pojos.Action> original = value;
                value = new RealmList<com.bridabex.subtemp.realm.pojos.Action>();
                for (com.bridabex.subtemp.realm.pojos.Action item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths reach this point, so a list assigned during construction is written by the
        // same code as a normal assignment.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.actionsIndex);
        // Example: the stored list has 3 keys and value has 3 items, so slots 0 to 2 are
        // overwritten in place. If value had 2 items, the stored list would be emptied and the 2
        // keys appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.bridabex.subtemp.realm.pojos.Action linkedObject = value.get(i);
                // Only the element's row key is stored, so each element has to be a managed proxy
                // here; checkValidObject runs before its key is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A length mismatch or a null value clears the stored list first, so a null value
            // leaves it empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                com.bridabex.subtemp.realm.pojos.Action linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastUpdatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // lastUpdatedDate is required, so unlike date there is no isNull check before getDate.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdatedDateIndex);
    }

    @Override
    public void realmSet$lastUpdatedDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Reached only when defaults are accepted; a null value throws
            // IllegalArgumentException instead of being stored in the required column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedDate' to null.");
            } else {
                row.getTable().setDate(columnInfo.lastUpdatedDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The normal path rejects null the same way, before any row write happens.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastUpdatedDate' to null.");
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastUpdatedDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$measurementLogEntryId() {
        proxyState.getRealm$realm().checkIfValid();
        // No cast issue on null: the column is optional, and the value is handed back as the row
        // returns it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.measurementLogEntryIdIndex);
    }

    @Override
    public void realmSet$measurementLogEntryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is optional, so null is stored through setNull rather than rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.measurementLogEntryIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.measurementLogEntryIdIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measurementLogEntryIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.measurementLogEntryIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$nextEventDate() {
        proxyState.getRealm$realm().checkIfValid();
        // nextEventDate is optional, so a null cell is checked first and reported as a Java null,
        // as for date.
        if (proxyState.getRow$realm().isNull(columnInfo.nextEventDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.nextEventDateIndex);
    }

    @Override
    public void realmSet$nextEventDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same shape as realmSet$date: null becomes setNull, any other value a date write,
            // flagged as a default during construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.nextEventDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.nextEventDateIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nextEventDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.nextEventDateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$lastActionIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer; values written by realmSet$lastActionIndex are
        // widened ints, so the (int) cast returns them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastActionIndexIndex);
    }

    @Override
    public void realmSet$lastActionIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Widening to long is lossless, so any int value round-trips through the integer
            // column.
            row.getTable().setLong(columnInfo.lastActionIndexIndex, row.getObjectKey(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastActionIndexIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public com.bridabex.subtemp.realm.pojos.SessionType realmGet$sessionType() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column holds either a target row key or nothing; an empty link is reported as
        // null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sessionTypeIndex)) {
            return null;
        }
        // Unlike actions, nothing is cached: each call asks the Realm for a SessionType object on
        // the current link key, passing false and an empty field list.
        return (com.bridabex.subtemp.realm.pojos.SessionType) proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.SessionType.class, proxyState.getRow$realm().getLink(columnInfo.sessionTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sessionType(com.bridabex.subtemp.realm.pojos.SessionType value) {
        // Fetched up front; only the construction path uses it, to copy an unmanaged value into
        // this Realm.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Unless the field is excluded, an unmanaged value is first replaced by the result of
            // copyToRealmOrUpdate, so the link can be set to a row key.
            if (!proxyState.getExcludeFields$realm().contains("sessionType")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }

                final Row row = proxyState.getRow$realm();
                // Null clears the link through the row and returns before the default-value link
                // write.
                if (value == null) {
                    row.nullifyLink(columnInfo.sessionTypeIndex);
                    return;
                }
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sessionTypeIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // The normal path does no copying, so the value has to be a managed object by the time
        // checkValidObject runs; null clears the link instead.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sessionTypeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's row key, read from the value's own proxy state.
        proxyState.getRow$realm().setLink(columnInfo.sessionTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cookedAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cookedAmountIndex);
    }

    @Override
    public void realmSet$cookedAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cookedAmountIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cookedAmountIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cookedAmountIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cookedAmountIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public com.bridabex.subtemp.realm.pojos.Platen realmGet$platen() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty platen link reads back as null; otherwise the Realm is asked for a Platen
        // object on the stored key each call, with no caching.
        if (proxyState.getRow$realm().isNullLink(columnInfo.platenIndex)) {
            return null;
        }
        return (com.bridabex.subtemp.realm.pojos.Platen) proxyState.getRealm$realm().get(com.bridabex.subtemp.realm.pojos.Platen.class, proxyState.getRow$realm().getLink(columnInfo.platenIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$platen(com.bridabex.subtemp.realm.pojos.Platen value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Same flow as sessionType: an excluded field is skipped, an unmanaged value is copied
            // in first, and null clears the link.
            if (!proxyState.getExcludeFields$realm().contains("platen")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.platenIndex);
                    return;
                }
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.platenIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Outside construction null clears the link; any other value must pass
            // checkValidObject before its row key is stored.
            proxyState.getRow$realm().nullifyLink(columnInfo.platenIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.platenIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$chosenItemName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chosenItemNameIndex);
    }

    @Override
    public void realmSet$chosenItemName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // chosenItemName is optional, so null is kept as a null cell in both the
                // construction and normal paths.
                row.getTable().setNull(columnInfo.chosenItemNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.chosenItemNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chosenItemNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chosenItemNameIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacities given to the builder match the 12 persisted properties added below, with
        // no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MeasurementSession", false, 12, 0);
        // Flags per property: primary key, indexed, required.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "isOldWorkFlow", RealmFieldType.BOOLEAN, false, false, true);
        // The last flag decides accessor behaviour: date, measurementLogEntryId, nextEventDate,
        // cookedAmount and chosenItemName are optional and accept null, while isOldWorkFlow,
        // lastUpdatedDate and lastActionIndex are required.
        builder.addPersistedProperty("", "date", RealmFieldType.DATE, false, false, false);
        // Link properties name their target class: actions is a list of Action rows, and
        // sessionType and platen are single links.
        builder.addPersistedLinkProperty("", "actions", RealmFieldType.LIST, "Action");
        builder.addPersistedProperty("", "lastUpdatedDate", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "measurementLogEntryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "nextEventDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "lastActionIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "sessionType", RealmFieldType.OBJECT, "SessionType");
        builder.addPersistedProperty("", "cookedAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "platen", RealmFieldType.OBJECT, "Platen");
        builder.addPersistedProperty("", "chosenItemName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built during class initialisation, so all callers share one schema
        // object.
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call resolves the keys anew against the given schema.
        return new a_2(schemaInfo);
    }

    static t3_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills this thread's context with the Realm, the row and the Realm's MeasurementSession
        // column info, plus false and an empty field list, so the constructor below reads this row
        // through realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementSession.class), false, Collections.<String>emptyList());
        t3_2 obj = new t3_2();
        // Cleared right after construction so a later proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MeasurementSession for object: the object itself if a Realm at the same
     * path already manages it, a proxy already made in this operation, an existing row updated in
     * place when update is true and the id matches, or else a new row made by copy.
     */
    public static com.bridabex.subtemp.realm.pojos.MeasurementSession copyOrUpdate(Realm realm, a_2 columnInfo, com.bridabex.subtemp.realm.pojos.MeasurementSession object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A proxy whose Realm belongs to another thread is rejected with
                // IllegalArgumentException before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed here and is
                // returned unchanged; a proxy from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in this operation, so an object
        // reached twice, for example through a cycle, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.bridabex.subtemp.realm.pojos.MeasurementSession) cachedRealmObject;
        }

        com.bridabex.subtemp.realm.pojos.MeasurementSession realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up a row by the object's id; Table.NO_MATCH turns the update request into a
            // plain copy.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // A proxy for the matched row is built through the context and cached before
                    // update runs, so references back to this object during the update resolve to
                    // it; the finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.t3_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only if update was requested and a matching row exists.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalar fields go into an
     * OsObjectBuilder, the row is created, and links are filled afterwards through the new proxy's
     * setters; update is only passed on to the linked objects.
     */
    public static com.bridabex.subtemp.realm.pojos.MeasurementSession copy(Realm realm, a_2 columnInfo, com.bridabex.subtemp.realm.pojos.MeasurementSession newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.bridabex.subtemp.realm.pojos.MeasurementSession) cachedRealmObject;
        }

        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields

        builder.addString(columnInfo.idIndex, newObject.realmGet$id());

        // Only fields that hold values, not references, are gathered before the row is created.
        builder.addBoolean(columnInfo.isOldWorkFlowIndex, newObject.realmGet$isOldWorkFlow());

        builder.addDate(columnInfo.dateIndex, newObject.realmGet$date());

        builder.addDate(columnInfo.lastUpdatedDateIndex, newObject.realmGet$lastUpdatedDate());

        builder.addString(columnInfo.measurementLogEntryIdIndex, newObject.realmGet$measurementLogEntryId());

        builder.addDate(columnInfo.nextEventDateIndex, newObject.realmGet$nextEventDate());

        builder.addInteger(columnInfo.lastActionIndexIndex, newObject.realmGet$lastActionIndex());

        builder.addString(columnInfo.cookedAmountIndex, newObject.realmGet$cookedAmount());

        builder.addString(columnInfo.chosenItemNameIndex, newObject.realmGet$chosenItemName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references.
        com.bridabex.subtemp.realm.pojos.MeasurementSession realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, the same key that copyOrUpdate and the link code below look
        // up.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList = newObject.realmGet$actions();
        // A null source list is skipped; otherwise the new row's list is cleared and refilled in
        // source order.
        if (actionsList != null) {
            RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsRealmList = realmObjectCopy.realmGet$actions();
            actionsRealmList.clear();
            for (int i = 0; i < actionsList.size(); i++) {
                com.bridabex.subtemp.realm.pojos.Action actionsItem = actionsList.get(i);
                // Items already handled in this operation come from the cache; the rest are passed
                // to x1_2.copyOrUpdate with the same cache, update flag and import flags.
                com.bridabex.subtemp.realm.pojos.Action cacheaction = (com.bridabex.subtemp.realm.pojos.Action) cache.get(actionsItem);
                if (cacheaction != null) {
                    actionsRealmList.add(cacheaction);
                } else {
                    actionsRealmList.add(x1_2.copyOrUpdate(realm, (x1_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Action.class), actionsItem, update, cache, flags));
                }
            }
        }

        com.bridabex.subtemp.realm.pojos.SessionType sessionTypeObj = newObject.realmGet$sessionType();
        if (sessionTypeObj == null) {
            // The new proxy's construction is finished, so these setters take their normal path
            // and do no copying themselves; null clears the link.
            realmObjectCopy.realmSet$sessionType(null);
        } else {
            com.bridabex.subtemp.realm.pojos.SessionType cachesessionType = (com.bridabex.subtemp.realm.pojos.SessionType) cache.get(sessionTypeObj);
            if (cachesessionType != null) {
                realmObjectCopy.realmSet$sessionType(cachesessionType);
            } else {
                // A SessionType not yet in the cache is passed to f5_2.copyOrUpdate, sharing this
                // operation's cache.
                realmObjectCopy.realmSet$sessionType(f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.SessionType.class), sessionTypeObj, update, cache, flags));
            }
        }

        com.bridabex.subtemp.realm.pojos.Platen platenObj = newObject.realmGet$platen();
        if (platenObj == null) {
            realmObjectCopy.realmSet$platen(null);
        } else {
            com.bridabex.subtemp.realm.pojos.Platen cacheplaten = (com.bridabex.subtemp.realm.pojos.Platen) cache.get(platenObj);
            if (cacheplaten != null) {
                realmObjectCopy.realmSet$platen(cacheplaten);
            } else {
                // Same pattern for platen, through h4_2.copyOrUpdate and the shared cache.
                realmObjectCopy.realmSet$platen(h4_2.copyOrUpdate(realm, (h4_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Platen.class), platenObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native setters without creating proxies, and returns its
     * row key. An object that a Realm at the same path already manages returns its key directly;
     * an id already present in the table leads to Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, com.bridabex.subtemp.realm.pojos.MeasurementSession object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the search, so it goes straight to createRowWithPrimaryKey.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any link is written, so a linked object pointing back here finds this
        // key instead of being inserted again.
        cache.put(object, rowIndex);
        // The final false on each native setter marks a normal write, not a default value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldWorkFlowIndex, rowIndex, object.realmGet$isOldWorkFlow(), false);
        java.util.Date realmGet$date = object.realmGet$date();
        // Null optional values are not written at all and the new row keeps what it was created
        // with; insertOrUpdate writes nulls explicitly instead.
        if (realmGet$date != null) {
            // Dates are stored as the milliseconds returned by getTime().
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList = object.realmGet$actions();
        if (actionsList != null) {
            // The list is opened on the newly created row and only appended to, in source order.
            OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
            for (com.bridabex.subtemp.realm.pojos.Action actionsItem : actionsList) {
                // Each Action is looked up in the same cache; one already written in this
                // operation is linked by its key instead of being inserted again.
                Long cacheItemIndexactions = cache.get(actionsItem);
                if (cacheItemIndexactions == null) {
                    cacheItemIndexactions = x1_2.insert(realm, actionsItem, cache);
                }
                actionsOsList.addRow(cacheItemIndexactions);
            }
        }
        java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        }
        String realmGet$measurementLogEntryId = object.realmGet$measurementLogEntryId();
        if (realmGet$measurementLogEntryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementLogEntryIdIndex, rowIndex, realmGet$measurementLogEntryId, false);
        }
        java.util.Date realmGet$nextEventDate = object.realmGet$nextEventDate();
        if (realmGet$nextEventDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.nextEventDateIndex, rowIndex, realmGet$nextEventDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastActionIndexIndex, rowIndex, object.realmGet$lastActionIndex(), false);

        com.bridabex.subtemp.realm.pojos.SessionType sessionTypeObj = object.realmGet$sessionType();
        if (sessionTypeObj != null) {
            // A linked SessionType is inserted through f5_2.insert only when the cache has no key
            // for it yet.
            Long cachesessionType = cache.get(sessionTypeObj);
            if (cachesessionType == null) {
                cachesessionType = f5_2.insert(realm, sessionTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, cachesessionType, false);
        }
        String realmGet$cookedAmount = object.realmGet$cookedAmount();
        if (realmGet$cookedAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cookedAmountIndex, rowIndex, realmGet$cookedAmount, false);
        }

        com.bridabex.subtemp.realm.pojos.Platen platenObj = object.realmGet$platen();
        if (platenObj != null) {
            // Same cache rule for platen, inserting through h4_2.insert when no key is known yet.
            Long cacheplaten = cache.get(platenObj);
            if (cacheplaten == null) {
                cacheplaten = h4_2.insert(realm, platenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.platenIndex, rowIndex, cacheplaten, false);
        }
        String realmGet$chosenItemName = object.realmGet$chosenItemName();
        if (realmGet$chosenItemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chosenItemNameIndex, rowIndex, realmGet$chosenItemName, false);
        }
        // The returned key is also the value stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once, then each
     * object is written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.bridabex.subtemp.realm.pojos.MeasurementSession object = null;
        while (objects.hasNext()) {
            object = (com.bridabex.subtemp.realm.pojos.MeasurementSession) objects.next();
            // Objects already in the cache, whether earlier in the iterator or reached as a link
            // target, are skipped; a proxy managed by a Realm at the same path is only recorded
            // with its existing key.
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
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, a matching id leads to
                    // Table.throwDuplicatePrimaryKeyException for the batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldWorkFlowIndex, rowIndex, object.realmGet$isOldWorkFlow(), false);
                java.util.Date realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList = object.realmGet$actions();
                if (actionsList != null) {
                    OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
                    for (com.bridabex.subtemp.realm.pojos.Action actionsItem : actionsList) {
                        Long cacheItemIndexactions = cache.get(actionsItem);
                        if (cacheItemIndexactions == null) {
                            cacheItemIndexactions = x1_2.insert(realm, actionsItem, cache);
                        }
                        actionsOsList.addRow(cacheItemIndexactions);
                    }
                }
                java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
                if (realmGet$lastUpdatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
                }
                String realmGet$measurementLogEntryId = object.realmGet$measurementLogEntryId();
                if (realmGet$measurementLogEntryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementLogEntryIdIndex, rowIndex, realmGet$measurementLogEntryId, false);
                }
                java.util.Date realmGet$nextEventDate = object.realmGet$nextEventDate();
                if (realmGet$nextEventDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.nextEventDateIndex, rowIndex, realmGet$nextEventDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastActionIndexIndex, rowIndex, object.realmGet$lastActionIndex(), false);

                com.bridabex.subtemp.realm.pojos.SessionType sessionTypeObj = object.realmGet$sessionType();
                if (sessionTypeObj != null) {
                    Long cachesessionType = cache.get(sessionTypeObj);
                    if (cachesessionType == null) {
                        cachesessionType = f5_2.insert(realm, sessionTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, cachesessionType, false);
                }
                String realmGet$cookedAmount = object.realmGet$cookedAmount();
                if (realmGet$cookedAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cookedAmountIndex, rowIndex, realmGet$cookedAmount, false);
                }

                com.bridabex.subtemp.realm.pojos.Platen platenObj = object.realmGet$platen();
                if (platenObj != null) {
                    Long cacheplaten = cache.get(platenObj);
                    if (cacheplaten == null) {
                        cacheplaten = h4_2.insert(realm, platenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.platenIndex, rowIndex, cacheplaten, false);
                }
                String realmGet$chosenItemName = object.realmGet$chosenItemName();
                if (realmGet$chosenItemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chosenItemNameIndex, rowIndex, realmGet$chosenItemName, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id becomes the target instead of raising a
     * duplicate error, and optional columns and links are written even when null, so stale values
     * in a reused row are cleared.
     */
    public static long insertOrUpdate(Realm realm, com.bridabex.subtemp.realm.pojos.MeasurementSession object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: a matching row is reused as the write target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldWorkFlowIndex, rowIndex, object.realmGet$isOldWorkFlow(), false);
        java.util.Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            // Explicit null so writing over an existing row clears a previously stored date.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
        RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList = object.realmGet$actions();
        // Example: a stored list of 2 keys and a source list of 2 items overwrites slots 0 and 1
        // in place; a source of 3 items, or a null source, empties the stored list first, then
        // appends the 3 keys or leaves it empty.
        if (actionsList != null && actionsList.size() == actionsOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = actionsList.size();
            for (int i = 0; i < objects; i++) {
                com.bridabex.subtemp.realm.pojos.Action actionsItem = actionsList.get(i);
                Long cacheItemIndexactions = cache.get(actionsItem);
                if (cacheItemIndexactions == null) {
                    // Actions missing from the cache are written with x1_2.insertOrUpdate, so
                    // linked rows follow the same overwrite rule.
                    cacheItemIndexactions = x1_2.insertOrUpdate(realm, actionsItem, cache);
                }
                actionsOsList.setRow(i, cacheItemIndexactions);
            }
        } else {
            actionsOsList.removeAll();
            if (actionsList != null) {
                for (com.bridabex.subtemp.realm.pojos.Action actionsItem : actionsList) {
                    Long cacheItemIndexactions = cache.get(actionsItem);
                    if (cacheItemIndexactions == null) {
                        cacheItemIndexactions = x1_2.insertOrUpdate(realm, actionsItem, cache);
                    }
                    actionsOsList.addRow(cacheItemIndexactions);
                }
            }
        }
        java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedDateIndex, rowIndex, false);
        }
        String realmGet$measurementLogEntryId = object.realmGet$measurementLogEntryId();
        if (realmGet$measurementLogEntryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measurementLogEntryIdIndex, rowIndex, realmGet$measurementLogEntryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measurementLogEntryIdIndex, rowIndex, false);
        }
        java.util.Date realmGet$nextEventDate = object.realmGet$nextEventDate();
        if (realmGet$nextEventDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.nextEventDateIndex, rowIndex, realmGet$nextEventDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nextEventDateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastActionIndexIndex, rowIndex, object.realmGet$lastActionIndex(), false);

        com.bridabex.subtemp.realm.pojos.SessionType sessionTypeObj = object.realmGet$sessionType();
        if (sessionTypeObj != null) {
            Long cachesessionType = cache.get(sessionTypeObj);
            if (cachesessionType == null) {
                cachesessionType = f5_2.insertOrUpdate(realm, sessionTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, cachesessionType, false);
        } else {
            // A null link is cleared explicitly so an old link does not survive the write.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex);
        }
        String realmGet$cookedAmount = object.realmGet$cookedAmount();
        if (realmGet$cookedAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cookedAmountIndex, rowIndex, realmGet$cookedAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cookedAmountIndex, rowIndex, false);
        }

        com.bridabex.subtemp.realm.pojos.Platen platenObj = object.realmGet$platen();
        if (platenObj != null) {
            Long cacheplaten = cache.get(platenObj);
            if (cacheplaten == null) {
                cacheplaten = h4_2.insertOrUpdate(realm, platenObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.platenIndex, rowIndex, cacheplaten, false);
        } else {
            // Same clearing for platen when the source has no platen.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.platenIndex, rowIndex);
        }
        String realmGet$chosenItemName = object.realmGet$chosenItemName();
        if (realmGet$chosenItemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chosenItemNameIndex, rowIndex, realmGet$chosenItemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chosenItemNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps and the same skip rule for
     * cached or already managed objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.bridabex.subtemp.realm.pojos.MeasurementSession object = null;
        while (objects.hasNext()) {
            object = (com.bridabex.subtemp.realm.pojos.MeasurementSession) objects.next();
            // An object met earlier in the batch, or written as a link target, is not written
            // twice.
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
                if (rowIndex == Table.NO_MATCH) {
                    // Without a match a new row is created; with a match the existing row is
                    // overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOldWorkFlowIndex, rowIndex, object.realmGet$isOldWorkFlow(), false);
                java.util.Date realmGet$date = object.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                OsList actionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.actionsIndex);
                RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList = object.realmGet$actions();
                // Same in-place or clear-and-append rule for the Action list as in the
                // single-object insertOrUpdate.
                if (actionsList != null && actionsList.size() == actionsOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectCount = actionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.bridabex.subtemp.realm.pojos.Action actionsItem = actionsList.get(i);
                        Long cacheItemIndexactions = cache.get(actionsItem);
                        if (cacheItemIndexactions == null) {
                            cacheItemIndexactions = x1_2.insertOrUpdate(realm, actionsItem, cache);
                        }
                        actionsOsList.setRow(i, cacheItemIndexactions);
                    }
                } else {
                    actionsOsList.removeAll();
                    if (actionsList != null) {
                        for (com.bridabex.subtemp.realm.pojos.Action actionsItem : actionsList) {
                            Long cacheItemIndexactions = cache.get(actionsItem);
                            if (cacheItemIndexactions == null) {
                                cacheItemIndexactions = x1_2.insertOrUpdate(realm, actionsItem, cache);
                            }
                            actionsOsList.addRow(cacheItemIndexactions);
                        }
                    }
                }
                java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
                if (realmGet$lastUpdatedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdatedDateIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdatedDateIndex, rowIndex, false);
                }
                String realmGet$measurementLogEntryId = object.realmGet$measurementLogEntryId();
                if (realmGet$measurementLogEntryId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.measurementLogEntryIdIndex, rowIndex, realmGet$measurementLogEntryId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.measurementLogEntryIdIndex, rowIndex, false);
                }
                java.util.Date realmGet$nextEventDate = object.realmGet$nextEventDate();
                if (realmGet$nextEventDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.nextEventDateIndex, rowIndex, realmGet$nextEventDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nextEventDateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.lastActionIndexIndex, rowIndex, object.realmGet$lastActionIndex(), false);

                com.bridabex.subtemp.realm.pojos.SessionType sessionTypeObj = object.realmGet$sessionType();
                if (sessionTypeObj != null) {
                    Long cachesessionType = cache.get(sessionTypeObj);
                    if (cachesessionType == null) {
                        cachesessionType = f5_2.insertOrUpdate(realm, sessionTypeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex, cachesessionType, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sessionTypeIndex, rowIndex);
                }
                String realmGet$cookedAmount = object.realmGet$cookedAmount();
                if (realmGet$cookedAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cookedAmountIndex, rowIndex, realmGet$cookedAmount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cookedAmountIndex, rowIndex, false);
                }

                com.bridabex.subtemp.realm.pojos.Platen platenObj = object.realmGet$platen();
                if (platenObj != null) {
                    Long cacheplaten = cache.get(platenObj);
                    if (cacheplaten == null) {
                        cacheplaten = h4_2.insertOrUpdate(realm, platenObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.platenIndex, rowIndex, cacheplaten, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.platenIndex, rowIndex);
                }
                String realmGet$chosenItemName = object.realmGet$chosenItemName();
                if (realmGet$chosenItemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chosenItemNameIndex, rowIndex, realmGet$chosenItemName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chosenItemNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MeasurementSession holding realmObject's values, following links down to
     * maxDepth. currentDepth counts link hops from the starting object; a null input, or a depth
     * past maxDepth, returns null.
     */
    public static com.bridabex.subtemp.realm.pojos.MeasurementSession createDetachedCopy(com.bridabex.subtemp.realm.pojos.MeasurementSession realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.bridabex.subtemp.realm.pojos.MeasurementSession standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.bridabex.subtemp.realm.pojos.MeasurementSession();
            // Registered before any field is copied, so a cyclic link back to this object reuses
            // the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.bridabex.subtemp.realm.pojos.MeasurementSession)cachedObject.object;
            }
            standaloneObject = (com.bridabex.subtemp.realm.pojos.MeasurementSession) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // realmObject has to be a managed proxy, since its Realm is read through RealmObjectProxy.
        RealmObjectProxy proxy = (RealmObjectProxy)realmObject;
        final Realm realm = (Realm) proxy.realmGet$proxyState().getRealm$realm();
        // Scalar values are copied through the getters, which read the managed row.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$isOldWorkFlow(realmObject.realmGet$isOldWorkFlow());
        standaloneObject.realmSet$date(realmObject.realmGet$date());

        // Deep copy of actions
        if (currentDepth == maxDepth) {
            // At the depth limit the list is not followed and is set to null, not to an empty
            // list. Example: with maxDepth 1 from depth 0, each Action is copied at depth 1, and
            // an object reached at depth 1 gets null actions.
            standaloneObject.realmSet$actions(null);
        } else {
            RealmList<com.bridabex.subtemp.realm.pojos.Action> managedactionsList = realmObject.realmGet$actions();
            RealmList<com.bridabex.subtemp.realm.pojos.Action> unmanagedactionsList = new RealmList<com.bridabex.subtemp.realm.pojos.Action>();
            standaloneObject.realmSet$actions(unmanagedactionsList);
            // Here currentDepth is below maxDepth, so nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedactionsList.size();
            for (int i = 0; i < size; i++) {
                // Each Action copy shares the same cache, so an Action reached through several
                // paths becomes a single unmanaged instance.
                com.bridabex.subtemp.realm.pojos.Action item = x1_2.createDetachedCopy(managedactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedactionsList.add(item);
            }
        }

        standaloneObject.realmSet$lastUpdatedDate(realmObject.realmGet$lastUpdatedDate());
        standaloneObject.realmSet$measurementLogEntryId(realmObject.realmGet$measurementLogEntryId());
        standaloneObject.realmSet$nextEventDate(realmObject.realmGet$nextEventDate());
        // Link fields are copied at currentDepth + 1 with the same cache; the remaining scalars
        // are plain value copies.
        standaloneObject.realmSet$lastActionIndex(realmObject.realmGet$lastActionIndex());

        // Deep copy of sessionType
        standaloneObject.realmSet$sessionType(f5_2.createDetachedCopy(realmObject.realmGet$sessionType(), currentDepth + 1, maxDepth, cache));
        standaloneObject.realmSet$cookedAmount(realmObject.realmGet$cookedAmount());

        // Deep copy of platen
        standaloneObject.realmSet$platen(h4_2.createDetachedCopy(realmObject.realmGet$platen(), currentDepth + 1, maxDepth, cache));
        standaloneObject.realmSet$chosenItemName(realmObject.realmGet$chosenItemName());
        return standaloneObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject.
     * Values are gathered in an OsObjectBuilder in schema order, linked objects are passed to
     * copyOrUpdate first, and updateExistingTopLevelObject applies everything in one call.
     */
    static com.bridabex.subtemp.realm.pojos.MeasurementSession update(Realm realm, a_2 columnInfo, com.bridabex.subtemp.realm.pojos.MeasurementSession realmObject, com.bridabex.subtemp.realm.pojos.MeasurementSession newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.bridabex.subtemp.realm.pojos.MeasurementSession.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields in schema order, including lists and object references
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addBoolean(columnInfo.isOldWorkFlowIndex, newObject.realmGet$isOldWorkFlow());
        builder.addDate(columnInfo.dateIndex, newObject.realmGet$date());

        RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsList = newObject.realmGet$actions();
        // A null source list is written as an empty list, so updating from a null list removes
        // every stored action.
        if (actionsList != null) {
            RealmList<com.bridabex.subtemp.realm.pojos.Action> actionsManagedCopy = new RealmList<com.bridabex.subtemp.realm.pojos.Action>();
            for (int i = 0; i < actionsList.size(); i++) {
                com.bridabex.subtemp.realm.pojos.Action actionsItem = actionsList.get(i);
                com.bridabex.subtemp.realm.pojos.Action cacheaction = (com.bridabex.subtemp.realm.pojos.Action) cache.get(actionsItem);
                if (cacheaction != null) {
                    actionsManagedCopy.add(cacheaction);
                } else {
                    // update is passed as true for linked objects, whatever flags the outer call
                    // carried, and the shared cache stops cycles from repeating work.
                    actionsManagedCopy.add(x1_2.copyOrUpdate(realm, (x1_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Action.class), actionsItem, true, cache, flags));
                }
            }
            // The list replaces the stored one as a whole, unlike the slot-by-slot list write in
            // insertOrUpdate.
            builder.addObjectList(columnInfo.actionsIndex, actionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.actionsIndex, new RealmList<com.bridabex.subtemp.realm.pojos.Action>());
        }
        builder.addDate(columnInfo.lastUpdatedDateIndex, newObject.realmGet$lastUpdatedDate());
        builder.addString(columnInfo.measurementLogEntryIdIndex, newObject.realmGet$measurementLogEntryId());
        builder.addDate(columnInfo.nextEventDateIndex, newObject.realmGet$nextEventDate());
        builder.addInteger(columnInfo.lastActionIndexIndex, newObject.realmGet$lastActionIndex());

        com.bridabex.subtemp.realm.pojos.SessionType sessionTypeObj = newObject.realmGet$sessionType();
        if (sessionTypeObj == null) {
            // A null link is added as null, which clears any stored link.
            builder.addNull(columnInfo.sessionTypeIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.SessionType cachesessionType = (com.bridabex.subtemp.realm.pojos.SessionType) cache.get(sessionTypeObj);
            if (cachesessionType != null) {
                builder.addObject(columnInfo.sessionTypeIndex, cachesessionType);
            } else {
                // SessionType values not yet in the cache go through f5_2.copyOrUpdate with true,
                // so builder.addObject receives the object it returns.
                builder.addObject(columnInfo.sessionTypeIndex, f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.SessionType.class), sessionTypeObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.cookedAmountIndex, newObject.realmGet$cookedAmount());

        com.bridabex.subtemp.realm.pojos.Platen platenObj = newObject.realmGet$platen();
        if (platenObj == null) {
            // A missing platen is likewise added as null.
            builder.addNull(columnInfo.platenIndex);
        } else {
            com.bridabex.subtemp.realm.pojos.Platen cacheplaten = (com.bridabex.subtemp.realm.pojos.Platen) cache.get(platenObj);
            if (cacheplaten != null) {
                builder.addObject(columnInfo.platenIndex, cacheplaten);
            } else {
                builder.addObject(columnInfo.platenIndex, h4_2.copyOrUpdate(realm, (h4_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Platen.class), platenObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.chosenItemNameIndex, newObject.realmGet$chosenItemName());
        // Applies the gathered values to the existing object; the returned realmObject is the
        // proxy that copyOrUpdate built and cached for the matched row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output starts MeasurementSession =
        // proxy[{id:abc},{isOldWorkFlow:false},{date:null},{actions:RealmList<Action>[2]}, and so
        // on; links print only their type name and lists only their size, so no linked row is
        // expanded.
        StringBuilder stringBuilder = new StringBuilder("MeasurementSession = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOldWorkFlow:");
        stringBuilder.append(realmGet$isOldWorkFlow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actions:");
        // Only the size is read, so printing does not walk the Action rows.
        stringBuilder.append("RealmList<Action>[").append(realmGet$actions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedDate:");
        // No null check is needed: lastUpdatedDate is required, and StringBuilder prints a null
        // reference as null anyway.
        stringBuilder.append(realmGet$lastUpdatedDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementLogEntryId:");
        stringBuilder.append(realmGet$measurementLogEntryId() != null ? realmGet$measurementLogEntryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextEventDate:");
        stringBuilder.append(realmGet$nextEventDate() != null ? realmGet$nextEventDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastActionIndex:");
        stringBuilder.append(realmGet$lastActionIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionType:");
        // The link is resolved only to test for null, so a linked SessionType prints as its type
        // name.
        stringBuilder.append(realmGet$sessionType() != null ? "SessionType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cookedAmount:");
        stringBuilder.append(realmGet$cookedAmount() != null ? realmGet$cookedAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platen:");
        stringBuilder.append(realmGet$platen() != null ? "Platen" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chosenItemName:");
        stringBuilder.append(realmGet$chosenItemName() != null ? realmGet$chosenItemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The static helpers read this to reach another proxy's Realm and row key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same identity that equals compares (Realm path, table name and object key),
        // but leaves out the Realm version, so proxies that are equal still share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 5 the high half is 0, so the term is 5 and
        // the result is 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain MeasurementSession
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        t3_2 aMeasurementSession = (t3_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMeasurementSession.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Frozen and live proxies of the same row differ, as do proxies whose Realms are at
        // different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMeasurementSession.proxyState.getRow$realm().getTable().getName();
        // Rows in different tables cannot match even if their keys coincide.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same file, version and table, the object key decides identity.
        if (proxyState.getRow$realm().getObjectKey() != aMeasurementSession.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
