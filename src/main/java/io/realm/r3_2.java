/*
 * Backs a MeasurementProgram with one row of the Realm table of that name. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in the ProxyState b,
 * using the column keys in the a_2 instance a. Both are filled by realm$injectObjectContext from
 * BaseRealm.objectContext, which the helper b and copyOrUpdate set just before calling the
 * constructor and clear right after. The static copy, c, insert and insertOrUpdate methods move a
 * detached object's values into the table and recurse into linked objects through a shared
 * identity cache, so each source object is written once. createDetachedCopy goes the other way,
 * down to a depth limit.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ActionNode;
import com.bridabex.subtemp.realm.pojos.MeasurementProgram;
import com.bridabex.subtemp.realm.pojos.ReportTable;
import com.bridabex.subtemp.realm.pojos.SessionType;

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
 * Subclasses the model so a managed proxy can be handed out wherever a MeasurementProgram is
 * expected. Its overridden accessors go to the table row instead of to plain Java fields.
 */
public class r3_2 extends MeasurementProgram implements RealmObjectProxy {

    // schema of the MeasurementProgram table
    private static final OsObjectSchemaInfo f = a();

    // column keys of the MeasurementProgram table
    private r3_2.a_2 a;
    // managed state of this proxy
    private ProxyState<MeasurementProgram> b;
    // cached views of the managed lists
    private RealmList<SessionType> c;
    /**
     * Lazily built live list for the reportTables column. It is filled on the first
     * realmGet$reportTables call, and later calls return the same instance.
     */
    private RealmList<ReportTable> d;
    /**
     * Lazily built live list for the actionNodes column, created and reused in the same way as d
     * and c.
     */
    private RealmList<ActionNode> e;

    /**
     * Package-private. It is only reached after a caller has filled BaseRealm.objectContext with a
     * realm, a row and column info, as b(BaseRealm, Row) and copyOrUpdate do.
     */
    r3_2() {
        // Needs b to be non-null already, and b is only assigned in realm$injectObjectContext, so
        // that method must have run before this body. Once this line runs, the setters leave their
        // under-construction branch, and realmSet$uuid throws on every later call.
        b.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column keys and construction flags from the current object context
     * into this proxy. Every accessor depends on the a and b fields that it sets.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once, so a second call cannot rebind the proxy to another
        // row or realm.
        if (this.b != null) {
            return;
        }
        // Reads whatever context the caller stored. If none was set before construction, the
        // getters below return nothing usable and the proxy has no row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for this table. Column info for any
        // other model class would fail here with a ClassCastException.
        this.a = (r3_2.a_2) context.getColumnInfo();
        // The ProxyState is created around this proxy first, and the realm and row are attached to
        // it afterwards, one setter at a time.
        this.b = new ProxyState<MeasurementProgram>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        // These two flags are read only by the setters' under-construction branches.
        // acceptDefaultValue decides whether values assigned there are stored at all.
        // excludeFields lets a caller skip the link and list fields by name.
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the uuid primary key column. It returns null when the row's key is null, which the
     * schema allows because the column is not marked required.
     */
    @Override
    public String realmGet$uuid() {
        // Checks the realm instance is still usable before touching the row. Every getter and
        // post-construction setter in this class starts with the same check.
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    /**
     * While the object is under construction, this does nothing, so a model constructor that
     * assigns uuid neither throws nor writes. The key itself reaches the row through
     * createRowWithPrimaryKey or the object builder. After construction, every call throws, even
     * one that passes the current value.
     */
    @Override
    public void realmSet$uuid(String value) {
        // the primary key can only be written while the object is being created
        if (!b.isUnderConstruction()) {
            // The validity check comes first, so on a closed or unusable realm the caller sees
            // that failure and not the primary-key message.
            b.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the nullable key string column through its column key f.
     */
    @Override
    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    /**
     * Two-phase write used by all scalar setters. During construction, the value is either
     * dropped, when acceptDefaultValue is false, or written through the table with a trailing true
     * flag. After construction, it goes through the row after a validity check. A null value
     * becomes a column null, not an empty string.
     */
    @Override
    public void realmSet$key(String value) {
        if (b.isUnderConstruction()) {
            // When defaults are not accepted, assignments made while the object is being built are
            // ignored, so the row keeps the values it was created with.
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // Uses the table plus the row's object key here rather than the row accessors, because
            // this branch passes the extra trailing flag that the row setters do not take.
            final Row row = b.getRow$realm();
            if (value == null) {
                // Null is stored as a real null in this nullable string column. Reading it back
                // through realmGet$key returns null.
                row.getTable().setNull(a.f, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.f, row.getObjectKey(), value, true);
                return;
            }
        }
        // Normal path for an object that has finished construction: the realm must be valid before
        // the row is changed.
        b.getRealm$realm().checkIfValid();
        // The null check is needed because setString takes the value directly, and nulls have
        // their own setNull call on the row.
        if (value == null) {
            b.getRow$realm().setNull(a.f);
        } else {
            b.getRow$realm().setString(a.f, value);
        }
    }

    /**
     * The column holds a long, and the getter narrows it to int. A stored 4294967297 reads back as
     * 1, because only the low 32 bits survive the cast.
     */
    @Override
    public int realmGet$storeId() {
        b.getRealm$realm().checkIfValid();
        // Narrowing cast. The setter only ever stores int values, so data written through this
        // class fits. Wider values written by other means are truncated.
        return (int) b.getRow$realm().getLong(a.g);
    }

    /**
     * Same construction rules as realmSet$key, but there is no null case, because the int column
     * is required in the schema.
     */
    @Override
    public void realmSet$storeId(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // The int is widened to long for setLong, so negative ids keep their sign.
            row.getTable().setLong(a.g, row.getObjectKey(), value, true);
            return;
        }
        // Post-construction write after the realm validity check.
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.g, value);
    }

    /**
     * Reads the required float column for min. This method has no link to max, idealMin or
     * idealMax.
     */
    @Override
    public float realmGet$min() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getFloat(a.h);
    }

    /**
     * Same two-phase write as the other primitive setters. This method does not check the value
     * against max or the ideal bounds, so any float is passed straight to the column.
     */
    @Override
    public void realmSet$min(float value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setFloat(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setFloat(a.h, value);
    }

    /**
     * Reads the required float column for max.
     */
    @Override
    public float realmGet$max() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getFloat(a.i);
    }

    /**
     * Writes max with the same construction rules. The order against min is not enforced here.
     */
    @Override
    public void realmSet$max(float value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setFloat(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setFloat(a.i, value);
    }

    /**
     * Reads idealMax from column j. In this schema idealMax comes before idealMin, so j holds
     * idealMax and k holds idealMin.
     */
    @Override
    public float realmGet$idealMax() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getFloat(a.j);
    }

    /**
     * Writes idealMax. During construction it is subject to the acceptDefaultValue flag like every
     * other column.
     */
    @Override
    public void realmSet$idealMax(float value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setFloat(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setFloat(a.j, value);
    }

    /**
     * Reads idealMin from column k.
     */
    @Override
    public float realmGet$idealMin() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getFloat(a.k);
    }

    /**
     * Writes idealMin. No ordering against idealMax is checked.
     */
    @Override
    public void realmSet$idealMin(float value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setFloat(a.k, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setFloat(a.k, value);
    }

    /**
     * Reads the nullable workflowDescription string from column l.
     */
    @Override
    public String realmGet$workflowDescription() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.l);
    }

    /**
     * Same null-aware, two-phase pattern as realmSet$key, applied to column l.
     */
    @Override
    public void realmSet$workflowDescription(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.l, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.l, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.l);
        } else {
            b.getRow$realm().setString(a.l, value);
        }
    }

    /**
     * Reads the nullable repetition string. It is stored as free text, and this class does not
     * parse it.
     */
    @Override
    public String realmGet$repetition() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.m);
    }

    @Override
    public void realmSet$repetition(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.m, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.m, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.m);
        } else {
            b.getRow$realm().setString(a.m, value);
        }
    }

    /**
     * Reads the nullable type string from column n.
     */
    @Override
    public String realmGet$type() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.n);
    }

    @Override
    public void realmSet$type(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.n, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.n, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.n);
        } else {
            b.getRow$realm().setString(a.n, value);
        }
    }

    /**
     * Reads the nullable mainMeasurementVariable string from column o.
     */
    @Override
    public String realmGet$mainMeasurementVariable() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.o);
    }

    @Override
    public void realmSet$mainMeasurementVariable(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.o, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.o, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.o);
        } else {
            b.getRow$realm().setString(a.o, value);
        }
    }

    /**
     * Returns a live RealmList over the legacySessionTypes link column. The list is built once and
     * kept in c, so repeated calls hand back the same object.
     */
    @Override
    public RealmList<SessionType> realmGet$legacySessionTypes() {
        // The validity check runs even when the cached list is returned, so a closed realm is
        // reported instead of a stale list being handed out.
        b.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            // Fetches the native list for column p of this row. The RealmList wraps it rather than
            // copying its elements.
            OsList osList = b.getRow$realm().getModelList(a.p);
            c = new RealmList<SessionType>(SessionType.class, osList, b.getRealm$realm());
            return c;
        }
    }

    /**
     * Replaces the whole legacySessionTypes list. During construction it may first rebuild an
     * unmanaged input into a list of managed objects. After that both phases share one write path.
     * When the sizes match, links are overwritten in place; otherwise the list is cleared and
     * refilled. A null value leaves the list empty.
     */
    @Override
    public void realmSet$legacySessionTypes(RealmList<SessionType> value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are skipped entirely during construction, so the list stays as it
            // was when the row was created.
            if (b.getExcludeFields$realm().contains("legacySessionTypes")) {
                return;
            }
            // Only unmanaged lists are rebuilt. A managed list passed in is used directly by the
            // write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) b.getRealm$realm();
                final RealmList<SessionType> original = value;
                value = new RealmList<SessionType>();
                // Null entries and already managed entries are kept as they are. Only unmanaged
                // entries are copied into the realm.
                for (SessionType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Uses copyToRealmOrUpdate, so an unmanaged SessionType whose key matches
                        // an existing row updates that row instead of creating a second one. This
                        // needs the realm to be a Realm, hence the cast above.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Shared write path. After construction no copying happens, so every element passed here
        // must already be a managed object that checkValidObject accepts.
        b.getRealm$realm().checkIfValid();
        OsList links = b.getRow$realm().getModelList(a.p);
        // With equal sizes the links are replaced position by position. Example: 3 stored links
        // and a 3-element value give three setRow calls and no removal.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionType linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                // Each element is cast to RealmObjectProxy to get its row's object key, so an
                // unmanaged element reaching this point fails the cast or the checkValidObject
                // call.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Sizes differ or value is null: all existing links are dropped first. Example: 3
            // stored links and a 2-element value leave 2 links after removeAll and two addRow
            // calls.
            links.removeAll();
            // A null value therefore clears the list rather than leaving it unchanged.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SessionType linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the nullable imageName string from column q.
     */
    @Override
    public String realmGet$imageName() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.q);
    }

    @Override
    public void realmSet$imageName(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.q, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.q, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.q);
        } else {
            b.getRow$realm().setString(a.q, value);
        }
    }

    @Override
    public String realmGet$unitOfMeasure() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.r);
    }

    @Override
    public void realmSet$unitOfMeasure(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.r, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.r, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.r);
        } else {
            b.getRow$realm().setString(a.r, value);
        }
    }

    /**
     * Reads the required shouldUseProbe boolean from column s.
     */
    @Override
    public boolean realmGet$shouldUseProbe() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.s);
    }

    /**
     * Boolean setters follow the primitive pattern: no null branch, with the construction flag
     * deciding whether a value set during construction is kept.
     */
    @Override
    public void realmSet$shouldUseProbe(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.s, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.s, value);
    }

    /**
     * Reads the nullable workflowCategory string from column t.
     */
    @Override
    public String realmGet$workflowCategory() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.t);
    }

    @Override
    public void realmSet$workflowCategory(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.t, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.t, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.t);
        } else {
            b.getRow$realm().setString(a.t, value);
        }
    }

    /**
     * Reads the required simultaneousSessionsAllowed boolean from column u.
     */
    @Override
    public boolean realmGet$simultaneousSessionsAllowed() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.u);
    }

    @Override
    public void realmSet$simultaneousSessionsAllowed(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.u, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.u, value);
    }

    @Override
    public boolean realmGet$shouldEnterAmountCooked() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.v);
    }

    @Override
    public void realmSet$shouldEnterAmountCooked(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.v, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.v, value);
    }

    @Override
    public boolean realmGet$shouldSpecifyItemName() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.w);
    }

    @Override
    public void realmSet$shouldSpecifyItemName(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.w, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.w, value);
    }

    @Override
    public boolean realmGet$automaticallyNavigateToActionsScreen() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.x);
    }

    @Override
    public void realmSet$automaticallyNavigateToActionsScreen(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.x, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.x, value);
    }

    @Override
    public boolean realmGet$shouldSpecifyPlaten() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.y);
    }

    @Override
    public void realmSet$shouldSpecifyPlaten(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.y, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.y, value);
    }

    @Override
    public boolean realmGet$itemLess() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.z);
    }

    @Override
    public void realmSet$itemLess(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.z, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.z, value);
    }

    /**
     * Live, cached view of the reportTables list column A. It behaves the same as
     * realmGet$legacySessionTypes.
     */
    @Override
    public RealmList<ReportTable> realmGet$reportTables() {
        b.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            OsList osList = b.getRow$realm().getModelList(a.A);
            d = new RealmList<ReportTable>(ReportTable.class, osList, b.getRealm$realm());
            return d;
        }
    }

    /**
     * Replaces the reportTables list with the same rules as realmSet$legacySessionTypes:
     * rebuilding unmanaged input during construction, overwriting in place on equal size, and
     * clearing on null.
     */
    @Override
    public void realmSet$reportTables(RealmList<ReportTable> value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("reportTables")) {
                return;
            }
            // An unmanaged input list becomes a fresh list in which every unmanaged ReportTable
            // has been copied or updated into the realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) b.getRealm$realm();
                final RealmList<ReportTable> original = value;
                value = new RealmList<ReportTable>();
                for (ReportTable item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        b.getRealm$realm().checkIfValid();
        OsList links = b.getRow$realm().getModelList(a.A);
        // With equal sizes each position is overwritten, so a same-length reorder is written as
        // setRow calls only.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReportTable linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReportTable linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the nullable reportTableTypes string from column B. It is kept as a single string
     * beside the reportTables links and is not derived from them.
     */
    @Override
    public String realmGet$reportTableTypes() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.B);
    }

    @Override
    public void realmSet$reportTableTypes(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.B, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.B, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.B);
        } else {
            b.getRow$realm().setString(a.B, value);
        }
    }

    /**
     * Reads the nullable reportTemplate string from column C.
     */
    @Override
    public String realmGet$reportTemplate() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.C);
    }

    @Override
    public void realmSet$reportTemplate(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.C, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(a.C, row.getObjectKey(), value, true);
                return;
            }
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.C);
        } else {
            b.getRow$realm().setString(a.C, value);
        }
    }

    /**
     * Follows the single link in column D. It returns null when the link is empty; otherwise it
     * asks the realm for the ActionNode at the stored object key. Unlike the lists, the result is
     * not kept in a field.
     */
    @Override
    public ActionNode realmGet$legacyRootActionNode() {
        b.getRealm$realm().checkIfValid();
        // The null-link check must come first, because getLink on an empty link has no object key
        // to resolve.
        if (b.getRow$realm().isNullLink(a.D)) {
            return null;
        }
        // The empty exclude list and false flag mean the linked node is looked up without further
        // field exclusions.
        return b.getRealm$realm().get(ActionNode.class, b.getRow$realm().getLink(a.D), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single link in column D. During construction, an unmanaged node is first
     * copied or updated into the realm. After construction, the node must already be managed, and
     * null clears the link.
     */
    @Override
    public void realmSet$legacyRootActionNode(ActionNode value) {
        // The cast to Realm happens on every call, including after construction, where the realm
        // variable goes unused.
        final Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("legacyRootActionNode")) {
                return;
            }
            // Only unmanaged nodes are copied in. A managed node is linked as it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                // Clearing the link during construction goes through the row, with no
                // default-value flag.
                row.nullifyLink(a.D);
                return;
            }
            b.checkValidObject(value);
            // Stores the node's object key with the trailing true flag that marks writes done
            // during construction.
            row.getTable().setLink(a.D, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Post-construction path: validity check, then clear or set the link directly on the row.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null removes the link but does not delete the ActionNode it pointed to.
            b.getRow$realm().nullifyLink(a.D);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.D, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Follows the rootActionNode link in column E. It is resolved like
     * realmGet$legacyRootActionNode, with null for an empty link.
     */
    @Override
    public ActionNode realmGet$rootActionNode() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.E)) {
            return null;
        }
        return b.getRealm$realm().get(ActionNode.class, b.getRow$realm().getLink(a.E), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$legacyRootActionNode, applied to column E. The two links are
     * independent, so both may point to the same node or to different ones.
     */
    @Override
    public void realmSet$rootActionNode(ActionNode value) {
        final Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("rootActionNode")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.E);
                return;
            }
            b.checkValidObject(value);
            row.getTable().setLink(a.E, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.E);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.E, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Live, cached view of the actionNodes list column F.
     */
    @Override
    public RealmList<ActionNode> realmGet$actionNodes() {
        b.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (e != null) {
            return e;
        } else {
            OsList osList = b.getRow$realm().getModelList(a.F);
            e = new RealmList<ActionNode>(ActionNode.class, osList, b.getRealm$realm());
            return e;
        }
    }

    /**
     * Replaces the actionNodes list. The construction-time copy and the in-place-or-rebuild write
     * are the same as for the other two list setters.
     */
    @Override
    public void realmSet$actionNodes(RealmList<ActionNode> value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("actionNodes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) b.getRealm$realm();
                final RealmList<ActionNode> original = value;
                value = new RealmList<ActionNode>();
                for (ActionNode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        b.getRealm$realm().checkIfValid();
        OsList links = b.getRow$realm().getModelList(a.F);
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ActionNode linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ActionNode linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Builds the table description returned by getExpectedObjectSchemaInfo. It declares 28
     * persisted properties, in the same order as the a_2 key fields, with lists and single links
     * declared through addPersistedLinkProperty.
     */
    private static OsObjectSchemaInfo a() {
        // The 28 here is the number of persisted properties added below, and 0 is the number of
        // computed ones. Adding or removing a property means changing this count and the 28 passed
        // to the a_2 super constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MeasurementProgram", false, 28, 0);
        // uuid is marked as the primary key but not as required. That is why null keys are
        // possible and why the lookups branch to findFirstNull.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        // key is an optional, unindexed string. The same flags are used for every other nullable
        // string below.
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
        // Primitive columns such as storeId are marked required, which matches setters that have
        // no null branch.
        builder.addPersistedProperty("", "storeId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "min", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "max", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "idealMax", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "idealMin", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "workflowDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "repetition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mainMeasurementVariable", RealmFieldType.STRING, false, false, false);
        // List of links to SessionType. Its column key lands in a_2.p.
        builder.addPersistedLinkProperty("", "legacySessionTypes", RealmFieldType.LIST, "SessionType");
        builder.addPersistedProperty("", "imageName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "unitOfMeasure", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shouldUseProbe", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "workflowCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "simultaneousSessionsAllowed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "shouldEnterAmountCooked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "shouldSpecifyItemName", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "automaticallyNavigateToActionsScreen", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "shouldSpecifyPlaten", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "itemLess", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "reportTables", RealmFieldType.LIST, "ReportTable");
        builder.addPersistedProperty("", "reportTableTypes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reportTemplate", RealmFieldType.STRING, false, false, false);
        // The two ActionNode links use OBJECT, a single link that may be empty, while actionNodes
        // below uses LIST.
        builder.addPersistedLinkProperty("", "legacyRootActionNode", RealmFieldType.OBJECT, "ActionNode");
        builder.addPersistedLinkProperty("", "rootActionNode", RealmFieldType.OBJECT, "ActionNode");
        builder.addPersistedLinkProperty("", "actionNodes", RealmFieldType.LIST, "ActionNode");
        // Built once into the static f when the class loads.
        return builder.build();
    }

    /**
     * Returns the shared schema instance built at class load. Every call returns the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return f;
    }

    /**
     * Resolves this table's column keys in a given schema into a new a_2.
     */
    public static r3_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new r3_2.a_2(schemaInfo);
    }

    // Wraps the given row in a new proxy
    static r3_2 b(BaseRealm realm, Row row) {
        // Fills the object context so that the constructor's realm$injectObjectContext picks up
        // this realm and row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false here, so values assigned by a model constructor through the
        // setters are discarded and the row keeps what it already holds.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MeasurementProgram.class), false, Collections.<String>emptyList());
        r3_2 obj = new r3_2();
        // Clearing right after construction keeps this realm and row from being picked up by the
        // next proxy built from the same context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed MeasurementProgram for object. Managed input from the same realm path is
     * returned directly. Otherwise the cache is checked, then an existing row with the same uuid
     * is looked for when update is true. A match is bound to a new proxy and overwritten by c;
     * with no match, or with update false, copy creates a new row.
     */
    public static MeasurementProgram copyOrUpdate(Realm realm, r3_2.a_2 columnInfo, MeasurementProgram object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, even when they belong to a realm
        // with the same path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's realm is rejected, not copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A non-frozen object already managed by a realm at the same path needs no copy
                // and is returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched here but only used when an existing row is found for update.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies across one whole copy operation,
        // so a source object reached twice, for example through two lists, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MeasurementProgram) cachedRealmObject;
        }

        r3_2 realmObject = null;
        boolean canUpdate = update;
        // Only when update is true is the table searched for a row with the same uuid. Otherwise
        // copy is always used.
        if (canUpdate) {
            Table table = realm.getTable(MeasurementProgram.class);
            long pkColumnKey = columnInfo.e;
            String value = object.realmGet$uuid();
            long objKey;
            // A null uuid is looked up as a null key, so at most one object with a null key can be
            // matched.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row has this uuid, so the call falls back to copy with canUpdate false.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the existing row with defaults not accepted and no excluded
                    // fields, the same way b(BaseRealm, Row) does.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new r3_2();
                    // The proxy is cached before c runs, so links that lead back to this object
                    // resolve to it instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    // The finally block clears the context even if building the proxy throws, so
                    // the next proxy built from the context does not inherit this row.
                    objectContext.clear();
                }
            }
        }

        // update true and a matching row lead to c, which overwrites that row. Every other case
        // leads to copy.
        return canUpdate ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalars are written through an object builder, the proxy
     * is created and cached, and then each link and list is filled from cached proxies or by
     * copyOrUpdate calls with the same update flag.
     */
    public static MeasurementProgram copy(Realm realm, r3_2.a_2 columnInfo, MeasurementProgram newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this operation is returned as it is, so it does not
        // create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MeasurementProgram) cachedRealmObject;
        }

        Table table = realm.getTable(MeasurementProgram.class);
        // Collects the column values first, so the row is created with all scalar columns in a
        // single createNewObject call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$uuid());
        // The uuid was added just above as the first value, so the new row is created with its
        // primary key set. Nullable strings such as key may be null here.
        builder.addString(columnInfo.f, newObject.realmGet$key());
        // The int storeId is passed to addInteger and stored in the long column.
        builder.addInteger(columnInfo.g, newObject.realmGet$storeId());
        builder.addFloat(columnInfo.h, newObject.realmGet$min());
        builder.addFloat(columnInfo.i, newObject.realmGet$max());
        builder.addFloat(columnInfo.j, newObject.realmGet$idealMax());
        builder.addFloat(columnInfo.k, newObject.realmGet$idealMin());
        builder.addString(columnInfo.l, newObject.realmGet$workflowDescription());
        builder.addString(columnInfo.m, newObject.realmGet$repetition());
        builder.addString(columnInfo.n, newObject.realmGet$type());
        builder.addString(columnInfo.o, newObject.realmGet$mainMeasurementVariable());
        builder.addString(columnInfo.q, newObject.realmGet$imageName());
        builder.addString(columnInfo.r, newObject.realmGet$unitOfMeasure());
        builder.addBoolean(columnInfo.s, newObject.realmGet$shouldUseProbe());
        builder.addString(columnInfo.t, newObject.realmGet$workflowCategory());
        builder.addBoolean(columnInfo.u, newObject.realmGet$simultaneousSessionsAllowed());
        builder.addBoolean(columnInfo.v, newObject.realmGet$shouldEnterAmountCooked());
        builder.addBoolean(columnInfo.w, newObject.realmGet$shouldSpecifyItemName());
        builder.addBoolean(columnInfo.x, newObject.realmGet$automaticallyNavigateToActionsScreen());
        builder.addBoolean(columnInfo.y, newObject.realmGet$shouldSpecifyPlaten());
        builder.addBoolean(columnInfo.z, newObject.realmGet$itemLess());
        builder.addString(columnInfo.B, newObject.realmGet$reportTableTypes());
        builder.addString(columnInfo.C, newObject.realmGet$reportTemplate());

        // Create the underlying object and cache it before setting any object/objectlist references
        r3_2 managedCopy = b(realm, builder.createNewObject());
        // Caching before any link is copied lets a cycle that comes back to newObject reuse
        // managedCopy instead of recursing forever.
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<SessionType> legacySessionTypesUnmanagedList = newObject.realmGet$legacySessionTypes();
        // A null source list leaves the new row's list in whatever state it was created with, and
        // no clear is done.
        if (legacySessionTypesUnmanagedList != null) {
            RealmList<SessionType> legacySessionTypesManagedList = managedCopy.realmGet$legacySessionTypes();
            // The list is cleared before appending, so only the source items end up in it.
            legacySessionTypesManagedList.clear();
            for (int i = 0; i < legacySessionTypesUnmanagedList.size(); i++) {
                SessionType legacySessionTypesUnmanagedItem = legacySessionTypesUnmanagedList.get(i);
                // A source item seen earlier in this operation is linked through its existing
                // managed proxy, so shared items are not duplicated.
                SessionType cache_legacySessionTypes = (SessionType) cache.get(legacySessionTypesUnmanagedItem);
                if (cache_legacySessionTypes != null) {
                    legacySessionTypesManagedList.add(cache_legacySessionTypes);
                } else {
                    // Uncached items are copied with the caller's update flag and the same cache
                    // and flags, so nested objects follow the same rules as the top-level one.
                    legacySessionTypesManagedList.add(f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.getSchema().getColumnInfo(SessionType.class), legacySessionTypesUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<ReportTable> reportTablesUnmanagedList = newObject.realmGet$reportTables();
        if (reportTablesUnmanagedList != null) {
            RealmList<ReportTable> reportTablesManagedList = managedCopy.realmGet$reportTables();
            reportTablesManagedList.clear();
            for (int i = 0; i < reportTablesUnmanagedList.size(); i++) {
                ReportTable reportTablesUnmanagedItem = reportTablesUnmanagedList.get(i);
                ReportTable cache_reportTables = (ReportTable) cache.get(reportTablesUnmanagedItem);
                if (cache_reportTables != null) {
                    reportTablesManagedList.add(cache_reportTables);
                } else {
                    reportTablesManagedList.add(x4_2.copyOrUpdate(realm, (x4_2.a_2) realm.getSchema().getColumnInfo(ReportTable.class), reportTablesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Single links go through the proxy's own setter. Because the new proxy has finished
        // construction, the setter takes its post-construction path.
        ActionNode legacyRootActionNodeObj = newObject.realmGet$legacyRootActionNode();
        if (legacyRootActionNodeObj == null) {
            // An empty source link is written as an explicit clear of column D.
            managedCopy.realmSet$legacyRootActionNode(null);
        } else {
            ActionNode cache_legacyRootActionNode = (ActionNode) cache.get(legacyRootActionNodeObj);
            if (cache_legacyRootActionNode != null) {
                managedCopy.realmSet$legacyRootActionNode(cache_legacyRootActionNode);
            } else {
                // The copied node is managed before it reaches realmSet$legacyRootActionNode,
                // which is what that setter's post-construction path requires.
                managedCopy.realmSet$legacyRootActionNode(t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), legacyRootActionNodeObj, update, cache, flags));
            }
        }

        ActionNode rootActionNodeObj = newObject.realmGet$rootActionNode();
        if (rootActionNodeObj == null) {
            managedCopy.realmSet$rootActionNode(null);
        } else {
            ActionNode cache_rootActionNode = (ActionNode) cache.get(rootActionNodeObj);
            if (cache_rootActionNode != null) {
                managedCopy.realmSet$rootActionNode(cache_rootActionNode);
            } else {
                managedCopy.realmSet$rootActionNode(t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), rootActionNodeObj, update, cache, flags));
            }
        }

        // actionNodes is handled last, like the other lists, by clearing and then appending cached
        // or copied items.
        RealmList<ActionNode> actionNodesUnmanagedList = newObject.realmGet$actionNodes();
        if (actionNodesUnmanagedList != null) {
            RealmList<ActionNode> actionNodesManagedList = managedCopy.realmGet$actionNodes();
            actionNodesManagedList.clear();
            for (int i = 0; i < actionNodesUnmanagedList.size(); i++) {
                ActionNode actionNodesUnmanagedItem = actionNodesUnmanagedList.get(i);
                ActionNode cache_actionNodes = (ActionNode) cache.get(actionNodesUnmanagedItem);
                if (cache_actionNodes != null) {
                    actionNodesManagedList.add(cache_actionNodes);
                } else {
                    actionNodesManagedList.add(t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), actionNodesUnmanagedItem, update, cache, flags));
                }
            }
        }

        // The proxy returned is the one created above and already stored in the cache.
        return managedCopy;
    }

    /**
     * Writes object into the table without keeping a proxy and returns the new row's object key.
     * The row is created by uuid; scalar columns are set directly; links and lists use keys from
     * the cache or recursive insert calls. A managed object from the same realm path is not
     * written, and its existing key is returned.
     */
    public static long insert(Realm realm, MeasurementProgram object, Map<RealmModel, Long> cache) {
        // Same shortcut as in copyOrUpdate. Frozen objects and objects from another path fall
        // through and are inserted as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MeasurementProgram.class);
        long tableNativePtr = table.getNativePtr();
        r3_2.a_2 columnInfo = (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class);
        // The uuid column key, used both to search for an existing row and to create the new one.
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$uuid();
        long objKey;
        // Null uuids are searched with findFirstNull, so a second object with a null uuid collides
        // with an existing null-keyed row.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No row with this uuid exists, so a new row is created with only the key set. All other
        // columns are filled below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached when a row with this uuid already exists, for example when a second object
            // in the same import shares a uuid with one already written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Stored before links are written, so a linked object that points back here finds this key
        // in the cache and does not insert the same object again.
        cache.put(object, objKey);
        String realmGet$key = object.realmGet$key();
        // Null strings are not written at all. The freshly created row keeps its initial value for
        // that column.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$key, false);
        }
        // Primitives are always written, with no null check, because the model returns plain int,
        // float and boolean values.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$storeId(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$min(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.i, objKey, object.realmGet$max(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.j, objKey, object.realmGet$idealMax(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.k, objKey, object.realmGet$idealMin(), false);
        String realmGet$workflowDescription = object.realmGet$workflowDescription();
        if (realmGet$workflowDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$workflowDescription, false);
        }
        String realmGet$repetition = object.realmGet$repetition();
        if (realmGet$repetition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$repetition, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$type, false);
        }
        String realmGet$mainMeasurementVariable = object.realmGet$mainMeasurementVariable();
        if (realmGet$mainMeasurementVariable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$mainMeasurementVariable, false);
        }
        RealmList<SessionType> legacySessionTypesList = object.realmGet$legacySessionTypes();
        if (legacySessionTypesList != null) {
            // Wraps the new row's list column. Only addRow is used, since the row was created in
            // this call and starts with an empty list.
            OsList legacySessionTypesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.p);
            for (SessionType legacySessionTypesItem : legacySessionTypesList) {
                // The cache holds object keys as Long, and null means the item has not yet been
                // written in this operation.
                Long cacheItemIndexlegacySessionTypes = cache.get(legacySessionTypesItem);
                if (cacheItemIndexlegacySessionTypes == null) {
                    // Uncached items are inserted recursively, and the key that comes back is
                    // appended to the list.
                    cacheItemIndexlegacySessionTypes = f5_2.insert(realm, legacySessionTypesItem, cache);
                }
                legacySessionTypesOsList.addRow(cacheItemIndexlegacySessionTypes);
            }
        }
        String realmGet$imageName = object.realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$imageName, false);
        }
        String realmGet$unitOfMeasure = object.realmGet$unitOfMeasure();
        if (realmGet$unitOfMeasure != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$unitOfMeasure, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.realmGet$shouldUseProbe(), false);
        String realmGet$workflowCategory = object.realmGet$workflowCategory();
        if (realmGet$workflowCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$workflowCategory, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, object.realmGet$simultaneousSessionsAllowed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, object.realmGet$shouldEnterAmountCooked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, objKey, object.realmGet$shouldSpecifyItemName(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$automaticallyNavigateToActionsScreen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$shouldSpecifyPlaten(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.realmGet$itemLess(), false);
        RealmList<ReportTable> reportTablesList = object.realmGet$reportTables();
        if (reportTablesList != null) {
            OsList reportTablesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.A);
            for (ReportTable reportTablesItem : reportTablesList) {
                Long cacheItemIndexreportTables = cache.get(reportTablesItem);
                if (cacheItemIndexreportTables == null) {
                    cacheItemIndexreportTables = x4_2.insert(realm, reportTablesItem, cache);
                }
                reportTablesOsList.addRow(cacheItemIndexreportTables);
            }
        }
        String realmGet$reportTableTypes = object.realmGet$reportTableTypes();
        if (realmGet$reportTableTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$reportTableTypes, false);
        }
        String realmGet$reportTemplate = object.realmGet$reportTemplate();
        if (realmGet$reportTemplate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, objKey, realmGet$reportTemplate, false);
        }
        ActionNode legacyRootActionNodeObj = object.realmGet$legacyRootActionNode();
        // A null link is simply not written, so the new row's link stays empty.
        if (legacyRootActionNodeObj != null) {
            Long cacheIndexlegacyRootActionNode = cache.get(legacyRootActionNodeObj);
            if (cacheIndexlegacyRootActionNode == null) {
                cacheIndexlegacyRootActionNode = t1_2.insert(realm, legacyRootActionNodeObj, cache);
            }
            // Links the row to the node's object key, whether that key came from the cache or from
            // a new insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.D, objKey, cacheIndexlegacyRootActionNode, false);
        }
        ActionNode rootActionNodeObj = object.realmGet$rootActionNode();
        if (rootActionNodeObj != null) {
            Long cacheIndexrootActionNode = cache.get(rootActionNodeObj);
            if (cacheIndexrootActionNode == null) {
                cacheIndexrootActionNode = t1_2.insert(realm, rootActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.E, objKey, cacheIndexrootActionNode, false);
        }
        RealmList<ActionNode> actionNodesList = object.realmGet$actionNodes();
        if (actionNodesList != null) {
            OsList actionNodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.F);
            for (ActionNode actionNodesItem : actionNodesList) {
                Long cacheItemIndexactionNodes = cache.get(actionNodesItem);
                if (cacheItemIndexactionNodes == null) {
                    cacheItemIndexactionNodes = t1_2.insert(realm, actionNodesItem, cache);
                }
                actionNodesOsList.addRow(cacheItemIndexactionNodes);
            }
        }
        // Returns the key of the row created by this call.
        return objKey;
    }

    /**
     * Batch form of insert. Table, column keys and uuid column are resolved once, and then each
     * object gets the same treatment as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MeasurementProgram.class);
        long tableNativePtr = table.getNativePtr();
        r3_2.a_2 columnInfo = (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class);
        long primaryKeyColumnIndex = columnInfo.e;
        MeasurementProgram object = null;
        // Objects are cast to MeasurementProgram, so the iterator must yield only that type.
        while (objects.hasNext()) {
            object = (MeasurementProgram) objects.next();
            // Skips objects already written earlier in this batch, for example ones first reached
            // as links of a previous element.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed object from the same realm path only has its existing key recorded, with
            // no write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Uuids are looked up one object at a time, so two objects in the same batch with
            // equal uuids hit the duplicate branch on the second one.
            String primaryKeyValue = object.realmGet$uuid();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // Creates the row when the uuid is new; otherwise the duplicate-key path below is
            // taken.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Caching here, before links are written, lets cycles inside the batch resolve to this
            // row.
            cache.put(object, objKey);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$key, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$storeId(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$min(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.i, objKey, object.realmGet$max(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.j, objKey, object.realmGet$idealMax(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.k, objKey, object.realmGet$idealMin(), false);
            String realmGet$workflowDescription = object.realmGet$workflowDescription();
            if (realmGet$workflowDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$workflowDescription, false);
            }
            String realmGet$repetition = object.realmGet$repetition();
            if (realmGet$repetition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$repetition, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$type, false);
            }
            String realmGet$mainMeasurementVariable = object.realmGet$mainMeasurementVariable();
            if (realmGet$mainMeasurementVariable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$mainMeasurementVariable, false);
            }
            RealmList<SessionType> legacySessionTypesList = object.realmGet$legacySessionTypes();
            if (legacySessionTypesList != null) {
                OsList legacySessionTypesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.p);
                for (SessionType legacySessionTypesItem : legacySessionTypesList) {
                    Long cacheItemIndexlegacySessionTypes = cache.get(legacySessionTypesItem);
                    if (cacheItemIndexlegacySessionTypes == null) {
                        cacheItemIndexlegacySessionTypes = f5_2.insert(realm, legacySessionTypesItem, cache);
                    }
                    legacySessionTypesOsList.addRow(cacheItemIndexlegacySessionTypes);
                }
            }
            String realmGet$imageName = object.realmGet$imageName();
            if (realmGet$imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$imageName, false);
            }
            String realmGet$unitOfMeasure = object.realmGet$unitOfMeasure();
            if (realmGet$unitOfMeasure != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$unitOfMeasure, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.realmGet$shouldUseProbe(), false);
            String realmGet$workflowCategory = object.realmGet$workflowCategory();
            if (realmGet$workflowCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$workflowCategory, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, object.realmGet$simultaneousSessionsAllowed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, object.realmGet$shouldEnterAmountCooked(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.w, objKey, object.realmGet$shouldSpecifyItemName(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$automaticallyNavigateToActionsScreen(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$shouldSpecifyPlaten(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.realmGet$itemLess(), false);
            RealmList<ReportTable> reportTablesList = object.realmGet$reportTables();
            if (reportTablesList != null) {
                OsList reportTablesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.A);
                for (ReportTable reportTablesItem : reportTablesList) {
                    Long cacheItemIndexreportTables = cache.get(reportTablesItem);
                    if (cacheItemIndexreportTables == null) {
                        cacheItemIndexreportTables = x4_2.insert(realm, reportTablesItem, cache);
                    }
                    reportTablesOsList.addRow(cacheItemIndexreportTables);
                }
            }
            String realmGet$reportTableTypes = object.realmGet$reportTableTypes();
            if (realmGet$reportTableTypes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$reportTableTypes, false);
            }
            String realmGet$reportTemplate = object.realmGet$reportTemplate();
            if (realmGet$reportTemplate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, objKey, realmGet$reportTemplate, false);
            }
            ActionNode legacyRootActionNodeObj = object.realmGet$legacyRootActionNode();
            if (legacyRootActionNodeObj != null) {
                Long cacheIndexlegacyRootActionNode = cache.get(legacyRootActionNodeObj);
                if (cacheIndexlegacyRootActionNode == null) {
                    cacheIndexlegacyRootActionNode = t1_2.insert(realm, legacyRootActionNodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.D, objKey, cacheIndexlegacyRootActionNode, false);
            }
            ActionNode rootActionNodeObj = object.realmGet$rootActionNode();
            if (rootActionNodeObj != null) {
                Long cacheIndexrootActionNode = cache.get(rootActionNodeObj);
                if (cacheIndexrootActionNode == null) {
                    cacheIndexrootActionNode = t1_2.insert(realm, rootActionNodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.E, objKey, cacheIndexrootActionNode, false);
            }
            RealmList<ActionNode> actionNodesList = object.realmGet$actionNodes();
            if (actionNodesList != null) {
                OsList actionNodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.F);
                for (ActionNode actionNodesItem : actionNodesList) {
                    Long cacheItemIndexactionNodes = cache.get(actionNodesItem);
                    if (cacheItemIndexactionNodes == null) {
                        cacheItemIndexactionNodes = t1_2.insert(realm, actionNodesItem, cache);
                    }
                    actionNodesOsList.addRow(cacheItemIndexactionNodes);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uuid is reused and all of its columns are
     * overwritten. Null strings become nulls, null links are cleared, and lists are rewritten. It
     * returns that row's key, or the key of the row created when none matched.
     */
    public static long insertOrUpdate(Realm realm, MeasurementProgram object, Map<RealmModel, Long> cache) {
        // Managed objects from the same realm path are returned by key without being rewritten.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(MeasurementProgram.class);
        long tableNativePtr = table.getNativePtr();
        r3_2.a_2 columnInfo = (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$uuid();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No existing row means a new one is created. An existing row is kept, and there is no
        // duplicate error, unlike insert.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before any link write so that cycles do not update this object again.
        cache.put(object, objKey);
        String realmGet$key = object.realmGet$key();
        // Every nullable string is written in both cases, so a null in the source clears a value
        // stored earlier rather than keeping it.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$key, false);
        } else {
            // Explicit null for an existing row whose previous key value must not survive the
            // update.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$storeId(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$min(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.i, objKey, object.realmGet$max(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.j, objKey, object.realmGet$idealMax(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.k, objKey, object.realmGet$idealMin(), false);
        String realmGet$workflowDescription = object.realmGet$workflowDescription();
        if (realmGet$workflowDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$workflowDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        String realmGet$repetition = object.realmGet$repetition();
        if (realmGet$repetition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$repetition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        String realmGet$mainMeasurementVariable = object.realmGet$mainMeasurementVariable();
        if (realmGet$mainMeasurementVariable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$mainMeasurementVariable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        // The row may be an old one with links already stored, so its current list size drives the
        // choice below.
        OsList legacySessionTypesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.p);
        RealmList<SessionType> legacySessionTypesList = object.realmGet$legacySessionTypes();
        // Equal sizes mean positions are overwritten in place. Example: stored [A,B] and source
        // [C,D] give setRow(0,C) and setRow(1,D), and the list length stays 2.
        if (legacySessionTypesList != null && legacySessionTypesList.size() == legacySessionTypesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = legacySessionTypesList.size();
            for (int i = 0; i < objects; i++) {
                SessionType linkedObject = legacySessionTypesList.get(i);
                Long cacheItemIndexlegacySessionTypes = cache.get(linkedObject);
                if (cacheItemIndexlegacySessionTypes == null) {
                    cacheItemIndexlegacySessionTypes = f5_2.insertOrUpdate(realm, linkedObject, cache);
                }
                // Replaces the link at position i with the key of the cached or just upserted
                // item.
                legacySessionTypesOsList.setRow(i, cacheItemIndexlegacySessionTypes);
            }
        } else {
            // Remove all current references
            legacySessionTypesOsList.removeAll();
            // After removeAll, a null source list leaves the stored list empty. Otherwise each
            // item is appended in source order, so stored [A,B] with source [C] becomes [C].
            if (legacySessionTypesList != null) {
                // Then set the new values
                for (SessionType legacySessionTypesItem : legacySessionTypesList) {
                    Long cacheItemIndexlegacySessionTypes = cache.get(legacySessionTypesItem);
                    if (cacheItemIndexlegacySessionTypes == null) {
                        cacheItemIndexlegacySessionTypes = f5_2.insertOrUpdate(realm, legacySessionTypesItem, cache);
                    }
                    legacySessionTypesOsList.addRow(cacheItemIndexlegacySessionTypes);
                }
            }
        }
        String realmGet$imageName = object.realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$imageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        String realmGet$unitOfMeasure = object.realmGet$unitOfMeasure();
        if (realmGet$unitOfMeasure != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$unitOfMeasure, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.realmGet$shouldUseProbe(), false);
        String realmGet$workflowCategory = object.realmGet$workflowCategory();
        if (realmGet$workflowCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$workflowCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, object.realmGet$simultaneousSessionsAllowed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, object.realmGet$shouldEnterAmountCooked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, objKey, object.realmGet$shouldSpecifyItemName(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$automaticallyNavigateToActionsScreen(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$shouldSpecifyPlaten(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.realmGet$itemLess(), false);
        OsList reportTablesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.A);
        RealmList<ReportTable> reportTablesList = object.realmGet$reportTables();
        if (reportTablesList != null && reportTablesList.size() == reportTablesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = reportTablesList.size();
            for (int i = 0; i < objects; i++) {
                ReportTable linkedObject = reportTablesList.get(i);
                Long cacheItemIndexreportTables = cache.get(linkedObject);
                if (cacheItemIndexreportTables == null) {
                    cacheItemIndexreportTables = x4_2.insertOrUpdate(realm, linkedObject, cache);
                }
                reportTablesOsList.setRow(i, cacheItemIndexreportTables);
            }
        } else {
            // Remove all current references
            reportTablesOsList.removeAll();
            if (reportTablesList != null) {
                // Then set the new values
                for (ReportTable reportTablesItem : reportTablesList) {
                    Long cacheItemIndexreportTables = cache.get(reportTablesItem);
                    if (cacheItemIndexreportTables == null) {
                        cacheItemIndexreportTables = x4_2.insertOrUpdate(realm, reportTablesItem, cache);
                    }
                    reportTablesOsList.addRow(cacheItemIndexreportTables);
                }
            }
        }
        String realmGet$reportTableTypes = object.realmGet$reportTableTypes();
        if (realmGet$reportTableTypes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$reportTableTypes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
        }
        String realmGet$reportTemplate = object.realmGet$reportTemplate();
        if (realmGet$reportTemplate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.C, objKey, realmGet$reportTemplate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
        }
        // A non-null link is resolved through the cache or a recursive insertOrUpdate call before
        // it is written.
        ActionNode legacyRootActionNodeObj = object.realmGet$legacyRootActionNode();
        if (legacyRootActionNodeObj != null) {
            Long cacheIndexlegacyRootActionNode = cache.get(legacyRootActionNodeObj);
            if (cacheIndexlegacyRootActionNode == null) {
                cacheIndexlegacyRootActionNode = t1_2.insertOrUpdate(realm, legacyRootActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.D, objKey, cacheIndexlegacyRootActionNode, false);
        } else {
            // A null source link clears any link stored earlier on an existing row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.D, objKey);
        }
        ActionNode rootActionNodeObj = object.realmGet$rootActionNode();
        if (rootActionNodeObj != null) {
            Long cacheIndexrootActionNode = cache.get(rootActionNodeObj);
            if (cacheIndexrootActionNode == null) {
                cacheIndexrootActionNode = t1_2.insertOrUpdate(realm, rootActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.E, objKey, cacheIndexrootActionNode, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.E, objKey);
        }
        OsList actionNodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.F);
        RealmList<ActionNode> actionNodesList = object.realmGet$actionNodes();
        if (actionNodesList != null && actionNodesList.size() == actionNodesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = actionNodesList.size();
            for (int i = 0; i < objects; i++) {
                ActionNode linkedObject = actionNodesList.get(i);
                Long cacheItemIndexactionNodes = cache.get(linkedObject);
                if (cacheItemIndexactionNodes == null) {
                    cacheItemIndexactionNodes = t1_2.insertOrUpdate(realm, linkedObject, cache);
                }
                actionNodesOsList.setRow(i, cacheItemIndexactionNodes);
            }
        } else {
            // Remove all current references
            actionNodesOsList.removeAll();
            if (actionNodesList != null) {
                // Then set the new values
                for (ActionNode actionNodesItem : actionNodesList) {
                    Long cacheItemIndexactionNodes = cache.get(actionNodesItem);
                    if (cacheItemIndexactionNodes == null) {
                        cacheItemIndexactionNodes = t1_2.insertOrUpdate(realm, actionNodesItem, cache);
                    }
                    actionNodesOsList.addRow(cacheItemIndexactionNodes);
                }
            }
        }
        // Returns the key of the row that was updated or created.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the per-object steps identical to the single-object
     * version and the same overwrite and list-rewrite rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MeasurementProgram.class);
        long tableNativePtr = table.getNativePtr();
        r3_2.a_2 columnInfo = (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class);
        long primaryKeyColumnIndex = columnInfo.e;
        MeasurementProgram object = null;
        while (objects.hasNext()) {
            object = (MeasurementProgram) objects.next();
            // An object already in the cache was written earlier in this batch, for example
            // through another object's link, and is not written twice.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects from the same realm path are only recorded by key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$uuid();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // An existing uuid reuses the row, so later objects with the same uuid in one batch
            // overwrite earlier ones. Example: two objects both keyed "x" leave one row holding
            // the second object's values.
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }
            cache.put(object, objKey);
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, object.realmGet$storeId(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.h, objKey, object.realmGet$min(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.i, objKey, object.realmGet$max(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.j, objKey, object.realmGet$idealMax(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.k, objKey, object.realmGet$idealMin(), false);
            String realmGet$workflowDescription = object.realmGet$workflowDescription();
            if (realmGet$workflowDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$workflowDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
            }
            String realmGet$repetition = object.realmGet$repetition();
            if (realmGet$repetition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$repetition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
            }
            String realmGet$mainMeasurementVariable = object.realmGet$mainMeasurementVariable();
            if (realmGet$mainMeasurementVariable != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$mainMeasurementVariable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }
            OsList legacySessionTypesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.p);
            RealmList<SessionType> legacySessionTypesList = object.realmGet$legacySessionTypes();
            if (legacySessionTypesList != null && legacySessionTypesList.size() == legacySessionTypesOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = legacySessionTypesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    SessionType linkedObject = legacySessionTypesList.get(i);
                    Long cacheItemIndexlegacySessionTypes = cache.get(linkedObject);
                    if (cacheItemIndexlegacySessionTypes == null) {
                        cacheItemIndexlegacySessionTypes = f5_2.insertOrUpdate(realm, linkedObject, cache);
                    }
                    legacySessionTypesOsList.setRow(i, cacheItemIndexlegacySessionTypes);
                }
            } else {
                // Remove all current references
                legacySessionTypesOsList.removeAll();
                if (legacySessionTypesList != null) {
                    // Then set the new values
                    for (SessionType legacySessionTypesItem : legacySessionTypesList) {
                        Long cacheItemIndexlegacySessionTypes = cache.get(legacySessionTypesItem);
                        if (cacheItemIndexlegacySessionTypes == null) {
                            cacheItemIndexlegacySessionTypes = f5_2.insertOrUpdate(realm, legacySessionTypesItem, cache);
                        }
                        legacySessionTypesOsList.addRow(cacheItemIndexlegacySessionTypes);
                    }
                }
            }
            String realmGet$imageName = object.realmGet$imageName();
            if (realmGet$imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$imageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
            }
            String realmGet$unitOfMeasure = object.realmGet$unitOfMeasure();
            if (realmGet$unitOfMeasure != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, realmGet$unitOfMeasure, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, object.realmGet$shouldUseProbe(), false);
            String realmGet$workflowCategory = object.realmGet$workflowCategory();
            if (realmGet$workflowCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$workflowCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, object.realmGet$simultaneousSessionsAllowed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, object.realmGet$shouldEnterAmountCooked(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.w, objKey, object.realmGet$shouldSpecifyItemName(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$automaticallyNavigateToActionsScreen(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$shouldSpecifyPlaten(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.z, objKey, object.realmGet$itemLess(), false);
            OsList reportTablesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.A);
            RealmList<ReportTable> reportTablesList = object.realmGet$reportTables();
            if (reportTablesList != null && reportTablesList.size() == reportTablesOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = reportTablesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ReportTable linkedObject = reportTablesList.get(i);
                    Long cacheItemIndexreportTables = cache.get(linkedObject);
                    if (cacheItemIndexreportTables == null) {
                        cacheItemIndexreportTables = x4_2.insertOrUpdate(realm, linkedObject, cache);
                    }
                    reportTablesOsList.setRow(i, cacheItemIndexreportTables);
                }
            } else {
                // Remove all current references
                reportTablesOsList.removeAll();
                if (reportTablesList != null) {
                    // Then set the new values
                    for (ReportTable reportTablesItem : reportTablesList) {
                        Long cacheItemIndexreportTables = cache.get(reportTablesItem);
                        if (cacheItemIndexreportTables == null) {
                            cacheItemIndexreportTables = x4_2.insertOrUpdate(realm, reportTablesItem, cache);
                        }
                        reportTablesOsList.addRow(cacheItemIndexreportTables);
                    }
                }
            }
            String realmGet$reportTableTypes = object.realmGet$reportTableTypes();
            if (realmGet$reportTableTypes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$reportTableTypes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
            }
            String realmGet$reportTemplate = object.realmGet$reportTemplate();
            if (realmGet$reportTemplate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.C, objKey, realmGet$reportTemplate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
            }
            ActionNode legacyRootActionNodeObj = object.realmGet$legacyRootActionNode();
            if (legacyRootActionNodeObj != null) {
                Long cacheIndexlegacyRootActionNode = cache.get(legacyRootActionNodeObj);
                if (cacheIndexlegacyRootActionNode == null) {
                    cacheIndexlegacyRootActionNode = t1_2.insertOrUpdate(realm, legacyRootActionNodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.D, objKey, cacheIndexlegacyRootActionNode, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.D, objKey);
            }
            ActionNode rootActionNodeObj = object.realmGet$rootActionNode();
            if (rootActionNodeObj != null) {
                Long cacheIndexrootActionNode = cache.get(rootActionNodeObj);
                if (cacheIndexrootActionNode == null) {
                    cacheIndexrootActionNode = t1_2.insertOrUpdate(realm, rootActionNodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.E, objKey, cacheIndexrootActionNode, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.E, objKey);
            }
            OsList actionNodesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.F);
            RealmList<ActionNode> actionNodesList = object.realmGet$actionNodes();
            if (actionNodesList != null && actionNodesList.size() == actionNodesOsList.size()) {
                // For lists of equal lengths, set each element directly
                int objectsCount = actionNodesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    ActionNode linkedObject = actionNodesList.get(i);
                    Long cacheItemIndexactionNodes = cache.get(linkedObject);
                    if (cacheItemIndexactionNodes == null) {
                        cacheItemIndexactionNodes = t1_2.insertOrUpdate(realm, linkedObject, cache);
                    }
                    actionNodesOsList.setRow(i, cacheItemIndexactionNodes);
                }
            } else {
                // Remove all current references
                actionNodesOsList.removeAll();
                if (actionNodesList != null) {
                    // Then set the new values
                    for (ActionNode actionNodesItem : actionNodesList) {
                        Long cacheItemIndexactionNodes = cache.get(actionNodesItem);
                        if (cacheItemIndexactionNodes == null) {
                            cacheItemIndexactionNodes = t1_2.insertOrUpdate(realm, actionNodesItem, cache);
                        }
                        actionNodesOsList.addRow(cacheItemIndexactionNodes);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. Scalars are copied at every depth. Lists and
     * links are followed only while currentDepth is below maxDepth. Example: with maxDepth 1, the
     * top object at depth 0 gets lists whose items are copied at depth 1, and those items get null
     * lists, because they sit at the depth limit.
     */
    public static MeasurementProgram createDetachedCopy(MeasurementProgram realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null, which is how links are cut off
        // beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the smallest depth at which it was reached, so
        // shared or cyclic references map to one unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MeasurementProgram unmanagedObject;
        // First visit: a new unmanaged object is created and cached before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new MeasurementProgram();
            // Caching before the recursion means a cycle back to this object at a greater depth
            // returns this instance, because that depth is at least the cached minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before, so the earlier copy already
                // goes at least this deep and is reused unchanged.
                return (MeasurementProgram) cachedObject.object;
            }
            // Reached at a smaller depth than before: the same instance is refilled from here, so
            // it can include links that were cut off on the earlier, deeper visit.
            unmanagedObject = (MeasurementProgram) cachedObject.object;
            // Lowering minDepth stops later visits between the old and new depth from refilling
            // the object again.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$storeId(realmObject.realmGet$storeId());
        unmanagedObject.realmSet$min(realmObject.realmGet$min());
        unmanagedObject.realmSet$max(realmObject.realmGet$max());
        unmanagedObject.realmSet$idealMax(realmObject.realmGet$idealMax());
        unmanagedObject.realmSet$idealMin(realmObject.realmGet$idealMin());
        unmanagedObject.realmSet$workflowDescription(realmObject.realmGet$workflowDescription());
        unmanagedObject.realmSet$repetition(realmObject.realmGet$repetition());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$mainMeasurementVariable(realmObject.realmGet$mainMeasurementVariable());
        // Deep copy of legacySessionTypes
        if (currentDepth == maxDepth) {
            // At the depth limit, lists are set to null rather than empty, so a null list in the
            // copy means the list was not followed.
            unmanagedObject.realmSet$legacySessionTypes(null);
        } else {
            RealmList<SessionType> managedlegacySessionTypesList = realmObject.realmGet$legacySessionTypes();
            RealmList<SessionType> unmanagedlegacySessionTypesList = new RealmList<SessionType>();
            // The empty list is attached before it is filled, so the object already holds it while
            // the nested copies run.
            unmanagedObject.realmSet$legacySessionTypes(unmanagedlegacySessionTypesList);
            // List items are copied one level deeper than this object.
            int nextDepth = currentDepth + 1;
            int size = managedlegacySessionTypesList.size();
            for (int i = 0; i < size; i++) {
                SessionType item = managedlegacySessionTypesList.get(i);
                // Each item goes through the same cache, so an item shared with another list or
                // link becomes the same unmanaged instance.
                SessionType unmanagedItem = f5_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedlegacySessionTypesList.add(unmanagedItem);
            }
        }
        unmanagedObject.realmSet$imageName(realmObject.realmGet$imageName());
        unmanagedObject.realmSet$unitOfMeasure(realmObject.realmGet$unitOfMeasure());
        unmanagedObject.realmSet$shouldUseProbe(realmObject.realmGet$shouldUseProbe());
        unmanagedObject.realmSet$workflowCategory(realmObject.realmGet$workflowCategory());
        unmanagedObject.realmSet$simultaneousSessionsAllowed(realmObject.realmGet$simultaneousSessionsAllowed());
        unmanagedObject.realmSet$shouldEnterAmountCooked(realmObject.realmGet$shouldEnterAmountCooked());
        unmanagedObject.realmSet$shouldSpecifyItemName(realmObject.realmGet$shouldSpecifyItemName());
        unmanagedObject.realmSet$automaticallyNavigateToActionsScreen(realmObject.realmGet$automaticallyNavigateToActionsScreen());
        unmanagedObject.realmSet$shouldSpecifyPlaten(realmObject.realmGet$shouldSpecifyPlaten());
        unmanagedObject.realmSet$itemLess(realmObject.realmGet$itemLess());
        // Deep copy of reportTables
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$reportTables(null);
        } else {
            RealmList<ReportTable> managedreportTablesList = realmObject.realmGet$reportTables();
            RealmList<ReportTable> unmanagedreportTablesList = new RealmList<ReportTable>();
            unmanagedObject.realmSet$reportTables(unmanagedreportTablesList);
            int nextDepth = currentDepth + 1;
            int size = managedreportTablesList.size();
            for (int i = 0; i < size; i++) {
                ReportTable item = managedreportTablesList.get(i);
                ReportTable unmanagedItem = x4_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedreportTablesList.add(unmanagedItem);
            }
        }
        unmanagedObject.realmSet$reportTableTypes(realmObject.realmGet$reportTableTypes());
        unmanagedObject.realmSet$reportTemplate(realmObject.realmGet$reportTemplate());
        // Direct Reference: ActionNode
        unmanagedObject.realmSet$legacyRootActionNode(t1_2.createDetachedCopy(realmObject.realmGet$legacyRootActionNode(), currentDepth + 1, maxDepth, cache));
        // Direct Reference: ActionNode
        unmanagedObject.realmSet$rootActionNode(t1_2.createDetachedCopy(realmObject.realmGet$rootActionNode(), currentDepth + 1, maxDepth, cache));
        // Deep copy of actionNodes
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$actionNodes(null);
        } else {
            RealmList<ActionNode> managedactionNodesList = realmObject.realmGet$actionNodes();
            RealmList<ActionNode> unmanagedactionNodesList = new RealmList<ActionNode>();
            unmanagedObject.realmSet$actionNodes(unmanagedactionNodesList);
            int nextDepth = currentDepth + 1;
            int size = managedactionNodesList.size();
            for (int i = 0; i < size; i++) {
                ActionNode item = managedactionNodesList.get(i);
                ActionNode unmanagedItem = t1_2.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedactionNodesList.add(unmanagedItem);
            }
        }
        // Returns the filled unmanaged object, which is also stored in the cache under
        // realmObject.
        return unmanagedObject;
    }

    // Overwrites the existing managed object with the values of newObject
    static MeasurementProgram c(Realm realm, r3_2.a_2 columnInfo, MeasurementProgram realmObject, MeasurementProgram newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites the row behind realmObject with every column of newObject, including the uuid
        // key. Lists and links are resolved from the cache or through copyOrUpdate with update
        // forced to true.
        Table table = realm.getTable(MeasurementProgram.class);
        // Collects all column values in a builder, so the existing row is rewritten in one
        // updateExistingTopLevelObject call at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The uuid is written again with the same value that copyOrUpdate used to find this row.
        builder.addString(columnInfo.e, newObject.realmGet$uuid());
        builder.addString(columnInfo.f, newObject.realmGet$key());
        builder.addInteger(columnInfo.g, newObject.realmGet$storeId());
        builder.addFloat(columnInfo.h, newObject.realmGet$min());
        builder.addFloat(columnInfo.i, newObject.realmGet$max());
        builder.addFloat(columnInfo.j, newObject.realmGet$idealMax());
        builder.addFloat(columnInfo.k, newObject.realmGet$idealMin());
        builder.addString(columnInfo.l, newObject.realmGet$workflowDescription());
        builder.addString(columnInfo.m, newObject.realmGet$repetition());
        builder.addString(columnInfo.n, newObject.realmGet$type());
        builder.addString(columnInfo.o, newObject.realmGet$mainMeasurementVariable());
        RealmList<SessionType> legacySessionTypesList = newObject.realmGet$legacySessionTypes();
        // A non-null source list is turned into a list of managed items before it is handed to the
        // builder.
        if (legacySessionTypesList != null) {
            RealmList<SessionType> legacySessionTypesManagedCopy = new RealmList<SessionType>();
            for (int i = 0; i < legacySessionTypesList.size(); i++) {
                SessionType legacySessionTypesItem = legacySessionTypesList.get(i);
                SessionType cache_legacySessionTypes = (SessionType) cache.get(legacySessionTypesItem);
                if (cache_legacySessionTypes != null) {
                    legacySessionTypesManagedCopy.add(cache_legacySessionTypes);
                } else {
                    // Nested items are always copied with update true here, whatever the caller
                    // passed, so items with existing keys are overwritten as well.
                    legacySessionTypesManagedCopy.add(f5_2.copyOrUpdate(realm, (f5_2.a_2) realm.getSchema().getColumnInfo(SessionType.class), legacySessionTypesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.p, legacySessionTypesManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears links stored earlier on
            // this row.
            builder.addObjectList(columnInfo.p, new RealmList<SessionType>());
        }
        builder.addString(columnInfo.q, newObject.realmGet$imageName());
        builder.addString(columnInfo.r, newObject.realmGet$unitOfMeasure());
        builder.addBoolean(columnInfo.s, newObject.realmGet$shouldUseProbe());
        builder.addString(columnInfo.t, newObject.realmGet$workflowCategory());
        builder.addBoolean(columnInfo.u, newObject.realmGet$simultaneousSessionsAllowed());
        builder.addBoolean(columnInfo.v, newObject.realmGet$shouldEnterAmountCooked());
        builder.addBoolean(columnInfo.w, newObject.realmGet$shouldSpecifyItemName());
        builder.addBoolean(columnInfo.x, newObject.realmGet$automaticallyNavigateToActionsScreen());
        builder.addBoolean(columnInfo.y, newObject.realmGet$shouldSpecifyPlaten());
        builder.addBoolean(columnInfo.z, newObject.realmGet$itemLess());
        RealmList<ReportTable> reportTablesList = newObject.realmGet$reportTables();
        if (reportTablesList != null) {
            RealmList<ReportTable> reportTablesManagedCopy = new RealmList<ReportTable>();
            for (int i = 0; i < reportTablesList.size(); i++) {
                ReportTable reportTablesItem = reportTablesList.get(i);
                ReportTable cache_reportTables = (ReportTable) cache.get(reportTablesItem);
                if (cache_reportTables != null) {
                    reportTablesManagedCopy.add(cache_reportTables);
                } else {
                    reportTablesManagedCopy.add(x4_2.copyOrUpdate(realm, (x4_2.a_2) realm.getSchema().getColumnInfo(ReportTable.class), reportTablesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.A, reportTablesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.A, new RealmList<ReportTable>());
        }
        builder.addString(columnInfo.B, newObject.realmGet$reportTableTypes());
        builder.addString(columnInfo.C, newObject.realmGet$reportTemplate());
        ActionNode legacyRootActionNodeObj = newObject.realmGet$legacyRootActionNode();
        // Single links are written through the builder as well. A null source link becomes
        // addNull, so an existing link on the row is removed.
        if (legacyRootActionNodeObj == null) {
            // The null value written here replaces any link column D held before.
            builder.addNull(columnInfo.D);
        } else {
            ActionNode cache_legacyRootActionNode = (ActionNode) cache.get(legacyRootActionNodeObj);
            if (cache_legacyRootActionNode != null) {
                builder.addObject(columnInfo.D, cache_legacyRootActionNode);
            } else {
                builder.addObject(columnInfo.D, t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), legacyRootActionNodeObj, true, cache, flags));
            }
        }
        ActionNode rootActionNodeObj = newObject.realmGet$rootActionNode();
        if (rootActionNodeObj == null) {
            builder.addNull(columnInfo.E);
        } else {
            ActionNode cache_rootActionNode = (ActionNode) cache.get(rootActionNodeObj);
            if (cache_rootActionNode != null) {
                builder.addObject(columnInfo.E, cache_rootActionNode);
            } else {
                builder.addObject(columnInfo.E, t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), rootActionNodeObj, true, cache, flags));
            }
        }
        RealmList<ActionNode> actionNodesList = newObject.realmGet$actionNodes();
        if (actionNodesList != null) {
            RealmList<ActionNode> actionNodesManagedCopy = new RealmList<ActionNode>();
            for (int i = 0; i < actionNodesList.size(); i++) {
                ActionNode actionNodesItem = actionNodesList.get(i);
                ActionNode cache_actionNodes = (ActionNode) cache.get(actionNodesItem);
                if (cache_actionNodes != null) {
                    actionNodesManagedCopy.add(cache_actionNodes);
                } else {
                    actionNodesManagedCopy.add(t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), actionNodesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.F, actionNodesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.F, new RealmList<ActionNode>());
        }
        // Applies all collected values to the existing object in one step, after every nested
        // object has been copied.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that copyOrUpdate bound to the existing row and placed in the cache.
        return realmObject;
    }

    /**
     * Builds a one-line description. Strings are shown as text or "null", lists by element count
     * only, and links only as the text ActionNode or null, for example "MeasurementProgram =
     * proxy[{uuid:...},{key:null},...]".
     */
    @Override
    public String toString() {
        // An invalid proxy, such as one whose row was deleted, prints as "Invalid object" instead
        // of reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix and the brace-per-field layout are fixed text, so field names here must be
        // updated by hand if the schema changes.
        StringBuilder stringBuilder = new StringBuilder("MeasurementProgram = proxy[");
        stringBuilder.append("{uuid:");
        // Each non-null string getter is called twice, once for the null test and once for the
        // value.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min:");
        stringBuilder.append(realmGet$min());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max:");
        stringBuilder.append(realmGet$max());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idealMax:");
        stringBuilder.append(realmGet$idealMax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idealMin:");
        stringBuilder.append(realmGet$idealMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowDescription:");
        stringBuilder.append(realmGet$workflowDescription() != null ? realmGet$workflowDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repetition:");
        stringBuilder.append(realmGet$repetition() != null ? realmGet$repetition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mainMeasurementVariable:");
        stringBuilder.append(realmGet$mainMeasurementVariable() != null ? realmGet$mainMeasurementVariable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legacySessionTypes:");
        // Only the list size is printed, which avoids walking into the linked SessionType objects.
        stringBuilder.append("RealmList<SessionType>[").append(realmGet$legacySessionTypes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageName:");
        stringBuilder.append(realmGet$imageName() != null ? realmGet$imageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitOfMeasure:");
        stringBuilder.append(realmGet$unitOfMeasure() != null ? realmGet$unitOfMeasure() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldUseProbe:");
        stringBuilder.append(realmGet$shouldUseProbe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowCategory:");
        stringBuilder.append(realmGet$workflowCategory() != null ? realmGet$workflowCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{simultaneousSessionsAllowed:");
        stringBuilder.append(realmGet$simultaneousSessionsAllowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldEnterAmountCooked:");
        stringBuilder.append(realmGet$shouldEnterAmountCooked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldSpecifyItemName:");
        stringBuilder.append(realmGet$shouldSpecifyItemName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automaticallyNavigateToActionsScreen:");
        stringBuilder.append(realmGet$automaticallyNavigateToActionsScreen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldSpecifyPlaten:");
        stringBuilder.append(realmGet$shouldSpecifyPlaten());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemLess:");
        stringBuilder.append(realmGet$itemLess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportTables:");
        stringBuilder.append("RealmList<ReportTable>[").append(realmGet$reportTables().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportTableTypes:");
        stringBuilder.append(realmGet$reportTableTypes() != null ? realmGet$reportTableTypes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportTemplate:");
        stringBuilder.append(realmGet$reportTemplate() != null ? realmGet$reportTemplate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legacyRootActionNode:");
        // Linked nodes are not printed, only whether the link is set, so cycles through ActionNode
        // cannot recurse.
        stringBuilder.append(realmGet$legacyRootActionNode() != null ? "ActionNode" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rootActionNode:");
        stringBuilder.append(realmGet$rootActionNode() != null ? "ActionNode" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actionNodes:");
        stringBuilder.append("RealmList<ActionNode>[").append(realmGet$actionNodes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState set by realm$injectObjectContext. Other code uses it to reach this
     * proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * Hashes the realm path, table name and object key, the fields that equals compares apart from
     * frozen state and version. Equal proxies therefore always share a hash code.
     */
    @Override
    public int hashCode() {
        // Reads the realm and row without a validity check, so the hash depends only on identity
        // fields, not on column values.
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        // Standard 17/31 combination. Null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 4294967298 gives 4294967298 ^ 1 =
        // 4294967299, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point to the same object key in the same table of a realm
     * at the same path, with the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain unmanaged MeasurementProgram never equals a
        // proxy, even with the same uuid.
        if (o == null || getClass() != o.getClass()) return false;

        r3_2 aMeasurementProgram = (r3_2) o;

        BaseRealm thisRealm = b.getRealm$realm();
        BaseRealm otherRealm = aMeasurementProgram.b.getRealm$realm();
        String realmName = thisRealm.getPath();
        String otherRealmName = otherRealm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        // A frozen and a live proxy of the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the realm compare unequal, even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aMeasurementProgram.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test, so proxies from different realms or tables with the
        // same key are already rejected above.
        if (b.getRow$realm().getObjectKey() != aMeasurementProgram.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

    // Column keys of the MeasurementProgram table, in schema order
    static final class a_2 extends ColumnInfo {
        /**
         * Primary key column. Every lookup in copyOrUpdate, insert and insertOrUpdate searches
         * this key.
         */
        long e; // uuid
        long f; // key
        long g; // storeId
        long h; // min
        long i; // max
        long j; // idealMax
        long k; // idealMin
        long l; // workflowDescription
        long m; // repetition
        long n; // type
        long o; // mainMeasurementVariable
        /**
         * List column key. The list setters and the insert methods wrap it in an OsList rather
         * than reading it as a scalar.
         */
        long p; // legacySessionTypes
        long q; // imageName
        long r; // unitOfMeasure
        long s; // shouldUseProbe
        long t; // workflowCategory
        long u; // simultaneousSessionsAllowed
        long v; // shouldEnterAmountCooked
        long w; // shouldSpecifyItemName
        long x; // automaticallyNavigateToActionsScreen
        long y; // shouldSpecifyPlaten
        long z; // itemLess
        long A; // reportTables
        long B; // reportTableTypes
        long C; // reportTemplate
        long D; // legacyRootActionNode
        long E; // rootActionNode
        long F; // actionNodes

        /**
         * Resolves each column key by name from the MeasurementProgram schema. The Java name and
         * the stored name passed to addColumnDetails are identical for all 28 properties.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // 28 matches the number of columns registered below and the property count declared in
            // the schema builder.
            super(28);
            // The table is looked up by the name MeasurementProgram, so the schema must contain a
            // table of that name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MeasurementProgram");
            // addColumnDetails returns the key stored in e, which the accessors then use as column
            // a.e.
            this.e = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.f = addColumnDetails("key", "key", objectSchemaInfo);
            this.g = addColumnDetails("storeId", "storeId", objectSchemaInfo);
            this.h = addColumnDetails("min", "min", objectSchemaInfo);
            this.i = addColumnDetails("max", "max", objectSchemaInfo);
            this.j = addColumnDetails("idealMax", "idealMax", objectSchemaInfo);
            this.k = addColumnDetails("idealMin", "idealMin", objectSchemaInfo);
            this.l = addColumnDetails("workflowDescription", "workflowDescription", objectSchemaInfo);
            this.m = addColumnDetails("repetition", "repetition", objectSchemaInfo);
            this.n = addColumnDetails("type", "type", objectSchemaInfo);
            this.o = addColumnDetails("mainMeasurementVariable", "mainMeasurementVariable", objectSchemaInfo);
            this.p = addColumnDetails("legacySessionTypes", "legacySessionTypes", objectSchemaInfo);
            this.q = addColumnDetails("imageName", "imageName", objectSchemaInfo);
            this.r = addColumnDetails("unitOfMeasure", "unitOfMeasure", objectSchemaInfo);
            this.s = addColumnDetails("shouldUseProbe", "shouldUseProbe", objectSchemaInfo);
            this.t = addColumnDetails("workflowCategory", "workflowCategory", objectSchemaInfo);
            this.u = addColumnDetails("simultaneousSessionsAllowed", "simultaneousSessionsAllowed", objectSchemaInfo);
            this.v = addColumnDetails("shouldEnterAmountCooked", "shouldEnterAmountCooked", objectSchemaInfo);
            this.w = addColumnDetails("shouldSpecifyItemName", "shouldSpecifyItemName", objectSchemaInfo);
            this.x = addColumnDetails("automaticallyNavigateToActionsScreen", "automaticallyNavigateToActionsScreen", objectSchemaInfo);
            this.y = addColumnDetails("shouldSpecifyPlaten", "shouldSpecifyPlaten", objectSchemaInfo);
            this.z = addColumnDetails("itemLess", "itemLess", objectSchemaInfo);
            this.A = addColumnDetails("reportTables", "reportTables", objectSchemaInfo);
            this.B = addColumnDetails("reportTableTypes", "reportTableTypes", objectSchemaInfo);
            this.C = addColumnDetails("reportTemplate", "reportTemplate", objectSchemaInfo);
            this.D = addColumnDetails("legacyRootActionNode", "legacyRootActionNode", objectSchemaInfo);
            this.E = addColumnDetails("rootActionNode", "rootActionNode", objectSchemaInfo);
            this.F = addColumnDetails("actionNodes", "actionNodes", objectSchemaInfo);
        }

        /**
         * Copies all 28 column keys from one a_2 to another. Both arguments must be a_2 instances,
         * or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Casts both sides, because the base signature takes plain ColumnInfo.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            // Only column keys are copied here; this method does not touch the schema itself.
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
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
            dst.s = src.s;
            dst.t = src.t;
            dst.u = src.u;
            dst.v = src.v;
            dst.w = src.w;
            dst.x = src.x;
            dst.y = src.y;
            dst.z = src.z;
            dst.A = src.A;
            dst.B = src.B;
            dst.C = src.C;
            dst.D = src.D;
            dst.E = src.E;
            dst.F = src.F;
        }
    }
}
