/*
 * Persists one measured task as a Realm object: item and container details copied from a product,
 * the measurement program, display and requirement metadata, and the list of measurement sessions
 * recorded for it. An entry is attached either to a MeasurementLog through setMeasurementLog or
 * directly to a DayLog through setDayLog. In both cases it stores only the parent's id and appends
 * itself to the parent's list, and getMeasurementLog and getDayLog resolve that id through
 * RealmService on each call. updateTimestamp stamps lastUpdatedDate and forwards to the
 * measurement log when one resolves, otherwise to the day log. Several nullable fields act as
 * overrides: when they are null, the getters fall back to the program, the task metadata or a
 * default.
 */
package com.bridabex.subtemp.realm.pojos;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bridabex.nomeMp.data.TaskMeta;
import com.bridabex.subtemp.database.manager.ProductManager;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryExtentionKt;
import com.bridabex.subtemp.realm.pojos.extentions.TaskMetaExtensionsKt;
import com.bridabex.subtemp.sync.LastModifiedDateTrigger;
import com.bridabex.subtemp.utilities.EntityManager;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.com_bridabex_subtemp_realm_pojos_MeasurementLogEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class MeasurementLogEntry extends RealmObject implements
        DeleteRules,
        LastModifiedDateTrigger,
        com_bridabex_subtemp_realm_pojos_MeasurementLogEntryRealmProxyInterface {
    private static final String TAG = MeasurementLogEntry.class.getSimpleName(); // $NON-NLS-1$

    @PrimaryKey private String id;

    private String itemKey;
    private String itemImageName;
    private MeasurementProgram measurementProgram;
    private String ingKey;
    private String itemCategory;
    private String itemName;
    private String containerName;
    private String containerKey;

    /**
     * The constructor starts this as an empty string; getTaskMetaKey treats an empty or null value
     * as unset and derives a default key.
     */
    private String taskMetaKey;

    /**
     * Null means not set, and getMultipleOccurrences then falls back to the measurement program.
     */
    @Nullable
    private Boolean isMultipleOccurrences;

    @Nullable
    private Integer minimumOccurrences;

    private String dayLogId;
    @LinkingObjects("dailyMeasurementLogEntries") private RealmResults<DayLog> dayLogs;

    private String measurementLogId;
    @LinkingObjects("measurementLogEntries") private RealmResults<MeasurementLog> measurementLogs;

    @Nullable
    private Integer taskDisplayOrder;

    @Nullable
    private Integer sectionDisplayOrder;

    @Nullable
    private String categoryKey;

    @Nullable
    private String sectionKey;

    /**
     * Null means not set, and getRequired then consults the task metadata before defaulting to
     * true.
     */
    @Nullable
    private Boolean isRequired;

    private RealmList<MeasurementSession> measurementSessions;
    private Date lastUpdatedDate;
    
    /**
     * Kept as a plain field outside the realmGet$/realmSet$ accessors; while true, updateTimestamp
     * neither stamps nor propagates.
     */
    private boolean doNotTrackUpdates;

    /**
     * Injects the Realm context for managed proxies first. It then clears the back-references and
     * resets every optional override to null, and sets taskMetaKey to an empty string, so the
     * fallbacks in the getters apply.
     */
    public MeasurementLogEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$measurementLogs(null);
        realmSet$dayLogs(null);
        realmSet$taskMetaKey("");
        realmSet$isMultipleOccurrences(null);
        realmSet$minimumOccurrences(null);
        realmSet$taskDisplayOrder(null);
        realmSet$sectionDisplayOrder(null);
        realmSet$categoryKey(null);
        realmSet$sectionKey(null);
        realmSet$isRequired(null);
    }

    /**
     * Fetches the entry by its primary key field "id" through the shared RealmService instance.
     */
    public static MeasurementLogEntry getMeasurementLogEntryById(String id) {
        return RealmService.getInstance().findNoCopy("id", id, MeasurementLogEntry.class);
    }

    private void updateTimestamp() {
        updateTimestamp(null);
    }

    /**
     * Appends to the live session list, then stamps this entry and whichever parent log resolves.
     */
    public void addMeasurementSession(MeasurementSession measurementSession) {
        realmGet$measurementSessions().add(measurementSession);
        updateTimestamp();
    }

    /**
     * Returns " - " followed by the container name, for use as a suffix, or "" when the name is
     * null or empty; e.g. container "B" gives " - B".
     */
    public String appendContainerName() {
        if (TextUtils.isEmpty(realmGet$containerName())) {
            return ""; // $NON-NLS-1$
        }
        return " - " + realmGet$containerName();
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    /**
     * Copies display and key data from the product and the program item onto this entry. It writes
     * lastUpdatedDate directly instead of calling updateTimestamp, so it ignores doNotTrackUpdates
     * and leaves every parent log untouched. itemKey goes through ProductManager.uniqueItemKey,
     * the same transform getProduct applies when matching products.
     */
    public void fillMle(Container container, ProgramItem programItem) {
        Product product = programItem.getProduct();
        realmSet$itemName(product.getName());
        realmSet$itemImageName(product.getImageName());
        realmSet$itemCategory(programItem.getCategory().getName());
        realmSet$itemKey(ProductManager.uniqueItemKey(programItem.getProduct().getKey()));
        realmSet$ingKey(product.getZyIngKey());
        realmSet$containerKey(container.getKey());
        realmSet$containerName(container.getName());
        realmSet$measurementProgram(programItem.getProgram());

        realmSet$lastUpdatedDate(new Date());
    }

    public @Nullable String getCategoryKey() {
        return realmGet$categoryKey();
    }

    public String getContainerKey() {
        return realmGet$containerKey();
    }

    public String getContainerName() {
        return realmGet$containerName();
    }

    @Deprecated
    public DayLog getDayLog() {
        return realmGet$dayLogId() == null ? null :
                RealmService.getInstance().findNoCopy("id", realmGet$dayLogId(), DayLog.class);
    }

    /**
     * The size check is needed because get(0) on an empty list throws; otherwise this returns
     * index 0 of the sessions sorted with latestFirst false.
     */
    public @Nullable MeasurementSession getFirstMeasurementSession() {
        if (realmGet$measurementSessions().size() > 0) {
            List<MeasurementSession> sessions = getSortedMeasurementSessions();
            return sessions.get(0);
        }
        return null;
    }

    /**
     * Returns the item name alone when the container name is null or empty, otherwise both joined
     * with " - "; e.g. "A" and "B" give "A - B".
     */
    public String getFullName() {
        if (TextUtils.isEmpty(realmGet$containerName())) {
            return realmGet$itemName();
        }
        return realmGet$itemName() + " - " + realmGet$containerName();
    }

    public String getId() {
        return this.realmGet$id();
    }

    public String getIngKey() {
        return realmGet$ingKey();
    }

    public String getItemCategory() {
        return realmGet$itemCategory();
    }

    /**
     * Maps a null stored name to "", so callers never receive null.
     */
    public String getItemImageName() {
        if (realmGet$itemImageName() == null) {
            return ""; // $NON-NLS-1$
        }

        return realmGet$itemImageName();
    }

    public String getItemKey() {
        return realmGet$itemKey();
    }

    public String getItemName() {
        return realmGet$itemName();
    }

    /**
     * Same result as getLatestMeasurementSession: index 0 of the sessions sorted with latestFirst
     * true, or null when there are no sessions.
     */
    public @Nullable MeasurementSession getLastMeasurementSession() {
        return getLatestMeasurementSession();
    }

    public Date getLastUpdatedDate() {
        return realmGet$lastUpdatedDate();
    }

    @Deprecated
    public MeasurementSession getLatestMeasurementSession() {
        if (realmGet$measurementSessions().size() > 0) {
            List<MeasurementSession> sessions = getSortedMeasurementSessions(true);
            return sessions.get(0);
        }
        return null;
    }

    @Deprecated
    public MeasurementLog getMeasurementLog() {
        return realmGet$measurementLogId() == null ? null :
                RealmService.getInstance().findNoCopy("id", realmGet$measurementLogId(), MeasurementLog.class);
    }

    public MeasurementProgram getMeasurementProgram() {
        return realmGet$measurementProgram();
    }

    public RealmList<MeasurementSession> getMeasurementSessions() {
        return realmGet$measurementSessions();
    }

    @Nullable
    public Integer getMinimumOccurrences() {
        return realmGet$minimumOccurrences();
    }

    public boolean isMultipleOccurrences() {
        return getMultipleOccurrences();
    }

    /**
     * The stored value wins. When it is null, the program's isSimultaneousSessionsAllowed is used,
     * which needs measurementProgram to be set. The stored Boolean is unboxed only after the null
     * case is handled.
     */
    public boolean getMultipleOccurrences() {
        if (realmGet$isMultipleOccurrences() == null) {
            return realmGet$measurementProgram().isSimultaneousSessionsAllowed();
        } else {
            return realmGet$isMultipleOccurrences();
        }
    }

    /**
     * Scans every product of the current store and returns the first whose uniqueItemKey equals
     * the stored itemKey, or null when none match. Each call repeats the full scan.
     */
    public @Nullable Product getProduct() {
        List<Product> products = ProductManager.getProductsByStoreId(EntityManager.currentStore().getId());
        for (Product product : products) {
            if (ProductManager.uniqueItemKey(product.getKey()).equals(realmGet$itemKey())) {
                return product;
            }
        }

        return null;
    }

    /**
     * Joins the two keys with "@"; e.g. item "X" and container "Y" give "X@Y". A null key appears
     * as the text "null".
     */
    public String getProductContainerKey() {
        return getItemKey() + "@" + getContainerKey(); // $NON-NLS-1$
    }

    public boolean isRequired() {
        return getRequired();
    }

    /**
     * Precedence is the stored isRequired, then the task metadata from the extension function,
     * then true when neither is available.
     */
    public boolean getRequired() {
        if (realmGet$isRequired() == null) {
            TaskMeta taskMeta = MeasurementLogEntryExtentionKt.taskMeta(this);
            if (taskMeta != null) {
                return taskMeta.isRequired();
            }

            // Default to Required = true
            return true;
        }
        return realmGet$isRequired();
    }

    /**
     * Prefers the day log of the parent measurement log; only when no measurement log resolves
     * does it use the entry's own dayLogId.
     */
    public DayLog getRootDaylog() {
        MeasurementLog log = getMeasurementLog();
        if (log != null) {
            return log.getDayLog();
        }

        return getDayLog();
    }

    public @Nullable Integer getSectionDisplayOrder() {
        return realmGet$sectionDisplayOrder();
    }

    public @Nullable String getSectionKey() {
        return realmGet$sectionKey();
    }

    public List<MeasurementSession> getSortedMeasurementSessions() {
        return getSortedMeasurementSessions(false);
    }

    public @Nullable Integer getTaskDisplayOrder() {
        return realmGet$taskDisplayOrder();
    }

    /**
     * An empty or null stored key, the constructor default, yields the key from
     * getDefaultTaskMetaKey instead.
     */
    public String getTaskMetaKey() {
        if (TextUtils.isEmpty(realmGet$taskMetaKey())) {
            return TaskMetaExtensionsKt.getDefaultTaskMetaKey(this);
        }
        return realmGet$taskMetaKey();
    }

    /**
     * True only when the stored dayLogId resolves to an existing DayLog.
     */
    public boolean isDaily() {
        return getDayLog() != null;
    }

    /**
     * Calls isEmpty on itemName, so itemName must be non-null. The program is consulted only when
     * the name is not empty, and it must then be set.
     */
    public boolean isRegularTask() {
        return realmGet$itemName().isEmpty() || realmGet$measurementProgram().isItemLess();
    }

    /**
     * This setter and the other metadata setters below (occurrences, required, display orders,
     * section key and task meta key) do not call updateTimestamp. Changing them leaves
     * lastUpdatedDate and the parent logs as they were.
     */
    public void setCategoryKey(@Nullable String categoryKey) {
        realmSet$categoryKey(categoryKey);
    }

    public void setContainerKey(String containerKey) {
        realmSet$containerKey(containerKey);
        updateTimestamp();
    }

    public void setContainerName(String containerName) {
        realmSet$containerName(containerName);
        updateTimestamp();
    }

    /**
     * Adds this entry to the day log's list and stores the day log's id, so dayLog must be
     * non-null. The timestamp is stamped, and so propagated, only when dailyMeasurementReset is
     * true.
     */
    public void setDayLog(DayLog dayLog, boolean dailyMeasurementReset) {
        dayLog.addDailyMeasurementLogEntry(this);
        realmSet$dayLogId(dayLog.getId());
        if (dailyMeasurementReset) {
            updateTimestamp();
        }
    }

    @Override
    public boolean getDoNotTrackUpdates() {
        return doNotTrackUpdates;
    }

    @Override
    public void setDoNotTrackUpdates(boolean doNotTrackUpdates) {
        this.doNotTrackUpdates = doNotTrackUpdates;
    }

    public void setId(String id) {
        realmSet$id(id);
        updateTimestamp();
    }

    public void setIngKey(String ingKey) {
        realmSet$ingKey(ingKey);
        updateTimestamp();
    }

    public void setItemCategory(String itemCategory) {
        realmSet$itemCategory(itemCategory);
        updateTimestamp();
    }

    /**
     * A null image name is stored as "", so the stored field and getItemImageName agree.
     */
    public void setItemImageName(String itemImageName) {
        realmSet$itemImageName(itemImageName == null ? "" : itemImageName); // $NON-NLS-1$
        updateTimestamp();
    }

    public void setItemKey(String itemKey) {
        realmSet$itemKey(itemKey);
        updateTimestamp();
    }

    public void setItemName(String itemName) {
        realmSet$itemName(itemName);
        updateTimestamp();
    }

    /**
     * Bypasses updateTimestamp, so the given date is kept and the parent logs are untouched.
     */
    public void setLastUpdatedDate(Date lastUpdatedDate) {
        realmSet$lastUpdatedDate(lastUpdatedDate);
    }

    /**
     * The id is stored before updateTimestamp so that propagation can resolve this log as the
     * parent. addMeasurementLogEntry has already stamped the log once before that.
     */
    public void setMeasurementLog(MeasurementLog measurementLog) {
        measurementLog.addMeasurementLogEntry(this);
        realmSet$measurementLogId(measurementLog.getId());
        updateTimestamp();
    }

    public void setMeasurementProgram(MeasurementProgram measurementProgram) {
        realmSet$measurementProgram(measurementProgram);
        updateTimestamp();
    }

    public void setMinimumOccurrences(@Nullable Integer minimumOccurrences) {
        realmSet$minimumOccurrences(minimumOccurrences);
    }

    public void setMultipleOccurrences(Boolean isMultipleOccurrences) {
        this.realmSet$isMultipleOccurrences(isMultipleOccurrences);
    }

    public void setRequired(Boolean required) {
        realmSet$isRequired(required);
    }

    public void setSectionDisplayOrder(@Nullable Integer sectionDisplayOrder) {
        realmSet$sectionDisplayOrder(sectionDisplayOrder);
    }

    public void setSectionKey(@Nullable String sectionKey) {
        realmSet$sectionKey(sectionKey);
    }

    public void setTaskDisplayOrder(@Nullable Integer taskDisplayOrder) {
        realmSet$taskDisplayOrder(taskDisplayOrder);
    }

    public void setTaskMetaKey(String taskMetaKey) {
        realmSet$taskMetaKey(taskMetaKey);
    }


    /**
     * Sorting is delegated to the Kotlin extension. The first- and latest-session getters take
     * index 0 of the false and true orderings respectively.
     */
    public List<MeasurementSession> getSortedMeasurementSessions(boolean latestFirst) {
        return MeasurementLogEntryExtentionKt.sortSessions(realmGet$measurementSessions(), latestFirst);
    }

    /**
     * A null date stamps the current time here, but the null itself is forwarded, so the parent
     * takes its own current time. Only one parent is updated: the measurement log when it
     * resolves, otherwise the day log. A measurement log then forwards the date on to its own day
     * log.
     */
    public void updateTimestamp(@Nullable Date date) {
        if (!doNotTrackUpdates) {
            ZYLog.log(TAG + ": updateTimestamp"); // $NON-NLS-1$
            if (date == null) {
                realmSet$lastUpdatedDate(new Date());
            } else {
                realmSet$lastUpdatedDate(date);
            }
            if (getMeasurementLog() != null) {
                getMeasurementLog().updateTimestamp(date);
            } else if (getDayLog() != null) {
                getDayLog().updateTimestamp(date);
            }
        }
    }

    @Override
    public String realmGet$categoryKey() {
        return this.categoryKey;
    }

    @Override
    public String realmGet$containerKey() {
        return this.containerKey;
    }

    @Override
    public String realmGet$containerName() {
        return this.containerName;
    }

    @Override
    public String realmGet$dayLogId() {
        return this.dayLogId;
    }

    public RealmResults realmGet$dayLogs() {
        return this.dayLogs;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$ingKey() {
        return this.ingKey;
    }

    @Override
    public Boolean realmGet$isMultipleOccurrences() {
        return this.isMultipleOccurrences;
    }

    @Override
    public Boolean realmGet$isRequired() {
        return this.isRequired;
    }

    @Override
    public String realmGet$itemCategory() {
        return this.itemCategory;
    }

    @Override
    public String realmGet$itemImageName() {
        return this.itemImageName;
    }

    @Override
    public String realmGet$itemKey() {
        return this.itemKey;
    }

    @Override
    public String realmGet$itemName() {
        return this.itemName;
    }

    @Override
    public Date realmGet$lastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    @Override
    public String realmGet$measurementLogId() {
        return this.measurementLogId;
    }

    public RealmResults realmGet$measurementLogs() {
        return this.measurementLogs;
    }

    @Override
    public MeasurementProgram realmGet$measurementProgram() {
        return this.measurementProgram;
    }

    @Override
    public RealmList realmGet$measurementSessions() {
        return this.measurementSessions;
    }

    @Override
    public Integer realmGet$minimumOccurrences() {
        return this.minimumOccurrences;
    }

    @Override
    public Integer realmGet$sectionDisplayOrder() {
        return this.sectionDisplayOrder;
    }

    @Override
    public String realmGet$sectionKey() {
        return this.sectionKey;
    }

    @Override
    public Integer realmGet$taskDisplayOrder() {
        return this.taskDisplayOrder;
    }

    @Override
    public String realmGet$taskMetaKey() {
        return this.taskMetaKey;
    }

    @Override
    public void realmSet$categoryKey(String value) {
        this.categoryKey = value;
    }

    @Override
    public void realmSet$containerKey(String value) {
        this.containerKey = value;
    }

    @Override
    public void realmSet$containerName(String value) {
        this.containerName = value;
    }

    @Override
    public void realmSet$dayLogId(String value) {
        this.dayLogId = value;
    }

    public void realmSet$dayLogs(RealmResults value) {
        this.dayLogs = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$ingKey(String value) {
        this.ingKey = value;
    }

    @Override
    public void realmSet$isMultipleOccurrences(Boolean value) {
        this.isMultipleOccurrences = value;
    }

    @Override
    public void realmSet$isRequired(Boolean value) {
        this.isRequired = value;
    }

    @Override
    public void realmSet$itemCategory(String value) {
        this.itemCategory = value;
    }

    @Override
    public void realmSet$itemImageName(String value) {
        this.itemImageName = value;
    }

    @Override
    public void realmSet$itemKey(String value) {
        this.itemKey = value;
    }

    @Override
    public void realmSet$itemName(String value) {
        this.itemName = value;
    }

    @Override
    public void realmSet$lastUpdatedDate(Date value) {
        this.lastUpdatedDate = value;
    }

    @Override
    public void realmSet$measurementLogId(String value) {
        this.measurementLogId = value;
    }

    public void realmSet$measurementLogs(RealmResults value) {
        this.measurementLogs = value;
    }

    @Override
    public void realmSet$measurementProgram(MeasurementProgram value) {
        this.measurementProgram = value;
    }

    @Override
    public void realmSet$measurementSessions(RealmList value) {
        this.measurementSessions = value;
    }

    @Override
    public void realmSet$minimumOccurrences(Integer value) {
        this.minimumOccurrences = value;
    }

    @Override
    public void realmSet$sectionDisplayOrder(Integer value) {
        this.sectionDisplayOrder = value;
    }

    @Override
    public void realmSet$sectionKey(String value) {
        this.sectionKey = value;
    }

    @Override
    public void realmSet$taskDisplayOrder(Integer value) {
        this.taskDisplayOrder = value;
    }

    @Override
    public void realmSet$taskMetaKey(String value) {
        this.taskMetaKey = value;
    }
}
