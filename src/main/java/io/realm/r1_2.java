/*
 * Binds ActionBranch objects to rows of the ActionBranch table, so that each getter and setter
 * reads or writes a column of that row instead of a Java field. The nested ColumnInfo subclass
 * holds one column key per persisted property. Each proxy gets those keys, its realm and its row
 * from the thread-local BaseRealm.objectContext, which the factory b and copyOrUpdate fill just
 * before calling the constructor and clear just after. The static methods move data the other way:
 * copyOrUpdate chooses between overwriting a row found by primary key (c) and creating a new one
 * (copy), insert and insertOrUpdate write columns through native table calls, and
 * createDetachedCopy builds plain objects from managed ones. Linked ActionNode and
 * MeasurementProgram objects are passed to t1_2 and r3_2 with the same identity map, so a source
 * object reached twice maps to one row or one copy.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.ActionBranch;
import com.bridabex.subtemp.realm.pojos.ActionNode;
import com.bridabex.subtemp.realm.pojos.MeasurementProgram;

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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link ActionBranch} that maps its fields to the columns of the "ActionBranch" table.
 */
@SuppressWarnings("all")
public class r1_2 extends ActionBranch
    implements RealmObjectProxy {

    /**
     * Column keys of the ActionBranch table, in schema order.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the column key that addColumnDetails returned for one property, in the
         * order of the schema built by a(): e is id (the primary key), f branchType, g min, h max,
         * i excludeMin, j excludeMax, k boolValue, l nextActionNodeKey, m the nextActionNode link,
         * n the workflow link, o expectedEvaluation, p timeLimit and q inRange. Every accessor and
         * static writer in the enclosing class indexes rows through these keys.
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
        long o;
        long p;
        long q;

        /**
         * super(13) sizes the base for the thirteen columns registered below, which is also the
         * property count given to the schema builder in a(). The class is looked up by its
         * internal name "ActionBranch", so the passed schema must already contain it. Property and
         * column names are identical here, so each call passes the same string twice.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActionBranch");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("branchType", "branchType", objectSchemaInfo);
            this.g = addColumnDetails("min", "min", objectSchemaInfo);
            this.h = addColumnDetails("max", "max", objectSchemaInfo);
            this.i = addColumnDetails("excludeMin", "excludeMin", objectSchemaInfo);
            this.j = addColumnDetails("excludeMax", "excludeMax", objectSchemaInfo);
            this.k = addColumnDetails("boolValue", "boolValue", objectSchemaInfo);
            this.l = addColumnDetails("nextActionNodeKey", "nextActionNodeKey", objectSchemaInfo);
            this.m = addColumnDetails("nextActionNode", "nextActionNode", objectSchemaInfo);
            this.n = addColumnDetails("workflow", "workflow", objectSchemaInfo);
            this.o = addColumnDetails("expectedEvaluation", "expectedEvaluation", objectSchemaInfo);
            this.p = addColumnDetails("timeLimit", "timeLimit", objectSchemaInfo);
            this.q = addColumnDetails("inRange", "inRange", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("unchecked")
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
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
        }
    }

    /**
     * Built once when the class loads and shared by every call to getExpectedObjectSchemaInfo. It
     * describes the schema this proxy expects, independent of any realm that is open.
     */
    private static final OsObjectSchemaInfo c = a();

    /**
     * Column keys of the realm this proxy is bound to, taken from the object context during
     * injection. Every getter and setter dereferences it, so it must be set before any accessor
     * runs.
     */
    private a_2 a;
    /**
     * Per-object state holding the realm, the row, the accept-default-value flag and the excluded
     * field names. A non-null value also marks the proxy as already injected.
     */
    private ProxyState<ActionBranch> b;

    /**
     * Ends the construction phase; from now on setters write through the managed row instead of
     * taking their under-construction branch. b is dereferenced here, so the object context must
     * already be injected. Both callers in this class set BaseRealm.objectContext right before
     * calling new r1_2().
     */
    r1_2() {
        b.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An early return keeps the first binding, so a repeated call cannot move the proxy to
        // another row.
        if (this.b != null) {
            return;
        }
        // The thread-local context is only meaningful between a caller's set and clear. The cast
        // to a_2 requires that it carries ActionBranch column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (a_2) context.getColumnInfo();
        this.b = new ProxyState<ActionBranch>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        // Recorded here and read by every setter during construction, to decide whether values
        // supplied during construction reach the row.
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every accessor in this class runs checkIfValid before it touches the row, so an unusable
        // realm fails there instead of at the row access.
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.e);
    }

    public void realmSet$id(String value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field. It cannot change after the object is managed.
        b.getRealm$realm().checkIfValid();
        // Throws even when value equals the stored id. checkIfValid above runs first, so a realm
        // that is no longer valid reports that error instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$branchType() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.f);
    }

    /**
     * Two paths. During construction the value is written only when the context accepts defaults,
     * through the Table with the trailing true flag marking it as a default value. Afterwards it
     * goes straight to the managed row. branchType is nullable, so null becomes setNull on both
     * paths instead of a string write.
     */
    public void realmSet$branchType(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                // Returning here leaves whatever the row already holds, so a value set during
                // construction never overwrites existing data when defaults are off.
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.f, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
        } else {
            b.getRow$realm().setString(a.f, value);
        }
    }

    public float realmGet$min() {
        b.getRealm$realm().checkIfValid();
        // min is a required float column, so there is no null check; the cast is a no-op.
        return (float) b.getRow$realm().getFloat(a.g);
    }

    /**
     * Same two-phase pattern as realmSet$branchType, without a null branch, because a primitive
     * float cannot be null and the column is required.
     */
    public void realmSet$min(float value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setFloat(a.g, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setFloat(a.g, value);
    }

    public float realmGet$max() {
        b.getRealm$realm().checkIfValid();
        return (float) b.getRow$realm().getFloat(a.h);
    }

    /**
     * Same as realmSet$min, for column h. The row does not compare min with max; any pair of
     * floats is stored as given.
     */
    public void realmSet$max(float value) {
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

    public boolean realmGet$excludeMin() {
        b.getRealm$realm().checkIfValid();
        return (boolean) b.getRow$realm().getBoolean(a.i);
    }

    /**
     * The boolean setters for excludeMin, excludeMax, boolValue and expectedEvaluation all follow
     * the realmSet$min pattern, each with its own column key.
     */
    public void realmSet$excludeMin(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.i, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.i, value);
    }

    public boolean realmGet$excludeMax() {
        b.getRealm$realm().checkIfValid();
        return (boolean) b.getRow$realm().getBoolean(a.j);
    }

    public void realmSet$excludeMax(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.j, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.j, value);
    }

    public boolean realmGet$boolValue() {
        b.getRealm$realm().checkIfValid();
        return (boolean) b.getRow$realm().getBoolean(a.k);
    }

    public void realmSet$boolValue(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.k, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.k, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$nextActionNodeKey() {
        b.getRealm$realm().checkIfValid();
        return (java.lang.String) b.getRow$realm().getString(a.l);
    }

    /**
     * Same as realmSet$branchType, for column l. This string is stored independently of the
     * nextActionNode link, and neither setter updates the other.
     */
    public void realmSet$nextActionNodeKey(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.l, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.l, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.l);
        } else {
            b.getRow$realm().setString(a.l, value);
        }
    }

    /**
     * A null link yields null. Otherwise the realm is asked for the ActionNode whose object key is
     * stored in column m, with default values not accepted and no fields excluded.
     */
    public ActionNode realmGet$nextActionNode() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.m)) {
            return null;
        }
        return b.getRealm$realm().get(ActionNode.class, b.getRow$realm().getLink(a.m), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm before any branch, because copyToRealmOrUpdate below needs the
     * Realm type.
     */
    public void realmSet$nextActionNode(ActionNode value) {
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded field names come from the object context; a listed link is left exactly as
            // the row holds it during construction.
            if (b.getExcludeFields$realm().contains("nextActionNode")) {
                return;
            }
            // During construction only, an unmanaged value is first copied into this realm, so
            // that the link can point at an object key. The managed path below performs no such
            // copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.m);
            } else {
                b.checkValidObject(value);
                // The link stores the object key of the target's row, read through its proxy
                // state. The cast holds because value is managed at this point. The final true
                // marks the write as a default value, like the other writes made during
                // construction.
                row.getTable().setLink(a.m, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        // Clearing the link removes only the reference; the formerly linked ActionNode row stays
        // in its table.
        if (value == null) {
            b.getRow$realm().nullifyLink(a.m);
            return;
        }
        // value is passed to checkValidObject before its row key is read; an unmanaged value gets
        // no copy on this path.
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.m, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Mirrors realmGet$nextActionNode for column n and the MeasurementProgram class.
     */
    public MeasurementProgram realmGet$workflow() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.n)) {
            return null;
        }
        return b.getRealm$realm().get(MeasurementProgram.class, b.getRow$realm().getLink(a.n), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$nextActionNode for column n, with "workflow" as the name checked against
     * the excluded fields.
     */
    public void realmSet$workflow(MeasurementProgram value) {
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("workflow")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.n);
            } else {
                b.checkValidObject(value);
                row.getTable().setLink(a.n, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.n);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.n, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Required boolean column; a missing value can only be false, never null.
     */
    public boolean realmGet$expectedEvaluation() {
        b.getRealm$realm().checkIfValid();
        return (boolean) b.getRow$realm().getBoolean(a.o);
    }

    public void realmSet$expectedEvaluation(boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.o, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.o, value);
    }

    public int realmGet$timeLimit() {
        b.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits. For example,
        // a stored 4294967297 reads back as 1, and 2147483648 reads back as -2147483648.
        return (int) b.getRow$realm().getLong(a.p);
    }

    /**
     * The int is widened to long on write, so every int value round-trips through the column
     * unchanged.
     */
    public void realmSet$timeLimit(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.p, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.p, value);
    }

    /**
     * inRange is the one nullable boolean column. isNull is checked first because getBoolean alone
     * cannot express a missing value; the result is then boxed into a Boolean.
     */
    public Boolean realmGet$inRange() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.q)) {
            return null;
        }
        return (boolean) b.getRow$realm().getBoolean(a.q);
    }

    /**
     * Null clears the column on both paths; a non-null Boolean is unboxed for setBoolean.
     */
    public void realmSet$inRange(Boolean value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.q, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(a.q, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.q);
        } else {
            b.getRow$realm().setBoolean(a.q, value);
        }
    }

    /**
     * Declares the thirteen persisted properties in the same order as the a_2 constructor. id is
     * the primary key and nullable. branchType, nextActionNodeKey and inRange are nullable. min,
     * max, the remaining booleans and timeLimit are required. nextActionNode and workflow are
     * object links to the ActionNode and MeasurementProgram classes.
     */
    private static OsObjectSchemaInfo a() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ActionBranch", false, 13, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "branchType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("", "min", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "max", RealmFieldType.FLOAT, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "excludeMin", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "excludeMax", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "boolValue", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "nextActionNodeKey", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("", "nextActionNode", RealmFieldType.OBJECT, "ActionNode");
        builder.addPersistedLinkProperty("", "workflow", RealmFieldType.OBJECT, "MeasurementProgram");
        builder.addPersistedProperty("", "expectedEvaluation", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "timeLimit", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "inRange", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Builds fresh column info against the given schema on each call; nothing is cached here.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a proxy bound to the given row.
    static r1_2 b(BaseRealm realm, Row row) {
        // The context is filled with the realm, the row and this realm's ActionBranch column info,
        // with default values off and nothing excluded. Because of this, setter calls made during
        // construction leave the new row as createNewObject built it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ActionBranch.class), false, Collections.<String>emptyList());
        r1_2 obj = new r1_2();
        // Cleared right after construction, so a later constructor on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object as is when it is a live proxy of a realm with the same path. A live proxy
     * belonging to another thread throws IllegalArgumentException. Frozen proxies and proxies of
     * another path are copied like unmanaged objects. The cache maps each source object to its
     * managed counterpart, so shared or cyclic references resolve to one row. With update true and
     * an existing row carrying the same id, that row is overwritten through c; otherwise copy
     * creates a new row.
     */
    public static ActionBranch copyOrUpdate(Realm realm, a_2 columnInfo, ActionBranch object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object of the same file but
                // another thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in this operation returns its proxy, so a graph that
        // reaches it twice writes it once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActionBranch) cachedRealmObject;
        }

        ActionBranch realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ActionBranch.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            // A null id matches the row whose id is null, if there is one, because the id column
            // is nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Without a matching row the call falls through to copy, which still receives the
            // caller's update flag and passes it on to linked objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new r1_2();
                    // Cached before c runs, so a nested copy that leads back to object receives
                    // this proxy instead of creating a second row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The finally clears the context even if the constructor throws, so no stale
                    // row stays on the thread.
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all scalar columns through one OsObjectBuilder and creates the row. The proxy is
     * cached before links are followed, so a nested copy that reaches newObject again gets this
     * proxy. Links are set afterwards through the managed setters, because they need this row to
     * exist. Each linked object is taken from the cache or copied with the same update flag.
     */
    public static ActionBranch copy(Realm realm, a_2 columnInfo, ActionBranch newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActionBranch) cachedRealmObject;
        }

        Table table = realm.getTable(ActionBranch.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id goes in with the other columns, so createNewObject makes the row with its primary
        // key already set.
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$branchType());
        builder.addFloat(columnInfo.g, newObject.realmGet$min());
        builder.addFloat(columnInfo.h, newObject.realmGet$max());
        builder.addBoolean(columnInfo.i, newObject.realmGet$excludeMin());
        builder.addBoolean(columnInfo.j, newObject.realmGet$excludeMax());
        builder.addBoolean(columnInfo.k, newObject.realmGet$boolValue());
        builder.addString(columnInfo.l, newObject.realmGet$nextActionNodeKey());
        builder.addBoolean(columnInfo.o, newObject.realmGet$expectedEvaluation());
        builder.addInteger(columnInfo.p, newObject.realmGet$timeLimit());
        builder.addBoolean(columnInfo.q, newObject.realmGet$inRange());

        // createNewObject returns the new row, and b binds a proxy to it. That proxy is already
        // past construction, so the link setters below write straight to the row.
        r1_2 realmObject = b(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        ActionNode nextActionNodeObj = newObject.realmGet$nextActionNode();
        // A null source link is written explicitly as a cleared link, not skipped.
        if (nextActionNodeObj == null) {
            realmObject.realmSet$nextActionNode(null);
        } else {
            ActionNode cachenextActionNodeObj = (ActionNode) cache.get(nextActionNodeObj);
            if (cachenextActionNodeObj != null) {
                realmObject.realmSet$nextActionNode(cachenextActionNodeObj);
            } else {
                // The nested result is managed by the time realmSet$nextActionNode receives it, so
                // the setter's checkValidObject step sees a managed object.
                realmObject.realmSet$nextActionNode(t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), nextActionNodeObj, update, cache, flags));
            }
        }

        MeasurementProgram workflowObj = newObject.realmGet$workflow();
        if (workflowObj == null) {
            realmObject.realmSet$workflow(null);
        } else {
            MeasurementProgram cacheworkflowObj = (MeasurementProgram) cache.get(workflowObj);
            if (cacheworkflowObj != null) {
                realmObject.realmSet$workflow(cacheworkflowObj);
            } else {
                // Same as for nextActionNode: the cache is tried first, then r3_2 with the
                // caller's update flag and the shared cache.
                realmObject.realmSet$workflow(r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), workflowObj, update, cache, flags));
            }
        }

        return realmObject;
    }

    // Overwrites the existing row of realmObject with the values of newObject.
    static ActionBranch c(Realm realm, a_2 columnInfo, ActionBranch realmObject, ActionBranch newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unlike copy, links go into the same builder as the scalars, and nested objects are
        // always passed with update true, so linked objects that already exist are updated as
        // well. All columns are then written in one step by updateExistingTopLevelObject. The
        // proxy that copyOrUpdate bound and cached is returned.
        Table table = realm.getTable(ActionBranch.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$branchType());
        builder.addFloat(columnInfo.g, newObject.realmGet$min());
        builder.addFloat(columnInfo.h, newObject.realmGet$max());
        builder.addBoolean(columnInfo.i, newObject.realmGet$excludeMin());
        builder.addBoolean(columnInfo.j, newObject.realmGet$excludeMax());
        builder.addBoolean(columnInfo.k, newObject.realmGet$boolValue());
        builder.addString(columnInfo.l, newObject.realmGet$nextActionNodeKey());

        ActionNode nextActionNodeObj = newObject.realmGet$nextActionNode();
        if (nextActionNodeObj == null) {
            // addNull on a link column clears any link the existing row had, so a null source link
            // overwrites the old reference.
            builder.addNull(columnInfo.m);
        } else {
            ActionNode cachenextActionNodeObj = (ActionNode) cache.get(nextActionNodeObj);
            if (cachenextActionNodeObj != null) {
                builder.addObject(columnInfo.m, cachenextActionNodeObj);
            } else {
                builder.addObject(columnInfo.m, t1_2.copyOrUpdate(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(ActionNode.class), nextActionNodeObj, true, cache, flags));
            }
        }

        MeasurementProgram workflowObj = newObject.realmGet$workflow();
        if (workflowObj == null) {
            builder.addNull(columnInfo.n);
        } else {
            MeasurementProgram cacheworkflowObj = (MeasurementProgram) cache.get(workflowObj);
            if (cacheworkflowObj != null) {
                builder.addObject(columnInfo.n, cacheworkflowObj);
            } else {
                builder.addObject(columnInfo.n, r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), workflowObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.o, newObject.realmGet$expectedEvaluation());
        builder.addInteger(columnInfo.p, newObject.realmGet$timeLimit());
        builder.addBoolean(columnInfo.q, newObject.realmGet$inRange());

        // Nothing is written to the row before this call; an exception while resolving the links
        // above leaves the row unchanged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls without creating a proxy, and
     * returns the object key of its row. A live proxy of a realm with the same path returns its
     * own key and writes nothing. An existing row with the same id raises the duplicate-key error,
     * so this method never overwrites. Null strings, a null inRange and null links are skipped,
     * leaving the new row's column defaults. The trailing false on each native write marks the
     * value as not a default.
     */
    public static long insert(Realm realm, ActionBranch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ActionBranch.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionBranch.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey sets the id while creating the row, so the id is not written
            // again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Raises the duplicate-key error, so the writes below are reached only for a newly
            // created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a linked object that leads back to this one finds
        // this key instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$branchType = object.realmGet$branchType();
        if (realmGet$branchType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$branchType, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$min(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$max(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$excludeMin(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$excludeMax(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$boolValue(), false);
        String realmGet$nextActionNodeKey = object.realmGet$nextActionNodeKey();
        if (realmGet$nextActionNodeKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$nextActionNodeKey, false);
        }

        ActionNode nextActionNodeObj = object.realmGet$nextActionNode();
        if (nextActionNodeObj != null) {
            // The cache holds object keys already written in this operation; only objects not yet
            // seen are inserted through t1_2 with the same cache.
            Long cacheActionNode = cache.get(nextActionNodeObj);
            if (cacheActionNode == null) {
                cacheActionNode = t1_2.insert(realm, nextActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheActionNode, false);
        }

        MeasurementProgram workflowObj = object.realmGet$workflow();
        if (workflowObj != null) {
            Long cacheMeasurementProgram = cache.get(workflowObj);
            if (cacheMeasurementProgram == null) {
                cacheMeasurementProgram = r3_2.insert(realm, workflowObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheMeasurementProgram, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$expectedEvaluation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$timeLimit(), false);
        Boolean realmGet$inRange = object.realmGet$inRange();
        if (realmGet$inRange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGet$inRange, false);
        }
        return rowIndex;
    }

    /**
     * Same column writes as the single-object insert, but the table, native pointer and column
     * info are fetched once for the whole iterator. Elements already in the cache are skipped, so
     * duplicates in the iterator are written once. Live proxies of the same realm path are only
     * recorded by their key. Each element is cast to ActionBranch, so an element of another model
     * class throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActionBranch.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionBranch.class);
        long pkColumnIndex = columnInfo.e;
        ActionBranch object = null;
        while (objects.hasNext()) {
            object = (ActionBranch) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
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
                // As in the single-object insert, a repeated id raises the duplicate-key error,
                // and it can interrupt the batch partway through.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$branchType = object.realmGet$branchType();
            if (realmGet$branchType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$branchType, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$min(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$max(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$excludeMin(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$excludeMax(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$boolValue(), false);
            String realmGet$nextActionNodeKey = object.realmGet$nextActionNodeKey();
            if (realmGet$nextActionNodeKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$nextActionNodeKey, false);
            }

            ActionNode nextActionNodeObj = object.realmGet$nextActionNode();
            if (nextActionNodeObj != null) {
                Long cacheActionNode = cache.get(nextActionNodeObj);
                if (cacheActionNode == null) {
                    cacheActionNode = t1_2.insert(realm, nextActionNodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheActionNode, false);
            }

            MeasurementProgram workflowObj = object.realmGet$workflow();
            if (workflowObj != null) {
                Long cacheMeasurementProgram = cache.get(workflowObj);
                if (cacheMeasurementProgram == null) {
                    cacheMeasurementProgram = r3_2.insert(realm, workflowObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheMeasurementProgram, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$expectedEvaluation(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$timeLimit(), false);
            Boolean realmGet$inRange = object.realmGet$inRange();
            if (realmGet$inRange != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGet$inRange, false);
            }
        }
    }

    /**
     * Reuses the row with the same id or creates one, so no duplicate-key error is raised. Unlike
     * insert, every nullable column and link is also written when it is null, so values left on an
     * existing row are cleared. For example, a stored branchType "x" becomes null when the
     * object's branchType is null. Linked objects go through insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, ActionBranch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ActionBranch.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionBranch.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        String realmGet$branchType = object.realmGet$branchType();
        if (realmGet$branchType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$branchType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$min(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$max(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$excludeMin(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$excludeMax(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$boolValue(), false);
        String realmGet$nextActionNodeKey = object.realmGet$nextActionNodeKey();
        if (realmGet$nextActionNodeKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$nextActionNodeKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        ActionNode nextActionNodeObj = object.realmGet$nextActionNode();
        if (nextActionNodeObj != null) {
            Long cacheActionNode = cache.get(nextActionNodeObj);
            if (cacheActionNode == null) {
                cacheActionNode = t1_2.insertOrUpdate(realm, nextActionNodeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheActionNode, false);
        } else {
            // A null link clears the stored reference on a reused row instead of leaving the old
            // target in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }

        MeasurementProgram workflowObj = object.realmGet$workflow();
        if (workflowObj != null) {
            Long cacheMeasurementProgram = cache.get(workflowObj);
            if (cacheMeasurementProgram == null) {
                cacheMeasurementProgram = r3_2.insertOrUpdate(realm, workflowObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheMeasurementProgram, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$expectedEvaluation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$timeLimit(), false);
        Boolean realmGet$inRange = object.realmGet$inRange();
        if (realmGet$inRange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGet$inRange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The iterator form of insertOrUpdate, with table data fetched once and elements that are
     * already cached or already live in this realm skipped, as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActionBranch.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ActionBranch.class);
        long pkColumnIndex = columnInfo.e;
        ActionBranch object = null;
        while (objects.hasNext()) {
            object = (ActionBranch) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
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
                // A missing id creates a row and an existing id reuses it; in both cases every
                // column below is written.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$branchType = object.realmGet$branchType();
            if (realmGet$branchType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$branchType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Table.nativeSetFloat(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$min(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$max(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$excludeMin(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$excludeMax(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$boolValue(), false);
            String realmGet$nextActionNodeKey = object.realmGet$nextActionNodeKey();
            if (realmGet$nextActionNodeKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$nextActionNodeKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            ActionNode nextActionNodeObj = object.realmGet$nextActionNode();
            if (nextActionNodeObj != null) {
                Long cacheActionNode = cache.get(nextActionNodeObj);
                if (cacheActionNode == null) {
                    cacheActionNode = t1_2.insertOrUpdate(realm, nextActionNodeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheActionNode, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
            }

            MeasurementProgram workflowObj = object.realmGet$workflow();
            if (workflowObj != null) {
                Long cacheMeasurementProgram = cache.get(workflowObj);
                if (cacheMeasurementProgram == null) {
                    cacheMeasurementProgram = r3_2.insertOrUpdate(realm, workflowObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheMeasurementProgram, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$expectedEvaluation(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.p, rowIndex, object.realmGet$timeLimit(), false);
            Boolean realmGet$inRange = object.realmGet$inRange();
            if (realmGet$inRange != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGet$inRange, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ActionBranch and passes its links to t1_2 and r3_2 at
     * depth plus one. This method returns null when currentDepth exceeds maxDepth, so with
     * maxDepth 1 an ActionBranch reached at depth 2 comes back null. The cache records each copy
     * with the smallest depth at which it was reached.
     */
    public static ActionBranch createDetachedCopy(ActionBranch realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ActionBranch unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActionBranch();
            // Cached before links are copied, so a cycle that returns to this object ends at this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A repeat at the same or a greater depth cannot reach further than the first
                // visit, so the existing copy is returned as it is.
                return (ActionBranch)cachedObject.object;
            } else {
                unmanagedObject = (ActionBranch) cachedObject.object;
                // Reached at a smaller depth than before, the same copy is refilled below, so its
                // links can extend further than on the earlier visit.
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of branchType
        unmanagedObject.realmSet$branchType(realmObject.realmGet$branchType());

        // Deep copy of min
        unmanagedObject.realmSet$min(realmObject.realmGet$min());

        // Deep copy of max
        unmanagedObject.realmSet$max(realmObject.realmGet$max());

        // Deep copy of excludeMin
        unmanagedObject.realmSet$excludeMin(realmObject.realmGet$excludeMin());

        // Deep copy of excludeMax
        unmanagedObject.realmSet$excludeMax(realmObject.realmGet$excludeMax());

        // Deep copy of boolValue
        unmanagedObject.realmSet$boolValue(realmObject.realmGet$boolValue());

        // Deep copy of nextActionNodeKey
        unmanagedObject.realmSet$nextActionNodeKey(realmObject.realmGet$nextActionNodeKey());

        // Deep copy of nextActionNode
        unmanagedObject.realmSet$nextActionNode(t1_2.createDetachedCopy(realmObject.realmGet$nextActionNode(), currentDepth + 1, maxDepth, cache));

        // Deep copy of workflow
        unmanagedObject.realmSet$workflow(r3_2.createDetachedCopy(realmObject.realmGet$workflow(), currentDepth + 1, maxDepth, cache));

        // Deep copy of expectedEvaluation
        unmanagedObject.realmSet$expectedEvaluation(realmObject.realmGet$expectedEvaluation());

        // Deep copy of timeLimit
        unmanagedObject.realmSet$timeLimit(realmObject.realmGet$timeLimit());

        // Deep copy of inRange
        unmanagedObject.realmSet$inRange(realmObject.realmGet$inRange());

        // Every property is read from the managed object and written through the plain setters, so
        // the result no longer depends on the realm.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy reports a fixed string before any getter runs, because the getters
        // would read its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output takes the form "ActionBranch = proxy[{id:...},{branchType:...},...]".
        // Nullable values print as "null", and nullable getters are called twice, once for the
        // check and once for the value.
        StringBuilder stringBuilder = new StringBuilder("ActionBranch = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchType:");
        stringBuilder.append(realmGet$branchType() != null ? realmGet$branchType() : "null");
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
        stringBuilder.append("{excludeMin:");
        stringBuilder.append(realmGet$excludeMin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{excludeMax:");
        stringBuilder.append(realmGet$excludeMax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boolValue:");
        stringBuilder.append(realmGet$boolValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextActionNodeKey:");
        stringBuilder.append(realmGet$nextActionNodeKey() != null ? realmGet$nextActionNodeKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nextActionNode:");
        // Links print only the target's class name, so the output never recurses into linked
        // objects.
        stringBuilder.append(realmGet$nextActionNode() != null ? "ActionNode" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow:");
        stringBuilder.append(realmGet$workflow() != null ? "MeasurementProgram" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectedEvaluation:");
        stringBuilder.append(realmGet$expectedEvaluation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeLimit:");
        stringBuilder.append(realmGet$timeLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inRange:");
        stringBuilder.append(realmGet$inRange() != null ? realmGet$inRange() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return b;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key with the usual 17 and 31 multipliers. The
        // 64-bit key is folded by XOR of its halves; for example, key 5 gives (int)(5 ^ 0) = 5.
        // equals compares these three values, so equal proxies get equal hashes.
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only r1_2 instances can be equal, so a proxy never equals an unmanaged ActionBranch,
        // even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        r1_2 aActionBranch = (r1_2)o;

        final BaseRealm otherRealm = b.getRealm$realm();
        final BaseRealm thisRealm = aActionBranch.b.getRealm$realm();
        final String thisRealmPath = thisRealm.getPath();
        final String otherRealmPath = otherRealm.getPath();
        if (thisRealmPath != null ? !thisRealmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // Both realms must agree on frozen state and on version, so two proxies of one row read at
        // different versions are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aActionBranch.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path, version and table all match, the object key decides which row it is.
        if (b.getRow$realm().getObjectKey() != aActionBranch.b.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
