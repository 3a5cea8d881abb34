/*
 * Callbacks the worker invokes with its Realm after a scheduled call succeeds or fails.
 */
package com.bridabex.subtemp.services.scheduled;

import io.realm.Realm;

public interface ScheduledCallHandler {

    void onScheduledCallSuccess(Realm mRealm, ScheduledCall scheduledCall);

    void onScheduledCallFail(Realm mRealm, ScheduledCall scheduledCall);
}
