/*
 * Binds the ProgramItem model to its Realm table: each proxy object reads and writes one row
 * through cached column keys, and static helpers copy, insert, update and detach ProgramItem
 * object graphs. Accessors go through the ProxyState b, which realm$injectObjectContext fills from
 * the thread-local object context; b(...) and copyOrUpdate set that context just before new v4_2()
 * and clear it right after. The static paths recurse into the Product, MeasurementProgram,
 * Category and ScheduleConfig helpers and share one identity cache per call, so each source object
 * maps to a single row and reference cycles end. uuid is the primary key and can only be given a
 * value during construction.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Category;
import com.bridabex.subtemp.realm.pojos.MeasurementProgram;
import com.bridabex.subtemp.realm.pojos.Product;
import com.bridabex.subtemp.realm.pojos.ProgramItem;
import com.bridabex.subtemp.realm.pojos.ScheduleConfig;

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
 * Instances hold no field values of their own: every getter reads the bound row and every setter
 * writes it, after checking that the Realm is still usable.
 */
public class v4_2 extends ProgramItem
        implements RealmObjectProxy {

    /**
     * Column keys for the seven ProgramItem properties, resolved by name from the live schema so
     * that accessors address columns by key instead of by name.
     */
    static final class a_2 extends ColumnInfo {
        // column key of "uuid"
        long e;
        // column key of "product"
        long f;
        // column key of "program"
        long g;
        // column key of "enabled"
        long h;
        // column key of "group"
        long i;
        // column key of "category"
        long j;
        // column key of "scheduleConfigs"
        long k;

        a_2(OsSchemaInfo schemaInfo) {
            // super(7) sizes the key map for the seven properties below; each addColumnDetails
            // call finds a column by name in the ProgramItem object schema and returns its key.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProgramItem");
            this.e = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.f = addColumnDetails("product", "product", objectSchemaInfo);
            this.g = addColumnDetails("program", "program", objectSchemaInfo);
            this.h = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.i = addColumnDetails("group", "group", objectSchemaInfo);
            this.j = addColumnDetails("category", "category", objectSchemaInfo);
            this.k = addColumnDetails("scheduleConfigs", "scheduleConfigs", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final v4_2.a_2 src = (v4_2.a_2) rawSrc;
            final v4_2.a_2 dst = (v4_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    // expected schema of the ProgramItem table
    private static final OsObjectSchemaInfo d = a();
    // column keys of this object's table
    private v4_2.a_2 a;
    /**
     * Per-object Realm, row, default-value flag and excluded-field list. It stays null until
     * realm$injectObjectContext runs, and that method uses the null check to run its body only
     * once.
     */
    private ProxyState<ProgramItem> b;
    // cached managed list of scheduleConfigs
    private RealmList<ScheduleConfig> c;

    /**
     * Package-private; the shown callers create instances only while a thread-local object context
     * is set (see b(...) and copyOrUpdate).
     */
    v4_2() {
        // Ends the construction phase, so later setter calls skip their isUnderConstruction
        // branches and write the row with validity checks. b is read here, so it must already hold
        // state taken from the object context.
        b.setConstructionFinished();
    }

    // Describes the persisted fields of ProgramItem
    private static OsObjectSchemaInfo a() {
        // The builder is declared with 7 persisted properties and 0 computed ones, matching the
        // seven addColumnDetails calls in a_2 and the seven properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProgramItem", false, 7, 0);
        // uuid is a string column flagged as the primary key; null uuid values are still searched
        // elsewhere, with findFirstNull.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedLinkProperty("", "product", RealmFieldType.OBJECT, "Product");
        builder.addPersistedLinkProperty("", "program", RealmFieldType.OBJECT, "MeasurementProgram");
        // enabled is the only property here whose last flag is true; group below is a plain string
        // property with all flags false.
        builder.addPersistedProperty("", "enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "group", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "category", RealmFieldType.OBJECT, "Category");
        // scheduleConfigs is a LIST link, so the accessors read it through an OsList rather than
        // through a single link key.
        builder.addPersistedLinkProperty("", "scheduleConfigs", RealmFieldType.LIST, "ScheduleConfig");
        return builder.build();
    }

    // Creates a proxy bound to the given row
    static v4_2 b(BaseRealm realm, Row row) {
        // Per-thread holder read during construction. It must be set before new v4_2() and cleared
        // right after, so that no later construction on this thread binds to this row.
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for the default-value flag makes every setter called during construction
        // return without writing, so the new proxy leaves the row's stored values as they are; no
        // fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProgramItem.class), false, Collections.<String>emptyList());
        v4_2 obj = new v4_2();
        objectContext.clear();
        return obj;
    }

    @Override
    public void realm$injectObjectContext() {
        // Repeat calls do nothing: the first call creates b, and any later call returns here.
        if (this.b != null) {
            return;
        }

        // Copies the thread-local context into this proxy: the column keys go into a, and the
        // Realm, row, default-value flag and excluded fields go into a new ProxyState.
        final BaseRealm.ObjectContext context = BaseRealm.objectContext.get();
        this.a = (v4_2.a_2) context.getColumnInfo();
        this.b = new ProxyState<ProgramItem>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$uuid() {
        // Fails fast when the Realm can no longer be used, before the row is touched; every
        // accessor below starts the same way.
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        b.getRealm$realm().checkIfValid();
        // Outside construction every call ends here, even when the value equals the stored key.
        // The validity check runs first, so an unusable Realm reports that error instead.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Product realmGet$product() {
        b.getRealm$realm().checkIfValid();
        // A null link yields null instead of asking the Realm for an object that does not exist.
        if (b.getRow$realm().isNullLink(a.f)) {
            return null;
        }
        // Resolves the stored link key to a Product object of this Realm on each call, with no
        // excluded fields.
        return (Product) b.getRealm$realm().get(Product.class, b.getRow$realm().getLink(a.f), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$product(Product value) {
        final Realm realm = (Realm) b.getRealm$realm();
        // During construction the write is skipped unless defaults are accepted and product is not
        // excluded. An unmanaged Product is first copied in with copyToRealmOrUpdate, so that it
        // has a row key to link to.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("product")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.f);
            } else {
                b.checkValidObject(value);
                // The construction path writes through the Table with a trailing true flag, while
                // the normal path below uses Row.setLink.
                row.getTable().setLink(a.f, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Normal path: null clears the link. Any other value must pass checkValidObject as a valid
        // managed object of this Realm, and its object key becomes the link target.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.f);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.f, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public MeasurementProgram realmGet$program() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.g)) {
            return null;
        }
        return (MeasurementProgram) b.getRealm$realm().get(MeasurementProgram.class, b.getRow$realm().getLink(a.g), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$program(MeasurementProgram value) {
        final Realm realm = (Realm) b.getRealm$realm();
        // Same steps as realmSet$product, applied to the program link column g and the
        // excluded-field name "program".
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("program")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.g);
            } else {
                b.checkValidObject(value);
                row.getTable().setLink(a.g, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.g);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.g, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public boolean realmGet$enabled() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getBoolean(a.h);
    }

    @Override
    public void realmSet$enabled(boolean value) {
        // Booleans have no null case and no excluded-field check; during construction the value is
        // written only when defaults are accepted.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setBoolean(a.h, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setBoolean(a.h, value);
    }

    @Override
    public String realmGet$group() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.i);
    }

    @Override
    public void realmSet$group(String value) {
        // During construction a null group is stored with setNull and any other value with
        // setString, in both cases only when defaults are accepted; group has no excluded-field
        // check.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.i, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        // A null group clears the column instead of storing a string.
        if (value == null) {
            b.getRow$realm().setNull(a.i);
            return;
        }
        b.getRow$realm().setString(a.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Category realmGet$category() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.j)) {
            return null;
        }
        return (Category) b.getRealm$realm().get(Category.class, b.getRow$realm().getLink(a.j), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$category(Category value) {
        final Realm realm = (Realm) b.getRealm$realm();
        // Same steps as realmSet$product, applied to the category link column j and the
        // excluded-field name "category".
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("category")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.j);
            } else {
                b.checkValidObject(value);
                row.getTable().setLink(a.j, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.j);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.j, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<ScheduleConfig> realmGet$scheduleConfigs() {
        b.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.getRow$realm().getModelList(a.k);
            c = new RealmList<ScheduleConfig>(ScheduleConfig.class, osList, b.getRealm$realm());
            return c;
        }
    }

    @Override
    public void realmSet$scheduleConfigs(RealmList<ScheduleConfig> value) {
        // Unlike the link setters, this construction branch does not return after preparing the
        // value. It turns an unmanaged list into one whose items are all managed (null and managed
        // items are kept, the others are copied with copyToRealm) and then falls through to the
        // common write below.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("scheduleConfigs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) b.getRealm$realm();
                final RealmList<ScheduleConfig> original = value;
                value = new RealmList<ScheduleConfig>();
                for (ScheduleConfig item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        b.getRealm$realm().checkIfValid();
        // The list stored in the row; value's items are written into it as object keys.
        OsList links = b.getRow$realm().getModelList(a.k);
        // Lists of equal length are overwritten element by element.
        if (value != null && value.size() == links.size()) {
            // Example: stored [A,B,C] and value [C,D,E] lead to setRow at indexes 0, 1 and 2,
            // ending as [C,D,E] without removing any entries.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScheduleConfig linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a valid managed object of this
                // Realm before its key is read.
                b.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different sizes or a null value clear the stored list first; a null value leaves it
            // empty. Example: stored [A,B,C] and value [D] are cleared and then become [D].
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ScheduleConfig linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the schema that a() built once when the class was initialised.
        return d;
    }

    public static v4_2.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds fresh column keys from the given schema; a_2.copy can later move them into
        // another instance.
        return new v4_2.a_2(schemaInfo);
    }

    /**
     * Returns a managed ProgramItem for object. That is the object itself when it is already a
     * live proxy of this Realm file, or the cached result when this call tree has already handled
     * it. When update is set and a row with the same uuid exists, that row is overwritten by c;
     * otherwise copy creates a new row.
     */
    public static ProgramItem copyOrUpdate(Realm realm, v4_2.a_2 columnInfo, ProgramItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread cannot be read here, so this throws
                // IllegalArgumentException whatever its path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here and is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProgramItem) cachedRealmObject;
        }
        v4_2 realmObject = null;
        boolean canUpdate = update;
        // update asks for a primary-key lookup. canUpdate falls back to false when no row matches,
        // and copy then creates the row.
        if (canUpdate) {
            Table table = realm.getTable(ProgramItem.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$uuid();
            // A null uuid is still a key value, and it is searched with findFirstNull.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Sets the object context so the new proxy binds to the matching row; finally
                    // clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new v4_2();
                    // Caching before c runs lets links that lead back to object resolve to this
                    // proxy instead of recursing without end.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            return c(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy receives the original update flag, so linked objects can still be matched by
            // their own keys.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. No primary-key lookup
     * happens here; when newObject was already handled in this call tree, the cached copy is
     * returned instead.
     */
    public static ProgramItem copy(Realm realm, v4_2.a_2 columnInfo, ProgramItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProgramItem) cachedRealmObject;
        }
        Table table = realm.getTable(ProgramItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$uuid());
        builder.addBoolean(columnInfo.h, newObject.realmGet$enabled());
        builder.addString(columnInfo.i, newObject.realmGet$group());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // b(...) binds a proxy to the new row. Because the default-value flag is false there, no
        // setter called during that construction writes anything.
        v4_2 realmObjectCopy = b(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Product productObj = newObject.realmGet$product();
        // Links are set through the proxy's normal setters now that construction is over. Null
        // clears the link, a cached copy is reused, and any other object is passed to
        // r4_2.copyOrUpdate with the same update flag, cache and flags.
        if (productObj == null) {
            realmObjectCopy.realmSet$product(null);
        } else {
            Product cacheproduct = (Product) cache.get(productObj);
            if (cacheproduct != null) {
                realmObjectCopy.realmSet$product(cacheproduct);
            } else {
                realmObjectCopy.realmSet$product(r4_2.copyOrUpdate(realm, (r4_2.a_2) realm.getSchema().getColumnInfo(Product.class), productObj, update, cache, flags));
            }
        }
        // Same pattern for program, using r3_2.copyOrUpdate for objects that are not yet cached.
        MeasurementProgram programObj = newObject.realmGet$program();
        if (programObj == null) {
            realmObjectCopy.realmSet$program(null);
        } else {
            MeasurementProgram cacheprogram = (MeasurementProgram) cache.get(programObj);
            if (cacheprogram != null) {
                realmObjectCopy.realmSet$program(cacheprogram);
            } else {
                realmObjectCopy.realmSet$program(r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), programObj, update, cache, flags));
            }
        }
        // Same pattern for category, using j2_2.copyOrUpdate for objects that are not yet cached.
        Category categoryObj = newObject.realmGet$category();
        if (categoryObj == null) {
            realmObjectCopy.realmSet$category(null);
        } else {
            Category cachecategory = (Category) cache.get(categoryObj);
            if (cachecategory != null) {
                realmObjectCopy.realmSet$category(cachecategory);
            } else {
                realmObjectCopy.realmSet$category(j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(Category.class), categoryObj, update, cache, flags));
            }
        }
        RealmList<ScheduleConfig> scheduleConfigsList = newObject.realmGet$scheduleConfigs();
        if (scheduleConfigsList != null) {
            // The new row's managed list is cleared and then filled in source order; a null source
            // list leaves the list as it was created.
            RealmList<ScheduleConfig> scheduleConfigsRealmList = realmObjectCopy.realmGet$scheduleConfigs();
            scheduleConfigsRealmList.clear();
            for (int i = 0; i < scheduleConfigsList.size(); i++) {
                ScheduleConfig scheduleConfigsItem = scheduleConfigsList.get(i);
                // An item already in the cache is linked without another copy; other items go
                // through b5_2.copyOrUpdate.
                ScheduleConfig cachescheduleConfigs = (ScheduleConfig) cache.get(scheduleConfigsItem);
                if (cachescheduleConfigs != null) {
                    scheduleConfigsRealmList.add(cachescheduleConfigs);
                } else {
                    scheduleConfigsRealmList.add(b5_2.copyOrUpdate(realm, (b5_2.a_2) realm.getSchema().getColumnInfo(ScheduleConfig.class), scheduleConfigsList.get(i), update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object through native table setters, without building proxies, and returns the key of
     * the new row. cache maps each source object handled so far in this call tree to its row key.
     */
    public static long insert(Realm realm, ProgramItem object, Map<RealmModel,Long> cache) {
        // A live proxy of the same file is not written again; its existing key is returned. Frozen
        // proxies continue as unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProgramItem.class);
        long tableNativePtr = table.getNativePtr();
        v4_2.a_2 columnInfo = (v4_2.a_2) realm.getSchema().getColumnInfo(ProgramItem.class);
        long primaryKeyColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // insert never overwrites: a free uuid gets a new row, and an existing one reaches
        // throwDuplicatePrimaryKeyException. Example: inserting uuid "a" twice creates the row the
        // first time and reaches the throw the second time.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a link back to this object reuses the
        // row instead of inserting it again.
        cache.put(object, rowIndex);
        Product productObj = object.realmGet$product();
        // A null link is left unset on the new row. A linked object not yet in the cache is
        // inserted first, so that its key exists for nativeSetLink.
        if (productObj != null) {
            Long cacheProduct = cache.get(productObj);
            if (cacheProduct == null) {
                cacheProduct = r4_2.insert(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheProduct, false);
        }
        MeasurementProgram programObj = object.realmGet$program();
        if (programObj != null) {
            Long cacheProgram = cache.get(programObj);
            if (cacheProgram == null) {
                cacheProgram = r3_2.insert(realm, programObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheProgram, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$enabled(), false);
        String realmGet$group = object.realmGet$group();
        // A null group is not written, so that column keeps whatever createRowWithPrimaryKey left
        // in it.
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$group, false);
        }
        Category categoryObj = object.realmGet$category();
        if (categoryObj != null) {
            Long cacheCategory = cache.get(categoryObj);
            if (cacheCategory == null) {
                cacheCategory = j2_2.insert(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheCategory, false);
        }
        RealmList<ScheduleConfig> scheduleConfigsList = object.realmGet$scheduleConfigs();
        // Items are appended in source order; items already in the cache link to their existing
        // rows.
        if (scheduleConfigsList != null) {
            OsList scheduleConfigsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
            for (ScheduleConfig scheduleConfigsItem : scheduleConfigsList) {
                Long cacheItemIndexscheduleConfigs = cache.get(scheduleConfigsItem);
                if (cacheItemIndexscheduleConfigs == null) {
                    cacheItemIndexscheduleConfigs = b5_2.insert(realm, scheduleConfigsItem, cache);
                }
                scheduleConfigsOsList.addRow(cacheItemIndexscheduleConfigs);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Every element must be a ProgramItem, or the cast throws
     * ClassCastException. The table, its native pointer and the column keys are looked up once for
     * the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProgramItem.class);
        long tableNativePtr = table.getNativePtr();
        v4_2.a_2 columnInfo = (v4_2.a_2) realm.getSchema().getColumnInfo(ProgramItem.class);
        long primaryKeyColumnIndex = columnInfo.e;
        ProgramItem object = null;
        while (objects.hasNext()) {
            object = (ProgramItem) objects.next();
            // Objects already in the cache are skipped, so the same object appearing twice in the
            // iterator is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                // A live proxy of this file only has its existing key recorded, so links from
                // later objects can use it.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                // As in the single-object insert, an existing uuid is never overwritten.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Product productObj = object.realmGet$product();
            if (productObj != null) {
                Long cacheProduct = cache.get(productObj);
                if (cacheProduct == null) {
                    cacheProduct = r4_2.insert(realm, productObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheProduct, false);
            }
            MeasurementProgram programObj = object.realmGet$program();
            if (programObj != null) {
                Long cacheProgram = cache.get(programObj);
                if (cacheProgram == null) {
                    cacheProgram = r3_2.insert(realm, programObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheProgram, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$enabled(), false);
            String realmGet$group = object.realmGet$group();
            if (realmGet$group != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$group, false);
            }
            Category categoryObj = object.realmGet$category();
            if (categoryObj != null) {
                Long cacheCategory = cache.get(categoryObj);
                if (cacheCategory == null) {
                    cacheCategory = j2_2.insert(realm, categoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheCategory, false);
            }
            RealmList<ScheduleConfig> scheduleConfigsList = object.realmGet$scheduleConfigs();
            if (scheduleConfigsList != null) {
                OsList scheduleConfigsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
                for (ScheduleConfig scheduleConfigsItem : scheduleConfigsList) {
                    Long cacheItemIndexscheduleConfigs = cache.get(scheduleConfigsItem);
                    if (cacheItemIndexscheduleConfigs == null) {
                        cacheItemIndexscheduleConfigs = b5_2.insert(realm, scheduleConfigsItem, cache);
                    }
                    scheduleConfigsOsList.addRow(cacheItemIndexscheduleConfigs);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same uuid is reused and every column is rewritten, so nulls
     * in object clear links and group instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, ProgramItem object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProgramItem.class);
        long tableNativePtr = table.getNativePtr();
        v4_2.a_2 columnInfo = (v4_2.a_2) realm.getSchema().getColumnInfo(ProgramItem.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate check here: a matching row is updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Product productObj = object.realmGet$product();
        if (productObj != null) {
            Long cacheProduct = cache.get(productObj);
            if (cacheProduct == null) {
                cacheProduct = r4_2.insertOrUpdate(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheProduct, false);
        } else {
            // A null link is cleared explicitly, so an updated row drops its old target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }
        MeasurementProgram programObj = object.realmGet$program();
        if (programObj != null) {
            Long cacheProgram = cache.get(programObj);
            if (cacheProgram == null) {
                cacheProgram = r3_2.insertOrUpdate(realm, programObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheProgram, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$enabled(), false);
        String realmGet$group = object.realmGet$group();
        if (realmGet$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$group, false);
        } else {
            // nativeSetNull removes a previously stored group value.
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Category categoryObj = object.realmGet$category();
        if (categoryObj != null) {
            Long cacheCategory = cache.get(categoryObj);
            if (cacheCategory == null) {
                cacheCategory = j2_2.insertOrUpdate(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
        }
        // The row's stored list; its size is compared with the source list to choose between
        // overwriting entries and rebuilding the list.
        OsList scheduleConfigsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
        RealmList<ScheduleConfig> scheduleConfigsList = object.realmGet$scheduleConfigs();
        if (scheduleConfigsList != null && scheduleConfigsList.size() == scheduleConfigsOsList.size()) {
            // Lists of equal length are overwritten element by element.
            int objects = scheduleConfigsList.size();
            // Example: 2 stored keys and 2 source items give setRow(0, key) and setRow(1, key),
            // and the length stays 2.
            for (int i = 0; i < objects; i++) {
                ScheduleConfig scheduleConfigsItem = scheduleConfigsList.get(i);
                Long cacheItemIndexscheduleConfigs = cache.get(scheduleConfigsItem);
                if (cacheItemIndexscheduleConfigs == null) {
                    cacheItemIndexscheduleConfigs = b5_2.insertOrUpdate(realm, scheduleConfigsItem, cache);
                }
                scheduleConfigsOsList.setRow(i, cacheItemIndexscheduleConfigs);
            }
        } else {
            // Sizes differ or the source list is null: the stored list is emptied and then
            // refilled when a source list exists. Example: 3 stored keys and a null source list
            // leave the list empty.
            scheduleConfigsOsList.removeAll();
            if (scheduleConfigsList != null) {
                for (ScheduleConfig scheduleConfigsItem : scheduleConfigsList) {
                    Long cacheItemIndexscheduleConfigs = cache.get(scheduleConfigsItem);
                    if (cacheItemIndexscheduleConfigs == null) {
                        cacheItemIndexscheduleConfigs = b5_2.insertOrUpdate(realm, scheduleConfigsItem, cache);
                    }
                    scheduleConfigsOsList.addRow(cacheItemIndexscheduleConfigs);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: per object, the same cache skip, live-proxy shortcut and full
     * rewrite of every column as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProgramItem.class);
        long tableNativePtr = table.getNativePtr();
        v4_2.a_2 columnInfo = (v4_2.a_2) realm.getSchema().getColumnInfo(ProgramItem.class);
        long pkColumnIndex = columnInfo.e;
        ProgramItem object = null;
        while (objects.hasNext()) {
            object = (ProgramItem) objects.next();
            // Objects already in the cache were handled earlier in this call tree and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // An unknown uuid gets a new row; a known one is reused and overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Product productObj = object.realmGet$product();
            if (productObj != null) {
                Long cacheProduct = cache.get(productObj);
                if (cacheProduct == null) {
                    cacheProduct = r4_2.insertOrUpdate(realm, productObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheProduct, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
            }
            MeasurementProgram programObj = object.realmGet$program();
            if (programObj != null) {
                Long cacheProgram = cache.get(programObj);
                if (cacheProgram == null) {
                    cacheProgram = r3_2.insertOrUpdate(realm, programObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cacheProgram, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$enabled(), false);
            String realmGet$group = object.realmGet$group();
            if (realmGet$group != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$group, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Category categoryObj = object.realmGet$category();
            if (categoryObj != null) {
                Long cacheCategory = cache.get(categoryObj);
                if (cacheCategory == null) {
                    cacheCategory = j2_2.insertOrUpdate(realm, categoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
            }
            OsList scheduleConfigsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
            RealmList<ScheduleConfig> scheduleConfigsList = object.realmGet$scheduleConfigs();
            // Entries are overwritten in place only when both lists have the same length;
            // otherwise the stored list is rebuilt from the source.
            if (scheduleConfigsList != null && scheduleConfigsList.size() == scheduleConfigsOsList.size()) {
                // Lists of equal length are overwritten element by element.
                int size = scheduleConfigsList.size();
                for (int i = 0; i < size; i++) {
                    ScheduleConfig scheduleConfigsItem = scheduleConfigsList.get(i);
                    Long cacheItemIndexscheduleConfigs = cache.get(scheduleConfigsItem);
                    if (cacheItemIndexscheduleConfigs == null) {
                        cacheItemIndexscheduleConfigs = b5_2.insertOrUpdate(realm, scheduleConfigsItem, cache);
                    }
                    scheduleConfigsOsList.setRow(i, cacheItemIndexscheduleConfigs);
                }
            } else {
                scheduleConfigsOsList.removeAll();
                if (scheduleConfigsList != null) {
                    for (ScheduleConfig scheduleConfigsItem : scheduleConfigsList) {
                        Long cacheItemIndexscheduleConfigs = cache.get(scheduleConfigsItem);
                        if (cacheItemIndexscheduleConfigs == null) {
                            cacheItemIndexscheduleConfigs = b5_2.insertOrUpdate(realm, scheduleConfigsItem, cache);
                        }
                        scheduleConfigsOsList.addRow(cacheItemIndexscheduleConfigs);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ProgramItem, following links down to maxDepth levels.
     * cache maps each managed object to its copy and to the smallest depth at which that copy was
     * filled.
     */
    public static ProgramItem createDetachedCopy(ProgramItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, the result is null, and the parent stores it as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProgramItem unmanagedObject;
        // First visit: the empty copy is cached before its links are followed, so a cycle returns
        // this same copy.
        if (cachedObject == null) {
            unmanagedObject = new ProgramItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already filled from this depth or a shallower one, so the cached
                // copy is returned.
                return (ProgramItem)cachedObject.object;
            }
            // Seen before only at a deeper level: the copy is refilled from here, because it can
            // now reach further. Example: maxDepth 2, first met at depth 2 and later at depth 1,
            // so minDepth becomes 1 and its links are copied down to depth 2.
            unmanagedObject = (ProgramItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar values are copied as they are; each link is copied one depth deeper through the
        // linked type's createDetachedCopy.
        unmanagedObject.realmSet$uuid(realmObject.realmGet$uuid());

        // Deep copy of product
        unmanagedObject.realmSet$product(r4_2.createDetachedCopy(realmObject.realmGet$product(), currentDepth + 1, maxDepth, cache));

        // Deep copy of program
        unmanagedObject.realmSet$program(r3_2.createDetachedCopy(realmObject.realmGet$program(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());
        unmanagedObject.realmSet$group(realmObject.realmGet$group());

        // Deep copy of category
        unmanagedObject.realmSet$category(j2_2.createDetachedCopy(realmObject.realmGet$category(), currentDepth + 1, maxDepth, cache));

        // Deep copy of scheduleConfigs
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$scheduleConfigs(null);
        } else {
            RealmList<ScheduleConfig> managedscheduleConfigsList = realmObject.realmGet$scheduleConfigs();
            RealmList<ScheduleConfig> unmanagedscheduleConfigsList = new RealmList<ScheduleConfig>();
            // The empty list is attached first and then filled with detached items in the managed
            // list's order.
            unmanagedObject.realmSet$scheduleConfigs(unmanagedscheduleConfigsList);
            int nextDepth = currentDepth + 1;
            int size = managedscheduleConfigsList.size();
            for (int i = 0; i < size; i++) {
                ScheduleConfig item = b5_2.createDetachedCopy(managedscheduleConfigsList.get(i), nextDepth, maxDepth, cache);
                unmanagedscheduleConfigsList.add(item);
            }
        }

        return unmanagedObject;
    }

    // Overwrites the existing object that has the same primary key
    static ProgramItem c(Realm realm, v4_2.a_2 columnInfo, ProgramItem realmObject, ProgramItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // All seven columns are gathered in builder and written together by
        // updateExistingTopLevelObject; uuid is added first, so the builder carries the key of the
        // row being replaced.
        Table table = realm.getTable(ProgramItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$uuid());
        // Linked objects are resolved with update forced to true, so they also overwrite rows that
        // match their own keys.
        Product productObj = newObject.realmGet$product();
        if (productObj == null) {
            builder.addNull(columnInfo.f);
        } else {
            Product cacheproduct = (Product) cache.get(productObj);
            if (cacheproduct != null) {
                builder.addObject(columnInfo.f, cacheproduct);
            } else {
                builder.addObject(columnInfo.f, r4_2.copyOrUpdate(realm, (r4_2.a_2) realm.getSchema().getColumnInfo(Product.class), productObj, true, cache, flags));
            }
        }
        MeasurementProgram programObj = newObject.realmGet$program();
        if (programObj == null) {
            builder.addNull(columnInfo.g);
        } else {
            MeasurementProgram cacheprogram = (MeasurementProgram) cache.get(programObj);
            if (cacheprogram != null) {
                builder.addObject(columnInfo.g, cacheprogram);
            } else {
                builder.addObject(columnInfo.g, r3_2.copyOrUpdate(realm, (r3_2.a_2) realm.getSchema().getColumnInfo(MeasurementProgram.class), programObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.h, newObject.realmGet$enabled());
        builder.addString(columnInfo.i, newObject.realmGet$group());
        Category categoryObj = newObject.realmGet$category();
        if (categoryObj == null) {
            builder.addNull(columnInfo.j);
        } else {
            Category cachecategory = (Category) cache.get(categoryObj);
            if (cachecategory != null) {
                builder.addObject(columnInfo.j, cachecategory);
            } else {
                builder.addObject(columnInfo.j, j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(Category.class), categoryObj, true, cache, flags));
            }
        }
        RealmList<ScheduleConfig> scheduleConfigsList = newObject.realmGet$scheduleConfigs();
        // A null source list is written as an empty list, so the stored list is cleared rather
        // than kept.
        if (scheduleConfigsList != null) {
            RealmList<ScheduleConfig> scheduleConfigsManagedCopy = new RealmList<ScheduleConfig>();
            for (int i = 0; i < scheduleConfigsList.size(); i++) {
                ScheduleConfig scheduleConfigsItem = scheduleConfigsList.get(i);
                ScheduleConfig cachescheduleConfigs = (ScheduleConfig) cache.get(scheduleConfigsItem);
                if (cachescheduleConfigs != null) {
                    scheduleConfigsManagedCopy.add(cachescheduleConfigs);
                } else {
                    scheduleConfigsManagedCopy.add(b5_2.copyOrUpdate(realm, (b5_2.a_2) realm.getSchema().getColumnInfo(ScheduleConfig.class), scheduleConfigsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.k, scheduleConfigsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.k, new RealmList<ScheduleConfig>());
        }
        builder.updateExistingTopLevelObject();
        // Returns the proxy built in copyOrUpdate, which is already bound to the updated row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProgramItem = proxy[");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        // Links print only their type name or "null", so nested objects are never expanded; the
        // list prints only its size.
        stringBuilder.append(realmGet$product() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{program:");
        stringBuilder.append(realmGet$program() != null ? "MeasurementProgram" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(realmGet$group() != null ? realmGet$group() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? "Category" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleConfigs:");
        stringBuilder.append("RealmList<ScheduleConfig>[").append(realmGet$scheduleConfigs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes b, so code holding only a RealmObjectProxy can reach this proxy's Realm and row,
        // as copyOrUpdate and the link setters do.
        return b;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key, the values that equals also
        // compares. Example: object key 2^32+1 folds to (2^32+1) ^ 1 = 2^32, whose int cast is 0.
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long objectKey = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another v4_2 can be equal; a plain ProgramItem with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        v4_2 aProgramItem = (v4_2)o;

        String path = b.getRealm$realm().getPath();
        String otherPath = aProgramItem.b.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies from a frozen Realm and a live Realm are never equal, even for the same row.
        if (b.getRealm$realm().isFrozen() != aProgramItem.b.getRealm$realm().isFrozen()) return false;
        // Equality also requires the same Realm version, so proxies of one row read at different
        // versions are not equal.
        if (!b.getRealm$realm().sharedRealm.getVersionID().equals(aProgramItem.b.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aProgramItem.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field values are never compared; identity comes from path, state, version, table and
        // object key alone.
        if (b.getRow$realm().getObjectKey() != aProgramItem.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
