/*
 * Maps the DayLog model onto a Realm table. v2_2 is a managed DayLog whose realmGet$/realmSet$
 * overrides read and write one table row instead of Java fields, and its static methods move
 * unmanaged DayLog graphs into the database and back out. The nested a_2 holds the column value of
 * each of the 24 DayLog properties, and the accessors look every column up through it.
 * copyOrUpdate chooses between copy for a new row and update for a row already holding the same
 * id; insert and insertOrUpdate write rows directly through Table's native setters and return
 * object keys; createDetachedCopy builds plain DayLog objects up to a depth limit. All of these
 * share a caller-supplied identity cache, so an object reached twice or through a cycle maps to
 * one row, and linked objects are handed to the matching static methods of other classes.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.DayLog;
import com.bridabex.subtemp.realm.pojos.DayLogNote;
import com.bridabex.subtemp.realm.pojos.DayLogReview;
import com.bridabex.subtemp.realm.pojos.MeasurementLog;
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry;
import com.bridabex.subtemp.realm.pojos.Store;
import com.bridabex.subtemp.realm.pojos.TimeSchedule;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of DayLog: code holding a DayLog may hold this type, whose overrides route each
 * property through proxyState's row. An instance is usable only after realm$injectObjectContext
 * has filled proxyState and columnInfo from the thread-local object context. The three list fields
 * start null and are filled by the list getters on first use.
 */
@SuppressWarnings("all")
public class v2_2 extends com.bridabex.subtemp.realm.pojos.DayLog
        implements RealmObjectProxy
{

    /**
     * Column lookup table for DayLog: one long per property, read once from the schema. The static
     * writers fetch it through realm.getSchema().getColumnInfo(DayLog.class) and cast it to a_2,
     * so the schema must hand back an a_2 for DayLog or those casts throw ClassCastException.
     */
    static final class a_2 extends ColumnInfo
    {

        /**
         * Resolves every DayLog property against the object schema named "DayLog" in schemaInfo.
         * The 24 passed to super equals the number of addColumnDetails calls below; adding a
         * property means keeping both counts in step, along with the field list, copy and
         * createExpectedObjectSchemaInfo.
         */
        a_2(OsSchemaInfo schemaInfo)
        {
            super(24);

            // Every lookup below uses this one object schema; the class name here must match the
            // "DayLog" used when the expected schema is built, or the properties cannot be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DayLog");

            // Each call passes the property name twice and stores the returned column value in the
            // matching field; getters, setters and the static writers read only these fields,
            // never the names, so a wrong assignment here sends every access of that property to
            // another column.
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.timeZoneOffsetColumnIndex = addColumnDetails("timeZoneOffset", "timeZoneOffset", objectSchemaInfo);
            this.dayColumnIndex = addColumnDetails("day", "day", objectSchemaInfo);
            this.dayStringColumnIndex = addColumnDetails("dayString", "dayString", objectSchemaInfo);
            // store is a single-object link column; the same lookup works for links and plain
            // values, and only the accessors treat the two kinds differently.
            this.storeColumnIndex = addColumnDetails("store", "store", objectSchemaInfo);
            this.timeScheduleColumnIndex = addColumnDetails("timeSchedule", "timeSchedule", objectSchemaInfo);
            // The stored name starts with a capital T, unlike every other property here; it must
            // match the spelling in createExpectedObjectSchemaInfo exactly, and the getter and
            // setter keep the same capital.
            this.timeIntervalsMaskColumnIndex = addColumnDetails("TimeIntervalsMask", "TimeIntervalsMask", objectSchemaInfo);
            this.cachedMeasurementsCountColumnIndex = addColumnDetails("cachedMeasurementsCount", "cachedMeasurementsCount", objectSchemaInfo);
            this.lastUpdatedDateColumnIndex = addColumnDetails("lastUpdatedDate", "lastUpdatedDate", objectSchemaInfo);
            this.lastUploadedDateColumnIndex = addColumnDetails("lastUploadedDate", "lastUploadedDate", objectSchemaInfo);
            this.myRemoteLastUploadedDateColumnIndex = addColumnDetails("myRemoteLastUploadedDate", "myRemoteLastUploadedDate", objectSchemaInfo);
            this.fetchedRemoteLastUpdatedDateColumnIndex = addColumnDetails("fetchedRemoteLastUpdatedDate", "fetchedRemoteLastUpdatedDate", objectSchemaInfo);
            this.remoteLastUpdatedDateColumnIndex = addColumnDetails("remoteLastUpdatedDate", "remoteLastUpdatedDate", objectSchemaInfo);
            this.mergeableColumnIndex = addColumnDetails("mergeable", "mergeable", objectSchemaInfo);
            this.jsonVersionColumnIndex = addColumnDetails("jsonVersion", "jsonVersion", objectSchemaInfo);
            this.forceDateToRemoveColumnIndex = addColumnDetails("forceDateToRemove", "forceDateToRemove", objectSchemaInfo);
            // measurementLogs and the next property are list columns; their values are later used
            // to open an OsList on a row, not to read a single cell.
            this.measurementLogsColumnIndex = addColumnDetails("measurementLogs", "measurementLogs", objectSchemaInfo);
            this.dailyMeasurementLogEntriesColumnIndex = addColumnDetails("dailyMeasurementLogEntries", "dailyMeasurementLogEntries", objectSchemaInfo);
            this.isRemoteColumnIndex = addColumnDetails("isRemote", "isRemote", objectSchemaInfo);
            this.remoteFilePathColumnIndex = addColumnDetails("remoteFilePath", "remoteFilePath", objectSchemaInfo);
            this.remoteFileHeaderJsonColumnIndex = addColumnDetails("remoteFileHeaderJson", "remoteFileHeaderJson", objectSchemaInfo);
            this.isFetchedColumnIndex = addColumnDetails("isFetched", "isFetched", objectSchemaInfo);
            // dayLogNote is the third single-object link, next to store and timeSchedule; its
            // setters go through nullifyLink and setLink rather than setNull.
            this.dayLogNoteColumnIndex = addColumnDetails("dayLogNote", "dayLogNote", objectSchemaInfo);
            this.dayLogReviewsColumnIndex = addColumnDetails("dayLogReviews", "dayLogReviews", objectSchemaInfo);
        }

        //===========================================================================
        // Instance Fields
        //===========================================================================

        long idColumnIndex;
        /**
         * Each field from here on holds the value returned by addColumnDetails for the property it
         * is named after; none is changed after construction except when copy overwrites it from
         * another a_2.
         */
        long timeZoneOffsetColumnIndex;
        long dayColumnIndex;
        long dayStringColumnIndex;
        long storeColumnIndex;
        long timeScheduleColumnIndex;
        long timeIntervalsMaskColumnIndex;
        long cachedMeasurementsCountColumnIndex;
        long lastUpdatedDateColumnIndex;
        long lastUploadedDateColumnIndex;
        long myRemoteLastUploadedDateColumnIndex;
        long fetchedRemoteLastUpdatedDateColumnIndex;
        long remoteLastUpdatedDateColumnIndex;
        long mergeableColumnIndex;
        long jsonVersionColumnIndex;
        long forceDateToRemoveColumnIndex;
        long measurementLogsColumnIndex;
        long dailyMeasurementLogEntriesColumnIndex;
        long isRemoteColumnIndex;
        long remoteFilePathColumnIndex;
        long remoteFileHeaderJsonColumnIndex;
        long isFetchedColumnIndex;
        long dayLogNoteColumnIndex;
        long dayLogReviewsColumnIndex;

        /**
         * Copies every column field from rawSrc into rawDst, replacing all 24 values. Both
         * arguments are cast to a_2 first, so column info of another model throws
         * ClassCastException. A property added to a_2 must be copied here too, or dst silently
         * keeps its earlier value for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
        {
            // The casts come before any assignment, so a wrong argument type fails before dst is
            // changed.
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;

            dst.idColumnIndex = src.idColumnIndex;
            dst.timeZoneOffsetColumnIndex = src.timeZoneOffsetColumnIndex;
            dst.dayColumnIndex = src.dayColumnIndex;
            dst.dayStringColumnIndex = src.dayStringColumnIndex;
            dst.storeColumnIndex = src.storeColumnIndex;
            dst.timeScheduleColumnIndex = src.timeScheduleColumnIndex;
            dst.timeIntervalsMaskColumnIndex = src.timeIntervalsMaskColumnIndex;
            dst.cachedMeasurementsCountColumnIndex = src.cachedMeasurementsCountColumnIndex;
            dst.lastUpdatedDateColumnIndex = src.lastUpdatedDateColumnIndex;
            dst.lastUploadedDateColumnIndex = src.lastUploadedDateColumnIndex;
            dst.myRemoteLastUploadedDateColumnIndex = src.myRemoteLastUploadedDateColumnIndex;
            dst.fetchedRemoteLastUpdatedDateColumnIndex = src.fetchedRemoteLastUpdatedDateColumnIndex;
            dst.remoteLastUpdatedDateColumnIndex = src.remoteLastUpdatedDateColumnIndex;
            dst.mergeableColumnIndex = src.mergeableColumnIndex;
            dst.jsonVersionColumnIndex = src.jsonVersionColumnIndex;
            dst.forceDateToRemoveColumnIndex = src.forceDateToRemoveColumnIndex;
            dst.measurementLogsColumnIndex = src.measurementLogsColumnIndex;
            dst.dailyMeasurementLogEntriesColumnIndex = src.dailyMeasurementLogEntriesColumnIndex;
            dst.isRemoteColumnIndex = src.isRemoteColumnIndex;
            dst.remoteFilePathColumnIndex = src.remoteFilePathColumnIndex;
            dst.remoteFileHeaderJsonColumnIndex = src.remoteFileHeaderJsonColumnIndex;
            dst.isFetchedColumnIndex = src.isFetchedColumnIndex;
            dst.dayLogNoteColumnIndex = src.dayLogNoteColumnIndex;
            dst.dayLogReviewsColumnIndex = src.dayLogReviewsColumnIndex;
        }
    }

    /**
     * Built once when the class is loaded, so every call to getExpectedObjectSchemaInfo returns
     * this same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the thread-local context; every getter and setter
     * reads its column values from here.
     */
    private a_2 columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the excluded field names for this
     * object; it stays null until realm$injectObjectContext runs, and that method refuses to
     * replace it once set.
     */
    private ProxyState<DayLog> proxyState;
    /**
     * Created on the first call of realmGet$measurementLogs and then returned by every later call,
     * so callers on one proxy share one RealmList instance.
     */
    private RealmList<MeasurementLog> measurementLogsList;
    /**
     * Same lazy caching as measurementLogsList, filled by realmGet$dailyMeasurementLogEntries.
     */
    private RealmList<MeasurementLogEntry> dailyMeasurementLogEntriesList;
    /**
     * Same lazy caching, filled by realmGet$dayLogReviews.
     */
    private RealmList<DayLogReview> dayLogReviewsList;

    /**
     * Package-private: the shown callers, newProxyInstance and copyOrUpdate, construct it only
     * after placing the realm, row and column info into the thread-local object context.
     */
    v2_2()
    {
        // proxyState must already be set here by realm$injectObjectContext, because this
        // constructor never assigns it. Marking construction finished moves every realmSet$ method
        // from its under-construction branch, which may drop values, to its branch that writes
        // straight into the row.
        this.proxyState.setConstructionFinished();
    }

    //===========================================================================
    // Class Methods
    //===========================================================================

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
    {
        // Describes the table shape this class expects, with the 24 persisted properties in the
        // same order as the a_2 fields. Only int and boolean properties are marked required;
        // strings, dates and links may hold null, which is why the writers below test those values
        // for null before storing them.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DayLog", false, 24, 0);

        // Arguments: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        // Required integer column: the writers store timeZoneOffset unconditionally, and its
        // getter never checks for null.
        builder.addPersistedProperty("", "timeZoneOffset", RealmFieldType.INTEGER, false, false, true);
        // Nullable date: the getter tests isNull before getDate, and insertOrUpdate writes an
        // explicit null when the source has none.
        builder.addPersistedProperty("", "day", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dayString", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class; store, timeSchedule and dayLogNote each point
        // at one object, while the three LIST properties hold ordered lists of links.
        builder.addPersistedLinkProperty("", "store", RealmFieldType.OBJECT, "Store");
        builder.addPersistedLinkProperty("", "timeSchedule", RealmFieldType.OBJECT, "TimeSchedule");
        builder.addPersistedProperty("", "TimeIntervalsMask", RealmFieldType.INTEGER, false, false, true);
        // Stored as BOOLEAN; the getter, setter and every writer treat cachedMeasurementsCount as
        // a boolean, so changing its type here alone would break those calls.
        builder.addPersistedProperty("", "cachedMeasurementsCount", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "lastUpdatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "lastUploadedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "myRemoteLastUploadedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "fetchedRemoteLastUpdatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "remoteLastUpdatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "mergeable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "jsonVersion", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "forceDateToRemove", RealmFieldType.DATE, false, false, false);
        // List of links to MeasurementLog rows; writers fill it through OsList or
        // OsObjectBuilder.addObjectList, never with single-cell setters.
        builder.addPersistedLinkProperty("", "measurementLogs", RealmFieldType.LIST, "MeasurementLog");
        builder.addPersistedLinkProperty("", "dailyMeasurementLogEntries", RealmFieldType.LIST, "MeasurementLogEntry");
        builder.addPersistedProperty("", "isRemote", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "remoteFilePath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "remoteFileHeaderJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isFetched", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "dayLogNote", RealmFieldType.OBJECT, "DayLogNote");
        builder.addPersistedLinkProperty("", "dayLogReviews", RealmFieldType.LIST, "DayLogReview");

        // build() turns the collected descriptions into the OsObjectSchemaInfo stored in
        // expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; the same object comes back on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
    {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new a_2 on each call by reading column values from schemaInfo; nothing is cached
     * here.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo)
    {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a new v2_2 by placing realm, row and DayLog column info into the
     * thread-local context that realm$injectObjectContext reads during construction. The false
     * passed as the default-value flag makes property writes made while the object is under
     * construction be dropped, so they cannot overwrite the stored row, and the exclude list is
     * empty.
     */
    @SuppressWarnings("cast")
    static v2_2 newProxyInstance(BaseRealm realm, Row row)
    {
        // The context is per thread, so the proxy must be constructed on the thread that sets it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        final RealmSchema schema = realm.getSchema();
        // The column info comes from the realm's schema rather than a caller argument, so it
        // always matches the realm the row belongs to.
        objectContext.set(realm, row, schema.getColumnInfo(DayLog.class),false, Collections.<String>emptyList());
        final v2_2 realmObject = new v2_2();
        // Cleared right after construction so a later proxy built on this thread cannot pick up
        // this realm and row.
        objectContext.clear();
        return realmObject;
    }

    /**
     * Creates a new DayLog row from newObject's values and returns a proxy over it. A cache hit
     * returns the proxy already made for newObject. Scalar columns are written in one
     * OsObjectBuilder call; links and lists are then set through the new proxy's own setters,
     * recursing into the linked classes with the same update flag, cache and flags. newObject
     * itself is only read, never changed.
     */
    public static DayLog copy(Realm realm, a_2 columnInfo, DayLog newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // The cache maps source objects to the proxies made for them during this copy, so an
        // object reached a second time is linked, not copied again.
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null)
        {
            return (DayLog) cachedRealmObject;
        }

        DayLog realmObject = null;

        // The table and builder are bound to the DayLog table of this realm; flags go to the
        // builder unchanged.
        final Table table = realm.getTable(DayLog.class);

        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Only scalar and string columns go into the builder. The id is among them, so the row is
        // created with its primary key already set; links and lists wait until the row exists and
        // has a proxy.
        builder.addString(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.timeZoneOffsetColumnIndex, newObject.realmGet$timeZoneOffset());
        builder.addDate(columnInfo.dayColumnIndex, newObject.realmGet$day());
        builder.addString(columnInfo.dayStringColumnIndex, newObject.realmGet$dayString());
        builder.addInteger(columnInfo.timeIntervalsMaskColumnIndex, newObject.realmGet$TimeIntervalsMask());
        builder.addBoolean(columnInfo.cachedMeasurementsCountColumnIndex, newObject.realmGet$cachedMeasurementsCount());
        builder.addDate(columnInfo.lastUpdatedDateColumnIndex, newObject.realmGet$lastUpdatedDate());
        builder.addDate(columnInfo.lastUploadedDateColumnIndex, newObject.realmGet$lastUploadedDate());
        builder.addDate(columnInfo.myRemoteLastUploadedDateColumnIndex, newObject.realmGet$myRemoteLastUploadedDate());
        builder.addDate(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, newObject.realmGet$fetchedRemoteLastUpdatedDate());
        builder.addDate(columnInfo.remoteLastUpdatedDateColumnIndex, newObject.realmGet$remoteLastUpdatedDate());
        builder.addBoolean(columnInfo.mergeableColumnIndex, newObject.realmGet$mergeable());
        builder.addInteger(columnInfo.jsonVersionColumnIndex, newObject.realmGet$jsonVersion());
        builder.addDate(columnInfo.forceDateToRemoveColumnIndex, newObject.realmGet$forceDateToRemove());
        builder.addBoolean(columnInfo.isRemoteColumnIndex, newObject.realmGet$isRemote());
        builder.addString(columnInfo.remoteFilePathColumnIndex, newObject.realmGet$remoteFilePath());
        builder.addString(columnInfo.remoteFileHeaderJsonColumnIndex, newObject.realmGet$remoteFileHeaderJson());
        builder.addBoolean(columnInfo.isFetchedColumnIndex, newObject.realmGet$isFetched());

        // createNewObject writes the row; the link and list setters below need a proxy on it,
        // which newProxyInstance supplies.
        final UncheckedRow row = builder.createNewObject();
        // The proxy's construction has finished by the time it returns, so the realmSet$ calls
        // below take their direct row-write branch.
        realmObject = newProxyInstance(realm, row);
        // Cached before any link is followed, so if a linked object leads back to newObject, the
        // nested copy finds this proxy instead of creating a second DayLog row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final com.bridabex.subtemp.realm.pojos.Store storeObj = newObject.realmGet$store();
        // A null store explicitly clears the link on the new row through the proxy setter.
        if (storeObj == null)
        {
            realmObject.realmSet$store(null);
        }
        else
        {
            // An already copied Store is taken from the cache; otherwise the Store is passed to
            // t5_2.copyOrUpdate with the Store column info, the same update flag, cache and flags,
            // and whatever it returns is linked.
            final com.bridabex.subtemp.realm.pojos.Store cachestore = (com.bridabex.subtemp.realm.pojos.Store) cache.get(storeObj);
            if (cachestore != null)
            {
                realmObject.realmSet$store(cachestore);
            }
            else
            {
                realmObject.realmSet$store(
                        t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.Store.class), storeObj, update, cache, flags));
            }
        }

        // Same three-way choice as store: null clears the link, a cached copy is reused, otherwise
        // the result of b6_2.copyOrUpdate is linked.
        final com.bridabex.subtemp.realm.pojos.TimeSchedule timeScheduleObj = newObject.realmGet$timeSchedule();
        if (timeScheduleObj == null)
        {
            realmObject.realmSet$timeSchedule(null);
        }
        else
        {
            final com.bridabex.subtemp.realm.pojos.TimeSchedule cachetimeSchedule = (com.bridabex.subtemp.realm.pojos.TimeSchedule) cache.get(timeScheduleObj);
            if (cachetimeSchedule != null)
            {
                realmObject.realmSet$timeSchedule(cachetimeSchedule);
            }
            else
            {
                realmObject.realmSet$timeSchedule(
                        b6_2.copyOrUpdate(realm, (b6_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.TimeSchedule.class), timeScheduleObj, update, cache, flags));
            }
        }

        // A null source list skips this block entirely, so nothing is added to the new row's list.
        RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLog> measurementLogsList = newObject.realmGet$measurementLogs();
        if (measurementLogsList != null)
        {
            // This is the managed list of the new row, obtained through the proxy getter, not the
            // source list.
            RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLog> measurementLogsRealmList = realmObject.realmGet$measurementLogs();
            // Cleared before adding so the managed list ends up holding exactly the source items
            // in source order.
            measurementLogsRealmList.clear();
            // For a source of three logs where the second was already copied earlier in this call,
            // the first and third go through p3_2.copyOrUpdate and the second comes from the
            // cache, keeping positions 0, 1 and 2 in order.
            for (int i = 0; i < measurementLogsList.size(); i++)
            {
                com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem = measurementLogsList.get(i);
                com.bridabex.subtemp.realm.pojos.MeasurementLog cachemeasurementLogs = (com.bridabex.subtemp.realm.pojos.MeasurementLog) cache.get(measurementLogsItem);
                if (cachemeasurementLogs != null)
                {
                    measurementLogsRealmList.add(cachemeasurementLogs);
                }
                else
                {
                    measurementLogsRealmList.add(
                            p3_2.copyOrUpdate(realm, (p3_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementLog.class), measurementLogsItem, update, cache, flags));
                }
            }
        }

        // Same clear-then-fill handling for dailyMeasurementLogEntries, with items not yet in the
        // cache passed to n3_2.copyOrUpdate.
        RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLogEntry> dailyMeasurementLogEntriesList = newObject.realmGet$dailyMeasurementLogEntries();
        if (dailyMeasurementLogEntriesList != null)
        {
            RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLogEntry> dailyMeasurementLogEntriesRealmList = realmObject.realmGet$dailyMeasurementLogEntries();
            dailyMeasurementLogEntriesRealmList.clear();
            for (int i = 0; i < dailyMeasurementLogEntriesList.size(); i++)
            {
                com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem = dailyMeasurementLogEntriesList.get(i);
                com.bridabex.subtemp.realm.pojos.MeasurementLogEntry cachedailyMeasurementLogEntries = (com.bridabex.subtemp.realm.pojos.MeasurementLogEntry) cache.get(dailyMeasurementLogEntriesItem);
                if (cachedailyMeasurementLogEntries != null)
                {
                    dailyMeasurementLogEntriesRealmList.add(cachedailyMeasurementLogEntries);
                }
                else
                {
                    dailyMeasurementLogEntriesRealmList.add(
                            n3_2.copyOrUpdate(realm, (n3_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.MeasurementLogEntry.class), dailyMeasurementLogEntriesItem, update, cache, flags));
                }
            }
        }

        // Same link handling as store and timeSchedule, with uncached notes passed to
        // t2_2.copyOrUpdate.
        final com.bridabex.subtemp.realm.pojos.DayLogNote dayLogNoteObj = newObject.realmGet$dayLogNote();
        if (dayLogNoteObj == null)
        {
            realmObject.realmSet$dayLogNote(null);
        }
        else
        {
            final com.bridabex.subtemp.realm.pojos.DayLogNote cachedayLogNote = (com.bridabex.subtemp.realm.pojos.DayLogNote) cache.get(dayLogNoteObj);
            if (cachedayLogNote != null)
            {
                realmObject.realmSet$dayLogNote(cachedayLogNote);
            }
            else
            {
                realmObject.realmSet$dayLogNote(
                        t2_2.copyOrUpdate(realm, (t2_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.DayLogNote.class), dayLogNoteObj, update, cache, flags));
            }
        }

        // Same list handling as the two lists above, with uncached reviews passed to
        // x2_2.copyOrUpdate.
        RealmList<com.bridabex.subtemp.realm.pojos.DayLogReview> dayLogReviewsList = newObject.realmGet$dayLogReviews();
        if (dayLogReviewsList != null)
        {
            RealmList<com.bridabex.subtemp.realm.pojos.DayLogReview> dayLogReviewsRealmList = realmObject.realmGet$dayLogReviews();
            dayLogReviewsRealmList.clear();
            for (int i = 0; i < dayLogReviewsList.size(); i++)
            {
                com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem = dayLogReviewsList.get(i);
                com.bridabex.subtemp.realm.pojos.DayLogReview cachedayLogReviews = (com.bridabex.subtemp.realm.pojos.DayLogReview) cache.get(dayLogReviewsItem);
                if (cachedayLogReviews != null)
                {
                    dayLogReviewsRealmList.add(cachedayLogReviews);
                }
                else
                {
                    dayLogReviewsRealmList.add(
                            x2_2.copyOrUpdate(realm, (x2_2.a_2) realm.getSchema().getColumnInfo(com.bridabex.subtemp.realm.pojos.DayLogReview.class), dayLogReviewsItem, update, cache, flags));
                }
            }
        }
        // The result is the managed proxy; newObject stays an unmanaged object.
        return realmObject;
    }

    /**
     * Entry point for bringing a DayLog into realm. An object already managed by a live realm at
     * the same path on this thread is returned unchanged; a cache hit returns the earlier result.
     * Otherwise, with update true and a row whose id equals object's id, that row is wrapped and
     * overwritten by update; in every other case copy creates a new row.
     */
    public static DayLog copyOrUpdate(Realm realm, a_2 columnInfo, DayLog object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        // Frozen objects skip these checks, so a frozen DayLog is treated like an unmanaged one:
        // its values are read through its getters and copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object))
        {
            // A proxy without a realm also falls through to the copy path below.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null)
            {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A live proxy bound to another thread is rejected with IllegalArgumentException
                // before anything is read or written.
                if (otherRealm.threadId != realm.threadId)
                {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm file, so it is returned
                // as it is and nothing is written. A proxy from another file on the same thread
                // falls through and is copied by value.
                if (otherRealm.getPath().equals(realm.getPath()))
                {
                    return object;
                }
            }
        }
        // The context is fetched here but used only when an existing row is found below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this call maps to its proxy, which ends cycles and
        // keeps shared objects shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null)
        {
            return (DayLog) cachedRealmObject;
        }

        DayLog realmObject = null;
        // canUpdate starts as the caller's flag and is set to false when no row holds the id, so a
        // missing row falls back to copy even in update mode.
        boolean canUpdate = update;
        if (canUpdate)
        {
            final Table table = realm.getTable(DayLog.class);
            final long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex = Table.NO_MATCH;
            final Object primaryKeyValue = object.realmGet$id();
            // id is a nullable primary key, so a null id is looked up with findFirstNull and can
            // match at most the row whose id is null.
            if (primaryKeyValue == null)
            {
                rowIndex = table.findFirstNull(pkColumnIndex);
            }
            else
            {
                rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH)
            {
                // The try/finally clears the thread-local context even if constructing the proxy
                // throws, so the found row cannot leak into the next proxy built on this thread.
                try
                {
                    // false makes the new proxy drop writes made during its construction, so the
                    // existing row keeps its values until update rewrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new v2_2();
                    // Cached before update runs, so a link chain that leads back to object
                    // resolves to this proxy rather than recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                }
                finally
                {
                    objectContext.clear();
                }
            }
            else
            {
                // No row carries this id, so the object is created instead.
                canUpdate = false;
            }
        }

        // update receives the proxy on the found row; copy receives the original update flag, so
        // linked objects may still update rows of their own types.
        if (canUpdate)
        {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        }
        else
        {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds an unmanaged DayLog from a managed one, following links down to maxDepth.
     * currentDepth counts steps from the root; null comes back once currentDepth passes maxDepth
     * or for a null input. The cache maps each managed object to its detached copy and the
     * smallest depth it was reached at, so shared objects are detached once and cycles end.
     */
    public static DayLog createDetachedCopy(DayLog realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        // Example: with maxDepth 0 the root is copied with its scalars, its three lists are set to
        // null, and calls for its single links start at depth 1, past the limit.
        if (currentDepth > maxDepth || realmObject == null)
        {
            return null;
        }

        // The cache is keyed by the managed object, so two references to one row yield one
        // unmanaged instance.
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final DayLog unmanagedObject;
        if (cachedObject == null)
        {
            unmanagedObject = new DayLog();
            // Registered before any field is read, so a cycle that comes back to realmObject
            // returns this same instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else
        {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth)
            {
                // Reached again at the same or a deeper level: the earlier copy already holds at
                // least as much of the graph, so it is returned unchanged.
                return (DayLog) cachedObject.object;
            }
            // Reached at a shallower level than before: the same instance is filled again below,
            // because more of its links fit within maxDepth from here. With maxDepth 2, an object
            // first met at depth 2 got null lists; met again at depth 1, its lists are now copied
            // with items at depth 2.
            unmanagedObject = (DayLog) cachedObject.object;
            // Lowering minDepth makes later visits at this depth or deeper reuse the refilled
            // copy.
            cachedObject.minDepth = currentDepth;
        }

        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Scalar and string values are set straight from the managed getters; only links and lists
        // involve depth.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$timeZoneOffset(realmObject.realmGet$timeZoneOffset());
        unmanagedObject.realmSet$day(realmObject.realmGet$day());
        unmanagedObject.realmSet$dayString(realmObject.realmGet$dayString());

        // Deep copy of store
        unmanagedObject.realmSet$store(
                t5_2.createDetachedCopy(realmObject.realmGet$store(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of timeSchedule
        unmanagedObject.realmSet$timeSchedule(
                b6_2.createDetachedCopy(realmObject.realmGet$timeSchedule(), (currentDepth + 1), maxDepth, cache));

        unmanagedObject.realmSet$TimeIntervalsMask(realmObject.realmGet$TimeIntervalsMask());
        unmanagedObject.realmSet$cachedMeasurementsCount(realmObject.realmGet$cachedMeasurementsCount());
        unmanagedObject.realmSet$lastUpdatedDate(realmObject.realmGet$lastUpdatedDate());
        unmanagedObject.realmSet$lastUploadedDate(realmObject.realmGet$lastUploadedDate());
        unmanagedObject.realmSet$myRemoteLastUploadedDate(realmObject.realmGet$myRemoteLastUploadedDate());
        unmanagedObject.realmSet$fetchedRemoteLastUpdatedDate(realmObject.realmGet$fetchedRemoteLastUpdatedDate());
        unmanagedObject.realmSet$remoteLastUpdatedDate(realmObject.realmGet$remoteLastUpdatedDate());
        unmanagedObject.realmSet$mergeable(realmObject.realmGet$mergeable());
        unmanagedObject.realmSet$jsonVersion(realmObject.realmGet$jsonVersion());
        unmanagedObject.realmSet$forceDateToRemove(realmObject.realmGet$forceDateToRemove());

        // Deep copy of measurementLogs
        if (currentDepth == maxDepth)
        {
            // At the depth limit the list is set to null rather than to an empty list, since its
            // items would sit at maxDepth + 1.
            unmanagedObject.realmSet$measurementLogs(null);
        }
        else
        {
            // Reading the managed list goes through the proxy getter, which creates and keeps the
            // proxy's RealmList on first use.
            final RealmList<MeasurementLog> managedmeasurementLogsList = realmObject.realmGet$measurementLogs();
            final RealmList<MeasurementLog> unmanagedmeasurementLogsList = new RealmList<MeasurementLog>();
            // The new list is attached before it is filled; the items appended afterwards land in
            // this same instance.
            unmanagedObject.realmSet$measurementLogs(unmanagedmeasurementLogsList);
            // The size is read once, before the loop, from the managed list.
            final int size = managedmeasurementLogsList.size();
            for (int i = 0; i < size; i++)
            {
                final com.bridabex.subtemp.realm.pojos.MeasurementLog item = managedmeasurementLogsList.get(i);
                // Each item goes to p3_2.createDetachedCopy one level deeper with the shared
                // cache, and its result is appended in the managed list's order.
                final MeasurementLog unmanagedItem = p3_2.createDetachedCopy(item, (currentDepth + 1), maxDepth, cache);
                unmanagedmeasurementLogsList.add(unmanagedItem);
            }
        }

        // Deep copy of dailyMeasurementLogEntries
        if (currentDepth == maxDepth)
        {
            // Same depth rule as measurementLogs.
            unmanagedObject.realmSet$dailyMeasurementLogEntries(null);
        }
        else
        {
            final RealmList<MeasurementLogEntry> manageddailyMeasurementLogEntriesList = realmObject.realmGet$dailyMeasurementLogEntries();
            final RealmList<MeasurementLogEntry> unmanageddailyMeasurementLogEntriesList = new RealmList<MeasurementLogEntry>();
            unmanagedObject.realmSet$dailyMeasurementLogEntries(unmanageddailyMeasurementLogEntriesList);
            final int size = manageddailyMeasurementLogEntriesList.size();
            for (int i = 0; i < size; i++)
            {
                final com.bridabex.subtemp.realm.pojos.MeasurementLogEntry item = manageddailyMeasurementLogEntriesList.get(i);
                final MeasurementLogEntry unmanagedItem = n3_2.createDetachedCopy(item, (currentDepth + 1), maxDepth, cache);
                unmanageddailyMeasurementLogEntriesList.add(unmanagedItem);
            }
        }

        // More scalars, copied without any depth check.
        unmanagedObject.realmSet$isRemote(realmObject.realmGet$isRemote());
        unmanagedObject.realmSet$remoteFilePath(realmObject.realmGet$remoteFilePath());
        unmanagedObject.realmSet$remoteFileHeaderJson(realmObject.realmGet$remoteFileHeaderJson());
        unmanagedObject.realmSet$isFetched(realmObject.realmGet$isFetched());

        // Deep copy of dayLogNote
        unmanagedObject.realmSet$dayLogNote(
                t2_2.createDetachedCopy(realmObject.realmGet$dayLogNote(), (currentDepth + 1), maxDepth, cache));

        // Deep copy of dayLogReviews
        if (currentDepth == maxDepth)
        {
            // Same depth rule for the review list.
            unmanagedObject.realmSet$dayLogReviews(null);
        }
        else
        {
            final RealmList<DayLogReview> manageddayLogReviewsList = realmObject.realmGet$dayLogReviews();
            final RealmList<DayLogReview> unmanageddayLogReviewsList = new RealmList<DayLogReview>();
            unmanagedObject.realmSet$dayLogReviews(unmanageddayLogReviewsList);
            final int size = manageddayLogReviewsList.size();
            for (int i = 0; i < size; i++)
            {
                final com.bridabex.subtemp.realm.pojos.DayLogReview item = manageddayLogReviewsList.get(i);
                final DayLogReview unmanagedItem = x2_2.createDetachedCopy(item, (currentDepth + 1), maxDepth, cache);
                unmanageddayLogReviewsList.add(unmanagedItem);
            }
        }
        // The caller receives an object that belongs to no realm; it is built from the managed
        // values read above.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every property of newObject and returns
     * realmObject. Unlike copy, links and lists also go into the single OsObjectBuilder, and
     * nothing is stored until updateExistingTopLevelObject runs. Linked objects missing from the
     * cache go to the linked classes' copyOrUpdate with update forced to true.
     */
    static DayLog update(Realm realm, a_2 columnInfo, DayLog realmObject, DayLog newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
    {
        final Table table = realm.getTable(DayLog.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written too; when reached from copyOrUpdate it is the id the row was found by.
        builder.addString(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.timeZoneOffsetColumnIndex, newObject.realmGet$timeZoneOffset());
        builder.addDate(columnInfo.dayColumnIndex, newObject.realmGet$day());
        builder.addString(columnInfo.dayStringColumnIndex, newObject.realmGet$dayString());

        Store store = newObject.realmGet$store();
        // addNull clears the link column, so a null store in newObject removes any link the row
        // had.
        if (store == null)
        {
            builder.addNull(columnInfo.storeColumnIndex);
        }
        else
        {
            // A cached proxy is linked directly; it is a managed object already in this realm.
            Store cachestore = (Store) cache.get(store);
            if (cachestore != null)
            {
                builder.addObject(columnInfo.storeColumnIndex, cachestore);
            }
            else
            {
                // true is passed instead of the caller's flag, so the linked Store also updates an
                // existing row with its id.
                builder.addObject(columnInfo.storeColumnIndex, t5_2.copyOrUpdate(realm, (t5_2.a_2) realm.getSchema().getColumnInfo(Store.class), store, true, cache, flags));
            }
        }

        TimeSchedule timeSchedule = newObject.realmGet$timeSchedule();
        if (timeSchedule == null)
        {
            builder.addNull(columnInfo.timeScheduleColumnIndex);
        }
        else
        {
            TimeSchedule cachetimeSchedule = (TimeSchedule) cache.get(timeSchedule);
            if (cachetimeSchedule != null)
            {
                builder.addObject(columnInfo.timeScheduleColumnIndex, cachetimeSchedule);
            }
            else
            {
                builder.addObject(columnInfo.timeScheduleColumnIndex, b6_2.copyOrUpdate(realm, (b6_2.a_2) realm.getSchema().getColumnInfo(TimeSchedule.class), timeSchedule, true, cache, flags));
            }
        }

        // Scalars carry over as they are; required ints and booleans never need a null branch.
        builder.addInteger(columnInfo.timeIntervalsMaskColumnIndex, newObject.realmGet$TimeIntervalsMask());
        builder.addBoolean(columnInfo.cachedMeasurementsCountColumnIndex, newObject.realmGet$cachedMeasurementsCount());
        builder.addDate(columnInfo.lastUpdatedDateColumnIndex, newObject.realmGet$lastUpdatedDate());
        builder.addDate(columnInfo.lastUploadedDateColumnIndex, newObject.realmGet$lastUploadedDate());
        builder.addDate(columnInfo.myRemoteLastUploadedDateColumnIndex, newObject.realmGet$myRemoteLastUploadedDate());
        builder.addDate(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, newObject.realmGet$fetchedRemoteLastUpdatedDate());
        builder.addDate(columnInfo.remoteLastUpdatedDateColumnIndex, newObject.realmGet$remoteLastUpdatedDate());
        builder.addBoolean(columnInfo.mergeableColumnIndex, newObject.realmGet$mergeable());
        builder.addInteger(columnInfo.jsonVersionColumnIndex, newObject.realmGet$jsonVersion());
        builder.addDate(columnInfo.forceDateToRemoveColumnIndex, newObject.realmGet$forceDateToRemove());

        // For a non-null source, a fresh RealmList collects a managed object for each item in
        // order, reusing cached proxies.
        RealmList<MeasurementLog> measurementLogsList = newObject.realmGet$measurementLogs();
        if (measurementLogsList != null)
        {
            // A new list rather than the row's own list, because the builder writes the whole list
            // at once when the update is applied.
            RealmList<MeasurementLog> measurementLogsRealmList = new RealmList<MeasurementLog>();
            for (int i = 0; i < measurementLogsList.size(); i++)
            {
                MeasurementLog measurementLogsItem = measurementLogsList.get(i);
                MeasurementLog cacheitem = (MeasurementLog) cache.get(measurementLogsItem);
                if (cacheitem != null)
                {
                    measurementLogsRealmList.add(cacheitem);
                }
                else
                {
                    // Uncached items go to p3_2.copyOrUpdate with update true.
                    measurementLogsRealmList.add(p3_2.copyOrUpdate(realm, (p3_2.a_2) realm.getSchema().getColumnInfo(MeasurementLog.class), measurementLogsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.measurementLogsColumnIndex, measurementLogsRealmList);
        }
        else
        {
            // A null list in newObject is written as an empty list, so the row's list ends up with
            // no items.
            builder.addObjectList(columnInfo.measurementLogsColumnIndex, new RealmList<MeasurementLog>());
        }

        RealmList<MeasurementLogEntry> dailyMeasurementLogEntriesList = newObject.realmGet$dailyMeasurementLogEntries();
        if (dailyMeasurementLogEntriesList != null)
        {
            RealmList<MeasurementLogEntry> dailyMeasurementLogEntriesRealmList = new RealmList<MeasurementLogEntry>();
            for (int i = 0; i < dailyMeasurementLogEntriesList.size(); i++)
            {
                MeasurementLogEntry dailyMeasurementLogEntriesItem = dailyMeasurementLogEntriesList.get(i);
                MeasurementLogEntry cacheitem = (MeasurementLogEntry) cache.get(dailyMeasurementLogEntriesItem);
                if (cacheitem != null)
                {
                    dailyMeasurementLogEntriesRealmList.add(cacheitem);
                }
                else
                {
                    dailyMeasurementLogEntriesRealmList.add(n3_2.copyOrUpdate(realm, (n3_2.a_2) realm.getSchema().getColumnInfo(MeasurementLogEntry.class), dailyMeasurementLogEntriesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dailyMeasurementLogEntriesColumnIndex, dailyMeasurementLogEntriesRealmList);
        }
        else
        {
            builder.addObjectList(columnInfo.dailyMeasurementLogEntriesColumnIndex, new RealmList<MeasurementLogEntry>());
        }

        // The remaining scalars and strings follow the same pattern as the first ones.
        builder.addBoolean(columnInfo.isRemoteColumnIndex, newObject.realmGet$isRemote());
        builder.addString(columnInfo.remoteFilePathColumnIndex, newObject.realmGet$remoteFilePath());
        builder.addString(columnInfo.remoteFileHeaderJsonColumnIndex, newObject.realmGet$remoteFileHeaderJson());
        builder.addBoolean(columnInfo.isFetchedColumnIndex, newObject.realmGet$isFetched());

        // Same three-way link handling as store.
        DayLogNote dayLogNote = newObject.realmGet$dayLogNote();
        if (dayLogNote == null)
        {
            builder.addNull(columnInfo.dayLogNoteColumnIndex);
        }
        else
        {
            DayLogNote cachedayLogNote = (DayLogNote) cache.get(dayLogNote);
            if (cachedayLogNote != null)
            {
                builder.addObject(columnInfo.dayLogNoteColumnIndex, cachedayLogNote);
            }
            else
            {
                builder.addObject(columnInfo.dayLogNoteColumnIndex, t2_2.copyOrUpdate(realm, (t2_2.a_2) realm.getSchema().getColumnInfo(DayLogNote.class), dayLogNote, true, cache, flags));
            }
        }

        // Same list handling as measurementLogs, for the reviews.
        RealmList<DayLogReview> dayLogReviewsList = newObject.realmGet$dayLogReviews();
        if (dayLogReviewsList != null)
        {
            RealmList<DayLogReview> dayLogReviewsRealmList = new RealmList<DayLogReview>();
            for (int i = 0; i < dayLogReviewsList.size(); i++)
            {
                DayLogReview dayLogReviewsItem = dayLogReviewsList.get(i);
                DayLogReview cacheitem = (DayLogReview) cache.get(dayLogReviewsItem);
                if (cacheitem != null)
                {
                    dayLogReviewsRealmList.add(cacheitem);
                }
                else
                {
                    dayLogReviewsRealmList.add(x2_2.copyOrUpdate(realm, (x2_2.a_2) realm.getSchema().getColumnInfo(DayLogReview.class), dayLogReviewsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dayLogReviewsColumnIndex, dayLogReviewsRealmList);
        }
        else
        {
            builder.addObjectList(columnInfo.dayLogReviewsColumnIndex, new RealmList<DayLogReview>());
        }

        // Everything added above is stored onto the existing object in one step here; until this
        // call the row still holds its old values.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy on the updated row, so its getters now show newObject's values.
        return realmObject;
    }

    /**
     * Writes object as a new row with Table's native setters, without making proxies, and returns
     * that row's object key. An object already managed by a live realm at this path just returns
     * its key. An existing row with the same id triggers the duplicate primary key exception, so
     * this is meant for new objects; linked objects missing from the cache go to the linked
     * classes' insert methods.
     */
    public static long insert(Realm realm, DayLog object, Map<RealmModel, Long> cache)
    {
        // Frozen objects and those from another realm file are written as new rows from their
        // getter values.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }

        // rowIndex receives the object key that the rest of the method writes to.
        long rowIndex = Table.NO_MATCH;
        final Table table = realm.getTable(DayLog.class);
        // nativePtr feeds the static Table setters below, which take the table pointer, the column
        // value and the row key.
        final long nativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLog.class);
        final long pkColumnIndex = columnInfo.idColumnIndex;
        // The id is read as an Object so the same variable serves the null lookup and
        // createRowWithPrimaryKey.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null)
        {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
        }
        else
        {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // No match: the row is created with its primary key set in the same call, before any other
        // column is written.
        if (rowIndex == Table.NO_MATCH)
        {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        else
        {
            // A match means a row with this id already exists; throwDuplicatePrimaryKeyException
            // is called before anything else is written for object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a link back to object resolves to this row
        // instead of a second insert, which would hit the duplicate check.
        cache.put(object, rowIndex);

        // Every native setter here passes false as its last argument, where the under-construction
        // setters pass true.
        Table.nativeSetLong(nativePtr, columnInfo.timeZoneOffsetColumnIndex, rowIndex, object.realmGet$timeZoneOffset(), false);
        java.util.Date realmGet$day = object.realmGet$day();
        // A null date is skipped because the row was just created; insertOrUpdate, by contrast,
        // writes null explicitly because its row may be an old one.
        if (realmGet$day != null)
        {
            // The date is stored as getTime(), the milliseconds since the epoch.
            Table.nativeSetTimestamp(nativePtr, columnInfo.dayColumnIndex, rowIndex, realmGet$day.getTime(), false);
        }
        String realmGet$dayString = object.realmGet$dayString();
        if (realmGet$dayString != null)
        {
            Table.nativeSetString(nativePtr, columnInfo.dayStringColumnIndex, rowIndex, realmGet$dayString, false);
        }
        Store storeObj = object.realmGet$store();
        // A null store leaves the link column of the new row untouched.
        if (storeObj != null)
        {
            // A Store already written in this run reuses its key; otherwise t5_2.insert is called
            // and the key it returns is linked.
            Long cachestore = cache.get(storeObj);
            if (cachestore == null)
            {
                cachestore = t5_2.insert(realm, storeObj, cache);
            }
            // The link is set by key, so the Store row must exist, which the lookup or insert just
            // above ensures.
            Table.nativeSetLink(nativePtr, columnInfo.storeColumnIndex, rowIndex, cachestore, false);
        }
        // Same handling for timeSchedule, with b6_2.insert for objects not yet in the cache.
        TimeSchedule timeScheduleObj = object.realmGet$timeSchedule();
        if (timeScheduleObj != null)
        {
            Long cachetimeSchedule = cache.get(timeScheduleObj);
            if (cachetimeSchedule == null)
            {
                cachetimeSchedule = b6_2.insert(realm, timeScheduleObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.timeScheduleColumnIndex, rowIndex, cachetimeSchedule, false);
        }
        // Required int and boolean columns are written unconditionally.
        Table.nativeSetLong(nativePtr, columnInfo.timeIntervalsMaskColumnIndex, rowIndex, object.realmGet$TimeIntervalsMask(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.cachedMeasurementsCountColumnIndex, rowIndex, object.realmGet$cachedMeasurementsCount(), false);
        java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.lastUpdatedDateColumnIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        }
        java.util.Date realmGet$lastUploadedDate = object.realmGet$lastUploadedDate();
        if (realmGet$lastUploadedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.lastUploadedDateColumnIndex, rowIndex, realmGet$lastUploadedDate.getTime(), false);
        }
        java.util.Date realmGet$myRemoteLastUploadedDate = object.realmGet$myRemoteLastUploadedDate();
        if (realmGet$myRemoteLastUploadedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.myRemoteLastUploadedDateColumnIndex, rowIndex, realmGet$myRemoteLastUploadedDate.getTime(), false);
        }
        java.util.Date realmGet$fetchedRemoteLastUpdatedDate = object.realmGet$fetchedRemoteLastUpdatedDate();
        if (realmGet$fetchedRemoteLastUpdatedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, rowIndex, realmGet$fetchedRemoteLastUpdatedDate.getTime(), false);
        }
        java.util.Date realmGet$remoteLastUpdatedDate = object.realmGet$remoteLastUpdatedDate();
        if (realmGet$remoteLastUpdatedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.remoteLastUpdatedDateColumnIndex, rowIndex, realmGet$remoteLastUpdatedDate.getTime(), false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.mergeableColumnIndex, rowIndex, object.realmGet$mergeable(), false);
        Table.nativeSetLong(nativePtr, columnInfo.jsonVersionColumnIndex, rowIndex, object.realmGet$jsonVersion(), false);
        java.util.Date realmGet$forceDateToRemove = object.realmGet$forceDateToRemove();
        if (realmGet$forceDateToRemove != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.forceDateToRemoveColumnIndex, rowIndex, realmGet$forceDateToRemove.getTime(), false);
        }
        RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLog> measurementLogsList = object.realmGet$measurementLogs();
        // Items are appended in source order; an item repeated in the source list is found in the
        // cache on its second appearance, so its key is added twice while the item is written
        // once.
        if (measurementLogsList != null)
        {
            // The OsList is opened only for a non-null source, so a null list leaves the column as
            // the new row has it.
            OsList measurementLogsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementLogsColumnIndex);
            for (com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem : measurementLogsList)
            {
                // The cache maps source objects to keys, not proxies, in the insert paths.
                Long cachemeasurementLogs = cache.get(measurementLogsItem);
                if (cachemeasurementLogs == null)
                {
                    cachemeasurementLogs = p3_2.insert(realm, measurementLogsItem, cache);
                }
                // addRow appends a link to the row with that key at the end of the list.
                measurementLogsOsList.addRow(cachemeasurementLogs);
            }
        }

        RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLogEntry> dailyMeasurementLogEntriesList = object.realmGet$dailyMeasurementLogEntries();
        if (dailyMeasurementLogEntriesList != null)
        {
            OsList dailyMeasurementLogEntriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dailyMeasurementLogEntriesColumnIndex);
            for (com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem : dailyMeasurementLogEntriesList)
            {
                Long cachedailyMeasurementLogEntries = cache.get(dailyMeasurementLogEntriesItem);
                if (cachedailyMeasurementLogEntries == null)
                {
                    cachedailyMeasurementLogEntries = n3_2.insert(realm, dailyMeasurementLogEntriesItem, cache);
                }
                dailyMeasurementLogEntriesOsList.addRow(cachedailyMeasurementLogEntries);
            }
        }
        // These scalars and strings follow the same rules as the ones above.
        Table.nativeSetBoolean(nativePtr, columnInfo.isRemoteColumnIndex, rowIndex, object.realmGet$isRemote(), false);
        String realmGet$remoteFilePath = object.realmGet$remoteFilePath();
        if (realmGet$remoteFilePath != null)
        {
            Table.nativeSetString(nativePtr, columnInfo.remoteFilePathColumnIndex, rowIndex, realmGet$remoteFilePath, false);
        }
        String realmGet$remoteFileHeaderJson = object.realmGet$remoteFileHeaderJson();
        if (realmGet$remoteFileHeaderJson != null)
        {
            Table.nativeSetString(nativePtr, columnInfo.remoteFileHeaderJsonColumnIndex, rowIndex, realmGet$remoteFileHeaderJson, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.isFetchedColumnIndex, rowIndex, object.realmGet$isFetched(), false);
        // Same link handling, with t2_2.insert for notes not yet in the cache.
        DayLogNote dayLogNoteObj = object.realmGet$dayLogNote();
        if (dayLogNoteObj != null)
        {
            Long cachedayLogNote = cache.get(dayLogNoteObj);
            if (cachedayLogNote == null)
            {
                cachedayLogNote = t2_2.insert(realm, dayLogNoteObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.dayLogNoteColumnIndex, rowIndex, cachedayLogNote, false);
        }
        // Same list handling, with x2_2.insert for reviews not yet in the cache.
        RealmList<com.bridabex.subtemp.realm.pojos.DayLogReview> dayLogReviewsList = object.realmGet$dayLogReviews();
        if (dayLogReviewsList != null)
        {
            OsList dayLogReviewsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayLogReviewsColumnIndex);
            for (com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem : dayLogReviewsList)
            {
                Long cachedayLogReviews = cache.get(dayLogReviewsItem);
                if (cachedayLogReviews == null)
                {
                    cachedayLogReviews = x2_2.insert(realm, dayLogReviewsItem, cache);
                }
                dayLogReviewsOsList.addRow(cachedayLogReviews);
            }
        }
        // Returns the key of the row just created and stored in the cache.
        return rowIndex;
    }

    /**
     * Same per-object writes as the single insert, for each DayLog the iterator yields; nothing is
     * returned, and callers read the keys from the cache. Table, pointer and column info are
     * looked up once before the loop. Objects already in the cache are skipped, and objects
     * managed at this realm's path only have their existing key recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        // rowIndex is reused across iterations; each object overwrites it with its own key before
        // use.
        long rowIndex = Table.NO_MATCH;
        final Table table = realm.getTable(DayLog.class);
        final long nativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLog.class);
        final long pkColumnIndex = columnInfo.idColumnIndex;
        DayLog object = null;
        while (objects.hasNext())
        {
            // Each element must be a DayLog; anything else throws ClassCastException here.
            object = (DayLog) objects.next();
            // An object reached earlier, as a link of a previous item or as a repeat in the
            // iterator, is not written twice.
            if (cache.containsKey(object))
            {
                continue;
            }
            // A managed object of this file contributes its key to the cache so later links to it
            // resolve, and nothing is written for it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on the body matches the single insert.
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null)
            {
                rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
            }
            else
            {
                rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH)
            {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            else
            {
                // Two distinct objects with the same id in one batch fail here on the second,
                // because the first already created the row.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before links, for the same cycle reason as in the single insert.
            cache.put(object, rowIndex);

            Table.nativeSetLong(nativePtr, columnInfo.timeZoneOffsetColumnIndex, rowIndex, object.realmGet$timeZoneOffset(), false);
            java.util.Date realmGet$day = object.realmGet$day();
            if (realmGet$day != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.dayColumnIndex, rowIndex, realmGet$day.getTime(), false);
            }
            String realmGet$dayString = object.realmGet$dayString();
            if (realmGet$dayString != null)
            {
                Table.nativeSetString(nativePtr, columnInfo.dayStringColumnIndex, rowIndex, realmGet$dayString, false);
            }
            Store storeObj = object.realmGet$store();
            if (storeObj != null)
            {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null)
                {
                    cachestore = t5_2.insert(realm, storeObj, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.storeColumnIndex, rowIndex, cachestore, false);
            }
            TimeSchedule timeScheduleObj = object.realmGet$timeSchedule();
            if (timeScheduleObj != null)
            {
                Long cachetimeSchedule = cache.get(timeScheduleObj);
                if (cachetimeSchedule == null)
                {
                    cachetimeSchedule = b6_2.insert(realm, timeScheduleObj, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.timeScheduleColumnIndex, rowIndex, cachetimeSchedule, false);
            }
            Table.nativeSetLong(nativePtr, columnInfo.timeIntervalsMaskColumnIndex, rowIndex, object.realmGet$TimeIntervalsMask(), false);
            Table.nativeSetBoolean(nativePtr, columnInfo.cachedMeasurementsCountColumnIndex, rowIndex, object.realmGet$cachedMeasurementsCount(), false);
            java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
            if (realmGet$lastUpdatedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.lastUpdatedDateColumnIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
            }
            java.util.Date realmGet$lastUploadedDate = object.realmGet$lastUploadedDate();
            if (realmGet$lastUploadedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.lastUploadedDateColumnIndex, rowIndex, realmGet$lastUploadedDate.getTime(), false);
            }
            java.util.Date realmGet$myRemoteLastUploadedDate = object.realmGet$myRemoteLastUploadedDate();
            if (realmGet$myRemoteLastUploadedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.myRemoteLastUploadedDateColumnIndex, rowIndex, realmGet$myRemoteLastUploadedDate.getTime(), false);
            }
            java.util.Date realmGet$fetchedRemoteLastUpdatedDate = object.realmGet$fetchedRemoteLastUpdatedDate();
            if (realmGet$fetchedRemoteLastUpdatedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, rowIndex, realmGet$fetchedRemoteLastUpdatedDate.getTime(), false);
            }
            java.util.Date realmGet$remoteLastUpdatedDate = object.realmGet$remoteLastUpdatedDate();
            if (realmGet$remoteLastUpdatedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.remoteLastUpdatedDateColumnIndex, rowIndex, realmGet$remoteLastUpdatedDate.getTime(), false);
            }
            Table.nativeSetBoolean(nativePtr, columnInfo.mergeableColumnIndex, rowIndex, object.realmGet$mergeable(), false);
            Table.nativeSetLong(nativePtr, columnInfo.jsonVersionColumnIndex, rowIndex, object.realmGet$jsonVersion(), false);
            java.util.Date realmGet$forceDateToRemove = object.realmGet$forceDateToRemove();
            if (realmGet$forceDateToRemove != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.forceDateToRemoveColumnIndex, rowIndex, realmGet$forceDateToRemove.getTime(), false);
            }
            // List columns of the new row are filled only for non-null source lists, in source
            // order.
            RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLog> measurementLogsList = object.realmGet$measurementLogs();
            if (measurementLogsList != null)
            {
                OsList measurementLogsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementLogsColumnIndex);
                for (com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem : measurementLogsList)
                {
                    Long cachemeasurementLogs = cache.get(measurementLogsItem);
                    if (cachemeasurementLogs == null)
                    {
                        cachemeasurementLogs = p3_2.insert(realm, measurementLogsItem, cache);
                    }
                    measurementLogsOsList.addRow(cachemeasurementLogs);
                }
            }

            RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLogEntry> dailyMeasurementLogEntriesList = object.realmGet$dailyMeasurementLogEntries();
            if (dailyMeasurementLogEntriesList != null)
            {
                OsList dailyMeasurementLogEntriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dailyMeasurementLogEntriesColumnIndex);
                for (com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem : dailyMeasurementLogEntriesList)
                {
                    Long cachedailyMeasurementLogEntries = cache.get(dailyMeasurementLogEntriesItem);
                    if (cachedailyMeasurementLogEntries == null)
                    {
                        cachedailyMeasurementLogEntries = n3_2.insert(realm, dailyMeasurementLogEntriesItem, cache);
                    }
                    dailyMeasurementLogEntriesOsList.addRow(cachedailyMeasurementLogEntries);
                }
            }
            Table.nativeSetBoolean(nativePtr, columnInfo.isRemoteColumnIndex, rowIndex, object.realmGet$isRemote(), false);
            String realmGet$remoteFilePath = object.realmGet$remoteFilePath();
            if (realmGet$remoteFilePath != null)
            {
                Table.nativeSetString(nativePtr, columnInfo.remoteFilePathColumnIndex, rowIndex, realmGet$remoteFilePath, false);
            }
            String realmGet$remoteFileHeaderJson = object.realmGet$remoteFileHeaderJson();
            if (realmGet$remoteFileHeaderJson != null)
            {
                Table.nativeSetString(nativePtr, columnInfo.remoteFileHeaderJsonColumnIndex, rowIndex, realmGet$remoteFileHeaderJson, false);
            }
            Table.nativeSetBoolean(nativePtr, columnInfo.isFetchedColumnIndex, rowIndex, object.realmGet$isFetched(), false);
            DayLogNote dayLogNoteObj = object.realmGet$dayLogNote();
            if (dayLogNoteObj != null)
            {
                Long cachedayLogNote = cache.get(dayLogNoteObj);
                if (cachedayLogNote == null)
                {
                    cachedayLogNote = t2_2.insert(realm, dayLogNoteObj, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.dayLogNoteColumnIndex, rowIndex, cachedayLogNote, false);
            }
            RealmList<com.bridabex.subtemp.realm.pojos.DayLogReview> dayLogReviewsList = object.realmGet$dayLogReviews();
            if (dayLogReviewsList != null)
            {
                OsList dayLogReviewsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayLogReviewsColumnIndex);
                for (com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem : dayLogReviewsList)
                {
                    Long cachedayLogReviews = cache.get(dayLogReviewsItem);
                    if (cachedayLogReviews == null)
                    {
                        cachedayLogReviews = x2_2.insert(realm, dayLogReviewsItem, cache);
                    }
                    dayLogReviewsOsList.addRow(cachedayLogReviews);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected, and
     * each nullable column and link is written even when null, so old values cannot survive. Lists
     * are rewritten to match the source, in place when lengths agree. Linked objects missing from
     * the cache go to the linked classes' insertOrUpdate, and the key of the written row is
     * returned.
     */
    public static long insertOrUpdate(Realm realm, DayLog object, Map<RealmModel, Long> cache)
    {
        // A managed object of this file is returned by key without rewriting any of its columns.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
        {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }

        long rowIndex = Table.NO_MATCH;
        final Table table = realm.getTable(DayLog.class);
        final long nativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLog.class);
        final long pkColumnIndex = columnInfo.idColumnIndex;
        // A null id matches the row whose id is null, if there is one.
        final Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null)
        {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
        }
        else
        {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // No match creates the row; a match is reused, so the writes below replace its previous
        // contents.
        if (rowIndex == Table.NO_MATCH)
        {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links, so a cycle that leads back to object finds this key rather than
        // recursing.
        cache.put(object, rowIndex);

        Table.nativeSetLong(nativePtr, columnInfo.timeZoneOffsetColumnIndex, rowIndex, object.realmGet$timeZoneOffset(), false);
        java.util.Date realmGet$day = object.realmGet$day();
        if (realmGet$day != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.dayColumnIndex, rowIndex, realmGet$day.getTime(), false);
        }
        else
        {
            // The explicit null matters here because the row may be an existing one still holding
            // an old date.
            Table.nativeSetNull(nativePtr, columnInfo.dayColumnIndex, rowIndex, false);
        }
        String realmGet$dayString = object.realmGet$dayString();
        if (realmGet$dayString != null)
        {
            Table.nativeSetString(nativePtr, columnInfo.dayStringColumnIndex, rowIndex, realmGet$dayString, false);
        }
        else
        {
            // Same reason: a null dayString must replace any string the existing row holds.
            Table.nativeSetNull(nativePtr, columnInfo.dayStringColumnIndex, rowIndex, false);
        }
        Store storeObj = object.realmGet$store();
        if (storeObj != null)
        {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null)
            {
                cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.storeColumnIndex, rowIndex, cachestore, false);
        }
        else
        {
            // nativeNullifyLink removes an old link when the source has no store, instead of
            // leaving it pointing at the previous Store.
            Table.nativeNullifyLink(nativePtr, columnInfo.storeColumnIndex, rowIndex);
        }
        TimeSchedule timeScheduleObj = object.realmGet$timeSchedule();
        if (timeScheduleObj != null)
        {
            Long cachetimeSchedule = cache.get(timeScheduleObj);
            if (cachetimeSchedule == null)
            {
                cachetimeSchedule = b6_2.insertOrUpdate(realm, timeScheduleObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.timeScheduleColumnIndex, rowIndex, cachetimeSchedule, false);
        }
        else
        {
            Table.nativeNullifyLink(nativePtr, columnInfo.timeScheduleColumnIndex, rowIndex);
        }
        // Required columns always have a value in the source, so no null branch is needed.
        Table.nativeSetLong(nativePtr, columnInfo.timeIntervalsMaskColumnIndex, rowIndex, object.realmGet$TimeIntervalsMask(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.cachedMeasurementsCountColumnIndex, rowIndex, object.realmGet$cachedMeasurementsCount(), false);
        java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
        if (realmGet$lastUpdatedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.lastUpdatedDateColumnIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.lastUpdatedDateColumnIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastUploadedDate = object.realmGet$lastUploadedDate();
        if (realmGet$lastUploadedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.lastUploadedDateColumnIndex, rowIndex, realmGet$lastUploadedDate.getTime(), false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.lastUploadedDateColumnIndex, rowIndex, false);
        }
        java.util.Date realmGet$myRemoteLastUploadedDate = object.realmGet$myRemoteLastUploadedDate();
        if (realmGet$myRemoteLastUploadedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.myRemoteLastUploadedDateColumnIndex, rowIndex, realmGet$myRemoteLastUploadedDate.getTime(), false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.myRemoteLastUploadedDateColumnIndex, rowIndex, false);
        }
        java.util.Date realmGet$fetchedRemoteLastUpdatedDate = object.realmGet$fetchedRemoteLastUpdatedDate();
        if (realmGet$fetchedRemoteLastUpdatedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, rowIndex, realmGet$fetchedRemoteLastUpdatedDate.getTime(), false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, rowIndex, false);
        }
        java.util.Date realmGet$remoteLastUpdatedDate = object.realmGet$remoteLastUpdatedDate();
        if (realmGet$remoteLastUpdatedDate != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.remoteLastUpdatedDateColumnIndex, rowIndex, realmGet$remoteLastUpdatedDate.getTime(), false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.remoteLastUpdatedDateColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.mergeableColumnIndex, rowIndex, object.realmGet$mergeable(), false);
        Table.nativeSetLong(nativePtr, columnInfo.jsonVersionColumnIndex, rowIndex, object.realmGet$jsonVersion(), false);
        java.util.Date realmGet$forceDateToRemove = object.realmGet$forceDateToRemove();
        if (realmGet$forceDateToRemove != null)
        {
            Table.nativeSetTimestamp(nativePtr, columnInfo.forceDateToRemoveColumnIndex, rowIndex, realmGet$forceDateToRemove.getTime(), false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.forceDateToRemoveColumnIndex, rowIndex, false);
        }
        // The OsList is opened before the size check so its current length can be compared with
        // the source.
        OsList measurementLogsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementLogsColumnIndex);
        RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLog> measurementLogsList = object.realmGet$measurementLogs();
        // Example: a row holding 3 logs and a source of 3 logs gets setRow at positions 0 to 2; a
        // source of 2 or 5 logs empties the list and appends them; a null source empties it and
        // appends nothing.
        if (measurementLogsList != null && measurementLogsList.size() == measurementLogsOsList.size())
        {
            // For lists of equal lengths, each element is set in place.
            int objects = measurementLogsList.size();
            for (int i = 0; i < objects; i++)
            {
                com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem = measurementLogsList.get(i);
                Long cachemeasurementLogs = cache.get(measurementLogsItem);
                if (cachemeasurementLogs == null)
                {
                    cachemeasurementLogs = p3_2.insertOrUpdate(realm, measurementLogsItem, cache);
                }
                // setRow replaces the link at position i without changing the list's length.
                measurementLogsOsList.setRow(i, cachemeasurementLogs);
            }
        }
        else
        {
            // Lengths differ or the source is null: the old links are removed first, so the list
            // ends up exactly as long as the source.
            measurementLogsOsList.removeAll();
            if (measurementLogsList != null)
            {
                for (com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem : measurementLogsList)
                {
                    Long cachemeasurementLogs = cache.get(measurementLogsItem);
                    if (cachemeasurementLogs == null)
                    {
                        cachemeasurementLogs = p3_2.insertOrUpdate(realm, measurementLogsItem, cache);
                    }
                    measurementLogsOsList.addRow(cachemeasurementLogs);
                }
            }
        }

        // Same in-place-or-rebuild rule for dailyMeasurementLogEntries, with n3_2.insertOrUpdate
        // for uncached items.
        OsList dailyMeasurementLogEntriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dailyMeasurementLogEntriesColumnIndex);
        RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLogEntry> dailyMeasurementLogEntriesList = object.realmGet$dailyMeasurementLogEntries();
        if (dailyMeasurementLogEntriesList != null && dailyMeasurementLogEntriesList.size() == dailyMeasurementLogEntriesOsList.size())
        {
            // For lists of equal lengths, each element is set in place.
            int objects = dailyMeasurementLogEntriesList.size();
            for (int i = 0; i < objects; i++)
            {
                com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem = dailyMeasurementLogEntriesList.get(i);
                Long cachedailyMeasurementLogEntries = cache.get(dailyMeasurementLogEntriesItem);
                if (cachedailyMeasurementLogEntries == null)
                {
                    cachedailyMeasurementLogEntries = n3_2.insertOrUpdate(realm, dailyMeasurementLogEntriesItem, cache);
                }
                dailyMeasurementLogEntriesOsList.setRow(i, cachedailyMeasurementLogEntries);
            }
        }
        else
        {
            dailyMeasurementLogEntriesOsList.removeAll();
            if (dailyMeasurementLogEntriesList != null)
            {
                for (com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem : dailyMeasurementLogEntriesList)
                {
                    Long cachedailyMeasurementLogEntries = cache.get(dailyMeasurementLogEntriesItem);
                    if (cachedailyMeasurementLogEntries == null)
                    {
                        cachedailyMeasurementLogEntries = n3_2.insertOrUpdate(realm, dailyMeasurementLogEntriesItem, cache);
                    }
                    dailyMeasurementLogEntriesOsList.addRow(cachedailyMeasurementLogEntries);
                }
            }
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.isRemoteColumnIndex, rowIndex, object.realmGet$isRemote(), false);
        String realmGet$remoteFilePath = object.realmGet$remoteFilePath();
        if (realmGet$remoteFilePath != null)
        {
            Table.nativeSetString(nativePtr, columnInfo.remoteFilePathColumnIndex, rowIndex, realmGet$remoteFilePath, false);
        }
        else
        {
            // A null path clears any value the existing row holds.
            Table.nativeSetNull(nativePtr, columnInfo.remoteFilePathColumnIndex, rowIndex, false);
        }
        String realmGet$remoteFileHeaderJson = object.realmGet$remoteFileHeaderJson();
        if (realmGet$remoteFileHeaderJson != null)
        {
            Table.nativeSetString(nativePtr, columnInfo.remoteFileHeaderJsonColumnIndex, rowIndex, realmGet$remoteFileHeaderJson, false);
        }
        else
        {
            Table.nativeSetNull(nativePtr, columnInfo.remoteFileHeaderJsonColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.isFetchedColumnIndex, rowIndex, object.realmGet$isFetched(), false);
        // Same link handling as store, with t2_2.insertOrUpdate for uncached notes.
        DayLogNote dayLogNoteObj = object.realmGet$dayLogNote();
        if (dayLogNoteObj != null)
        {
            Long cachedayLogNote = cache.get(dayLogNoteObj);
            if (cachedayLogNote == null)
            {
                cachedayLogNote = t2_2.insertOrUpdate(realm, dayLogNoteObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.dayLogNoteColumnIndex, rowIndex, cachedayLogNote, false);
        }
        else
        {
            // A missing note removes any link the row had.
            Table.nativeNullifyLink(nativePtr, columnInfo.dayLogNoteColumnIndex, rowIndex);
        }
        // Same in-place-or-rebuild rule for the reviews, with x2_2.insertOrUpdate for uncached
        // items.
        OsList dayLogReviewsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayLogReviewsColumnIndex);
        RealmList<com.bridabex.subtemp.realm.pojos.DayLogReview> dayLogReviewsList = object.realmGet$dayLogReviews();
        if (dayLogReviewsList != null && dayLogReviewsList.size() == dayLogReviewsOsList.size())
        {
            // For lists of equal lengths, each element is set in place.
            int objects = dayLogReviewsList.size();
            for (int i = 0; i < objects; i++)
            {
                com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem = dayLogReviewsList.get(i);
                Long cachedayLogReviews = cache.get(dayLogReviewsItem);
                if (cachedayLogReviews == null)
                {
                    cachedayLogReviews = x2_2.insertOrUpdate(realm, dayLogReviewsItem, cache);
                }
                dayLogReviewsOsList.setRow(i, cachedayLogReviews);
            }
        }
        else
        {
            dayLogReviewsOsList.removeAll();
            if (dayLogReviewsList != null)
            {
                for (com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem : dayLogReviewsList)
                {
                    Long cachedayLogReviews = cache.get(dayLogReviewsItem);
                    if (cachedayLogReviews == null)
                    {
                        cachedayLogReviews = x2_2.insertOrUpdate(realm, dayLogReviewsItem, cache);
                    }
                    dayLogReviewsOsList.addRow(cachedayLogReviews);
                }
            }
        }
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Applies the single insertOrUpdate logic to each DayLog the iterator yields, after looking up
     * table, pointer and column info once. Objects already in the cache are skipped, and managed
     * objects of this file only have their key recorded; nothing is returned, and callers read the
     * keys from the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        // Reassigned for each object before use, so no key leaks from one iteration into the next.
        long rowIndex = Table.NO_MATCH;
        final Table table = realm.getTable(DayLog.class);
        final long nativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(DayLog.class);
        final long pkColumnIndex = columnInfo.idColumnIndex;
        DayLog object = null;
        while (objects.hasNext())
        {
            // A non-DayLog element throws ClassCastException here.
            object = (DayLog) objects.next();
            // Objects written earlier in this run, directly or as links, are not written again.
            if (cache.containsKey(object))
            {
                continue;
            }
            // Managed objects of this file only contribute their key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null)
            {
                rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnIndex);
            }
            else
            {
                rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            // A missing row is created; an existing one is reused and overwritten below.
            if (rowIndex == Table.NO_MATCH)
            {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Two objects in one batch with the same id both write to one row, and the later
            // object's values are the ones left.
            cache.put(object, rowIndex);

            Table.nativeSetLong(nativePtr, columnInfo.timeZoneOffsetColumnIndex, rowIndex, object.realmGet$timeZoneOffset(), false);
            java.util.Date realmGet$day = object.realmGet$day();
            if (realmGet$day != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.dayColumnIndex, rowIndex, realmGet$day.getTime(), false);
            }
            else
            {
                // Explicit null for the same reason as in the single insertOrUpdate: the row may
                // hold an old value.
                Table.nativeSetNull(nativePtr, columnInfo.dayColumnIndex, rowIndex, false);
            }
            String realmGet$dayString = object.realmGet$dayString();
            if (realmGet$dayString != null)
            {
                Table.nativeSetString(nativePtr, columnInfo.dayStringColumnIndex, rowIndex, realmGet$dayString, false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.dayStringColumnIndex, rowIndex, false);
            }
            Store storeObj = object.realmGet$store();
            if (storeObj != null)
            {
                Long cachestore = cache.get(storeObj);
                if (cachestore == null)
                {
                    cachestore = t5_2.insertOrUpdate(realm, storeObj, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.storeColumnIndex, rowIndex, cachestore, false);
            }
            else
            {
                // Clears an old store link when the source has none.
                Table.nativeNullifyLink(nativePtr, columnInfo.storeColumnIndex, rowIndex);
            }
            TimeSchedule timeScheduleObj = object.realmGet$timeSchedule();
            if (timeScheduleObj != null)
            {
                Long cachetimeSchedule = cache.get(timeScheduleObj);
                if (cachetimeSchedule == null)
                {
                    cachetimeSchedule = b6_2.insertOrUpdate(realm, timeScheduleObj, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.timeScheduleColumnIndex, rowIndex, cachetimeSchedule, false);
            }
            else
            {
                Table.nativeNullifyLink(nativePtr, columnInfo.timeScheduleColumnIndex, rowIndex);
            }
            Table.nativeSetLong(nativePtr, columnInfo.timeIntervalsMaskColumnIndex, rowIndex, object.realmGet$TimeIntervalsMask(), false);
            Table.nativeSetBoolean(nativePtr, columnInfo.cachedMeasurementsCountColumnIndex, rowIndex, object.realmGet$cachedMeasurementsCount(), false);
            java.util.Date realmGet$lastUpdatedDate = object.realmGet$lastUpdatedDate();
            if (realmGet$lastUpdatedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.lastUpdatedDateColumnIndex, rowIndex, realmGet$lastUpdatedDate.getTime(), false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.lastUpdatedDateColumnIndex, rowIndex, false);
            }
            java.util.Date realmGet$lastUploadedDate = object.realmGet$lastUploadedDate();
            if (realmGet$lastUploadedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.lastUploadedDateColumnIndex, rowIndex, realmGet$lastUploadedDate.getTime(), false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.lastUploadedDateColumnIndex, rowIndex, false);
            }
            java.util.Date realmGet$myRemoteLastUploadedDate = object.realmGet$myRemoteLastUploadedDate();
            if (realmGet$myRemoteLastUploadedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.myRemoteLastUploadedDateColumnIndex, rowIndex, realmGet$myRemoteLastUploadedDate.getTime(), false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.myRemoteLastUploadedDateColumnIndex, rowIndex, false);
            }
            java.util.Date realmGet$fetchedRemoteLastUpdatedDate = object.realmGet$fetchedRemoteLastUpdatedDate();
            if (realmGet$fetchedRemoteLastUpdatedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, rowIndex, realmGet$fetchedRemoteLastUpdatedDate.getTime(), false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, rowIndex, false);
            }
            java.util.Date realmGet$remoteLastUpdatedDate = object.realmGet$remoteLastUpdatedDate();
            if (realmGet$remoteLastUpdatedDate != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.remoteLastUpdatedDateColumnIndex, rowIndex, realmGet$remoteLastUpdatedDate.getTime(), false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.remoteLastUpdatedDateColumnIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(nativePtr, columnInfo.mergeableColumnIndex, rowIndex, object.realmGet$mergeable(), false);
            Table.nativeSetLong(nativePtr, columnInfo.jsonVersionColumnIndex, rowIndex, object.realmGet$jsonVersion(), false);
            java.util.Date realmGet$forceDateToRemove = object.realmGet$forceDateToRemove();
            if (realmGet$forceDateToRemove != null)
            {
                Table.nativeSetTimestamp(nativePtr, columnInfo.forceDateToRemoveColumnIndex, rowIndex, realmGet$forceDateToRemove.getTime(), false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.forceDateToRemoveColumnIndex, rowIndex, false);
            }
            // Lists follow the same rule as the single version: rewritten in place when lengths
            // match, otherwise emptied and refilled.
            OsList measurementLogsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.measurementLogsColumnIndex);
            RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLog> measurementLogsList = object.realmGet$measurementLogs();
            if (measurementLogsList != null && measurementLogsList.size() == measurementLogsOsList.size())
            {
                // For lists of equal lengths, each element is set in place.
                int size = measurementLogsList.size();
                for (int i = 0; i < size; i++)
                {
                    com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem = measurementLogsList.get(i);
                    Long cachemeasurementLogs = cache.get(measurementLogsItem);
                    if (cachemeasurementLogs == null)
                    {
                        cachemeasurementLogs = p3_2.insertOrUpdate(realm, measurementLogsItem, cache);
                    }
                    measurementLogsOsList.setRow(i, cachemeasurementLogs);
                }
            }
            else
            {
                // Emptied first so the final list has exactly the source's length.
                measurementLogsOsList.removeAll();
                if (measurementLogsList != null)
                {
                    for (com.bridabex.subtemp.realm.pojos.MeasurementLog measurementLogsItem : measurementLogsList)
                    {
                        Long cachemeasurementLogs = cache.get(measurementLogsItem);
                        if (cachemeasurementLogs == null)
                        {
                            cachemeasurementLogs = p3_2.insertOrUpdate(realm, measurementLogsItem, cache);
                        }
                        measurementLogsOsList.addRow(cachemeasurementLogs);
                    }
                }
            }

            // Same rule for dailyMeasurementLogEntries.
            OsList dailyMeasurementLogEntriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dailyMeasurementLogEntriesColumnIndex);
            RealmList<com.bridabex.subtemp.realm.pojos.MeasurementLogEntry> dailyMeasurementLogEntriesList = object.realmGet$dailyMeasurementLogEntries();
            if (dailyMeasurementLogEntriesList != null && dailyMeasurementLogEntriesList.size() == dailyMeasurementLogEntriesOsList.size())
            {
                // For lists of equal lengths, each element is set in place.
                int size = dailyMeasurementLogEntriesList.size();
                for (int i = 0; i < size; i++)
                {
                    com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem = dailyMeasurementLogEntriesList.get(i);
                    Long cachedailyMeasurementLogEntries = cache.get(dailyMeasurementLogEntriesItem);
                    if (cachedailyMeasurementLogEntries == null)
                    {
                        cachedailyMeasurementLogEntries = n3_2.insertOrUpdate(realm, dailyMeasurementLogEntriesItem, cache);
                    }
                    dailyMeasurementLogEntriesOsList.setRow(i, cachedailyMeasurementLogEntries);
                }
            }
            else
            {
                dailyMeasurementLogEntriesOsList.removeAll();
                if (dailyMeasurementLogEntriesList != null)
                {
                    for (com.bridabex.subtemp.realm.pojos.MeasurementLogEntry dailyMeasurementLogEntriesItem : dailyMeasurementLogEntriesList)
                    {
                        Long cachedailyMeasurementLogEntries = cache.get(dailyMeasurementLogEntriesItem);
                        if (cachedailyMeasurementLogEntries == null)
                        {
                            cachedailyMeasurementLogEntries = n3_2.insertOrUpdate(realm, dailyMeasurementLogEntriesItem, cache);
                        }
                        dailyMeasurementLogEntriesOsList.addRow(cachedailyMeasurementLogEntries);
                    }
                }
            }
            // Scalars and strings as in the single version, with nulls written explicitly.
            Table.nativeSetBoolean(nativePtr, columnInfo.isRemoteColumnIndex, rowIndex, object.realmGet$isRemote(), false);
            String realmGet$remoteFilePath = object.realmGet$remoteFilePath();
            if (realmGet$remoteFilePath != null)
            {
                Table.nativeSetString(nativePtr, columnInfo.remoteFilePathColumnIndex, rowIndex, realmGet$remoteFilePath, false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.remoteFilePathColumnIndex, rowIndex, false);
            }
            String realmGet$remoteFileHeaderJson = object.realmGet$remoteFileHeaderJson();
            if (realmGet$remoteFileHeaderJson != null)
            {
                Table.nativeSetString(nativePtr, columnInfo.remoteFileHeaderJsonColumnIndex, rowIndex, realmGet$remoteFileHeaderJson, false);
            }
            else
            {
                Table.nativeSetNull(nativePtr, columnInfo.remoteFileHeaderJsonColumnIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(nativePtr, columnInfo.isFetchedColumnIndex, rowIndex, object.realmGet$isFetched(), false);
            // Same link handling for dayLogNote.
            DayLogNote dayLogNoteObj = object.realmGet$dayLogNote();
            if (dayLogNoteObj != null)
            {
                Long cachedayLogNote = cache.get(dayLogNoteObj);
                if (cachedayLogNote == null)
                {
                    cachedayLogNote = t2_2.insertOrUpdate(realm, dayLogNoteObj, cache);
                }
                Table.nativeSetLink(nativePtr, columnInfo.dayLogNoteColumnIndex, rowIndex, cachedayLogNote, false);
            }
            else
            {
                Table.nativeNullifyLink(nativePtr, columnInfo.dayLogNoteColumnIndex, rowIndex);
            }
            // Same list rule for the reviews.
            OsList dayLogReviewsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dayLogReviewsColumnIndex);
            RealmList<com.bridabex.subtemp.realm.pojos.DayLogReview> dayLogReviewsList = object.realmGet$dayLogReviews();
            if (dayLogReviewsList != null && dayLogReviewsList.size() == dayLogReviewsOsList.size())
            {
                // For lists of equal lengths, each element is set in place.
                int size = dayLogReviewsList.size();
                for (int i = 0; i < size; i++)
                {
                    com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem = dayLogReviewsList.get(i);
                    Long cachedayLogReviews = cache.get(dayLogReviewsItem);
                    if (cachedayLogReviews == null)
                    {
                        cachedayLogReviews = x2_2.insertOrUpdate(realm, dayLogReviewsItem, cache);
                    }
                    dayLogReviewsOsList.setRow(i, cachedayLogReviews);
                }
            }
            else
            {
                dayLogReviewsOsList.removeAll();
                if (dayLogReviewsList != null)
                {
                    for (com.bridabex.subtemp.realm.pojos.DayLogReview dayLogReviewsItem : dayLogReviewsList)
                    {
                        Long cachedayLogReviews = cache.get(dayLogReviewsItem);
                        if (cachedayLogReviews == null)
                        {
                            cachedayLogReviews = x2_2.insertOrUpdate(realm, dayLogReviewsItem, cache);
                        }
                        dayLogReviewsOsList.addRow(cachedayLogReviews);
                    }
                }
            }
        }
    }

    //===========================================================================
    // Instance Methods
    //===========================================================================

    @Override
    public boolean equals(Object o)
    {
        // Two proxies are equal only when they view the same row: same realm path, same frozen
        // state, same realm version, same table name and same object key. An unmanaged DayLog
        // never equals a proxy, because getClass differs.
        if (this == o)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equality symmetric between this
        // proxy and any other DayLog subclass.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        v2_2 other = (v2_2) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        // Paths are compared null-safely: two null paths count as equal.
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null)
        {
            return false;
        }
        // A frozen view and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen())
        {
            return false;
        }
        // Proxies from realm instances at different versions compare unequal even when path, table
        // and key agree.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()))
        {
            return false;
        }

        // Table names are compared null-safely, like the paths.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
        {
            return false;
        }

        // Object keys are compared as primitive longs.
        return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode()
    {
        // Combines path, table name and object key with the 17/31 scheme; equal proxies share all
        // three, so they always get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Null strings contribute 0, so a proxy with a null path still hashes without error.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its two halves; for key 4294967297, which is 2^32 +
        // 1, both halves are 1, so they cancel and the key contributes 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public ProxyState<?> realmGet$proxyState()
    {
        // Returns the state set by realm$injectObjectContext; it is null before that has run.
        return proxyState;
    }

    @Override
    public void realm$injectObjectContext()
    {
        // Runs at most once per instance: a non-null proxyState means the context was already
        // taken, so a second call changes nothing.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance or copyOrUpdate set just before constructing, so
        // this must run on the same thread and before they clear it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context's column info must be an a_2, or this cast throws.
        this.columnInfo = (a_2) objectContext.getColumnInfo();
        // A new ProxyState is created here; the constructor's setConstructionFinished later runs
        // on it.
        this.proxyState = new ProxyState<DayLog>(this);
        this.proxyState.setRealm$realm(objectContext.getRealm());
        this.proxyState.setRow$realm(objectContext.getRow());
        // The default-value flag decides whether the realmSet$ methods write or drop values while
        // the object is under construction.
        this.proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        // The exclude list is checked only by the link and list setters during construction.
        this.proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    //-------
    //-- overrides
    //-------

    @Override
    @SuppressWarnings("cast")
    public int realmGet$TimeIntervalsMask() {
        // Every getter first calls checkIfValid on the realm before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long; the cast to int keeps the low 32 bits, which gives back every
        // value written by the int setter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeIntervalsMaskColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$cachedMeasurementsCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean column, so there is no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cachedMeasurementsCountColumnIndex);
    }

    @Override
    public RealmList<MeasurementLogEntry> realmGet$dailyMeasurementLogEntries() {
        proxyState.getRealm$realm().checkIfValid();
        // The RealmList is built on the first call and kept in dailyMeasurementLogEntriesList, so
        // later calls return the same instance.
        if (dailyMeasurementLogEntriesList != null) {
            return dailyMeasurementLogEntriesList;
        }
        // Wraps the row's OsList for the list column, typed to MeasurementLogEntry and bound to
        // this proxy's realm.
        dailyMeasurementLogEntriesList = new RealmList<MeasurementLogEntry>(MeasurementLogEntry.class, proxyState.getRow$realm().getModelList(columnInfo.dailyMeasurementLogEntriesColumnIndex), proxyState.getRealm$realm());
        return dailyMeasurementLogEntriesList;
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$day() {
        proxyState.getRealm$realm().checkIfValid();
        // A nullable date column may hold no value, so isNull is tested first and null returned
        // instead of calling getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.dayColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dayColumnIndex);
    }

    @Override
    public DayLogNote realmGet$dayLogNote() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null; otherwise the linked row is fetched as a DayLogNote by its
        // key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.dayLogNoteColumnIndex)) {
            return null;
        }
        // The false and empty list passed to get mirror newProxyInstance: construction-time writes
        // are dropped and no field is excluded.
        return proxyState.getRealm$realm().get(DayLogNote.class, proxyState.getRow$realm().getLink(columnInfo.dayLogNoteColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public RealmList<DayLogReview> realmGet$dayLogReviews() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lazy caching as the other list getters.
        if (dayLogReviewsList != null) {
            return dayLogReviewsList;
        }
        dayLogReviewsList = new RealmList<DayLogReview>(DayLogReview.class, proxyState.getRow$realm().getModelList(columnInfo.dayLogReviewsColumnIndex), proxyState.getRealm$realm());
        return dayLogReviewsList;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dayString() {
        proxyState.getRealm$realm().checkIfValid();
        // getString is called directly with no null test; dayString is nullable, so a null stored
        // value is passed on.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dayStringColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$fetchedRemoteLastUpdatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null test as the day getter.
        if (proxyState.getRow$realm().isNull(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$forceDateToRemove() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.forceDateToRemoveColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.forceDateToRemoveColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // id is the primary key; it is read like any other string and may be null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFetched() {
        proxyState.getRealm$realm().checkIfValid();
        // Same pattern as the other boolean getters.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFetchedColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRemote() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRemoteColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$jsonVersion() {
        proxyState.getRealm$realm().checkIfValid();
        // Same int narrowing as realmGet$TimeIntervalsMask.
        return (int) proxyState.getRow$realm().getLong(columnInfo.jsonVersionColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastUpdatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdatedDateColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdatedDateColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastUploadedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUploadedDateColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUploadedDateColumnIndex);
    }

    @Override
    public RealmList<MeasurementLog> realmGet$measurementLogs() {
        proxyState.getRealm$realm().checkIfValid();
        // Built once per proxy and reused.
        if (measurementLogsList != null) {
            return measurementLogsList;
        }
        measurementLogsList = new RealmList<MeasurementLog>(MeasurementLog.class, proxyState.getRow$realm().getModelList(columnInfo.measurementLogsColumnIndex), proxyState.getRealm$realm());
        return measurementLogsList;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$mergeable() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean, returned as stored.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mergeableColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$myRemoteLastUploadedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.myRemoteLastUploadedDateColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.myRemoteLastUploadedDateColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$remoteFileHeaderJson() {
        proxyState.getRealm$realm().checkIfValid();
        // Returned as stored, null included; nothing parses the JSON text here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteFileHeaderJsonColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$remoteFilePath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteFilePathColumnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$remoteLastUpdatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.remoteLastUpdatedDateColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.remoteLastUpdatedDateColumnIndex);
    }

    @Override
    public Store realmGet$store() {
        proxyState.getRealm$realm().checkIfValid();
        // Same link reading as realmGet$dayLogNote, for Store.
        if (proxyState.getRow$realm().isNullLink(columnInfo.storeColumnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Store.class, proxyState.getRow$realm().getLink(columnInfo.storeColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public TimeSchedule realmGet$timeSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        // Same link reading, for TimeSchedule.
        if (proxyState.getRow$realm().isNullLink(columnInfo.timeScheduleColumnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TimeSchedule.class, proxyState.getRow$realm().getLink(columnInfo.timeScheduleColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$timeZoneOffset() {
        proxyState.getRealm$realm().checkIfValid();
        // Same int narrowing as the other int getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeZoneOffsetColumnIndex);
    }

    @Override
    public void realmSet$TimeIntervalsMask(int value)
    {
        // While the object is under construction, the value is written through the table with the
        // default flag true; when the context said not to accept defaults, it is dropped and the
        // row keeps what it holds.
        if (proxyState.isUnderConstruction())
        {
            // newProxyInstance and copyOrUpdate both pass false, so values assigned while one of
            // their proxies is being constructed never reach the row.
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the table.
            row.getTable().setLong(columnInfo.timeIntervalsMaskColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            // After construction the realm is checked, then the row is written directly.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timeIntervalsMaskColumnIndex, value);
        }
    }

    @Override
    public void realmSet$cachedMeasurementsCount(boolean value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Boolean values need no null branch.
            row.getTable().setBoolean(columnInfo.cachedMeasurementsCountColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.cachedMeasurementsCountColumnIndex, value);
        }
    }

    @Override
    public void realmSet$dailyMeasurementLogEntries(RealmList<MeasurementLogEntry> value)
    {
        // Replaces the stored dailyMeasurementLogEntries list with value. During construction the
        // write can be dropped by the default-value flag or the exclude list, and an unmanaged
        // list is first rebuilt with each unmanaged item copied in through copyToRealmOrUpdate.
        // After that, construction and normal use share the same list rewrite.
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            // A field named in the exclude list is left as stored.
            if (proxyState.getExcludeFields$realm().contains("dailyMeasurementLogEntries"))
            {
                return;
            }
            // A managed list is used as it is; only an unmanaged one is rebuilt.
            if (value != null && !value.isManaged())
            {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MeasurementLogEntry> original = value;
                // value now points at a new list, so the caller's list is left unchanged.
                value = new RealmList<MeasurementLogEntry>();
                for (MeasurementLogEntry item : original)
                {
                    // Managed items are kept as they are; only unmanaged ones are copied in.
                    if (item == null || RealmObject.isManaged(item))
                    {
                        value.add(item);
                    }
                    else
                    {
                        // copyToRealmOrUpdate either updates the row with the item's id or creates
                        // one, and its managed result takes the item's place.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both branches meet here: the realm is checked and the row's list rewritten.
        proxyState.getRealm$realm().checkIfValid();
        OsList dailyMeasurementLogEntriesOsList = proxyState.getRow$realm().getModelList(columnInfo.dailyMeasurementLogEntriesColumnIndex);

        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == dailyMeasurementLogEntriesOsList.size())
        {
            // Same-length case: each position is overwritten, keeping the list's length.
            int objects = value.size();
            for (int i = 0; i < objects; i++)
            {
                RealmModel linkedObject = value.get(i);
                // Each item passes proxyState.checkValidObject before the cast to RealmObjectProxy
                // reads its key.
                proxyState.checkValidObject(linkedObject);
                dailyMeasurementLogEntriesOsList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
        else
        {
            // Lengths differ or value is null: the list is emptied first and then refilled, so 4
            // stored items and 2 given ones leave exactly the 2 given.
            dailyMeasurementLogEntriesOsList.removeAll();
            if (value == null)
            {
                // A null value leaves the list empty.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++)
            {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                dailyMeasurementLogEntriesOsList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public void realmSet$day(java.util.Date value)
    {
        // Dates follow the same two-branch pattern, with null written as setNull.
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                // During construction a null date is written with the default flag, like a
                // non-null one.
                row.getTable().setNull(columnInfo.dayColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.dayColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                // After construction, null clears the stored date.
                proxyState.getRow$realm().setNull(columnInfo.dayColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.dayColumnIndex, value);
            }
        }
    }

    @Override
    public void realmSet$dayLogNote(DayLogNote value)
    {
        // The cast to Realm happens before the construction check, so it runs on every call.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            // An excluded link is left as stored.
            if (proxyState.getExcludeFields$realm().contains("dayLogNote"))
            {
                return;
            }
            // During construction an unmanaged note is first copied in with copyToRealmOrUpdate,
            // so only managed objects are linked. After construction no copy is made; the value
            // goes straight to checkValidObject.
            if (value != null && !RealmObject.isManaged(value))
            {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                // A null value clears the link.
                row.nullifyLink(columnInfo.dayLogNoteColumnIndex);
            }
            else
            {
                proxyState.checkValidObject(value);
                // The link is stored by the note's object key with the default flag true.
                row.getTable().setLink(columnInfo.dayLogNoteColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().nullifyLink(columnInfo.dayLogNoteColumnIndex);
            }
            else
            {
                proxyState.checkValidObject(value);
                // Outside construction the link is set directly on the row.
                proxyState.getRow$realm().setLink(columnInfo.dayLogNoteColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same flow as realmSet$dailyMeasurementLogEntries: construction-time filtering and copying,
     * then an in-place or rebuilt write of the review list.
     */
    @Override
    public void realmSet$dayLogReviews(RealmList<DayLogReview> value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dayLogReviews"))
            {
                return;
            }
            if (value != null && !value.isManaged())
            {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DayLogReview> original = value;
                value = new RealmList<DayLogReview>();
                for (DayLogReview item : original)
                {
                    if (item == null || RealmObject.isManaged(item))
                    {
                        value.add(item);
                    }
                    else
                    {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Shared path after the construction checks.
        proxyState.getRealm$realm().checkIfValid();
        OsList dayLogReviewsOsList = proxyState.getRow$realm().getModelList(columnInfo.dayLogReviewsColumnIndex);

        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == dayLogReviewsOsList.size())
        {
            int objects = value.size();
            for (int i = 0; i < objects; i++)
            {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                dayLogReviewsOsList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
        else
        {
            // The list is emptied before refilling; a null value leaves it empty.
            dayLogReviewsOsList.removeAll();
            if (value == null)
            {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++)
            {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                dayLogReviewsOsList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Strings follow the same two-branch pattern as dates, with null written as setNull.
     */
    @Override
    public void realmSet$dayString(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.dayStringColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setString(columnInfo.dayStringColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.dayStringColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(columnInfo.dayStringColumnIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$day, for fetchedRemoteLastUpdatedDate.
     */
    @Override
    public void realmSet$fetchedRemoteLastUpdatedDate(java.util.Date value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.fetchedRemoteLastUpdatedDateColumnIndex, value);
            }
        }
    }

    /**
     * Same pattern as realmSet$day, for forceDateToRemove.
     */
    @Override
    public void realmSet$forceDateToRemove(java.util.Date value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.forceDateToRemoveColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.forceDateToRemoveColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.forceDateToRemoveColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.forceDateToRemoveColumnIndex, value);
            }
        }
    }

    /**
     * The primary key cannot be changed through this setter: during construction it writes
     * nothing, since the id is set when the row is created by the builder in copy or
     * createRowWithPrimaryKey in insert.
     */
    @Override
    public void realmSet$id(String value)
    {
        if (!proxyState.isUnderConstruction())
        {
            proxyState.getRealm$realm().checkIfValid();
            // Any call after construction checks the realm and then throws RealmException, even
            // when value equals the stored id.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Same boolean pattern as realmSet$cachedMeasurementsCount.
     */
    @Override
    public void realmSet$isFetched(boolean value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFetchedColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFetchedColumnIndex, value);
        }
    }

    /**
     * Same boolean pattern, for isRemote.
     */
    @Override
    public void realmSet$isRemote(boolean value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRemoteColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isRemoteColumnIndex, value);
        }
    }

    /**
     * Same int pattern as realmSet$TimeIntervalsMask.
     */
    @Override
    public void realmSet$jsonVersion(int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the table.
            row.getTable().setLong(columnInfo.jsonVersionColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.jsonVersionColumnIndex, value);
        }
    }

    /**
     * Same date pattern as realmSet$day.
     */
    @Override
    public void realmSet$lastUpdatedDate(java.util.Date value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.lastUpdatedDateColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.lastUpdatedDateColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.lastUpdatedDateColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.lastUpdatedDateColumnIndex, value);
            }
        }
    }

    /**
     * Same date pattern, for lastUploadedDate.
     */
    @Override
    public void realmSet$lastUploadedDate(java.util.Date value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.lastUploadedDateColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.lastUploadedDateColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.lastUploadedDateColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.lastUploadedDateColumnIndex, value);
            }
        }
    }

    /**
     * Same flow as realmSet$dailyMeasurementLogEntries, for the MeasurementLog list:
     * construction-time filtering and copying, then a rewrite in place or emptied and refilled.
     */
    @Override
    public void realmSet$measurementLogs(RealmList<MeasurementLog> value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("measurementLogs"))
            {
                return;
            }
            // Only an unmanaged list has its items copied in during construction.
            if (value != null && !value.isManaged())
            {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MeasurementLog> original = value;
                value = new RealmList<MeasurementLog>();
                for (MeasurementLog item : original)
                {
                    if (item == null || RealmObject.isManaged(item))
                    {
                        value.add(item);
                    }
                    else
                    {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Shared path: the realm is checked, then the row's list is opened for rewriting.
        proxyState.getRealm$realm().checkIfValid();
        OsList measurementLogsOsList = proxyState.getRow$realm().getModelList(columnInfo.measurementLogsColumnIndex);

        // For lists of equal lengths, each element is set in place.
        if (value != null && value.size() == measurementLogsOsList.size())
        {
            int objects = value.size();
            for (int i = 0; i < objects; i++)
            {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                measurementLogsOsList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
        else
        {
            // Emptied first; a null value leaves the list empty.
            measurementLogsOsList.removeAll();
            if (value == null)
            {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++)
            {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                measurementLogsOsList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same boolean pattern as the other boolean setters.
     */
    @Override
    public void realmSet$mergeable(boolean value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mergeableColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.mergeableColumnIndex, value);
        }
    }

    /**
     * Same date pattern as realmSet$day.
     */
    @Override
    public void realmSet$myRemoteLastUploadedDate(java.util.Date value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.myRemoteLastUploadedDateColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.myRemoteLastUploadedDateColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.myRemoteLastUploadedDateColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.myRemoteLastUploadedDateColumnIndex, value);
            }
        }
    }

    /**
     * Same string pattern as realmSet$dayString.
     */
    @Override
    public void realmSet$remoteFileHeaderJson(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.remoteFileHeaderJsonColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setString(columnInfo.remoteFileHeaderJsonColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.remoteFileHeaderJsonColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(columnInfo.remoteFileHeaderJsonColumnIndex, value);
            }
        }
    }

    /**
     * Same string pattern, for remoteFilePath.
     */
    @Override
    public void realmSet$remoteFilePath(String value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.remoteFilePathColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setString(columnInfo.remoteFilePathColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.remoteFilePathColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setString(columnInfo.remoteFilePathColumnIndex, value);
            }
        }
    }

    /**
     * Same date pattern, for remoteLastUpdatedDate.
     */
    @Override
    public void realmSet$remoteLastUpdatedDate(java.util.Date value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.getTable().setNull(columnInfo.remoteLastUpdatedDateColumnIndex, row.getObjectKey(), true);
            }
            else
            {
                row.getTable().setDate(columnInfo.remoteLastUpdatedDateColumnIndex, row.getObjectKey(), value, true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().setNull(columnInfo.remoteLastUpdatedDateColumnIndex);
            }
            else
            {
                proxyState.getRow$realm().setDate(columnInfo.remoteLastUpdatedDateColumnIndex, value);
            }
        }
    }

    /**
     * Same flow as realmSet$dayLogNote, for the Store link.
     */
    @Override
    public void realmSet$store(com.bridabex.subtemp.realm.pojos.Store value)
    {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("store"))
            {
                return;
            }
            // During construction an unmanaged Store is first copied in so that a managed object
            // is linked.
            if (value != null && !RealmObject.isManaged(value))
            {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                // A null value clears the store link.
                row.nullifyLink(columnInfo.storeColumnIndex);
            }
            else
            {
                proxyState.checkValidObject(value);
                // Stored by object key with the default flag true.
                row.getTable().setLink(columnInfo.storeColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().nullifyLink(columnInfo.storeColumnIndex);
            }
            else
            {
                proxyState.checkValidObject(value);
                // After construction the value must already be managed; it passes checkValidObject
                // and is linked by key.
                proxyState.getRow$realm().setLink(columnInfo.storeColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same flow as realmSet$store, for the TimeSchedule link.
     */
    @Override
    public void realmSet$timeSchedule(com.bridabex.subtemp.realm.pojos.TimeSchedule value)
    {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("timeSchedule"))
            {
                return;
            }
            if (value != null && !RealmObject.isManaged(value))
            {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null)
            {
                row.nullifyLink(columnInfo.timeScheduleColumnIndex);
            }
            else
            {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.timeScheduleColumnIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null)
            {
                proxyState.getRow$realm().nullifyLink(columnInfo.timeScheduleColumnIndex);
            }
            else
            {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.timeScheduleColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same int pattern as realmSet$TimeIntervalsMask.
     */
    @Override
    public void realmSet$timeZoneOffset(int value)
    {
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm())
            {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long for the table.
            row.getTable().setLong(columnInfo.timeZoneOffsetColumnIndex, row.getObjectKey(), value, true);
        }
        else
        {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timeZoneOffsetColumnIndex, value);
        }
    }

    //-------
    //-- methods
    //-------
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString()
    {
        // A deleted object or a closed realm yields "Invalid object" instead of letting the
        // getters below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their type name or null, and lists only their size, so the text never
        // follows into other objects; each nullable value is read twice, once for the null test
        // and once to print.
        return "DayLog = proxy[" +
                "{id:" + (realmGet$id() != null ? realmGet$id() : "null") + "}" +
                "," +
                "{timeZoneOffset:" + realmGet$timeZoneOffset() + "}" +
                "," +
                "{day:" + (realmGet$day() != null ? realmGet$day() : "null") + "}" +
                "," +
                "{dayString:" + (realmGet$dayString() != null ? realmGet$dayString() : "null") + "}" +
                "," +
                "{store:" + (realmGet$store() != null ? "Store" : "null") + "}" +
                "," +
                "{timeSchedule:" + (realmGet$timeSchedule() != null ? "TimeSchedule" : "null") + "}" +
                "," +
                "{TimeIntervalsMask:" + realmGet$TimeIntervalsMask() + "}" +
                "," +
                "{cachedMeasurementsCount:" + realmGet$cachedMeasurementsCount() + "}" +
                "," +
                "{lastUpdatedDate:" + (realmGet$lastUpdatedDate() != null ? realmGet$lastUpdatedDate() : "null") + "}" +
                "," +
                "{lastUploadedDate:" + (realmGet$lastUploadedDate() != null ? realmGet$lastUploadedDate() : "null") + "}" +
                "," +
                "{myRemoteLastUploadedDate:" + (realmGet$myRemoteLastUploadedDate() != null ? realmGet$myRemoteLastUploadedDate() : "null") + "}" +
                "," +
                "{fetchedRemoteLastUpdatedDate:" + (realmGet$fetchedRemoteLastUpdatedDate() != null ? realmGet$fetchedRemoteLastUpdatedDate() : "null") + "}" +
                "," +
                "{remoteLastUpdatedDate:" + (realmGet$remoteLastUpdatedDate() != null ? realmGet$remoteLastUpdatedDate() : "null") + "}" +
                "," +
                "{mergeable:" + realmGet$mergeable() + "}" +
                "," +
                "{jsonVersion:" + realmGet$jsonVersion() + "}" +
                "," +
                "{forceDateToRemove:" + (realmGet$forceDateToRemove() != null ? realmGet$forceDateToRemove() : "null") + "}" +
                "," +
                "{measurementLogs:" + "RealmList<MeasurementLog>[" + realmGet$measurementLogs().size() + "]" + "}" +
                "," +
                "{dailyMeasurementLogEntries:" + "RealmList<MeasurementLogEntry>[" + realmGet$dailyMeasurementLogEntries().size() + "]" + "}" +
                "," +
                "{isRemote:" + realmGet$isRemote() + "}" +
                "," +
                "{remoteFilePath:" + (realmGet$remoteFilePath() != null ? realmGet$remoteFilePath() : "null") + "}" +
                "," +
                "{remoteFileHeaderJson:" + (realmGet$remoteFileHeaderJson() != null ? realmGet$remoteFileHeaderJson() : "null") + "}" +
                "," +
                "{isFetched:" + realmGet$isFetched() + "}" +
                "," +
                "{dayLogNote:" + (realmGet$dayLogNote() != null ? "DayLogNote" : "null") + "}" +
                "," +
                "{dayLogReviews:" + "RealmList<DayLogReview>[" + realmGet$dayLogReviews().size() + "]" + "}" +
                "]";
    }

}
