/*
 * Stores ActionNode objects as rows of the "ActionNode" table in a Realm database and reads them
 * back. The nested a_2 resolves each property's column key from the schema. The proxy's accessors
 * then read and write the bound row through proxyState. The static methods take unmanaged objects
 * into the table: copyOrUpdate chooses between copy and update, insert and insertOrUpdate write
 * fields directly through native table calls, and createDetachedCopy builds unmanaged copies down
 * to a depth limit. Construction relies on the thread-local BaseRealm.objectContext being set just
 * before `new t1_2()` and cleared right after. Every cross-object walk shares a cache so that each
 * source object is handled once.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ActionBranch;
import com.bridabex.subtemp.realm.pojos.ActionNode;
import com.bridabex.subtemp.realm.pojos.ActionNodeReportConfig;
import com.bridabex.subtemp.realm.pojos.ActionType;
import com.bridabex.subtemp.realm.pojos.MeasurementProgram;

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
 * Proxy subclass of ActionNode whose overridden realmGet$/realmSet$ accessors go to the row held
 * in proxyState instead of ActionNode's own fields. Links to ActionType, MeasurementProgram,
 * ActionBranch and ActionNodeReportConfig are stored as object keys. Those links are followed or
 * written by calling b2_2, r3_2, r1_2 and v1_2 respectively.
 */
@SuppressWarnings("all")
public class t1_2 extends ActionNode
    implements RealmObjectProxy {

    /**
     * Column-key table for the 14 ActionNode properties, looked up by name from the schema. Every
     * accessor and static writer below passes these keys, never property names, to the Row and
     * Table calls.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the like-named property. A
         * property added to the schema needs a field here, a line in the constructor, and a line
         * in copy.
         */
        long idColumn;
        long keyColumn;
        long timeToCompleteColumn;
        long stopsOnNodeColumn;
        long cumulativeRootTimerKeyColumn;
        long resultVariableStringColumn;
        long actionTypeColumn;
        long workflowColumn;
        long branchesColumn;
        long representsWorkFlowVariableColumn;
        long isVirtualColumn;
        long reportConfigColumn;
        long timerTemplateKeyColumn;
        long variableNameColumn;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity 14 matches the 14 addColumnDetails calls below and the 14 properties
            // declared in createExpectedObjectSchemaInfo; the three must change together.
            super(14);
            // Each name passed below has to match a property in this "ActionNode" object schema,
            // because the key for each column is read from it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActionNode");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.keyColumn = addColumnDetails("key", "key", objectSchemaInfo);
            this.timeToCompleteColumn = addColumnDetails("timeToComplete", "timeToComplete", objectSchemaInfo);
            this.stopsOnNodeColumn = addColumnDetails("stopsOnNode", "stopsOnNode", objectSchemaInfo);
            this.cumulativeRootTimerKeyColumn = addColumnDetails("cumulativeRootTimerKey", "cumulativeRootTimerKey", objectSchemaInfo);
            this.resultVariableStringColumn = addColumnDetails("resultVariableString", "resultVariableString", objectSchemaInfo);
            this.actionTypeColumn = addColumnDetails("actionType", "actionType", objectSchemaInfo);
            this.workflowColumn = addColumnDetails("workflow", "workflow", objectSchemaInfo);
            this.branchesColumn = addColumnDetails("branches", "branches", objectSchemaInfo);
            this.representsWorkFlowVariableColumn = addColumnDetails("representsWorkFlowVariable", "representsWorkFlowVariable", objectSchemaInfo);
            this.isVirtualColumn = addColumnDetails("isVirtual", "isVirtual", objectSchemaInfo);
            this.reportConfigColumn = addColumnDetails("reportConfig", "reportConfig", objectSchemaInfo);
            this.timerTemplateKeyColumn = addColumnDetails("timerTemplateKey", "timerTemplateKey", objectSchemaInfo);
            this.variableNameColumn = addColumnDetails("variableName", "variableName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.idColumn = src.idColumn;
            dst.keyColumn = src.keyColumn;
            dst.timeToCompleteColumn = src.timeToCompleteColumn;
            dst.stopsOnNodeColumn = src.stopsOnNodeColumn;
            dst.cumulativeRootTimerKeyColumn = src.cumulativeRootTimerKeyColumn;
            dst.resultVariableStringColumn = src.resultVariableStringColumn;
            dst.actionTypeColumn = src.actionTypeColumn;
            dst.workflowColumn = src.workflowColumn;
            dst.branchesColumn = src.branchesColumn;
            dst.representsWorkFlowVariableColumn = src.representsWorkFlowVariableColumn;
            dst.isVirtualColumn = src.isVirtualColumn;
            dst.reportConfigColumn = src.reportConfigColumn;
            dst.timerTemplateKeyColumn = src.timerTemplateKeyColumn;
            dst.variableNameColumn = src.variableNameColumn;
        }
    }

    /**
     * Built once when the class initialises. The same instance is returned by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext. The accessors
     * dereference both without null checks, so they must be set before any accessor runs.
     */
    private a_2 columnInfo;
    private ProxyState<ActionNode> proxyState;
    /**
     * Lazily filled by realmGet$branches and then reused, so one proxy hands out a single
     * RealmList wrapper for its branches column.
     */
    private RealmList<ActionBranch> branchesList;

    /**
     * The body calls setConstructionFinished on a proxyState that must already exist, because a
     * null proxyState would throw here. The shown callers (newProxyInstance, copyOrUpdate) set the
     * thread's object context before `new t1_2()`, and realm$injectObjectContext takes its values
     * from that context. Until this line runs, the setters take their under-construction paths.
     */
    t1_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<ActionNode>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as in newProxyInstance,
            // values assigned during construction are dropped, and the row keeps what it already
            // holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.keyColumn, value);
    }

    @Override
    public int realmGet$timeToComplete() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int. A stored 4294967297 (2^32 + 1) would
        // come back as 1. The setter below only ever writes int values, so writes through this
        // class stay in int range.
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeToCompleteColumn);
    }

    @Override
    public void realmSet$timeToComplete(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeToCompleteColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeToCompleteColumn, value);
    }

    @Override
    public String realmGet$stopsOnNode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stopsOnNodeColumn);
    }

    @Override
    public void realmSet$stopsOnNode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stopsOnNodeColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stopsOnNodeColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stopsOnNodeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stopsOnNodeColumn, value);
    }

    @Override
    public String realmGet$cumulativeRootTimerKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cumulativeRootTimerKeyColumn);
    }

    @Override
    public void realmSet$cumulativeRootTimerKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cumulativeRootTimerKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cumulativeRootTimerKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cumulativeRootTimerKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cumulativeRootTimerKeyColumn, value);
    }

    @Override
    public String realmGet$resultVariableString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.resultVariableStringColumn);
    }

    @Override
    public void realmSet$resultVariableString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultVariableStringColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.resultVariableStringColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.resultVariableStringColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.resultVariableStringColumn, value);
    }

    @Override
    public ActionType realmGet$actionType() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.actionTypeColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ActionType.class, proxyState.getRow$realm().getLink(columnInfo.actionTypeColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$actionType(ActionType value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("actionType")) {
                return;
            }
            // This copy happens only on the construction path. On a finished proxy, an unmanaged
            // value is not copied; it goes straight to checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.actionTypeColumn);
                return;
            }
            // checkValidObject runs before the link is written, so an object that is invalid or
            // belongs to a different realm is rejected instead of having its row key stored.
            proxyState.checkValidObject(value);
            // The link is stored as the target row's object key, read through the target's
            // proxyState. The trailing true marks it as a default-value write.
            row.getTable().setLink(columnInfo.actionTypeColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.actionTypeColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.actionTypeColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public MeasurementProgram realmGet$workflow() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workflowColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MeasurementProgram.class, proxyState.getRow$realm().getLink(columnInfo.workflowColumn), false, Collections.<String>emptyList());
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
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.workflowColumn);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.workflowColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workflowColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workflowColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<ActionBranch> realmGet$branches() {
        proxyState.getRealm$realm().checkIfValid();
        if (branchesList != null) {
            return branchesList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.branchesColumn);
        branchesList = new RealmList<ActionBranch>(ActionBranch.class, osList, proxyState.getRealm$realm());
        return branchesList;
    }

    @Override
    public void realmSet$branches(RealmList<ActionBranch> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("branches")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ActionBranch> original = value;
                value = new RealmList<ActionBranch>();
                for (ActionBranch item : original) {
                    // Null items and items that are already managed are added unchanged. Every
                    // item still goes through checkValidObject in the write loop below.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.branchesColumn);
        // When the sizes match, rows are overwritten in place with setRow. Otherwise the list is
        // emptied and refilled. Example: 3 stored branches and a value of 3 give three setRow
        // calls; a value of 2 gives removeAll followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ActionBranch linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null test, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ActionBranch linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public boolean realmGet$representsWorkFlowVariable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.representsWorkFlowVariableColumn);
    }

    @Override
    public void realmSet$representsWorkFlowVariable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.representsWorkFlowVariableColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.representsWorkFlowVariableColumn, value);
    }

    @Override
    public boolean realmGet$isVirtual() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isVirtualColumn);
    }

    @Override
    public void realmSet$isVirtual(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isVirtualColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isVirtualColumn, value);
    }

    @Override
    public ActionNodeReportConfig realmGet$reportConfig() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.reportConfigColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ActionNodeReportConfig.class, proxyState.getRow$realm().getLink(columnInfo.reportConfigColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$reportConfig(ActionNodeReportConfig value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("reportConfig")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.reportConfigColumn);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.reportConfigColumn, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.reportConfigColumn);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.reportConfigColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public String realmGet$timerTemplateKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timerTemplateKeyColumn);
    }

    @Override
    public void realmSet$timerTemplateKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timerTemplateKeyColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.timerTemplateKeyColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timerTemplateKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timerTemplateKeyColumn, value);
    }

    @Override
    public String realmGet$variableName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.variableNameColumn);
    }

    @Override
    public void realmSet$variableName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.variableNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.variableNameColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.variableNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.variableNameColumn, value);
    }

    /**
     * Describes the table this proxy expects: 14 persisted and 0 computed properties. The order
     * matches the a_2 fields. In addPersistedProperty the three trailing flags are primary key,
     * indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ActionNode", false, 14, 0);
        // id is the primary key but is not required, so a null id is allowed. This is why the copy
        // and insert paths below look up a null key with findFirstNull.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        // timeToComplete, representsWorkFlowVariable and isVirtual are the required properties,
        // matching their primitive Java types.
        builder.addPersistedProperty("", "timeToComplete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "stopsOnNode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cumulativeRootTimerKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "resultVariableString", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name. actionType, workflow and reportConfig are
        // single links (OBJECT); branches is a list of links (LIST).
        builder.addPersistedLinkProperty("", "actionType", RealmFieldType.OBJECT, "ActionType");
        builder.addPersistedLinkProperty("", "workflow", RealmFieldType.OBJECT, "MeasurementProgram");
        builder.addPersistedLinkProperty("", "branches", RealmFieldType.LIST, "ActionBranch");
        builder.addPersistedProperty("", "representsWorkFlowVariable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isVirtual", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "reportConfig", RealmFieldType.OBJECT, "ActionNodeReportConfig");
        builder.addPersistedProperty("", "timerTemplateKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "variableName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single shared instance built at class initialisation, not a new description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh a_2 each call, resolving the column keys against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. acceptDefaultValue is false and no fields are
     * excluded, so values assigned while ActionNode is being constructed do not overwrite the
     * row's stored data. The context is cleared right after, so later constructions on this thread
     * do not pick up this row.
     */
    static t1_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ActionNode.class), false, Collections.<String>emptyList());
        t1_2 obj = new t1_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ActionNode for object. An object already managed by a realm with the same
     * path comes back unchanged. An object already in cache returns its cached copy. When update
     * is true and a row with the same id exists, that row is overwritten through update. Otherwise
     * a new row is created through copy.
     */
    public static ActionNode copyOrUpdate(Realm realm, a_2 columnInfo, ActionNode object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block, so they are always copied rather than returned as they
        // are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // rejected with IllegalArgumentException even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies for a whole copy call graph. Reused
        // references, and cycles through linked objects, therefore resolve to one row instead of
        // being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActionNode) cachedRealmObject;
        }

        t1_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ActionNode.class);
            long pkColumnIndex = columnInfo.idColumn;
            String value = object.realmGet$id();
            long objKey;
            // Because id is nullable, a null id is looked up as the row whose key column is null,
            // not skipped.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            // A missing row turns off the update path for this object only. copy is still passed
            // the original update flag, so linked objects are copied with update semantics.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context points at the existing row so that the new proxy binds to it.
                    // The proxy goes into the cache before update runs, so recursive references
                    // reach it. The finally clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new t1_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }
        else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. First the non-link columns are written in one
     * OsObjectBuilder step, then a proxy is bound to the new row, then each link is set through
     * the proxy's own setters. The flags set is handed to the builder unchanged.
     */
    public static ActionNode copy(Realm realm, a_2 columnInfo, ActionNode newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActionNode) cachedRealmObject;
        }

        Table table = realm.getTable(ActionNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // plain fields go into the new row first, links are set on the proxy afterwards
        builder.addString(columnInfo.idColumn, newObject.realmGet$id());
        builder.addString(columnInfo.keyColumn, newObject.realmGet$key());
        builder.addInteger(columnInfo.timeToCompleteColumn, newObject.realmGet$timeToComplete());
        builder.addString(columnInfo.stopsOnNodeColumn, newObject.realmGet$stopsOnNode());
        builder.addString(columnInfo.cumulativeRootTimerKeyColumn, newObject.realmGet$cumulativeRootTimerKey());
        builder.addString(columnInfo.resultVariableStringColumn, newObject.realmGet$resultVariableString());
        builder.addBoolean(columnInfo.representsWorkFlowVariableColumn, newObject.realmGet$representsWorkFlowVariable());
        builder.addBoolean(columnInfo.isVirtualColumn, newObject.realmGet$isVirtual());
        builder.addString(columnInfo.timerTemplateKeyColumn, newObject.realmGet$timerTemplateKey());
        builder.addString(columnInfo.variableNameColumn, newObject.realmGet$variableName());

        t1_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before any link is followed means a linked object that points back to newObject
        // finds this copy instead of starting a second one.
        cache.put(newObject, managedCopy);

        // Each single link is handled in three cases: null clears the link, an object already in
        // cache is reused, and anything else is copied by b2_2.copyOrUpdate. managedCopy has
        // finished construction, so realmSet$actionType takes its normal path with checkIfValid
        // and checkValidObject.
        ActionType actionTypeObj = newObject.realmGet$actionType();
        if (actionTypeObj == null) {
            managedCopy.realmSet$actionType(null);
        } else {
            ActionType cacheactionType = (ActionType) cache.get(actionTypeObj);
            if (cacheactionType != null) {
                managedCopy.realmSet$actionType(cacheactionType);
            } else {
                managedCopy.realmSet$actionType(b2_2.copyOrUpdate(realm, (b2_2.a_2) realm.getSchema().getColumnInfo(ActionType.class), actionTypeObj, update, cache, flags));
            }
        }

        MeasurementProgram workflowObj = newObject.realmGet$workflow();
        if (workflowObj == null) {
            managedCopy.realmSet$workflow(null);
        } else {
            MeasurementProgram cacheworkflow = (MeasurementProgram) cache.get(workflowObj);
            if (cacheworkflow != null) {
                managedCopy.realmSet$workflow(cacheworkflow);
            } else {
                managedCopy.realmSet$workflow(r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), workflowObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched. Otherwise the managed list is
        // cleared and refilled in source order. Each item is reused from the cache or copied by
        // r1_2.copyOrUpdate.
        RealmList<ActionBranch> branchesUnmanagedList = newObject.realmGet$branches();
        if (branchesUnmanagedList != null) {
            RealmList<ActionBranch> branchesManagedList = managedCopy.realmGet$branches();
            branchesManagedList.clear();
            for (int i = 0; i < branchesUnmanagedList.size(); i++) {
                ActionBranch branchesUnmanagedItem = branchesUnmanagedList.get(i);
                ActionBranch cachebranches = (ActionBranch) cache.get(branchesUnmanagedItem);
                if (cachebranches != null) {
                    branchesManagedList.add(cachebranches);
                } else {
                    branchesManagedList.add(r1_2.copyOrUpdate(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(ActionBranch.class), branchesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Same three cases as actionType, copying uncached values with v1_2.copyOrUpdate.
        ActionNodeReportConfig reportConfigObj = newObject.realmGet$reportConfig();
        if (reportConfigObj == null) {
            managedCopy.realmSet$reportConfig(null);
        } else {
            ActionNodeReportConfig cachereportConfig = (ActionNodeReportConfig) cache.get(reportConfigObj);
            if (cachereportConfig != null) {
                managedCopy.realmSet$reportConfig(cachereportConfig);
            } else {
                managedCopy.realmSet$reportConfig(v1_2.copyOrUpdate(realm, (v1_2.a_2) realm.getSchema().getColumnInfo(ActionNodeReportConfig.class), reportConfigObj, update, cache, flags));
            }
        }

        return managedCopy;
    }

    /**
     * Adds object as a new row and returns its object key. A non-frozen proxy of a realm with the
     * same path returns its own key, and nothing is written. Fields go straight to the native
     * table, with the trailing false meaning the values are not defaults. Nulls are skipped
     * because the row was just created.
     */
    public static long insert(Realm realm, ActionNode object, Map<RealmModel,Long> cache) {
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
      }
        Table table = realm.getTable(ActionNode.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionNode.class);
        long pkColumnKey = columnInfo.idColumn;
        String primaryKey = object.realmGet$id();
        long rowIndex;
        if (primaryKey == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
        }
        // rowIndex holds an object key, not a position. Example: id "n1" not present creates a row
        // with that key; id "n1" already present ends in the duplicate primary key exception
        // instead of an overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKey);
        }
        // The key is cached before any linked object is inserted, so a link chain that leads back
        // to this object reuses the key rather than inserting it again and hitting the duplicate
        // key exception.
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeToCompleteColumn, rowIndex, object.realmGet$timeToComplete(), false);
        String realmGet$stopsOnNode = object.realmGet$stopsOnNode();
        if (realmGet$stopsOnNode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stopsOnNodeColumn, rowIndex, realmGet$stopsOnNode, false);
        }
        String realmGet$cumulativeRootTimerKey = object.realmGet$cumulativeRootTimerKey();
        if (realmGet$cumulativeRootTimerKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cumulativeRootTimerKeyColumn, rowIndex, realmGet$cumulativeRootTimerKey, false);
        }
        String realmGet$resultVariableString = object.realmGet$resultVariableString();
        if (realmGet$resultVariableString != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.resultVariableStringColumn, rowIndex, realmGet$resultVariableString, false);
        }

        // A linked object already in cache reuses its key. Otherwise b2_2.insert is called, and
        // the key it returns is stored as the link.
        ActionType actionTypeObj = object.realmGet$actionType();
        if (actionTypeObj != null) {
            Long cacheactionTypeObj = cache.get(actionTypeObj);
            if (cacheactionTypeObj == null) {
                cacheactionTypeObj = b2_2.insert(realm, actionTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.actionTypeColumn, rowIndex, cacheactionTypeObj, false);
        }

        MeasurementProgram workflowObj = object.realmGet$workflow();
        if (workflowObj != null) {
            Long cacheworkflowObj = cache.get(workflowObj);
            if (cacheworkflowObj == null) {
                cacheworkflowObj = r3_2.insert(realm, workflowObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workflowColumn, rowIndex, cacheworkflowObj, false);
        }

        RealmList<ActionBranch> branchesList = object.realmGet$branches();
        if (branchesList != null) {
            // The OsList is opened on the freshly created row and filled in the source list's
            // order. Each item's key comes from the cache or from r1_2.insert.
            OsList branchesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branchesColumn);
            for (ActionBranch branchesItem : branchesList) {
                Long cachebranchesItem = cache.get(branchesItem);
                if (cachebranchesItem == null) {
                    cachebranchesItem = r1_2.insert(realm, branchesItem, cache);
                }
                branchesOsList.addRow(cachebranchesItem);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.representsWorkFlowVariableColumn, rowIndex, object.realmGet$representsWorkFlowVariable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, object.realmGet$isVirtual(), false);

        ActionNodeReportConfig reportConfigObj = object.realmGet$reportConfig();
        if (reportConfigObj != null) {
            Long cachereportConfigObj = cache.get(reportConfigObj);
            if (cachereportConfigObj == null) {
                cachereportConfigObj = v1_2.insert(realm, reportConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.reportConfigColumn, rowIndex, cachereportConfigObj, false);
        }
        String realmGet$timerTemplateKey = object.realmGet$timerTemplateKey();
        if (realmGet$timerTemplateKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.timerTemplateKeyColumn, rowIndex, realmGet$timerTemplateKey, false);
        }
        String realmGet$variableName = object.realmGet$variableName();
        if (realmGet$variableName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.variableNameColumn, rowIndex, realmGet$variableName, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single-object insert, with the table, native pointer and column
     * info resolved once before the loop. Every element is cast to ActionNode, so the iterator
     * must yield only ActionNode objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActionNode.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionNode.class);
        long pkColumnKey = columnInfo.idColumn;
        while (objects.hasNext()) {
            ActionNode object = (ActionNode) objects.next();
            // Objects already in cache are skipped, which includes one that appears twice in the
            // iterator or was already inserted as a link. Such an object does not trigger the
            // duplicate key exception.
            if(cache.containsKey(object)) {
              continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
              // Objects already managed by this realm are recorded with their existing key, so
              // later links to them resolve without writing anything.
              cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
              continue;
            }
            String primaryKey = object.realmGet$id();
            long rowIndex;
            if (primaryKey == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKey);
            }
            cache.put(object, Long.valueOf(rowIndex));
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeToCompleteColumn, rowIndex, object.realmGet$timeToComplete(), false);
            String realmGet$stopsOnNode = object.realmGet$stopsOnNode();
            if (realmGet$stopsOnNode != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.stopsOnNodeColumn, rowIndex, realmGet$stopsOnNode, false);
            }
            String realmGet$cumulativeRootTimerKey = object.realmGet$cumulativeRootTimerKey();
            if (realmGet$cumulativeRootTimerKey != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.cumulativeRootTimerKeyColumn, rowIndex, realmGet$cumulativeRootTimerKey, false);
            }
            String realmGet$resultVariableString = object.realmGet$resultVariableString();
            if (realmGet$resultVariableString != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.resultVariableStringColumn, rowIndex, realmGet$resultVariableString, false);
            }

            ActionType actionTypeObj = object.realmGet$actionType();
            if (actionTypeObj != null) {
                Long cacheactionTypeObj = cache.get(actionTypeObj);
                if (cacheactionTypeObj == null) {
                    cacheactionTypeObj = b2_2.insert(realm, actionTypeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.actionTypeColumn, rowIndex, cacheactionTypeObj, false);
            }

            MeasurementProgram workflowObj = object.realmGet$workflow();
            if (workflowObj != null) {
                Long cacheworkflowObj = cache.get(workflowObj);
                if (cacheworkflowObj == null) {
                    cacheworkflowObj = r3_2.insert(realm, workflowObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.workflowColumn, rowIndex, cacheworkflowObj, false);
            }

            RealmList<ActionBranch> branchesList = object.realmGet$branches();
            if (branchesList != null) {
                OsList branchesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branchesColumn);
                for (ActionBranch branchesItem : branchesList) {
                    Long cachebranchesItem = cache.get(branchesItem);
                    if (cachebranchesItem == null) {
                        cachebranchesItem = r1_2.insert(realm, branchesItem, cache);
                    }
                    branchesOsList.addRow(cachebranchesItem);
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.representsWorkFlowVariableColumn, rowIndex, object.realmGet$representsWorkFlowVariable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, object.realmGet$isVirtual(), false);

            ActionNodeReportConfig reportConfigObj = object.realmGet$reportConfig();
            if (reportConfigObj != null) {
                Long cachereportConfigObj = cache.get(reportConfigObj);
                if (cachereportConfigObj == null) {
                    cachereportConfigObj = v1_2.insert(realm, reportConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.reportConfigColumn, rowIndex, cachereportConfigObj, false);
            }
            String realmGet$timerTemplateKey = object.realmGet$timerTemplateKey();
            if (realmGet$timerTemplateKey != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.timerTemplateKeyColumn, rowIndex, realmGet$timerTemplateKey, false);
            }
            String realmGet$variableName = object.realmGet$variableName();
            if (realmGet$variableName != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.variableNameColumn, rowIndex, realmGet$variableName, false);
            }
        }
    }

    /**
     * Works like insert, with two differences. An existing row with the same id is reused instead
     * of rejected. Every nullable column and link is written explicitly, so nulls clear old
     * values. Example: an existing row with key "k", given an object whose key is null, ends with
     * a null key column.
     */
    public static long insertOrUpdate(Realm realm, ActionNode object, Map<RealmModel,Long> cache) {
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
      }
        Table table = realm.getTable(ActionNode.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionNode.class);
        long pkColumnKey = columnInfo.idColumn;
        String primaryKey = object.realmGet$id();
        long rowIndex;
        if (primaryKey == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
        }
        // There is no else branch: an existing row is kept, and all the writes below overwrite it
        // field by field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeToCompleteColumn, rowIndex, object.realmGet$timeToComplete(), false);
        String realmGet$stopsOnNode = object.realmGet$stopsOnNode();
        if (realmGet$stopsOnNode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stopsOnNodeColumn, rowIndex, realmGet$stopsOnNode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stopsOnNodeColumn, rowIndex, false);
        }
        String realmGet$cumulativeRootTimerKey = object.realmGet$cumulativeRootTimerKey();
        if (realmGet$cumulativeRootTimerKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cumulativeRootTimerKeyColumn, rowIndex, realmGet$cumulativeRootTimerKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cumulativeRootTimerKeyColumn, rowIndex, false);
        }
        String realmGet$resultVariableString = object.realmGet$resultVariableString();
        if (realmGet$resultVariableString != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.resultVariableStringColumn, rowIndex, realmGet$resultVariableString, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.resultVariableStringColumn, rowIndex, false);
        }

        // Linked objects go through b2_2.insertOrUpdate, and a null link is actively nullified so
        // that an earlier link on a reused row does not survive.
        ActionType actionTypeObj = object.realmGet$actionType();
        if (actionTypeObj != null) {
            Long cacheactionTypeObj = cache.get(actionTypeObj);
            if (cacheactionTypeObj == null) {
                cacheactionTypeObj = b2_2.insertOrUpdate(realm, actionTypeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.actionTypeColumn, rowIndex, cacheactionTypeObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.actionTypeColumn, rowIndex);
        }

        MeasurementProgram workflowObj = object.realmGet$workflow();
        if (workflowObj != null) {
            Long cacheworkflowObj = cache.get(workflowObj);
            if (cacheworkflowObj == null) {
                cacheworkflowObj = r3_2.insertOrUpdate(realm, workflowObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workflowColumn, rowIndex, cacheworkflowObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workflowColumn, rowIndex);
        }

        // Same size-based choice as realmSet$branches. Example: 2 stored and 2 incoming gives
        // setRow(0) and setRow(1); 3 incoming gives removeAll followed by three addRow calls. A
        // null source list leaves the stored list empty.
        OsList branchesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branchesColumn);
        RealmList<ActionBranch> branchesList = object.realmGet$branches();
        if (branchesList != null && branchesList.size() == branchesOsList.size()) {
            int objectsCount = branchesList.size();
            for (int i = 0; i < objectsCount; i++) {
                ActionBranch branchesItem = branchesList.get(i);
                Long cachebranchesItem = cache.get(branchesItem);
                if (cachebranchesItem == null) {
                    cachebranchesItem = r1_2.insertOrUpdate(realm, branchesItem, cache);
                }
                branchesOsList.setRow(i, cachebranchesItem);
            }
        } else {
            branchesOsList.removeAll();
            if (branchesList != null) {
                for (ActionBranch branchesItem : branchesList) {
                    Long cachebranchesItem = cache.get(branchesItem);
                    if (cachebranchesItem == null) {
                        cachebranchesItem = r1_2.insertOrUpdate(realm, branchesItem, cache);
                    }
                    branchesOsList.addRow(cachebranchesItem);
                }
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.representsWorkFlowVariableColumn, rowIndex, object.realmGet$representsWorkFlowVariable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, object.realmGet$isVirtual(), false);

        ActionNodeReportConfig reportConfigObj = object.realmGet$reportConfig();
        if (reportConfigObj != null) {
            Long cachereportConfigObj = cache.get(reportConfigObj);
            if (cachereportConfigObj == null) {
                cachereportConfigObj = v1_2.insertOrUpdate(realm, reportConfigObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.reportConfigColumn, rowIndex, cachereportConfigObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.reportConfigColumn, rowIndex);
        }
        String realmGet$timerTemplateKey = object.realmGet$timerTemplateKey();
        if (realmGet$timerTemplateKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.timerTemplateKeyColumn, rowIndex, realmGet$timerTemplateKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.timerTemplateKeyColumn, rowIndex, false);
        }
        String realmGet$variableName = object.realmGet$variableName();
        if (realmGet$variableName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.variableNameColumn, rowIndex, realmGet$variableName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.variableNameColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same skip rules as the bulk insert (already cached,
     * or already managed by this realm). Existing rows are overwritten, never rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActionNode.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionNode.class);
        long pkColumnKey = columnInfo.idColumn;
        while (objects.hasNext()) {
            ActionNode object = (ActionNode) objects.next();
            if(cache.containsKey(object)) {
              continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
              cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
              continue;
            }
            String primaryKey = object.realmGet$id();
            long rowIndex;
            if (primaryKey == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey);
            }
            cache.put(object, Long.valueOf(rowIndex));
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timeToCompleteColumn, rowIndex, object.realmGet$timeToComplete(), false);
            String realmGet$stopsOnNode = object.realmGet$stopsOnNode();
            if (realmGet$stopsOnNode != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.stopsOnNodeColumn, rowIndex, realmGet$stopsOnNode, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.stopsOnNodeColumn, rowIndex, false);
            }
            String realmGet$cumulativeRootTimerKey = object.realmGet$cumulativeRootTimerKey();
            if (realmGet$cumulativeRootTimerKey != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.cumulativeRootTimerKeyColumn, rowIndex, realmGet$cumulativeRootTimerKey, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.cumulativeRootTimerKeyColumn, rowIndex, false);
            }
            String realmGet$resultVariableString = object.realmGet$resultVariableString();
            if (realmGet$resultVariableString != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.resultVariableStringColumn, rowIndex, realmGet$resultVariableString, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.resultVariableStringColumn, rowIndex, false);
            }

            ActionType actionTypeObj = object.realmGet$actionType();
            if (actionTypeObj != null) {
                Long cacheactionTypeObj = cache.get(actionTypeObj);
                if (cacheactionTypeObj == null) {
                    cacheactionTypeObj = b2_2.insertOrUpdate(realm, actionTypeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.actionTypeColumn, rowIndex, cacheactionTypeObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.actionTypeColumn, rowIndex);
            }

            MeasurementProgram workflowObj = object.realmGet$workflow();
            if (workflowObj != null) {
                Long cacheworkflowObj = cache.get(workflowObj);
                if (cacheworkflowObj == null) {
                    cacheworkflowObj = r3_2.insertOrUpdate(realm, workflowObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.workflowColumn, rowIndex, cacheworkflowObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.workflowColumn, rowIndex);
            }

            // For each object, the branches list is reconciled the same way as in the
            // single-object insertOrUpdate: overwrite in place when the sizes match, otherwise
            // rebuild from an empty list.
            OsList branchesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.branchesColumn);
            RealmList<ActionBranch> branchesList = object.realmGet$branches();
            if (branchesList != null && branchesList.size() == branchesOsList.size()) {
                int objectsCount = branchesList.size();
                for (int i = 0; i < objectsCount; i++) {
                ActionBranch branchesItem = branchesList.get(i);
                Long cachebranchesItem = cache.get(branchesItem);
                if (cachebranchesItem == null) {
                cachebranchesItem = r1_2.insertOrUpdate(realm, branchesItem, cache);
                }
                branchesOsList.setRow(i, cachebranchesItem);
                }
            } else {
                branchesOsList.removeAll();
                if (branchesList != null) {
                    for (ActionBranch branchesItem : branchesList) {
                        Long cachebranchesItem = cache.get(branchesItem);
                        if (cachebranchesItem == null) {
                            cachebranchesItem = r1_2.insertOrUpdate(realm, branchesItem, cache);
                        }
                        branchesOsList.addRow(cachebranchesItem);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.representsWorkFlowVariableColumn, rowIndex, object.realmGet$representsWorkFlowVariable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, object.realmGet$isVirtual(), false);

            ActionNodeReportConfig reportConfigObj = object.realmGet$reportConfig();
            if (reportConfigObj != null) {
                Long cachereportConfigObj = cache.get(reportConfigObj);
                if (cachereportConfigObj == null) {
                    cachereportConfigObj = v1_2.insertOrUpdate(realm, reportConfigObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.reportConfigColumn, rowIndex, cachereportConfigObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.reportConfigColumn, rowIndex);
            }
            String realmGet$timerTemplateKey = object.realmGet$timerTemplateKey();
            if (realmGet$timerTemplateKey != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.timerTemplateKeyColumn, rowIndex, realmGet$timerTemplateKey, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.timerTemplateKeyColumn, rowIndex, false);
            }
            String realmGet$variableName = object.realmGet$variableName();
            if (realmGet$variableName != null) {
              Table.nativeSetString(tableNativePtr, columnInfo.variableNameColumn, rowIndex, realmGet$variableName, false);
            } else {
              Table.nativeSetNull(tableNativePtr, columnInfo.variableNameColumn, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged ActionNode holding the object's values, or null when realmObject is
     * null or currentDepth exceeds maxDepth. The cache maps each managed object to the shallowest
     * depth it was copied at and to its copy, so shared and cyclic references produce one copy.
     */
    public static ActionNode createDetachedCopy(ActionNode realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ActionNode unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActionNode();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or shallower is reused as it is. A copy made deeper is
            // refilled from this shallower depth. Example: with maxDepth 2, a node first reached
            // at depth 2 gets an empty branch list. Reached again at depth 1, its minDepth drops
            // to 1 and its links are copied again one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (ActionNode) cachedObject.object;
            } else {
                unmanagedObject = (ActionNode) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$timeToComplete(realmObject.realmGet$timeToComplete());
        unmanagedObject.realmSet$stopsOnNode(realmObject.realmGet$stopsOnNode());
        unmanagedObject.realmSet$cumulativeRootTimerKey(realmObject.realmGet$cumulativeRootTimerKey());
        unmanagedObject.realmSet$resultVariableString(realmObject.realmGet$resultVariableString());

        // Deep copy of actionType
        unmanagedObject.realmSet$actionType(b2_2.createDetachedCopy(realmObject.realmGet$actionType(), currentDepth + 1, maxDepth, cache));

        // Deep copy of workflow
        unmanagedObject.realmSet$workflow(r3_2.createDetachedCopy(realmObject.realmGet$workflow(), currentDepth + 1, maxDepth, cache));

        // Deep copy of branches
        if (currentDepth == maxDepth) {
            // At the depth limit the branch list is set to null rather than to an empty list.
            unmanagedObject.realmSet$branches(null);
        } else {
            RealmList<ActionBranch> managedbranchesList = realmObject.realmGet$branches();
            RealmList<ActionBranch> unmanagedbranchesList = new RealmList<ActionBranch>();
            // The list is attached before it is filled. Items are added in source order, including
            // any null that r1_2.createDetachedCopy returns for an item.
            unmanagedObject.realmSet$branches(unmanagedbranchesList);
            int nextDepth = currentDepth + 1;
            int size = managedbranchesList.size();
            for (int i = 0; i < size; i++) {
                ActionBranch item = r1_2.createDetachedCopy(managedbranchesList.get(i), nextDepth, maxDepth, cache);
                unmanagedbranchesList.add(item);
            }
        }
        unmanagedObject.realmSet$representsWorkFlowVariable(realmObject.realmGet$representsWorkFlowVariable());
        unmanagedObject.realmSet$isVirtual(realmObject.realmGet$isVirtual());

        // Deep copy of reportConfig
        unmanagedObject.realmSet$reportConfig(v1_2.createDetachedCopy(realmObject.realmGet$reportConfig(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$timerTemplateKey(realmObject.realmGet$timerTemplateKey());
        unmanagedObject.realmSet$variableName(realmObject.realmGet$variableName());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with all of newObject's values, links and
     * list included, in one builder write, then returns realmObject itself. Linked objects are
     * always resolved with update set to true, whatever the caller of copyOrUpdate passed.
     */
    static ActionNode update(Realm realm, a_2 columnInfo, ActionNode realmObject, ActionNode newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ActionNode.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColumn, newObject.realmGet$id());
        builder.addString(columnInfo.keyColumn, newObject.realmGet$key());
        builder.addInteger(columnInfo.timeToCompleteColumn, newObject.realmGet$timeToComplete());
        builder.addString(columnInfo.stopsOnNodeColumn, newObject.realmGet$stopsOnNode());
        builder.addString(columnInfo.cumulativeRootTimerKeyColumn, newObject.realmGet$cumulativeRootTimerKey());
        builder.addString(columnInfo.resultVariableStringColumn, newObject.realmGet$resultVariableString());

        ActionType actionTypeObj = newObject.realmGet$actionType();
        if (actionTypeObj == null) {
            builder.addNull(columnInfo.actionTypeColumn);
        } else {
            ActionType cacheactionType = (ActionType) cache.get(actionTypeObj);
            if (cacheactionType != null) {
                builder.addObject(columnInfo.actionTypeColumn, cacheactionType);
            } else {
                b2_2.a_2 actionTypeColumnInfo = (b2_2.a_2) realm.getSchema().getColumnInfo(ActionType.class);
                builder.addObject(columnInfo.actionTypeColumn, b2_2.copyOrUpdate(realm, actionTypeColumnInfo, actionTypeObj, true, cache, flags));
            }
        }

        MeasurementProgram workflowObj = newObject.realmGet$workflow();
        if (workflowObj == null) {
            builder.addNull(columnInfo.workflowColumn);
        } else {
            MeasurementProgram cacheworkflow = (MeasurementProgram) cache.get(workflowObj);
            if (cacheworkflow != null) {
                builder.addObject(columnInfo.workflowColumn, cacheworkflow);
            } else {
                r3_2.a_2 workflowColumnInfo = (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class);
                builder.addObject(columnInfo.workflowColumn, r3_2.copyOrUpdate(realm, workflowColumnInfo, workflowObj, true, cache, flags));
            }
        }

        RealmList<ActionBranch> branchesList = newObject.realmGet$branches();
        if (branchesList != null) {
            RealmList<ActionBranch> branchesManagedCopy = new RealmList<ActionBranch>();
            for (int i = 0; i < branchesList.size(); i++) {
                ActionBranch branchesItem = branchesList.get(i);
                ActionBranch cachebranches = (ActionBranch) cache.get(branchesItem);
                if (cachebranches != null) {
                    branchesManagedCopy.add(cachebranches);
                } else {
                    branchesManagedCopy.add(r1_2.copyOrUpdate(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(ActionBranch.class), branchesItem, true, cache, flags));
                }
            }
            // The whole branches list is written as a replacement. When newObject's list is null,
            // an empty list is written, so the stored branches are cleared.
            builder.addObjectList(columnInfo.branchesColumn, branchesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.branchesColumn, new RealmList<ActionBranch>());
        }
        builder.addBoolean(columnInfo.representsWorkFlowVariableColumn, newObject.realmGet$representsWorkFlowVariable());
        builder.addBoolean(columnInfo.isVirtualColumn, newObject.realmGet$isVirtual());

        ActionNodeReportConfig reportConfigObj = newObject.realmGet$reportConfig();
        if (reportConfigObj == null) {
            builder.addNull(columnInfo.reportConfigColumn);
        } else {
            ActionNodeReportConfig cachereportConfig = (ActionNodeReportConfig) cache.get(reportConfigObj);
            if (cachereportConfig != null) {
                builder.addObject(columnInfo.reportConfigColumn, cachereportConfig);
            } else {
                v1_2.a_2 reportConfigColumnInfo = (v1_2.a_2) realm.getSchema().getColumnInfo(ActionNodeReportConfig.class);
                builder.addObject(columnInfo.reportConfigColumn, v1_2.copyOrUpdate(realm, reportConfigColumnInfo, reportConfigObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.timerTemplateKeyColumn, newObject.realmGet$timerTemplateKey());
        builder.addString(columnInfo.variableNameColumn, newObject.realmGet$variableName());
        // Nothing reaches the row until this call. A failure in resolving any link above therefore
        // leaves the row unchanged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid proxies print "Invalid object" instead of reading columns. Links print only the
        // target class name or "null", and branches prints only its size. Example: "ActionNode =
        // proxy[{id:n1},{key:null},{timeToComplete:5},...,{branches:RealmList<ActionBranch>[2]},...]".
        if (!RealmObject.isValid(this)) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("ActionNode = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeToComplete:");
        stringBuilder.append(realmGet$timeToComplete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopsOnNode:");
        stringBuilder.append(realmGet$stopsOnNode() != null ? realmGet$stopsOnNode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cumulativeRootTimerKey:");
        stringBuilder.append(realmGet$cumulativeRootTimerKey() != null ? realmGet$cumulativeRootTimerKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultVariableString:");
        stringBuilder.append(realmGet$resultVariableString() != null ? realmGet$resultVariableString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionType:");
        stringBuilder.append(realmGet$actionType() != null ? "ActionType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow:");
        stringBuilder.append(realmGet$workflow() != null ? "MeasurementProgram" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branches:");
        stringBuilder.append("RealmList<ActionBranch>[").append(realmGet$branches().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{representsWorkFlowVariable:");
        stringBuilder.append(realmGet$representsWorkFlowVariable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVirtual:");
        stringBuilder.append(realmGet$isVirtual());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportConfig:");
        stringBuilder.append(realmGet$reportConfig() != null ? "ActionNodeReportConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timerTemplateKey:");
        stringBuilder.append(realmGet$timerTemplateKey() != null ? realmGet$timerTemplateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{variableName:");
        stringBuilder.append(realmGet$variableName() != null ? realmGet$variableName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other code reaches this proxy's realm and row through this accessor, for example
        // copyOrUpdate, insert, and the link setters when storing a target's object key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.t1_2 aActionNode = (io.realm.t1_2)o;

        BaseRealm otherRealm = aActionNode.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();

        String otherTableName = aActionNode.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aActionNode.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
