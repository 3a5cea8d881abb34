/*
 * Stores, as a Realm object, one outgoing branch of an action node: a numeric window (min and max
 * with exclusion flags), a boolean value, a time limit and the target node, held both as a key and
 * as a direct link. The class does no evaluation itself. Its one derived value is
 * getConditionType, which maps the free-form branchType string onto ConditionType. Each boolean
 * has an is- and a get- accessor that read the same field.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A way out of an action node: the condition on the node's value and the node it leads to.
 */
public class ActionBranch extends RealmObject {
    /**
     * Realm primary key, so Realm rejects two branches stored under the same id.
     */
    @PrimaryKey private String id;
    private String branchType;
    private float min;
    private float max;
    private boolean excludeMin;
    private boolean excludeMax;
    private boolean boolValue;
    /**
     * This key and the nextActionNode link below are set independently, and neither setter updates
     * the other, so callers must keep them pointing at the same node.
     */
    private String nextActionNodeKey;
    private ActionNode nextActionNode;
    private MeasurementProgram workflow;
    /**
     * Starts true on instances built in code; a branch read back from Realm carries whatever value
     * was stored.
     */
    private boolean expectedEvaluation = true;
    private int timeLimit;
    /**
     * Boxed so it can be null, which stays distinct from false; unboxing a null value into a
     * boolean throws NullPointerException.
     */
    private Boolean inRange;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchType() {
        return branchType;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public boolean isExcludeMin() {
        return excludeMin;
    }

    public boolean getExcludeMin() {
        return excludeMin;
    }

    public void setExcludeMin(boolean excludeMin) {
        this.excludeMin = excludeMin;
    }

    public boolean isExcludeMax() {
        return excludeMax;
    }

    public boolean getExcludeMax() {
        return excludeMax;
    }

    public void setExcludeMax(boolean excludeMax) {
        this.excludeMax = excludeMax;
    }

    public boolean isBoolValue() {
        return boolValue;
    }

    public boolean getBoolValue() {
        return boolValue;
    }

    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    public String getNextActionNodeKey() {
        return nextActionNodeKey;
    }

    public void setNextActionNodeKey(String nextActionNodeKey) {
        this.nextActionNodeKey = nextActionNodeKey;
    }

    public ActionNode getNextActionNode() {
        return nextActionNode;
    }

    public void setNextActionNode(ActionNode nextActionNode) {
        this.nextActionNode = nextActionNode;
    }

    public MeasurementProgram getWorkflow() {
        return workflow;
    }

    public void setWorkflow(MeasurementProgram workflow) {
        this.workflow = workflow;
    }

    public boolean isExpectedEvaluation() {
        return expectedEvaluation;
    }

    public boolean getExpectedEvaluation() {
        return expectedEvaluation;
    }

    public void setExpectedEvaluation(boolean expectedEvaluation) {
        this.expectedEvaluation = expectedEvaluation;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public Boolean getInRange() {
        return inRange;
    }

    public void setInRange(Boolean inRange) {
        this.inRange = inRange;
    }

    /**
     * Compares branchType with the enum names exactly, so "TimeLimitExceeded" yields
     * TimeLimitExceeded. Null, a different case such as "timelimitexceeded", or any other string
     * yields null, so callers must handle null.
     */
    public ConditionType getConditionType() {
        return ConditionType.fromString(branchType);
    }
}
