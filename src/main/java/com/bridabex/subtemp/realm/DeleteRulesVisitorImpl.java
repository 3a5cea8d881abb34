/*
 * Carries out deletion for each model kind as a depth-first walk. A parent first sends each of its
 * children to that child's own overload, which may go deeper, and only then deletes itself.
 * Deleting one day log can therefore reach down to the actions of every session below it.
 * deleteFromRealm is applied to stored Realm objects, so every call depends on the caller's write
 * transaction being open.
 */
package com.bridabex.subtemp.realm;

import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.realm.pojos.Account;
import com.bridabex.subtemp.realm.pojos.AccountDistCenter;
import com.bridabex.subtemp.realm.pojos.AccountDistCenterCutoff;
import com.bridabex.subtemp.realm.pojos.Action;
import com.bridabex.subtemp.realm.pojos.ConfigurationEntity;
import com.bridabex.subtemp.realm.pojos.Container;
import com.bridabex.subtemp.realm.pojos.ContextHelp;
import com.bridabex.subtemp.realm.pojos.DayLog;
import com.bridabex.subtemp.realm.pojos.DayLogNote;
import com.bridabex.subtemp.realm.pojos.DayLogReview;
import com.bridabex.subtemp.realm.pojos.DistCenterItem;
import com.bridabex.subtemp.realm.pojos.LocationItem;
import com.bridabex.subtemp.realm.pojos.MeasurementLog;
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry;
import com.bridabex.subtemp.realm.pojos.MeasurementSession;
import com.bridabex.subtemp.realm.pojos.Message;
import com.bridabex.subtemp.services.scheduled.ScheduledCall;
import com.bridabex.subtemp.realm.pojos.Settings;
import com.bridabex.subtemp.realm.pojos.StoreConfiguration;
import com.bridabex.subtemp.realm.pojos.StoreDCEntity;
import com.bridabex.subtemp.realm.pojos.StoreDistCenter;
import com.bridabex.subtemp.realm.pojos.StoreDistCenterSettingsEntity;

import java.util.ArrayList;

/**
 * The delete rules: a day log goes with its measurement logs, daily entries, note and reviews; a measurement log
 * with its entries; an entry with its sessions; a session with its actions; an account with its distribution
 * centers and their cutoff times; a store distribution center with its settings. Everything else goes alone.
 * Runs inside the caller's write transaction.
 */
public class DeleteRulesVisitorImpl implements DeleteRulesVisitor {
    @Override
    public void delete(Account account) {
        // The children are deleted while the account is still valid, because its list cannot be
        // read once the account itself is gone.
        for (AccountDistCenter distCenter : account.getDistCenters()) delete(distCenter);
        account.deleteFromRealm();
    }

    @Override
    public void delete(AccountDistCenter accountDistCenter) {
        for (AccountDistCenterCutoff cutoff : accountDistCenter.getCutoffTimes()) delete(cutoff);
        accountDistCenter.deleteFromRealm();
    }

    @Override
    public void delete(AccountDistCenterCutoff accountDistCenterCutoff) {
        accountDistCenterCutoff.deleteFromRealm();
    }

    @Override
    public void delete(Action action) {
        action.deleteFromRealm();
    }

    @Override
    public void delete(ConfigurationEntity configurationEntity) {
        configurationEntity.deleteFromRealm();
    }

    @Override
    public void delete(Container container) {
        container.deleteFromRealm();
    }

    @Override
    public void delete(ContextHelp contextHelp) {
        contextHelp.deleteFromRealm();
    }

    @Override
    public void delete(DayLog dayLog) {
        // Each list is copied before the loop because deleting a Realm object also takes it out of
        // any Realm list that holds it, which would change the live list while it is being walked.
        for (MeasurementLog log : new ArrayList<>(dayLog.getMeasurementLogs())) delete(log);
        // Daily entries go through the same entry overload as a log's entries, so their sessions
        // and actions go too.
        for (MeasurementLogEntry entry : new ArrayList<>(dayLog.getDailyMeasurementLogEntries())) delete(entry);
        // A day log may have no note; only a present one is deleted.
        if (dayLog.getDayLogNote() != null) delete(dayLog.getDayLogNote());
        for (DayLogReview review : new ArrayList<>(dayLog.getDayLogReviews())) delete(review);
        // The day log is deleted last, after every read of its links. For example, one measurement
        // log with two entries, each with one session of three actions, removes 6 actions, 2
        // sessions, 2 entries, the log and the day log: 12 objects, plus any note and reviews.
        dayLog.deleteFromRealm();
    }

    @Override
    public void delete(DayLogNote dayLogNote) {
        dayLogNote.deleteFromRealm();
    }

    @Override
    public void delete(DayLogReview dayLogReview) {
        dayLogReview.deleteFromRealm();
    }

    @Override
    public void delete(DistCenterItem distCenterItem) {
        distCenterItem.deleteFromRealm();
    }

    @Override
    public void delete(LocationItem locationItem) {
        locationItem.deleteFromRealm();
    }

    @Override
    public void delete(MeasurementLog measurementLog) {
        // Each entry in turn deletes its sessions, and each session deletes its actions.
        for (MeasurementLogEntry entry : new ArrayList<>(measurementLog.getMeasurementLogEntries())) delete(entry);
        measurementLog.deleteFromRealm();
    }

    @Override
    public void delete(MeasurementLogEntry measurementLogEntry) {
        for (MeasurementSession session : new ArrayList<>(measurementLogEntry.getMeasurementSessions())) delete(session);
        measurementLogEntry.deleteFromRealm();
    }

    @Override
    public void delete(MeasurementSession measurementSession) {
        // Actions are the deepest level here; their overload removes only the action.
        for (Action action : new ArrayList<>(measurementSession.getActions())) delete(action);
        measurementSession.deleteFromRealm();
    }

    @Override
    public void delete(Message message) {
        message.deleteFromRealm();
    }

    /**
     * Scheduled calls live outside the Realm model package but are deleted through the same
     * visitor.
     */
    @Override
    public void delete(ScheduledCall scheduledCall) {
        scheduledCall.deleteFromRealm();
    }

    @Override
    public void delete(Settings settings) {
        settings.deleteFromRealm();
    }

    @Override
    public void delete(StoreConfiguration storeConfiguration) {
        storeConfiguration.deleteFromRealm();
    }

    @Override
    public void delete(StoreDCEntity storeDCEntity) {
        // The store distribution center entity takes its settings with it.
        for (StoreDistCenterSettingsEntity settings : storeDCEntity.getSettings()) delete(settings);
        storeDCEntity.deleteFromRealm();
    }

    @Override
    public void delete(StoreDistCenter storeDistCenter) {
        // Unlike StoreDCEntity, a StoreDistCenter has no rule for children and goes alone.
        storeDistCenter.deleteFromRealm();
    }

    @Override
    public void delete(StoreDistCenterSettingsEntity storeDistCenterSettingsEntity) {
        storeDistCenterSettingsEntity.deleteFromRealm();
    }
}
