/*
 * Stores, as a Realm object, one step of a measurement workflow: the ActionType it performs,
 * timing and timer keys, an optional report placement, and an ordered list of ActionBranch objects
 * leading to the next steps. Its back-link to the owning MeasurementProgram also feeds
 * getResultVariable, which turns resultVariableString into a MeasurementVariable scoped to that
 * workflow's store. Booleans have matching is- and get- accessors over one field.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.utilities.MeasurementVariable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A step of a workflow: the action to take, the variable it records and the branches that lead on.
 */
public class ActionNode extends RealmObject {
    /**
     * Realm primary key; the key field below is a separate string, and nothing here makes it
     * unique.
     */
    @PrimaryKey private String id;
    private String key;
    private int timeToComplete;
    private String stopsOnNode;
    private String cumulativeRootTimerKey;
    private String resultVariableString;
    /**
     * A Realm link, so several nodes can point at the same ActionType record.
     */
    private ActionType actionType;
    private MeasurementProgram workflow;
    /**
     * Starts as an empty list, so getBranches is not null on a freshly built node; setBranches can
     * still replace it with null.
     */
    private RealmList<ActionBranch> branches = new RealmList<>();
    private boolean representsWorkFlowVariable;
    /**
     * Accessed through isVirtual, getVirtual and setVirtual.
     */
    private boolean isVirtual;
    /**
     * May be null when the node has no report placement; nothing here creates a default.
     */
    private ActionNodeReportConfig reportConfig;
    private String timerTemplateKey;
    private String variableName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTimeToComplete() {
        return timeToComplete;
    }

    public void setTimeToComplete(int timeToComplete) {
        this.timeToComplete = timeToComplete;
    }

    public String getStopsOnNode() {
        return stopsOnNode;
    }

    public void setStopsOnNode(String stopsOnNode) {
        this.stopsOnNode = stopsOnNode;
    }

    public String getCumulativeRootTimerKey() {
        return cumulativeRootTimerKey;
    }

    public void setCumulativeRootTimerKey(String cumulativeRootTimerKey) {
        this.cumulativeRootTimerKey = cumulativeRootTimerKey;
    }

    public String getResultVariableString() {
        return resultVariableString;
    }

    public void setResultVariableString(String resultVariableString) {
        this.resultVariableString = resultVariableString;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public MeasurementProgram getWorkflow() {
        return workflow;
    }

    public void setWorkflow(MeasurementProgram workflow) {
        this.workflow = workflow;
    }

    public RealmList<ActionBranch> getBranches() {
        return branches;
    }

    public void setBranches(RealmList<ActionBranch> branches) {
        this.branches = branches;
    }

    public boolean isRepresentsWorkFlowVariable() {
        return representsWorkFlowVariable;
    }

    public boolean getRepresentsWorkFlowVariable() {
        return representsWorkFlowVariable;
    }

    public void setRepresentsWorkFlowVariable(boolean representsWorkFlowVariable) {
        this.representsWorkFlowVariable = representsWorkFlowVariable;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public boolean getVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public ActionNodeReportConfig getReportConfig() {
        return reportConfig;
    }

    public void setReportConfig(ActionNodeReportConfig reportConfig) {
        this.reportConfig = reportConfig;
    }

    public String getTimerTemplateKey() {
        return timerTemplateKey;
    }

    public void setTimerTemplateKey(String timerTemplateKey) {
        this.timerTemplateKey = timerTemplateKey;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    /** The variable this node records, read from resultVariableString for the workflow's store. */
    public MeasurementVariable getResultVariable() {
        // With no workflow, -1 is passed as the store id; with a workflow whose store id is 12, 12
        // is passed along with the same string.
        return MeasurementVariable.fromString(resultVariableString, workflow != null ? workflow.getStoreId() : -1);
    }
}
