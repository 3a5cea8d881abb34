/*
 * Persists one HTTP request in Realm so it can be sent or retried later: its method, call type,
 * due date, store number, body and a list of typed key/value params, plus a status and the time it
 * was last sent. The params are stored as a flat Realm list and regrouped on demand into header,
 * path and query maps held in a cache that Realm doesn't persist. A static table maps call types
 * to handler classes that the worker instantiates after a response, and deletion is routed through
 * a visitor.
 */
package com.bridabex.subtemp.services.scheduled;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.services.scheduled.handler.ActionNeededHandler;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.Date;
import java.util.HashMap;

public class ScheduledCall extends RealmObject implements DeleteRules {

    /**
     * Call type codes kept in callType; the worker looks each one up in handlersMap, and only the
     * action-needed type has an entry.
     */
    public static final int CALL_TYPE_INFORM_SERVER_MEASUREMENT_START = 0;
    public static final int CALL_TYPE_INFORM_SERVER_ACTION_NEEDED = 1;
    public static final int CALL_TYPE_CANCEL_ACTION = 2;
    public static final int CALL_TYPE_PROCEED_ACTION = 3;
    public static final int CALL_TYPE_TIMER = 4;

    /**
     * Status drives the worker: pending and failed calls are sent again, and any other status gets
     * the call deleted on the next pass.
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_CANCELED = 3;
    public static final int TYPE_GET = 1;
    public static final int TYPE_POST = 2;

    /**
     * Values must implement ScheduledCallHandler and have a no-argument constructor, because the
     * worker casts the result of newInstance; call types without an entry get no success or
     * failure callback.
     */
    private static final HashMap<Integer, Class> handlersMap = new HashMap<>();

    static {
        handlersMap.put(CALL_TYPE_INFORM_SERVER_ACTION_NEEDED, ActionNeededHandler.class);
    }

    @Ignore
    private RequestParams scheduledCallParams;

    public static HashMap<Integer, Class> getHandlersMap() {
        return handlersMap;
    }

    private HashMap<String, String> getHeaderParams() {
        initParams();
        return scheduledCallParams.getHeaders();
    }

    private HashMap<String, String> getPathParams() {
        initParams();
        return scheduledCallParams.getPathParams();
    }

    private HashMap<String, String> getQueryParams() {
        initParams();
        return scheduledCallParams.getQueryParams();
    }

    /**
     * Builds the cache from the params as they stand on first access and reuses it afterwards, so
     * params added later don't appear in this instance's maps.
     */
    private void initParams() {
        if (scheduledCallParams == null) {
            scheduledCallParams = new RequestParams(this);
        }
    }

    private class RequestParams {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> queryParams = new HashMap<>();
        HashMap<String, String> pathParams = new HashMap<>();

        public HashMap<String, String> getHeaders() {
            return headers;
        }

        public HashMap<String, String> getPathParams() {
            return pathParams;
        }

        public HashMap<String, String> getQueryParams() {
            return queryParams;
        }

        /**
         * Sorts each param into a map by type code; a later param with the same key and type
         * overwrites the earlier one, and other type codes are skipped. Example: (Auth, x, 3) goes
         * to headers, (id, 7, 2) to pathParams.
         */
        private RequestParams(ScheduledCall call) {
            for (ScheduledCallParam scheduledCallParam : call.getParams()) {
                switch (scheduledCallParam.getType()) {
                    case ScheduledCallParam.TYPE_HEADER:
                        headers.put(scheduledCallParam.getKey(), scheduledCallParam.getValue());
                        break;
                    case ScheduledCallParam.TYPE_PATH:
                        pathParams.put(scheduledCallParam.getKey(), scheduledCallParam.getValue());
                        break;
                    case ScheduledCallParam.TYPE_QUERY:
                        queryParams.put(scheduledCallParam.getKey(), scheduledCallParam.getValue());
                        break;
                }
            }
        }
    }

    /**
     * Needs params to be non-null, which the five-argument constructor ensures and the no-argument
     * one does not.
     */
    public void addParam(String key, String value, int type) {
        params.add(new ScheduledCallParam(key, value, type));
    }

    /**
     * Hands itself to the visitor, which picks the delete logic for this type.
     */
    @Override
    public void delete(DeleteRulesVisitor deleteRulesVisitor) {
        deleteRulesVisitor.delete(this);
    }

    private long id;

    public int getCallType() {
        return callType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public int getHttpType() {
        return httpType;
    }

    public long getId() {
        return id;
    }

    public long getLastSentTimeStamp() {
        return lastSentTimeStamp;
    }

    public RealmList<ScheduledCallParam> getParams() {
        return params;
    }

    public String getPostBody() {
        return postBody;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setHttpType(int httpType) {
        this.httpType = httpType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastSentTimeStamp(long lastSentTimeStamp) {
        this.lastSentTimeStamp = lastSentTimeStamp;
    }

    public void setParams(RealmList<ScheduledCallParam> params) {
        this.params = params;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    private String postBody = null;
    private int httpType;
    private int callType;
    private Date dueDate;
    private Date createdAt;
    private RealmList<ScheduledCallParam> params;
    private int status;
    private long lastSentTimeStamp;
    private String storeNumber;

    /**
     * Starts as pending with lastSentTimeStamp -1; a send replaces it with the current time.
     */
    public ScheduledCall() {
        postBody = null;
        scheduledCallParams = null;
        status = STATUS_PENDING;
        lastSentTimeStamp = -1;
    }

    public ScheduledCall(String postBody, int httpType, int callType, Date dueDate, String storeNumber) {
        this.postBody = null;
        scheduledCallParams = null;
        status = STATUS_PENDING;
        lastSentTimeStamp = -1;
        this.postBody = postBody;
        this.httpType = httpType;
        this.callType = callType;
        this.dueDate = dueDate;
        this.storeNumber = storeNumber;
        // The id is the creation time in milliseconds, so two calls built in the same millisecond
        // share an id; Events find their call through it.
        params = new RealmList<>();
        createdAt = new Date();
        id = createdAt.getTime();
    }
}
