package com.bridabex.subtemp.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bridabex.subtemp.utilities.SVError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's account ("SubwayService") and store ("SubtempService") services through the older
 * client: master access code reset, online image recognition, and the run of a scheduled call.
 */
public class SubwayServiceClient extends RestServiceClient {

    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    private SubwayServiceClient(String servicePath, int timeoutSeconds) {
        super(servicePath, timeoutSeconds);
    }

    public static SubwayServiceClient newWithSubDomainName(Context context) {
        return new SubwayServiceClient("SubwayService/", DEFAULT_TIMEOUT_SECONDS);
    }

    public static SubwayServiceClient newSubTempServiceWithOrdersSubDomain(Context context) {
        return new SubwayServiceClient("SubtempService/", DEFAULT_TIMEOUT_SECONDS);
    }

    public static SubwayServiceClient newSubtempServiceWithSubDomainName(Context context, int timeoutSeconds) {
        return new SubwayServiceClient("SubtempService/", timeoutSeconds);
    }

    /** Replies {masterToken, masterAccessCode}. */
    public void resetMasterAccessCode(Context context, String masterAccessCode, CompletionHandler handler) {
        JSONObject body = new JSONObject();
        try {
            body.put("masterAccessCode", masterAccessCode);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send(request("Account/MasterAccessCode/Reset")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build(), handler);
    }

    /** Replies {accuracy, ingredientName, ingredientKeys}; a refusal carries errorMessage. */
    public void recognizeImage(Context context, String storeNumber, byte[] jpeg, CompletionHandler handler) {
        send(request("Store/" + storeNumber + "/Recognition")
                .post(RequestBody.create(jpeg, MediaType.get("image/jpeg"))).build(), handler);
    }

    /**
     * The JSON object of a reply, or null with error's code set (-2000) when the reply is not one.
     * options is kept for the callers' form; no reading options apply here.
     */
    public JSONObject responseJSONFromObject(Context context, Object response, int options, SVError error) {
        try {
            return new JSONObject(String.valueOf(response));
        } catch (JSONException e) {
            error.setCode(-2000);
            return null;
        }
    }

    /**
     * Runs a scheduled call and reports to callback a message whose obj is TRUE on a 2xx reply and
     * FALSE otherwise: on this thread when synchronous, else on the main thread.
     */
    public void runScheduledServiceCall(Context context, Call<ResponseBody> call, final Handler.Callback callback, boolean synchronous) {
        if (synchronous) {
            boolean ok;
            try {
                Response<ResponseBody> response = call.execute();
                ok = response.isSuccessful();
                if (response.body() != null) response.body().close();
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            callback.handleMessage(Message.obtain(null, 0, ok));
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                if (response.body() != null) response.body().close();
                main.post(() -> callback.handleMessage(Message.obtain(null, 0, response.isSuccessful())));
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                main.post(() -> callback.handleMessage(Message.obtain(null, 0, false)));
            }
        });
    }
}
