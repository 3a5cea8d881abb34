/*
 * Maps the Action model onto rows of a Realm table named "Action". Each getter and setter reads or
 * writes a native Row through column keys held in ActionColumnInfo. A proxy takes its realm, row,
 * column info and construction flags from the thread's BaseRealm.objectContext, which
 * newProxyInstance and copyOrUpdate fill in just before they construct one. The static helpers
 * move data between unmanaged Action objects and the table: copyOrUpdate picks update for an
 * existing row with the same id and copy for a new row, insert and insertOrUpdate write straight
 * through native table calls, and createDetachedCopy builds unmanaged copies down to a depth
 * limit. Every path passes a cache map through the linked ActionNode, MeasurementSession and
 * MeasurementProgram objects, so shared or circular links end up at one row.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Action;
import com.bridabex.subtemp.realm.pojos.ActionNode;
import com.bridabex.subtemp.realm.pojos.MeasurementProgram;
import com.bridabex.subtemp.realm.pojos.MeasurementSession;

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

/**
 * Realm proxy for {@link Action}, backed by a row of the "Action" table.
 */
public class ActionRealmProxy extends Action
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the 21 persisted Action fields, looked up by name in the "Action"
     * object schema. Every accessor and static writer in the outer class takes its column
     * positions from here. A field added to the schema therefore needs a key field here, a line in
     * the constructor, a line in copy and a property in createExpectedObjectSchemaInfo, or its
     * reads and writes go to the wrong column.
     */
    static final class ActionColumnInfo extends ColumnInfo {
        /**
         * Key of the string primary-key column. insert, insertOrUpdate and copyOrUpdate search
         * this column to decide whether an Action with the same id already has a row.
         */
        long idIndex;
        /**
         * Link column key. Like measurementSessionIndex, preComputedNextActionNodeIndex and
         * workflowIndex, this column stores the object key of a row in another table, and the
         * getters test isNullLink before following it.
         */
        long actionNodeIndex;
        long measurementSessionIndex;
        long dateIndex;
        long preComputedNextActionNodeIndex;
        long autoRecognizedIndex;
        long methodStringIndex;
        long userKeyIndex;
        long userNameIndex;
        long pictureUrlIndex;
        /**
         * Integer column stored as a long. realmGet$order narrows it to int on read.
         */
        long orderIndex;
        long remotePictureUrlIndex;
        long workflowIndex;
        /**
         * Nullable float column. Reads test isNull first, because an empty value cannot be
         * returned through getFloat as a primitive.
         */
        long floatValueIndex;
        long dateValueIndex;
        long boolValueIndex;
        long textInputValueIndex;
        long validRangesIndex;
        long isSensorLinkedIndex;
        long preComputedIsInRangeIndex;
        long notMeasuredIndex;

        /**
         * super(21) sizes the base class for 21 columns, which matches the 21 addColumnDetails
         * calls below and the property capacity passed to the schema builder. For every field, the
         * Java name and the internal column name are the same string.
         */
        ActionColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            // The lookup uses the table name "Action", which is the same name given to the builder
            // in createExpectedObjectSchemaInfo, so the keys resolved here belong to the table
            // that schema describes.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Action");
            // Keys are resolved by property name, not by position. Each string here must therefore
            // equal the name registered for that property in createExpectedObjectSchemaInfo.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.actionNodeIndex = addColumnDetails("actionNode", "actionNode", objectSchemaInfo);
            this.measurementSessionIndex = addColumnDetails("measurementSession", "measurementSession", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.preComputedNextActionNodeIndex = addColumnDetails("preComputedNextActionNode", "preComputedNextActionNode", objectSchemaInfo);
            this.autoRecognizedIndex = addColumnDetails("autoRecognized", "autoRecognized", objectSchemaInfo);
            this.methodStringIndex = addColumnDetails("methodString", "methodString", objectSchemaInfo);
            this.userKeyIndex = addColumnDetails("userKey", "userKey", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.pictureUrlIndex = addColumnDetails("pictureUrl", "pictureUrl", objectSchemaInfo);
            this.orderIndex = addColumnDetails("order", "order", objectSchemaInfo);
            this.remotePictureUrlIndex = addColumnDetails("remotePictureUrl", "remotePictureUrl", objectSchemaInfo);
            this.workflowIndex = addColumnDetails("workflow", "workflow", objectSchemaInfo);
            this.floatValueIndex = addColumnDetails("floatValue", "floatValue", objectSchemaInfo);
            this.dateValueIndex = addColumnDetails("dateValue", "dateValue", objectSchemaInfo);
            this.boolValueIndex = addColumnDetails("boolValue", "boolValue", objectSchemaInfo);
            this.textInputValueIndex = addColumnDetails("textInputValue", "textInputValue", objectSchemaInfo);
            this.validRangesIndex = addColumnDetails("validRanges", "validRanges", objectSchemaInfo);
            this.isSensorLinkedIndex = addColumnDetails("isSensorLinked", "isSensorLinked", objectSchemaInfo);
            this.preComputedIsInRangeIndex = addColumnDetails("preComputedIsInRange", "preComputedIsInRange", objectSchemaInfo);
            this.notMeasuredIndex = addColumnDetails("notMeasured", "notMeasured", objectSchemaInfo);
        }

        /**
         * Copies every column key from one ActionColumnInfo into another, so a holder can take on
         * keys resolved from a different schema instance. Both casts assume the arguments are
         * ActionColumnInfo; any other ColumnInfo subclass raises ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActionColumnInfo src = (ActionColumnInfo) rawSrc;
            final ActionColumnInfo dst = (ActionColumnInfo) rawDst;
            // All 21 keys are copied one by one. A key field added to the class but left out of
            // this list would keep its old value in dst and point that field at a stale column.
            dst.idIndex = src.idIndex;
            dst.actionNodeIndex = src.actionNodeIndex;
            dst.measurementSessionIndex = src.measurementSessionIndex;
            dst.dateIndex = src.dateIndex;
            dst.preComputedNextActionNodeIndex = src.preComputedNextActionNodeIndex;
            dst.autoRecognizedIndex = src.autoRecognizedIndex;
            dst.methodStringIndex = src.methodStringIndex;
            dst.userKeyIndex = src.userKeyIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.pictureUrlIndex = src.pictureUrlIndex;
            dst.orderIndex = src.orderIndex;
            dst.remotePictureUrlIndex = src.remotePictureUrlIndex;
            dst.workflowIndex = src.workflowIndex;
            dst.floatValueIndex = src.floatValueIndex;
            dst.dateValueIndex = src.dateValueIndex;
            dst.boolValueIndex = src.boolValueIndex;
            dst.textInputValueIndex = src.textInputValueIndex;
            dst.validRangesIndex = src.validRangesIndex;
            dst.isSensorLinkedIndex = src.isSensorLinkedIndex;
            dst.preComputedIsInRangeIndex = src.preComputedIsInRangeIndex;
            dst.notMeasuredIndex = src.notMeasuredIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * is the schema description the "Action" table is expected to match.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it without a
     * check, so a proxy built outside a prepared object context fails on its first field access.
     */
    private ActionColumnInfo columnInfo;
    /**
     * Holds the realm, the backing row, the acceptDefaultValue flag, the excluded field names and
     * the construction flag. Every accessor starts from this object.
     */
    private ProxyState<Action> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread's object context by the time this line runs. newProxyInstance and
     * copyOrUpdate set that context around each new ActionRealmProxy() for this reason.
     */
    ActionRealmProxy() {
        // Ends the construction phase. From here on, setters skip the default-value branch, check
        // the realm's validity, and write through the Row instead of the Table.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags that the current thread's object
     * context holds.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a repeated call from replacing the state and column info already
        // bound to this proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here are the ones the same thread set just
        // before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds Action's column info. newProxyInstance takes it from
        // realm.getSchema().getColumnInfo(Action.class), and copyOrUpdate uses the
        // ActionColumnInfo its caller passed in.
        this.columnInfo = (ActionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Action>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values matter only while the proxy is under construction. acceptDefaultValue
        // false makes every construction-phase setter return at once, and the excluded names make
        // the link setters skip those fields.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first checks that the owning realm is still usable and only then reads the
        // column at the stored key. id is a required string, so there is no null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the setter returns before touching the row, so the id already stored
        // when the row was created stays in place.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the realm for an ActionNode
     * object over the linked row key, with acceptDefaultValue false and no excluded fields, so the
     * returned object keeps the linked row's stored values.
     */
    @Override
    @SuppressWarnings("cast")
    public ActionNode realmGet$actionNode() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.actionNodeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ActionNode.class, proxyState.getRow$realm().getLink(columnInfo.actionNodeIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction this setter respects acceptDefaultValue and the excluded names, then
     * writes through the Table. After construction it checks the realm and writes through the Row.
     * In both phases null clears the link, and a non-null value must end up as a RealmObjectProxy
     * so its row key can be read.
     */
    @Override
    public void realmSet$actionNode(ActionNode value) {
        // The cast to Realm happens before either branch, so it runs even when the construction
        // branch returns early.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the value passed during construction is dropped and
            // the link keeps whatever the row already has.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is left untouched during construction, whether or not the value is
            // null.
            if (proxyState.getExcludeFields$realm().contains("actionNode")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged ActionNode is first stored with copyToRealmOrUpdate, and value
                    // is replaced by the managed result. This gives the later cast to
                    // RealmObjectProxy a row key to link to.
                    value = (ActionNode) realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();

            // The link column is nullable, so null clears the link instead of failing.
            if (value == null) {
                row.nullifyLink(columnInfo.actionNodeIndex);
                return;
            }
            // The validity check runs before the value's row key is read for the link.
            proxyState.checkValidObject(value);

            // This writes through the Table with the trailing true. Every construction-phase write
            // in this class passes that argument, while the post-construction paths use Row
            // setters that take no such flag.
            row.getTable().setLink(columnInfo.actionNodeIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction, an unmanaged value is not copied into the realm as it is above.
        // The value goes straight to checkValidObject and the cast to RealmObjectProxy.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.actionNodeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The target's object key is read through its own proxy state and stored in this row's
        // link column.
        proxyState.getRow$realm().setLink(columnInfo.actionNodeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public MeasurementSession realmGet$measurementSession() {
        // Same pattern as realmGet$actionNode, but the linked row belongs to the
        // MeasurementSession table.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.measurementSessionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MeasurementSession.class, proxyState.getRow$realm().getLink(columnInfo.measurementSessionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same phases as realmSet$actionNode. An unmanaged session is copied into the
     * realm only during construction, and an excluded "measurementSession" name leaves the link
     * untouched.
     */
    @Override
    public void realmSet$measurementSession(MeasurementSession value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("measurementSession")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // Replacing value with the managed copy is what lets the cast to
                    // RealmObjectProxy on the link write succeed.
                    value = (MeasurementSession) realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.measurementSessionIndex);
                return;
            }
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.measurementSessionIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.measurementSessionIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // After construction, value must already be a managed object. Its row key is stored in the
        // measurementSession link column.
        proxyState.getRow$realm().setLink(columnInfo.measurementSessionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$date() {
        // date is a required timestamp, so the value is read without an isNull test.
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    /**
     * date is required, so null is rejected with IllegalArgumentException in both phases. Unlike
     * the link setters, this setter does not consult the excluded field names.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                // Null throws here too, so a construction-phase write cannot leave the required
                // column empty.
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // The Date is written through the Table with the construction-phase flag, at the row
            // this proxy was built over.
            row.getTable().setDate(columnInfo.dateIndex, row.getObjectKey(), value, true);
            return;
        }

        // Validity is checked before the null test, so on an invalid realm the validity error is
        // raised instead of the null-argument error.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public ActionNode realmGet$preComputedNextActionNode() {
        // Returns null when no precomputed next node is linked. Otherwise it reads the linked row
        // through the ActionNode class, like realmGet$actionNode.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.preComputedNextActionNodeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ActionNode.class, proxyState.getRow$realm().getLink(columnInfo.preComputedNextActionNodeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two phases as the other link setters, using the "preComputedNextActionNode" name in the
     * excluded-fields check.
     */
    @Override
    public void realmSet$preComputedNextActionNode(ActionNode value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preComputedNextActionNode")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged node is stored first, so the later object-key lookup has a row
                    // to read.
                    value = (ActionNode) realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.preComputedNextActionNodeIndex);
                return;
            }
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.preComputedNextActionNodeIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.preComputedNextActionNodeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link is set directly on this row to the node's object key.
        proxyState.getRow$realm().setLink(columnInfo.preComputedNextActionNodeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$autoRecognized() {
        // autoRecognized is a required string column, so the getter reads without an isNull test.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.autoRecognizedIndex);
    }

    @Override
    public void realmSet$autoRecognized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoRecognized' to null.");
            }
            row.getTable().setString(columnInfo.autoRecognizedIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'autoRecognized' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.autoRecognizedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$methodString() {
        // Required string, read directly after the realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.methodStringIndex);
    }

    @Override
    public void realmSet$methodString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'methodString' to null.");
            }
            row.getTable().setString(columnInfo.methodStringIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'methodString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.methodStringIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userKey() {
        // Required string column read without a null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userKeyIndex);
    }

    @Override
    public void realmSet$userKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userKey' to null.");
            }
            row.getTable().setString(columnInfo.userKeyIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userKey' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userKeyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        // Required string column read without a null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
            }
            row.getTable().setString(columnInfo.userNameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pictureUrl() {
        // Required string column read without a null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pictureUrlIndex);
    }

    @Override
    public void realmSet$pictureUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pictureUrl' to null.");
            }
            row.getTable().setString(columnInfo.pictureUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'pictureUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.pictureUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$order() {
        // The column holds a long, and the cast to int keeps only the low 32 bits. A stored
        // 4294967301 (2^32 + 5) would read back as 5.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    @Override
    public void realmSet$order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            // The construction-phase write goes through the Table with the default flag, as the
            // other fields do.
            row.getTable().setLong(columnInfo.orderIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$remotePictureUrl() {
        // Nullable string column. getString is called without an isNull test, and the cast passes
        // a stored null through to the caller.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remotePictureUrlIndex);
    }

    @Override
    public void realmSet$remotePictureUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                // The construction-phase null write also goes through the Table with the default
                // flag.
                row.getTable().setNull(columnInfo.remotePictureUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.remotePictureUrlIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remotePictureUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remotePictureUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public MeasurementProgram realmGet$workflow() {
        // Returns null for an empty link. Otherwise it reads the linked row as a
        // MeasurementProgram.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workflowIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MeasurementProgram.class, proxyState.getRow$realm().getLink(columnInfo.workflowIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$workflow(MeasurementProgram value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("workflow")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged program is copied into the realm during construction, and the
                    // managed copy is what gets linked.
                    value = (MeasurementProgram) realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.workflowIndex);
                return;
            }
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.workflowIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workflowIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link is set directly on the row, to the program's object key.
        proxyState.getRow$realm().setLink(columnInfo.workflowIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public Float realmGet$floatValue() {
        // The validity check comes before the null test, so a closed realm fails here instead of
        // returning null.
        proxyState.getRealm$realm().checkIfValid();
        // Tests for null first, because the primitive float read cannot represent an empty value.
        if (proxyState.getRow$realm().isNull(columnInfo.floatValueIndex)) {
            return null;
        }
        // The primitive from getFloat is boxed into a Float for the nullable getter's return type.
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.floatValueIndex);
    }

    @Override
    public void realmSet$floatValue(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                // During construction, null is written as an empty value with the default flag,
                // not rejected.
                row.getTable().setNull(columnInfo.floatValueIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.floatValueIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floatValueIndex);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.floatValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dateValue() {
        // Nullable timestamp, read the same way as floatValue.
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty dateValue. date, by contrast, is required and has no such
        // branch.
        if (proxyState.getRow$realm().isNull(columnInfo.dateValueIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateValueIndex);
    }

    @Override
    public void realmSet$dateValue(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.dateValueIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateValueIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateValueIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dateValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$boolValue() {
        // Required boolean, returned as a primitive with no null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.boolValueIndex);
    }

    @Override
    public void realmSet$boolValue(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            row.getTable().setBoolean(columnInfo.boolValueIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setBoolean(columnInfo.boolValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$textInputValue() {
        // Required string, read directly after the realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textInputValueIndex);
    }

    @Override
    public void realmSet$textInputValue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textInputValue' to null.");
            }
            row.getTable().setString(columnInfo.textInputValueIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'textInputValue' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.textInputValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$validRanges() {
        // Nullable string column. A stored null comes back as null through getString and the cast.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.validRangesIndex);
    }

    @Override
    public void realmSet$validRanges(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.validRangesIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.validRangesIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.validRangesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.validRangesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isSensorLinked() {
        // Nullable Boolean with three states: null when the column is empty, otherwise the stored
        // true or false.
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test must come first, because getBoolean returns a primitive.
        if (proxyState.getRow$realm().isNull(columnInfo.isSensorLinkedIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSensorLinkedIndex);
    }

    @Override
    public void realmSet$isSensorLinked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.isSensorLinkedIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isSensorLinkedIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isSensorLinkedIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isSensorLinkedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$preComputedIsInRange() {
        // Nullable Boolean, read the same way as isSensorLinked.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.preComputedIsInRangeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.preComputedIsInRangeIndex);
    }

    @Override
    public void realmSet$preComputedIsInRange(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.preComputedIsInRangeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.preComputedIsInRangeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preComputedIsInRangeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.preComputedIsInRangeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$notMeasured() {
        // Required boolean, returned as a primitive.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notMeasuredIndex);
    }

    @Override
    public void realmSet$notMeasured(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();

            row.getTable().setBoolean(columnInfo.notMeasuredIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setBoolean(columnInfo.notMeasuredIndex, value);
    }

    /**
     * Describes the expected "Action" table with 21 persisted properties in the order of the
     * ActionColumnInfo keys. The three arguments after the Realm field type of each plain property
     * mean primary key, indexed and required. That is why id, date, the required strings, order,
     * boolValue and notMeasured are marked true in the last position, and the nullable fields
     * false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 21 persisted properties and 0 computed ones, which matches the
        // super(21) in ActionColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Action", false, 21, 0);
        // id is the only property flagged as primary key. It is also required, which is why insert
        // and copyOrUpdate can look rows up by this string.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        // Link properties name their target table, here "ActionNode", and carry no required flag,
        // which is why the link setters accept null and clear the link.
        builder.addPersistedLinkProperty("", "actionNode", RealmFieldType.OBJECT, "ActionNode");
        builder.addPersistedLinkProperty("", "measurementSession", RealmFieldType.OBJECT, "MeasurementSession");
        builder.addPersistedProperty("", "date", RealmFieldType.DATE, false, false, true);
        builder.addPersistedLinkProperty("", "preComputedNextActionNode", RealmFieldType.OBJECT, "ActionNode");
        builder.addPersistedProperty("", "autoRecognized", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "methodString", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "userKey", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "pictureUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, true);
        // remotePictureUrl is the first string declared nullable, matching its setter's setNull
        // branch.
        builder.addPersistedProperty("", "remotePictureUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "workflow", RealmFieldType.OBJECT, "MeasurementProgram");
        builder.addPersistedProperty("", "floatValue", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "dateValue", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "boolValue", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "textInputValue", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "validRanges", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isSensorLinked", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "preComputedIsInRange", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "notMeasured", RealmFieldType.BOOLEAN, false, false, true);
        // The finished description is stored once in expectedObjectSchemaInfo, not rebuilt on each
        // call.
        return builder.build();
    }

    /**
     * Returns the schema description built when the class loaded, the same instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema. The constructor throws if the schema lacks
     * an "Action" object schema.
     */
    public static ActionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActionColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. It stores the realm, the row, Action's column info,
     * acceptDefaultValue false and an empty excluded list in the thread's object context,
     * constructs the proxy, and clears the context.
     */
    static ActionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false means any setter calls made during construction return early,
        // so the row's stored values survive.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Action.class), false, Collections.<String>emptyList());
        ActionRealmProxy proxy = new ActionRealmProxy();
        // Clearing the context afterwards keeps a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return proxy;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints as "Invalid object"
        // instead of failing in a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With id "a1" and no links set, the output begins "Action =
        // proxy[{id:a1},{actionNode:null},{measurementSession:null},". A field with no value
        // prints as the word null.
        StringBuilder stringBuilder = new StringBuilder("Action = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionNode:");
        // Links print only the target type name or "null", not the linked object's fields, so
        // printing cannot recurse through ActionNode or MeasurementSession rows.
        stringBuilder.append(realmGet$actionNode() != null ? "ActionNode" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{measurementSession:");
        stringBuilder.append(realmGet$measurementSession() != null ? "MeasurementSession" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preComputedNextActionNode:");
        stringBuilder.append(realmGet$preComputedNextActionNode() != null ? "ActionNode" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoRecognized:");
        stringBuilder.append(realmGet$autoRecognized());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{methodString:");
        stringBuilder.append(realmGet$methodString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userKey:");
        stringBuilder.append(realmGet$userKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictureUrl:");
        stringBuilder.append(realmGet$pictureUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remotePictureUrl:");
        // Nullable fields call their getter twice when the value is non-null: once for the test
        // and once for the appended value.
        stringBuilder.append(realmGet$remotePictureUrl() != null ? realmGet$remotePictureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow:");
        stringBuilder.append(realmGet$workflow() != null ? "MeasurementProgram" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floatValue:");
        // A Float prints as its string form, for example 2.5, and an empty column prints as null.
        stringBuilder.append(realmGet$floatValue() != null ? realmGet$floatValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateValue:");
        stringBuilder.append(realmGet$dateValue() != null ? realmGet$dateValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boolValue:");
        stringBuilder.append(realmGet$boolValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textInputValue:");
        stringBuilder.append(realmGet$textInputValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validRanges:");
        stringBuilder.append(realmGet$validRanges() != null ? realmGet$validRanges() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSensorLinked:");
        stringBuilder.append(realmGet$isSensorLinked() != null ? realmGet$isSensorLinked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preComputedIsInRange:");
        stringBuilder.append(realmGet$preComputedIsInRange() != null ? realmGet$preComputedIsInRange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notMeasured:");
        stringBuilder.append(realmGet$notMeasured());
        stringBuilder.append("}");
        // The closing bracket matches the "proxy[" written at the start.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound state to other proxies and static helpers, which read the realm and row
     * key from it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row's object key with the usual 17/31 scheme.
     * equals compares these same three values plus frozen state and version, so equal proxies
     * always share a hash.
     */
    @Override
    public int hashCode() {
        // Only identity data is hashed, not field values, so editing a field does not change the
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its high and low halves. Key 5
        // contributes 5, while key 4294967297 (2^32 + 1) becomes 4294967296 after the XOR and
        // casts to 0, the same as key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, realm path, frozen state, realm
     * version ID, table name and row object key. Field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison instead of instanceof, so only another ActionRealmProxy can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        ActionRealmProxy aAction = (ActionRealmProxy)o;

        BaseRealm otherRealm = aAction.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live proxy over the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies over the same row but taken from realm instances at different versions are not
        // equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test compares object keys, which pick out the row within the table named
        // above.
        if (proxyState.getRow$realm().getObjectKey() != aAction.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Builds an unmanaged Action from a managed one, copying linked objects through their own
     * proxies' createDetachedCopy at currentDepth + 1. The cache maps each managed object to its
     * unmanaged copy and the smallest depth it was reached at, so an object reached twice yields a
     * single copy.
     */
    public static Action createDetachedCopy(Action realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the field that asked for this copy is set to
        // null. With maxDepth 1, a call at currentDepth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup key is the managed object itself, so the same proxy instance reached through
        // two links finds the first copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Action unmanagedObject;
        // The new copy is cached before its fields are filled, so a link that leads back to this
        // Action reuses it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new Action();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at this depth or shallower already holds at least as many
                // levels as this call could add, so it is returned unchanged.
                return (Action) cachedObject.object;
            } else {
                unmanagedObject = (Action) cachedObject.object;
                // Example: an Action first reached at depth 3 is cached with minDepth 3. Reached
                // again at depth 1, the test 1 >= 3 fails, so the same instance is refilled and
                // minDepth becomes 1. A later visit at depth 2 reuses it.
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Deep copy of actionNode
        unmanagedObject.realmSet$actionNode(ActionNodeRealmProxy.createDetachedCopy(realmObject.realmGet$actionNode(), currentDepth + 1, maxDepth, cache));
        // Deep copy of measurementSession
        unmanagedObject.realmSet$measurementSession(MeasurementSessionRealmProxy.createDetachedCopy(realmObject.realmGet$measurementSession(), currentDepth + 1, maxDepth, cache));
        // Deep copy of date
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        // Deep copy of preComputedNextActionNode
        unmanagedObject.realmSet$preComputedNextActionNode(ActionNodeRealmProxy.createDetachedCopy(realmObject.realmGet$preComputedNextActionNode(), currentDepth + 1, maxDepth, cache));
        // Deep copy of autoRecognized
        unmanagedObject.realmSet$autoRecognized(realmObject.realmGet$autoRecognized());
        // Deep copy of methodString
        unmanagedObject.realmSet$methodString(realmObject.realmGet$methodString());
        // Deep copy of userKey
        unmanagedObject.realmSet$userKey(realmObject.realmGet$userKey());
        // Deep copy of userName
        unmanagedObject.realmSet$userName(realmObject.realmGet$userName());
        // Deep copy of pictureUrl
        unmanagedObject.realmSet$pictureUrl(realmObject.realmGet$pictureUrl());
        // Deep copy of order
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        // Deep copy of remotePictureUrl
        unmanagedObject.realmSet$remotePictureUrl(realmObject.realmGet$remotePictureUrl());
        // Deep copy of workflow
        unmanagedObject.realmSet$workflow(MeasurementProgramRealmProxy.createDetachedCopy(realmObject.realmGet$workflow(), currentDepth + 1, maxDepth, cache));
        // Deep copy of floatValue
        unmanagedObject.realmSet$floatValue(realmObject.realmGet$floatValue());
        // Deep copy of dateValue
        unmanagedObject.realmSet$dateValue(realmObject.realmGet$dateValue());
        // Deep copy of boolValue
        unmanagedObject.realmSet$boolValue(realmObject.realmGet$boolValue());
        // Deep copy of textInputValue
        unmanagedObject.realmSet$textInputValue(realmObject.realmGet$textInputValue());
        // Deep copy of validRanges
        unmanagedObject.realmSet$validRanges(realmObject.realmGet$validRanges());
        // Deep copy of isSensorLinked
        unmanagedObject.realmSet$isSensorLinked(realmObject.realmGet$isSensorLinked());
        // Deep copy of preComputedIsInRange
        unmanagedObject.realmSet$preComputedIsInRange(realmObject.realmGet$preComputedIsInRange());
        // Deep copy of notMeasured
        unmanagedObject.realmSet$notMeasured(realmObject.realmGet$notMeasured());
        // The same instance already stored in the cache is returned, so a later lookup finds the
        // filled copy.
        return unmanagedObject;
    }

    /**
     * Overwrites the row that copyOrUpdate found for the same id with every field of newObject,
     * and returns the proxy copyOrUpdate built over that row. Links are resolved through the cache
     * first. Otherwise they are stored with copyOrUpdate on their own proxy class, with update
     * true.
     */
    static Action update(Realm realm, ActionColumnInfo columnInfo, Action realmObject, Action newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Action.class);
        // Column values are collected into the builder and applied in one step at the end instead
        // of one native call per field.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is included so the builder can locate the existing row it will
        // overwrite.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        ActionNode actionNodeObj = newObject.realmGet$actionNode();
        if (actionNodeObj == null) {
            builder.addNull(columnInfo.actionNodeIndex);
        } else {
            // A linked node already handled in this operation, possibly cyclically, is taken from
            // the cache instead of being copied again.
            ActionNode cacheactionNode = (ActionNode) cache.get(actionNodeObj);
            if (cacheactionNode != null) {
                builder.addObject(columnInfo.actionNodeIndex, cacheactionNode);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                ActionNodeRealmProxy.ActionNodeColumnInfo actionNodeColumnInfo = (ActionNodeRealmProxy.ActionNodeColumnInfo) realmSchema.getColumnInfo(ActionNode.class);
                // A node not yet in the cache is copied or updated into the realm, and the builder
                // receives the managed result.
                builder.addObject(columnInfo.actionNodeIndex, ActionNodeRealmProxy.copyOrUpdate(realm, actionNodeColumnInfo, actionNodeObj, true, cache, flags));
            }
        }
        MeasurementSession measurementSessionObj = newObject.realmGet$measurementSession();
        if (measurementSessionObj == null) {
            builder.addNull(columnInfo.measurementSessionIndex);
        } else {
            MeasurementSession cachemeasurementSession = (MeasurementSession) cache.get(measurementSessionObj);
            if (cachemeasurementSession != null) {
                builder.addObject(columnInfo.measurementSessionIndex, cachemeasurementSession);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                MeasurementSessionRealmProxy.MeasurementSessionColumnInfo measurementSessionColumnInfo = (MeasurementSessionRealmProxy.MeasurementSessionColumnInfo) realmSchema.getColumnInfo(MeasurementSession.class);
                builder.addObject(columnInfo.measurementSessionIndex, MeasurementSessionRealmProxy.copyOrUpdate(realm, measurementSessionColumnInfo, measurementSessionObj, true, cache, flags));
            }
        }
        // date, like every other non-link field, is passed as-is; what the builder does with a
        // null here depends on OsObjectBuilder.
        builder.addDate(columnInfo.dateIndex, newObject.realmGet$date());
        ActionNode preComputedNextActionNodeObj = newObject.realmGet$preComputedNextActionNode();
        if (preComputedNextActionNodeObj == null) {
            builder.addNull(columnInfo.preComputedNextActionNodeIndex);
        } else {
            ActionNode cachepreComputedNextActionNode = (ActionNode) cache.get(preComputedNextActionNodeObj);
            if (cachepreComputedNextActionNode != null) {
                builder.addObject(columnInfo.preComputedNextActionNodeIndex, cachepreComputedNextActionNode);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                ActionNodeRealmProxy.ActionNodeColumnInfo actionNodeColumnInfo = (ActionNodeRealmProxy.ActionNodeColumnInfo) realmSchema.getColumnInfo(ActionNode.class);
                builder.addObject(columnInfo.preComputedNextActionNodeIndex, ActionNodeRealmProxy.copyOrUpdate(realm, actionNodeColumnInfo, preComputedNextActionNodeObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.autoRecognizedIndex, newObject.realmGet$autoRecognized());
        builder.addString(columnInfo.methodStringIndex, newObject.realmGet$methodString());
        builder.addString(columnInfo.userKeyIndex, newObject.realmGet$userKey());
        builder.addString(columnInfo.userNameIndex, newObject.realmGet$userName());
        builder.addString(columnInfo.pictureUrlIndex, newObject.realmGet$pictureUrl());
        // The int from realmGet$order is handed to the builder's integer column.
        builder.addInteger(columnInfo.orderIndex, newObject.realmGet$order());
        builder.addString(columnInfo.remotePictureUrlIndex, newObject.realmGet$remotePictureUrl());
        MeasurementProgram workflowObj = newObject.realmGet$workflow();
        if (workflowObj == null) {
            builder.addNull(columnInfo.workflowIndex);
        } else {
            MeasurementProgram cacheworkflow = (MeasurementProgram) cache.get(workflowObj);
            if (cacheworkflow != null) {
                builder.addObject(columnInfo.workflowIndex, cacheworkflow);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                MeasurementProgramRealmProxy.MeasurementProgramColumnInfo measurementProgramColumnInfo = (MeasurementProgramRealmProxy.MeasurementProgramColumnInfo) realmSchema.getColumnInfo(MeasurementProgram.class);
                builder.addObject(columnInfo.workflowIndex, MeasurementProgramRealmProxy.copyOrUpdate(realm, measurementProgramColumnInfo, workflowObj, true, cache, flags));
            }
        }
        // Nullable wrapper values such as this Float are passed to the builder as they are.
        builder.addFloat(columnInfo.floatValueIndex, newObject.realmGet$floatValue());
        builder.addDate(columnInfo.dateValueIndex, newObject.realmGet$dateValue());
        builder.addBoolean(columnInfo.boolValueIndex, newObject.realmGet$boolValue());
        builder.addString(columnInfo.textInputValueIndex, newObject.realmGet$textInputValue());
        builder.addString(columnInfo.validRangesIndex, newObject.realmGet$validRanges());
        // The Boolean wrapper goes to the same addBoolean used for the primitive boolValue.
        builder.addBoolean(columnInfo.isSensorLinkedIndex, newObject.realmGet$isSensorLinked());
        builder.addBoolean(columnInfo.preComputedIsInRangeIndex, newObject.realmGet$preComputedIsInRange());
        builder.addBoolean(columnInfo.notMeasuredIndex, newObject.realmGet$notMeasured());

        // Applies the collected values to the existing top-level row that has this primary key,
        // instead of creating a new row.
        builder.updateExistingTopLevelObject();
        // The returned object is the proxy copyOrUpdate made over the existing row, not newObject,
        // so callers get a managed view.
        return realmObject;
    }

    /**
     * Writes one Action straight into the table through native calls and returns its row key. A
     * duplicate id throws instead of updating. Null non-link fields are skipped, so the new row
     * keeps its initial values for them.
     */
    public static long insert(Realm realm, Action object, Map<RealmModel, Long> cache) {
        // An object that is already live, not frozen and managed by a realm at the same path is
        // not written again; only its existing row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // Reads the id from the object through realmGet$id, so a managed object from another realm
        // path goes through its own getter.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // Searches for an existing row only when the id is non-null. With a null id the row
            // index stays NO_MATCH and a row is created with a null key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row with this id exists, so a new row is created with the id as its primary key,
            // and its key becomes rowIndex.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            // An existing row with the same id makes insert fail with a duplicate-primary-key
            // exception instead of overwriting.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before any linked object is inserted. If a linked object's own
        // links lead back to this Action, the nested insert finds this row instead of inserting it
        // again and hitting the duplicate-key check.
        cache.put(object, rowIndex);

        ActionNode actionNodeObj = object.realmGet$actionNode();
        if (actionNodeObj != null) {
            // A linked node already written in this call is linked by its cached row key instead
            // of being inserted again.
            Long cacheactionNode = cache.get(actionNodeObj);
            if (cacheactionNode == null) {
                // An uncached node is inserted through its own proxy class, which returns its row
                // key for the link.
                cacheactionNode = ActionNodeRealmProxy.insert(realm, actionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.actionNodeIndex, rowIndex, cacheactionNode, false);
        }

        MeasurementSession measurementSessionObj = object.realmGet$measurementSession();
        if (measurementSessionObj != null) {
            Long cachemeasurementSession = cache.get(measurementSessionObj);
            if (cachemeasurementSession == null) {
                cachemeasurementSession = MeasurementSessionRealmProxy.insert(realm, measurementSessionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.measurementSessionIndex, rowIndex, cachemeasurementSession, false);
        }
        java.util.Date dateObj = object.realmGet$date();
        if (dateObj != null) {
            // Dates are stored as timestamps from getTime, the milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateObj.getTime(), false);
        }
        ActionNode preComputedNextActionNodeObj = object.realmGet$preComputedNextActionNode();
        if (preComputedNextActionNodeObj != null) {
            Long cachepreComputedNextActionNode = cache.get(preComputedNextActionNodeObj);
            if (cachepreComputedNextActionNode == null) {
                cachepreComputedNextActionNode = ActionNodeRealmProxy.insert(realm, preComputedNextActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.preComputedNextActionNodeIndex, rowIndex, cachepreComputedNextActionNode, false);
        }
        String realmGet$autoRecognized = object.realmGet$autoRecognized();
        if (realmGet$autoRecognized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoRecognizedIndex, rowIndex, realmGet$autoRecognized, false);
        }
        String realmGet$methodString = object.realmGet$methodString();
        if (realmGet$methodString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.methodStringIndex, rowIndex, realmGet$methodString, false);
        }
        String realmGet$userKey = object.realmGet$userKey();
        if (realmGet$userKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
        }
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$pictureUrl = object.realmGet$pictureUrl();
        if (realmGet$pictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGet$pictureUrl, false);
        }
        // order, boolValue and notMeasured are primitives and are always written; the other fields
        // are written only when non-null.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        String realmGet$remotePictureUrl = object.realmGet$remotePictureUrl();
        if (realmGet$remotePictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remotePictureUrlIndex, rowIndex, realmGet$remotePictureUrl, false);
        }
        MeasurementProgram workflowObj = object.realmGet$workflow();
        if (workflowObj != null) {
            Long cacheworkflow = cache.get(workflowObj);
            if (cacheworkflow == null) {
                cacheworkflow = MeasurementProgramRealmProxy.insert(realm, workflowObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workflowIndex, rowIndex, cacheworkflow, false);
        }
        Float realmGet$floatValue = object.realmGet$floatValue();
        if (realmGet$floatValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.floatValueIndex, rowIndex, realmGet$floatValue, false);
        }
        java.util.Date dateValueObj = object.realmGet$dateValue();
        if (dateValueObj != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, dateValueObj.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.boolValueIndex, rowIndex, object.realmGet$boolValue(), false);
        String realmGet$textInputValue = object.realmGet$textInputValue();
        if (realmGet$textInputValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textInputValueIndex, rowIndex, realmGet$textInputValue, false);
        }
        String realmGet$validRanges = object.realmGet$validRanges();
        if (realmGet$validRanges != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validRangesIndex, rowIndex, realmGet$validRanges, false);
        }
        Boolean realmGet$isSensorLinked = object.realmGet$isSensorLinked();
        if (realmGet$isSensorLinked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSensorLinkedIndex, rowIndex, realmGet$isSensorLinked, false);
        }
        Boolean realmGet$preComputedIsInRange = object.realmGet$preComputedIsInRange();
        if (realmGet$preComputedIsInRange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.preComputedIsInRangeIndex, rowIndex, realmGet$preComputedIsInRange, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notMeasuredIndex, rowIndex, object.realmGet$notMeasured(), false);
        // The returned key is the row created above, which callers and the cache use to link to
        // this Action.
        return rowIndex;
    }

    /**
     * Inserts many Actions in one pass, using the same steps as the single-object insert. Table,
     * pointer and column info are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        Action object = null;
        while (objects.hasNext()) {
            object = (Action) objects.next();
            // An object already in the cache, such as one repeated in the iterator or inserted
            // earlier as a link, is skipped.
            if(!cache.containsKey(object)) {
                // An already-managed, non-frozen object of the same realm path only has its row
                // key recorded, and the loop moves on.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                } else {
                    // Two distinct objects with the same id in one batch fail at the second one,
                    // since the first row already exists.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links are written, for the same cycle-breaking reason as in
                // the single-object insert.
                cache.put(object, rowIndex);

                ActionNode actionNodeObj = object.realmGet$actionNode();
                if (actionNodeObj != null) {
                    Long cacheactionNode = cache.get(actionNodeObj);
                    if (cacheactionNode == null) {
                        cacheactionNode = ActionNodeRealmProxy.insert(realm, actionNodeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.actionNodeIndex, rowIndex, cacheactionNode, false);
                }

                MeasurementSession measurementSessionObj = object.realmGet$measurementSession();
                if (measurementSessionObj != null) {
                    Long cachemeasurementSession = cache.get(measurementSessionObj);
                    if (cachemeasurementSession == null) {
                        cachemeasurementSession = MeasurementSessionRealmProxy.insert(realm, measurementSessionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.measurementSessionIndex, rowIndex, cachemeasurementSession, false);
                }
                java.util.Date dateObj = object.realmGet$date();
                if (dateObj != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateObj.getTime(), false);
                }
                ActionNode preComputedNextActionNodeObj = object.realmGet$preComputedNextActionNode();
                if (preComputedNextActionNodeObj != null) {
                    Long cachepreComputedNextActionNode = cache.get(preComputedNextActionNodeObj);
                    if (cachepreComputedNextActionNode == null) {
                        cachepreComputedNextActionNode = ActionNodeRealmProxy.insert(realm, preComputedNextActionNodeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.preComputedNextActionNodeIndex, rowIndex, cachepreComputedNextActionNode, false);
                }
                String realmGet$autoRecognized = object.realmGet$autoRecognized();
                if (realmGet$autoRecognized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoRecognizedIndex, rowIndex, realmGet$autoRecognized, false);
                }
                String realmGet$methodString = object.realmGet$methodString();
                if (realmGet$methodString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.methodStringIndex, rowIndex, realmGet$methodString, false);
                }
                String realmGet$userKey = object.realmGet$userKey();
                if (realmGet$userKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
                }
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$pictureUrl = object.realmGet$pictureUrl();
                if (realmGet$pictureUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGet$pictureUrl, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
                String realmGet$remotePictureUrl = object.realmGet$remotePictureUrl();
                if (realmGet$remotePictureUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remotePictureUrlIndex, rowIndex, realmGet$remotePictureUrl, false);
                }
                MeasurementProgram workflowObj = object.realmGet$workflow();
                if (workflowObj != null) {
                    Long cacheworkflow = cache.get(workflowObj);
                    if (cacheworkflow == null) {
                        cacheworkflow = MeasurementProgramRealmProxy.insert(realm, workflowObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workflowIndex, rowIndex, cacheworkflow, false);
                }
                Float realmGet$floatValue = object.realmGet$floatValue();
                if (realmGet$floatValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.floatValueIndex, rowIndex, realmGet$floatValue, false);
                }
                java.util.Date dateValueObj = object.realmGet$dateValue();
                if (dateValueObj != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, dateValueObj.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.boolValueIndex, rowIndex, object.realmGet$boolValue(), false);
                String realmGet$textInputValue = object.realmGet$textInputValue();
                if (realmGet$textInputValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textInputValueIndex, rowIndex, realmGet$textInputValue, false);
                }
                String realmGet$validRanges = object.realmGet$validRanges();
                if (realmGet$validRanges != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.validRangesIndex, rowIndex, realmGet$validRanges, false);
                }
                Boolean realmGet$isSensorLinked = object.realmGet$isSensorLinked();
                if (realmGet$isSensorLinked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSensorLinkedIndex, rowIndex, realmGet$isSensorLinked, false);
                }
                Boolean realmGet$preComputedIsInRange = object.realmGet$preComputedIsInRange();
                if (realmGet$preComputedIsInRange != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.preComputedIsInRangeIndex, rowIndex, realmGet$preComputedIsInRange, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notMeasuredIndex, rowIndex, object.realmGet$notMeasured(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused instead of raising an error, and every
     * field is written. Null values clear links and set empty values, so nothing from the row's
     * previous state survives.
     */
    public static long insertOrUpdate(Realm realm, Action object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing id row leads to a new row; a found row is updated in place with no
        // exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        }
        // Cached before links are written, so cycles back to this Action resolve to this row.
        cache.put(object, rowIndex);

        ActionNode actionNodeObj = object.realmGet$actionNode();
        if (actionNodeObj != null) {
            Long cacheactionNode = cache.get(actionNodeObj);
            if (cacheactionNode == null) {
                cacheactionNode = ActionNodeRealmProxy.insertOrUpdate(realm, actionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.actionNodeIndex, rowIndex, cacheactionNode, false);
        } else {
            // A null link is cleared explicitly, so a link from an earlier version of the row does
            // not remain.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.actionNodeIndex, rowIndex);
        }
        MeasurementSession measurementSessionObj = object.realmGet$measurementSession();
        if (measurementSessionObj != null) {
            Long cachemeasurementSession = cache.get(measurementSessionObj);
            if (cachemeasurementSession == null) {
                cachemeasurementSession = MeasurementSessionRealmProxy.insertOrUpdate(realm, measurementSessionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.measurementSessionIndex, rowIndex, cachemeasurementSession, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.measurementSessionIndex, rowIndex);
        }
        java.util.Date dateObj = object.realmGet$date();
        if (dateObj != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateObj.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        ActionNode preComputedNextActionNodeObj = object.realmGet$preComputedNextActionNode();
        if (preComputedNextActionNodeObj != null) {
            Long cachepreComputedNextActionNode = cache.get(preComputedNextActionNodeObj);
            if (cachepreComputedNextActionNode == null) {
                cachepreComputedNextActionNode = ActionNodeRealmProxy.insertOrUpdate(realm, preComputedNextActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.preComputedNextActionNodeIndex, rowIndex, cachepreComputedNextActionNode, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.preComputedNextActionNodeIndex, rowIndex);
        }
        String realmGet$autoRecognized = object.realmGet$autoRecognized();
        if (realmGet$autoRecognized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoRecognizedIndex, rowIndex, realmGet$autoRecognized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoRecognizedIndex, rowIndex, false);
        }
        String realmGet$methodString = object.realmGet$methodString();
        if (realmGet$methodString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.methodStringIndex, rowIndex, realmGet$methodString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.methodStringIndex, rowIndex, false);
        }
        String realmGet$userKey = object.realmGet$userKey();
        if (realmGet$userKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userKeyIndex, rowIndex, false);
        }
        String realmGet$userName = object.realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$pictureUrl = object.realmGet$pictureUrl();
        if (realmGet$pictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGet$pictureUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
        }
        // The primitive order is overwritten unconditionally, like boolValue and notMeasured
        // below.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
        String realmGet$remotePictureUrl = object.realmGet$remotePictureUrl();
        if (realmGet$remotePictureUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remotePictureUrlIndex, rowIndex, realmGet$remotePictureUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remotePictureUrlIndex, rowIndex, false);
        }
        MeasurementProgram workflowObj = object.realmGet$workflow();
        if (workflowObj != null) {
            Long cacheworkflow = cache.get(workflowObj);
            if (cacheworkflow == null) {
                cacheworkflow = MeasurementProgramRealmProxy.insertOrUpdate(realm, workflowObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workflowIndex, rowIndex, cacheworkflow, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workflowIndex, rowIndex);
        }
        Float realmGet$floatValue = object.realmGet$floatValue();
        if (realmGet$floatValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.floatValueIndex, rowIndex, realmGet$floatValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floatValueIndex, rowIndex, false);
        }
        java.util.Date dateValueObj = object.realmGet$dateValue();
        if (dateValueObj != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, dateValueObj.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateValueIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.boolValueIndex, rowIndex, object.realmGet$boolValue(), false);
        String realmGet$textInputValue = object.realmGet$textInputValue();
        if (realmGet$textInputValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textInputValueIndex, rowIndex, realmGet$textInputValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textInputValueIndex, rowIndex, false);
        }
        String realmGet$validRanges = object.realmGet$validRanges();
        if (realmGet$validRanges != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.validRangesIndex, rowIndex, realmGet$validRanges, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.validRangesIndex, rowIndex, false);
        }
        Boolean realmGet$isSensorLinked = object.realmGet$isSensorLinked();
        if (realmGet$isSensorLinked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSensorLinkedIndex, rowIndex, realmGet$isSensorLinked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSensorLinkedIndex, rowIndex, false);
        }
        Boolean realmGet$preComputedIsInRange = object.realmGet$preComputedIsInRange();
        if (realmGet$preComputedIsInRange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.preComputedIsInRangeIndex, rowIndex, realmGet$preComputedIsInRange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preComputedIsInRangeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notMeasuredIndex, rowIndex, object.realmGet$notMeasured(), false);
        // Returns the row key, whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Each new object reuses or creates the row for its id and
     * overwrites every field.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Action.class);
        long tableNativePtr = table.getNativePtr();
        ActionColumnInfo columnInfo = (ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class);
        long primaryKeyColumnIndex = columnInfo.idIndex;
        Action object = null;
        while (objects.hasNext()) {
            object = (Action) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows are created only for ids not yet present; an existing row is
                    // overwritten by the writes that follow.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                ActionNode actionNodeObj = object.realmGet$actionNode();
                if (actionNodeObj != null) {
                    Long cacheactionNode = cache.get(actionNodeObj);
                    if (cacheactionNode == null) {
                        cacheactionNode = ActionNodeRealmProxy.insertOrUpdate(realm, actionNodeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.actionNodeIndex, rowIndex, cacheactionNode, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.actionNodeIndex, rowIndex);
                }
                MeasurementSession measurementSessionObj = object.realmGet$measurementSession();
                if (measurementSessionObj != null) {
                    Long cachemeasurementSession = cache.get(measurementSessionObj);
                    if (cachemeasurementSession == null) {
                        cachemeasurementSession = MeasurementSessionRealmProxy.insertOrUpdate(realm, measurementSessionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.measurementSessionIndex, rowIndex, cachemeasurementSession, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.measurementSessionIndex, rowIndex);
                }
                java.util.Date dateObj = object.realmGet$date();
                if (dateObj != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateObj.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                ActionNode preComputedNextActionNodeObj = object.realmGet$preComputedNextActionNode();
                if (preComputedNextActionNodeObj != null) {
                    Long cachepreComputedNextActionNode = cache.get(preComputedNextActionNodeObj);
                    if (cachepreComputedNextActionNode == null) {
                        cachepreComputedNextActionNode = ActionNodeRealmProxy.insertOrUpdate(realm, preComputedNextActionNodeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.preComputedNextActionNodeIndex, rowIndex, cachepreComputedNextActionNode, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.preComputedNextActionNodeIndex, rowIndex);
                }
                String realmGet$autoRecognized = object.realmGet$autoRecognized();
                if (realmGet$autoRecognized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoRecognizedIndex, rowIndex, realmGet$autoRecognized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.autoRecognizedIndex, rowIndex, false);
                }
                String realmGet$methodString = object.realmGet$methodString();
                if (realmGet$methodString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.methodStringIndex, rowIndex, realmGet$methodString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.methodStringIndex, rowIndex, false);
                }
                String realmGet$userKey = object.realmGet$userKey();
                if (realmGet$userKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userKeyIndex, rowIndex, realmGet$userKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userKeyIndex, rowIndex, false);
                }
                String realmGet$userName = object.realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$pictureUrl = object.realmGet$pictureUrl();
                if (realmGet$pictureUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, realmGet$pictureUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pictureUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object.realmGet$order(), false);
                String realmGet$remotePictureUrl = object.realmGet$remotePictureUrl();
                if (realmGet$remotePictureUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remotePictureUrlIndex, rowIndex, realmGet$remotePictureUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remotePictureUrlIndex, rowIndex, false);
                }
                MeasurementProgram workflowObj = object.realmGet$workflow();
                if (workflowObj != null) {
                    Long cacheworkflow = cache.get(workflowObj);
                    if (cacheworkflow == null) {
                        cacheworkflow = MeasurementProgramRealmProxy.insertOrUpdate(realm, workflowObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workflowIndex, rowIndex, cacheworkflow, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workflowIndex, rowIndex);
                }
                Float realmGet$floatValue = object.realmGet$floatValue();
                if (realmGet$floatValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.floatValueIndex, rowIndex, realmGet$floatValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.floatValueIndex, rowIndex, false);
                }
                java.util.Date dateValueObj = object.realmGet$dateValue();
                if (dateValueObj != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateValueIndex, rowIndex, dateValueObj.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateValueIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.boolValueIndex, rowIndex, object.realmGet$boolValue(), false);
                String realmGet$textInputValue = object.realmGet$textInputValue();
                if (realmGet$textInputValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textInputValueIndex, rowIndex, realmGet$textInputValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textInputValueIndex, rowIndex, false);
                }
                String realmGet$validRanges = object.realmGet$validRanges();
                if (realmGet$validRanges != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.validRangesIndex, rowIndex, realmGet$validRanges, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.validRangesIndex, rowIndex, false);
                }
                Boolean realmGet$isSensorLinked = object.realmGet$isSensorLinked();
                if (realmGet$isSensorLinked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isSensorLinkedIndex, rowIndex, realmGet$isSensorLinked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isSensorLinkedIndex, rowIndex, false);
                }
                Boolean realmGet$preComputedIsInRange = object.realmGet$preComputedIsInRange();
                if (realmGet$preComputedIsInRange != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.preComputedIsInRangeIndex, rowIndex, realmGet$preComputedIsInRange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.preComputedIsInRangeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notMeasuredIndex, rowIndex, object.realmGet$notMeasured(), false);
            }
        }
    }

    /**
     * Creates a new row for newObject and returns a managed proxy over it. The builder fills all
     * non-link columns at once, the proxy is cached, and the links are then set through the
     * proxy's own setters, recursing with the caller's update flag.
     */
    public static Action copy(Realm realm, ActionColumnInfo columnInfo, Action newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // An object already copied in this operation returns its existing managed copy, so shared
        // references map to one row.
        if (cachedRealmObject != null) {
            return (Action) cachedRealmObject;
        }

        Table table = realm.getTable(Action.class);
        // The builder gathers every plain column so the row is created with all values in one
        // step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addDate(columnInfo.dateIndex, newObject.realmGet$date());
        builder.addString(columnInfo.autoRecognizedIndex, newObject.realmGet$autoRecognized());
        builder.addString(columnInfo.methodStringIndex, newObject.realmGet$methodString());
        builder.addString(columnInfo.userKeyIndex, newObject.realmGet$userKey());
        builder.addString(columnInfo.userNameIndex, newObject.realmGet$userName());
        builder.addString(columnInfo.pictureUrlIndex, newObject.realmGet$pictureUrl());
        builder.addInteger(columnInfo.orderIndex, newObject.realmGet$order());
        builder.addString(columnInfo.remotePictureUrlIndex, newObject.realmGet$remotePictureUrl());
        builder.addFloat(columnInfo.floatValueIndex, newObject.realmGet$floatValue());
        builder.addDate(columnInfo.dateValueIndex, newObject.realmGet$dateValue());
        builder.addBoolean(columnInfo.boolValueIndex, newObject.realmGet$boolValue());
        builder.addString(columnInfo.textInputValueIndex, newObject.realmGet$textInputValue());
        builder.addString(columnInfo.validRangesIndex, newObject.realmGet$validRanges());
        builder.addBoolean(columnInfo.isSensorLinkedIndex, newObject.realmGet$isSensorLinked());
        builder.addBoolean(columnInfo.preComputedIsInRangeIndex, newObject.realmGet$preComputedIsInRange());
        builder.addBoolean(columnInfo.notMeasuredIndex, newObject.realmGet$notMeasured());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        ActionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache key is the input object and the value is its managed proxy, which is what
        // later lookups for links to this Action return.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        ActionNode actionNodeObj = newObject.realmGet$actionNode();
        if (actionNodeObj == null) {
            // Construction has finished by now, so this goes through the post-construction path: a
            // realm validity check, then clearing the link.
            realmObjectCopy.realmSet$actionNode(null);
        } else {
            // A linked node already copied in this operation, including through a cycle, is taken
            // from the cache.
            ActionNode cacheactionNode = (ActionNode) cache.get(actionNodeObj);
            if (cacheactionNode != null) {
                realmObjectCopy.realmSet$actionNode(cacheactionNode);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                ActionNodeRealmProxy.ActionNodeColumnInfo actionNodeColumnInfo = (ActionNodeRealmProxy.ActionNodeColumnInfo) realmSchema.getColumnInfo(ActionNode.class);
                // Otherwise the node is copied or updated into the realm. The result is managed,
                // so the setter's cast to RealmObjectProxy and its validity check pass.
                realmObjectCopy.realmSet$actionNode(ActionNodeRealmProxy.copyOrUpdate(realm, actionNodeColumnInfo, actionNodeObj, update, cache, flags));
            }
        }
        MeasurementSession measurementSessionObj = newObject.realmGet$measurementSession();
        if (measurementSessionObj == null) {
            realmObjectCopy.realmSet$measurementSession(null);
        } else {
            MeasurementSession cachemeasurementSession = (MeasurementSession) cache.get(measurementSessionObj);
            if (cachemeasurementSession != null) {
                realmObjectCopy.realmSet$measurementSession(cachemeasurementSession);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                MeasurementSessionRealmProxy.MeasurementSessionColumnInfo  measurementSessionColumnInfo = (MeasurementSessionRealmProxy.MeasurementSessionColumnInfo) realmSchema.getColumnInfo(MeasurementSession.class);
                realmObjectCopy.realmSet$measurementSession(MeasurementSessionRealmProxy.copyOrUpdate(realm, measurementSessionColumnInfo, measurementSessionObj, update, cache, flags));
            }
        }
        ActionNode preComputedNextActionNodeObj = newObject.realmGet$preComputedNextActionNode();
        if (preComputedNextActionNodeObj == null) {
            realmObjectCopy.realmSet$preComputedNextActionNode(null);
        } else {
            ActionNode cachepreComputedNextActionNode = (ActionNode) cache.get(preComputedNextActionNodeObj);
            if (cachepreComputedNextActionNode != null) {
                realmObjectCopy.realmSet$preComputedNextActionNode(cachepreComputedNextActionNode);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                ActionNodeRealmProxy.ActionNodeColumnInfo actionNodeColumnInfo = (ActionNodeRealmProxy.ActionNodeColumnInfo) realmSchema.getColumnInfo(ActionNode.class);
                realmObjectCopy.realmSet$preComputedNextActionNode(ActionNodeRealmProxy.copyOrUpdate(realm, actionNodeColumnInfo, preComputedNextActionNodeObj, update, cache, flags));
            }
        }
        MeasurementProgram workflowObj = newObject.realmGet$workflow();
        if (workflowObj == null) {
            realmObjectCopy.realmSet$workflow(null);
        } else {
            MeasurementProgram cacheworkflow = (MeasurementProgram) cache.get(workflowObj);
            if (cacheworkflow != null) {
                realmObjectCopy.realmSet$workflow(cacheworkflow);
            } else {
                RealmSchema realmSchema = realm.getSchema();
                MeasurementProgramRealmProxy.MeasurementProgramColumnInfo measurementProgramColumnInfo = (MeasurementProgramRealmProxy.MeasurementProgramColumnInfo) realmSchema.getColumnInfo(MeasurementProgram.class);
                realmObjectCopy.realmSet$workflow(MeasurementProgramRealmProxy.copyOrUpdate(realm, measurementProgramColumnInfo, workflowObj, update, cache, flags));
            }
        }
        // The new row's proxy is returned, with all its links set.
        return realmObjectCopy;
    }

    /**
     * Returns a managed Action for the given object. If update is set and a row with the same id
     * exists, update overwrites it; otherwise copy creates a new row. An object already managed by
     * a realm at the same path is returned unchanged.
     */
    public static Action copyOrUpdate(Realm realm, ActionColumnInfo columnInfo, Action object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from the same realm goes on to
        // be copied or updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Objects managed on another thread are rejected with IllegalArgumentException
                // before any data is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object of this same realm path is already stored, so it is returned as it
                // is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The thread's object context is fetched here so the proxy built over an existing row
        // below can receive it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An input already handled in this operation returns its managed counterpart at once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Action) cachedRealmObject;
        }
        Action realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id,
        // sending the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Action.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            // Looks up the id in the primary-key column. NO_MATCH means no existing row.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // acceptDefaultValue false means any setter calls made while the proxy is
                    // under construction return early, so the existing row keeps its values until
                    // update overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ActionRealmProxy();
                    // Caching before update runs lets links that lead back to this Action resolve
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally block clears the context even when construction throws, so it is
                    // never left holding this row.
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the object goes to copy with the update flag still passed
                // through for its links.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites the found row with the object's fields and returns the proxy built
            // above.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy creates a new row. It passes the caller's update flag on to the linked objects'
            // copyOrUpdate calls.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }
}
