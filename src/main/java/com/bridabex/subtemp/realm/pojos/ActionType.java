/*
 * Stores, as a Realm object keyed by uuid, one kind of workflow action. It holds the titles and
 * messages shown for the record, alert, in-progress and completed states, flags for auto-execution
 * and picture capture, and a store id. Its only logic is inputMethods, which parses the
 * comma-separated method string into InputMethod constants.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A kind of action of a workflow, with its titles and messages.
 */
public class ActionType extends RealmObject {
    @PrimaryKey private String uuid;
    /**
     * Separate from the uuid primary key; nothing here makes it unique.
     */
    private String key;
    private String recordTitle;
    private String recordSubtitle;
    private String title;
    private String subTitle;
    private String alertTitle;
    private String alertMessage;
    private String actionInProgressTitle;
    private String actionInProgressSubtitle;
    private String actionCompletedSubtitle;
    private boolean autoExecuted;
    private boolean capturePicture;
    /**
     * Raw comma-separated text; inputMethods gives the parsed view and parses it again on each
     * call.
     */
    private String method;
    private String captureMessage;
    /**
     * Zero on instances built in code until set.
     */
    private int storeId;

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

    public String getRecordTitle() {
        return recordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }

    public String getRecordSubtitle() {
        return recordSubtitle;
    }

    public void setRecordSubtitle(String recordSubtitle) {
        this.recordSubtitle = recordSubtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getActionInProgressTitle() {
        return actionInProgressTitle;
    }

    public void setActionInProgressTitle(String actionInProgressTitle) {
        this.actionInProgressTitle = actionInProgressTitle;
    }

    public String getActionInProgressSubtitle() {
        return actionInProgressSubtitle;
    }

    public void setActionInProgressSubtitle(String actionInProgressSubtitle) {
        this.actionInProgressSubtitle = actionInProgressSubtitle;
    }

    public String getActionCompletedSubtitle() {
        return actionCompletedSubtitle;
    }

    public void setActionCompletedSubtitle(String actionCompletedSubtitle) {
        this.actionCompletedSubtitle = actionCompletedSubtitle;
    }

    public boolean isAutoExecuted() {
        return autoExecuted;
    }

    public boolean getAutoExecuted() {
        return autoExecuted;
    }

    public void setAutoExecuted(boolean autoExecuted) {
        this.autoExecuted = autoExecuted;
    }

    public boolean isCapturePicture() {
        return capturePicture;
    }

    public boolean getCapturePicture() {
        return capturePicture;
    }

    public void setCapturePicture(boolean capturePicture) {
        this.capturePicture = capturePicture;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCaptureMessage() {
        return captureMessage;
    }

    public void setCaptureMessage(String captureMessage) {
        this.captureMessage = captureMessage;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /** The input methods named in method (a comma-separated list); names of no InputMethod are skipped. */
    public java.util.List<InputMethod> inputMethods() {
        // A new list is built on each call, so callers may change it without touching the stored
        // string.
        java.util.List<InputMethod> out = new java.util.ArrayList<>();
        // A null method yields an empty list. An empty string splits into one empty token, which
        // matches nothing, so it also yields an empty list.
        for (String name : method == null ? new String[0] : method.split(",")) {
            // Enum names are unique, so each token adds at most one constant. Repeated tokens are
            // kept: "A,A" gives two entries if InputMethod has a constant named A.
            for (InputMethod m : InputMethod.values()) {
                // Trimming lets " A , B" match A and B. The comparison is case-sensitive, so "a"
                // does not match A, and the result follows the order of the string.
                if (m.name().equals(name.trim())) out.add(m);
            }
        }
        return out;
    }
}
