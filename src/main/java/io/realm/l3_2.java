/*
 * Maps Location objects onto a Realm table of 13 columns. a_2 resolves each column key by name
 * from the live schema, a() declares the schema this class expects, and the proxy's getters and
 * setters read and write the current row through the ProxyState held in b. The static entry points
 * move data across the managed boundary: copyOrUpdate and copy build managed rows from plain
 * objects, c overwrites a row found by primary key, insert and insertOrUpdate write straight into
 * the native table, and createDetachedCopy turns a managed object back into plain Location
 * instances. Each path carries an identity map through its recursion so shared or cyclic Store and
 * Category links are handled once. A proxy only works after the thread-local object context has
 * been set and injected; b and copyOrUpdate set that context just before construction and clear it
 * afterwards.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Category;
import com.bridabex.subtemp.realm.pojos.Location;
import com.bridabex.subtemp.realm.pojos.Store;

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
 * Managed Realm proxy for {@link Location} objects.
 */
public class l3_2 extends Location
    implements RealmObjectProxy {

    /**
     * Holds the key of each Location column in the current Realm, so the accessors address columns
     * by key rather than by position; the 13 passed to super matches the 13 keys registered in the
     * constructor.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Keys follow the schema order: e id, f imageName, g key, h name, i position, j flags, k
         * posKey, l exportPOSKey, m posDesc, n store_id, o virtualCategory_id, p the store link
         * and q the virtualCategory link. Every primary-key lookup in this class searches column
         * e.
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
         * Reads the "Location" entry of the given schema and asks addColumnDetails for each
         * property by name, so a property missing from that schema surfaces here, before any
         * accessor runs.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Location");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("imageName", "imageName", objectSchemaInfo);
            this.g = addColumnDetails("key", "key", objectSchemaInfo);
            this.h = addColumnDetails("name", "name", objectSchemaInfo);
            this.i = addColumnDetails("position", "position", objectSchemaInfo);
            this.j = addColumnDetails("flags", "flags", objectSchemaInfo);
            this.k = addColumnDetails("posKey", "posKey", objectSchemaInfo);
            this.l = addColumnDetails("exportPOSKey", "exportPOSKey", objectSchemaInfo);
            this.m = addColumnDetails("posDesc", "posDesc", objectSchemaInfo);
            this.n = addColumnDetails("store_id", "store_id", objectSchemaInfo);
            this.o = addColumnDetails("virtualCategory_id", "virtualCategory_id", objectSchemaInfo);
            this.p = addColumnDetails("store", "store", objectSchemaInfo);
            this.q = addColumnDetails("virtualCategory", "virtualCategory", objectSchemaInfo);
        }

        /**
         * Copies every key from one info object into another; both casts throw if either argument
         * is not an a_2. A column added to a_2 must also be added here, or the destination keeps a
         * stale key for it.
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
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
        }
    }

    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance.
     */
    private static final OsObjectSchemaInfo c = a();

    /**
     * Column keys for the Realm this proxy belongs to; taken from the object context in
     * realm$injectObjectContext and read by every accessor.
     */
    private a_2 a;
    /**
     * Per-object state: owning Realm, row, default-value flag and excluded fields. It is null
     * until realm$injectObjectContext runs, and its being non-null is what stops a second
     * injection.
     */
    private ProxyState<Location> b;

    l3_2() {
        // Once construction is marked finished, every setter leaves the under-construction branch,
        // which writes defaults with the default flag, and takes the normal branch that checks the
        // Realm first.
        b.setConstructionFinished();
    }

    // Describes the schema this proxy expects for Location
    private static OsObjectSchemaInfo a() {
        // Declares a class named Location with 13 persisted properties and no computed ones; both
        // counts must match the calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Location", false, 13, 0);
        final RealmFieldType fieldTypeInteger = RealmFieldType.INTEGER;
        final RealmFieldType fieldTypeString = RealmFieldType.STRING;
        // The three booleans after the type mark primary key, indexed and required; id is the only
        // primary key and is required, so it cannot hold null.
        builder.addPersistedProperty("", "id", fieldTypeInteger, true, false, true);
        builder.addPersistedProperty("", "imageName", fieldTypeString, false, false, false);
        builder.addPersistedProperty("", "key", fieldTypeString, false, false, false);
        builder.addPersistedProperty("", "name", fieldTypeString, false, false, false);
        // position, store_id and virtualCategory_id are required integers, which is why their
        // accessors use int and the insert paths write them without a null check, while posKey and
        // exportPOSKey are optional and use Integer.
        builder.addPersistedProperty("", "position", fieldTypeInteger, false, false, true);
        builder.addPersistedProperty("", "flags", fieldTypeString, false, false, false);
        builder.addPersistedProperty("", "posKey", fieldTypeInteger, false, false, false);
        builder.addPersistedProperty("", "exportPOSKey", fieldTypeInteger, false, false, false);
        builder.addPersistedProperty("", "posDesc", fieldTypeString, false, false, false);
        builder.addPersistedProperty("", "store_id", fieldTypeInteger, false, false, true);
        builder.addPersistedProperty("", "virtualCategory_id", fieldTypeInteger, false, false, true);
        // Links name their target class, so Store and Category must be in the same schema for this
        // one to build.
        builder.addPersistedLinkProperty("", "store", RealmFieldType.OBJECT, "Store");
        builder.addPersistedLinkProperty("", "virtualCategory", RealmFieldType.OBJECT, "Category");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return c;
    }

    /**
     * Each call builds a new key table from the given schema; nothing is cached here.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Turns a managed Location into a plain one, recursing into links with currentDepth plus one.
     * The cache maps each source object to its copy and the shallowest depth it was copied at.
     * With maxDepth 1, the root is copied at depth 0, its Store at depth 1, and whatever that
     * Store links to sits at depth 2 and comes back null.
     */
    public static Location createDetachedCopy(Location realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit yields null, which the parent stores as an empty
        // link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Location unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // On a first visit the new copy is recorded before its fields are filled, so a cycle that
        // leads back here finds it in the cache and stops.
        if (cachedObject == null) {
            unmanagedObject = new Location();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links already reach at
                // least as far; the existing copy is returned unchanged.
                return (Location) cachedObject.object;
            }
            // Seen before only at a greater depth, say first at 2 and now at 1. The same instance
            // is refilled, so its links can now reach one level further and every reference to it
            // still points at one object.
            unmanagedObject = (Location) cachedObject.object;
            // Lowering minDepth records the new, shallower visit, so a later visit at depth 1 or
            // more takes the early return above.
            cachedObject.minDepth = currentDepth;
        }
        Location unmanagedCopy = unmanagedObject;
        Location realmSource = realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of imageName
        unmanagedCopy.realmSet$imageName(realmSource.realmGet$imageName());

        // Deep copy of key
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of position
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());

        // Deep copy of flags
        unmanagedCopy.realmSet$flags(realmSource.realmGet$flags());

        // Deep copy of posKey
        unmanagedCopy.realmSet$posKey(realmSource.realmGet$posKey());

        // Deep copy of exportPOSKey
        unmanagedCopy.realmSet$exportPOSKey(realmSource.realmGet$exportPOSKey());

        // Deep copy of posDesc
        unmanagedCopy.realmSet$posDesc(realmSource.realmGet$posDesc());

        // Deep copy of store_id
        unmanagedCopy.realmSet$store_id(realmSource.realmGet$store_id());

        // Deep copy of virtualCategory_id
        unmanagedCopy.realmSet$virtualCategory_id(realmSource.realmGet$virtualCategory_id());

        // Deep copy of store
        unmanagedCopy.realmSet$store(t5_2.createDetachedCopy(realmSource.realmGet$store(), currentDepth + 1, maxDepth, cache));

        // Deep copy of virtualCategory
        unmanagedCopy.realmSet$virtualCategory(j2_2.createDetachedCopy(realmSource.realmGet$virtualCategory(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    // Writes the values of newObject into the existing managed realmObject
    static Location c(Realm realm, a_2 columnInfo, Location realmObject, Location newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Update path of copyOrUpdate. Every column is rewritten from newObject, nulls included,
        // and the values are applied in one call to the existing row that has the same id.
        Table table = realm.getTable(Location.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$imageName());
        builder.addString(columnInfo.g, newObject.realmGet$key());
        builder.addString(columnInfo.h, newObject.realmGet$name());
        builder.addInteger(columnInfo.i, newObject.realmGet$position());
        builder.addString(columnInfo.j, newObject.realmGet$flags());
        builder.addInteger(columnInfo.k, newObject.realmGet$posKey());
        builder.addInteger(columnInfo.l, newObject.realmGet$exportPOSKey());
        builder.addString(columnInfo.m, newObject.realmGet$posDesc());
        builder.addInteger(columnInfo.n, newObject.realmGet$store_id());
        builder.addInteger(columnInfo.o, newObject.realmGet$virtualCategory_id());

        // A null link clears the column. Otherwise an object already handled in this operation is
        // reused from the cache, and any other is copied or updated, with update passed as true
        // whatever the original caller chose.
        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            builder.addNull(columnInfo.p);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                builder.addObject(columnInfo.p, cachestore);
            } else {
                // The column info for Store is fetched from the schema on each call and cast to
                // the Store proxy's own info type.
                builder.addObject(columnInfo.p, t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), storeObj, true, cache, flags));
            }
        }

        Category virtualCategoryObj = newObject.realmGet$virtualCategory();
        if (virtualCategoryObj == null) {
            builder.addNull(columnInfo.q);
        } else {
            Category cachevirtualCategory = (Category) cache.get(virtualCategoryObj);
            if (cachevirtualCategory != null) {
                builder.addObject(columnInfo.q, cachevirtualCategory);
            } else {
                builder.addObject(columnInfo.q, j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(Category.class), virtualCategoryObj, true, cache, flags));
            }
        }

        // Applies the collected values to the existing row found by the id in the builder.
        // realmObject already proxies that row, so it is returned as is and reflects the new
        // values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // Wraps an existing row in a new proxy
    static l3_2 b(BaseRealm realm, Row row) {
        // The object context is thread-local. It is filled before construction because
        // realm$injectObjectContext reads the realm, row and column info from it, and it is
        // cleared right after so a later proxy on this thread does not see stale values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false means defaults set during construction are not written, and the empty list
        // excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Location.class), false, Collections.<String> emptyList());
        l3_2 obj = new l3_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Location equal to object. With update true and a row with the same id
     * present, that row is reused and overwritten by c; otherwise copy inserts a new row.
     */
    @SuppressWarnings("cast")
    public static Location copyOrUpdate(Realm realm, a_2 columnInfo, Location object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread is rejected with an exception instead
                // of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy from a Realm at the same path is already stored there and is
                // returned untouched; one from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this operation maps to its managed result, so
        // shared references and cycles yield one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Location) cachedRealmObject;
        }

        Location realmObject = null;
        // canUpdate starts as the caller's choice and is dropped when no row matches, which sends
        // the call to copy instead of c.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Location.class);
            long pkColumnIndex = columnInfo.e;
            // Looks up the row by id. For example, id 7 with an existing row 7 takes the update
            // path, while id 8 with no such row falls back to copy even though update was
            // requested.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context wraps only the constructor; the finally clears it even if
                    // construction throws, so this thread's context is not left pointing at this
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l3_2();
                    // Cached before c runs, so links in the new data that lead back to this
                    // Location resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is forwarded to copy, so linked objects there are still copied or updated as the
        // caller asked.
        return (canUpdate) ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row and returns its proxy. Plain columns go into the builder
     * first; links are set afterwards through the proxy's own setters.
     */
    public static Location copy(Realm realm, a_2 columnInfo, Location newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Location) cachedRealmObject;
        }

        Table table = realm.getTable(Location.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$imageName());
        builder.addString(columnInfo.g, newObject.realmGet$key());
        builder.addString(columnInfo.h, newObject.realmGet$name());
        builder.addInteger(columnInfo.i, newObject.realmGet$position());
        builder.addString(columnInfo.j, newObject.realmGet$flags());
        builder.addInteger(columnInfo.k, newObject.realmGet$posKey());
        builder.addInteger(columnInfo.l, newObject.realmGet$exportPOSKey());
        builder.addString(columnInfo.m, newObject.realmGet$posDesc());
        builder.addInteger(columnInfo.n, newObject.realmGet$store_id());
        builder.addInteger(columnInfo.o, newObject.realmGet$virtualCategory_id());

        // Create the underlying object and cache it before setting any object references
        Row row = builder.createNewObject();
        // The row is wrapped only after createNewObject, so the link setters below run on a
        // constructed proxy and take their normal branch.
        l3_2 realmObjectCopy = b(realm, row);
        // Cached before any link is set, so a Store or Category that links back to this Location
        // resolves to this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm objects
        Store storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            realmObjectCopy.realmSet$store(null);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectCopy.realmSet$store(cachestore);
            } else {
                // Unlike c, the caller's update flag is passed on for the linked Store.
                realmObjectCopy.realmSet$store(t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), storeObj, update, cache, flags));
            }
        }

        Category virtualCategoryObj = newObject.realmGet$virtualCategory();
        if (virtualCategoryObj == null) {
            realmObjectCopy.realmSet$virtualCategory(null);
        } else {
            Category cachevirtualCategory = (Category) cache.get(virtualCategoryObj);
            if (cachevirtualCategory != null) {
                realmObjectCopy.realmSet$virtualCategory(cachevirtualCategory);
            } else {
                realmObjectCopy.realmSet$virtualCategory(j2_2.copyOrUpdate(realm, (j2_2.a_2) realm.getSchema().getColumnInfo(Category.class), virtualCategoryObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table and returns its object key. The cache maps each
     * written object to its key so links reuse rows already written. A new row starts empty, so
     * null optional values are simply skipped.
     */
    public static long insert(Realm realm, Location object, Map<RealmModel,Long> cache) {
        // A live proxy of this same Realm is already stored; its existing key is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Location.class);
        long pkColumnIndex = columnInfo.e;
        // NO_MATCH stays in place unless the id lookup below finds a row, which sends the code to
        // row creation.
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a free id creates a row; an id already in the table raises a duplicate primary key
        // error, so insert does not overwrite. Two distinct objects that both carry id 5 make the
        // second one fail.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded as soon as the row exists and before links are followed, so a linked object
        // pointing back here finds this key instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$imageName = object.realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$imageName, false);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
        }
        // Required integer columns are written unconditionally; the nullable String and Integer
        // columns are written only when set.
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$position(), false);
        String realmGet$flags = object.realmGet$flags();
        if (realmGet$flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flags, false);
        }
        Integer realmGet$posKey = object.realmGet$posKey();
        if (realmGet$posKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$posKey, false);
        }
        Integer realmGet$exportPOSKey = object.realmGet$exportPOSKey();
        if (realmGet$exportPOSKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$exportPOSKey, false);
        }
        String realmGet$posDesc = object.realmGet$posDesc();
        if (realmGet$posDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$posDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$store_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$virtualCategory_id(), false);

        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            // Reuses the key of a Store already written in this operation; otherwise the Store is
            // inserted first, so its key exists before the link is set.
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = t5_2.insert(realm, storeObj, cache);
            }
            // The final false matches the other direct writes here: these are ordinary values, not
            // construction defaults.
            Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachestore, false);
        }

        Category virtualCategoryObj = object.realmGet$virtualCategory();
        if (virtualCategoryObj != null) {
            Long cachevirtualCategory = cache.get(virtualCategoryObj);
            if (cachevirtualCategory == null) {
                cachevirtualCategory = j2_2.insert(realm, virtualCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cachevirtualCategory, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the same per-object rules, with the table, native pointer and column
     * info fetched once for the whole iterator. Each element must be a Location, or the cast
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Location.class);
        long pkColumnIndex = columnInfo.e;
        Location object = null;
        while (objects.hasNext()) {
            object = (Location) objects.next();
            // Objects already written, directly or as a link of an earlier element, are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            // Same-Realm proxies only add their existing key to the cache, so later links to them
            // resolve without a write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Reset for each element, so one object's row is not carried over to the next.
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$imageName = object.realmGet$imageName();
            if (realmGet$imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$imageName, false);
            }
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$key, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$position(), false);
            String realmGet$flags = object.realmGet$flags();
            if (realmGet$flags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flags, false);
            }
            Integer realmGet$posKey = object.realmGet$posKey();
            if (realmGet$posKey != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$posKey, false);
            }
            Integer realmGet$exportPOSKey = object.realmGet$exportPOSKey();
            if (realmGet$exportPOSKey != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$exportPOSKey, false);
            }
            String realmGet$posDesc = object.realmGet$posDesc();
            if (realmGet$posDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$posDesc, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$store_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$virtualCategory_id(), false);

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = t5_2.insert(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachestore, false);
            }

            Category virtualCategoryObj = object.realmGet$virtualCategory();
            if (virtualCategoryObj != null) {
                Long cachevirtualCategory = cache.get(virtualCategoryObj);
                if (cachevirtualCategory == null) {
                    cachevirtualCategory = j2_2.insert(realm, virtualCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cachevirtualCategory, false);
            }
        }
    }

    /**
     * Upsert form of insert: a row with a matching id is reused, a missing one is created, and
     * every column is then overwritten.
     */
    public static long insertOrUpdate(Realm realm, Location object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Location.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // There is no duplicate check here. An existing id means the row is updated in place; for
        // example, id 5 already present has all of its columns replaced.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Cached before links are followed, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        String realmGet$imageName = object.realmGet$imageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$imageName, false);
        } else {
            // An existing row may hold an old value, so a null field must clear the column
            // explicitly, unlike insert, where a new row is already empty.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$position(), false);
        String realmGet$flags = object.realmGet$flags();
        if (realmGet$flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Integer realmGet$posKey = object.realmGet$posKey();
        if (realmGet$posKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$posKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Integer realmGet$exportPOSKey = object.realmGet$exportPOSKey();
        if (realmGet$exportPOSKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$exportPOSKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$posDesc = object.realmGet$posDesc();
        if (realmGet$posDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$posDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$store_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$virtualCategory_id(), false);

        Store storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                // Linked Stores are upserted too, so a nested object with an existing id updates
                // that row rather than raising a duplicate error.
                cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachestore, false);
        } else {
            // A null link is cleared as well, rather than left pointing at the previous target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
        }

        Category virtualCategoryObj = object.realmGet$virtualCategory();
        if (virtualCategoryObj != null) {
            Long cachevirtualCategory = cache.get(virtualCategoryObj);
            if (cachevirtualCategory == null) {
                cachevirtualCategory = j2_2.insertOrUpdate(realm, virtualCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cachevirtualCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.q, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch upsert over an iterator. It applies insertOrUpdate's rules per object and skips
     * objects already in the cache or already stored in this Realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Location.class);
        long pkColumnIndex = columnInfo.e;
        Location object = null;
        while (objects.hasNext()) {
            object = (Location) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            // Recorded per element before its links are written, so later elements and back-links
            // reuse this key.
            cache.put(object, rowIndex);
            String realmGet$imageName = object.realmGet$imageName();
            if (realmGet$imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$imageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$key = object.realmGet$key();
            if (realmGet$key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$position(), false);
            String realmGet$flags = object.realmGet$flags();
            if (realmGet$flags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            Integer realmGet$posKey = object.realmGet$posKey();
            if (realmGet$posKey != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$posKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            Integer realmGet$exportPOSKey = object.realmGet$exportPOSKey();
            if (realmGet$exportPOSKey != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$exportPOSKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$posDesc = object.realmGet$posDesc();
            if (realmGet$posDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$posDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$store_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$virtualCategory_id(), false);

            Store storeObj = object.realmGet$store();
            if (storeObj != null) {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null) {
                    cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.p, rowIndex, cachestore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.p, rowIndex);
            }

            Category virtualCategoryObj = object.realmGet$virtualCategory();
            if (virtualCategoryObj != null) {
                Long cachevirtualCategory = cache.get(virtualCategoryObj);
                if (cachevirtualCategory == null) {
                    cachevirtualCategory = j2_2.insertOrUpdate(realm, virtualCategoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.q, rowIndex, cachevirtualCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.q, rowIndex);
            }
        }
    }

    /**
     * Attaches this proxy to the row described by the thread's object context. A later call finds
     * b already set and returns, so the binding is made once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must carry a_2 column info; any other ColumnInfo type fails this cast.
        a = (a_2) objectContext.getColumnInfo();
        b = new ProxyState<Location>(this);
        b.setRealm$realm(objectContext.getRealm());
        b.setRow$realm(objectContext.getRow());
        b.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        b.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Each getter checks the owning Realm before it reads the row; integer columns are held as
     * 64-bit longs and narrowed to int here.
     */
    @Override
    public int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction a field-initializer value for id is dropped, because the row was
        // already created with its key.
        if (b.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field, don't replace, only change on initial set
        b.getRealm$realm().checkIfValid();
        // Outside construction any assignment, even of the same value, throws once the Realm check
        // passes.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$imageName() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    @Override
    public void realmSet$imageName(String value) {
        // Field-initializer defaults arrive here while the object is under construction; they are
        // written only if the context allowed default values, and they are written with the
        // default flag set.
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: checks the Realm, then stores either null or the string in the current row.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.f);
            return;
        }
        b.getRow$realm().setString(a.f, value);
    }

    @Override
    public String realmGet$key() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.g);
    }

    @Override
    public void realmSet$key(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.g);
            return;
        }
        b.getRow$realm().setString(a.g, value);
    }

    @Override
    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.h);
    }

    @Override
    public void realmSet$name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.h, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.h);
            return;
        }
        b.getRow$realm().setString(a.h, value);
    }

    @Override
    public int realmGet$position() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.i);
    }

    @Override
    public void realmSet$position(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            // position is required, so the under-construction branch has no null case and writes
            // the int directly.
            row.getTable().setLong(a.i, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.i, value);
    }

    @Override
    public String realmGet$flags() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.j);
    }

    @Override
    public void realmSet$flags(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.j, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
            return;
        }
        b.getRow$realm().setString(a.j, value);
    }

    @Override
    public Integer realmGet$posKey() {
        b.getRealm$realm().checkIfValid();
        // Optional integer: a null cell comes back as Java null instead of 0.
        if (b.getRow$realm().isNull(a.k)) {
            return null;
        }
        return (int) b.getRow$realm().getLong(a.k);
    }

    @Override
    public void realmSet$posKey(Integer value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(a.k, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.k);
            return;
        }
        b.getRow$realm().setLong(a.k, value);
    }

    @Override
    public Integer realmGet$exportPOSKey() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.l)) {
            return null;
        }
        return (int) b.getRow$realm().getLong(a.l);
    }

    @Override
    public void realmSet$exportPOSKey(Integer value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(a.l, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.l);
            return;
        }
        b.getRow$realm().setLong(a.l, value);
    }

    @Override
    public String realmGet$posDesc() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.m);
    }

    @Override
    public void realmSet$posDesc(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(a.m, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.m);
            return;
        }
        b.getRow$realm().setString(a.m, value);
    }

    @Override
    public int realmGet$store_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.n);
    }

    @Override
    public void realmSet$store_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.n, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.n, value);
    }

    @Override
    public int realmGet$virtualCategory_id() {
        b.getRealm$realm().checkIfValid();
        return (int) b.getRow$realm().getLong(a.o);
    }

    @Override
    public void realmSet$virtualCategory_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = b.getRow$realm();
            row.getTable().setLong(a.o, row.getObjectKey(), value, true);
            return;
        }
        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.o, value);
    }

    @Override
    public Store realmGet$store() {
        b.getRealm$realm().checkIfValid();
        // An empty link reads as null; otherwise the target is fetched as a Store proxy by its row
        // key, with no excluded fields.
        if (b.getRow$realm().isNullLink(a.p)) {
            return null;
        }
        return b.getRealm$realm().get(Store.class, b.getRow$realm().getLink(a.p), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$store(Store value) {
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field the caller excluded keeps its unset link during construction.
            if (b.getExcludeFields$realm().contains("store")) {
                return;
            }
            // An unmanaged Store given as a default is first copied or updated into this Realm, so
            // the link can point at a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.p);
                return;
            }
            // The value must be a proxy backed by a row; that row's object key becomes the link
            // target.
            b.checkValidObject(value);
            row.getTable().setLink(a.p, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Normal path: a null clears the link; any other value must pass the same object check
        // before its key is stored.
        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.p);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.p, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public Category realmGet$virtualCategory() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNullLink(a.q)) {
            return null;
        }
        return b.getRealm$realm().get(Category.class, b.getRow$realm().getLink(a.q), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$store, applied to the virtualCategory column and the Category class.
     */
    @Override
    public void realmSet$virtualCategory(Category value) {
        Realm realm = (Realm) b.getRealm$realm();
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("virtualCategory")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = b.getRow$realm();
            if (value == null) {
                row.nullifyLink(a.q);
                return;
            }
            b.checkValidObject(value);
            row.getTable().setLink(a.q, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().nullifyLink(a.q);
            return;
        }
        b.checkValidObject(value);
        b.getRow$realm().setLink(a.q, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed text instead of calling the getters, which would fail
        // their Realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageName:");
        stringBuilder.append(realmGet$imageName() != null ? realmGet$imageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flags:");
        stringBuilder.append(realmGet$flags() != null ? realmGet$flags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posKey:");
        stringBuilder.append(realmGet$posKey() != null ? realmGet$posKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exportPOSKey:");
        stringBuilder.append(realmGet$exportPOSKey() != null ? realmGet$exportPOSKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posDesc:");
        stringBuilder.append(realmGet$posDesc() != null ? realmGet$posDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store_id:");
        stringBuilder.append(realmGet$store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{virtualCategory_id:");
        stringBuilder.append(realmGet$virtualCategory_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // Links print only their type name, so toString does not recurse into the Store or the
        // Category.
        stringBuilder.append(realmGet$store() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{virtualCategory:");
        stringBuilder.append(realmGet$virtualCategory() != null ? "Category" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

}
