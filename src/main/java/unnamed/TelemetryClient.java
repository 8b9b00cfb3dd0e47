/*
 * Client for the ClientTelemetry API built on GoogleApi; the static API descriptor pairs
 * TelemetryCallbacks as the client builder with a client key and is shared by every instance. log
 * wraps the telemetry data in a TelemetryDataCall and submits it as a best-effort write, returning
 * the Task for that call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends GoogleApi implements TelemetryApi {

    public static final int VERSION = 0;

    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder CALLBACKS = new TelemetryCallbacks();

    private static final Api API = new Api<>("ClientTelemetry.API", CALLBACKS, CLIENT_KEY);

    public TelemetryClient(Context context, ApiKeyOptions apiKeyOptions) {
        super(context, API, apiKeyOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(ApiFeatures.FEATURES);
        // With auto-resolution off, the call makes no attempt to resolve features the service
        // lacks.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryDataCall(telemetryData));
        // The returned Task reports the outcome of the call built above.
        return doBestEffortWrite(builder.build());
    }
}
