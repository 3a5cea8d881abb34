/*
 * Binds a StoreDistCenter to a row of the "StoreDistCenter" table: getters and setters read and
 * write that row through the column keys held in a_2, and static helpers copy, insert or detach
 * whole objects. The shared state is the thread-local BaseRealm.objectContextHolder: a caller sets
 * it with a realm, row and column info, constructs p5_2 while it is set so
 * realm$injectObjectContext can read it, then clears it. copyOrUpdate chooses between copy, which
 * builds a new row, and c, which overwrites the row already holding the same id; insert and
 * insertOrUpdate write straight through native table calls. Every path threads a cache map so an
 * object reached twice through links is written or copied once.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DistCenter;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.StoreDistCenter;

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
 * Overrides every StoreDistCenter accessor so that, once bound, reads and writes go to the table
 * row rather than to the fields of the plain model object.
 */
@SuppressWarnings("all")
public class p5_2 extends StoreDistCenter
    implements RealmObjectProxy {

  /**
   * Holds the column keys for the seven StoreDistCenter properties, looked up by property name: e
   * is id, f store_id, g distCenter_id, h isDCPrimary, i store, j distCenter, k distCenterName;
   * every accessor and static helper indexes the row with these keys.
   */
  static final class a_2 extends ColumnInfo {
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;

    a_2(OsSchemaInfo schemaInfo) {
      // The 7 passed to the superclass matches the seven addColumnDetails calls below; adding a
      // property means changing both.
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreDistCenter");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("store_id", "store_id", objectSchemaInfo);
      this.g = addColumnDetails("distCenter_id", "distCenter_id", objectSchemaInfo);
      this.h = addColumnDetails("isDCPrimary", "isDCPrimary", objectSchemaInfo);
      this.i = addColumnDetails("store", "store", objectSchemaInfo);
      this.j = addColumnDetails("distCenter", "distCenter", objectSchemaInfo);
      this.k = addColumnDetails("distCenterName", "distCenterName", objectSchemaInfo);
    }

    /**
     * Both arguments must be a_2 instances or the casts throw ClassCastException; each key is
     * copied so dst ends up reading the same columns as src.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
      dst.k = src.k;
    }
  }

  /**
   * Column info and proxy state of a bound object; both stay null until realm$injectObjectContext
   * runs, and every accessor dereferences them.
   */
  private a_2 a;
  private ProxyState<StoreDistCenter> b;

  /**
   * b has to be set by realm$injectObjectContext before this line runs, otherwise it throws
   * NullPointerException; that is why callers set the thread-local context before calling this
   * constructor.
   */
  p5_2() {
    b.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen once: a second call keeps the realm, row and flags captured the first
    // time.
    if (this.b != null) {
      return;
    }

    final BaseRealm.ObjectContext context = BaseRealm.objectContextHolder.get();
    // The context must hold an a_2 for StoreDistCenter; any other column info fails this cast.
    this.a = (a_2) context.getColumnInfo();
    this.b = new ProxyState<StoreDistCenter>(this);
    b.setRealm$realm(context.getRealm());
    b.setRow$realm(context.getRow());
    b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    b.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Each getter checks the realm first, so a read on an invalid or closed realm throws before
    // the row is touched.
    b.getRealm$realm().checkIfValid();
    // The column holds a long, so the cast keeps only the low 32 bits, e.g. a stored 4294967297
    // reads back as 1.
    return (int) b.getRow$realm().getLong(a.e);
  }

  @Override
  public void realmSet$id(int value) {
    // The row is created already carrying its id, so a construction-time assignment has nothing to
    // write.
    if (b.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is a primary key, it cannot be changed
    b.getRealm$realm().checkIfValid();
    // Reached on any call after construction, even one that passes the id the object already has.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$store_id() {
    b.getRealm$realm().checkIfValid();
    return (int) b.getRow$realm().getLong(a.f);
  }

  @Override
  public void realmSet$store_id(int value) {
    // While under construction the value is written only if defaults are accepted, and through the
    // table with the trailing true flag marking it as a default; once construction is done the
    // write goes straight to the row.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // The object key identifies this row inside the table, since the table-level setter is
      // addressed by key rather than by row.
      row.getTable().setLong(a.f, row.getObjectKey(), value, true);
      return;
    }

    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setLong(a.f, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$distCenter_id() {
    b.getRealm$realm().checkIfValid();
    return (int) b.getRow$realm().getLong(a.g);
  }

  @Override
  public void realmSet$distCenter_id(int value) {
    // Same construction-time rule as store_id: skipped unless defaults are accepted, otherwise
    // written as a default.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      row.getTable().setLong(a.g, row.getObjectKey(), value, true);
      return;
    }

    b.getRealm$realm().checkIfValid();
    b.getRow$realm().setLong(a.g, value);
  }

  @Override
  public boolean realmGet$isDCPrimary() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getBoolean(a.h);
  }

  @Override
  public void realmSet$isDCPrimary(boolean value) {
    // Same construction-time rule as the integer setters, applied to the boolean column.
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
  public Store realmGet$store() {
    b.getRealm$realm().checkIfValid();
    // An empty link reads as null instead of resolving a missing target.
    if (b.getRow$realm().isNullLink(a.i)) {
      return null;
    }
    // Resolves the linked object key to a Store through the realm, with no excluded fields.
    return b.getRealm$realm().get(Store.class, b.getRow$realm().getLink(a.i), false, Collections.<String> emptyList());
  }

  @Override
  public void realmSet$store(Store value) {
    // The realm is cast to Realm because copyToRealmOrUpdate below needs it; a realm of another
    // BaseRealm subclass fails this cast.
    Realm realm = (Realm) b.getRealm$realm();
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      // A link named in the excluded fields is left untouched during construction.
      if (b.getExcludeFields$realm().contains("store")) {
        return;
      }
      // An unmanaged target has no row key to link to, so during construction it is first copied
      // into the realm and the managed result is linked instead.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }

      final Row row = b.getRow$realm();
      if (value == null) {
        row.nullifyLink(a.i);
      } else {
        // Check the edited object was managed by the current Realm
        b.checkValidObject(value);

        // The link stores the target's object key, taken from the target proxy's row; the value
        // must therefore be a RealmObjectProxy.
        row.getTable().setLink(a.i, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    // After construction null clears the link, and no copy of an unmanaged value is made here.
    if (value == null) {
      b.getRow$realm().nullifyLink(a.i);
    } else {
      // Check the edited object was managed by the current Realm
      b.checkValidObject(value);

      b.getRow$realm().setLink(a.i, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public DistCenter realmGet$distCenter() {
    b.getRealm$realm().checkIfValid();
    // Same null-link rule as realmGet$store, for the distCenter column.
    if (b.getRow$realm().isNullLink(a.j)) {
      return null;
    }
    return b.getRealm$realm().get(DistCenter.class, b.getRow$realm().getLink(a.j), false, Collections.<String> emptyList());
  }

  @Override
  public void realmSet$distCenter(DistCenter value) {
    Realm realm = (Realm) b.getRealm$realm();
    // Mirrors realmSet$store: construction-time writes honour the default flag and the
    // "distCenter" exclusion and copy unmanaged targets in first.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      if (b.getExcludeFields$realm().contains("distCenter")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }

      final Row row = b.getRow$realm();
      if (value == null) {
        row.nullifyLink(a.j);
      } else {
        // Check the edited object was managed by the current Realm
        b.checkValidObject(value);

        row.getTable().setLink(a.j, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    // After construction the link is set from the managed target's row key or cleared for null.
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().nullifyLink(a.j);
    } else {
      // Check the edited object was managed by the current Realm
      b.checkValidObject(value);

      b.getRow$realm().setLink(a.j, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  @Override
  public String realmGet$distCenterName() {
    b.getRealm$realm().checkIfValid();
    return b.getRow$realm().getString(a.k);
  }

  @Override
  public void realmSet$distCenterName(String value) {
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      // The schema declares distCenterName nullable, so null is stored with setNull rather than
      // passed to setString.
      if (value == null) {
        row.getTable().setNull(a.k, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.k, row.getObjectKey(), value, true);
      }
      return;
    }

    b.getRealm$realm().checkIfValid();
    // Same null handling as the construction branch, but written on the row directly.
    if (value == null) {
      b.getRow$realm().setNull(a.k);
    } else {
      b.getRow$realm().setString(a.k, value);
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object would make every getter throw, so it prints a fixed text instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("StoreDistCenter = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{store_id:");
    stringBuilder.append(realmGet$store_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distCenter_id:");
    stringBuilder.append(realmGet$distCenter_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDCPrimary:");
    stringBuilder.append(realmGet$isDCPrimary());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{store:");
    // Links print only the target type or "null" and are not expanded, so objects linking to each
    // other cannot make toString recurse.
    stringBuilder.append(realmGet$store() != null ? "Store" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distCenter:");
    stringBuilder.append(realmGet$distCenter() != null ? "DistCenter" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distCenterName:");
    // The getter runs twice here, once for the null test and once for the value.
    stringBuilder.append(realmGet$distCenterName() != null ? realmGet$distCenterName() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return b;
  }

  /**
   * Built once when the class loads and then shared by every getExpectedObjectSchemaInfo call.
   */
  private static final OsObjectSchemaInfo c = a();

  // Describes the persisted properties of StoreDistCenter.
  private static OsObjectSchemaInfo a() {
    // The 7 is the number of persisted properties added below and the 0 means no computed
    // properties.
    OsObjectSchemaInfo.Builder builder =
        new OsObjectSchemaInfo.Builder("", "StoreDistCenter", false, 7, 0);
    // The three flags are primary key, indexed and required, so id is a required primary-key
    // integer.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "store_id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "distCenter_id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isDCPrimary", RealmFieldType.BOOLEAN, false, false, true);
    // The two link properties point at the Store and DistCenter classes and are always optional.
    builder.addPersistedLinkProperty("", "store", RealmFieldType.OBJECT, "Store");
    builder.addPersistedLinkProperty("", "distCenter", RealmFieldType.OBJECT, "DistCenter");
    // distCenterName is indexed but not required, which is why the setters accept null.
    builder.addPersistedProperty("", "distCenterName", RealmFieldType.STRING, false, true, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the shared instance built by a(), not a new one.
    return c;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // Resolves fresh column keys against the given schema each time it is called.
    return new a_2(schemaInfo);
  }

  // Creates a proxy bound to the given row.
  static p5_2 b(BaseRealm realm, Row row) {
    final BaseRealm.ObjectContext objectContext = BaseRealm.objectContextHolder.get();
    // Accept-default is false and nothing is excluded, so the proxy only binds to the row and
    // writes nothing while being built.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(StoreDistCenter.class), false, Collections.<String> emptyList());
    p5_2 obj = new p5_2();
    // Clearing keeps this context from leaking into the next proxy built on the same thread.
    objectContext.clear();
    return obj;
  }

  public static StoreDistCenter copyOrUpdate(Realm realm, a_2 columnInfo, StoreDistCenter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects are never returned as is; they fall through to be copied like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A managed object from another thread's realm throws instead of being read across
        // threads.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this realm, so it is returned
        // unchanged; a managed object from a different file on the same thread falls through and
        // is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.ObjectContext objectContext = BaseRealm.objectContextHolder.get();
    // An object already handled earlier in the same operation returns its earlier result, which
    // keeps cycles and shared links from being copied twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StoreDistCenter) cachedRealmObject;
    }

    p5_2 realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(StoreDistCenter.class);
      // Looks up the row holding the same id, e.g. an object with id 42 and an existing row with
      // id 42 yields that row's key and takes the update path; no match sets canUpdate false and a
      // new row is built.
      long objKey = table.findFirstLong(columnInfo.e, object.realmGet$id());
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The finally makes the context clear even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new p5_2();
          // The proxy is cached before c runs so links that lead back to this object reuse it.
          cache.put(object, realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // copy still receives the caller's update flag, which it passes on when copying linked
    // objects.
    return canUpdate ? c(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static StoreDistCenter copy(Realm realm, a_2 columnInfo, StoreDistCenter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A second request for the same unmanaged object returns the managed copy made the first time.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (StoreDistCenter) cachedRealmObject;
    }

    Table table = realm.getTable(StoreDistCenter.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addInteger(columnInfo.f, newObject.realmGet$store_id());
    builder.addInteger(columnInfo.g, newObject.realmGet$distCenter_id());
    builder.addBoolean(columnInfo.h, newObject.realmGet$isDCPrimary());
    builder.addString(columnInfo.k, newObject.realmGet$distCenterName());

    // Create the underlying object and cache it before setting any object/objectlist references
    p5_2 managedCopy = b(realm, builder.createNewObject());
    cache.put(newObject, managedCopy);

    // Finally add all fields that reference other Realm Objects
    Store storeObj = newObject.realmGet$store();
    // A null link is cleared explicitly on the new proxy.
    if (storeObj == null) {
      managedCopy.realmSet$store(null);
    } else {
      Store cachestore = (Store) cache.get(storeObj);
      if (cachestore != null) {
        managedCopy.realmSet$store(cachestore);
      } else {
        // The linked Store is passed on with the same realm, update flag, cache and flags, and the
        // returned object becomes the link target.
        managedCopy.realmSet$store(t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), storeObj, update, cache, flags));
      }
    }

    DistCenter distCenterObj = newObject.realmGet$distCenter();
    if (distCenterObj == null) {
      managedCopy.realmSet$distCenter(null);
    } else {
      DistCenter cachedistCenter = (DistCenter) cache.get(distCenterObj);
      if (cachedistCenter != null) {
        managedCopy.realmSet$distCenter(cachedistCenter);
      } else {
        // Same handling for DistCenter: the cached copy if there is one, otherwise the result of
        // its copyOrUpdate.
        managedCopy.realmSet$distCenter(d3_2.copyOrUpdate(realm, (d3_2.a_2) realm.getSchema().getColumnInfo(DistCenter.class), distCenterObj, update, cache, flags));
      }
    }

    return managedCopy;
  }

  @SuppressWarnings("cast")
  public static long insert(Realm realm, StoreDistCenter object, Map<RealmModel,Long> cache) {
    // A managed, non-frozen object in the same file is not written; its existing row key is
    // returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(StoreDistCenter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreDistCenter.class);
    long iduint = columnInfo.e;
    Integer primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue != null) {
      // Searches the id column for the object's id to detect a clash before creating the row.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, iduint, object.realmGet$id());
    } else {
      rowIndex = -1;
    }
    if (rowIndex == -1) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, iduint, object.realmGet$id());
    } else {
      // An id already in the table goes to Table.throwDuplicatePrimaryKeyException, e.g. inserting
      // id 7 when a row with id 7 exists.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row key is cached before links are followed, so a link back to this object uses this key
    // instead of inserting again.
    cache.put(object, rowIndex);
    // The trailing false marks these as ordinary writes, not default values.
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$store_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$distCenter_id(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$isDCPrimary(), false);

    Store storeObj = object.realmGet$store();
    if (storeObj != null) {
      // A linked Store already inserted in this operation reuses its row key; only an unseen one
      // is inserted.
      Long cachestore = cache.get(storeObj);
      if (cachestore == null) {
        cachestore = t5_2.insert(realm, storeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachestore, false);
    }

    DistCenter distCenterObj = object.realmGet$distCenter();
    if (distCenterObj != null) {
      Long cachedistCenter = cache.get(distCenterObj);
      if (cachedistCenter == null) {
        cachedistCenter = d3_2.insert(realm, distCenterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cachedistCenter, false);
    }
    String realmGet$distCenterName = object.realmGet$distCenterName();
    // A null name is skipped; the row is new, so there is no older value to clear.
    if (realmGet$distCenterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$distCenterName, false);
    }
    return rowIndex;
  }

  /**
   * Table, native pointer and column info are fetched once for the whole iterator; every element
   * must be a StoreDistCenter or the cast throws ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(StoreDistCenter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreDistCenter.class);
    long iduint = columnInfo.e;
    StoreDistCenter object = null;
    while (objects.hasNext()) {
      object = (StoreDistCenter) objects.next();
      // An object already present in the cache, for example one repeated in the iterator or
      // reached earlier through a link, is written once only.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A managed object in the same file is recorded under its own row key and not rewritten.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex;
      Integer primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, iduint, object.realmGet$id());
      } else {
        rowIndex = -1;
      }
      if (rowIndex == -1) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, iduint, object.realmGet$id());
      } else {
        // As in the single-object insert, an id already in the table is reported as a duplicate
        // rather than overwritten.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$store_id(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$distCenter_id(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$isDCPrimary(), false);

      Store storeObj = object.realmGet$store();
      if (storeObj != null) {
        Long cachestore = cache.get(storeObj);
        if (cachestore == null) {
          cachestore = t5_2.insert(realm, storeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachestore, false);
      }

      DistCenter distCenterObj = object.realmGet$distCenter();
      if (distCenterObj != null) {
        Long cachedistCenter = cache.get(distCenterObj);
        if (cachedistCenter == null) {
          cachedistCenter = d3_2.insert(realm, distCenterObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cachedistCenter, false);
      }
      String realmGet$distCenterName = object.realmGet$distCenterName();
      if (realmGet$distCenterName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$distCenterName, false);
      }
    }
  }

  @SuppressWarnings("cast")
  public static long insertOrUpdate(Realm realm, StoreDistCenter object, Map<RealmModel,Long> cache) {
    // Same early return as insert: a managed, non-frozen object in this file yields its own row
    // key with no writes.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(StoreDistCenter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreDistCenter.class);
    long iduint = columnInfo.e;
    long rowIndex = Table.NO_MATCH;
    Integer primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, iduint, object.realmGet$id());
    }
    // Unlike insert, an existing row with the same id is reused and overwritten instead of being
    // treated as a duplicate.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, iduint, object.realmGet$id());
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$store_id(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$distCenter_id(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$isDCPrimary(), false);

    Store storeObj = object.realmGet$store();
    if (storeObj != null) {
      Long cachestore = cache.get(storeObj);
      if (cachestore == null) {
        cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachestore, false);
    } else {
      // Every column is written, so stale values go away: if row 3 links to a Store and the
      // incoming object with id 3 has none, the link is cleared.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
    }

    DistCenter distCenterObj = object.realmGet$distCenter();
    if (distCenterObj != null) {
      Long cachedistCenter = cache.get(distCenterObj);
      if (cachedistCenter == null) {
        cachedistCenter = d3_2.insertOrUpdate(realm, distCenterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cachedistCenter, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
    }
    String realmGet$distCenterName = object.realmGet$distCenterName();
    if (realmGet$distCenterName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$distCenterName, false);
    } else {
      // A null name clears any value the existing row held.
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(StoreDistCenter.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(StoreDistCenter.class);
    long iduint = columnInfo.e;
    StoreDistCenter object = null;
    while (objects.hasNext()) {
      object = (StoreDistCenter) objects.next();
      // Objects already in the cache are skipped, so repeated elements are written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      // Starts from NO_MATCH so that without a match a new row is created with the id.
      long rowIndex = Table.NO_MATCH;
      Integer primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, iduint, object.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, iduint, object.realmGet$id());
      }
      cache.put(object, rowIndex);
      Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$store_id(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$distCenter_id(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$isDCPrimary(), false);

      Store storeObj = object.realmGet$store();
      if (storeObj != null) {
        Long cachestore = cache.get(storeObj);
        if (cachestore == null) {
          cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachestore, false);
      } else {
        // As in the single-object version, null links and a null name clear what the reused row
        // held.
        Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
      }

      DistCenter distCenterObj = object.realmGet$distCenter();
      if (distCenterObj != null) {
        Long cachedistCenter = cache.get(distCenterObj);
        if (cachedistCenter == null) {
          cachedistCenter = d3_2.insertOrUpdate(realm, distCenterObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cachedistCenter, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
      }
      String realmGet$distCenterName = object.realmGet$distCenterName();
      if (realmGet$distCenterName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$distCenterName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }
    }
  }

  public static StoreDistCenter createDetachedCopy(StoreDistCenter realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Depth limit: e.g. with maxDepth 1 a call at depth 2 returns null, which leaves that link
    // empty in the parent's copy.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    StoreDistCenter unmanagedObject;
    // The first visit creates the unmanaged object and caches it with the depth at which it was
    // met.
    if (cachedObject == null) {
      unmanagedObject = new StoreDistCenter();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object, or refill it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (StoreDistCenter)cachedObject.object;
      }
      unmanagedObject = (StoreDistCenter)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of id
    unmanagedObject.realmSet$id(realmObject.realmGet$id());

    // Deep copy of store_id
    unmanagedObject.realmSet$store_id(realmObject.realmGet$store_id());

    // Deep copy of distCenter_id
    unmanagedObject.realmSet$distCenter_id(realmObject.realmGet$distCenter_id());

    // Deep copy of isDCPrimary
    unmanagedObject.realmSet$isDCPrimary(realmObject.realmGet$isDCPrimary());

    // Deep copy of store
    unmanagedObject.realmSet$store(t5_2.createDetachedCopy(realmObject.realmGet$store(), currentDepth + 1, maxDepth, cache));

    // Deep copy of distCenter
    unmanagedObject.realmSet$distCenter(d3_2.createDetachedCopy(realmObject.realmGet$distCenter(), currentDepth + 1, maxDepth, cache));

    // Deep copy of distCenterName
    unmanagedObject.realmSet$distCenterName(realmObject.realmGet$distCenterName());

    return unmanagedObject;
  }

  /**
   * Overwrites the existing row matched by id with every value of newObject and returns
   * realmObject, the proxy already bound to that row.
   */
  static StoreDistCenter c(Realm realm, a_2 columnInfo, StoreDistCenter realmObject, StoreDistCenter newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(StoreDistCenter.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addInteger(columnInfo.f, newObject.realmGet$store_id());
    builder.addInteger(columnInfo.g, newObject.realmGet$distCenter_id());
    builder.addBoolean(columnInfo.h, newObject.realmGet$isDCPrimary());

    // Add "object reference" fields
    Store storeObj = newObject.realmGet$store();
    if (storeObj == null) {
      // A null link is written as null so that the existing link is removed.
      builder.addNull(columnInfo.i);
    } else {
      Store cachestore = (Store) cache.get(storeObj);
      if (cachestore != null) {
        builder.addObject(columnInfo.i, cachestore);
      } else {
        // Linked objects are always copied with update true here, whatever flag the top-level call
        // used.
        builder.addObject(columnInfo.i, t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), storeObj, true, cache, flags));
      }
    }

    DistCenter distCenterObj = newObject.realmGet$distCenter();
    if (distCenterObj == null) {
      builder.addNull(columnInfo.j);
    } else {
      DistCenter cachedistCenter = (DistCenter) cache.get(distCenterObj);
      if (cachedistCenter != null) {
        builder.addObject(columnInfo.j, cachedistCenter);
      } else {
        builder.addObject(columnInfo.j, d3_2.copyOrUpdate(realm, (d3_2.a_2) realm.getSchema().getColumnInfo(DistCenter.class), distCenterObj, true, cache, flags));
      }
    }

    // distCenterName is added even when null, so the existing row's name is overwritten with null
    // too.
    builder.addString(columnInfo.k, newObject.realmGet$distCenterName());

    // Must come after all add calls; the values collected in the builder are applied to the
    // existing object in one step.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }
}
