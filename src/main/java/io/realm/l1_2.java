/*
 * Binds an AccountDistCenterCutoff to a row of the "AccountDistCenterCutoff" table, which has four
 * columns: an int primary key id, two nullable strings dayOfWeek and hhMM, and a link to an
 * AccountDistCenter. Column keys are resolved once into a_2. Each proxy takes its realm, row and
 * column info from the thread's shared BaseRealm.objectContext, which must be set just before the
 * constructor runs and cleared right after, as b and copyOrUpdate do. The getters and the setters
 * outside construction read and write the row only after checking that the realm is valid. The
 * static methods copy unmanaged objects into the realm (copyOrUpdate, then copy or c), write them
 * through native table calls (insert, insertOrUpdate), or build unmanaged copies from managed ones
 * (createDetachedCopy); each pass shares one identity cache, so an object reached twice is handled
 * once.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.AccountDistCenter;
import com.bridabex.subtemp.realm.pojos.AccountDistCenterCutoff;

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

public class l1_2 extends AccountDistCenterCutoff
    implements RealmObjectProxy {

  /**
   * Maps each persisted field to its column key, looked up by name in the schema: e is id, f is
   * dayOfWeek, g is hhMM and h is distCenter. Every accessor and static writer uses these keys
   * instead of the names.
   */
  static final class a_2 extends ColumnInfo {
    long e;
    long f;
    long g;
    long h;

    a_2(OsSchemaInfo schemaInfo) {
      // The 4 is the number of columns added below; adding a persisted field means raising it
      // along with a new addColumnDetails call.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountDistCenterCutoff");
      this.e = addColumnDetails("id", "id", objectSchemaInfo);
      this.f = addColumnDetails("dayOfWeek", "dayOfWeek", objectSchemaInfo);
      this.g = addColumnDetails("hhMM", "hhMM", objectSchemaInfo);
      this.h = addColumnDetails("distCenter", "distCenter", objectSchemaInfo);
    }

    @Override
    @SuppressWarnings("UnsafeRuntimeExceptionCast")
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be a_2 instances or these casts throw ClassCastException; every key in
      // dst is overwritten with src's.
      final a_2 src_ = (a_2) src;
      final a_2 dst_ = (a_2) dst;
      dst_.e = src_.e;
      dst_.f = src_.f;
      dst_.g = src_.g;
      dst_.h = src_.h;
    }
  }

  /**
   * Set together with b in realm$injectObjectContext; until then every accessor would dereference
   * null.
   */
  private a_2 a;
  /**
   * Stays null until realm$injectObjectContext runs, which is why that method treats a non-null
   * value as already injected.
   */
  private ProxyState<AccountDistCenterCutoff> b;

  l1_2() {
    b.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early keeps a second call from replacing the realm and row already bound to this
    // proxy.
    if (this.b != null) {
      return;
    }

    // The context is only meaningful while a caller has set it; b and copyOrUpdate set it right
    // before constructing and clear it right after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.a = (a_2) context.getColumnInfo();
    this.b = new ProxyState<AccountDistCenterCutoff>(this);
    b.setRealm$realm(context.getRealm());
    b.setRow$realm(context.getRow());
    b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    b.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Every getter checks the realm first, so reading from a closed realm or on the wrong thread
    // fails here instead of reading the row; the column holds a long that is narrowed to the int
    // field type.
    b.getRealm$realm().checkIfValid();
    return (int) b.getRow$realm().getLong(a.e);
  }

  @Override
  public void realmSet$id(int value) {
    // The call is ignored under construction so an initializer cannot overwrite the key already
    // stored on the row. Once construction ends, any call fails, even with the unchanged value,
    // after the realm check has had the chance to raise its own error.
    if (b.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    b.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$dayOfWeek() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.f);
  }

  @Override
  public void realmSet$dayOfWeek(String value) {
    // A value set under construction comes from a field initializer; it is written only when the
    // context accepts defaults, and the trailing true passes it to the table as a default value.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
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

    // Outside construction, null clears the column rather than storing a string; the schema in a()
    // declares this column nullable.
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().setNull(a.f);
      return;
    }
    b.getRow$realm().setString(a.f, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$hhMM() {
    b.getRealm$realm().checkIfValid();
    return (java.lang.String) b.getRow$realm().getString(a.g);
  }

  @Override
  public void realmSet$hhMM(String value) {
    // Same rules as dayOfWeek: under construction the value is written only when defaults are
    // accepted, and null clears the column.
    if (b.isUnderConstruction()) {
      if (!b.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = b.getRow$realm();
      if (value == null) {
        row.getTable().setNull(a.g, row.getObjectKey(), true);
      } else {
        row.getTable().setString(a.g, row.getObjectKey(), value, true);
      }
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
  @SuppressWarnings("cast")
  public AccountDistCenter realmGet$distCenter() {
    b.getRealm$realm().checkIfValid();
    // A null link yields null; otherwise the realm is asked for an AccountDistCenter bound to the
    // linked object key, with no excluded fields.
    if (b.getRow$realm().isNullLink(a.h)) {
      return null;
    }
    return (AccountDistCenter) b.getRealm$realm().get(AccountDistCenter.class, b.getRow$realm().getLink(a.h), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$distCenter(AccountDistCenter value) {
    Realm realm = (Realm) b.getRealm$realm();
    // Under construction the link is set only if defaults are accepted and distCenter is not among
    // the excluded fields. An unmanaged value is first copied into the realm with
    // copyToRealmOrUpdate so there is a row key to link to.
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
        row.nullifyLink(a.h);
      } else {
        b.checkValidObject(value);
        row.getTable().setLink(a.h, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    // Outside construction there is no automatic copy: checkValidObject must accept the value
    // before its row key is stored, and null simply removes the link.
    b.getRealm$realm().checkIfValid();
    if (value == null) {
      b.getRow$realm().nullifyLink(a.h);
      return;
    }
    b.checkValidObject(value);
    b.getRow$realm().setLink(a.h, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  private static OsObjectSchemaInfo a() {
    // The arguments name the table and give 4 persisted properties and 0 computed ones; id is
    // flagged as a required primary key, and both strings are not required, so they may hold null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AccountDistCenterCutoff", false, 4, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "dayOfWeek", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "hhMM", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("", "distCenter", RealmFieldType.OBJECT, "AccountDistCenter");
    return builder.build();
  }

  /**
   * Built once when the class loads. The field c and the static method c below share a name, but
   * Java keeps field and method names apart.
   */
  private static final OsObjectSchemaInfo c = a();

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return c;
  }

  public static a_2 createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  // Creates a proxy bound to the given row.
  static l1_2 b(BaseRealm realm, Row row) {
    // The constructor reads this context through realm$injectObjectContext. It gets this row with
    // default values rejected and no excluded fields, and clearing it straight away keeps a later
    // construction on this thread from picking up this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountDistCenterCutoff.class), false, Collections.<String>emptyList());
    l1_2 proxy = new l1_2();
    objectContext.clear();
    return proxy;
  }

  public static AccountDistCenterCutoff copyOrUpdate(Realm realm,
      a_2 columnInfo, AccountDistCenterCutoff object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen proxy that belongs to a realm at the same path is already stored and is
    // returned unchanged; one from a realm on another thread is rejected. Frozen and unmanaged
    // objects carry on to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already produced in this pass, so an object
    // reachable through several links is copied once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AccountDistCenterCutoff) cachedRealmObject;
    }

    AccountDistCenterCutoff realmObject = null;
    boolean canUpdate = update;
    // With update true and a row already holding the same id, a proxy for that row is cached and c
    // overwrites it. For example, if id 7 exists and update is true, the call goes to c; with
    // update false it always goes to copy, even when id 7 exists.
    if (canUpdate) {
      Table table = realm.getTable(AccountDistCenterCutoff.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context is set only around the constructor and cleared in finally, so a failure
          // while constructing leaves no row bound to the thread.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.l1_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      return c(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static AccountDistCenterCutoff copy(Realm realm,
      a_2 columnInfo, AccountDistCenterCutoff newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source object already copied in this pass returns its existing proxy instead of creating a
    // second row.
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (AccountDistCenterCutoff) realmObject;
    }

    Table table = realm.getTable(AccountDistCenterCutoff.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The three scalar values go into the builder together, so the new row is created with all of
    // them at once.
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addString(columnInfo.f, newObject.realmGet$dayOfWeek());
    builder.addString(columnInfo.g, newObject.realmGet$hhMM());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    io.realm.l1_2 realmObjectCopy = b(realm, row);
    cache.put(newObject, realmObjectCopy);

    // The link is set through the proxy setter after construction, so the value must already be
    // managed. A cached copy is reused; otherwise the linked object is passed to n1_2.copyOrUpdate
    // with the same update flag and cache.
    AccountDistCenter distCenterObj = newObject.realmGet$distCenter();
    if (distCenterObj == null) {
      realmObjectCopy.realmSet$distCenter(null);
    } else {
      AccountDistCenter cachedamssync_id = (AccountDistCenter) cache.get(distCenterObj);
      if (cachedamssync_id != null) {
        realmObjectCopy.realmSet$distCenter(cachedamssync_id);
      } else {
        realmObjectCopy.realmSet$distCenter(n1_2.copyOrUpdate(realm, (n1_2.a_2) realm.getSchema().getColumnInfo(AccountDistCenter.class), distCenterObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  // Writes the values of newObject into the existing row behind realmObject.
  static AccountDistCenterCutoff c(Realm realm,
      a_2 columnInfo, AccountDistCenterCutoff realmObject,
      AccountDistCenterCutoff newObject, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Gathers every value, including the link, into the builder and applies them to the row that
    // copyOrUpdate found by primary key. The realmObject argument is only returned, not written to
    // directly.
    Table table = realm.getTable(AccountDistCenterCutoff.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addInteger(columnInfo.e, newObject.realmGet$id());
    builder.addString(columnInfo.f, newObject.realmGet$dayOfWeek());
    builder.addString(columnInfo.g, newObject.realmGet$hhMM());

    AccountDistCenter distCenterObj = newObject.realmGet$distCenter();
    if (distCenterObj == null) {
      // A null distCenter is written as null, so an update clears any link the row had before.
      builder.addNull(columnInfo.h);
    } else {
      AccountDistCenter cachedamssync_id = (AccountDistCenter) cache.get(distCenterObj);
      if (cachedamssync_id != null) {
        builder.addObject(columnInfo.h, cachedamssync_id);
      } else {
        // Unlike in copy, the linked object is always passed with update true here.
        builder.addObject(columnInfo.h, n1_2.copyOrUpdate(realm, (n1_2.a_2) realm.getSchema().getColumnInfo(AccountDistCenter.class), distCenterObj, true, cache, flags));
      }
    }

    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  public static AccountDistCenterCutoff createDetachedCopy(AccountDistCenterCutoff realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Links past maxDepth are left null. For example, with maxDepth 1, the copy at depth 0 passes
    // depth 1 to its distCenter, and that call's own links would get depth 2 and come back null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AccountDistCenterCutoff unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AccountDistCenterCutoff();
      // The cache records the depth each copy was made at; a later hit at a shallower depth reuses
      // the same instance but fills it again, so its links can reach further.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy unless it was made at a deeper level than the current one.
      if (currentDepth >= cachedObject.minDepth) {
        return (AccountDistCenterCutoff) cachedObject.object;
      }
      unmanagedObject = (AccountDistCenterCutoff) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$dayOfWeek(realmObject.realmGet$dayOfWeek());
    unmanagedObject.realmSet$hhMM(realmObject.realmGet$hhMM());
    // The linked object is copied one level deeper with the same cache and limit, so shared and
    // circular links resolve to the same unmanaged instance.
    unmanagedObject.realmSet$distCenter(n1_2.createDetachedCopy(realmObject.realmGet$distCenter(), currentDepth + 1, maxDepth, cache));
    return unmanagedObject;
  }

  public static long insert(Realm realm, AccountDistCenterCutoff object, Map<RealmModel, Long> cache) {
    // Writes one object straight through native table calls without creating any proxy and returns
    // its row key. An object already managed in a realm at this path returns its current key and
    // nothing is written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null
          && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AccountDistCenterCutoff.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(AccountDistCenterCutoff.class);
    long pkColumnKey = columnInfo.e;
    Integer primaryKeyValue = object.realmGet$id();
    long objKey;
    if (primaryKeyValue != null) {
      // A row with this id is searched for first; a new row is created with the id as its primary
      // key only when none is found, and a match goes to throwDuplicatePrimaryKeyException.
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    } else {
      objKey = Table.NO_MATCH;
    }
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The key is cached before the link is followed, so any lookup of this object in the shared
    // cache during the linked insert finds its key.
    cache.put(object, objKey);
    String realmGet$dayOfWeek = object.realmGet$dayOfWeek();
    // Null strings and a null link are skipped, so those columns keep whatever the newly created
    // row holds.
    if (realmGet$dayOfWeek != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$dayOfWeek, false);
    }
    String realmGet$hhMM = object.realmGet$hhMM();
    if (realmGet$hhMM != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$hhMM, false);
    }

    AccountDistCenter distCenterObj = object.realmGet$distCenter();
    if (distCenterObj != null) {
      // A linked object already written in this pass reuses its key; otherwise n1_2.insert is
      // called with the same cache.
      Long cachedistCenter = cache.get(distCenterObj);
      if (cachedistCenter == null) {
        cachedistCenter = n1_2.insert(realm, distCenterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cachedistCenter, false);
    }
    return objKey;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table, column info and primary key column are resolved once for the whole batch. Each
    // object then follows the steps of the single insert, and objects already in the cache are
    // skipped.
    Table table = realm.getTable(AccountDistCenterCutoff.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(AccountDistCenterCutoff.class);
    long pkColumnKey = columnInfo.e;
    while (objects.hasNext()) {
      AccountDistCenterCutoff object = (AccountDistCenterCutoff) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null
            && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object of this realm only has its existing key recorded, so links from later
          // objects can resolve to it.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      Integer primaryKeyValue = object.realmGet$id();
      long objKey;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
      } else {
        objKey = Table.NO_MATCH;
      }
      if (objKey == Table.NO_MATCH) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, objKey);
      String realmGet$dayOfWeek = object.realmGet$dayOfWeek();
      if (realmGet$dayOfWeek != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$dayOfWeek, false);
      }
      String realmGet$hhMM = object.realmGet$hhMM();
      if (realmGet$hhMM != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$hhMM, false);
      }

      AccountDistCenter distCenterObj = object.realmGet$distCenter();
      if (distCenterObj != null) {
        Long cachedistCenter = cache.get(distCenterObj);
        if (cachedistCenter == null) {
          cachedistCenter = n1_2.insert(realm, distCenterObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cachedistCenter, false);
      }
    }
  }

  public static long insertOrUpdate(Realm realm, AccountDistCenterCutoff object, Map<RealmModel, Long> cache) {
    // Unlike insert, an existing row with the same id is reused instead of rejected, and every
    // column is written, so the row ends up matching the object. For example, if id 3 already
    // holds hhMM "0900" and the object's hhMM is null, the column becomes null.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null
          && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AccountDistCenterCutoff.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(AccountDistCenterCutoff.class);
    long pkColumnKey = columnInfo.e;
    long objKey;
    if (Integer.valueOf(object.realmGet$id()) != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
    } else {
      objKey = Table.NO_MATCH;
    }
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()));
    }
    cache.put(object, objKey);
    String realmGet$dayOfWeek = object.realmGet$dayOfWeek();
    if (realmGet$dayOfWeek != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$dayOfWeek, false);
    } else {
      // Null is written explicitly here because a reused row may still hold an older value.
      Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
    }
    String realmGet$hhMM = object.realmGet$hhMM();
    if (realmGet$hhMM != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$hhMM, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
    }

    AccountDistCenter distCenterObj = object.realmGet$distCenter();
    if (distCenterObj != null) {
      Long cachedistCenter = cache.get(distCenterObj);
      if (cachedistCenter == null) {
        // Linked objects go through n1_2.insertOrUpdate with the shared cache, so a linked row
        // that already exists is updated instead of rejected.
        cachedistCenter = n1_2.insertOrUpdate(realm, distCenterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cachedistCenter, false);
    } else {
      // A null distCenter removes any link the existing row had.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
    }
    return objKey;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Resolves the table and column keys once, then handles each object like the single
    // insertOrUpdate: objects already in the cache are skipped, and managed objects of this realm
    // only record their key.
    Table table = realm.getTable(AccountDistCenterCutoff.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(AccountDistCenterCutoff.class);
    long pkColumnKey = columnInfo.e;
    while (objects.hasNext()) {
      AccountDistCenterCutoff object = (AccountDistCenterCutoff) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null
            && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long objKey;
      if (Integer.valueOf(object.realmGet$id()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
      } else {
        objKey = Table.NO_MATCH;
      }
      if (objKey == Table.NO_MATCH) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
      }
      cache.put(object, objKey);
      String realmGet$dayOfWeek = object.realmGet$dayOfWeek();
      if (realmGet$dayOfWeek != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$dayOfWeek, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
      }
      String realmGet$hhMM = object.realmGet$hhMM();
      if (realmGet$hhMM != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$hhMM, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
      }

      AccountDistCenter distCenterObj = object.realmGet$distCenter();
      if (distCenterObj != null) {
        Long cachedistCenter = cache.get(distCenterObj);
        if (cachedistCenter == null) {
          cachedistCenter = n1_2.insertOrUpdate(realm, distCenterObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.h, objKey, cachedistCenter, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
      }
    }
  }

  @Override
  public String toString() {
    // An invalid proxy returns a fixed text instead of reading the row, which would fail.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AccountDistCenterCutoff = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dayOfWeek:");
    stringBuilder.append(realmGet$dayOfWeek() != null ? realmGet$dayOfWeek() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hhMM:");
    stringBuilder.append(realmGet$hhMM() != null ? realmGet$hhMM() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distCenter:");
    // Only the type name is printed for a present link, so printing never walks into linked
    // objects; for example, the output looks like AccountDistCenterCutoff =
    // proxy[{id:5},{dayOfWeek:null},{hhMM:null},{distCenter:AccountDistCenter}].
    stringBuilder.append(realmGet$distCenter() != null ? "AccountDistCenter" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns null until realm$injectObjectContext has run.
    return b;
  }

}
