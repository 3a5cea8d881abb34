/*
 * Maps the ScheduledCall model onto rows of the Realm table "ScheduledCall": instances of this
 * proxy subclass read and write their fields straight from the bound row through ProxyState, and
 * static helpers copy, insert, update and detach objects. ScheduledCallColumnInfo resolves the ten
 * column keys from the schema once, and every accessor and helper uses those keys. Proxies are
 * only built inside a window where the thread-local BaseRealm.objectContext holds a realm, a row
 * and column info, which realm$injectObjectContext consumes. The copy and insert paths hand each
 * params item to j6_2 and share one cache map, so an object met twice in one call is reused
 * instead of being written twice.
 */
package io.realm;

import com.bridabex.subtemp.services.scheduled.ScheduledCall;
import com.bridabex.subtemp.services.scheduled.ScheduledCallParam;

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
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Proxy subclass of ScheduledCall whose accessors never touch the superclass fields once bound;
 * all state lives in the row referenced by proxyState.
 */
public class l6_2 extends ScheduledCall
    implements RealmObjectProxy {

  /**
   * Holds one column key per persisted property, each returned by addColumnDetails for the
   * matching schema name; all row reads and writes in this class address columns through these
   * keys.
   */
  static final class ScheduledCallColumnInfo extends ColumnInfo {
    long postBodyColumn;
    long httpTypeColumn;
    long callTypeColumn;
    long paramsColumn;
    long idColumn;
    long createdAtColumn;
    long dueDateColumn;
    long storeNumberColumn;
    long statusColumn;
    long lastSentTimeStampColumn;

    ScheduledCallColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity 10 matches the ten addColumnDetails calls below; adding a property means
      // raising both.
      super(10);
      // The lookup name must match the class name given to OsObjectSchemaInfo.Builder in
      // createExpectedObjectSchemaInfo, or the column lookups have no schema to resolve against.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScheduledCall");
      this.postBodyColumn = addColumnDetails("postBody", "postBody", objectSchemaInfo);
      this.httpTypeColumn = addColumnDetails("httpType", "httpType", objectSchemaInfo);
      this.callTypeColumn = addColumnDetails("callType", "callType", objectSchemaInfo);
      this.paramsColumn = addColumnDetails("params", "params", objectSchemaInfo);
      this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
      this.createdAtColumn = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      this.dueDateColumn = addColumnDetails("dueDate", "dueDate", objectSchemaInfo);
      this.storeNumberColumn = addColumnDetails("storeNumber", "storeNumber", objectSchemaInfo);
      this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
      this.lastSentTimeStampColumn = addColumnDetails("lastSentTimeStamp", "lastSentTimeStamp", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ScheduledCallColumnInfo src = (ScheduledCallColumnInfo) rawSrc;
      final ScheduledCallColumnInfo dst = (ScheduledCallColumnInfo) rawDst;
      dst.postBodyColumn = src.postBodyColumn;
      dst.httpTypeColumn = src.httpTypeColumn;
      dst.callTypeColumn = src.callTypeColumn;
      dst.paramsColumn = src.paramsColumn;
      dst.idColumn = src.idColumn;
      dst.createdAtColumn = src.createdAtColumn;
      dst.dueDateColumn = src.dueDateColumn;
      dst.storeNumberColumn = src.storeNumberColumn;
      dst.statusColumn = src.statusColumn;
      dst.lastSentTimeStampColumn = src.lastSentTimeStampColumn;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both columnInfo and proxyState stay null until realm$injectObjectContext runs; any accessor
   * called before that throws NullPointerException.
   */
  private ScheduledCallColumnInfo columnInfo;
  private ProxyState<ScheduledCall> proxyState;
  /**
   * Caches the list wrapper built on the first realmGet$params call, so later calls return the
   * same live list instead of a new wrapper each time.
   */
  private RealmList<ScheduledCallParam> paramsRealmList;

  /**
   * proxyState must already be set when this line runs, otherwise it throws NullPointerException;
   * after it, setters stop taking the construction-time branch and write through the checked row
   * path.
   */
  l6_2() {
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // Makes injection run at most once per instance: a second call keeps the original row binding
    // rather than rebinding to whatever the context holds now.
    if (this.proxyState != null) {
      return;
    }

    // The thread-local context is filled by newProxyInstance or copyOrUpdate immediately before
    // they construct this class and cleared right after, so this only yields a row inside that
    // window.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ScheduledCallColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ScheduledCall>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Both callers in this file pass false, which turns every setter reached during construction
    // into a no-op, so values assigned while the object is being built cannot overwrite the bound
    // row.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$postBody() {
    proxyState.getRealm$realm().checkIfValid();
    // postBody is declared not required in the schema, so this can return null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postBodyColumn);
  }

  @Override
  public void realmSet$postBody(String value) {
    // Setters have two paths: during construction the value goes straight to the table with the
    // trailing flag true, which marks it as a default value; afterwards it goes through the row
    // after a validity check.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Writing through the table with the row's object key is needed here because the row-level
      // setters are kept for the post-construction path.
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.postBodyColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.postBodyColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Null is written with setNull rather than passed to setString, since the column is nullable
    // and null has its own store call.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.postBodyColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.postBodyColumn, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$httpType() {
    proxyState.getRealm$realm().checkIfValid();
    // The column stores a 64-bit integer and the cast keeps only the low 32 bits; a stored
    // 4294967297 reads back as 1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.httpTypeColumn);
  }

  @Override
  public void realmSet$httpType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.httpTypeColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // The int is widened to long, so any int value round-trips exactly through realmGet$httpType.
    proxyState.getRow$realm().setLong(columnInfo.httpTypeColumn, (long) value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$callType() {
    proxyState.getRealm$realm().checkIfValid();
    // Same narrowing as httpType: only the low 32 bits of the stored long are returned.
    return (int) proxyState.getRow$realm().getLong(columnInfo.callTypeColumn);
  }

  @Override
  public void realmSet$callType(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.callTypeColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.callTypeColumn, (long) value);
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<ScheduledCallParam> realmGet$params() {
    // Validity is checked even when the cached list is returned, so a closed or invalid realm is
    // reported on every call.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (paramsRealmList != null) {
      return paramsRealmList;
    } else {
      // getModelList gives the native list for this row's params column; the RealmList wraps it
      // and reads through to the store.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paramsColumn);
      paramsRealmList = new RealmList<ScheduledCallParam>(ScheduledCallParam.class, osList, proxyState.getRealm$realm());
      return paramsRealmList;
    }
  }

  @Override
  public void realmSet$params(RealmList<ScheduledCallParam> value) {
    // The construction branch does not return after its checks; once unmanaged items are converted
    // it falls through to the normal write below.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Excluded field names come from the object context; when "params" is excluded, assignment
      // during construction is skipped entirely.
      if (proxyState.getExcludeFields$realm().contains("params")) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<ScheduledCallParam> original = value;
        value = new RealmList<ScheduledCallParam>();
        for (ScheduledCallParam item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paramsColumn);
    // objects is 0 for a null list, so neither loop below runs in that case.
    int objects = (value == null) ? 0 : value.size();
    // Equal sizes reuse the existing slots: with 3 stored links and a 3-item value, three setRow
    // calls replace them in place. Different sizes, say 2 items against 3 links, clear the list
    // and append 2 rows; a null value just leaves it empty.
    if (value != null && value.size() == osList.size()) {
      for (int i = 0; i < objects; i++) {
        ScheduledCallParam linkedObject = value.get(i);
        // Rejects items that are not valid managed objects of this realm before the cast to
        // RealmObjectProxy reads their object key.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        ScheduledCallParam linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.idColumn);
  }

  @Override
  public void realmSet$id(long value) {
    // During construction this does nothing, because the key is fixed when the row is created by
    // createRowWithPrimaryKey or the builder; after construction every call ends in the exception
    // below.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      // Primary key fields are not allowed to be changed.
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$createdAt() {
    proxyState.getRealm$realm().checkIfValid();
    // createdAt is nullable, so the null check has to come before getDate to return null instead
    // of a value read from an empty cell.
    if (proxyState.getRow$realm().isNull(columnInfo.createdAtColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtColumn);
  }

  @Override
  public void realmSet$createdAt(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.createdAtColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.createdAtColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.createdAtColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.createdAtColumn, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$dueDate() {
    proxyState.getRealm$realm().checkIfValid();
    // Same nullable handling as createdAt: an unset dueDate reads back as null.
    if (proxyState.getRow$realm().isNull(columnInfo.dueDateColumn)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dueDateColumn);
  }

  @Override
  public void realmSet$dueDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.dueDateColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.dueDateColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.dueDateColumn);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.dueDateColumn, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$storeNumber() {
    proxyState.getRealm$realm().checkIfValid();
    // storeNumber is nullable in the schema, so the returned string can be null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storeNumberColumn);
  }

  @Override
  public void realmSet$storeNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.storeNumberColumn, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.storeNumberColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.storeNumberColumn);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.storeNumberColumn, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    // Stored as a long and narrowed to int like the other int fields.
    return (int) proxyState.getRow$realm().getLong(columnInfo.statusColumn);
  }

  @Override
  public void realmSet$status(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.statusColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.statusColumn, (long) value);
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$lastSentTimeStamp() {
    proxyState.getRealm$realm().checkIfValid();
    // Read as a full long, so no narrowing happens for this field.
    return (long) proxyState.getRow$realm().getLong(columnInfo.lastSentTimeStampColumn);
  }

  @Override
  public void realmSet$lastSentTimeStamp(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.lastSentTimeStampColumn, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.lastSentTimeStampColumn, (long) value);
  }

  /**
   * Declares the schema this class expects: string and date fields are not required and so may
   * hold null, the int and long fields are required, id is the primary key and params is a list of
   * links.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Property arguments: public name, internal name, type, primary key, indexed, required.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScheduledCall", false, 10, 0);
    builder.addPersistedProperty("", "postBody", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "httpType", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "callType", RealmFieldType.INTEGER, false, false, true);
    // params stores links to rows of the ScheduledCallParam table, not embedded values.
    builder.addPersistedLinkProperty("", "params", RealmFieldType.LIST, "ScheduledCallParam");
    // The only property flagged as primary key; copyOrUpdate, insert and insertOrUpdate all locate
    // existing rows by this column.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "dueDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "storeNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "lastSentTimeStamp", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedSchemaInfo;
  }

  /**
   * Builds fresh column info from the schema supplied by the caller; each call does the name
   * lookups again.
   */
  public static ScheduledCallColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ScheduledCallColumnInfo(schemaInfo);
  }

  /**
   * Binds a new proxy to an existing row: fills the thread-local context with the realm, the row,
   * this class's column info, no default values and no excluded fields, constructs the proxy, then
   * clears the context so later constructions on this thread do not reuse it.
   */
  static l6_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ScheduledCall.class), false, Collections.<String>emptyList());
    l6_2 obj = new l6_2();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object itself when it is a live proxy already in a realm at the same path;
   * otherwise, with update true and a row holding the same id, it binds a proxy to that row and
   * overwrites it through update, and in every other case it creates a new row through copy.
   * Example: update true and id 42 present overwrites row 42; id 42 absent creates a new row with
   * id 42.
   */
  public static ScheduledCall copyOrUpdate(Realm realm, ScheduledCallColumnInfo columnInfo, ScheduledCall object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies skip this shortcut and are always copied, even when they come from the same
    // path.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Objects bound to a realm on another thread are refused before any data is read from
        // them.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to managed proxies already produced in this call, which stops
    // endless recursion when objects link back to each other.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ScheduledCall) cachedRealmObject;
    }

    l6_2 realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(ScheduledCall.class);
      // findFirstLong scans the id column for the source's key; NO_MATCH switches to plain copy
      // even though update was requested.
      long rowIndex = table.findFirstLong(columnInfo.idColumn, object.realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new l6_2();
          // The proxy is cached before update runs, so a params item that links back to this
          // object resolves to this proxy instead of being copied again.
          cache.put(object, realmObject);
        } finally {
          // Clearing in finally ensures the thread-local context is reset even when construction
          // throws.
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from all scalar fields of newObject in one builder call, binds a proxy to
   * it, then fills the params links; returns the cached proxy instead if newObject was already
   * copied in this call.
   */
  public static ScheduledCall copy(Realm realm, ScheduledCallColumnInfo columnInfo, ScheduledCall newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ScheduledCall) cachedRealmObject;
    }

    Table table = realm.getTable(ScheduledCall.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.postBodyColumn, newObject.realmGet$postBody());
    builder.addInteger(columnInfo.httpTypeColumn, newObject.realmGet$httpType());
    builder.addInteger(columnInfo.callTypeColumn, newObject.realmGet$callType());
    // The primary key is passed with the other values so the row is created with its id in place,
    // which is why realmSet$id never needs to write it.
    builder.addInteger(columnInfo.idColumn, newObject.realmGet$id());
    builder.addDate(columnInfo.createdAtColumn, newObject.realmGet$createdAt());
    builder.addDate(columnInfo.dueDateColumn, newObject.realmGet$dueDate());
    builder.addString(columnInfo.storeNumberColumn, newObject.realmGet$storeNumber());
    builder.addInteger(columnInfo.statusColumn, newObject.realmGet$status());
    builder.addInteger(columnInfo.lastSentTimeStampColumn, newObject.realmGet$lastSentTimeStamp());

    l6_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
    // Cached before the links are copied, so a params item that links back to newObject finds this
    // copy rather than creating a second row.
    cache.put(newObject, managedCopy);

    // Links are copied after the object itself exists
    RealmList<ScheduledCallParam> paramsUnmanagedList = newObject.realmGet$params();
    if (paramsUnmanagedList != null) {
      RealmList<ScheduledCallParam> paramsManagedList = managedCopy.realmGet$params();
      // Cleared first so the managed list ends up holding exactly the source items, in the same
      // order.
      paramsManagedList.clear();
      for (int i = 0; i < paramsUnmanagedList.size(); i++) {
        ScheduledCallParam paramsUnmanagedItem = paramsUnmanagedList.get(i);
        ScheduledCallParam cacheparams = (ScheduledCallParam) cache.get(paramsUnmanagedItem);
        if (cacheparams != null) {
          paramsManagedList.add(cacheparams);
        } else {
          // Items not yet copied in this call are passed on with the same update flag, so nested
          // params are overwritten or created following the same rule as the top-level object.
          paramsManagedList.add(j6_2.copyOrUpdate(realm, (io.realm.ScheduledCallParamColumnInfo) realm.getSchema().getColumnInfo(ScheduledCallParam.class), paramsUnmanagedItem, update, cache, flags));
        }
      }
    }

    return managedCopy;
  }

  /**
   * Adds the object as a new row through low-level table calls and returns its object key; a live
   * proxy from a realm at the same path just returns its own key. Unlike insertOrUpdate, an
   * existing row with the same id makes the call throw, and null fields are skipped rather than
   * written.
   */
  public static long insert(Realm realm, ScheduledCall object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(ScheduledCall.class);
    long tableNativePtr = table.getNativePtr();
    ScheduledCallColumnInfo columnInfo = (ScheduledCallColumnInfo) realm.getSchema().getColumnInfo(ScheduledCall.class);
    long primaryKeyColumnIndex = columnInfo.idColumn;
    Long primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // The row is created with its primary key already set; the returned key is used for every
      // later write in this method.
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
    } else {
      // A row with the same id already exists, so insert refuses to continue instead of
      // overwriting it.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Stored before the params are written, so a params item that refers back to this object gets
    // this key from the cache.
    cache.put(object, rowIndex);
    String realmGet$postBody = object.realmGet$postBody();
    // Null fields are left as the new row holds them rather than being written explicitly.
    if (realmGet$postBody != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.postBodyColumn, rowIndex, realmGet$postBody, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.httpTypeColumn, rowIndex, object.realmGet$httpType(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.callTypeColumn, rowIndex, object.realmGet$callType(), false);

    RealmList<ScheduledCallParam> paramsList = object.realmGet$params();
    if (paramsList != null) {
      OsList paramsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paramsColumn);
      for (ScheduledCallParam paramsItem : paramsList) {
        // Items already written in this call reuse their key; others are written through
        // j6_2.insert, whose returned key is appended as a link.
        Long cacheItemIndexparams = cache.get(paramsItem);
        if (cacheItemIndexparams == null) {
          cacheItemIndexparams = j6_2.insert(realm, paramsItem, cache);
        }
        paramsOsList.addRow(cacheItemIndexparams);
      }
    }

    java.util.Date realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      // Dates are stored as their getTime milliseconds value.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColumn, rowIndex, realmGet$createdAt.getTime(), false);
    }
    java.util.Date realmGet$dueDate = object.realmGet$dueDate();
    if (realmGet$dueDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColumn, rowIndex, realmGet$dueDate.getTime(), false);
    }
    String realmGet$storeNumber = object.realmGet$storeNumber();
    if (realmGet$storeNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastSentTimeStampColumn, rowIndex, object.realmGet$lastSentTimeStamp(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert: the table and column info are looked up once for the whole run, then
   * each object is handled as in the single-object version with the same duplicate-id failure.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ScheduledCall.class);
    long tableNativePtr = table.getNativePtr();
    ScheduledCallColumnInfo columnInfo = (ScheduledCallColumnInfo) realm.getSchema().getColumnInfo(ScheduledCall.class);
    long primaryKeyColumnIndex = columnInfo.idColumn;
    ScheduledCall object = null;
    while (objects.hasNext()) {
      object = (ScheduledCall) objects.next();
      // Objects already in the cache were written earlier in this run, possibly as params of
      // another object, and are skipped.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // A live proxy from a realm at the same path is only recorded with its existing key; no
        // row is written for it.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      Long primaryKeyValue = object.realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$postBody = object.realmGet$postBody();
      if (realmGet$postBody != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.postBodyColumn, rowIndex, realmGet$postBody, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.httpTypeColumn, rowIndex, object.realmGet$httpType(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.callTypeColumn, rowIndex, object.realmGet$callType(), false);

      RealmList<ScheduledCallParam> paramsList = object.realmGet$params();
      if (paramsList != null) {
        OsList paramsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paramsColumn);
        for (ScheduledCallParam paramsItem : paramsList) {
          Long cacheItemIndexparams = cache.get(paramsItem);
          if (cacheItemIndexparams == null) {
            cacheItemIndexparams = j6_2.insert(realm, paramsItem, cache);
          }
          paramsOsList.addRow(cacheItemIndexparams);
        }
      }

      java.util.Date realmGet$createdAt = object.realmGet$createdAt();
      if (realmGet$createdAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColumn, rowIndex, realmGet$createdAt.getTime(), false);
      }
      java.util.Date realmGet$dueDate = object.realmGet$dueDate();
      if (realmGet$dueDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColumn, rowIndex, realmGet$dueDate.getTime(), false);
      }
      String realmGet$storeNumber = object.realmGet$storeNumber();
      if (realmGet$storeNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.lastSentTimeStampColumn, rowIndex, object.realmGet$lastSentTimeStamp(), false);
    }
  }

  /**
   * Like insert, but a row with the same id is reused and overwritten instead of raising an error,
   * and null fields are written as nulls so values from the earlier row do not survive.
   */
  public static long insertOrUpdate(Realm realm, ScheduledCall object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(ScheduledCall.class);
    long tableNativePtr = table.getNativePtr();
    ScheduledCallColumnInfo columnInfo = (ScheduledCallColumnInfo) realm.getSchema().getColumnInfo(ScheduledCall.class);
    long primaryKeyColumnIndex = columnInfo.idColumn;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
    }
    // No existing row with this id, so one is created; when one exists its key is used and every
    // column is rewritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$postBody = object.realmGet$postBody();
    if (realmGet$postBody != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.postBodyColumn, rowIndex, realmGet$postBody, false);
    } else {
      // Writing null explicitly clears any value the reused row held before.
      Table.nativeSetNull(tableNativePtr, columnInfo.postBodyColumn, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.httpTypeColumn, rowIndex, object.realmGet$httpType(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.callTypeColumn, rowIndex, object.realmGet$callType(), false);

    OsList paramsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paramsColumn);
    RealmList<ScheduledCallParam> paramsList = object.realmGet$params();
    // Same reconciliation as realmSet$params: equal lengths overwrite slots in place with setRow,
    // different lengths clear the stored list and append, and a null source list leaves it empty.
    if (paramsList != null && paramsList.size() == paramsOsList.size()) {
      // Same length: overwrite the elements in place
      int objects = paramsList.size();
      for (int i = 0; i < objects; i++) {
        ScheduledCallParam paramsItem = paramsList.get(i);
        Long cacheItemIndexparams = cache.get(paramsItem);
        if (cacheItemIndexparams == null) {
          // Items not yet seen in this call are written with insertOrUpdate, so nested params with
          // an existing key are overwritten too.
          cacheItemIndexparams = j6_2.insertOrUpdate(realm, paramsItem, cache);
        }
        paramsOsList.setRow(i, cacheItemIndexparams);
      }
    } else {
      paramsOsList.removeAll();
      if (paramsList != null) {
        for (ScheduledCallParam paramsItem : paramsList) {
          Long cacheItemIndexparams = cache.get(paramsItem);
          if (cacheItemIndexparams == null) {
            cacheItemIndexparams = j6_2.insertOrUpdate(realm, paramsItem, cache);
          }
          paramsOsList.addRow(cacheItemIndexparams);
        }
      }
    }

    java.util.Date realmGet$createdAt = object.realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColumn, rowIndex, realmGet$createdAt.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumn, rowIndex, false);
    }
    java.util.Date realmGet$dueDate = object.realmGet$dueDate();
    if (realmGet$dueDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColumn, rowIndex, realmGet$dueDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dueDateColumn, rowIndex, false);
    }
    String realmGet$storeNumber = object.realmGet$storeNumber();
    if (realmGet$storeNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.lastSentTimeStampColumn, rowIndex, object.realmGet$lastSentTimeStamp(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: column info is resolved once, objects already in the cache are
   * skipped, and each remaining object is created or overwritten by id exactly as in the
   * single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ScheduledCall.class);
    long tableNativePtr = table.getNativePtr();
    ScheduledCallColumnInfo columnInfo = (ScheduledCallColumnInfo) realm.getSchema().getColumnInfo(ScheduledCall.class);
    long primaryKeyColumnIndex = columnInfo.idColumn;
    ScheduledCall object = null;
    while (objects.hasNext()) {
      object = (ScheduledCall) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Same-path live proxies only have their key recorded, so links from other objects in this
        // batch can point at them.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, object.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, object.realmGet$id());
      }
      cache.put(object, rowIndex);
      String realmGet$postBody = object.realmGet$postBody();
      if (realmGet$postBody != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.postBodyColumn, rowIndex, realmGet$postBody, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.postBodyColumn, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.httpTypeColumn, rowIndex, object.realmGet$httpType(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.callTypeColumn, rowIndex, object.realmGet$callType(), false);

      OsList paramsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paramsColumn);
      RealmList<ScheduledCallParam> paramsList = object.realmGet$params();
      // Same slot reconciliation as the single-object version: matching lengths overwrite in
      // place, otherwise the list is cleared and rebuilt.
      if (paramsList != null && paramsList.size() == paramsOsList.size()) {
        // Same length: overwrite the elements in place
        int objectCount = paramsList.size();
        for (int i = 0; i < objectCount; i++) {
          ScheduledCallParam paramsItem = paramsList.get(i);
          Long cacheItemIndexparams = cache.get(paramsItem);
          if (cacheItemIndexparams == null) {
            cacheItemIndexparams = j6_2.insertOrUpdate(realm, paramsItem, cache);
          }
          paramsOsList.setRow(i, cacheItemIndexparams);
        }
      } else {
        paramsOsList.removeAll();
        if (paramsList != null) {
          for (ScheduledCallParam paramsItem : paramsList) {
            Long cacheItemIndexparams = cache.get(paramsItem);
            if (cacheItemIndexparams == null) {
              cacheItemIndexparams = j6_2.insertOrUpdate(realm, paramsItem, cache);
            }
            paramsOsList.addRow(cacheItemIndexparams);
          }
        }
      }

      java.util.Date realmGet$createdAt = object.realmGet$createdAt();
      if (realmGet$createdAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtColumn, rowIndex, realmGet$createdAt.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColumn, rowIndex, false);
      }
      java.util.Date realmGet$dueDate = object.realmGet$dueDate();
      if (realmGet$dueDate != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dueDateColumn, rowIndex, realmGet$dueDate.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dueDateColumn, rowIndex, false);
      }
      String realmGet$storeNumber = object.realmGet$storeNumber();
      if (realmGet$storeNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, realmGet$storeNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.storeNumberColumn, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.lastSentTimeStampColumn, rowIndex, object.realmGet$lastSentTimeStamp(), false);
    }
  }

  /**
   * Builds an unmanaged ScheduledCall from a managed one, following params links at most maxDepth
   * levels down; returns null for a null input or once currentDepth exceeds maxDepth.
   */
  public static ScheduledCall createDetachedCopy(ScheduledCall realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache records each managed object's unmanaged copy with the shallowest depth at which it
    // was filled, so shared or cyclic links map to one copy.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ScheduledCall unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ScheduledCall();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ScheduledCall) cachedObject.object;
      }
      unmanagedObject = (ScheduledCall) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    unmanagedObject.realmSet$postBody(realmObject.realmGet$postBody());
    unmanagedObject.realmSet$httpType(realmObject.realmGet$httpType());
    unmanagedObject.realmSet$callType(realmObject.realmGet$callType());

    // Deep copy of params
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$params(null);
    } else {
      RealmList<ScheduledCallParam> managedparamsList = realmObject.realmGet$params();
      RealmList<ScheduledCallParam> unmanagedparamsList = new RealmList<ScheduledCallParam>();
      // The list is attached before it is filled, so a cyclic reference back to this object during
      // the loop sees the same list instance.
      unmanagedObject.realmSet$params(unmanagedparamsList);
      int nextDepth = currentDepth + 1;
      int size = managedparamsList.size();
      for (int i = 0; i < size; i++) {
        ScheduledCallParam item = j6_2.createDetachedCopy(managedparamsList.get(i), nextDepth, maxDepth, cache);
        unmanagedparamsList.add(item);
      }
    }

    // unmanagedObject is a plain ScheduledCall rather than this proxy class, so the primary-key
    // guard in realmSet$id here does not apply to it.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
    unmanagedObject.realmSet$dueDate(realmObject.realmGet$dueDate());
    unmanagedObject.realmSet$storeNumber(realmObject.realmGet$storeNumber());
    unmanagedObject.realmSet$status(realmObject.realmGet$status());
    unmanagedObject.realmSet$lastSentTimeStamp(realmObject.realmGet$lastSentTimeStamp());

    return unmanagedObject;
  }

  /**
   * Overwrites every column of the existing row behind realmObject with values from newObject in
   * one builder call and returns realmObject itself; a null params list on newObject stores an
   * empty list.
   */
  static ScheduledCall update(Realm realm, ScheduledCallColumnInfo columnInfo, ScheduledCall realmObject, ScheduledCall newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(ScheduledCall.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.postBodyColumn, newObject.realmGet$postBody());
    builder.addInteger(columnInfo.httpTypeColumn, newObject.realmGet$httpType());
    builder.addInteger(columnInfo.callTypeColumn, newObject.realmGet$callType());

    RealmList<ScheduledCallParam> paramsList = newObject.realmGet$params();
    if (paramsList != null) {
      RealmList<ScheduledCallParam> paramsManagedCopy = new RealmList<ScheduledCallParam>();
      for (int i = 0; i < paramsList.size(); i++) {
        ScheduledCallParam paramsItem = paramsList.get(i);
        ScheduledCallParam cachedparams = (ScheduledCallParam) cache.get(paramsItem);
        if (cachedparams != null) {
          paramsManagedCopy.add(cachedparams);
        } else {
          // Items not yet cached are copied with update forced to true, so nested params sharing a
          // key with stored rows are overwritten rather than duplicated.
          paramsManagedCopy.add(j6_2.copyOrUpdate(realm, (io.realm.ScheduledCallParamColumnInfo) realm.getSchema().getColumnInfo(ScheduledCallParam.class), paramsItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.paramsColumn, paramsManagedCopy);
    } else {
      builder.addObjectList(columnInfo.paramsColumn, new RealmList<ScheduledCallParam>());
    }
    builder.addInteger(columnInfo.idColumn, newObject.realmGet$id());
    builder.addDate(columnInfo.createdAtColumn, newObject.realmGet$createdAt());
    builder.addDate(columnInfo.dueDateColumn, newObject.realmGet$dueDate());
    builder.addString(columnInfo.storeNumberColumn, newObject.realmGet$storeNumber());
    builder.addInteger(columnInfo.statusColumn, newObject.realmGet$status());
    builder.addInteger(columnInfo.lastSentTimeStampColumn, newObject.realmGet$lastSentTimeStamp());
    // Applies all values collected above to the existing row matched by its primary key in one
    // step.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // A deleted or closed object prints a fixed marker instead of failing inside the getters.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ScheduledCall = proxy[");
    stringBuilder.append("{postBody:");
    stringBuilder.append(realmGet$postBody() != null ? realmGet$postBody() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{httpType:");
    stringBuilder.append(realmGet$httpType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{callType:");
    stringBuilder.append(realmGet$callType());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{params:");
    // Only the size of params is printed, for example RealmList<ScheduledCallParam>[3], not its
    // items.
    stringBuilder.append("RealmList<ScheduledCallParam>[").append(realmGet$params().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dueDate:");
    stringBuilder.append(realmGet$dueDate() != null ? realmGet$dueDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{storeNumber:");
    stringBuilder.append(realmGet$storeNumber() != null ? realmGet$storeNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastSentTimeStamp:");
    stringBuilder.append(realmGet$lastSentTimeStamp());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines realm path, table name and object key, so any two proxies that equals treats as equal
   * hash alike; the version is left out, which only makes equals stricter.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves; key 5 contributes 5,
    // key 4294967296 contributes 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another instance of this exact proxy class can be equal; an unmanaged ScheduledCall
    // never is.
    if (o == null || getClass() != o.getClass()) return false;

    l6_2 aScheduledCall = (l6_2) o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aScheduledCall.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen proxy and a live proxy of the same row are not equal, nor are proxies whose realms
    // sit at different versions.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aScheduledCall.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The final test compares the row's object key, so two proxies that pass the earlier checks
    // are equal exactly when they point at the same row.
    if (proxyState.getRow$realm().getObjectKey() != aScheduledCall.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
