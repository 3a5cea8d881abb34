package com.bridabex.subtemp.services.scheduled.handler;

import com.bridabex.subtemp.services.scheduled.ScheduledCall;
import com.bridabex.subtemp.services.scheduled.ScheduledCallHandler;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.Realm;

/**
 * Follows up an "action needed" call. The worker has already set the call's status and, on
 * success, marked its event as known to the server; what is left is to note the outcome, so a
 * failed corrective-action notice can be traced before the call is retried.
 */
public class ActionNeededHandler implements ScheduledCallHandler {

    @Override
    public void onScheduledCallSuccess(Realm mRealm, ScheduledCall scheduledCall) {
        ZYLog.log("ScheduledServiceCalls: the server was told that store " + scheduledCall.getStoreNumber()
                + " needs an action (call " + scheduledCall.getId() + ")");
    }

    @Override
    public void onScheduledCallFail(Realm mRealm, ScheduledCall scheduledCall) {
        ZYLog.log("ScheduledServiceCalls: telling the server that store " + scheduledCall.getStoreNumber()
                + " needs an action failed (call " + scheduledCall.getId() + "); it is retried until "
                + scheduledCall.getDueDate());
    }
}
