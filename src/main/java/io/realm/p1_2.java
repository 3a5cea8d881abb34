/*
 * Stores the Account model in a Realm table row and reads and writes each field straight on that
 * row. A shared schema description declares the 19 persisted columns, and a_2 resolves each
 * column's key for a given schema. Static helpers move plain Account objects into a Realm in two
 * ways. copyOrUpdate and copy build rows through OsObjectBuilder and return managed p1_2 proxies.
 * insert and insertOrUpdate write columns with native Table calls and return only object keys.
 * createDetachedCopy goes the other way, filling a plain Account from a managed one. To build a
 * proxy, a caller loads the realm, row and column info into the thread's BaseRealm.ObjectContext,
 * constructs the proxy, and clears the context; realm$injectObjectContext copies that context into
 * proxyState, and each field getter checks that the realm is still valid before touching the row.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Account;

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

/** A proxy implementation of the Account class for storing on the Realm through its internal {@link ProxyState}. */
public class p1_2 extends Account
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and shared by every caller. It describes the 19 columns the
   * Account table must have, with id as the primary key and the String, Date and Boolean columns
   * left nullable.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this proxy's table, taken from the object context when the proxy is bound.
   * Each accessor uses one of its fields to address the matching column of the row.
   */
  private a_2 columnInfo;
  /**
   * Holds the realm, the row, the construction flag and the default-value policy for this proxy.
   * It stays null until realm$injectObjectContext fills it, and that method returns early once it
   * is set, so the binding happens only once.
   */
  private ProxyState<Account> proxyState;

  /**
   * Ends the construction phase of proxyState. After this call, setters write straight through the
   * row instead of following the default-value path, and realmSet$id throws. The callers shown
   * here (copyOrUpdate and newProxyInstance) load the thread's object context just before calling
   * this constructor.
   */
  p1_2() {
    proxyState.setConstructionFinished();
  }

  /**
   * Declares the Account table layout: 19 persisted and 0 computed properties. They are added in
   * the same order as the column-key fields of a_2, so a property added here needs a matching
   * field and addColumnDetails call there.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Account", false, 19, 0);
    // id is the primary key. The last flag marks a column as required, so it is true for every
    // primitive field and false for key, the two other String columns, lastModifiedDate and
    // hideProductImage.
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "autoSignOutIdlePeriod", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "autoSignOutWhenIdle", RealmFieldType.BOOLEAN, false, false, true);
    // key is nullable, which is why each writer below has a separate null branch for it.
    builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "lastModifiedDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("", "modified", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "actionNotTakenFranchiseeAlert", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "phoneNumberNotifications", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "removeMeasurementsAfter", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "reportsEmailRecipients", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "receiveDailyReports", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "receiveWeeklyReports", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "willMissTimeFrameFranchiseeAlert", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "showUseProbeWarningForHotItems", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("", "showIllogicalMeasurementAlert", RealmFieldType.BOOLEAN, false, false, true);
    // The two FLOAT threshold columns are required, so they always hold a number and never null.
    builder.addPersistedProperty("", "ppmIllogicalThreshold", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty("", "temperatureIllogicalThreshold", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty("", "extendTimeframe", RealmFieldType.INTEGER, false, false, true);
    // hideProductImage is a nullable Boolean column. That is why every writer below handles null
    // for it, while the other boolean columns are written as plain primitives.
    builder.addPersistedProperty("", "hideProductImage", RealmFieldType.BOOLEAN, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single schema description built in the static initializer; every call yields the
   * same instance.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves the Account column keys in the given schema by building a new a_2. Accessors and the
   * insert helpers then use those keys.
   */
  @SuppressWarnings("cast")
  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Overwrites the existing row that realmObject is already bound to with every field of
   * newObject, including id. copyOrUpdate reaches this only after a row with newObject's id was
   * found. It returns realmObject itself, so the caller keeps the proxy it has already cached.
   */
  static Account update(Realm realm, a_2 columnInfo, Account realmObject,
      final Account newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table realmRow = realm.getTable(Account.class);
    // The builder collects values keyed by column and writes nothing until the final call; the
    // import flags come from the caller.
    OsObjectBuilder builder = new OsObjectBuilder(realmRow, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
    // The values are read from newObject through its accessors, so newObject may be either a plain
    // Account or a managed proxy from another file.
    builder.addInteger(columnInfo.autoSignOutIdlePeriodIndex, newObject.realmGet$autoSignOutIdlePeriod());
    builder.addBoolean(columnInfo.autoSignOutWhenIdleIndex, newObject.realmGet$autoSignOutWhenIdle());
    // key may be null and is passed to the builder as it is, matching the nullable column.
    builder.addString(columnInfo.keyIndex, newObject.realmGet$key());
    // lastModifiedDate may also be null and is handed over unchanged.
    builder.addDate(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
    builder.addBoolean(columnInfo.modifiedIndex, newObject.realmGet$modified());
    builder.addInteger(columnInfo.actionNotTakenFranchiseeAlertIndex, newObject.realmGet$actionNotTakenFranchiseeAlert());
    builder.addString(columnInfo.phoneNumberNotificationsIndex, newObject.realmGet$phoneNumberNotifications());
    builder.addInteger(columnInfo.removeMeasurementsAfterIndex, newObject.realmGet$removeMeasurementsAfter());
    builder.addString(columnInfo.reportsEmailRecipientsIndex, newObject.realmGet$reportsEmailRecipients());
    builder.addBoolean(columnInfo.receiveDailyReportsIndex, newObject.realmGet$receiveDailyReports());
    builder.addBoolean(columnInfo.receiveWeeklyReportsIndex, newObject.realmGet$receiveWeeklyReports());
    builder.addInteger(columnInfo.willMissTimeFrameFranchiseeAlertIndex, newObject.realmGet$willMissTimeFrameFranchiseeAlert());
    builder.addBoolean(columnInfo.showUseProbeWarningForHotItemsIndex, newObject.realmGet$showUseProbeWarningForHotItems());
    builder.addBoolean(columnInfo.showIllogicalMeasurementAlertIndex, newObject.realmGet$showIllogicalMeasurementAlert());
    // The two float thresholds are added with addFloat to match their FLOAT columns.
    builder.addFloat(columnInfo.ppmIllogicalThresholdIndex, newObject.realmGet$ppmIllogicalThreshold());
    builder.addFloat(columnInfo.temperatureIllogicalThresholdIndex, newObject.realmGet$temperatureIllogicalThreshold());
    builder.addInteger(columnInfo.extendTimeframeIndex, newObject.realmGet$extendTimeframe());
    // This boxed Boolean may be null for the nullable hideProductImage column.
    builder.addBoolean(columnInfo.hideProductImageIndex, newObject.realmGet$hideProductImage());

    // Applies every collected value to the existing object instead of creating a new one. If an
    // add call above throws, nothing has been written yet.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Returns a managed Account for object in this realm. If the object already lives in this realm
   * it is returned itself; if it was handled earlier in the same operation, its cached proxy is
   * returned. When update is true and its id is found, the existing row is updated in place;
   * otherwise a fresh copy is made.
   */
  public static Account copyOrUpdate(Realm realm, a_2 columnInfo, Account object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only live, non-frozen proxies take this early exit. A frozen proxy falls through and is
    // copied like a plain object.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
      //noinspection ConstantConditions
      if (otherRealm != null) {
        // A managed object from another thread's realm is rejected with IllegalArgumentException
        // before the paths are compared.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // The same thread and the same file path mean the object is already managed here, so it is
        // returned without being copied or updated.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Thread-local context used below to hand the realm, row and column info to the new proxy
    // while it is built.
    final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already produced in this operation, so an object
    // reached twice yields a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      // Returns the earlier proxy, so the same object is neither copied again nor updated twice.
      return (Account) cachedRealmObject;
    }

    Account realmObject = null;
    // canUpdate starts as the caller's update flag and drops to false when no row has this id,
    // which sends the call to copy instead of update.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(Account.class);
      // The id column key is the primary key column declared in the schema.
      long pkColumnIndex = columnInfo.idIndex;
      // Looks up the row by primary key. For example, with update true and id 7, an existing row
      // with id 7 leads to update, while no such row leads to copy.
      long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // acceptDefaultValue is false, so setters called during construction leave the existing
          // row alone.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          // The new proxy binds to the found row through the object context set just above.
          realmObject = new p1_2();
          // Cached before update runs, so the same source object resolves to this proxy for the
          // rest of the operation.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // Clearing in finally keeps a failed construction from leaving the realm and row in the
          // thread's context for the next proxy.
          objectContext.clear();
        }
      }
    }

    // update returns the proxy made above with the row rewritten; copy creates a new row and a new
    // proxy.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from every field of newObject and returns a proxy over it, unless the cache
   * already holds a proxy for newObject. Unlike copyOrUpdate, it does not look up id before
   * creating the row.
   */
  public static Account copy(Realm realm, a_2 columnInfo, Account newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A hit here returns the proxy from an earlier visit, so a second reference never creates a
    // second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Account) cachedRealmObject;
    }

    Table table = realm.getTable(Account.class);
    // The same builder pattern as update, but it ends in createNewObject instead of an update of
    // an existing object.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
    builder.addInteger(columnInfo.autoSignOutIdlePeriodIndex, newObject.realmGet$autoSignOutIdlePeriod());
    builder.addBoolean(columnInfo.autoSignOutWhenIdleIndex, newObject.realmGet$autoSignOutWhenIdle());
    builder.addString(columnInfo.keyIndex, newObject.realmGet$key());
    builder.addDate(columnInfo.lastModifiedDateIndex, newObject.realmGet$lastModifiedDate());
    builder.addBoolean(columnInfo.modifiedIndex, newObject.realmGet$modified());
    builder.addInteger(columnInfo.actionNotTakenFranchiseeAlertIndex, newObject.realmGet$actionNotTakenFranchiseeAlert());
    builder.addString(columnInfo.phoneNumberNotificationsIndex, newObject.realmGet$phoneNumberNotifications());
    builder.addInteger(columnInfo.removeMeasurementsAfterIndex, newObject.realmGet$removeMeasurementsAfter());
    builder.addString(columnInfo.reportsEmailRecipientsIndex, newObject.realmGet$reportsEmailRecipients());
    builder.addBoolean(columnInfo.receiveDailyReportsIndex, newObject.realmGet$receiveDailyReports());
    builder.addBoolean(columnInfo.receiveWeeklyReportsIndex, newObject.realmGet$receiveWeeklyReports());
    builder.addInteger(columnInfo.willMissTimeFrameFranchiseeAlertIndex, newObject.realmGet$willMissTimeFrameFranchiseeAlert());
    builder.addBoolean(columnInfo.showUseProbeWarningForHotItemsIndex, newObject.realmGet$showUseProbeWarningForHotItems());
    builder.addBoolean(columnInfo.showIllogicalMeasurementAlertIndex, newObject.realmGet$showIllogicalMeasurementAlert());
    builder.addFloat(columnInfo.ppmIllogicalThresholdIndex, newObject.realmGet$ppmIllogicalThreshold());
    builder.addFloat(columnInfo.temperatureIllogicalThresholdIndex, newObject.realmGet$temperatureIllogicalThreshold());
    builder.addInteger(columnInfo.extendTimeframeIndex, newObject.realmGet$extendTimeframe());
    builder.addBoolean(columnInfo.hideProductImageIndex, newObject.realmGet$hideProductImage());

    // createNewObject inserts the row and returns it; newProxyInstance wraps it with default
    // values ignored.
    p1_2 realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Recorded so that later references to newObject in the same operation reuse this proxy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes object into a new Account row using direct native setters and returns the row's object
   * key, without creating a proxy. A managed, non-frozen object whose realm has this realm's file
   * path just returns its existing key.
   */
  public static long insert(Realm realm, Account object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Only the realm's presence and file path are compared here; no thread check is made on this
      // path.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Account.class);
    // Raw table handle passed to each static native setter below.
    long tableNativePtr = table.getNativePtr();
    // Column keys come from the realm's schema rather than from a caller argument.
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Account.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    // id is an int, so the boxed value is never null and the lookup below always runs.
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // NO_MATCH means no row has this id yet, so one is created with that key. A match means the id
    // is taken, and throwDuplicatePrimaryKeyException is called instead of overwriting the row.
    if (rowIndex == Table.NO_MATCH) {
      // Returns the key of the new object, which then addresses each setter call below.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Stored before the fields are written; the map holds object keys, not proxies.
    cache.put(object, rowIndex);
    // The trailing false is the isDefault flag, marking each value as explicitly set rather than a
    // default.
    Table.nativeSetLong(tableNativePtr, columnInfo.autoSignOutIdlePeriodIndex, rowIndex, object.realmGet$autoSignOutIdlePeriod(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.autoSignOutWhenIdleIndex, rowIndex, object.realmGet$autoSignOutWhenIdle(), false);
    String realmGet$key = object.realmGet$key();
    // A null string is skipped, so the new row's column is left untouched; insertOrUpdate writes
    // an explicit null here instead.
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
    }
    java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
    if (realmGet$lastModifiedDate != null) {
      // The Date is passed as milliseconds from Date.getTime(); for example, a Date of 1500 ms is
      // stored as timestamp 1500.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.actionNotTakenFranchiseeAlertIndex, rowIndex, object.realmGet$actionNotTakenFranchiseeAlert(), false);
    String realmGet$phoneNumberNotifications = object.realmGet$phoneNumberNotifications();
    if (realmGet$phoneNumberNotifications != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberNotificationsIndex, rowIndex, realmGet$phoneNumberNotifications, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.removeMeasurementsAfterIndex, rowIndex, object.realmGet$removeMeasurementsAfter(), false);
    String realmGet$reportsEmailRecipients = object.realmGet$reportsEmailRecipients();
    if (realmGet$reportsEmailRecipients != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reportsEmailRecipientsIndex, rowIndex, realmGet$reportsEmailRecipients, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveDailyReportsIndex, rowIndex, object.realmGet$receiveDailyReports(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveWeeklyReportsIndex, rowIndex, object.realmGet$receiveWeeklyReports(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.willMissTimeFrameFranchiseeAlertIndex, rowIndex, object.realmGet$willMissTimeFrameFranchiseeAlert(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.showUseProbeWarningForHotItemsIndex, rowIndex, object.realmGet$showUseProbeWarningForHotItems(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.showIllogicalMeasurementAlertIndex, rowIndex, object.realmGet$showIllogicalMeasurementAlert(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.ppmIllogicalThresholdIndex, rowIndex, object.realmGet$ppmIllogicalThreshold(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIllogicalThresholdIndex, rowIndex, object.realmGet$temperatureIllogicalThreshold(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.extendTimeframeIndex, rowIndex, object.realmGet$extendTimeframe(), false);
    Boolean realmGet$hideProductImage = object.realmGet$hideProductImage();
    // The boxed Boolean is unboxed for the native call only when it is non-null; a null leaves the
    // new row's column untouched.
    if (realmGet$hideProductImage != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hideProductImageIndex, rowIndex, realmGet$hideProductImage, false);
    }
    // The value returned is the object key, the same kind of value put into cache.
    return rowIndex;
  }

  /**
   * Inserts each Account from the iterator like the single-object insert, but looks up the table,
   * handle and column keys once for the whole batch. Objects already in cache are skipped. Each
   * element is cast to Account, so the iterator must yield only Account instances.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Account.class);
    long tableNativePtr = table.getNativePtr();
    // Resolved once before the loop and reused for every object in the batch.
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Account.class);
    long pkColumnIndex = columnInfo.idIndex;
    Account object = null;
    while (objects.hasNext()) {
      object = (Account) objects.next();
      // Skips objects already handled earlier in this batch, or in an earlier call that shared the
      // same cache, so an object listed twice gets one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of this realm's file only has its existing key recorded; its row is
            // not rewritten.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
          // The same primary-key lookup as the single insert; with an int id it always runs.
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
          // A duplicate id stops the loop at this object, so the remaining objects are not
          // reached.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, keyed by the source object.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoSignOutIdlePeriodIndex, rowIndex, object.realmGet$autoSignOutIdlePeriod(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoSignOutWhenIdleIndex, rowIndex, object.realmGet$autoSignOutWhenIdle(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.actionNotTakenFranchiseeAlertIndex, rowIndex, object.realmGet$actionNotTakenFranchiseeAlert(), false);
        String realmGet$phoneNumberNotifications = object.realmGet$phoneNumberNotifications();
        if (realmGet$phoneNumberNotifications != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberNotificationsIndex, rowIndex, realmGet$phoneNumberNotifications, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.removeMeasurementsAfterIndex, rowIndex, object.realmGet$removeMeasurementsAfter(), false);
        String realmGet$reportsEmailRecipients = object.realmGet$reportsEmailRecipients();
        if (realmGet$reportsEmailRecipients != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.reportsEmailRecipientsIndex, rowIndex, realmGet$reportsEmailRecipients, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveDailyReportsIndex, rowIndex, object.realmGet$receiveDailyReports(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveWeeklyReportsIndex, rowIndex, object.realmGet$receiveWeeklyReports(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.willMissTimeFrameFranchiseeAlertIndex, rowIndex, object.realmGet$willMissTimeFrameFranchiseeAlert(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showUseProbeWarningForHotItemsIndex, rowIndex, object.realmGet$showUseProbeWarningForHotItems(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showIllogicalMeasurementAlertIndex, rowIndex, object.realmGet$showIllogicalMeasurementAlert(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.ppmIllogicalThresholdIndex, rowIndex, object.realmGet$ppmIllogicalThreshold(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIllogicalThresholdIndex, rowIndex, object.realmGet$temperatureIllogicalThreshold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.extendTimeframeIndex, rowIndex, object.realmGet$extendTimeframe(), false);
        Boolean realmGet$hideProductImage = object.realmGet$hideProductImage();
        if (realmGet$hideProductImage != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.hideProductImageIndex, rowIndex, realmGet$hideProductImage, false);
        }
      }
    }
  }

  /**
   * Like insert, writes object's fields with native setters and returns the object key. The
   * difference is that it reuses the row whose id matches instead of throwing, so an existing
   * Account is overwritten field by field.
   */
  public static long insertOrUpdate(Realm realm, Account object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(Account.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Account.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    // Only a missing id creates a row. For example, if id 7 already exists, that row's key is kept
    // and its columns are overwritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    // The map value is the object key, whether the row was found or just created.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.autoSignOutIdlePeriodIndex, rowIndex, object.realmGet$autoSignOutIdlePeriod(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.autoSignOutWhenIdleIndex, rowIndex, object.realmGet$autoSignOutWhenIdle(), false);
    String realmGet$key = object.realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
    } else {
      // An explicit null clears any earlier value when an existing row is reused; the insert path
      // never needs this.
      Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
    }
    java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
    if (realmGet$lastModifiedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
    } else {
      // The same clearing applies to the Date column, so a null date replaces a stored one.
      Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.actionNotTakenFranchiseeAlertIndex, rowIndex, object.realmGet$actionNotTakenFranchiseeAlert(), false);
    String realmGet$phoneNumberNotifications = object.realmGet$phoneNumberNotifications();
    if (realmGet$phoneNumberNotifications != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberNotificationsIndex, rowIndex, realmGet$phoneNumberNotifications, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberNotificationsIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.removeMeasurementsAfterIndex, rowIndex, object.realmGet$removeMeasurementsAfter(), false);
    String realmGet$reportsEmailRecipients = object.realmGet$reportsEmailRecipients();
    if (realmGet$reportsEmailRecipients != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reportsEmailRecipientsIndex, rowIndex, realmGet$reportsEmailRecipients, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.reportsEmailRecipientsIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveDailyReportsIndex, rowIndex, object.realmGet$receiveDailyReports(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveWeeklyReportsIndex, rowIndex, object.realmGet$receiveWeeklyReports(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.willMissTimeFrameFranchiseeAlertIndex, rowIndex, object.realmGet$willMissTimeFrameFranchiseeAlert(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.showUseProbeWarningForHotItemsIndex, rowIndex, object.realmGet$showUseProbeWarningForHotItems(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.showIllogicalMeasurementAlertIndex, rowIndex, object.realmGet$showIllogicalMeasurementAlert(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.ppmIllogicalThresholdIndex, rowIndex, object.realmGet$ppmIllogicalThreshold(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIllogicalThresholdIndex, rowIndex, object.realmGet$temperatureIllogicalThreshold(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.extendTimeframeIndex, rowIndex, object.realmGet$extendTimeframe(), false);
    Boolean realmGet$hideProductImage = object.realmGet$hideProductImage();
    if (realmGet$hideProductImage != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.hideProductImageIndex, rowIndex, realmGet$hideProductImage, false);
    } else {
      // A null hideProductImage sets the column to null, so an update never keeps a stale Boolean.
      Table.nativeSetNull(tableNativePtr, columnInfo.hideProductImageIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. The table, handle and column keys are looked up once, cached
   * objects are skipped, and managed objects of this file only record their key. Every other
   * element has its row found by id or created, then every non-key column is overwritten, nulls
   * included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Account.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Account.class);
    long pkColumnIndex = columnInfo.idIndex;
    Account object = null;
    while (objects.hasNext()) {
      object = (Account) objects.next();
      // This also covers the same object appearing twice in the iterator, because the second time
      // it is already in cache.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // There is no duplicate check here. For example, two different objects with id 5 in one
        // batch both write to the one row, and the later one's values remain.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Stored even when the row already existed, so later references resolve to the reused key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.autoSignOutIdlePeriodIndex, rowIndex, object.realmGet$autoSignOutIdlePeriod(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoSignOutWhenIdleIndex, rowIndex, object.realmGet$autoSignOutWhenIdle(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastModifiedDate = object.realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, realmGet$lastModifiedDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.modifiedIndex, rowIndex, object.realmGet$modified(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.actionNotTakenFranchiseeAlertIndex, rowIndex, object.realmGet$actionNotTakenFranchiseeAlert(), false);
        String realmGet$phoneNumberNotifications = object.realmGet$phoneNumberNotifications();
        if (realmGet$phoneNumberNotifications != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberNotificationsIndex, rowIndex, realmGet$phoneNumberNotifications, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberNotificationsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.removeMeasurementsAfterIndex, rowIndex, object.realmGet$removeMeasurementsAfter(), false);
        String realmGet$reportsEmailRecipients = object.realmGet$reportsEmailRecipients();
        if (realmGet$reportsEmailRecipients != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.reportsEmailRecipientsIndex, rowIndex, realmGet$reportsEmailRecipients, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.reportsEmailRecipientsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveDailyReportsIndex, rowIndex, object.realmGet$receiveDailyReports(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveWeeklyReportsIndex, rowIndex, object.realmGet$receiveWeeklyReports(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.willMissTimeFrameFranchiseeAlertIndex, rowIndex, object.realmGet$willMissTimeFrameFranchiseeAlert(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showUseProbeWarningForHotItemsIndex, rowIndex, object.realmGet$showUseProbeWarningForHotItems(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showIllogicalMeasurementAlertIndex, rowIndex, object.realmGet$showIllogicalMeasurementAlert(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.ppmIllogicalThresholdIndex, rowIndex, object.realmGet$ppmIllogicalThreshold(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.temperatureIllogicalThresholdIndex, rowIndex, object.realmGet$temperatureIllogicalThreshold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.extendTimeframeIndex, rowIndex, object.realmGet$extendTimeframe(), false);
        Boolean realmGet$hideProductImage = object.realmGet$hideProductImage();
        if (realmGet$hideProductImage != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.hideProductImageIndex, rowIndex, realmGet$hideProductImage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.hideProductImageIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged Account holding the current values of a managed one. The cache maps each
   * managed object to its copy and the shallowest depth it was copied at. Account has no object
   * references, so depth only decides whether anything is returned and whether the fields are
   * refilled.
   */
  public static Account createDetachedCopy(Account realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null when past the limit or for a null input. For example, with maxDepth 0, a call
    // at depth 0 copies, but a call at depth 1 gets null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Account unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Account();
      // The new copy is cached before its fields are set, together with the depth at which it was
      // first reached.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reached again at the same or a deeper level, for example cached at minDepth 1 and
        // reached at 2, the existing copy is returned as it is.
        return (Account) cachedObject.object;
      }
      unmanagedObject = (Account) cachedObject.object;
      // Reached at a shallower level, for example cached at 2 and now at 1, the same copy object
      // is kept, its depth is lowered, and its fields are filled again below.
      cachedObject.minDepth = currentDepth;
    }
    // The cast requires realmObject to be a managed proxy.
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Each getter checks validity and reads the managed row, so the copy reflects the values at
    // the moment of this call.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$autoSignOutIdlePeriod(realmObject.realmGet$autoSignOutIdlePeriod());
    unmanagedObject.realmSet$autoSignOutWhenIdle(realmObject.realmGet$autoSignOutWhenIdle());
    unmanagedObject.realmSet$key(realmObject.realmGet$key());
    unmanagedObject.realmSet$lastModifiedDate(realmObject.realmGet$lastModifiedDate());
    unmanagedObject.realmSet$modified(realmObject.realmGet$modified());
    unmanagedObject.realmSet$actionNotTakenFranchiseeAlert(realmObject.realmGet$actionNotTakenFranchiseeAlert());
    unmanagedObject.realmSet$phoneNumberNotifications(realmObject.realmGet$phoneNumberNotifications());
    unmanagedObject.realmSet$removeMeasurementsAfter(realmObject.realmGet$removeMeasurementsAfter());
    unmanagedObject.realmSet$reportsEmailRecipients(realmObject.realmGet$reportsEmailRecipients());
    unmanagedObject.realmSet$receiveDailyReports(realmObject.realmGet$receiveDailyReports());
    unmanagedObject.realmSet$receiveWeeklyReports(realmObject.realmGet$receiveWeeklyReports());
    unmanagedObject.realmSet$willMissTimeFrameFranchiseeAlert(realmObject.realmGet$willMissTimeFrameFranchiseeAlert());
    unmanagedObject.realmSet$showUseProbeWarningForHotItems(realmObject.realmGet$showUseProbeWarningForHotItems());
    unmanagedObject.realmSet$showIllogicalMeasurementAlert(realmObject.realmGet$showIllogicalMeasurementAlert());
    unmanagedObject.realmSet$ppmIllogicalThreshold(realmObject.realmGet$ppmIllogicalThreshold());
    unmanagedObject.realmSet$temperatureIllogicalThreshold(realmObject.realmGet$temperatureIllogicalThreshold());
    unmanagedObject.realmSet$extendTimeframe(realmObject.realmGet$extendTimeframe());
    unmanagedObject.realmSet$hideProductImage(realmObject.realmGet$hideProductImage());
    return unmanagedObject;
  }

  /**
   * Fills columnInfo and proxyState from the thread's BaseRealm.ObjectContext, which copyOrUpdate
   * and newProxyInstance load just before constructing a proxy. It runs once: a non-null
   * proxyState means the object is already bound.
   */
  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
    // The column info in the context must be an a_2, as the cast requires.
    this.columnInfo = (a_2) objectContext.getColumnInfo();
    this.proxyState = new ProxyState<Account>(this);
    proxyState.setRealm$realm(objectContext.getRealm());
    proxyState.setRow$realm(objectContext.getRow());
    // acceptDefaultValue decides whether setters called during construction write their values as
    // defaults or are ignored.
    proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
    // The excluded field names are kept on proxyState; both callers in this class pass an empty
    // list.
    proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
  }

  /**
   * Gives the static helpers, such as copyOrUpdate and insert, access to this proxy's realm and
   * row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Reads id from the row; the column holds a long that is narrowed to int here, so for example
   * 4294967297 would read back as 1.
   */
  @Override
  public int realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  /**
   * id cannot change once construction ends. During construction the call is ignored; afterwards
   * it throws a RealmException after the validity check.
   */
  @Override
  public void realmSet$id(int value) {
    if (proxyState.isUnderConstruction()) {
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Each field getter follows the same pattern: check that the realm is valid, then read the
   * column by its key from the bound row.
   */
  @Override
  public long realmGet$autoSignOutIdlePeriod() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.autoSignOutIdlePeriodIndex);
  }

  /**
   * Setters have two modes. While under construction, the value is written only if default values
   * are accepted, and then through the table with isDefault true. After construction, the realm is
   * checked and the row is written directly.
   */
  @Override
  public void realmSet$autoSignOutIdlePeriod(long value) {
    // isUnderConstruction stays true until the constructor calls setConstructionFinished.
    if (proxyState.isUnderConstruction()) {
      // With default values ignored, as copyOrUpdate and newProxyInstance set them, the call has
      // no effect on the row.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Writes through the table with the row's object key and isDefault true, which marks the
      // value as a default rather than an explicit write.
      row.getTable().setLong(columnInfo.autoSignOutIdlePeriodIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction, the write goes through the row, which already knows its table and key.
    proxyState.getRow$realm().setLong(columnInfo.autoSignOutIdlePeriodIndex, value);
  }

  @Override
  public boolean realmGet$autoSignOutWhenIdle() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoSignOutWhenIdleIndex);
  }

  /**
   * The boolean columns other than hideProductImage are required, so these setters have no null
   * branch.
   */
  @Override
  public void realmSet$autoSignOutWhenIdle(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.autoSignOutWhenIdleIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.autoSignOutWhenIdleIndex, value);
  }

  @Override
  public String realmGet$key() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
  }

  /**
   * A nullable column: null is written as an explicit null in both modes instead of being passed
   * to setString.
   */
  @Override
  public void realmSet$key(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // During construction a null is stored as a default null.
      if (value == null) {
        row.getTable().setNull(columnInfo.keyIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.keyIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // After construction, null clears the column through the row.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.keyIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.keyIndex, value);
  }

  /**
   * Returns null for an unset date; otherwise it returns the stored timestamp as a Date.
   */
  @Override
  public Date realmGet$lastModifiedDate() {
    proxyState.getRealm$realm().checkIfValid();
    // The null check comes first because the Date column is nullable and getDate is called only
    // for a stored value.
    if (proxyState.getRow$realm().isNull(columnInfo.lastModifiedDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastModifiedDateIndex);
  }

  /**
   * Mirrors realmSet$key for the nullable Date column, with setDate in place of setString.
   */
  @Override
  public void realmSet$lastModifiedDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastModifiedDateIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setDate(columnInfo.lastModifiedDateIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastModifiedDateIndex);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.lastModifiedDateIndex, value);
  }

  @Override
  public boolean realmGet$modified() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.modifiedIndex);
  }

  @Override
  public void realmSet$modified(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.modifiedIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.modifiedIndex, value);
  }

  /**
   * Stored as a long and narrowed to int on read, like id.
   */
  @Override
  public int realmGet$actionNotTakenFranchiseeAlert() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.actionNotTakenFranchiseeAlertIndex);
  }

  /**
   * The int argument widens to long for setLong without loss.
   */
  @Override
  public void realmSet$actionNotTakenFranchiseeAlert(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.actionNotTakenFranchiseeAlertIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.actionNotTakenFranchiseeAlertIndex, value);
  }

  @Override
  public String realmGet$phoneNumberNotifications() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneNumberNotificationsIndex);
  }

  /**
   * The same two-mode, null-aware handling as realmSet$key.
   */
  @Override
  public void realmSet$phoneNumberNotifications(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.phoneNumberNotificationsIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.phoneNumberNotificationsIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.phoneNumberNotificationsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.phoneNumberNotificationsIndex, value);
  }

  /**
   * Read as a long and narrowed to int, like the other int fields.
   */
  @Override
  public int realmGet$removeMeasurementsAfter() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.removeMeasurementsAfterIndex);
  }

  @Override
  public void realmSet$removeMeasurementsAfter(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.removeMeasurementsAfterIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.removeMeasurementsAfterIndex, value);
  }

  @Override
  public String realmGet$reportsEmailRecipients() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reportsEmailRecipientsIndex);
  }

  /**
   * The same two-mode, null-aware handling as realmSet$key, applied to the reportsEmailRecipients
   * column.
   */
  @Override
  public void realmSet$reportsEmailRecipients(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.reportsEmailRecipientsIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.reportsEmailRecipientsIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.reportsEmailRecipientsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.reportsEmailRecipientsIndex, value);
  }

  @Override
  public boolean realmGet$receiveDailyReports() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveDailyReportsIndex);
  }

  @Override
  public void realmSet$receiveDailyReports(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.receiveDailyReportsIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.receiveDailyReportsIndex, value);
  }

  @Override
  public boolean realmGet$receiveWeeklyReports() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveWeeklyReportsIndex);
  }

  @Override
  public void realmSet$receiveWeeklyReports(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.receiveWeeklyReportsIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.receiveWeeklyReportsIndex, value);
  }

  @Override
  public int realmGet$willMissTimeFrameFranchiseeAlert() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.willMissTimeFrameFranchiseeAlertIndex);
  }

  @Override
  public void realmSet$willMissTimeFrameFranchiseeAlert(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.willMissTimeFrameFranchiseeAlertIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.willMissTimeFrameFranchiseeAlertIndex, value);
  }

  @Override
  public boolean realmGet$showUseProbeWarningForHotItems() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showUseProbeWarningForHotItemsIndex);
  }

  @Override
  public void realmSet$showUseProbeWarningForHotItems(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.showUseProbeWarningForHotItemsIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.showUseProbeWarningForHotItemsIndex, value);
  }

  @Override
  public boolean realmGet$showIllogicalMeasurementAlert() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showIllogicalMeasurementAlertIndex);
  }

  @Override
  public void realmSet$showIllogicalMeasurementAlert(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.showIllogicalMeasurementAlertIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.showIllogicalMeasurementAlertIndex, value);
  }

  /**
   * The FLOAT column is read with getFloat; the cast to float leaves the value unchanged.
   */
  @Override
  public float realmGet$ppmIllogicalThreshold() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.ppmIllogicalThresholdIndex);
  }

  /**
   * Floats take the same two-mode path as the other required columns, using setFloat.
   */
  @Override
  public void realmSet$ppmIllogicalThreshold(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setFloat(columnInfo.ppmIllogicalThresholdIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.ppmIllogicalThresholdIndex, value);
  }

  @Override
  public float realmGet$temperatureIllogicalThreshold() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.temperatureIllogicalThresholdIndex);
  }

  @Override
  public void realmSet$temperatureIllogicalThreshold(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setFloat(columnInfo.temperatureIllogicalThresholdIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.temperatureIllogicalThresholdIndex, value);
  }

  @Override
  public int realmGet$extendTimeframe() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.extendTimeframeIndex);
  }

  @Override
  public void realmSet$extendTimeframe(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.extendTimeframeIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.extendTimeframeIndex, value);
  }

  /**
   * Boxed getter: returns null for an empty column; otherwise it returns the stored boolean,
   * autoboxed.
   */
  @Override
  public Boolean realmGet$hideProductImage() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.hideProductImageIndex)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hideProductImageIndex);
  }

  /**
   * Works like the String setters: null becomes setNull, and any other value is unboxed for
   * setBoolean.
   */
  @Override
  public void realmSet$hideProductImage(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.hideProductImageIndex, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.hideProductImageIndex, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.hideProductImageIndex);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.hideProductImageIndex, value);
  }

  /**
   * Produces one line such as Account = proxy[{id:7},{autoSignOutIdlePeriod:0},...], with one
   * {name:value} pair per column in schema order and null printed for empty nullable columns. An
   * object that is no longer valid prints Invalid object instead, so no getter runs on it.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Account = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{autoSignOutIdlePeriod:");
    stringBuilder.append(realmGet$autoSignOutIdlePeriod());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{autoSignOutWhenIdle:");
    stringBuilder.append(realmGet$autoSignOutWhenIdle());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    // Each nullable getter is called twice, once for the null check and once for the value.
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastModifiedDate:");
    stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{modified:");
    stringBuilder.append(realmGet$modified());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{actionNotTakenFranchiseeAlert:");
    stringBuilder.append(realmGet$actionNotTakenFranchiseeAlert());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phoneNumberNotifications:");
    stringBuilder.append(realmGet$phoneNumberNotifications() != null ? realmGet$phoneNumberNotifications() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{removeMeasurementsAfter:");
    stringBuilder.append(realmGet$removeMeasurementsAfter());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reportsEmailRecipients:");
    stringBuilder.append(realmGet$reportsEmailRecipients() != null ? realmGet$reportsEmailRecipients() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{receiveDailyReports:");
    stringBuilder.append(realmGet$receiveDailyReports());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{receiveWeeklyReports:");
    stringBuilder.append(realmGet$receiveWeeklyReports());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{willMissTimeFrameFranchiseeAlert:");
    stringBuilder.append(realmGet$willMissTimeFrameFranchiseeAlert());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{showUseProbeWarningForHotItems:");
    stringBuilder.append(realmGet$showUseProbeWarningForHotItems());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{showIllogicalMeasurementAlert:");
    stringBuilder.append(realmGet$showIllogicalMeasurementAlert());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ppmIllogicalThreshold:");
    stringBuilder.append(realmGet$ppmIllogicalThreshold());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{temperatureIllogicalThreshold:");
    stringBuilder.append(realmGet$temperatureIllogicalThreshold());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{extendTimeframe:");
    stringBuilder.append(realmGet$extendTimeframe());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hideProductImage:");
    stringBuilder.append(realmGet$hideProductImage() != null ? realmGet$hideProductImage() : "null");
    stringBuilder.append("}");
    // The closing bracket ends the list opened by the Account = proxy[ prefix.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

    /**
     * Wraps an existing row in a new proxy. It loads the thread's object context with the realm,
     * the row and the Account column info, runs the constructor, and clears the context. copy uses
     * it for rows just created by the builder.
     */
    static p1_2 newProxyInstance(BaseRealm realm, Row row) {
      // Ignore default values
      final BaseRealm.ObjectContext objectContext = BaseRealm.objectContext.get();
      // The column info comes from the realm's schema, so callers need not pass it; the empty list
      // means no fields are excluded.
      objectContext.set(realm, row, realm.getSchema().getColumnInfo(Account.class), false, Collections.<String>emptyList());
      p1_2 obj = new p1_2();
      // Cleared so that the next proxy built on this thread does not pick up this row.
      objectContext.clear();
      return obj;
    }

    /**
     * Maps each Account field to its column key in a given schema. Its nineteen fields match the
     * properties declared in createExpectedObjectSchemaInfo, and the accessors read them on every
     * access.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {

    /**
     * Key of the id primary-key column, also used for the lookups by id in copyOrUpdate, insert
     * and insertOrUpdate.
     */
    long idIndex;
    long autoSignOutIdlePeriodIndex;
    long autoSignOutWhenIdleIndex;
    long keyIndex;
    long lastModifiedDateIndex;
    long modifiedIndex;
    long actionNotTakenFranchiseeAlertIndex;
    long phoneNumberNotificationsIndex;
    long removeMeasurementsAfterIndex;
    long reportsEmailRecipientsIndex;
    long receiveDailyReportsIndex;
    long receiveWeeklyReportsIndex;
    long willMissTimeFrameFranchiseeAlertIndex;
    long showUseProbeWarningForHotItemsIndex;
    long showIllogicalMeasurementAlertIndex;
    long ppmIllogicalThresholdIndex;
    long temperatureIllogicalThresholdIndex;
    long extendTimeframeIndex;
    long hideProductImageIndex;

    /**
     * Resolves every column key from the Account entry of schemaInfo and passes a column count of
     * 19 to the base class.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(19);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Account");
      // addColumnDetails takes the field name and the column name, identical here, and returns the
      // key stored in the field.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.autoSignOutIdlePeriodIndex = addColumnDetails("autoSignOutIdlePeriod", "autoSignOutIdlePeriod", objectSchemaInfo);
      this.autoSignOutWhenIdleIndex = addColumnDetails("autoSignOutWhenIdle", "autoSignOutWhenIdle", objectSchemaInfo);
      this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
      this.lastModifiedDateIndex = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
      this.modifiedIndex = addColumnDetails("modified", "modified", objectSchemaInfo);
      this.actionNotTakenFranchiseeAlertIndex = addColumnDetails("actionNotTakenFranchiseeAlert", "actionNotTakenFranchiseeAlert", objectSchemaInfo);
      this.phoneNumberNotificationsIndex = addColumnDetails("phoneNumberNotifications", "phoneNumberNotifications", objectSchemaInfo);
      this.removeMeasurementsAfterIndex = addColumnDetails("removeMeasurementsAfter", "removeMeasurementsAfter", objectSchemaInfo);
      this.reportsEmailRecipientsIndex = addColumnDetails("reportsEmailRecipients", "reportsEmailRecipients", objectSchemaInfo);
      this.receiveDailyReportsIndex = addColumnDetails("receiveDailyReports", "receiveDailyReports", objectSchemaInfo);
      this.receiveWeeklyReportsIndex = addColumnDetails("receiveWeeklyReports", "receiveWeeklyReports", objectSchemaInfo);
      this.willMissTimeFrameFranchiseeAlertIndex = addColumnDetails("willMissTimeFrameFranchiseeAlert", "willMissTimeFrameFranchiseeAlert", objectSchemaInfo);
      this.showUseProbeWarningForHotItemsIndex = addColumnDetails("showUseProbeWarningForHotItems", "showUseProbeWarningForHotItems", objectSchemaInfo);
      this.showIllogicalMeasurementAlertIndex = addColumnDetails("showIllogicalMeasurementAlert", "showIllogicalMeasurementAlert", objectSchemaInfo);
      this.ppmIllogicalThresholdIndex = addColumnDetails("ppmIllogicalThreshold", "ppmIllogicalThreshold", objectSchemaInfo);
      this.temperatureIllogicalThresholdIndex = addColumnDetails("temperatureIllogicalThreshold", "temperatureIllogicalThreshold", objectSchemaInfo);
      this.extendTimeframeIndex = addColumnDetails("extendTimeframe", "extendTimeframe", objectSchemaInfo);
      this.hideProductImageIndex = addColumnDetails("hideProductImage", "hideProductImage", objectSchemaInfo);
    }

    /**
     * Copies every column key from src to dst; both must be a_2, as the casts require. A field
     * added to a_2 must also be added here, or dst keeps its old key for that column.
     */
    @Override
    protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idIndex = src.idIndex;
      dst.autoSignOutIdlePeriodIndex = src.autoSignOutIdlePeriodIndex;
      dst.autoSignOutWhenIdleIndex = src.autoSignOutWhenIdleIndex;
      dst.keyIndex = src.keyIndex;
      dst.lastModifiedDateIndex = src.lastModifiedDateIndex;
      dst.modifiedIndex = src.modifiedIndex;
      dst.actionNotTakenFranchiseeAlertIndex = src.actionNotTakenFranchiseeAlertIndex;
      dst.phoneNumberNotificationsIndex = src.phoneNumberNotificationsIndex;
      dst.removeMeasurementsAfterIndex = src.removeMeasurementsAfterIndex;
      dst.reportsEmailRecipientsIndex = src.reportsEmailRecipientsIndex;
      dst.receiveDailyReportsIndex = src.receiveDailyReportsIndex;
      dst.receiveWeeklyReportsIndex = src.receiveWeeklyReportsIndex;
      dst.willMissTimeFrameFranchiseeAlertIndex = src.willMissTimeFrameFranchiseeAlertIndex;
      dst.showUseProbeWarningForHotItemsIndex = src.showUseProbeWarningForHotItemsIndex;
      dst.showIllogicalMeasurementAlertIndex = src.showIllogicalMeasurementAlertIndex;
      dst.ppmIllogicalThresholdIndex = src.ppmIllogicalThresholdIndex;
      dst.temperatureIllogicalThresholdIndex = src.temperatureIllogicalThresholdIndex;
      dst.extendTimeframeIndex = src.extendTimeframeIndex;
      dst.hideProductImageIndex = src.hideProductImageIndex;
    }
  }
}
