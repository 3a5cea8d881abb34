/*
 * Declares one delete overload for each deletable model kind. A model's delete(visitor) calls
 * visitor.delete(this), and the compiler picks the overload from the static type of this. A new
 * deletable model therefore needs its own overload here and in each implementation, or that call
 * will not compile. What each overload removes besides its argument is decided by the
 * implementation.
 */
package com.bridabex.subtemp.realm.interfaces;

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

/**
 * Deletes each kind of model together with what belongs to it (see DeleteRules).
 */
public interface DeleteRulesVisitor {
    /**
     * The parameters are concrete model types, so the overload is fixed where the call is
     * compiled. A variable typed only as DeleteRules has to go through its own delete(visitor)
     * instead.
     */
    void delete(Account account);

    void delete(AccountDistCenter accountDistCenter);

    void delete(AccountDistCenterCutoff accountDistCenterCutoff);

    void delete(Action action);

    void delete(ConfigurationEntity configurationEntity);

    void delete(Container container);

    void delete(ContextHelp contextHelp);

    void delete(DayLog dayLog);

    void delete(DayLogNote dayLogNote);

    void delete(DayLogReview dayLogReview);

    void delete(DistCenterItem distCenterItem);

    void delete(LocationItem locationItem);

    void delete(MeasurementLog measurementLog);

    void delete(MeasurementLogEntry measurementLogEntry);

    void delete(MeasurementSession measurementSession);

    void delete(Message message);

    /**
     * Takes the scheduled call type from the services package, alongside the Realm models.
     */
    void delete(ScheduledCall scheduledCall);

    void delete(Settings settings);

    void delete(StoreConfiguration storeConfiguration);

    void delete(StoreDCEntity storeDCEntity);

    void delete(StoreDistCenter storeDistCenter);

    void delete(StoreDistCenterSettingsEntity storeDistCenterSettingsEntity);
}
