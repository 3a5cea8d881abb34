/*
 * Base class for callback-style clients. A subclass passes its service path and timeout and builds
 * requests with request(), which adds the session token header. It hands them to send(), which
 * queues them on OkHttp and posts the outcome to the main looper. The base URL is read once, when
 * the client is built, but the token is read on each request() call. So a later environment change
 * needs a new client, while a new token is picked up at once.
 */
package com.bridabex.subtemp.services;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bridabex.networking.ServerEnvironments;
import com.bridabex.subtemp.utilities.Preferences;
import com.bridabex.subtemp.utilities.SVError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older callback-style client of the server named by the app's environment setting. Replies
 * reach the handler on the main thread: the body text on success; otherwise the body text of a
 * refused request, or an SVError when no reply came.
 */
public class RestServiceClient {

    public abstract static class CompletionHandler {
        public abstract void callback(@Nullable Object response, @Nullable Object error);
    }

    public abstract static class CompletionHandlerDynamicParams {
        public abstract void callback(@Nullable Object response, @Nullable Object error);
    }

    public interface GCompletionHandler<T> {
        void callback(@Nullable T object, @Nullable Object error);
    }

    protected final OkHttpClient httpClient;
    /** The server's base URL followed by the service's path prefix. */
    protected final String serviceUrl;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected RestServiceClient(String servicePath, int timeoutSeconds) {
        serviceUrl = ServerEnvironments.environment(Preferences.INSTANCE.getEnvironment()).getBaseUrl() + servicePath;
        // callTimeout limits the whole call, from connecting to reading the body, to
        // timeoutSeconds.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityCheckInterceptor())
                .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    protected Request.Builder request(String path) {
        return new Request.Builder().url(serviceUrl + path).header("BasicAuthentication", Preferences.INSTANCE.getZyToken());
    }

    protected void send(Request request, final CompletionHandler handler) {
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread. The SVError takes code 0 because there is no HTTP
                // status.
                mainHandler.post(() -> handler.callback(null, new SVError(0, e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read before the status is checked, so a refused request still
                    // hands its text to the handler. A read failure is reported the same way as a
                    // network failure.
                    body = response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                final boolean ok = response.isSuccessful();
                // The response is closed here, once its body is read, so its connection is
                // released before the handler runs.
                response.close();
                mainHandler.post(() -> handler.callback(ok ? body : null, ok ? null : body));
            }
        });
    }
}
