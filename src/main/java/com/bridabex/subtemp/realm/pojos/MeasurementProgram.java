/*
 * A Realm-stored measurement program: its value limits and ideal limits, flags that shape how
 * sessions run, its tree of action nodes and its report settings. The main variable is kept as a
 * raw string key. On every call it is resolved together with storeId into a MeasurementVariable.
 * getDetailedRange and getDetailedDescription branch on that resolved variant to build display
 * text, and the description embeds the range text. Report table types are stored as one
 * comma-joined string and are turned back into a list on each read.
 */
package com.bridabex.subtemp.realm.pojos;

import android.text.TextUtils;

import com.bridabex.subtemp.R;
import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.settings.notifications.util.LocalizationUtilKt;
import com.bridabex.subtemp.utilities.MeasurementVariable;
import com.bridabex.subtemp.utilities.RangeUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.List;

public class MeasurementProgram extends RealmObject {
    public static final String REPETITION_MEASUREMENT_LOG = "MeasurementLog";
    public static final String REPETITION_DAILY = "Daily";
    private String key;
    /**
     * Raw key of the measured variable, written by both setMainMeasurementVariable and
     * setVariableType; read back as-is by getMainMeasurementVariableKey, or resolved through
     * getMainMeasurementVariable.
     */
    private String mainMeasurementVariable;
    private String type;
    private String unitOfMeasure;
    private String workflowCategory;
    private String workflowDescription;
    /**
     * The four limits hold plain numbers; the resolved main variable decides whether they are
     * shown as temperatures, ppm, durations or unit-tagged numbers.
     */
    private float min;
    private float max;
    private float idealMin;
    private float idealMax;
    private ActionNode legacyRootActionNode;
    private RealmList<SessionType> legacySessionTypes = new RealmList<>();
    /**
     * Realm identity of the program; a second program saved with the same uuid collides on this
     * key.
     */
    @PrimaryKey private String uuid;
    private ActionNode rootActionNode;
    private int storeId;
    private boolean shouldUseProbe = false;
    private boolean simultaneousSessionsAllowed = false;
    private boolean shouldEnterAmountCooked = false;
    private boolean shouldSpecifyItemName = false;
    private boolean automaticallyNavigateToActionsScreen = false;
    private boolean shouldSpecifyPlaten = false;
    private boolean itemLess = false;
    /**
     * Comma-joined list kept as one string; the default "" reads back as an empty list.
     */
    private String reportTableTypes = "";
    private String reportTemplate = null;
    private String imageName;
    private RealmList<ActionNode> actionNodes = new RealmList<ActionNode>();
    /**
     * Unlike the other lists this starts null, so getReportTables returns null until
     * setReportTables is called.
     */
    private RealmList<ReportTable> reportTables;

    public MeasurementProgram() {
    }

    public ActionNode getRootActionNode() {
        return rootActionNode;
    }

    public void setRootActionNode(ActionNode actionsNodeShortForm) {
        this.rootActionNode = actionsNodeShortForm;
    }

    public RealmList<ActionNode> getActionNodes() {
        return actionNodes;
    }

    /**
     * Same value as isShouldEnterAmountCooked but autoboxed to Boolean.
     */
    public Boolean shouldEnterAmountCooked() {
        return shouldEnterAmountCooked;
    }

    public boolean isShouldEnterAmountCooked() {
        return shouldEnterAmountCooked;
    }

    public void setShouldEnterAmountCooked(boolean shouldEnterAmountCooked) {
        this.shouldEnterAmountCooked = shouldEnterAmountCooked;
    }

    public String getReportTemplate() {
        return reportTemplate;
    }

    public void setReportTemplate(String reportTemplate) {
        this.reportTemplate = reportTemplate;
    }

    public boolean isShouldSpecifyItemName() {
        return shouldSpecifyItemName;
    }

    public void setShouldSpecifyItemName(boolean shouldSpecifyItemName) {
        this.shouldSpecifyItemName = shouldSpecifyItemName;
    }

    public RealmList<ReportTable> getReportTables() {
        return reportTables;
    }

    public void setReportTables(RealmList<ReportTable> reportTables) {
        this.reportTables = reportTables;
    }

    /**
     * TextUtils.split returns an empty array for "", and Arrays.asList wraps it in a fixed-size
     * list, so callers must copy before adding or removing. Example: "A,B" gives [A, B]; a stored
     * type that itself contains a comma comes back as two entries.
     */
    public List<String> getReportTableTypes() {
        return Arrays.asList(TextUtils.split(reportTableTypes, ","));
    }

    /**
     * Joins with "," and no escaping, so getReportTableTypes splits an entry such as "A,B" back
     * into two; an empty list stores "".
     */
    public void setReportTableTypes(List<String> reportTableTypes) {
        this.reportTableTypes = TextUtils.join(",", reportTableTypes);
    }

    public boolean isAutomaticallyNavigateToActionsScreen() {
        return automaticallyNavigateToActionsScreen;
    }

    public void setAutomaticallyNavigateToActionsScreen(boolean automaticallyNavigateToActionsScreen) {
        this.automaticallyNavigateToActionsScreen = automaticallyNavigateToActionsScreen;
    }

    public boolean isShouldSpecifyPlaten() {
        return shouldSpecifyPlaten;
    }

    public void setShouldSpecifyPlaten(boolean shouldSpecifyPlaten) {
        this.shouldSpecifyPlaten = shouldSpecifyPlaten;
    }

    public boolean isItemLess() {
        return itemLess;
    }

    public void setItemLess(boolean itemLess) {
        this.itemLess = itemLess;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    /**
     * A new Temperature is built from the raw min on every call; changing it does not write back
     * to min.
     */
    public Temperature getMinTemperature() {
        return new Temperature(min);
    }

    public Temperature getMaxTemperature() {
        return new Temperature(max);
    }

    /**
     * Returns a boxed Float, unlike getMin's primitive float.
     */
    public Float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /**
     * Not cached: it re-resolves on each call, so a later setStoreId or setVariableType changes
     * what this returns.
     */
    public MeasurementVariable getMainMeasurementVariable() {
        return MeasurementVariable.fromString(mainMeasurementVariable, storeId);
    }

    public void setMainMeasurementVariable(String mainMeasurementVariable) {
        this.mainMeasurementVariable = mainMeasurementVariable;
    }

    public float getIdealMin() {
        return idealMin;
    }

    public void setIdealMin(float idealMin) {
        this.idealMin = idealMin;
    }

    public float getIdealMax() {
        return idealMax;
    }

    public void setIdealMax(float idealMax) {
        this.idealMax = idealMax;
    }

    public Temperature getIdealMinTemperature() {
        return new Temperature(idealMin);
    }

    public Temperature getIdealMaxTemperature() {
        return new Temperature(idealMax);
    }

    /**
     * Builds range text from min and max according to the resolved variable, passing the app's
     * R.string.s__s resource as the format string.
     */
    public String getDetailedRange() {
        MeasurementVariable measurementVariable = getMainMeasurementVariable();
        if (measurementVariable instanceof MeasurementVariable.TEMPERATURE) {
            // Temperature limits go through Temperature objects rather than raw floats.
            return RangeUtils.Companion.range(getMinTemperature(), getMaxTemperature(), SubWayApplication.getAppContext().getString(R.string.s__s));
        } else if (measurementVariable instanceof MeasurementVariable.SANITIZER) {
            // Sanitizer values use 0 decimal places and get " ppm" appended.
            return RangeUtils.Companion.range(min, max, 0, SubWayApplication.getAppContext().getString(R.string.s__s)) + " ppm";
        } else if (measurementVariable instanceof MeasurementVariable.EXPIRATION_DATE) {
            return "";
        } else if (measurementVariable instanceof MeasurementVariable.BINARY) {
            // Binary tasks have no numeric range, so a fixed label is returned.
            return "Task";
        } else if (measurementVariable instanceof MeasurementVariable.DURATION) {
            // Durations use durationRange with 0 decimal places instead of the numeric range
            // helper.
            return RangeUtils.Companion.durationRange(min, max, 0, SubWayApplication.getAppContext().getString(R.string.s__s));
        } else if (measurementVariable instanceof MeasurementVariable.NONE) {
            return "";
        } else if (measurementVariable instanceof MeasurementVariable.NUMBER) {
            MeasurementVariable.NUMBER numberMv = (MeasurementVariable.NUMBER) measurementVariable;
            // Decimal places and unit come from the NUMBER variant itself, so two number programs
            // with the same limits can render differently.
            return RangeUtils.Companion.range(min, max, numberMv.getDecimalPlaces(), SubWayApplication.getAppContext().getString(R.string.s__s), numberMv.getUnit());
        }
        // Reached only when the resolved variable matches none of the checked variants; such a
        // variable shows no range.
        return "";
    }

    /**
     * Prefixes the range text from getDetailedRange with a label chosen by the same variant
     * checks. For NUMBER, a variant named "Weight" gives "Weight " followed by the range.
     */
    public String getDetailedDescription() {
        MeasurementVariable measurementVariable = getMainMeasurementVariable();
        if (measurementVariable instanceof MeasurementVariable.TEMPERATURE) {
            return String.format("Temp: %s", getDetailedRange());
        } else if (measurementVariable instanceof MeasurementVariable.SANITIZER) {
            return "Sanitizer: " + getDetailedRange();
        } else if (measurementVariable instanceof MeasurementVariable.EXPIRATION_DATE) {
            return "Expiration Date";
        } else if (measurementVariable instanceof MeasurementVariable.BINARY) {
            // Needs rootActionNode set; a null root throws NullPointerException here. The title is
            // localized from the root node's action type.
            return LocalizationUtilKt.getLocalizedTitle(getRootActionNode().getActionType());
        } else if (measurementVariable instanceof MeasurementVariable.DURATION) {
            return "Time: " + getDetailedRange();
        } else if (measurementVariable instanceof MeasurementVariable.NONE) {
            return "";
        } else if (measurementVariable instanceof MeasurementVariable.NUMBER) {
            MeasurementVariable.NUMBER numberMv = (MeasurementVariable.NUMBER) measurementVariable;
            return numberMv.getName() + " " + getDetailedRange();
        }
        return "";
    }

    public String getMainMeasurementVariableKey() {
        return mainMeasurementVariable;
    }

    /**
     * Writes the same field as setMainMeasurementVariable.
     */
    public void setVariableType(String variableType) {
        this.mainMeasurementVariable = variableType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getWorkflowCategory() {
        return workflowCategory;
    }

    public void setWorkflowCategory(String workflowCategory) {
        this.workflowCategory = workflowCategory;
    }

    public String getWorkflowDescription() {
        return workflowDescription;
    }

    public void setWorkflowDescription(String workflowDescription) {
        this.workflowDescription = workflowDescription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public RealmList<SessionType> getLegacySessionTypes() {
        return legacySessionTypes;
    }

    public void setLegacySessionTypes(RealmList<SessionType> legacySessionTypes) {
        this.legacySessionTypes = legacySessionTypes;
    }

    public boolean isSimultaneousSessionsAllowed() {
        return simultaneousSessionsAllowed;
    }

    public void setSimultaneousSessionsAllowed(boolean simultaneousSessionsAllowed) {
        this.simultaneousSessionsAllowed = simultaneousSessionsAllowed;
    }

    public boolean isShouldUseProbe() {
        return shouldUseProbe;
    }

    public void setShouldUseProbe(boolean useProbe) {
        this.shouldUseProbe = useProbe;
    }

    public String getRepetition() {
        return repetition;
    }

    public void setRepetition(String repetition) {
        this.repetition = repetition;
    }

    /**
     * Declared after its accessors; field position does not matter to Java or Realm.
     */
    private String repetition;

    public ActionNode getLegacyRootActionNode() {
        return legacyRootActionNode;
    }

    public void setLegacyRootActionNode(ActionNode legacyRootActionNode) {
        this.legacyRootActionNode = legacyRootActionNode;
    }

    // The same flags under get-names, which Kotlin callers read and write as properties (program.itemLess).
    public boolean getShouldUseProbe() {
        return isShouldUseProbe();
    }

    public boolean getSimultaneousSessionsAllowed() {
        return isSimultaneousSessionsAllowed();
    }

    public boolean getShouldEnterAmountCooked() {
        return isShouldEnterAmountCooked();
    }

    public boolean getAutomaticallyNavigateToActionsScreen() {
        return isAutomaticallyNavigateToActionsScreen();
    }

    public boolean getShouldSpecifyPlaten() {
        return isShouldSpecifyPlaten();
    }

    public boolean getShouldSpecifyItemName() {
        return isShouldSpecifyItemName();
    }

    public boolean getItemLess() {
        return isItemLess();
    }
}
