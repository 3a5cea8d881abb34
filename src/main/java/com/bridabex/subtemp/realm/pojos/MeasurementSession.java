/*
 * Realm record of one run through a workflow for a measurement log entry, holding its actions in a
 * RealmList together with dates, the next event date and a last action index. The list keeps
 * insertion order, and every reader here first copies it and sorts it by Action.getOrder. The
 * first/last helpers, the range check and the requires-action check all build on that sorted copy.
 * The owning entry is linked only by its id string and is fetched through RealmService on each
 * call. addAction also refreshes lastUpdatedDate when it appends; setActions does not.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One pass through a workflow for a measurement log entry: its actions in order and what is left to do.
 */
public class MeasurementSession extends RealmObject implements DeleteRules {
    @PrimaryKey @Required private String id;
    /**
     * This is read through both isOldWorkFlow and getOldWorkFlow, which return the same field.
     */
    private boolean isOldWorkFlow;
    private Date date;
    /**
     * Starts as an empty list, so addAction can append at once; setActions replaces the whole
     * list.
     */
    private RealmList<Action> actions = new RealmList<>();
    @Required private Date lastUpdatedDate = new Date();
    /**
     * The id string of the owning MeasurementLogEntry, resolved by getMeasurementLogEntry.
     */
    private String measurementLogEntryId;
    private Date nextEventDate;
    /**
     * Stored as given; nothing here keeps it in step with the actions list.
     */
    private int lastActionIndex;
    private SessionType sessionType;
    private String cookedAmount;
    private Platen platen;
    private String chosenItemName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOldWorkFlow() {
        return isOldWorkFlow;
    }

    public boolean getOldWorkFlow() {
        return isOldWorkFlow;
    }

    public void setOldWorkFlow(boolean isOldWorkFlow) {
        this.isOldWorkFlow = isOldWorkFlow;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public RealmList<Action> getActions() {
        return actions;
    }

    public void setActions(RealmList<Action> actions) {
        this.actions = actions;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public String getMeasurementLogEntryId() {
        return measurementLogEntryId;
    }

    public void setMeasurementLogEntryId(String measurementLogEntryId) {
        this.measurementLogEntryId = measurementLogEntryId;
    }

    public Date getNextEventDate() {
        return nextEventDate;
    }

    public void setNextEventDate(Date nextEventDate) {
        this.nextEventDate = nextEventDate;
    }

    public int getLastActionIndex() {
        return lastActionIndex;
    }

    public void setLastActionIndex(int lastActionIndex) {
        this.lastActionIndex = lastActionIndex;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public String getCookedAmount() {
        return cookedAmount;
    }

    public void setCookedAmount(String cookedAmount) {
        this.cookedAmount = cookedAmount;
    }

    public Platen getPlaten() {
        return platen;
    }

    public void setPlaten(Platen platen) {
        this.platen = platen;
    }

    public String getChosenItemName() {
        return chosenItemName;
    }

    public void setChosenItemName(String chosenItemName) {
        this.chosenItemName = chosenItemName;
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    /** Not stored on the session: looked up by measurementLogEntryId on each call. */
    public MeasurementLogEntry getMeasurementLogEntry() {
        // Returns null without a query when no id is set. Otherwise findNoCopy looks up the entry
        // whose "id" equals it, and the lookup runs anew on every call.
        return measurementLogEntryId == null ? null
                : RealmService.getInstance().findNoCopy("id", measurementLogEntryId, MeasurementLogEntry.class);
    }

    public void addAction(Action action) {
        // The action goes at the end of the list whatever its order value, and the stamp below
        // marks the session as changed.
        actions.add(action);
        lastUpdatedDate = new Date();
    }

    /** The actions by their order. */
    public List<Action> getSortedActions() {
        // Copies into an ArrayList so sorting leaves the stored RealmList untouched.
        // Collections.sort is stable, so actions with equal order keep their list order; for
        // example, orders [3, 1, 2] become [1, 2, 3].
        List<Action> sorted = new ArrayList<>(actions);
        Collections.sort(sorted, Comparator.comparingInt(Action::getOrder));
        return sorted;
    }

    public Action getFirstAction() {
        List<Action> sorted = getSortedActions();
        // Returns null for a session with no actions.
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    public Action getLastAction() {
        List<Action> sorted = getSortedActions();
        // This is the highest order; with orders [1, 2, 2] it is the later-added of the two 2s.
        return sorted.isEmpty() ? null : sorted.get(sorted.size() - 1);
    }

    /** The actions that record the workflow's own variable (the measurements), by order. */
    private List<Action> getMeasurementActions() {
        List<Action> out = new ArrayList<>();
        for (Action action : getSortedActions()) {
            // Actions with no action node are skipped rather than causing a failure.
            if (action.getActionNode() != null && action.getActionNode().isRepresentsWorkFlowVariable()) out.add(action);
        }
        return out;
    }

    public Action getFirstMeasurementAction() {
        List<Action> measured = getMeasurementActions();
        return measured.isEmpty() ? null : measured.get(0);
    }

    public Action getLastMeasurementAction() {
        List<Action> measured = getMeasurementActions();
        return measured.isEmpty() ? null : measured.get(measured.size() - 1);
    }

    /** In range unless the last measurement was out of range. */
    public boolean isInRange() {
        Action last = getLastMeasurementAction();
        // No measurement at all counts as in range. Only the last measurement decides, so an
        // earlier out-of-range reading followed by an in-range one gives true.
        return last == null || last.isInRange();
    }

    /** An action is still required while the last action leads on to another node. */
    public boolean getRequiresAction() {
        Action last = getLastAction();
        // Returns false for an empty session. It is judged by the highest-order action of any
        // kind, not only by measurements.
        return last != null && last.getPreComputedNextActionNode() != null;
    }
}
