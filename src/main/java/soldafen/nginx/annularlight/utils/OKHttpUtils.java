/*
 * build makes a fresh instance for each request, holding that request's callback. buildClient
 * lazily creates one static client with 15-second connect and read timeouts, shared by every
 * instance. postOkHttp turns the parameter map into a JSON body, enqueues the call and returns at
 * once. OkHttp's worker thread reads the reply, and the main-thread Handler delivers it.
 */
package soldafen.nginx.annularlight.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.ServerUrls;

/**
 * The app's shared OkHttp client, and one-off JSON posts whose reply text goes to a callback on
 * the main thread.
 */
public class OKHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpCallback callback;

    public static OKHttpUtils build() {
        return new OKHttpUtils();
    }

    /**
     * Synchronized so that two first callers cannot build two clients.
     */
    public static synchronized OkHttpClient buildClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public OKHttpUtils postOkHttp(String url, Map<String, ?> params) {
        Request request = new Request.Builder().url(ServerUrls.of(url))
                .post(RequestBody.create(JSON, new Gson().toJson(params))).build();
        buildClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    // The callback is read only when the result is posted, so setCallback may
                    // follow postOkHttp; with none set, the result is dropped.
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's thread, since string() blocks. Any HTTP status, error codes
                // included, arrives here as text.
                String body = response.body() == null ? "" : response.body().string();
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onResponse(body);
                    }
                });
            }
        });
        return this;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * The CODE of a JSON reply, or -1 when the reply has none.
     */
    public static int getRespondCode(String response) {
        try {
            // Empty, non-JSON or non-object replies, a missing CODE, or a CODE that is not a
            // number all throw and give -1; "200" as a string gives 200.
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            return jsonObject.get("CODE").getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public interface HttpCallback {
        void onResponse(String response);

        void onError(Exception e);
    }
}
