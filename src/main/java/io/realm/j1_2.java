/*
 * Realm proxy for EntityHelper, whose only persisted column is the int primary key id. A proxy
 * takes its Realm, row and column info from the ObjectContext in BaseRealm.k, which
 * newProxyInstance and copyOrUpdate fill before construction and clear after, and which
 * realm$injectObjectContext reads while proxyState is still null. copyOrUpdate, copy and update
 * move objects into a Realm through OsObjectBuilder, insert and insertOrUpdate write rows by
 * primary key and return object keys, and createDetachedCopy rebuilds a plain EntityHelper. Every
 * write path records source objects in a caller-supplied cache so repeats resolve to one row.
 */
package io.realm;

import com.bridabex.subtemp.realm.EntityHelper;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class j1_2 extends EntityHelper
    implements RealmObjectProxy {
/**
 * Holds the column key of id, looked up by name in the EntityHelper object schema; super(1)
 * matches the single column it registers.
 */
static final class a_2 extends ColumnInfo {
    long idIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EntityHelper");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
    }

    /**
     * Transfers the id column key between two instances; both arguments must be a_2 or the casts
     * throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idIndex = src.idIndex;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until realm$injectObjectContext runs, and every accessor below dereferences
   * them.
   */
  private a_2 columnInfo;
  private ProxyState<EntityHelper> proxyState;

  /**
   * proxyState must already be set when this line runs, so the object context has to be prepared
   * first, as newProxyInstance and copyOrUpdate do; with it still null the call throws
   * NullPointerException.
   */
  j1_2() {
    proxyState.setConstructionFinished();
  }

  /**
   * Describes the class this proxy expects in the schema: EntityHelper with one persisted integer
   * property, id, which the accessors below treat as the primary key.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EntityHelper", false, 1, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    // A second call returns at once, so the context captured by the first call is kept for the
    // proxy's lifetime.
    if (proxyState != null) {
      return;
    }

    // Reads the context that newProxyInstance or copyOrUpdate set just before constructing the
    // proxy; it supplies the Realm, row, column info, default-value flag and excluded fields.
    final BaseRealm.ObjectContext context = BaseRealm.k.get();
    this.columnInfo = (a_2) context.getColumnInfo();
    this.proxyState = new ProxyState<EntityHelper>(this);
    proxyState.setRealm$realm(context.a());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$id() {
    // checkIfValid fails first if the Realm can no longer be used; the stored long is then
    // narrowed to int.
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  /**
   * On a finished proxy every call ends in an exception: after the validity check it throws
   * RealmException, so id can never change on a managed object.
   */
  @Override
  public void realmSet$id(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is the normal Realm path
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Wraps an existing row: the context is loaded with the row and the EntityHelper column info
   * before the constructor runs and cleared right after, so no row is left in it for a later
   * proxy.
   */
  @SuppressWarnings("cast")
  static j1_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.ObjectContext context = BaseRealm.k.get();
    context.set(realm, row, realm.getSchema().c(EntityHelper.class), false, Collections.<String>emptyList());
    j1_2 obj = new j1_2();
    context.clear();
    return obj;
  }

  /**
   * Returns a managed EntityHelper for object. A live managed object in a Realm at the same path
   * comes back unchanged, while a frozen one skips that shortcut and is copied or updated like an
   * unmanaged object.
   */
  public static EntityHelper copyOrUpdate(Realm realm, a_2 columnInfo, EntityHelper object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !v0_2.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // A managed object whose Realm differs from this one in b is refused with
        // IllegalArgumentException before the path comparison.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.ObjectContext context = BaseRealm.k.get();
    // An object already in the cache resolves to the proxy made for it earlier, so shared
    // references end up on one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (EntityHelper) cachedRealmObject;
    }

    EntityHelper realmObject = null;
    boolean canUpdate = update;
    // With update set, the row holding the same id is looked up; findFirstLong returns -1 when
    // none exists, which falls back to copy. Example: id 7 absent leads to copy inserting a row,
    // id 7 present leads to a proxy over that row which update then writes into.
    if (canUpdate) {
      Table table = realm.s(EntityHelper.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new j1_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Cleared in finally so a failed construction still leaves no row in the context.
          context.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject's id through OsObjectBuilder and returns a proxy over it; the
   * source is cached first-come, so a second copy with the same cache returns the same proxy
   * instead of another row.
   */
  public static EntityHelper copy(Realm realm, a_2 columnInfo, EntityHelper newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (EntityHelper) cachedRealmObject;
    }

    Table table = realm.s(EntityHelper.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());

    UncheckedRow row = builder.createNewObject();
    j1_2 proxy = newProxyInstance(realm, row);
    cache.put(newObject, proxy);

    return proxy;
  }

  /**
   * Writes object as a new row and returns its object key, also stored in cache. A live managed
   * object from a Realm at the same path is not written and its own key is returned; an id already
   * present goes to Table.throwDuplicatePrimaryKeyException.
   */
  public static long insert(Realm realm, EntityHelper object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
        && !v0_2.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.s(EntityHelper.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().c(EntityHelper.class);
    long pkColumnIndex = columnInfo.idIndex;
    Object primaryKeyValue = object.realmGet$id();
    // primaryKeyValue is a boxed int, so the null test always passes and the table is always
    // searched for the id.
    long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1L;
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    cache.put(object, rowIndex);

    return rowIndex;
  }

  /**
   * Same per-object steps as the single insert, but the table, its native pointer and the id
   * column key are fetched once for the batch, and objects already in cache are skipped, so a
   * repeated element is written once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.s(EntityHelper.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().c(EntityHelper.class);
    long pkColumnIndex = columnInfo.idIndex;
    EntityHelper object = null;
    while (objects.hasNext()) {
      object = (EntityHelper) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && !v0_2.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = primaryKeyValue != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1L;
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
      }
    }
  }

  /**
   * Like insert, except a found id is not an error: the existing row's key is returned and cached.
   * Since id is the only column, a found row needs no further write.
   */
  public static long insertOrUpdate(Realm realm, EntityHelper object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
            && !v0_2.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.s(EntityHelper.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().c(EntityHelper.class);
    long pkColumnIndex = columnInfo.idIndex;
    Object primaryKeyValue = object.realmGet$id();
    long rowIndex = Integer.valueOf(object.realmGet$id()) != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1L;
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same one-time table lookup and cache skip as the batch
   * insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.s(EntityHelper.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().c(EntityHelper.class);
    long pkColumnIndex = columnInfo.idIndex;
    EntityHelper object = null;
    while (objects.hasNext()) {
      object = (EntityHelper) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
                && !v0_2.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = Integer.valueOf(object.realmGet$id()) != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id()) : -1L;
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
      }
    }
  }

  /**
   * Builds an unmanaged EntityHelper holding the managed object's id. Returns null for a null
   * object or when currentDepth exceeds maxDepth, for example depth 3 with maxDepth 2.
   */
  public static EntityHelper createDetachedCopy(EntityHelper realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    EntityHelper unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new EntityHelper();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (EntityHelper) cachedObject.b;
      } else {
        // Reached at a smaller depth than before: the cached object is reused, the entry now
        // records currentDepth, and the id is copied into it again below. Example: cached at depth
        // 2, met again at depth 1, the entry becomes 1.
        unmanagedObject = (EntityHelper) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$id(realmObject.realmGet$id());

    return unmanagedObject;
  }

  /**
   * Writes newObject's id into the row behind realmObject through updateExistingTopLevelObject and
   * returns realmObject itself; cache is not consulted here.
   */
  static EntityHelper update(Realm realm, a_2 columnInfo, EntityHelper realmObject, EntityHelper newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.s(EntityHelper.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());

    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * When v0_2.isValid reports false it prints "Invalid object" without touching the row; otherwise
   * an object with id 5 prints EntityHelper = proxy[{id:5}].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!v0_2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("EntityHelper = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines Realm path, table name and object key with the 17 and 31 scheme, so objects equal
   * under equals share a hash. The key's two 32-bit halves are XORed before narrowing: 4294967298
   * has high half 1 and low half 2, giving 3.
   */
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

  /**
   * Two proxies are equal only when they are the same class and share Realm path, frozen state,
   * version ID, table name and object key, so the same row seen at different versions compares
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    j1_2 aEntityHelper = (j1_2)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aEntityHelper.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aEntityHelper.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aEntityHelper.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
