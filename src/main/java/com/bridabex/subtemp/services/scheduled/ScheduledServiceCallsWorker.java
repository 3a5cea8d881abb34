/*
 * Sends scheduled HTTP calls stored in Realm and records their outcome. A new call is either sent
 * at once and stored only if that attempt fails, or stored directly; a job run then starts a
 * background thread that walks all stored calls, drops expired or finished ones, skips those for
 * other stores, and resends pending or failed ones. Each response sets the call's status, marks
 * the linked Event and triggers the handler from ScheduledCall's table. The worker instance and
 * the runner thread are shared through static fields, and a new run stops the previous runner
 * before starting its own.
 */
package com.bridabex.subtemp.services.scheduled;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bridabex.subtemp.SubWayApplication;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.services.SubwayServiceClient;
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.Event;
import com.bridabex.subtemp.utilities.EntityManager;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ScheduledServiceCallsWorker {

    /**
     * Set by the runner while it walks the calls, cleared when it ends or by stopThread; volatile
     * because the helper thread in run polls it.
     */
    private static volatile boolean isWorking = false;
    private static CallRunnerThread runnable;
    private static ScheduledServiceCallsWorker scheduledServiceCallsWorker = null;
    private static final String TAG = "ScheduledServiceCalls";
    private ArrayList<ScheduledCall> serviceCalls;
    private ScheduledCallsService service;
    private SubwayServiceClient client;
    private JobParameters jobParameters;

    private ScheduledServiceCallsWorker(ScheduledCallsService service, JobParameters parameters) {
        this.service = service;
        client = SubwayServiceClient.newSubTempServiceWithOrdersSubDomain(service);
        jobParameters = parameters;
    }

    /**
     * Inserts the call into Realm so a later runner pass picks it up.
     */
    private static void addScheduledServiceCall(final ScheduledCall call) {

        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                realm.insert(call);
                ZYLog.logNoFormat(TAG +" Scheduled call added!");
            }
        });

    }

    /**
     * The service and JobParameters of the latest caller are kept, so jobFinished reports against
     * the latest job.
     */
    public static ScheduledServiceCallsWorker get(ScheduledCallsService service, JobParameters parameters) {
        if (scheduledServiceCallsWorker == null) {
            scheduledServiceCallsWorker = new ScheduledServiceCallsWorker(service, parameters);
        } else {
            scheduledServiceCallsWorker.service = service;
            scheduledServiceCallsWorker.jobParameters = parameters;
        }
        return scheduledServiceCallsWorker;
    }

    /**
     * The handler class is instantiated per response; if that throws, the exception is printed and
     * neither the status nor the Event changes. The status set here decides the next pass: failed
     * calls are sent again, succeeded ones are deleted.
     */
    private void handleResponse(boolean success, Realm realm, ScheduledCall call) {
        try {
            Class handlerClass = ScheduledCall.getHandlersMap().get(call.getCallType());

            ScheduledCallHandler handler = null;

            if (handlerClass != null) {
                handler = (ScheduledCallHandler) handlerClass.newInstance();
            }

            if (success) {
                ZYLog.log(TAG + "  The call " + call.getId() + " succeeded!");
                call.setStatus(ScheduledCall.STATUS_SUCCESS);
                // The Event is matched by scheduledCallId and stamped with the time the request
                // was sent, not the time of the response.
                Event event = realm.where(Event.class).equalTo("scheduledCallId", call.getId()).findFirst();
                if (event != null) {
                    event.setDidUpdateServer(true, call.getLastSentTimeStamp());
                }
                if (handler != null)
                    handler.onScheduledCallSuccess(realm, call);
            } else {
                ZYLog.log(TAG + "  The call " + call.getId() + " failed!");
                call.setStatus(ScheduledCall.STATUS_FAIL);
                if (handler != null)
                    handler.onScheduledCallFail(realm, call);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until a worker exists; the interrupt makes the runner leave its loop before the
     * next call and skip jobFinished.
     */
    private static void stopThread() {
        if (scheduledServiceCallsWorker != null) {
            isWorking = false;
            if (runnable != null) {
                runnable.interrupt();
            }
        }
    }

    /**
     * On later runs a helper thread stops the previous runner, polls every 100 ms until isWorking
     * clears and the previous runner has ended, then starts a new runner.
     */
    public void run() {
        if (runnable == null) {
            runnable = new CallRunnerThread();
            runnable.start();
        } else {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // Keeps re-sending the stop every 100 ms while the old runner is marked
                    // working or still alive, so the new runner starts only after the old one has
                    // ended.
                    while (isWorking || runnable.isAlive()) {
                        try {
                            stopThread();
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    runnable = new CallRunnerThread();
                    runnable.start();
                }
            };
            thread.start();
        }
    }


    /**
     * With sendNow the request goes out at once and the call is stored only if the reply isn't
     * Boolean.TRUE, keeping its lastSentTimeStamp; without it the call is stored directly.
     */
    public static void addScheduledServiceCall(final ScheduledCall call, boolean sendNow) {

        if (sendNow) {
            Context context = SubWayApplication.getAppContext();
            SubwayServiceClient client = SubwayServiceClient.newSubTempServiceWithOrdersSubDomain(context);
            final Call<ResponseBody> call1 = ScheduledCallFactory.getScheduledServiceCall(context, call);

            // record the send time before running the call
            RealmService.getInstance().update(new RealmService.OnTransaction() {
                @Override
                public void onTransactionBody(Realm realm) {
                    call.setLastSentTimeStamp(new Date().getTime());
                }
            });

            client.runScheduledServiceCall(context, call1, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {

                    // Success means msg.obj is Boolean.TRUE; null or any other value counts as
                    // failure.
                    if (msg.obj != null && msg.obj.equals(Boolean.TRUE)) {
                        ZYLog.logNoFormat(TAG + "  call with ID: " + call.getId() + " of type: " + call.getCallType() + " succeeded on first attempt... will not schedule");

                        Realm realm = RealmService.getmRealm();
                        final Event event = realm.where(Event.class).equalTo("scheduledCallId", call.getId()).findFirst();

                        if (event != null) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    event.setDidUpdateServer(true, call.getLastSentTimeStamp());
                                }
                            });
                        }

                    } else {
                        ZYLog.logNoFormat(TAG + "  call with ID: " + call.getId() + " of type: " + call.getCallType() + " failed the first attempt... scheduling the call for later");

                        addScheduledServiceCall(call);
                    }
                    return false;
                }
            },false);


            return;
        }

        ZYLog.logNoFormat(TAG + "  scheduling call with ID: " + call.getId() + " of type: " + call.getCallType() + " failed the first attempt... scheduling the call for later");

        addScheduledServiceCall(call);
    }

    private class CallRunnerThread extends Thread {
        @Override
        public void run() {
            isWorking = true;
            Realm mRealm = Realm.getDefaultInstance();
            // Registers this thread's Realm under the thread id; the Realm is closed after the
            // loop.
            SubWayApplication.threadedRealms.put(getId(), mRealm);
            ZYLog.log(TAG + "  Loading scheduled service calls...");
            RealmResults<ScheduledCall> scheduledCalls = RealmService.getmRealm().where(ScheduledCall.class).findAll();
            // Copies the results into a list so deletions during the loop don't change what is
            // iterated.
            serviceCalls = new ArrayList<>(scheduledCalls.subList(0, scheduledCalls.size()));
            for (final ScheduledCall call : serviceCalls) {
                if (isInterrupted()) {
                    break;
                }
                ZYLog.log(TAG + "  Loading  call with id " + call.getId() + " of type: " + call.getCallType());
                // A call past its due date is deleted whatever its status: due at 5000 ms and
                // checked at 5001 ms means dropped.
                if (new Date().getTime() > call.getDueDate().getTime()) {
                    ZYLog.log(TAG + "  The call has passed it's due date, dropping ...");
                    RealmService.getInstance().delete(call);
                    continue;
                }
                // Calls skipped here stay stored for a later pass with a matching store.
                if (EntityManager.currentStore() == null) {
                    ZYLog.log(TAG + "  No store is selected, ignoring...");
                    continue;
                }
                if (!EntityManager.currentStore().getNumber().equals(call.getStoreNumber())) {
                    ZYLog.log(TAG + "  The call belongs to another store, ignoring...");
                    continue;
                }
                if (call.getStatus() == ScheduledCall.STATUS_FAIL || call.getStatus() == ScheduledCall.STATUS_PENDING) {
                    Call<ResponseBody> call1 = ScheduledCallFactory.getScheduledServiceCall(service, call);
                    // If the factory builds no request, the call is left as it is and stays
                    // stored.
                    if (call1 != null) {
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                call.setLastSentTimeStamp(new Date().getTime());
                            }
                        });
                        // The callback passes Boolean.TRUE.equals(msg.obj) to handleResponse,
                        // which sets the status the next pass acts on.
                        client.runScheduledServiceCall(service, call1, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(final Message msg) {
                                RealmService.getInstance().update(new RealmService.OnTransaction() {
                                    @Override
                                    public void onTransactionBody(Realm realm) {
                                        handleResponse(Boolean.TRUE.equals(msg.obj), realm, call);
                                    }
                                });
                                return false;
                            }
                        }, true);
                    }
                } else {
                    // Reached for every status other than failed and pending, canceled included,
                    // so those calls are deleted too.
                    ZYLog.log(TAG + "  The call "+call.getId()+" succeeded already, dropping!");
                    RealmService.getInstance().delete(call);
                }
            }
            mRealm.close();
            isWorking = false;
            // An interrupted runner leaves jobFinished to the runner that replaces it.
            if (!isInterrupted())
                service.jobFinished(jobParameters, false);
        }
    }
}
